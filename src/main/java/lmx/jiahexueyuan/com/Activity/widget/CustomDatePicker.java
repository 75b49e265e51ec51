/*
 * Builds a bottom dialog with year, month, day, hour and minute wheels, bounded by a start and an
 * end time given as "yyyy-MM-dd HH:mm". show() places the wheels on a clamped initial time. Every
 * change to year, month, day or hour calls updateRanges(), which narrows the wheels to its right
 * so no reachable combination falls outside the bounds. Confirming formats the wheel values back
 * into the same pattern for the ResultHandler.
 */
package lmx.jiahexueyuan.com.Activity.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A bottom dialog choosing a date (and, with showSpecificTime(true), an hour and minute) between
 * a start and an end time; "确定" hands the choice to the ResultHandler as "yyyy-MM-dd HH:mm".
 */
public class CustomDatePicker {
    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final ResultHandler handler;
    private final Calendar startTime = Calendar.getInstance();
    private final Calendar endTime = Calendar.getInstance();
    private final Dialog dialog;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    /**
     * Holds the hour wheel, its "时" label, the minute wheel and its "分" label: the four views that
     * showSpecificTime() toggles.
     */
    private final View[] timeViews = new View[4];
    /**
     * Starts true but reaches the wheels only when applyLoop() runs, from setIsLoop() or
     * updateRanges().
     */
    private boolean loop = true;

