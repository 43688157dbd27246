/*
 * Shows a full-screen popup from pop_choose_img whose take-photo and pick-photo text views share
 * one caller-supplied click listener. The caller distinguishes the two by view id. Lifting a
 * finger above the top of pop_layout dismisses the window, and every touch on the root view is
 * consumed.
 */
package com.syvania.nongbaishi.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syvania.nongbaishi.R;

public class TakePhotoPopWin extends PopupWindow {
    private final View view;

    public TakePhotoPopWin(Context context, View.OnClickListener onClickListener) {
        this.view = LayoutInflater.from(context).inflate(R.layout.pop_choose_img, null);
        TextView tv_take_photo = (TextView)view.findViewById(R.id.tv_take_photo);
        TextView tv_pick_photo = (TextView)view.findViewById(R.id.tv_pick_photo);
        tv_take_photo.setOnClickListener(onClickListener);
        tv_pick_photo.setOnClickListener(onClickListener);

        setOutsideTouchable(true);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                View maskView = view.findViewById(R.id.pop_layout);
                int maskViewTop = maskView.getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // For example, a lift at y=100 with the panel top at 800 dismisses, while
                    // y=900, inside the panel, does not.
                    if (y < maskViewTop) {
                        if (isShowing()) {
                            dismiss();
                        }
                    }
                }
                // Consuming ACTION_DOWN here is what lets the later ACTION_UP arrive; returning
                // false would stop the dismiss check from ever running.
                return true;
            }
        });
        // 设置弹出窗体的View
        this.setContentView(view);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);

        // Alpha 0xb0 (176 of 255) over black darkens the screen area around the panel.
        ColorDrawable colorDrawable = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(colorDrawable);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.take_photo_anim);
    }
}
