/*
 * A DialogFragment showing a spinner and one line of text. The show overload stores the string
 * resource id in the arguments Bundle, which the fragment keeps across recreation, and shows the
 * dialog under a fixed tag. onCreateView reads the id back. onCreateDialog turns off closing on an
 * outside touch and clears the window background.
 */
package com.braleno.common.common.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.braleno.taxidriver.R;

/**
 * 加载中弹框：转圈和一行文字
 */
public class ProgressDialogFragment extends DialogFragment {

    private static final String ARG_MESSAGE = "message";

    public static ProgressDialogFragment newInstance() {
        return new ProgressDialogFragment();
    }

    /**
     * @param message    文字资源 id
     * @param cancelable 能否按返回键关闭
     */
    public void show(FragmentManager fragmentManager, @StringRes int message, boolean cancelable) {
        Bundle args = new Bundle();
        args.putInt(ARG_MESSAGE, message);
        // The arguments are set before showing so that onCreateView can read them.
        setArguments(args);
        // This controls only the back key; touching outside never closes the dialog, as set in
        // onCreateDialog.
        setCancelable(cancelable);
        show(fragmentManager, "ProgressDialogFragment");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_dialog_progress, container, false);
        // When the fragment is shown through the base show(manager, tag) the arguments are null,
        // so the text from the layout remains.
        if (getArguments() != null) {
            ((TextView) view.findViewById(R.id.tv_message)).setText(getArguments().getInt(ARG_MESSAGE));
        }
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }
}
