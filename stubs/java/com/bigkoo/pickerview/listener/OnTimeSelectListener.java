// Stand-in for com.bigkoo.pickerview.listener.OnTimeSelectListener (Android-PickerView): the time
// confirmed in a TimePickerView; v is the view passed to show(View), or null.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
