/*
 * Wraps consume-strategy UI models as list rows that hold display text, a selection flag and the
 * source model.
 */
package app.dalnetec

class ConsumeStrategyItem(
    val content: String, var isSelected: Boolean, val consumeStrategyItemUIModel: ConsumeStrategyItemUIModel
) {

    companion object {

        fun fromPreloadModel(preloadModel: ConsumeStrategyPreloadModel): List<ConsumeStrategyItem> {
            // Row text comes from stringResID, which holds a plain string.
            return preloadModel.currentSeatCount.map {
                ConsumeStrategyItem(
                    it.stringResID, it.isSelected, it
                )
            }
        }

    }
}
