/*
 * Replacement for Android-PickerView's TimePickerView, written from the app's calls: a dialog
 * with one wheel per field that setType turns on (year, month, day, hour, minute, second), each
 * item followed by its label, starting at setDate and kept within setRangDate. Submit calls
 * OnTimeSelectListener with the chosen date (fields without a wheel keep setDate's value) and
 * the view given to show(View).
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MAX = {0, 11, 31, 23, 59, 59};

    private final Builder builder;
    private final WheelView[] wheels = new WheelView[FIELDS.length];
    private Calendar date;
    private int startYear;

    TimePickerView(Builder builder) {
        super(builder);
        this.builder = builder;
    }

    public void show(View v) {
        date = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();
        startYear = builder.start != null ? builder.start.get(Calendar.YEAR) : 1900;
        int endYear = builder.end != null ? builder.end.get(Calendar.YEAR) : 2100;
        List<WheelView> shown = new ArrayList<>();
        for (int i = 0; i < FIELDS.length; i++) {
            if (builder.type.length <= i || !builder.type[i]) {
                continue;
            }
            int min = i == 0 ? startYear : i == 2 ? 1 : 0;
            int max = i == 0 ? endYear : MAX[i];
            List<String> items = new ArrayList<>();
            for (int n = min; n <= max; n++) {
                items.add((i == 1 ? n + 1 : n) + builder.labels[i]);
            }
            wheels[i] = newWheel(false);
            wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
            wheels[i].setCurrentItem(date.get(FIELDS[i]) - min);
            shown.add(wheels[i]);
        }
        open(shown.toArray(new WheelView[0]), v);
    }

    @Override
    void onSubmit(View v) {
        Calendar chosen = (Calendar) date.clone();
        int day = wheels[2] != null ? wheels[2].getCurrentItem() + 1 : date.get(Calendar.DAY_OF_MONTH);
        chosen.set(Calendar.DAY_OF_MONTH, 1);
        if (wheels[0] != null) {
            chosen.set(Calendar.YEAR, startYear + wheels[0].getCurrentItem());
        }
        if (wheels[1] != null) {
            chosen.set(Calendar.MONTH, wheels[1].getCurrentItem());
        }
        chosen.set(Calendar.DAY_OF_MONTH, Math.min(day, chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
        for (int i = 3; i < FIELDS.length; i++) {
            if (wheels[i] != null) {
                chosen.set(FIELDS[i], wheels[i].getCurrentItem());
            }
        }
        if (builder.start != null && chosen.before(builder.start)) {
            chosen = (Calendar) builder.start.clone();
        } else if (builder.end != null && chosen.after(builder.end)) {
            chosen = (Calendar) builder.end.clone();
        }
        builder.listener.onTimeSelect(chosen.getTime(), v);
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder extends PickerBuilder<Builder> {
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, false, false, false};
        private String[] labels = {"", "", "", "", "", ""};
        private Calendar date;
        private Calendar start;
        private Calendar end;

        public Builder(Context context, OnTimeSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** Labels always follow each item here. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder setContentSize(int size) {
            contentSize = size;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        /** The picker is a dialog with the platform's dimmed backdrop; the mask colour is not used. */
        public Builder setBackgroundId(int color) {
            return this;
        }

        /** The picker is a dialog, not added to a decor view. */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
