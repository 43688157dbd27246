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
import com.syvania.nongbaishi.entity.ModeBean;
import com.syvania.nongbaishi.receiver.ChooseTypeEvent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 选择作业方式弹窗: a wheel over the descs of a select-model list. Confirm posts
 * ChooseTypeEvent(type, model_id, desc, pos) for the chosen item.
 */
public class TakeNeedTypePopWin extends PopupWindow {
    private int position = 0;
    private final View view;

    public TakeNeedTypePopWin(Context context, List<ModeBean.ListBean> list, int type) {
        this(context, list, type, "作业方式");
    }

    protected TakeNeedTypePopWin(Context context, final List<? extends ModeBean.ListBean> list, final int type, String title) {
        this.view = LayoutInflater.from(context).inflate(R.layout.pop_choose_need_type, null);
        WheelView wheelType = (WheelView) view.findViewById(R.id.wl_type);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(title);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TakeNeedTypePopWin.this.dismiss();
            }
        });

        List<String> strings = new ArrayList<>();
        for (ModeBean.ListBean bean : list) {
            strings.add(bean.getDesc());
        }
        wheelType.setCyclic(false);
        wheelType.setCurrentItem(0);
        wheelType.setAdapter(new ArrayWheelAdapter<String>(strings));
        wheelType.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                position = index;
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list has nothing to choose, so confirm only closes the popup.
                if (position < list.size()) {
                    ModeBean.ListBean bean = list.get(position);
                    EventBus.getDefault().post(new ChooseTypeEvent(type, bean.getModel_id(), bean.getDesc(), position));
                }
                TakeNeedTypePopWin.this.dismiss();
            }
        });
        setOutsideTouchable(true);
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
