// Stand-in for com.contrarywind.listener.OnItemSelectedListener (Android-PickerView WheelView):
// told when a wheel settles on an item.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
