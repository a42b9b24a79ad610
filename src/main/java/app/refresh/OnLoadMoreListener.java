package app.refresh;

import app.refreshlayout.PullRefreshEvent;

/**
 * @brief Load More Listener
 */
public interface OnLoadMoreListener {
	/**
	 * Called to load more content, with the pull event that triggered it.
	 */
	void onLoadMore(PullRefreshEvent event);
}
