// Stand-in for androidx.viewbinding:viewbinding (ViewBinding), which is not served here.
package androidx.viewbinding;

import android.view.View;

/** A class generated from a layout that holds its views; getRoot() is the layout's root view. */
public interface ViewBinding {
    View getRoot();
}
