// Stand-in for androidx.cardview.widget.CardView (AndroidX CardView library): a FrameLayout with a
// rounded white card background and elevation, on the platform's drawing.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {

    /**
     * Ignores cardBackgroundColor, cardCornerRadius and cardElevation, which the library's
     * CardView applies from attrs.
     */
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable card = new GradientDrawable();
        card.setColor(Color.WHITE);
        card.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                context.getResources().getDisplayMetrics()));
        if (getBackground() == null) {
            setBackground(card);
        }
        if (getElevation() == 0) {
            setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                    context.getResources().getDisplayMetrics()));
        }
        setClipToOutline(true);
    }
}
