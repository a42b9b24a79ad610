/*
 * Callback interface that receives a frame's index together with a frame count.
 */
package app.listener

interface FrameCallback {
    fun onFrame(frameIndex: Long, frameCount: Int)
}
