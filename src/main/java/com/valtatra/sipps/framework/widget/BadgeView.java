package com.valtatra.sipps.framework.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.util2.UiUtil;

/** A red round count shown at the top right corner of a target view. */
public class BadgeView extends TextView {

    private boolean hideOnNull = true;

    public BadgeView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setMinWidth(UiUtil.dpToPx(16));
        setMinHeight(UiUtil.dpToPx(16));
        int padding = UiUtil.dpToPx(4);
        setPadding(padding, 0, padding, 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setCornerRadius(UiUtil.dpToPx(8));
        setBackground(background);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.END | Gravity.TOP;
        setLayoutParams(lp);
        setBadgeCount(0);
    }

    /** With true, a count of 0 hides the badge. */
    public void setHideOnNull(boolean hideOnNull) {
        this.hideOnNull = hideOnNull;
        setText(getText());
        setVisibility(hideOnNull && getText().length() == 0 ? View.GONE : View.VISIBLE);
    }

    public void setBadgeCount(int count) {
        setText(count > 0 ? String.valueOf(count) : "");
        setVisibility(hideOnNull && count <= 0 ? View.GONE : View.VISIBLE);
    }

    /** Top and right margin of the badge inside the target's frame, in dp. */
    public void setBadgeMargin(int dp) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        lp.topMargin = UiUtil.dpToPx(dp);
        lp.rightMargin = UiUtil.dpToPx(dp);
        setLayoutParams(lp);
    }

    /**
     * Shows the badge over {@code target}: in the target's parent when that is a FrameLayout,
     * otherwise in a new FrameLayout put in the target's place around it.
     */
    public void setTargetView(View target) {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent instanceof FrameLayout) {
            parent.addView(this);
            return;
        }
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams targetParams = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout frame = new FrameLayout(getContext());
        frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frame.addView(this);
        parent.addView(frame, index, targetParams);
    }
}
