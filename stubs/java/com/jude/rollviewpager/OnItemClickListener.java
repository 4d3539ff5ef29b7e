// Stand-in for com.jude.rollviewpager.OnItemClickListener (RollViewPager library, not served).
package com.jude.rollviewpager;

public interface OnItemClickListener {
    void onItemClick(int position);
}
