// Stand-in for XPopup (com.lxj.xpopup, not served): the base of every popup. The popup is a
// full-window layer laid over the activity's decor view (or, when it may show while the app is in
// the background, a window of its own); its content is inflated from getImplLayoutId().
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class BasePopupView extends FrameLayout {
    protected static final int ANIMATION_DURATION = 250;
    private static final int SHADOW_COLOR = Color.parseColor("#7F000000");

    public PopupInfo popupInfo = new PopupInfo();
    /** Holds the inflated content; subclasses place it inside the popup layer. */
    protected final FrameLayout contentContainer;
    private boolean created;
    private boolean showing;
    private WindowManager windowManager;

    public BasePopupView(Context context) {
        super(context);
        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
        setFocusableInTouchMode(true);
        setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && showing) {
                dismiss();
                return true;
            }
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
    }

    /** The layout of the popup's content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, after the content is inflated and before the popup first shows. */
    protected void onCreate() {
    }

    /** Runs after the popup has left the screen. */
    protected void onDismiss() {
    }

    /** Where the content sits inside the popup layer; centred unless a subclass says otherwise. */
    protected void placeContent(FrameLayout.LayoutParams params) {
        params.gravity = Gravity.CENTER;
    }

    /** The part of the host the popup layer covers; the whole host unless a subclass says otherwise. */
    protected FrameLayout.LayoutParams layerParams(ViewGroup host) {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public View getPopupContentView() {
        return contentContainer;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        if (!created) {
            int layoutId = getImplLayoutId();
            if (layoutId > 0) {
                LayoutInflater.from(getContext()).inflate(layoutId, contentContainer, true);
            }
            addView(contentContainer);
            created = true;
            onCreate();
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        placeContent(params);
        contentContainer.setLayoutParams(params);
        showing = true;
        setBackgroundColor(popupInfo.hasShadowBg ? SHADOW_COLOR : Color.TRANSPARENT);
        Activity activity = findActivity(getContext());
        if (popupInfo.enableShowWhenAppBackground || activity == null) {
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                            | (popupInfo.autoOpenSoftInput ? 0 : WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE),
                    PixelFormat.TRANSLUCENT);
            windowManager = (WindowManager) getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            windowManager.addView(this, lp);
        } else {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.addView(this, layerParams(decor));
        }
        requestFocus();
        animateIn();
        if (popupInfo.autoOpenSoftInput) {
            post(this::openSoftInput);
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (popupInfo.autoOpenSoftInput) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        if (popupInfo.popupAnimation == PopupAnimation.NoAnimation) {
            removeFromHost();
        } else {
            contentContainer.animate().cancel();
            contentContainer.animate().alpha(0f).setDuration(ANIMATION_DURATION).withEndAction(this::removeFromHost).start();
        }
    }

    public boolean isShow() {
        return showing;
    }

    private void removeFromHost() {
        if (windowManager != null) {
            windowManager.removeViewImmediate(this);
            windowManager = null;
        } else if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        contentContainer.setAlpha(1f);
        contentContainer.setTranslationY(0f);
        onDismiss();
        if (popupInfo.isDestroyOnDismiss) {
            // A destroyed popup builds its content again if it is ever shown again.
            removeAllViews();
            contentContainer.removeAllViews();
            created = false;
        }
    }

    private void animateIn() {
        PopupAnimation animation = popupInfo.popupAnimation;
        if (animation == PopupAnimation.NoAnimation) {
            return;
        }
        contentContainer.setAlpha(0f);
        contentContainer.post(() -> {
            if (animation == PopupAnimation.TranslateFromTop) {
                contentContainer.setAlpha(1f);
                contentContainer.setTranslationY(-contentContainer.getBottom());
                contentContainer.animate().translationY(0f).setDuration(ANIMATION_DURATION).start();
            } else {
                contentContainer.animate().alpha(1f).setDuration(ANIMATION_DURATION).start();
            }
        });
    }

    private void openSoftInput() {
        EditText editText = findEditText(contentContainer);
        if (editText != null && showing) {
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A touch that no content view took lands here, i.e. outside the content. It dismisses the
     * popup if asked to; with click-through the touch then goes on to the views beneath.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Rect content = new Rect();
        contentContainer.getHitRect(content);
        boolean outside = !content.contains((int) event.getX(), (int) event.getY());
        if (popupInfo.isClickThrough && outside) {
            if (event.getAction() == MotionEvent.ACTION_DOWN && popupInfo.dismissOnTouchOutside) {
                dismiss();
            }
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && outside && popupInfo.dismissOnTouchOutside) {
            dismiss();
        }
        return true;
    }

    /** The anchor's bounds in window coordinates. */
    protected static Rect anchorRect(View anchor) {
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        return new Rect(location[0], location[1], location[0] + anchor.getWidth(), location[1] + anchor.getHeight());
    }

    protected static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
