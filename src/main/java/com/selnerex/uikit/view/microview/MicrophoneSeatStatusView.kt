/*
 * A circular image view for one microphone seat that exposes a seat UI model property.
 */
package com.selnerex.uikit.view.microview

import android.content.Context
import com.pelridor.selnerex.common.widget.CircleImageView

class MicrophoneSeatStatusView protected constructor(context: Context) :
    CircleImageView(context) {

    companion object

    var uiModel: MicrophoneSeatUiModel?
        get() = null
        set(value) {}
}
