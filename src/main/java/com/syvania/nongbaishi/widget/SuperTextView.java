package com.syvania.nongbaishi.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView drawn as a rounded button once setSolid or setStrokeColor gives it a fill or an
 * outline; until then it keeps the background of its layout.
 */
public class SuperTextView extends TextView {
    private final GradientDrawable mShape = new GradientDrawable();

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShape.setCornerRadius(4 * getResources().getDisplayMetrics().density);
    }

    public void setSolid(int color) {
        mShape.setColor(color);
        setBackground(mShape);
    }

    public void setStrokeColor(int color) {
        mShape.setStroke(Math.max(1, (int) getResources().getDisplayMetrics().density), color);
        setBackground(mShape);
    }
}
