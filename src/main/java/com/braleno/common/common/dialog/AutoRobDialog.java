/*
 * Two-button message dialog on its own layout, which must contain every view id that
 * MessageBuilder looks up.
 */
package com.braleno.common.common.dialog;

import android.content.Context;

import com.braleno.taxidriver.R;

/**
 * 开启自动抢单的提示弹框
 */
public final class AutoRobDialog {

    public static class Builder extends MessageDialog.MessageBuilder<Builder> {
        public Builder(Context context) {
            super(context, R.layout.common_dialog_auto_rob);
        }
    }
}
