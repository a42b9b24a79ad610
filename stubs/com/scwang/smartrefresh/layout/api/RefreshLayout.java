/* Stand-in for SmartRefreshLayout 1.x (not served by any registry): its RefreshLayout interface, under the
 * name this tree gives it; the layout passes itself to the refresh / load-more listeners as this type. */
package app.refreshlayout;

public interface PullRefreshEvent {
}
