/*
 * Part of the replacement for Android-PickerView, written from the app's calls: shows a picker
 * as a dialog at the bottom of the screen, a title bar (cancel, title, submit) over a row of
 * WheelViews; submit closes it and hands over to onSubmit.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;

abstract class BasePickerView {
    private final PickerBuilder<?> style;

    BasePickerView(PickerBuilder<?> style) {
        this.style = style;
    }

    WheelView newWheel(boolean cyclic) {
        WheelView wheel = new WheelView(style.context);
        wheel.setCyclic(cyclic);
        wheel.setTextStyle(style.contentSize, style.textColorCenter, style.textColorOut, style.dividerColor);
        return wheel;
    }

    void open(WheelView[] wheels, final View clicked) {
        Context context = style.context;
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        final Dialog dialog = new Dialog(context);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(style.titleBgColor);
        TextView cancel = label(context, style.cancelText, style.cancelColor, pad);
        TextView title = label(context, style.titleText, style.titleColor, pad);
        TextView submit = label(context, style.submitText, style.submitColor, pad);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        LinearLayout row = new LinearLayout(context);
        row.setBackgroundColor(0xffffffff);
        for (WheelView wheel : wheels) {
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(row);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onSubmit(clicked != null ? clicked : v);
            }
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(style.outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    abstract void onSubmit(View v);

    private static TextView label(Context context, String text, int color, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
