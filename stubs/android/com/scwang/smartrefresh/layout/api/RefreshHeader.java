// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), which Maven Central does not serve: the
// header handed to OnMultiPurposeListener's header callbacks.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
