/* Stand-in for SmartRefreshLayout 1.x (not served by any registry): its minified refresh-and-load-more
 * listener, as the callers name it: a(layout) runs on load-more, b(layout) on refresh. */
package f6;

import app.refreshlayout.PullRefreshEvent;

public interface d_2 {
    void a(PullRefreshEvent layout);

    void b(PullRefreshEvent layout);
}
