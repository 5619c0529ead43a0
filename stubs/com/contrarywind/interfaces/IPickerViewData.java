// Stand-in for Android-PickerView's wheel (com.contrarywind, not served): an item that says how a
// WheelView shows it.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
