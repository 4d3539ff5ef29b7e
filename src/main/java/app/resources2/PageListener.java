/*
 * Callback contract that reports a scroll position with its offset, and sets the current position.
 */
package app.resources2;

public interface PageListener {

    void onPageScrolled(int position, int offset);

    void setCurrent(int position);
}
