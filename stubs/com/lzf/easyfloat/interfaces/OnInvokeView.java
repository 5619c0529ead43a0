// Stand-in for EasyFloat (com.lzf.easyfloat, not served): gets the float's layout once it is made.
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
