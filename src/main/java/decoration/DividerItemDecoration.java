/*
 * Reserves size pixels after each item in getItemOffsets and paints that gap with the given color
 * in onDraw. Any orientation other than VERTICAL is treated as horizontal, with the line to the
 * right of each item. inset shortens both ends of the line but not the reserved gap.
 */
package decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：每一行之后留出 size 像素，并画成 color 颜色；inset 为分割线两端的缩进
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public int size;
    public int orientation;
    public int inset;
    /**
     * The color is set once in the constructor.
     */
    public Paint paint = new Paint();

    /** orientation is RecyclerView.VERTICAL (a line under each row) or HORIZONTAL (a line right of each column). */
    public DividerItemDecoration(int size, int color, int orientation) {
        this.size = size;
        this.orientation = orientation;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setInset(int inset) {
        this.inset = inset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == RecyclerView.VERTICAL) {
            // Only the bottom edge gets the gap, so no line is left above the first row.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == RecyclerView.VERTICAL) {
                // Trace for size 2, inset 16, parent width 360, no padding: the rect runs from x
                // 16 to 344, and from the child's bottom plus its margin down 2 px.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft() + inset, top, parent.getWidth() - parent.getPaddingRight() - inset, top + size, paint);
            } else {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop() + inset, left + size, parent.getHeight() - parent.getPaddingBottom() - inset, paint);
            }
        }
    }
}
