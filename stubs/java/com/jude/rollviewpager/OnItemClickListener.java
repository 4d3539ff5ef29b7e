// Stand-in for com.jude.rollviewpager.OnItemClickListener (RollViewPager): a tap on a page.
package com.jude.rollviewpager;

public interface OnItemClickListener {
    void onItemClick(int position);
}
