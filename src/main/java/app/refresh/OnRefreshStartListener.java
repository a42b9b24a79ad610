package app.refresh;

import app.refreshlayout.PullRefreshEvent;

/**
 * @brief Refresh Start Listener
 */
public interface OnRefreshStartListener {
	/**
	 * Called to start a refresh, with the pull event that triggered it.
	 */
	void onRefresh(PullRefreshEvent event);
}
