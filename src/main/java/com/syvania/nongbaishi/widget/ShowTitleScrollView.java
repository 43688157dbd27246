package com.syvania.nongbaishi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scroll view of the company detail page. It adds nothing the screen uses yet.
 */
public class ShowTitleScrollView extends ScrollView {

    public ShowTitleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
