/*
 * Holds the look of one swipe button; the setters take resource ids and turn them into drawables
 * at once through the context given when the item was built.
 */
package swipemenu;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** One button of a row's swipe menu: background, icon and width in px. */
public class SwipeMenuItem {

    private final Context context;
    private Drawable background;
    private Drawable icon;
    /**
     * Stays 0 until setWidth is called.
     */
    private int width;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setBackground(int resId) {
        background = context.getDrawable(resId);
    }

    public Drawable getBackground() {
        return background;
    }

    public void setIcon(int resId) {
        icon = context.getDrawable(resId);
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }
}
