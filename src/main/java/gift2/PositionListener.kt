/*
 * Declares a callback that receives the selected position as an Int.
 */
package gift2

interface PositionListener {
    fun onPositionSelected(position: Int)
}
