// Stand-in for com.bigkoo.pickerview.view.TimePickerView (Android-PickerView): wheels for year,
// month, day, hours, minutes and seconds (those switched on by the type), kept within the range
// dates; confirm reports the time to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final WheelView[] wheels = new WheelView[6];
    private final int[] mins = new int[6];
    private final Calendar current = Calendar.getInstance();
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        start = pickerOptions.startDate != null ? (Calendar) pickerOptions.startDate.clone() : calendar(1900, 0, 1);
        end = pickerOptions.endDate != null ? (Calendar) pickerOptions.endDate.clone() : calendar(2100, 11, 31);
        end.set(Calendar.HOUR_OF_DAY, 23);
        end.set(Calendar.MINUTE, 59);
        end.set(Calendar.SECOND, 59);
        initViews();
        String[] labels = {pickerOptions.labelYear, pickerOptions.labelMonth, pickerOptions.labelDay,
                pickerOptions.labelHours, pickerOptions.labelMinutes, pickerOptions.labelSeconds};
        for (int i = 0; i < 6; i++) {
            final int field = i;
            wheels[i] = addWheel();
            wheels[i].setLabel(labels[i]);
            wheels[i].setVisibility(i < pickerOptions.type.length && pickerOptions.type[i] ? android.view.View.VISIBLE : android.view.View.GONE);
            wheels[i].setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    onWheelChanged(field, index);
                }
            });
        }
        setDate(pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance());
    }

    private static Calendar calendar(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return c;
    }

    /** Puts the wheels on the date (moved into the range). */
    private void setDate(Calendar date) {
        current.setTimeInMillis(date.getTimeInMillis());
        clampCurrent();
        refreshWheels();
    }

    private void clampCurrent() {
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
        current.set(Calendar.MILLISECOND, 0);
    }

    /** Whether every field above this one equals the given bound's. */
    private boolean atBound(Calendar bound, int field) {
        for (int i = 0; i < field; i++) {
            if (current.get(FIELDS[i]) != bound.get(FIELDS[i])) {
                return false;
            }
        }
        return true;
    }

    private void refreshWheels() {
        for (int i = 0; i < 6; i++) {
            int min;
            int max;
            if (i == 0) {
                min = start.get(Calendar.YEAR);
                max = end.get(Calendar.YEAR);
            } else {
                min = current.getActualMinimum(FIELDS[i]);
                max = current.getActualMaximum(FIELDS[i]);
                if (atBound(start, i)) {
                    min = Math.max(min, start.get(FIELDS[i]));
                }
                if (atBound(end, i)) {
                    max = Math.min(max, end.get(FIELDS[i]));
                }
            }
            int value = Math.max(min, Math.min(max, current.get(FIELDS[i])));
            current.set(FIELDS[i], value);
            int shift = i == 1 ? 1 : 0; // months are shown 1..12
            mins[i] = min;
            wheels[i].setAdapter(new NumericWheelAdapter(min + shift, max + shift));
            wheels[i].setCurrentItem(value - min);
        }
    }

    private void onWheelChanged(int field, int index) {
        int value = mins[field] + index;
        if (field == 1 || field == 0) {
            // keep the day valid for the new month
            current.set(Calendar.DAY_OF_MONTH, 1);
        }
        current.set(FIELDS[field], value);
        if (field <= 1) {
            int day = wheels[2].getCurrentItem() + mins[2];
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        clampCurrent();
        refreshWheels();
        if (mPickerOptions.timeSelectChangeListener != null) {
            mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(getTime());
        }
    }

    private Date getTime() {
        return current.getTime();
    }

    @Override
    protected void onConfirm() {
        returnData();
    }

    /** Reports the wheels' time to the OnTimeSelectListener. */
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getTime(), clickView);
        }
    }
}
