/* Stand-in for SVGAPlayer's fork helper (not served by any registry): ta.Logger, the player's log. */
package ta;

import android.util.Log;

public class Logger {
    public static final Logger instance = new Logger();

    public void log(String tag, String message) {
        Log.d(tag, message);
    }
}
