package com.pelridor.selnerex.utils.permissions

import io.reactivex.ObservableEmitter as n_2

/**
 * Passes each permission request result on to the subscriber.
 *
 * @property subscriber n_2<Pair<Array<out String>, IntArray>>
 */
internal class PermissionResultForwarder(
    private val subscriber: n_2<Pair<Array<out String>, IntArray>>
) : (Array<out String>, IntArray) -> Unit {

    override fun invoke(permissions: Array<out String>, results: IntArray) {
        // Only onNext is called, so each result arrives as a separate, non-completing item.
        subscriber.onNext(Pair(permissions, results))
    }
}
