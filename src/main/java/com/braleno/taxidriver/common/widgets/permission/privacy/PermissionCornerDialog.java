/*
 * Shows a rounded-corner dialog that cannot be cancelled by the user, with a title, an explanation
 * and two buttons, and reports which button was pressed. The constructor inflates the layout and
 * binds the views at once, so the chained setters work before show(); onCreate only attaches that
 * view. A tap on either button closes the dialog and then calls the most recently set DialogClick,
 * if there is one.
 */
package com.braleno.taxidriver.common.widgets.permission.privacy;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.braleno.taxidriver.R;

public class PermissionCornerDialog extends Dialog implements View.OnClickListener {

    private static final String TAG = PermissionCornerDialog.class.getSimpleName();
    private View mContentView;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvOk;

    /**
     * Puts the given name into a fixed template, so "定位" shows as "允许获取定位权限". It writes the
     * layout's title view, not the window title.
     */
    public PermissionCornerDialog setTitle(String title) {
        tvTitle.setText(String.format("允许获取%s权限", title));
        return this;
    }

    public PermissionCornerDialog setContent(String content) {
        this.tvContent.setText(content);
        return this;
    }

    private DialogClick mDialogClick;

    public PermissionCornerDialog(Context context) {
        super(context, R.style.RoundCornerDialogStyle);
        mContentView = LayoutInflater.from(context).inflate(R.layout.permission_dialogsingle_title_with_two_btns, null);
        initView(mContentView);
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    public PermissionCornerDialog setDialogClick(DialogClick dialogClick) {
        mDialogClick = dialogClick;

        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mContentView);
        // With cancelling disabled, back presses and outside taps do nothing, so only the two
        // buttons close the dialog.
        setCancelable(false);
    }

    public View getContentView() {
        return mContentView;
    }

    private void initView(View root) {
        tvTitle = root.findViewById(R.id.tv_title);
        tvContent = root.findViewById(R.id.tv_content);
        tvCancel = root.findViewById(R.id.tv_cancel);
        tvOk = root.findViewById(R.id.tv_ok);
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    @Override
    public void cancel() {
        // The held view is cleared after cancel, so getContentView returns null from then on.
        mContentView = null;
        super.cancel();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            // The dialog is dismissed before the callback runs, so the listener always sees it
            // closed. With no DialogClick set, a tap only closes the dialog.
            dismiss();
            if (mDialogClick != null) {
                mDialogClick.onCancel();
            }
        } else if (id == R.id.tv_ok) {
            dismiss();
            if (mDialogClick != null) {
                mDialogClick.clickOk(this);
            }
        }
    }

    public interface DialogClick{
         void clickOk(Dialog dialog);
         /**
          * onCancel does nothing by default, so implementers only have to handle the OK tap.
          */
         default void onCancel(){}
    }
}
