/*
 * Builds a full-screen popup from the pop_choose_pay layout for choosing a payment method. The
 * WeChat, Alipay, balance and union rows all get the same caller-supplied click listener, so the
 * caller tells them apart by the clicked view's id. The union row is shown only when isUnion is
 * true. A touch listener on the root view dismisses the popup when a finger lifts above the top of
 * pop_layout.
 */
package com.syvania.nongbaishi.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.syvania.nongbaishi.R;

public class TakePayPopWin extends PopupWindow {
    private Context mContext;
    private final View view;

    public TakePayPopWin(Context context, View.OnClickListener onClickListener,boolean isUnion) {
        this.mContext = context;
        this.view = LayoutInflater.from(context).inflate(R.layout.pop_choose_pay, null);
        LinearLayout layoutWechat = (LinearLayout)view.findViewById(R.id.layout_wechat);
        LinearLayout layoutAlipay = (LinearLayout)view.findViewById(R.id.layout_alipay);
        LinearLayout layoutBalance = (LinearLayout)view.findViewById(R.id.layout_balance);
        LinearLayout layoutUnion = (LinearLayout)view.findViewById(R.id.layout_union);

        // GONE rather than INVISIBLE, so a hidden union row also takes no space in the layout.
        if (isUnion){
            layoutUnion.setVisibility(View.VISIBLE);
        }else {
            layoutUnion.setVisibility(View.GONE);
        }

        layoutWechat.setOnClickListener(onClickListener);
        layoutAlipay.setOnClickListener(onClickListener);
        layoutBalance.setOnClickListener(onClickListener);
        // The listener is attached even when the row is GONE; a gone view receives no touches, so
        // it only fires while visible.
        layoutUnion.setOnClickListener(onClickListener);

        setOutsideTouchable(true);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                View maskView = view.findViewById(R.id.pop_layout);
                int maskViewTop = maskView.getTop();
                int y = (int) event.getY();
                // Returning true below also consumes ACTION_DOWN, which is what makes this
                // ACTION_UP reach the listener at all.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < maskViewTop) {
                        if (isShowing()) {
                            dismiss();
                        }
                    }
                }
                return true;
            }
        });
        this.setContentView(view);
        // Filling the screen lets taps outside the panel land on the root view, where the touch
        // listener sees them.
        this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        this.setFocusable(true);
        // ARGB colour with alpha 0xb0 (176 of 255) over black, so content behind the panel shows
        // through darkened.
        ColorDrawable colorDrawable = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(colorDrawable);
        this.setAnimationStyle(R.style.take_photo_anim);
    }
}
