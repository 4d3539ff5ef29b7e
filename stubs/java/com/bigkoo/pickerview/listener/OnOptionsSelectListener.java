// Stand-in for com.bigkoo.pickerview.listener.OnOptionsSelectListener (Android-PickerView): the
// options confirmed in an OptionsPickerView; v is the view passed to show(View), or null.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
