package roomseat

interface RoomSetSeatDialogDelegate {
    /**
     * Called once the dialog has closed, with the picked item.
     */
    fun onItemSelected(item: ActivitiesDialogInfo)
}
