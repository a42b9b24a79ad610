/* Stand-in for TimePickerDialog (com.jzxiang.pickerview, not served by any registry): TimePickerDialog, a dialog with wheels for year,
 * month (and, with Type.ALL, day, hour and minute) between a minimum and a maximum time; "sure" hands the
 * picked time to the TimePickerListener. Its Builder sets the callback (setCallBack), title, cancel and sure
 * texts (setTitleStringId, setCancelStringId, setSureStringId), year/month/day/hour/minute units (setYearText,
 * setMonthText, setDayText, setHourText, setMinuteText), setCyclic, the min, max and current time
 * (setMinMillseconds, setMaxMillseconds, setCurrentMillseconds), setThemeColor, setType, the normal and selected
 * text colours (setWheelItemTextNormalColor, setWheelItemTextSelectorColor), setWheelItemTextSize, and build(). */
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;

import java.util.Calendar;

import app.picker.TimePickerListener;

/**
 * Builds its wheels from the platform NumberPicker where the library uses wheel views of its own;
 * the normal item colour and the item text size are applied to no wheel here, and the size (plus
 * 2) reaches only the bar texts.
 */
public class TimePickerDialog extends DialogFragment {

    public static class Builder {
        TimePickerListener callback;
        String title = "", cancel = "Cancel", sure = "OK";
        String[] units = {"", "", "", "", ""};
        boolean cyclic = true;
        long minMillis, maxMillis, currentMillis = System.currentTimeMillis();
        int themeColor = 0xFFE60012, normalColor = 0xFF999999, selectedColor = 0xFF404040, textSize = 12;
        Type type = Type.ALL;

        public Builder setCallBack(TimePickerListener callback) { this.callback = callback; return this; }
        public Builder setTitleStringId(String title) { this.title = title; return this; }
        public Builder setCancelStringId(String cancel) { this.cancel = cancel; return this; }
        public Builder setSureStringId(String sure) { this.sure = sure; return this; }
        public Builder setYearText(String unit) { units[0] = unit; return this; }
        public Builder setMonthText(String unit) { units[1] = unit; return this; }
        public Builder setDayText(String unit) { units[2] = unit; return this; }
        public Builder setHourText(String unit) { units[3] = unit; return this; }
        public Builder setMinuteText(String unit) { units[4] = unit; return this; }
        public Builder setCyclic(boolean cyclic) { this.cyclic = cyclic; return this; }
        public Builder setMinMillseconds(long millis) { minMillis = millis; return this; }
        public Builder setMaxMillseconds(long millis) { maxMillis = millis; return this; }
        public Builder setCurrentMillseconds(long millis) { currentMillis = millis; return this; }
        public Builder setThemeColor(int color) { themeColor = color; return this; }
        public Builder setType(Type type) { this.type = type; return this; }
        public Builder setWheelItemTextNormalColor(int color) { normalColor = color; return this; }
        public Builder setWheelItemTextSelectorColor(int color) { selectedColor = color; return this; }
        public Builder setWheelItemTextSize(int size) { textSize = size; return this; }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.config = this;
            return dialog;
        }
    }

    private Builder config = new Builder();
    private final NumberPicker[] wheels = new NumberPicker[5];

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(config.currentMillis);
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(config.minMillis > 0 ? config.minMillis : 0);
        Calendar max = Calendar.getInstance();
        max.setTimeInMillis(config.maxMillis > 0 ? config.maxMillis : System.currentTimeMillis());
        if (config.maxMillis <= 0) max.add(Calendar.YEAR, 10);
        if (config.minMillis <= 0) min.set(Calendar.YEAR, now.get(Calendar.YEAR) - 10);

        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(requireContext());
        bar.setBackgroundColor(config.themeColor);
        TextView cancel = text(config.cancel);
        TextView title = text(config.title);
        TextView sure = text(config.sure);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(sure);
        root.addView(bar);

        LinearLayout row = new LinearLayout(requireContext());
        row.setGravity(Gravity.CENTER);
        int count = config.type == Type.YEAR_MONTH ? 2 : 5;
        // Only the year wheel follows the minimum and maximum; month stays 1 to 12 and day 1 to 31
        // for any month, whereas the library narrows these wheels at the bounds and to the month's
        // length.
        int[][] ranges = {
                {min.get(Calendar.YEAR), max.get(Calendar.YEAR), now.get(Calendar.YEAR)},
                {1, 12, now.get(Calendar.MONTH) + 1},
                {1, 31, now.get(Calendar.DAY_OF_MONTH)},
                {0, 23, now.get(Calendar.HOUR_OF_DAY)},
                {0, 59, now.get(Calendar.MINUTE)}};
        for (int i = 0; i < count; i++) {
            NumberPicker wheel = new NumberPicker(requireContext());
            wheel.setMinValue(ranges[i][0]);
            wheel.setMaxValue(Math.max(ranges[i][0], ranges[i][1]));
            wheel.setValue(Math.max(ranges[i][0], Math.min(ranges[i][2], ranges[i][1])));
            wheel.setWrapSelectorWheel(config.cyclic);
            wheels[i] = wheel;
            // The wheels share the row's width, each unit beside its wheel as wide as its word.
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            if (!config.units[i].isEmpty()) {
                TextView unit = text(config.units[i]);
                unit.setPadding(0, 0, 0, 0);
                row.addView(unit);
            }
        }
        root.addView(row);

        cancel.setOnClickListener(v -> dismiss());
        sure.setOnClickListener(v -> {
            // Out-of-range picks are instead clamped on sure: 31 February, say, becomes the last
            // day of February in pickedMillis, and a time outside a set minimum or maximum becomes
            // that bound.
            long picked = pickedMillis(count);
            if (config.minMillis > 0) picked = Math.max(picked, config.minMillis);
            if (config.maxMillis > 0) picked = Math.min(picked, config.maxMillis);
            if (config.callback != null) config.callback.onTimeSelected(this, picked);
            dismiss();
        });
        dialog.setContentView(root);
        return dialog;
    }

    private long pickedMillis(int count) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Calendar.YEAR, wheels[0].getValue());
        c.set(Calendar.MONTH, wheels[1].getValue() - 1);
        int day = count > 2 ? wheels[2].getValue() : 1;
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (count > 3) {
            c.set(Calendar.HOUR_OF_DAY, wheels[3].getValue());
            c.set(Calendar.MINUTE, wheels[4].getValue());
        }
        return c.getTimeInMillis();
    }

    private TextView text(String value) {
        TextView view = new TextView(requireContext());
        view.setText(value);
        view.setTextSize(config.textSize + 2);
        view.setTextColor(config.selectedColor);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
