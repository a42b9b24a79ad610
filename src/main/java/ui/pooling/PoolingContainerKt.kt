package ui.pooling

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.ancestors as parents
import androidx.customview.poolingcontainer.PoolingContainerListener
import androidx.customview.poolingcontainer.R

/**
 * Registers a [PoolingContainerListener] for this [View].
 *
 * @see removePoolingContainerListener
 */
@SuppressLint("ExecutorRegistration")
fun View.addPoolingContainerListener(
    listener: PoolingContainerListener,
) {
    getListenerHolder().addListener(listener)
}

private val listenerHolderTag = R.id.pooling_container_listener_holder_tag

private fun View.getListenerHolder(): ListenerHolder {
    // The holder is created on first use and kept in the view's tag, so later add and remove calls
    // on this view share one list.
    return getTag(listenerHolderTag) as ListenerHolder? ?: ListenerHolder().also { holder ->
        setTag(listenerHolderTag, holder)
    }
}

private val isPoolingContainerTag = R.id.is_pooling_container_tag
/**
 * Only a Boolean tag counts; a missing tag or one of another type reads as false.
 */
val View.isPoolingContainer
    get(): Boolean = getTag(isPoolingContainerTag) as? Boolean ?: false

/**
 * If this [View] has an ancestor that is a pooling container, return true and its
 * parents will not be searched. If there is no pooling container ancestor, returns false.
 */
val View.hasPoolingContainerAncestor: Boolean
    get() = parents.any { view ->
        view is View && view.isPoolingContainer
    }

/**
 * Removing a listener that was never added changes nothing, but it still creates a holder if none
 * exists.
 */
@SuppressLint("ExecutorRegistration")
fun View.removePoolingContainerListener(
    listener: PoolingContainerListener,
) {
    getListenerHolder().removeListener(listener)
}
