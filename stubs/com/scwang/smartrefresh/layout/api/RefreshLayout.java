/* Stand-in for SmartRefreshLayout 1.x (not served by any registry): its RefreshLayout interface; the layout passes
 * itself to the refresh / load-more listeners as this type. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
