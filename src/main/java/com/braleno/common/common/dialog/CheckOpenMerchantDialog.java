/*
 * Message dialog on its own layout that switches to single-button mode right after the base
 * constructor has set two buttons.
 */
package com.braleno.common.common.dialog;

import android.content.Context;

import com.braleno.taxidriver.R;

/**
 * 未开通收款商户时的提示弹框，只有一个确定按钮
 */
public final class CheckOpenMerchantDialog {

    public static class Builder extends MessageDialog.MessageBuilder<Builder> {
        public Builder(Context context) {
            super(context, R.layout.common_dialog_check_open_merchant);
            showSingleButton(true);
        }
    }
}
