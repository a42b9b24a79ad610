package schedulers

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * Worker schedulers: background work and blocking I/O both run on the I/O pool.
 */
object RxSchedulers {
    @JvmStatic
    fun background(): Scheduler = Schedulers.io()

    @JvmStatic
    fun io(): Scheduler = Schedulers.io()

    @JvmStatic
    fun scheduler(): Scheduler = Schedulers.io()
}
