/*
 * Task that only asks the helper to process one frame.
 */
package com.lorretec.faceunity.utils.egl

internal class TextureProcessHelperProcess2(private val helper: TextureProcessHelper) : () -> Unit {

    override fun invoke() {
        helper.processFrame()
    }
}
