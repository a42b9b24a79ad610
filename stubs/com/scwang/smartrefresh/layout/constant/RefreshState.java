/* Stand-in for SmartRefreshLayout 1.x (not served by any registry): RefreshState, what the layout is doing. */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, Refreshing, Loading
}
