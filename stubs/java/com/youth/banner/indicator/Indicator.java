// Stand-in for com.youth.banner.indicator.Indicator (youth Banner 2.x): the page indicator a Banner
// shows over its pages.
package com.youth.banner.indicator;

import android.view.View;

public interface Indicator {
    View getIndicatorView();

    void onPageChanged(int count, int currentPosition);

    void onPageSelected(int position);
}
