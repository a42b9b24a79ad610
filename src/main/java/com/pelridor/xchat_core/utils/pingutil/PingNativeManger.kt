/*
 * Runs a one-off network diagnostic. Three hosts are pinged in parallel on the IO scheduler with a
 * 10-second timeout, each ping's results and final stats are gathered into text, and the three
 * reports are logged together on the main thread. isRunning drops further requests until the
 * combined report has been logged.
 */
package com.pelridor.xchat_core.utils.pingutil

import com.qualerix.library_utils.log.LogUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object PingNativeManger {

    private const val TAG = "socket_action_ping"

    private const val INTERFACE_ADDRESS = "index.example"

    private const val AMAZON_ADDRESS = "www.amazon.com"

    private const val SOCKET_ADDRESS = "index.example"

    private var isRunning = false

    private fun createSingleObservable(address: String): Observable<String> {
        return Observable.create<String> { emitter ->
            val builder = StringBuilder()
            Ping.onAddress(address).setTimeOutMillis(10000).doPing(object : Ping.PingListener {

                override fun onResult(result: PingResult?) {
                    LogUtil.d(TAG, "onResult : $result")
                    result?.build(builder)
                }

                override fun onFinished(stats: PingStats?) {
                    emitter.onNext(stats?.buildStr(builder) ?: "")
                    LogUtil.d(TAG, "onFinished : $stats")
                }

                // Errors become a normal report string rather than an Rx error, so a failing host
                // still lets zip emit.
                override fun onError(e: Exception?) {
                    e?.printStackTrace()
                    LogUtil.d(TAG, "onError :" + e?.message)
                    builder.append("exception = ${e?.message}")
                    emitter.onNext(builder.toString())
                }
            })
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    @JvmStatic
    fun requestPingFrame() {
        if (isRunning) {
            LogUtil.d(TAG, "----- socket heart beat timeout ping is running -----")
            return
        }
        isRunning = true
        LogUtil.i(TAG, "<<----- socket heart beat timeout start ----->>")
        // zip fires only after each of the three pings has emitted and pairs them in argument
        // order, so the google label holds the AMAZON_ADDRESS report.
        Observable.zip(
                createSingleObservable(AMAZON_ADDRESS),
                createSingleObservable(INTERFACE_ADDRESS),
                createSingleObservable(SOCKET_ADDRESS)
        ) { google: String, java: String, socket: String ->
            LogUtil.i(TAG, "$google\n$java\n$socket\n<<----------------------------------")
        }.subscribe({
            // Clearing isRunning here lets the next request start a new diagnostic.
            isRunning = false
            LogUtil.d(TAG, "requestPingFrame onNext")
        }, {
            isRunning = false
            LogUtil.d(TAG, "requestPingFrame onError")
        }) {
            isRunning = false
            LogUtil.d(TAG, "requestPingFrame onComplete")
        }
    }
}
