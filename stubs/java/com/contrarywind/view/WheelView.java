// Stand-in for com.contrarywind.view.WheelView (PickerView library, not served): only the fling
// entry the project calls. scrollBy(velocityY) scrolls the wheel by inertia, the speed decaying
// each frame until it stops.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelView extends View {

    private float totalScrollY;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void scrollBy(final float velocityY) {
        post(new Runnable() {
            private float velocity = velocityY;

            @Override
            public void run() {
                if (Math.abs(velocity) < 20f) {
                    return;
                }
                totalScrollY -= velocity / 100f;
                velocity *= 0.9f;
                invalidate();
                postDelayed(this, 10);
            }
        });
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }
}
