@file:JvmName("RxUtilsKt")

package com.pelridor.xchat_framework.util

import io.reactivex.Scheduler
import io.reactivex.Single
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.IOException

val mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread()
private val emptyOnSuccess: (Any) -> Unit = { ignoreValue(it) }
private val defaultOnError: (Throwable) -> Unit = { reportUnhandledError(it) }
/**
 * Defaults are read at call time, so reassigning this only affects later calls.
 */
private var emptyOnTerminate: () -> Unit = { noop() }

val mainThread: Scheduler
    get() = mainThreadScheduler

/**
 * By default, values are dropped, errors go to RxJavaPlugins.onError wrapped in OnErrorNotImplementedException,
 * and terminate does nothing.
 */
fun <T : Any> Single<T>.subscribeAndObserve(
    onSuccess: (T) -> Unit = emptyOnSuccess,
    onError: (Throwable) -> Unit = defaultOnError,
    onTerminate: () -> Unit = emptyOnTerminate,
    observeOnIo: Boolean = true
): Disposable {
    // The main-thread scheduler is applied first; with observeOnIo, subscribeOn(io) is applied on top.
    val observable = this.observeOn(mainThreadScheduler)

    val scheduledObservable = when {
        observeOnIo -> observable.subscribeOn(Schedulers.io())
        else -> observable
    }

    // onTerminate is attached through doOnTerminate before the success and error callbacks.
    return scheduledObservable
        .doOnTerminate { runOnTerminate(onTerminate) }
        .subscribe(
            { callOnSuccess(onSuccess, it) },
            { callOnError(onError, it) }
        )
}

private fun runOnTerminate(onTerminate: () -> Unit) {
    onTerminate.invoke()
}

private fun <T> callOnSuccess(onSuccess: (T) -> Unit, value: T) {
    onSuccess.invoke(value)
}

private fun callOnError(onError: (Throwable) -> Unit, error: Throwable) {
    onError.invoke(error)
}

private fun reportUnhandledError(error: Throwable) {
    RxJavaPlugins.onError(OnErrorNotImplementedException(error))
}

private fun ignoreValue(value: Any) {}

private fun noop() {}

fun <T> Single<ServiceResult<T>>.mapServiceResult(
    emptyDataAllowed: Boolean = false
): Single<T> = this.map(::unwrapServiceResult)

/**
 * Success returns data unchanged; failure throws IOException with the server message or the fixed
 * fallback text.
 */
private fun <T> unwrapServiceResult(result: ServiceResult<T>): T {
    val data = result.data
    if (result.isSuccess) {
        return data
    }

    throw IOException(result.message ?: "\u670d\u52a1\u5668\u6570\u636e\u5f02\u5e38")
}

/**
 * [single]'s data, as [mapServiceResult] gives it; with [raisingServiceException] a failed
 * result ends in a [ServiceResultException] that keeps the server's code.
 */
@JvmName("mapServiceResultOf")
fun <T> mapServiceResult(
    single: Single<ServiceResult<T>>,
    raisingServiceException: Boolean = false
): Single<T> = if (!raisingServiceException) single.mapServiceResult() else single.map { result ->
    if (!result.isSuccess) throw ServiceResultException(result.code, result.errorMessage)
    result.data
}

/** A reply whose code is not a success code. */
class ServiceResultException(val code: Int, message: String) : IOException(message)
