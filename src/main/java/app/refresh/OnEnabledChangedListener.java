package app.refresh;

/**
 * @brief Enabled Changed Listener
 */
public interface OnEnabledChangedListener {
	/**
	 * Receives the header and footer enabled flags together in one call.
	 */
	void onEnabledChanged(boolean headerEnabled, boolean footerEnabled);
}
