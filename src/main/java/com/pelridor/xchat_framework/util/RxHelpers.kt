/*
 * Kotlin extensions over RxJava Single and Observable that move work to the io pool, deliver
 * results on the Android main thread and subscribe with guarded callbacks. Most functions lead to
 * a few cores: observeOnMain and applySchedulers for threading, subscribeSafely for subscribing,
 * and mapServiceResult for unwrapping ServiceResult replies. The other functions are aliases that
 * keep the same parameter order. The threading helpers only return a new chain and start nothing.
 * The subscribe helpers start the work and hand back a Disposable for the caller to keep and
 * dispose.
 */
package com.pelridor.xchat_framework.util

import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.qualerix.library_utils.log.LogUtil
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/*
 * Subscribe helpers of the screens. Each one delivers on the main thread, and a callback that
 * throws is logged instead of crashing the stream. onFinish / onComplete runs once, after the
 * value or the error.
 */

private const val TAG = "RxHelpers"

/**
 * Every main-thread hop in this file goes through here, so swapping the delivery scheduler, as a
 * test might, takes one change.
 */
fun getMainThreadScheduler(): Scheduler = AndroidSchedulers.mainThread()

/**
 * Each callback runs inside its own guarded block, so one that throws does not stop the next one
 * from running. Only Exception is caught; an Error still propagates out of the callback.
 */
private inline fun guarded(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        LogUtil.e(TAG, "subscriber callback failed", e)
    }
}

/** A Single has one signal, so delayError changes nothing for it. */
fun <T> Single<T>.observeOnMain(delayError: Boolean = false): Single<T> = observeOn(getMainThreadScheduler())

/**
 * With delayError true, items queued before an error are delivered before it. With false, the
 * error may cut ahead of items still waiting for the main thread.
 */
fun <T> Observable<T>.observeOnMain(delayError: Boolean = false): Observable<T> =
    observeOn(getMainThreadScheduler(), delayError)

/**
 * Errors are not delayed behind queued items.
 */
fun <T> Single<T>.observeOnMainDefault(): Single<T> = observeOnMain(false)

fun <T> Observable<T>.observeOnMainDefault(): Observable<T> = observeOnMain(false)

/**
 * Runs the source on the io pool and delivers on the main thread. withLoader is the caller's wish
 * for a progress indicator, which the screen shows itself; it does not change the scheduling.
 */
fun <T> Single<T>.applySchedulers(withLoader: Boolean = false): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(getMainThreadScheduler())

/**
 * Same scheduling as the Single form; withLoader is ignored here too.
 */
fun <T> Observable<T>.applySchedulers(withLoader: Boolean = false): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(getMainThreadScheduler())

/** The same scheduling as a transformer, for compose(applySchedulers()). */
fun <T> applySchedulers(): IoToMainTransformer<T> = IoToMainTransformer()

/**
 * Implementing both transformer interfaces lets one instance be passed to compose on either an
 * Observable or a Single. Each apply uses the extension's default withLoader.
 */
class IoToMainTransformer<T> : ObservableTransformer<T, T>, SingleTransformer<T, T> {
    override fun apply(upstream: Observable<T>): ObservableSource<T> = upstream.applySchedulers()
    override fun apply(upstream: Single<T>): SingleSource<T> = upstream.applySchedulers()
}

/**
 * If onSuccess throws, the exception is logged and onFinish still runs, because each callback is
 * guarded separately.
 */
fun <T> Single<T>.subscribeSafely(
    onSuccess: (T) -> Unit = {},
    onError: (Throwable) -> Unit = {},
    onFinish: () -> Unit = {}
): Disposable = observeOn(getMainThreadScheduler()).subscribe(
    { value -> guarded { onSuccess(value) }; guarded(onFinish) },
    { error -> guarded { onError(error) }; guarded(onFinish) }
)

/**
 * onSuccess runs once per item, while onFinish runs once on completion or on error. An empty
 * Observable calls only onFinish, and one that never ends never calls it.
 */
fun <T> Observable<T>.subscribeSafely(
    onSuccess: (T) -> Unit = {},
    onError: (Throwable) -> Unit = {},
    onFinish: () -> Unit = {}
): Disposable = observeOn(getMainThreadScheduler()).subscribe(
    { value -> guarded { onSuccess(value) } },
    { error -> guarded { onError(error) }; guarded(onFinish) },
    { guarded(onFinish) }
)

/**
 * Alias of subscribeSafely with the same callbacks.
 */
fun <T> Single<T>.subscribeWithCallbacks(
    onSuccess: (T) -> Unit = {},
    onError: (Throwable) -> Unit = {},
    onFinish: () -> Unit = {}
): Disposable = subscribeSafely(onSuccess, onError, onFinish)

fun <T> Observable<T>.subscribeWithCallbacks(
    onSuccess: (T) -> Unit = {},
    onError: (Throwable) -> Unit = {},
    onFinish: () -> Unit = {}
): Disposable = subscribeSafely(onSuccess, onError, onFinish)

fun <T> Single<T>.subscribeWith(
    onSuccess: (T) -> Unit = {},
    onError: (Throwable) -> Unit = {},
    onFinish: () -> Unit = {}
): Disposable = subscribeSafely(onSuccess, onError, onFinish)

fun <T> Observable<T>.subscribeWith(
    onSuccess: (T) -> Unit = {},
    onError: (Throwable) -> Unit = {},
    onFinish: () -> Unit = {}
): Disposable = subscribeSafely(onSuccess, onError, onFinish)

