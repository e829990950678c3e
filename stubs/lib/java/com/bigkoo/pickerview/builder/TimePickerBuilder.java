// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): only the builder members
// ClockActivity, CardRecordListActivity and LeaveApplicationActivity call. The picker is a plain
// android.app.AlertDialog: a title, an android.widget.DatePicker (year, month, day), a cancel button
// (BUTTON_NEGATIVE) and a submit button (BUTTON_POSITIVE) that calls onTimeSelect with the picked day
// at 00:00 and the DatePicker.
package com.bigkoo.pickerview.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener listener;
    private String titleText;
    private int titleSize;
    private int subCalSize;
    private Integer submitColor;
    private Integer cancelColor;
    private Calendar startDate;
    private Calendar endDate;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    /** Title text size in sp. */
    public TimePickerBuilder setTitleSize(int titleSize) {
        this.titleSize = titleSize;
        return this;
    }

    /** Text size of the submit and cancel buttons in sp. */
    public TimePickerBuilder setSubCalSize(int subCalSize) {
        this.subCalSize = subCalSize;
        return this;
    }

    /** Text colour (a colour value) of the submit button. */
    public TimePickerBuilder setSubmitColor(int submitColor) {
        this.submitColor = submitColor;
        return this;
    }

    /** Text colour (a colour value) of the cancel button. */
    public TimePickerBuilder setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    /** The first and last day that can be picked; null leaves that end open. */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerView build() {
        final DatePicker picker = new DatePicker(context);
        if (startDate != null) {
            picker.setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            picker.setMaxDate(endDate.getTimeInMillis());
        }
        TextView title = new TextView(context);
        title.setText(titleText);
        title.setGravity(Gravity.CENTER);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding);
        if (titleSize > 0) {
            title.setTextSize(titleSize);
        }
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setCustomTitle(title)
                .setView(picker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    Calendar day = Calendar.getInstance();
                    day.clear();
                    day.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                    listener.onTimeSelect(day.getTime(), picker);
                })
                .create();
        dialog.setOnShowListener(d -> {
            style(dialog.getButton(AlertDialog.BUTTON_POSITIVE), submitColor);
            style(dialog.getButton(AlertDialog.BUTTON_NEGATIVE), cancelColor);
        });
        return new TimePickerView(dialog);
    }

    private void style(Button button, Integer color) {
        if (subCalSize > 0) {
            button.setTextSize(subCalSize);
        }
        if (color != null) {
            button.setTextColor(color);
        }
    }
}
