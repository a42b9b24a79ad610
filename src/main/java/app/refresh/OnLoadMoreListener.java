package app.refresh;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * @brief Load More Listener
 */
public interface OnLoadMoreListener {
	/**
	 * Called to load more content, with the pull event that triggered it.
	 */
	void onLoadMore(RefreshLayout event);
}
