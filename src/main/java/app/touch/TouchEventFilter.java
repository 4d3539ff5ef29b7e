/*
 * Answers whether a view is a forward or backward target of the most recently stored MotionEvent;
 * when a delegate is set, both checks are handed to it and the stored event and inverted flag are
 * ignored.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;

import app.callback.TouchCallback;
import app.viewutil.TouchUtils;

public class TouchEventFilter implements TouchCallback {
    public MotionEvent event;
    public boolean inverted;
    public TouchCallback delegate;

    public void setDelegate(TouchCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean filterBackward(View view) {
        if (delegate != null) {
            return delegate.filterBackward(view);
        }
        // Without a delegate, setEvent should have been called first, since the stored event is
        // passed unchanged to the check.
        return TouchUtils.isBackwardTarget(view, event);
    }

    public void setEvent(MotionEvent event) {
        this.event = event;
    }

    @Override
    public boolean filterForward(View view) {
        if (delegate != null) {
            return delegate.filterForward(view);
        }
        // Inversion affects only the forward check, switching to the reverse-forward test and
        // negating it.
        if (inverted) return !TouchUtils.isReverseForwardTarget(view, event);
        return TouchUtils.isForwardTarget(view, event);
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }
}
