/*
 * Builds the whole bar in code as a RelativeLayout of three parts: a left row holding the back
 * arrow then any extra views, a right row holding a box of views then a text, and a title between
 * them. The two rows get generated ids so the title's layout rules can point at them when it is
 * placed left. Callers add views after construction through setLeftView, setRightView and
 * addRightView. The index-based methods reach into the right box in the order views were added
 * there. The back arrow finishes the screen only when the bar's context is itself an Activity.
 */
package com.valtatra.sipps.framework.base.activity.title;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtatra.sipps.R;

import app.util2.UiUtil;

/**
 * The title bar of the screens: a back arrow (finishes the screen) with optional views on the
 * left, a title, and views plus an optional text on the right.
 */
public class DefaultTitle extends RelativeLayout {

    /** Title position: after the left views. */
    public static final int POSITION_LEFT = 0;
    /** Title position: centred in the bar. */
    public static final int POSITION_CENTER = 1;

    /**
     * Always has the back arrow as child 0; setLeftView relies on that when it clears the row.
     */
    private final LinearLayout leftLayout;
    private final ImageView leftArrow;
    private final LinearLayout rightLayout;
    /**
     * Holds only the caller's right views, so the indexes used by setRightViewVisible and
     * setBackButtonState never count rightText.
     */
    private final LinearLayout rightViews;
    private final TextView rightText;
    private final TextView titleText;

    public DefaultTitle(Context context) {
        this(context, null);
    }

    public DefaultTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both rows, the arrow and the title all share this 48 dp height, converted to px once
        // here.
        int barHeight = UiUtil.dpToPx(48);

        leftLayout = new LinearLayout(context);
        // An id is needed because placeTitle refers to this row with an END_OF rule (and to the
        // right row with START_OF).
        leftLayout.setId(View.generateViewId());
        leftLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams leftParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight);
        leftParams.addRule(ALIGN_PARENT_START);
        addView(leftLayout, leftParams);

        leftArrow = new ImageView(context);
        int padding = UiUtil.dpToPx(12);
        leftArrow.setPadding(padding, padding, padding, padding);
        leftArrow.setImageResource(R.mipmap.ic_title_back);
        leftArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A context that is not an Activity, such as a wrapping context, has no screen to
                // finish, so the tap then does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        // Added before any other child, so the arrow stays at index 0 of leftLayout.
        leftLayout.addView(leftArrow, new LinearLayout.LayoutParams(barHeight, barHeight));

        rightLayout = new LinearLayout(context);
        rightLayout.setId(View.generateViewId());
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams rightParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight);
        rightParams.addRule(ALIGN_PARENT_END);
        addView(rightLayout, rightParams);

        rightViews = new LinearLayout(context);
        rightViews.setGravity(Gravity.CENTER_VERTICAL);
        rightLayout.addView(rightViews, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight));

        rightText = new TextView(context);
        rightText.setTextColor(Color.WHITE);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightText.setGravity(Gravity.CENTER);
        rightText.setPadding(padding, 0, padding, 0);
        // Hidden until setRightText receives a non-empty text.
        rightText.setVisibility(GONE);
        rightLayout.addView(rightText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight));

        titleText = new TextView(context);
        titleText.setTextColor(Color.WHITE);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleText.setGravity(Gravity.CENTER);
        titleText.setSingleLine(true);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        addView(titleText);
        // The title starts centred; only setTitle(String, int) moves it later.
        placeTitle(POSITION_CENTER);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setTitle(int resId) {
        titleText.setText(resId);
    }

    /** The title, placed at {@link #POSITION_LEFT} or {@link #POSITION_CENTER}. */
    public void setTitle(String title, int pos) {
        titleText.setText(title);
        placeTitle(pos);
    }

    private void placeTitle(int pos) {
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UiUtil.dpToPx(48));
        // POSITION_LEFT bounds the title between the two rows. Any other value, not only
        // POSITION_CENTER, centres it across the whole bar whatever the rows' widths.
        if (pos == POSITION_LEFT) {
            params.addRule(END_OF, leftLayout.getId());
            params.addRule(START_OF, rightLayout.getId());
        } else {
            params.addRule(CENTER_HORIZONTAL);
        }
        titleText.setLayoutParams(params);
    }

    /** A text on the right; an empty text hides it. */
    public void setRightText(String text) {
        rightText.setText(text);
        rightText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setLeftArrowVisible(boolean visible) {
        leftArrow.setVisibility(visible ? VISIBLE : GONE);
    }

    public View getLeftArrow() {
        return leftArrow;
    }

    /** Replaces the views after the back arrow; null entries are skipped. */
    public void setLeftView(View... views) {
        // Removes everything after the arrow at index 0; with only the arrow present the count is
        // 0 and nothing is removed.
        leftLayout.removeViews(1, leftLayout.getChildCount() - 1);
        for (View view : views) {
            if (view != null) {
                leftLayout.addView(view);
            }
        }
    }

    /** Replaces the views on the right; null entries are skipped. */
    public void setRightView(View... views) {
        // Unlike setLeftView nothing is kept here. rightText lives outside rightViews, so it is
        // untouched.
        rightViews.removeAllViews();
        for (View view : views) {
            if (view != null) {
                rightViews.addView(view);
            }
        }
    }

    public void addRightView(View view, LinearLayout.LayoutParams params) {
        rightViews.addView(view, params);
    }

    /** Shows or hides the right view at {@code index} (in the order given to setRightView/addRightView). */
    public void setRightViewVisible(int index, boolean visible) {
        // getChildAt returns null for an index out of range, so a bad index is ignored.
        View view = rightViews.getChildAt(index);
        if (view != null) {
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /** Marks the right view at {@code index} as selected (its state drawables show it) or not. */
    public void setBackButtonState(int index, boolean state) {
        // Same index rule as setRightViewVisible: the index counts only views in rightViews.
        View view = rightViews.getChildAt(index);
        if (view != null) {
            view.setSelected(state);
        }
    }
}
