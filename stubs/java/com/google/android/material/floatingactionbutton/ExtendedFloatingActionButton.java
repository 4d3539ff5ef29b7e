// Stand-in for com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
// (Material Components): a button with an icon and a label that can shrink to the icon and extend
// again, or be hidden and shown, telling an OnChangedCallback of each change.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ExtendedFloatingActionButton extends Button {

    /** Told when the button is shown, hidden, extended or shrunk. */
    public abstract static class OnChangedCallback {
        public void onShown(ExtendedFloatingActionButton extendedFab) {
        }

        public void onHidden(ExtendedFloatingActionButton extendedFab) {
        }

        public void onExtended(ExtendedFloatingActionButton extendedFab) {
        }

        public void onShrunk(ExtendedFloatingActionButton extendedFab) {
        }
    }

    private CharSequence label;
    private boolean extended = true;

    public ExtendedFloatingActionButton(Context context) {
        super(context);
    }

    public ExtendedFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExtended() {
        return extended;
    }

    public void shrink(OnChangedCallback callback) {
        if (extended) {
            label = getText();
            setText(null);
            extended = false;
        }
        if (callback != null) {
            callback.onShrunk(this);
        }
    }

    public void extend(OnChangedCallback callback) {
        if (!extended) {
            setText(label);
            extended = true;
        }
        if (callback != null) {
            callback.onExtended(this);
        }
    }

    public void hide(OnChangedCallback callback) {
        setVisibility(GONE);
        if (callback != null) {
            callback.onHidden(this);
        }
    }

    public void show(OnChangedCallback callback) {
        setVisibility(VISIBLE);
        if (callback != null) {
            callback.onShown(this);
        }
    }
}
