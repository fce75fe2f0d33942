// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), which Maven Central does not serve: the
// footer handed to OnMultiPurposeListener's footer callbacks.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
