/*
 * Lets an RxJava combining operator merge two results into a Pair, cast unchecked to the declared
 * result type R.
 */
package com.pelridor.selnerex.ui.homepartyroom

import io.reactivex.functions.BiFunction

/**
 * 将两个结果合并为 [Pair]。
 */
internal class SeatEntityPairer<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
    override fun apply(t1: T1, t2: T2): R {
        @Suppress("UNCHECKED_CAST")
        return Pair(t1, t2) as R
    }
}
