/*
 * Shows a full-screen wheel picker of distances from 10 to 200, titled with the unit "公里". On
 * confirm it posts a ChooseTypeEvent on the default EventBus and then dismisses. The selected
 * index lives in the position field: the wheel's selection callback writes it and the confirm
 * handler reads it. Cancel, and lifting a finger above pop_layout, both dismiss without posting
 * anything.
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

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.receiver.ChooseTypeEvent;

import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 选择范围弹窗
 */
public class TakeRangePopWin extends PopupWindow {
    /**
     * Index into strings; it starts at 0, so confirming without scrolling sends "10" with index 0.
     */
    private int position = 0;
    /**
     * The wheel adapter and the confirm lookup read this same list, so a wheel index maps directly
     * to its text.
     */
    private List<String> strings = Arrays.asList("10", "15", "20", "50", "100", "200");
    private final View view;

    public TakeRangePopWin(Context context, int type) {
        this.view = LayoutInflater.from(context).inflate(R.layout.pop_choose_need_type, null);
        WheelView wheelType = (WheelView) view.findViewById(R.id.wl_type);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText("公里");
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TakeRangePopWin.this.dismiss();
            }
        });

        wheelType.setCyclic(false);
        // position is initialised separately to 0, so a confirm before any selection callback
        // reads strings.get(0).
        wheelType.setCurrentItem(0);
        wheelType.setAdapter(new ArrayWheelAdapter<String>(strings));
        wheelType.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // For example, scrolling to the third entry sets position to 2, and confirm then
                // sends "20".
                position = index;
            }
        });


        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = strings.get(position);
                int pos = position;
                // Posted before dismissing. Subscribers receive the constructor's type unchanged,
                // a fixed 0, the chosen string and its index.
                EventBus.getDefault().post(new ChooseTypeEvent(type,0,text,pos));
                TakeRangePopWin.this.dismiss();
            }
        });
        setOutsideTouchable(true);
        // Same rule as the other popups: a lift above pop_layout's top dismisses, and all touches
        // are consumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                View maskView = view.findViewById(R.id.pop_layout);
                int maskViewTop = maskView.getTop();
                int y = (int) event.getY();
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
        this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        this.setFocusable(true);
        ColorDrawable colorDrawable = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(colorDrawable);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.take_photo_anim);
    }
}
