package app.refresh;

import app.refreshlayout.PullRefreshEvent;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * @brief On State Changed Listener
 */
public interface OnStateChangedListener {
	/**
	 * Receives the previous and the new RefreshState for the given event.
	 */
	void onStateChanged(PullRefreshEvent event, RefreshState oldState, RefreshState newState);
}
