package app.refresh;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * @brief Refresh Start Listener
 */
public interface OnRefreshStartListener {
	/**
	 * Called to start a refresh, with the pull event that triggered it.
	 */
	void onRefresh(RefreshLayout event);
}
