// Stand-in for com.youth.banner.listener.OnBannerListener (youth Banner 2.x): a tap on a page.
package com.youth.banner.listener;

public interface OnBannerListener<T> {
    void OnBannerClick(T data, int position);
}
