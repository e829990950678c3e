// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): the time picker that
// TimePickerBuilder.build() makes, a plain android.app.AlertDialog holding a DatePicker.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;

public class TimePickerView {

    private final AlertDialog dialog;

    public TimePickerView(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }
}
