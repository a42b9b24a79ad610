package cp.weeklytask

/**
 * Told by the weekly task sheet which task button closed it.
 */
interface WeeklyTaskListBottomSheetDialogDelegate {
    fun onBackClicked()
    fun onPendingClicked()
}