/**
 * onComplete fills the onFinish slot, so it also runs after an error, not only after success.
 */
fun <T> Single<T>.subscribeWithHandlers(
    onSuccess: (T) -> Unit = {},
    onError: (Throwable) -> Unit = {},
    onComplete: () -> Unit = {}
): Disposable = subscribeSafely(onSuccess, onError, onComplete)

fun <T> Observable<T>.subscribeWithHandlers(
    onSuccess: (T) -> Unit = {},
    onError: (Throwable) -> Unit = {},
    onComplete: () -> Unit = {}
): Disposable = subscribeSafely(onSuccess, onError, onComplete)

/**
 * No finish callback; subscribeSafely's empty default is used.
 */
fun <T> Single<T>.subscribeResult(
    success: (T) -> Unit = {},
    error: (Throwable) -> Unit = {}
): Disposable = subscribeSafely(success, error)

fun <T> Observable<T>.subscribeResult(
    success: (T) -> Unit = {},
    error: (Throwable) -> Unit = {}
): Disposable = subscribeSafely(success, error)

/** subscribeResult with the request as the first argument. */
@JvmName("subscribeResultOf")
fun <T> subscribeResult(
    request: Single<T>,
    success: (T) -> Unit = {},
    error: (Throwable) -> Unit = {},
    complete: () -> Unit = {}
): Disposable = request.subscribeSafely(success, error, complete)

@JvmName("subscribeResultOf")
fun <T> subscribeResult(
    request: Observable<T>,
    success: (T) -> Unit = {},
    error: (Throwable) -> Unit = {}
): Disposable = request.subscribeSafely(success, error)

/* ---- ServiceResult unwrapping, under the names the services use ---- */

fun <T> Single<ServiceResult<T>>.unwrapResult(emptyDataAllowed: Boolean = false): Single<T> = mapServiceResult(emptyDataAllowed)

/**
 * Alias of mapServiceResult.
 */
fun <T> Single<ServiceResult<T>>.handleResult(emptyDataAllowed: Boolean = false): Single<T> = mapServiceResult(emptyDataAllowed)

fun <T> Single<ServiceResult<T>>.handleResponse(emptyDataAllowed: Boolean = false): Single<T> = mapServiceResult(emptyDataAllowed)

/**
 * Passes no flag, so mapServiceResult's own default for empty data applies.
 */
fun <T> Single<ServiceResult<T>>.toSafeSingle(): Single<T> = mapServiceResult()

/* ---- scheduling under other names ---- */

fun <T> Single<T>.withLoading(show: Boolean = false): Single<T> = applySchedulers(show)

fun <T> Single<T>.withProgress(show: Boolean = false): Single<T> = applySchedulers(show)

fun <T> Single<T>.requestWithLoading(show: Boolean = false): Single<T> = applySchedulers(show)

/**
 * shouldDelay is passed as delayError, which has no effect on a Single.
 */
fun <T> Single<T>.observeOnMainThread(shouldDelay: Boolean = false): Single<T> = observeOnMain(shouldDelay)

fun <T> Observable<T>.observeOnMainThread(shouldDelay: Boolean = false): Observable<T> = observeOnMain(shouldDelay)

/* ---- subscribing under other names ---- */

fun <T> Single<T>.subscribeWithError(
    onSuccess: (T) -> Unit = {},
    onError: (Throwable) -> Unit = {},
    onFinish: () -> Unit = {}
): Disposable = subscribeSafely(onSuccess, onError, onFinish)

fun <T> Single<T>.subscribeSafely4DefState(
    onSuccess: (T) -> Unit = {},
    onError: (Throwable) -> Unit = {},
    onFinish: () -> Unit = {}
): Disposable = subscribeSafely(onSuccess, onError, onFinish)

fun <T> Single<T>.safeSubscribe(
    onSuccess: (T) -> Unit = {},
    onError: (Throwable) -> Unit = {},
    onFinish: () -> Unit = {}
): Disposable = subscribeSafely(onSuccess, onError, onFinish)

fun <T> Single<T>.subscribeSafe(
    onSuccess: (T) -> Unit = {},
    onError: (Throwable) -> Unit = {},
    onFinish: () -> Unit = {}
): Disposable = subscribeSafely(onSuccess, onError, onFinish)

fun <T> Single<T>.subscribeMainAsyncEx(
    onSuccess: (T) -> Unit = {},
    onError: (Throwable) -> Unit = {},
    onFinish: () -> Unit = {}
): Disposable = subscribeSafely(onSuccess, onError, onFinish)

fun <T> Single<T>.subscribeOnMain(
    onNext: (T) -> Unit = {},
    onError: (Throwable) -> Unit = {},
    onFinish: () -> Unit = {}
): Disposable = subscribeSafely(onNext, onError, onFinish)

fun <T> Observable<T>.subscribeOnMain(
    onNext: (T) -> Unit = {},
    onError: (Throwable) -> Unit = {},
    onFinish: () -> Unit = {}
): Disposable = subscribeSafely(onNext, onError, onFinish)

/**
 * Request-first form with no finish callback.
 */
fun <T> subscribeSingle(
    request: Single<T>,
    onSuccess: (T) -> Unit = {},
    onError: (Throwable) -> Unit = {}
): Disposable = request.subscribeSafely(onSuccess, onError)
