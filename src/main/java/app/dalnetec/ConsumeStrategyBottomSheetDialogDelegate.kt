/*
 * Callback the dialog invokes with the tapped strategy item and its position.
 */
package app.dalnetec

interface ConsumeStrategyBottomSheetDialogDelegate {
    fun onStrategySelected(item: ConsumeStrategyItem, position: Int)
}
