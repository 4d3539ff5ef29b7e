// Stand-in for com.jude.rollviewpager.HintView (RollViewPager library, not served): the page
// indicator of a RollPagerView.
package com.jude.rollviewpager;

public interface HintView {

    /** Builds the indicator for length pages, placed by gravity. */
    void initView(int length, int gravity);

    /** Marks page current as the shown one. */
    void setCurrent(int current);
}
