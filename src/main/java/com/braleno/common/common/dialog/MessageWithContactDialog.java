/*
 * Message dialog on its own layout with one more clickable view, tv_contact.
 */
package com.braleno.common.common.dialog;

import android.content.Context;
import android.view.View;

import com.braleno.taxidriver.R;

/**
 * 带“联系客服”入口的消息弹框
 */
public final class MessageWithContactDialog {

    public static class Builder extends MessageDialog.MessageBuilder<Builder> {
        public Builder(Context context) {
            super(context, R.layout.common_dialog_message_contact);
        }

        /**
         * As with the other buttons, the listener must dismiss the dialog itself if that is
         * needed.
         */
        public Builder setContactClickListener(BaseDialog.OnClickListener<View> listener) {
            return setOnClickListener(R.id.tv_contact, listener);
        }
    }
}
