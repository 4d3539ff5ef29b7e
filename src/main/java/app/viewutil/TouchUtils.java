/*
 * Tells whether the deepest view under a touch point has reached its top or bottom scroll edge.
 * Both edge checks walk down the tree: a visible view that can still scroll that way ends the walk
 * with false; otherwise the topmost child under the point is tested with the event shifted into
 * its coordinates, and a view with no child there gives true.
 */
package app.viewutil;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 触摸点下的视图滚动边界判断
 */
public class TouchUtils {

    /**
     * 触摸点下的视图（逐层向下找）已不能向上滚动
     */
    public static boolean isBackwardTarget(View view, MotionEvent event) {
        // Direction -1 asks whether the view can scroll up; an invisible view is passed through as
        // if it could not.
        if (view.canScrollVertically(-1) && view.getVisibility() == View.VISIBLE) {
            return false;
        }
        View child = childUnder(view, event);
        if (child != null) {
            return isBackwardTarget(child, offsetEvent(view, child, event));
        }
        return true;
    }

    /**
     * 触摸点下的视图（逐层向下找）已不能向下滚动
     */
    public static boolean isForwardTarget(View view, MotionEvent event) {
        if (view.canScrollVertically(1) && view.getVisibility() == View.VISIBLE) {
            return false;
        }
        View child = childUnder(view, event);
        if (child != null) {
            return isForwardTarget(child, offsetEvent(view, child, event));
        }
        return true;
    }

    /**
     * 内容倒置时：触摸点下的视图还能向上滚动
     */
    public static boolean isReverseForwardTarget(View view, MotionEvent event) {
        return !isBackwardTarget(view, event);
    }

    private static View childUnder(View view, MotionEvent event) {
        if (!(view instanceof ViewGroup) || event == null) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        PointF point = new PointF(event.getX(), event.getY());
        // Children are scanned from last to first, so the one drawn on top wins where siblings
        // overlap.
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            // The point is moved into the child's frame: touch y 300, parent scrollY 200 and child
            // top 450 give 50, inside a child at least 51 pixels high.
            float x = point.x + group.getScrollX() - child.getLeft();
            float y = point.y + group.getScrollY() - child.getTop();
            if (child.getVisibility() == View.VISIBLE
                    && x >= 0 && y >= 0 && x < child.getWidth() && y < child.getHeight()) {
                return child;
            }
        }
        return null;
    }

    private static MotionEvent offsetEvent(View parent, View child, MotionEvent event) {
        // obtain makes a copy, so the shift leaves the caller's event unchanged.
        MotionEvent offset = MotionEvent.obtain(event);
        offset.offsetLocation(parent.getScrollX() - child.getLeft(), parent.getScrollY() - child.getTop());
        return offset;
    }
}
