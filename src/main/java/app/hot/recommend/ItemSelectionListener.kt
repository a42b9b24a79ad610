/*
 * Callback that reports the chosen item as a nullable string.
 */
package app.hot.recommend

interface ItemSelectionListener {
    fun onItemSelected(selectedItem: String?)
}
