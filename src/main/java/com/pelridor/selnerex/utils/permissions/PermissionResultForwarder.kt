package com.pelridor.selnerex.utils.permissions

import io.reactivex.ObservableEmitter

/**
 * Passes each permission request result on to the subscriber.
 *
 * @property subscriber ObservableEmitter<Pair<Array<out String>, IntArray>>
 */
internal class PermissionResultForwarder(
    private val subscriber: ObservableEmitter<Pair<Array<out String>, IntArray>>
) : (Array<out String>, IntArray) -> Unit {

    override fun invoke(permissions: Array<out String>, results: IntArray) {
        // Only onNext is called, so each result arrives as a separate, non-completing item.
        subscriber.onNext(Pair(permissions, results))
    }
}