    public interface ResultHandler {
        void handle(String time);
    }

    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        handler = resultHandler;
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT, Locale.CHINA);
        try {
            startTime.setTime(sdf.parse(startDate));
            endTime.setTime(sdf.parse(endDate));
        } catch (ParseException e) {
            // A bound that does not match the pattern makes construction fail.
            throw new IllegalArgumentException("dates must be " + FORMAT, e);
        }

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = barButton(context, "取消");
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setText("选择日期");
        TextView ok = barButton(context, "确定");
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(ok);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        yearPicker = wheel(context, wheels, "年");
        monthPicker = wheel(context, wheels, "月");
        dayPicker = wheel(context, wheels, "日");
        hourPicker = wheel(context, wheels, "时");
        timeViews[0] = hourPicker;
        // wheel() adds its label right after the picker, so at this moment the last child is the
        // hour label; read after the next wheel() call, it would be the wrong view.
        timeViews[1] = wheels.getChildAt(wheels.getChildCount() - 1);
        minutePicker = wheel(context, wheels, "分");
        timeViews[2] = minutePicker;
        timeViews[3] = wheels.getChildAt(wheels.getChildCount() - 1);
        root.addView(wheels);

        // The maximum is set before the minimum so the minimum never exceeds the maximum between
        // the two calls, e.g. going from the initial 0..0 to 2020..2025.
        yearPicker.setMaxValue(endTime.get(Calendar.YEAR));
        yearPicker.setMinValue(startTime.get(Calendar.YEAR));
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges();
            }
        };
        yearPicker.setOnValueChangedListener(onChange);
        monthPicker.setOnValueChangedListener(onChange);
        dayPicker.setOnValueChangedListener(onChange);
        // The minute wheel has no listener because no other wheel depends on it.
        hourPicker.setOnValueChangedListener(onChange);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar selected = Calendar.getInstance();
                selected.clear();
                // clear() zeroes seconds and milliseconds, and the month is lowered by one because
                // Calendar counts months from 0. Hidden hour and minute wheels still supply their
                // values, e.g. 2021-06-10 with hour 18 and minute 0 gives "2021-06-10 18:00".
                selected.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue(),
                        hourPicker.getValue(), minutePicker.getValue());
                handler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(selected.getTime()));
                dialog.dismiss();
            }
        });
    }

    private static TextView barButton(Context context, String text) {
        TextView button = new TextView(context);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        button.setTextColor(Color.rgb(0x2E, 0x7D, 0x32));
        button.setText(text);
        return button;
    }

    private static NumberPicker wheel(Context context, LinearLayout parent, String unit) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                // Pads single digits, so 5 shows as "05".
                return value < 10 ? "0" + value : String.valueOf(value);
            }
        });
        parent.addView(picker);
        TextView label = new TextView(context);
        label.setText(unit);
        parent.addView(label);
        return picker;
    }

    /** Shows or hides the hour and minute wheels. */
    public void showSpecificTime(boolean show) {
        for (View v : timeViews) {
            v.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** Whether the wheels wrap around from their last value to their first. */
    public void setIsLoop(boolean isLoop) {
        loop = isLoop;
        applyLoop();
    }

    /** Opens the dialog on the given time ("yyyy-MM-dd" or "yyyy-MM-dd HH:mm"), kept in range. */
    public void show(String time) {
        Calendar selected = Calendar.getInstance();
        // Tries the full pattern first, then the date alone (midnight). A null or unparseable time
        // falls back to the end time, and the result is clamped into start..end. With bounds
        // 2020-03-15 08:30 to 2021-06-10 18:00, "2019-01-01" opens on 2020-03-15 08:30.
        Date date = parse(time, FORMAT);
        if (date == null) {
            date = parse(time, "yyyy-MM-dd");
        }
        selected.setTime(date != null ? date : endTime.getTime());
        if (selected.before(startTime)) {
            selected.setTime(startTime.getTime());
        } else if (selected.after(endTime)) {
            selected.setTime(endTime.getTime());
        }
        yearPicker.setValue(selected.get(Calendar.YEAR));
        // Month, day, hour and minute first get their full ranges so the selected values can be
        // set; updateRanges() then narrows them from the year down.
        setRange(monthPicker, 1, 12, selected.get(Calendar.MONTH) + 1);
        setRange(dayPicker, 1, 31, selected.get(Calendar.DAY_OF_MONTH));
        setRange(hourPicker, 0, 23, selected.get(Calendar.HOUR_OF_DAY));
        setRange(minutePicker, 0, 59, selected.get(Calendar.MINUTE));
        updateRanges();
        dialog.show();
    }

    private static Date parse(String time, String format) {
        if (time == null) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        // Strict parsing rejects out-of-range fields such as "2021-02-30" instead of rolling them
        // over.
        sdf.setLenient(false);
        try {
            return sdf.parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Narrows month, day, hour and minute to what the start and end times allow. */
    private void updateRanges() {
        // atStart and atEnd stay true only while every wheel so far sits on the bound's own value,
        // so a wheel is cut to a bound only when all wheels left of it match that bound. With
        // bounds 2020-03-15 08:30 to 2021-06-10 18:00: year 2020 gives months 3..12, month 3 gives
        // days 15..31, day 15 gives hours 8..23, and hour 8 gives minutes 30..59. Year 2021 with
        // month 6 gives days 1..10, day 10 gives hours 0..18, and hour 18 gives minutes 0..0.
        int year = yearPicker.getValue();
        boolean atStart = year == startTime.get(Calendar.YEAR);
        boolean atEnd = year == endTime.get(Calendar.YEAR);
        setRange(monthPicker, atStart ? startTime.get(Calendar.MONTH) + 1 : 1,
                atEnd ? endTime.get(Calendar.MONTH) + 1 : 12, monthPicker.getValue());

        int month = monthPicker.getValue();
        atStart = atStart && month == startTime.get(Calendar.MONTH) + 1;
        atEnd = atEnd && month == endTime.get(Calendar.MONTH) + 1;
        Calendar first = Calendar.getInstance();
        first.clear();
        // Day 1 of the chosen month, used only to get the month's length: February 2021 gives 28
        // and February 2020 gives 29.
        first.set(year, month - 1, 1);
        setRange(dayPicker, atStart ? startTime.get(Calendar.DAY_OF_MONTH) : 1,
                atEnd ? endTime.get(Calendar.DAY_OF_MONTH) : first.getActualMaximum(Calendar.DAY_OF_MONTH),
                dayPicker.getValue());

        // Reads the day after setRange, so a value clamped into the new range is what decides the
        // next bound.
        atStart = atStart && dayPicker.getValue() == startTime.get(Calendar.DAY_OF_MONTH);
        atEnd = atEnd && dayPicker.getValue() == endTime.get(Calendar.DAY_OF_MONTH);
        setRange(hourPicker, atStart ? startTime.get(Calendar.HOUR_OF_DAY) : 0,
                atEnd ? endTime.get(Calendar.HOUR_OF_DAY) : 23, hourPicker.getValue());

        atStart = atStart && hourPicker.getValue() == startTime.get(Calendar.HOUR_OF_DAY);
        atEnd = atEnd && hourPicker.getValue() == endTime.get(Calendar.HOUR_OF_DAY);
        setRange(minutePicker, atStart ? startTime.get(Calendar.MINUTE) : 0,
                atEnd ? endTime.get(Calendar.MINUTE) : 59, minutePicker.getValue());
        // Wrapping is reapplied last so it holds for the ranges just set.
        applyLoop();
    }

    private static void setRange(NumberPicker picker, int min, int max, int value) {
        // When the new minimum lies above the current maximum, the maximum is raised first;
        // otherwise the minimum is set first. This keeps min from passing max between the calls:
        // 1..3 to 5..9 sets 9 then 5, and 5..9 to 1..3 sets 1 then 3.
        if (min > picker.getMaxValue()) {
            picker.setMaxValue(max);
            picker.setMinValue(min);
        } else {
            picker.setMinValue(min);
            picker.setMaxValue(max);
        }
        // Clamps the kept value into the new range; day 31 becomes 28 when the month changes to a
        // 28-day February.
        picker.setValue(Math.max(min, Math.min(max, value)));
    }

    private void applyLoop() {
        yearPicker.setWrapSelectorWheel(loop);
        monthPicker.setWrapSelectorWheel(loop);
        dayPicker.setWrapSelectorWheel(loop);
        hourPicker.setWrapSelectorWheel(loop);
        minutePicker.setWrapSelectorWheel(loop);
    }
}
