// Stand-in for com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
// (Material Components): a button (the project only uses its OnChangedCallback type, in an
// unimplemented animation interface).
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.widget.Button;

public class ExtendedFloatingActionButton extends Button {

    /** Told when the button is shown, hidden, extended or shrunk. */
    public abstract static class OnChangedCallback {
    }

    public ExtendedFloatingActionButton(Context context) {
        super(context);
    }
}
