/*
 * Full-width dialog that previews a mic wave animation over the user's avatar. The layout is
 * inflated in init, and onCreate loads the image and starts the SVGA playback. Detaching from the
 * window stops voice playback, clears disposables and releases the binding.
 */
package com.pelridor.selnerex.ui.reusable.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.pelridor.selnerex.utils.loadImageInto
import com.pelridor.xchat_core.utils.DESUtils
import com.pelridor.xchat_core.utils.SVGUtil
import app.databinding.PreviewMicWaveEffectsBinding
import io.reactivex.disposables.CompositeDisposable
import app.voice.VoicePlayer

class PreviewMicWaveEffectsDialog(
    context: Context,
    private val uiModel: PreviewMicWaveEffectsUIModel
) : AppCompatDialog(context) {
    private var disposables = CompositeDisposable()
    private var binding: PreviewMicWaveEffectsBinding? = null

    init {
        binding = PreviewMicWaveEffectsBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding!!.root)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        // Both back press and an outside tap dismiss the dialog; there is no apply action here.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // avatar image
        binding?.micImage?.loadImageInto(uiModel.imageUIModel)
        // wave svga: try the decrypted url first, fall back to the raw one
        try {
            // Any exception in the try block, whether from decrypting or from the first playSvg
            // call, leads to a second attempt with the raw svgaUrl, so an unencrypted url still
            // plays.
            val decryptSVGId = DESUtils.DESAndBase64Decrypt(
                uiModel.svgaUrl,
                DESUtils.giftCarSecret
            )
            binding?.waveSvga?.let { SVGUtil.playSvg(decryptSVGId, it) }
        } catch (e: Exception) {
            binding?.waveSvga?.let { SVGUtil.playSvg(uiModel.svgaUrl, it) }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        VoicePlayer.instance.stopPlayback()
        disposables.clear()
        // After this, the binding?. calls in the dialog become no-ops.
        binding = null
    }
}
