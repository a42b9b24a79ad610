/*
 * Task that releases the helper's resources without checking for a current task.
 */
package com.lorretec.faceunity.utils.egl

internal class TextureProcessHelperReset1(private val helper: TextureProcessHelper) : () -> Unit {

    override fun invoke() {
        helper.releaseResources()
    }
}
