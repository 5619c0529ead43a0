/*
 * Non-cancelable dialog built by a Builder. show() inflates a fixed layout, fills title, content
 * and spinner, and wires each button whose text was set to its IDialog listener. It can also run a
 * countdown on the negative button. The dialog owns the CountDownTimer the Builder starts and
 * cancels it in dismiss.
 */
package com.braleno.lib_common_dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.braleno.taxidriver.R;

/**
 * 通用弹框：标题、内容、可选的转圈，以及“否定/肯定”按钮；否定按钮可带倒计时
 */
public class CommonDialog extends AppCompatDialog implements IDialog {

    /**
     * Set only by Builder.startCountDown; null when no countdown runs or after dismiss.
     */
    private CountDownTimer mCountDownTimer;

    /**
     * Private, so instances come only from Builder.show.
     */
    private CommonDialog(@NonNull Context context) {
        super(context);
        // Drops the window title so only the layout's tv_title shows; it must precede
        // setContentView, which show() calls later.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void dismiss() {
        // Cancelling stops onFinish from changing the closed dialog's button or calling the finish
        // listener.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.dismiss();
    }

    /**
     * Setters only store values. Each show() call builds a new dialog, so one Builder can show
     * several dialogs with the same settings.
     */
    public static class Builder {
        private final Context mContext;
        private CharSequence mTitle;
        private CharSequence mContent;
        private boolean mCirclePressbar;
        private String mPositiveText;
        private IDialog.OnClickListener mPositiveListener;
        private Drawable mPositiveBg;
        private String mNegativeText;
        private IDialog.OnClickListener mNegativeListener;
        private Drawable mNegativeBg;
        /**
         * Boxed so null means the layout's own text color stays.
         */
        private Integer mNegativeTextColor;
        /**
         * Zero or less means no countdown.
         */
        private int mCountDownSeconds;
        private boolean mClickableWhileCounting;
        private String mCountDownFinishText;
        private IDialog.OnCountDownFinishListener mCountDownFinishListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setContent(CharSequence content) {
            mContent = content;
            return this;
        }

        /** 是否在内容上方显示转圈 */
        public Builder setCirclePressbar(boolean show) {
            mCirclePressbar = show;
            return this;
        }

        /** 只关闭弹框的肯定按钮 */
        public Builder setPositiveButton(String text) {
            // IDialog::dismiss fits OnClickListener because onClick receives the dialog.
            return setPositiveButton(text, IDialog::dismiss);
        }

        public Builder setPositiveButton(String text, IDialog.OnClickListener listener) {
            mPositiveText = text;
            mPositiveListener = listener;
            return this;
        }

        public Builder setPositiveButtonBg(Drawable background) {
            mPositiveBg = background;
            return this;
        }

        /**
         * @param text 带倒计时时可含 %s，显示剩余秒数
         */
        public Builder setNegativeButton(String text, IDialog.OnClickListener listener) {
            mNegativeText = text;
            mNegativeListener = listener;
            return this;
        }

        /**
         * The color is stored before delegating; the two-argument overload leaves an earlier color
         * in place.
         */
        public Builder setNegativeButton(String text, IDialog.OnClickListener listener, @ColorInt int textColor) {
            mNegativeTextColor = textColor;
            return setNegativeButton(text, listener);
        }

        public Builder setNegativeButtonBg(Drawable background) {
            mNegativeBg = background;
            return this;
        }

        /**
         * 否定按钮倒计时
         *
         * @param seconds                倒计时秒数
         * @param clickableWhileCounting 倒计时中能否点击
         * @param finishText             倒计时结束后的按钮文字
         * @param listener               倒计时结束回调
         */
        public Builder setNegativeCountDown(int seconds, boolean clickableWhileCounting, String finishText,
                                            IDialog.OnCountDownFinishListener listener) {
            mCountDownSeconds = seconds;
            mClickableWhileCounting = clickableWhileCounting;
            mCountDownFinishText = finishText;
            mCountDownFinishListener = listener;
            return this;
        }

        public IDialog show() {
            CommonDialog dialog = new CommonDialog(mContext);
            dialog.setContentView(R.layout.common_dialog_common);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // Back key and outside taps don't close it; only button listeners or code do.
            dialog.setCancelable(false);

            TextView title = dialog.findViewById(R.id.tv_title);
            TextView content = dialog.findViewById(R.id.tv_content);
            title.setText(mTitle);
            // Only a null title hides the view; an empty title still shows it.
            title.setVisibility(mTitle == null ? View.GONE : View.VISIBLE);
            content.setText(mContent);
            dialog.findViewById(R.id.pb_circle).setVisibility(mCirclePressbar ? View.VISIBLE : View.GONE);

            TextView positive = dialog.findViewById(R.id.tv_positive);
            // Without text the button keeps its layout visibility and gets no listener.
            if (mPositiveText != null) {
                positive.setVisibility(View.VISIBLE);
                positive.setText(mPositiveText);
                if (mPositiveBg != null) {
                    positive.setBackground(mPositiveBg);
                }
                positive.setOnClickListener(v -> mPositiveListener.onClick(dialog));
            }

            TextView negative = dialog.findViewById(R.id.tv_negative);
            if (mNegativeText != null) {
                negative.setVisibility(View.VISIBLE);
                negative.setText(mNegativeText);
                if (mNegativeBg != null) {
                    negative.setBackground(mNegativeBg);
                }
                if (mNegativeTextColor != null) {
                    negative.setTextColor(mNegativeTextColor);
                }
                // The click listener is set before the countdown, which only toggles enabled.
                negative.setOnClickListener(v -> mNegativeListener.onClick(dialog));
                if (mCountDownSeconds > 0) {
                    startCountDown(dialog, negative);
                }
            }
            dialog.show();
            return dialog;
        }

        private void startCountDown(CommonDialog dialog, TextView negative) {
            // With clickableWhileCounting false, taps are ignored until onFinish enables the
            // button.
            negative.setEnabled(mClickableWhileCounting);
            // Shows the full count at once instead of waiting for the first tick. "Cancel (%s)"
            // with 5 gives "Cancel (5)"; text without %s stays unchanged because extra format
            // arguments are ignored.
            negative.setText(String.format(mNegativeText, mCountDownSeconds));
            // Seconds are widened to long before multiplying by 1000, so large counts don't
            // overflow int.
            dialog.mCountDownTimer = new CountDownTimer(mCountDownSeconds * 1000L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Rounds up so the label starts at the full count: 4001 ms left shows 5 and
                    // 3999 shows 4, where plain division would show 4 at once.
                    negative.setText(String.format(mNegativeText, (millisUntilFinished + 999) / 1000));
                }

                @Override
                public void onFinish() {
                    negative.setEnabled(true);
                    // The finish text replaces the whole label; a null finish text leaves it
                    // empty.
                    negative.setText(mCountDownFinishText);
                    if (mCountDownFinishListener != null) {
                        mCountDownFinishListener.onCountDownFinish(dialog);
                    }
                }
            }.start();
        }
    }
}
