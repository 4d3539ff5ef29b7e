/*
 * A view that sizes itself from one side of the parent's measure spec. It derives the other side
 * from a configured ratio or, when none is set, from the drawable's intrinsic shape. The ratio and
 * orientation come from styled XML attributes in the two attribute-aware constructors, and
 * onMeasure reads them on every pass.
 */
package com.quaralia.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.valtatra.sipps.R;

public class AutoRatioImageview extends ImageView {


    /**
     * Height divided by width; any negative value means unset, so onMeasure falls back to the
     * drawable's intrinsic proportions.
     */
    public float ratio = -1;
    /**
     * 0 keeps the spec's width and derives the height; any other value keeps the spec's height and
     * derives the width.
     */
    public int orientation = 0;


    public AutoRatioImageview(Context context) {
        super(context);
    }

    public AutoRatioImageview(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AutoRatioImageview);
        if (array != null) {
            ratio = array.getFloat(R.styleable.AutoRatioImageview_ratio, -1);
            orientation = array.getInt(R.styleable.AutoRatioImageview_orientation, 0);
            array.recycle();
        }
    }

    public AutoRatioImageview(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AutoRatioImageview, defStyle, 0);
        if (array != null) {
            ratio = array.getFloat(R.styleable.AutoRatioImageview_ratio, -1);
            orientation = array.getInt(R.styleable.AutoRatioImageview_orientation, 0);
            array.recycle();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Only the sizes are taken from the specs; the spec modes are never consulted.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // 未设置比例
        if (ratio < 0) {
            // Without a ratio or a drawable there is nothing to derive from, so the default
            // ImageView measurement is used.
            if (this.getDrawable() == null) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            } else {
                // Example: a 200x100 drawable with spec width 400 gives height 400*100/200 = 200;
                // integer division truncates any fraction.
                int dw = this.getDrawable().getIntrinsicWidth();
                int dh = this.getDrawable().getIntrinsicHeight();
                if (orientation == 0) {

                    setMeasuredDimension(width, width * dh / dw);

                } else {

                    setMeasuredDimension(height * dw / dh, height);
                }

            }
        } else {

            if (orientation == 0) {

                // Example: ratio 0.5 and width 600 give height 300; the cast drops any fraction.
                setMeasuredDimension(width, (int) (width * ratio));

            } else {

                setMeasuredDimension((int) (height / ratio), height);
            }

        }


    }


}
