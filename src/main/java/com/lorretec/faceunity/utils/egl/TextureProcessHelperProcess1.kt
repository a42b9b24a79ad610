/*
 * Task that has the helper process one frame, then reads the current task's callback.
 */
package com.lorretec.faceunity.utils.egl

internal class TextureProcessHelperProcess1(private val helper: TextureProcessHelper) : () -> Unit {

    override fun invoke() {
        helper.processFrame()
        helper.currentTask?.callback
    }
}
