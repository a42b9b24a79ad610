package roomlabel

/**
 * Receives the room label item picked in a label selection dialog.
 */
interface LabelSelectListener {
    fun onLabelSelected(label: RoomLabelListItemUIModel)
}
