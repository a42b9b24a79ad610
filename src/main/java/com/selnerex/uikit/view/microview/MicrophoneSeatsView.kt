/*
 * A RecyclerView for microphone seats that returns its layout manager as the seat grid type.
 */
package com.selnerex.uikit.view.microview

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

class MicrophoneSeatsView protected constructor(context: Context) : RecyclerView(context) {

    companion object

    /**
     * The cast throws an exception if a different layout manager is set, or if none is set.
     */
    override fun getLayoutManager(): MicrophoneSeatsGridLayoutManager {
        return super.getLayoutManager() as MicrophoneSeatsGridLayoutManager
    }

}
