/*
 * Holds appearance settings for a circle indicator as plain public fields: sizes, animator and
 * drawable resource ids, orientation and gravity. The nested Builder creates one instance up
 * front, and its chained setters write straight into it. No setter checks its argument, so any
 * int, including negative or unrelated resource ids, is stored as given.
 */
package app.indicator;

import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.AnimatorRes;
import androidx.annotation.DrawableRes;

import com.valtatra.sipps.R;

public class CircleIndicator2 {

    /**
     * Width, height and margin all start at -1 and keep that value unless the matching builder
     * setter is called.
     */
    public int indicatorWidth = -1;
    public int indicatorHeight = -1;
    public int indicatorMargin = -1;

    @AnimatorRes
    public int animatorResId = R.animator.default_indicator_animator;

    @AnimatorRes
    public int animatorReverseResId = 0;

    @DrawableRes
    public int indicatorResId = R.drawable.default_indicator;

    @DrawableRes
    public int backgroundResId;

    public int orientation = LinearLayout.HORIZONTAL;

    public int gravity = Gravity.CENTER;

    public static class Builder{
        /**
         * The single instance every setter writes into.
         */
        public final CircleIndicator2 indicator;

        public Builder(){
            indicator=new CircleIndicator2();
        }

        public Builder setAnimatorResId(@AnimatorRes int animatorResId) {
            indicator.animatorResId = animatorResId;
            return this;
        }

        public Builder setAnimatorReverseResId(@AnimatorRes int animatorReverseResId) {
            indicator.animatorReverseResId = animatorReverseResId;
            return this;
        }

        public Builder setIndicatorResId(@DrawableRes int indicatorResId) {
            indicator.indicatorResId = indicatorResId;
            return this;
        }

        public Builder setBackgroundResId(@DrawableRes int backgroundResId) {
            indicator.backgroundResId = backgroundResId;
            return this;
        }

        public Builder setGravity(int gravity) {
            indicator.gravity = gravity;
            return this;
        }

        public Builder setIndicatorHeight(int indicatorHeight) {
            indicator.indicatorHeight = indicatorHeight;
            return this;
        }

        public Builder setIndicatorMargin(int indicatorMargin) {
            indicator.indicatorMargin = indicatorMargin;
            return this;
        }

        public Builder setOrientation(int orientation) {
            indicator.orientation = orientation;
            return this;
        }

        public Builder setIndicatorWidth(int indicatorWidth) {
            indicator.indicatorWidth = indicatorWidth;
            return this;
        }

        /**
         * Returns the same object each time, so setter calls made after build still change an
         * indicator that was already handed out.
         */
        public CircleIndicator2 build(){
            return indicator;
        }
    }
}
