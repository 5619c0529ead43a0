/*
 * Subclass of the same-named helper in another package that adds nothing and only exposes its
 * button constructor under this package.
 */
package com.braleno.lib_common.app.utils;

import android.view.View;

/**
 * Same helper as com.braleno.common.utils.TextInputHelper.
 */
public class TextInputHelper extends com.braleno.common.utils.TextInputHelper {

    public TextInputHelper(View button) {
        super(button);
    }
}
