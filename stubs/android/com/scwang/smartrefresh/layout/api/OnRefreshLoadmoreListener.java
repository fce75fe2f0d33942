// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), which Maven Central does not serve: one
// listener for both refresh and load-more (1.0 spelling).
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface OnRefreshLoadmoreListener extends OnRefreshListener, OnLoadmoreListener {
}
