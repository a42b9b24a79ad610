/*
 * Release task that releases resources only when the helper has no current task, and otherwise
 * processes a frame instead.
 */
package com.lorretec.faceunity.utils.egl

internal class TextureProcessHelperRelease1(private val helper: TextureProcessHelper) : () -> Unit {

    override fun invoke() {
        if (helper.currentTask != null) {
            helper.processFrame()
            return
        }
        helper.releaseResources()
    }

}
