/*
 * Adds an `InitPresenter` extension that, when init info exists and is not yet marked as
 * associated, runs the Turing check, calls `initMonitor` once the check emits, and reports `t.a()`
 * to `UserService` only for a non-null result whose error code is 0. A failure in the chain is
 * only logged, so init continues either way.
 */
@file:JvmName("InitPresenterExt")

package com.pelridor.selnerex.ui.splash

import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.contrib.tlb.TuringService
import com.pelridor.xchat_core.data.service.UserService
import com.pelridor.xchat_core.initial.InitInfo
import com.pelridor.xchat_framework.util.config.BasicConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

fun InitPresenter.reportTuringAssociation(initInfo: InitInfo?) {
    if (initInfo != null && !initInfo.isAssociatedTuring) { // 没有记录才关联
        TuringService.getInstance().createTuringCheck(BasicConfig.appContext)
            .map { t ->
                LogUtil.i("InitPresenter", "isAssociatedTuring: ${initInfo.isAssociatedTuring}")
                // `initMonitor` runs inside `map`, so it runs once per emitted check result,
                // before the subscriber sees it, and the result passes through unchanged.
                TuringService.getInstance().initMonitor(BasicConfig.appContext)
                t
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({ t ->
                if (t != null && t.getErrorCode() == 0L) { // t 为空或报错（errorCode != 0）时不回传绑定消息，errorCode == 0 时回传 token
                    UserService.shared.turingReport(t.a())
                }
                // This log runs on both the reported and the skipped path.
                LogUtil.i(
                    "InitPresenter",
                    "${Thread.currentThread().name} errorCode: ${t?.getErrorCode()}, deviceToken: ${t?.a()}"
                )
            }, Consumer<Throwable> { throwable: Throwable? ->
                LogUtil.e("InitPresenter", throwable)
            })
    }
}
