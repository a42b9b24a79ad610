/*
 * Runs a repeating tick on a Handler's thread at a fixed interval, and corrects each reschedule
 * for lateness. start fires the first tick at once, and startDelay fires it after one interval.
 * start, startDelay and stop all post to the handler, so they take effect in call order on that
 * thread.
 */
package sg.bigo.opensdk.libreport.biz

import android.os.Handler
import android.os.SystemClock

class Timer(val interval: Long, val timerRunner: ITimerRunner?, val handler: Handler) {
    private val ticker: Runnable
    var lastTomeStamp = SystemClock.elapsedRealtime()

    init {

        ticker = object : Runnable {
            override fun run() {
                val now = SystemClock.elapsedRealtime()

                // Any lateness beyond the interval is taken off the next wait. For example, with
                // interval 1000, last 0 and now 1030, delay is 30, the stamp becomes 1000 and the
                // tick reposts in 970. A delay over 1000 gives a negative wait, so the next tick
                // runs as soon as possible.
                val delay = Math.max(0L, now - lastTomeStamp - interval)
                timerRunner?.onTick()
                lastTomeStamp = now - delay
                handler.postDelayed(this, interval - delay)
            }

        }

    }


    fun start() {
        handler.post(object : Runnable {
            override fun run() {
                lastTomeStamp = SystemClock.elapsedRealtime()
                handler.post(ticker)
            }

        })
    }

    fun startDelay() {
        handler.post(object : Runnable {
            override fun run() {
                lastTomeStamp = SystemClock.elapsedRealtime()
                handler.postDelayed(ticker, interval)
            }

        })
    }

    fun stop() {
        handler.post(object : Runnable {
            override fun run() {
                handler.removeCallbacks(ticker)
            }
        })

    }
}
