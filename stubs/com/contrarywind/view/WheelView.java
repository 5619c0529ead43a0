// Stand-in for Android-PickerView's WheelView (com.contrarywind.view, not served): a wheel that
// shows its adapter's items in rows, the selected one in the middle between two lines. Dragging or
// flinging turns it; once it settles on an item it reports that item's index.
package com.contrarywind.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    /**
     * The wheel draws seven rows here, with no way to change that; the library's wheel draws
     * eleven by default, the outermost two squeezed to nothing so nine show, and lets the caller
     * set the count.
     */
    private static final int VISIBLE_ITEMS = 7;
    private static final float LINE_SPACING = 2.2f;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic = true;
    /** How far the wheel is turned, in pixels; item i is in the middle at i * itemHeight. */
    private float scrollY;
    private int selectedItem;
    private ValueAnimator settleAnimator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(Color.parseColor("#2A2A2A"));
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setTextSize(textSize);
        outerPaint.setColor(Color.parseColor("#A8A8A8"));
        outerPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(Color.parseColor("#D5D5D5"));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                if (settleAnimator != null) {
                    settleAnimator.cancel();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollY = clamp(scrollY + distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                settleAt(Math.round(clamp(scrollY - velocityY * 0.25f) / itemHeight()));
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap above or below the middle turns the wheel to the tapped row.
                int rows = Math.round((e.getY() - getHeight() / 2f) / itemHeight());
                settleAt(Math.round(scrollY / itemHeight()) + rows);
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void setCurrentItem(int currentItem) {
        if (settleAnimator != null) {
            settleAnimator.cancel();
        }
        selectedItem = currentItem;
        scrollY = currentItem * itemHeight();
        invalidate();
    }

    /** The index of the item in the middle of the wheel. */
    public int getCurrentItem() {
        return selectedItem;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return centerPaint.getTextSize() * LINE_SPACING;
    }

    private float clamp(float y) {
        if (cyclic || count() == 0) {
            return y;
        }
        return Math.max(0, Math.min(y, (count() - 1) * itemHeight()));
    }

    private int wrap(int index) {
        int count = count();
        return ((index % count) + count) % count;
    }

    /** Turns the wheel until the given row is in the middle, then reports the item there. */
    private void settleAt(int row) {
        if (count() == 0) {
            return;
        }
        if (!cyclic) {
            row = Math.max(0, Math.min(row, count() - 1));
        }
        final int target = row;
        settleAnimator = ValueAnimator.ofFloat(scrollY, target * itemHeight());
        settleAnimator.setDuration(200);
        settleAnimator.addUpdateListener(a -> {
            scrollY = (Float) a.getAnimatedValue();
            invalidate();
        });
        settleAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (cancelled) {
                    return;
                }
                selectedItem = wrap(target);
                scrollY = selectedItem * itemHeight();
                invalidate();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(selectedItem);
                }
            }
        });
        settleAnimator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && (settleAnimator == null || !settleAnimator.isStarted())) {
            settleAt(Math.round(scrollY / itemHeight()));
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        if (count == 0) {
            return;
        }
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, dividerPaint);
        int middle = (int) Math.floor(scrollY / itemHeight);
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int row = middle - half; row <= middle + half; row++) {
            if (!cyclic && (row < 0 || row >= count)) {
                continue;
            }
            // Each row is drawn flat at full text size, only moved by the scroll; the library's
            // wheel draws its rows curved like a drum, squeezing them more the nearer they are to
            // the top and bottom.
            float y = centerY + row * itemHeight - scrollY;
            Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? centerPaint : outerPaint;
            float baseline = y - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(contentText(adapter.getItem(wrap(row))), centerX, baseline, paint);
        }
    }

    /** How an item shows: its picker text, a whole number with two digits (05), else its text. */
    private static String contentText(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        if (item instanceof Integer) {
            return String.format("%02d", (Integer) item);
        }
        return item.toString();
    }
}
