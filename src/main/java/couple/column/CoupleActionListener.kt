/*
 * Callback contract for a couple being bound or a couple level chosen.
 */
package couple.column

interface CoupleActionListener {
    fun onCoupleBound(cpUid: Long, cpLevel: Int, maxCpLevel: Int)

    fun onLevelSelected(cpLevel: Int)
}
