/*
 * Keeps a lazily created singleton that owns a lazily created TuringMonitor and offers a Turing
 * check in two forms. checkTuring returns either a server call or, when mocked, a canned success
 * result. createTuringCheck returns an Observable that starts monitor setup and emits one result
 * for each subscription.
 */
package com.pelridor.selnerex.contrib.tlb

import reactive.ApiCall
import io.reactivex.SingleEmitter
import android.content.Context
import com.pelridor.xchat_core.bean.AccFBListItem
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.pelridor.xchat_core.tld.TuringMonitor
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.obdarel.sdk.pri_mini.j3_2
import com.obdarel.sdk.pri_mini.p2_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import io.reactivex.Observable as Stream
import io.reactivex.ObservableEmitter as StreamEmitter

class TuringService private constructor() {
    private val monitorLazy = lazy { createMonitor() }
    private val monitor by monitorLazy

    companion object {
        private val instanceLazy = lazy(LazyThreadSafetyMode.NONE) { createInstance() }
        fun getInstance(): TuringService = TuringService.instanceLazy.value

        private fun createInstance(): TuringService = TuringService()

        private fun getMonitorOf(receiver: TuringService): TuringMonitor {
            return receiver.monitor
        }

        private fun createMonitor(): TuringMonitor {
            return TuringMonitor()
        }

        private fun emitFakeItems(emitter: SingleEmitter<ServiceResult<Any>>) {
            // 0..20 is inclusive, so the result holds 21 fake items.
            val items = (0..20).map { AccFBListItem.fake() }
            emitter.onSuccess(ServiceResult.success<Any>(items))
        }

        /**
         * Runs on the subscribing thread. Monitor init is launched on IO, then this thread blocks
         * for two seconds and emits without waiting for init to finish.
         */
        private fun runTuringCheck(context: Context, emitter: StreamEmitter<p2_2>) {
            val checker = TuringService.getInstance()
            checker.initMonitor(context.applicationContext)
            Thread.sleep(2_000L)
            emitter.onNext(j3_2.b(true))
        }
    }

    fun initMonitor(context: Context) {
        // Each call launches a new coroutine, and the first one to touch the monitor creates it
        // through the lazy delegate.
        MainScope().launch(Dispatchers.IO) {
            TuringService.getMonitorOf(this@TuringService).init(context)
        }
    }

    fun warmUp() {}

    fun checkTuring(type: Int, returnMocked: Boolean = false): ApiCall<ServiceResult<Any>> {
        return if (returnMocked) ApiCall.create { emitFakeItems(it) }
        else RxNet.get().serverApi.accCheckTuring(type)
    }

    fun createTuringCheck(context: Context): Stream<p2_2> {
        return Stream.create { emitter -> runTuringCheck(context, emitter) }
    }
}
