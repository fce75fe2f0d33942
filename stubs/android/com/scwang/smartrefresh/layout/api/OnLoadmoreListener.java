// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), which Maven Central does not serve: the
// 1.0 spelling of the load-more listener.
package com.scwang.smartrefresh.layout.api;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
