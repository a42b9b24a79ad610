package medal

/**
 * One slot of the wear-medal grid. A medalId of 0 marks an empty slot; slotIconRes is the overlay
 * drawn over the slot.
 */
data class MedalUiModel(
    val medalId: Int,
    val medalUrl: String?,
    val isSelected: Boolean,
    val isLocked: Boolean,
    val slotIconRes: Int,
)
