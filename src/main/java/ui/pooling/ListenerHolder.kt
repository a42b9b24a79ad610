/*
 * Keeps the pooling-container listeners registered on one view. Duplicates are allowed, and
 * removing drops only the first equal listener.
 */
package ui.pooling

import androidx.customview.poolingcontainer.PoolingContainerListener

internal class ListenerHolder {
    private val listeners = mutableListOf<PoolingContainerListener>()

    fun addListener(listener: PoolingContainerListener) {
        listeners += listener
    }

    fun removeListener(listener: PoolingContainerListener) {
        listeners -= listener
    }
}
