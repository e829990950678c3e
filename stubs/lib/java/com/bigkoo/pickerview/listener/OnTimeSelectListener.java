// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): the callback of the time
// picker, called when the submit button of the picker dialog is clicked.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
