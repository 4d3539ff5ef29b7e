// Stand-in for com.jude.rollviewpager.HintView (RollViewPager): the page indicator of a
// RollPagerView.
package com.jude.rollviewpager;

public interface HintView {
    /** length pages, drawn at the given Gravity. */
    void initView(int length, int gravity);

    void setCurrent(int current);
}
