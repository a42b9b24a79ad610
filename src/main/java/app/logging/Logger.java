package app.logging;

/**
 * @brief Logging (no-op stubs)
 */
public class Logger {

	/**
	 * Both methods ignore their argument; calling them has no effect.
	 */
	public static void logDebug(String tag) {
	}

	public static void logError(String error) {
	}
}
