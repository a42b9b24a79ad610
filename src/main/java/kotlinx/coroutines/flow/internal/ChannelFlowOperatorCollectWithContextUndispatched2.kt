/*
 * Lets collection of a channel flow operator run straight through flowCollect.
 */
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <S, T> ChannelFlowOperator<S, T>.collectWithContextUndispatched2(flow: FlowCollector<T>) {
    flowCollect(flow)
}
