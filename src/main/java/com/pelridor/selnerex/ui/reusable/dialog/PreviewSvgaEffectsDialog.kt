/*
 * Shows a full-screen, transparent dialog that previews an SVGA effect, optionally with a voice
 * clip. The constructor builds the single SVGAImageView content and makes a tap dismiss the
 * dialog. onCreate then either shows the effect directly when there is no voice URL, or downloads
 * the voice and prepares the SVGA together on io and posts the result to the main thread.
 * Detaching stops voice playback and clears pending subscriptions.
 */
package com.pelridor.selnerex.ui.reusable.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialog
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.pelridor.xchat_core.utils.DESUtils
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_core.utils.SVGUtil
import com.pelridor.xchat_framework.util.Dimens
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import preview.PreviewSvgaUiModel
import svga.prepareSvg
import voice.VoiceEvent
import voice.VoiceOptions
import voice.VoiceService

class PreviewSvgaEffectsDialog(
    context: Context,
    private val uiModel: PreviewSvgaUiModel
) : AppCompatDialog(context) {

    private var caltaDor = SVGAImageView(context)

    private val tag = "PreviewSvgaEffectsDialog"

    private var disposables = CompositeDisposable()

    private fun closeDialog() {
        dismiss()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a voice URL the effect is shown alone and onCreate returns before any download;
        // an encrypted URL that fails to decrypt is played as given.
        if (uiModel.voiceUrl.isNullOrBlank()) {
            if (uiModel.isEncrypted) {
                try {
                    SVGUtil.playSvg(DESUtils.DESAndBase64Decrypt(uiModel.svgaUrl, DESUtils.giftCarSecret), caltaDor)
                } catch (e: Exception) {
                    SVGUtil.playSvg(uiModel.svgaUrl, caltaDor)
                }
            } else {
                // Unencrypted previews with no voice go through the image loader at medium avatar
                // size instead of SVGUtil.
                ImageLoadUtils.loadImage(context, uiModel.svgaUrl, ResizeMode.FILL, Dimens.mediumAvatarSize, Dimens.mediumAvatarSize, caltaDor)
            }
            return
        }

        // Same decrypt-or-fall-back rule as above, so a value that fails to decrypt is still tried
        // as a plain URL.
        val svgaUrl: String = if (uiModel.isEncrypted) {
            try {
                DESUtils.DESAndBase64Decrypt(uiModel.svgaUrl, DESUtils.giftCarSecret)
            } catch (e: Exception) {
                uiModel.svgaUrl
            }
        } else {
            uiModel.svgaUrl
        }

        val voiceFile = VoiceService.shared.voiceCacheDir()
        // zip pairs the first completed download with the first prepared SVGA item, so both must
        // finish before anything is shown; singleOrError sends no pair, or more than one, to the
        // error branch, which closes the dialog.
        val disposable = Observables.zip(
            VoiceService.shared.downloadVoice(uiModel.voiceUrl!!, voiceFile)
                .filter { it.isComplete },
            prepareSvg(url = svgaUrl).toObservable()
        )
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                {
                    // Both callbacks run on an io thread, so the view and dialog work is posted to
                    // the main looper.
                    Handler(Looper.getMainLooper()).post {
                        // it.second is the prepared SVGA item from the zip's second source.
                        val drawable = SVGADrawable(it.second)
                        caltaDor.loops = -1
                        caltaDor.setImageDrawable(drawable)
                        caltaDor.stopAnimation()

                        // The event uses the same voiceFile that was passed to downloadVoice,
                        // along with the current time.
                        VoiceService.shared.recordEvent(
                            VoiceEvent(
                                System.currentTimeMillis(),
                                null,
                                Uri.fromFile(voiceFile),
                                VoiceOptions.create(true)
                            )
                        )
                    }
                },
                { e ->
                    Log.e(tag, "Failed to prepare voice or SVGA effect", e)
                    Handler(Looper.getMainLooper()).post {
                        closeDialog()
                    }
                }
            )

        disposable.addTo(disposables)
    }

    /**
     * Stopping playback and clearing here covers every way the dialog goes away: tap, back,
     * outside touch or error. clear leaves the composite usable afterwards.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        VoiceService.shared.stopPlayback()
        disposables.clear()

        if (caltaDor.isAnimating) {
            caltaDor.stopAnimation()
        }
    }

    /**
     * Declared last, so caltaDor and disposables are already initialised when this runs.
     */
    init {
        // region Layout
        caltaDor.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        caltaDor.setClearsAfterDetached(true)
        caltaDor.isClickable = true

        // The content is set once at construction, so onCreate only fills caltaDor and never
        // rebuilds the layout.
        setContentView(caltaDor)

        // Transparent window background
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Make the dialog take the full size of the screen
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // endregion Layout

        caltaDor.visibility = View.VISIBLE
        caltaDor.loops = -1

        // A tap anywhere on the full-screen effect dismisses the dialog through the same
        // closeDialog path that the error branch uses.
        caltaDor.setOnClickListener {
            this@PreviewSvgaEffectsDialog.closeDialog()
        }
    }
}
