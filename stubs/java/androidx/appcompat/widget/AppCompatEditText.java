// Stand-in for androidx.appcompat.widget.AppCompatEditText (AndroidX AppCompat library): on API 35
// the platform EditText does everything the project uses.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class AppCompatEditText extends EditText {

    public AppCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
    }
}
