/*
 * Replacement for Android-PickerView's OptionsPickerView, written from the app's calls: a dialog
 * with up to three wheels. setPicker links them (the second wheel lists the choices under the
 * first one's item, the third those under the second's); setNPicker keeps them independent.
 * Submit calls OnOptionsSelectListener with the three chosen indices (0 for a missing wheel).
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class OptionsPickerView extends BasePickerView {
    private final Builder builder;
    private List options1;
    private List options2;
    private List options3;
    private boolean linked;
    private WheelView wheel1;
    private WheelView wheel2;
    private WheelView wheel3;

    OptionsPickerView(Builder builder) {
        super(builder);
        this.builder = builder;
    }

    public void setPicker(List options1, List options2, List options3) {
        set(options1, options2, options3, true);
    }

    public void setNPicker(List options1, List options2, List options3) {
        set(options1, options2, options3, false);
    }

    public void show() {
        List<WheelView> wheels = new ArrayList<>();
        wheel1 = newWheel(builder.cyclic1);
        wheel1.setAdapter(new ArrayWheelAdapter(options1));
        wheel1.setCurrentItem(builder.option1);
        wheels.add(wheel1);
        wheel2 = options2 == null ? null : newWheel(builder.cyclic2);
        wheel3 = options3 == null || wheel2 == null ? null : newWheel(builder.cyclic3);
        if (wheel2 != null) {
            wheel2.setAdapter(new ArrayWheelAdapter(linked ? child(options2, wheel1.getCurrentItem()) : options2));
            wheel2.setCurrentItem(builder.option2);
            wheels.add(wheel2);
        }
        if (wheel3 != null) {
            wheel3.setAdapter(new ArrayWheelAdapter(linked ? thirdList() : options3));
            wheel3.setCurrentItem(builder.option3);
            wheels.add(wheel3);
        }
        if (linked && wheel2 != null) {
            wheel1.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    wheel2.setAdapter(new ArrayWheelAdapter(child(options2, index)));
                    wheel2.setCurrentItem(0);
                    resetThird();
                }
            });
            wheel2.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    resetThird();
                }
            });
        }
        open(wheels.toArray(new WheelView[0]), null);
    }

    @Override
    void onSubmit(View v) {
        builder.listener.onOptionsSelect(wheel1.getCurrentItem(), wheel2 == null ? 0 : wheel2.getCurrentItem(),
                wheel3 == null ? 0 : wheel3.getCurrentItem(), v);
    }

    private void set(List options1, List options2, List options3, boolean linked) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        this.linked = linked;
    }

    private void resetThird() {
        if (wheel3 != null) {
            wheel3.setAdapter(new ArrayWheelAdapter(thirdList()));
            wheel3.setCurrentItem(0);
        }
    }

    private List thirdList() {
        return child(child(options3, wheel1.getCurrentItem()), wheel2.getCurrentItem());
    }

    private static List child(List list, int index) {
        if (list != null && index >= 0 && index < list.size() && list.get(index) instanceof List) {
            return (List) list.get(index);
        }
        return Collections.emptyList();
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder extends PickerBuilder<Builder> {
        private final OnOptionsSelectListener listener;
        private boolean cyclic1;
        private boolean cyclic2;
        private boolean cyclic3;
        private int option1;
        private int option2;
        private int option3;

        public Builder(Context context, OnOptionsSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        public Builder setContentTextSize(int size) {
            contentSize = size;
            return this;
        }

        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            this.cyclic1 = cyclic1;
            this.cyclic2 = cyclic2;
            this.cyclic3 = cyclic3;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            this.option1 = option1;
            this.option2 = option2;
            this.option3 = option3;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
