// Stand-in for Android-PickerView's wheel (com.contrarywind, not served): told which item a
// WheelView settled on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
