package com.pelridor.selnerex.ui.widget.microview

import androidx.appcompat.widget.AppCompatImageView

/**
 * 麦位装饰器
 */
class MicrophoneSeatStatusView protected constructor() : AppCompatImageView(null) {
    /**
     * The constructor is protected, so outside code cannot create instances directly.
     */
    companion object
}
