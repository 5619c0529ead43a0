/*
 * Two-button message dialog on its own layout, titled in the constructor, with two extra text rows
 * written through tv_content1 and tv_content2.
 */
package com.braleno.common.common.dialog;

import android.content.Context;

import com.braleno.taxidriver.R;

/**
 * 收款确认弹框：两行内容(金额、方式)和“取消/确定”
 */
public final class ConfirmReceiptDialog {

    public static class Builder extends MessageDialog.MessageBuilder<Builder> {
        public Builder(Context context) {
            super(context, R.layout.common_dialog_confirm_receipt);
            setTitle("确认收款");
        }

        /**
         * The layout must contain this id, or setText throws NullPointerException.
         */
        public Builder setContent1(CharSequence text) {
            return setText(R.id.tv_content1, text);
        }

        public Builder setContent2(CharSequence text) {
            return setText(R.id.tv_content2, text);
        }
    }
}
