/*
 * Callback taking a refresh layout together with its old and new RefreshState values.
 */
package app.refresh;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * @brief On State Changed Listener
 */
public interface OnStateChangedListener {
	void onStateChanged(RefreshLayout event, RefreshState oldState, RefreshState newState);
}
