/*
 * Callback for AreaSelectionBalloon that receives the tapped item's label and key.
 */
package com.pelridor.selnerex.ui.fragment.view

interface AreaSelectionDelegate {

    fun onAreaSelected(selectedArea: CharSequence, areaCode: String)
}
