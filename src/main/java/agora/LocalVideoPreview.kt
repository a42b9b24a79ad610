/*
 * Starts and stops the local camera preview on the engine held by AgoraRtcEngine. Starting applies
 * a fixed-portrait 720x1280, 15 fps encoder, sets up FaceBeautyManager on the given view, and only
 * then starts the engine preview.
 */
package agora

import android.view.View
import app.facebeauty.FaceBeautyManager
import com.pelridor.xchat_core.manager.AgoraRtcEngine
import io.agora.rtc2.video.VideoEncoderConfiguration

object LocalVideoPreview {

    fun stopPreview2() {
        with(AgoraRtcEngine) {
            mRtcEngine.stopPreview()
            mRtcEngine.setupLocalVideo(null)
        }
    }

    fun startPreview(localVideoView: View) {
          //美颜
        var videoEncoderConfiguration =
            VideoEncoderConfiguration(
                VideoEncoderConfiguration.VideoDimensions(720, 1280),
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
            )
        AgoraRtcEngine.mRtcEngine.setVideoEncoderConfiguration(videoEncoderConfiguration)
        // FaceBeautyManager is initialised before it is given the view.
        FaceBeautyManager.init()
        FaceBeautyManager.startPreview(localVideoView, 1)
        AgoraRtcEngine.startPreview()
    }
}
