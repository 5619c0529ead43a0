/*
 * Message-style dialog builders on top of BaseDialog.Builder. The MessageBuilder constructor
 * inflates the layout it is given and applies defaults, and each setter maps to a fixed view id,
 * so every layout passed in must contain those ids. Button listeners do not close the dialog
 * themselves; callers call dismiss() on the dialog they receive.
 */
package com.braleno.common.common.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

import com.braleno.taxidriver.R;

/**
 * 消息弹框：标题、内容，以及“取消/确定”两个按钮或单个确定按钮
 */
public final class MessageDialog {

    public static class Builder extends MessageBuilder<Builder> {
        public Builder(Context context) {
            super(context, R.layout.common_dialog_message);
        }
    }

    /**
     * 消息类弹框共用的构建器；布局需含 tv_title、tv_content、ll_button(tv_cancel、tv_confirm)、tv_single_confirm
     */
    @SuppressWarnings("unchecked")
    public static class MessageBuilder<B extends MessageBuilder<?>> extends BaseDialog.Builder<B> {

        public MessageBuilder(Context context, @LayoutRes int layoutId) {
            super(context);
            // Set first because every later setter looks up its views in this content view.
            setContentView(layoutId);
            setGravity(Gravity.CENTER);
            setCancelable(true);
            // This call already looks up tv_single_confirm and ll_button, so a layout without them
            // fails in the constructor with NullPointerException.
            showSingleButton(false);
        }

        public B setTitle(CharSequence title) {
            return setText(R.id.tv_title, title);
        }

        public B setContent(CharSequence content) {
            return setText(R.id.tv_content, content);
        }

        public B setCancelText(CharSequence text) {
            return setText(R.id.tv_cancel, text);
        }

        public B setConfirmText(CharSequence text) {
            return setText(R.id.tv_confirm, text);
        }

        /** 单个按钮的文案 */
        public B setSingleConfirmText(CharSequence text) {
            return setText(R.id.tv_single_confirm, text);
        }

        /** 单个按钮的背景 */
        public B setSingleConfirmBg(@DrawableRes int drawableId) {
            return setBackground(R.id.tv_single_confirm, drawableId);
        }

        public B setCancelShow(boolean show) {
            // Hides only the cancel button; confirm stays in its row.
            return setVisibility(R.id.tv_cancel, show ? View.VISIBLE : View.GONE);
        }

        /**
         * @param show true 单个按钮，false 双按钮
         */
        public B showSingleButton(boolean show) {
            // Toggles the single button against the whole ll_button row, and only visibility
            // changes, so listeners on both sets stay attached. For example, true shows
            // tv_single_confirm and hides both cancel and confirm.
            setVisibility(R.id.tv_single_confirm, show ? View.VISIBLE : View.GONE);
            return setVisibility(R.id.ll_button, show ? View.GONE : View.VISIBLE);
        }

        public B setCancelClickListener(BaseDialog.OnClickListener<View> listener) {
            return setOnClickListener(R.id.tv_cancel, listener);
        }

        public B setConfirmClickListener(BaseDialog.OnClickListener<View> listener) {
            return setOnClickListener(R.id.tv_confirm, listener);
        }

        /** 单个按钮的点击 */
        public B setSingleConfirmClickListener(BaseDialog.OnClickListener<View> listener) {
            return setOnClickListener(R.id.tv_single_confirm, listener);
        }
    }
}
