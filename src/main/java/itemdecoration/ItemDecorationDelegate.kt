package itemdecoration

/**
 * Told by the position decorations when the list has laid out another ten items, so that it can
 * load ahead. Both callbacks are optional.
 */
interface ItemDecorationDelegate {
    fun onPositionReached() = onItemPositionReached()

    fun onItemPositionReached() {}
}
