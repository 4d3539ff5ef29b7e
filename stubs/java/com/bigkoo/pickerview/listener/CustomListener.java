// Stand-in for com.bigkoo.pickerview.listener.CustomListener (Android-PickerView): receives the
// picker's custom layout (setLayoutRes) once it is inflated, to wire its own views.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
