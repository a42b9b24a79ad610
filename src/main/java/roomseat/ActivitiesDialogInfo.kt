package roomseat

/**
 * One choice of the room seat dialog. selected is rewritten by the adapter on every bind.
 */
data class ActivitiesDialogInfo(
    val seatCount: Int,
    val title: String,
    var selected: Boolean
) {
    companion object {
        /**
         * One item per seat count, in the given order; the room's current count starts selected.
         */
        fun createItems(args: ActivitiesDialogArgs): List<ActivitiesDialogInfo> =
            args.seatCounts.map { ActivitiesDialogInfo(it, it.toString(), it == args.currentSeatCount) }
    }
}
