/*
 * Callback told which couple was picked and the list's highest level.
 */
package couple.column

interface CoupleSelectionListener {
    fun onCoupleSelected(cpUid: Long, cpLevel: Int, maxCpLevel: Int)
}
