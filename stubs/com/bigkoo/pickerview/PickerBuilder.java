/*
 * Part of the replacement for Android-PickerView, written from the app's calls: the title bar,
 * button and wheel styling that both picker Builders take.
 */
package com.bigkoo.pickerview;

import android.content.Context;

abstract class PickerBuilder<B extends PickerBuilder<B>> {
    final Context context;
    String titleText = "";
    String submitText = "确定";
    String cancelText = "取消";
    int titleBgColor = 0xfff5f5f5;
    int titleColor = 0xff000000;
    int submitColor = 0xff057dff;
    int cancelColor = 0xff057dff;
    int dividerColor = 0xffd5d5d5;
    int textColorCenter = 0xff2a2a2a;
    int textColorOut = 0xffa8a8a8;
    int contentSize = 18;
    boolean outSideCancelable = true;

    PickerBuilder(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    private B self() {
        return (B) this;
    }

    public B setTitleText(String text) {
        titleText = text;
        return self();
    }

    public B setTitleBgColor(int color) {
        titleBgColor = color;
        return self();
    }

    public B setTitleColor(int color) {
        titleColor = color;
        return self();
    }

    public B setSubmitText(String text) {
        submitText = text;
        return self();
    }

    public B setCancelText(String text) {
        cancelText = text;
        return self();
    }

    public B setSubmitColor(int color) {
        submitColor = color;
        return self();
    }

    public B setCancelColor(int color) {
        cancelColor = color;
        return self();
    }

    public B setDividerColor(int color) {
        dividerColor = color;
        return self();
    }

    public B setTextColorCenter(int color) {
        textColorCenter = color;
        return self();
    }

    public B setTextColorOut(int color) {
        textColorOut = color;
        return self();
    }
}
