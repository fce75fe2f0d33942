// Stand-in for banner (com.youth.banner), which Maven Central does not serve: told which page was clicked.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
