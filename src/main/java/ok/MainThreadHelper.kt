package ok

import android.os.Handler
import android.os.Looper

/**
 * A handler of the main thread, for posting results from worker threads.
 */
object MainThreadHelper {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun handler(): Handler = mainHandler
}
