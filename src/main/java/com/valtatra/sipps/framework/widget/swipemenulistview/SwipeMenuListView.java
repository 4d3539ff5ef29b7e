/*
 * Wraps the caller's adapter in MenuAdapter, so each row is a SwipeMenuLayout with a menu from the
 * creator. Touch handling tracks one touched row from ACTION_DOWN. Once a move counts as a
 * sideways swipe, the list takes the gesture and slides that row under the finger. On release it
 * snaps the row open or closed and cancels the ListView's own handling. At most one row is
 * remembered as openRow, closed when another row is touched; button taps come back through
 * MenuAdapter.onItemClick to the listener.
 */
package com.valtatra.sipps.framework.widget.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

import swipemenu.SwipeMenu;
import swipemenu.SwipeMenuCreator;

/**
 * A ListView whose rows slide left under the finger to reveal the buttons the menu creator gives
 * them. Tapping a button tells the listener; unless it returns true the row closes again.
 */
public class SwipeMenuListView extends ListView {

    /** Told which row's menu button was tapped; return true to keep the menu open. */
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    /**
     * System touch slop in px; sideways movement must pass it before a swipe starts.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * The row's scroll offset at touch down, so dragging an already open row continues from where
     * it is.
     */
    private int downScroll;
    private boolean swiping;
    private SwipeMenuLayout touchedRow;
    /**
     * The row left open after the last swipe. It is closed when a touch lands on another row or
     * when a tap on its menu lets it close.
     */
    private SwipeMenuLayout openRow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Each adapter set is wrapped; null stays null so the list can be cleared.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Rows get touches first, so the down is recorded here as well; onTouchEvent may never
            // see it if a row consumes it.
            startTouch(ev);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && isSwipe(ev)) {
            // Intercepting hands the rest of the gesture to onTouchEvent and sends a cancel to the
            // row's children.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (isSwipe(ev)) {
                    // Example: a row open at 240 px dragged 100 px right gives 240 + (-100) = 140;
                    // slideTo keeps the result between 0 and the menu width.
                    touchedRow.slideTo(downScroll + (int) (downX - ev.getX()));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    // Snaps to the nearer end: with a 240 px menu, a scroll of 130 opens and 120
                    // closes.
                    if (touchedRow.getScrollX() > touchedRow.getMenuWidth() / 2) {
                        touchedRow.open();
                        openRow = touchedRow;
                    } else {
                        touchedRow.close();
                    }
                    // The ListView gets a cancel instead of the up, so the swipe does not also act
                    // as a row click or leave the row pressed.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void startTouch(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        swiping = false;
        // pointToPosition gives an adapter position; subtracting the first visible one gives the
        // child index.
        int position = pointToPosition((int) downX, (int) downY);
        View child = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
        // Views not made by MenuAdapter, such as headers, are not SwipeMenuLayouts and leave
        // touchedRow null, so they never swipe.
        touchedRow = child instanceof SwipeMenuLayout ? (SwipeMenuLayout) child : null;
        // Touching anywhere other than the open row closes that row first.
        if (openRow != null && openRow != touchedRow) {
            openRow.close();
            openRow = null;
        }
        downScroll = touchedRow == null ? 0 : touchedRow.getScrollX();
    }

    /** True once the finger moves sideways past the slop on a row that has a menu. */
    private boolean isSwipe(MotionEvent ev) {
        // Once swiping is set it stays set until the next down, so later moves skip these checks.
        // A row whose menu has no width cannot swipe.
        if (!swiping && touchedRow != null && touchedRow.getMenuWidth() > 0) {
            float dx = Math.abs(ev.getX() - downX);
            float dy = Math.abs(ev.getY() - downY);
            // The move must also be more sideways than vertical, so vertical list scrolling still
            // wins.
            swiping = dx > touchSlop && dx > dy;
            if (swiping) {
                // Stops parents such as a scrolling page from taking the gesture away mid-swipe.
                requestDisallowInterceptTouchEvent(true);
            }
        }
        return swiping;
    }

    /** Puts each row of the given adapter into a SwipeMenuLayout with its menu. */
    private class MenuAdapter implements WrapperListAdapter, SwipeMenuLayout.OnItemClick {

        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeMenuLayout layout;
            if (convertView instanceof SwipeMenuLayout) {
                layout = (SwipeMenuLayout) convertView;
                // A recycled row may still be scrolled open from its old position, so it is closed
                // before reuse.
                layout.close();
                // The old content view goes back to the wrapped adapter as its convertView; the
                // recycled row keeps the menu it was first built with.
                layout.setContentView(adapter.getView(position, layout.getContentView(), parent));
            } else {
                // Each new row gets its own menu, filled by the creator if one is set; without a
                // creator the row has no buttons and cannot swipe.
                SwipeMenu menu = new SwipeMenu(getContext());
                if (menuCreator != null) {
                    menuCreator.create(menu);
                }
                layout = new SwipeMenuLayout(getContext(), adapter.getView(position, null, parent), menu, this);
            }
            layout.position = position;
            return layout;
        }

        @Override
        public void onItemClick(SwipeMenuLayout layout, int index) {
            // No listener counts as false, so the row closes.
            boolean keepOpen = onMenuItemClickListener != null
                    && onMenuItemClickListener.onMenuItemClick(layout.position, layout.getMenu(), index);
            if (!keepOpen) {
                layout.close();
                if (openRow == layout) {
                    openRow = null;
                }
            }
        }

        /**
         * This and the methods below forward to the wrapped adapter, so counts, ids, enabled
         * state, view types and observers stay those of the caller's adapter.
         */
        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            // View types come from the wrapped adapter, so a recycled SwipeMenuLayout always holds
            // content of the same type.
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
