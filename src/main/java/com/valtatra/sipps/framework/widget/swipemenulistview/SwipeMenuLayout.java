/*
 * Puts the content view at index 0 and a horizontal row of menu buttons just past its right edge,
 * outside the visible width. Opening scrolls the whole layout left by up to the menu's measured
 * width, so the buttons slide into view. The buttons are built once from the menu items, and each
 * reports its own index to the OnItemClick given at construction. The list sets position before
 * handing the row out.
 */
package com.valtatra.sipps.framework.widget.swipemenulistview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import swipemenu.SwipeMenu;
import swipemenu.SwipeMenuItem;

/** A row of a SwipeMenuListView: the adapter's view, with the menu's buttons laid to its right. */
public class SwipeMenuLayout extends ViewGroup {

    /** Told which menu button was tapped. */
    interface OnItemClick {
        void onItemClick(SwipeMenuLayout layout, int index);
    }

    private View contentView;
    private final LinearLayout menuView;
    private final SwipeMenu menu;
    /**
     * Adapter position this row currently shows; the list adapter sets it on each getView and
     * passes it on to the menu listener.
     */
    int position;

    SwipeMenuLayout(Context context, View contentView, SwipeMenu menu, final OnItemClick onItemClick) {
        super(context);
        this.menu = menu;
        menuView = new LinearLayout(context);
        menuView.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            SwipeMenuItem item = menu.getMenuItems().get(i);
            ImageView button = new ImageView(context);
            button.setScaleType(ImageView.ScaleType.CENTER);
            button.setImageDrawable(item.getIcon());
            button.setBackground(item.getBackground());
            // A final copy of i for the click listener, so each button reports its own index.
            final int index = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onItemClick(SwipeMenuLayout.this, index);
                }
            });
            // Width comes from the menu item; the height fills the row, which onMeasure makes
            // equal to the content's height.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(item.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.CENTER_VERTICAL;
            menuView.addView(button, lp);
        }
        setContentView(contentView);
        addView(menuView);
    }

    View getContentView() {
        return contentView;
    }

    SwipeMenu getMenu() {
        return menu;
    }

    void setContentView(View view) {
        // Re-adding a view that already has this parent would throw, so an unchanged view is left
        // alone.
        if (contentView == view) {
            return;
        }
        if (contentView != null) {
            removeView(contentView);
        }
        contentView = view;
        // Index 0 keeps the content before menuView in the child order.
        addView(view, 0);
    }

    int getMenuWidth() {
        // Returns 0 until the first measure pass, so a row not yet measured cannot slide open.
        return menuView.getMeasuredWidth();
    }

    boolean isOpen() {
        return getScrollX() > 0;
    }

    /** Moves the row left by {@code x} px, within 0 and the menu's width. */
    void slideTo(int x) {
        // Example: with a 240 px menu, 300 gives 240 and -20 gives 0.
        scrollTo(Math.max(0, Math.min(x, getMenuWidth())), 0);
    }

    void open() {
        slideTo(getMenuWidth());
    }

    void close() {
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        // A fixed positive height in the content's params is kept; otherwise the content picks its
        // own height.
        int childHeightSpec = lp != null && lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        contentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), childHeightSpec);
        int height = contentView.getMeasuredHeight();
        // The menu may be as wide as its buttons want but must match the content's height.
        menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        contentView.layout(0, 0, width, contentView.getMeasuredHeight());
        // Placed past the right edge, so it shows only while scrollX is above 0.
        menuView.layout(width, 0, width + menuView.getMeasuredWidth(), menuView.getMeasuredHeight());
    }
}
