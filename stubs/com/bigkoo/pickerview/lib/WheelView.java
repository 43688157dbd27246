/*
 * Replacement for Android-PickerView's WheelView, written from the app's calls: a view showing
 * the current item of an ArrayWheelAdapter in the middle, with two neighbours above and below.
 * Dragging, flinging or tapping a row (performClick: the next row) changes the current item and
 * tells the OnItemSelectedListener. An item's text is getPickerViewText() for IPickerViewData,
 * else toString().
 */
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.bigkoo.pickerview.model.IPickerViewData;

public class WheelView extends View {
    private static final int VISIBLE_ROWS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector detector;
    private ArrayWheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic;
    private int current;
    private float scrolled;
    private int centerColor = 0xff2a2a2a;
    private int outColor = 0xffa8a8a8;
    private int dividerColor = 0xffd5d5d5;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
        setClickable(true);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scrolled = 0;
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                float offset = (e.getY() - getHeight() / 2f) / itemHeight();
                int rows = Math.round(offset);
                step(rows != 0 ? rows : offset >= 0 ? 1 : -1);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                scrolled += dy;
                int rows = (int) (scrolled / itemHeight());
                if (rows != 0) {
                    scrolled -= rows * itemHeight();
                    step(rows);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                step(Math.round(-vy / (itemHeight() * 8)));
                return true;
            }
        });
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        setCurrentItem(current);
        requestLayout();
    }

    public void setCurrentItem(int index) {
        int n = count();
        current = adapter == null ? index : n == 0 ? 0 : Math.max(0, Math.min(n - 1, index));
        invalidate();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Text size in sp and the colours of the middle row, the other rows and the divider lines. */
    public void setTextStyle(float sizeSp, int centerColor, int outColor, int dividerColor) {
        setTextSize(sizeSp);
        this.centerColor = centerColor;
        this.outColor = outColor;
        this.dividerColor = dividerColor;
        requestLayout();
        invalidate();
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        step(1);
        return handled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float h = itemHeight();
        float baseline = -(paint.ascent() + paint.descent()) / 2f;
        int n = count();
        for (int k = -VISIBLE_ROWS / 2; k <= VISIBLE_ROWS / 2; k++) {
            int index = current + k;
            if (cyclic && n > 0) {
                index = ((index % n) + n) % n;
            } else if (index < 0 || index >= n) {
                continue;
            }
            paint.setColor(k == 0 ? centerColor : outColor);
            canvas.drawText(text(index), getWidth() / 2f, cy + k * h + baseline, paint);
        }
        paint.setColor(dividerColor);
        canvas.drawLine(0, cy - h / 2, getWidth(), cy - h / 2, paint);
        canvas.drawLine(0, cy + h / 2, getWidth(), cy + h / 2, paint);
    }

    private void setTextSize(float sp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
    }

    private float itemHeight() {
        return Math.max(1f, paint.getTextSize() * 2.2f);
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private String text(int index) {
        Object item = adapter.getItem(index);
        return item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
    }

    private void step(int rows) {
        int n = count();
        if (n == 0 || rows == 0) {
            return;
        }
        int target = current + rows;
        target = cyclic ? ((target % n) + n) % n : Math.max(0, Math.min(n - 1, target));
        if (target != current) {
            current = target;
            invalidate();
            if (listener != null) {
                listener.onItemSelected(target);
            }
        }
    }
}
