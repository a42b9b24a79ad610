package roomseat

/**
 * What the room seat dialog offers: the seat counts to pick from and the count the room uses now.
 */
data class ActivitiesDialogArgs(
    val seatCounts: List<Int>,
    val currentSeatCount: Int
)
