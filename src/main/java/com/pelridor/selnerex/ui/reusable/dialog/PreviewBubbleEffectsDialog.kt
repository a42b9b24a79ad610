/*
 * Full-width, transparent-backed dialog that previews a chat bubble next to the user's avatar,
 * with an optional apply button. The layout is inflated in init and wired in onCreate. Tapping
 * apply dismisses the dialog and hands the same uiModel back to the delegate. Detaching from the
 * window stops voice playback, clears disposables and drops the binding, so later binding calls do
 * nothing.
 */
package com.pelridor.selnerex.ui.reusable.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.selnerex.utils.loadImageInto
import app.databinding.PreviewBubbleEffectsBinding
import io.reactivex.disposables.CompositeDisposable
import app.voice.VoicePlayer

class PreviewBubbleEffectsDialog(
    context: Context,
    delegate: PreviewBubbleEffectsDelegate?,
    private val uiModel: PreviewBubbleEffectsUIModel
) : AppCompatDialog(context) {
    var delegate: PreviewBubbleEffectsDelegate? by createEmptyWeakDelegate()
    private var disposables = CompositeDisposable()
    private var binding: PreviewBubbleEffectsBinding? = null

    init {
        this.delegate = delegate

        binding = PreviewBubbleEffectsBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding!!.root)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        // Back press or a tap outside closes the dialog without calling the delegate.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    /**
     * Dismisses before notifying, so the dialog is already closing when the delegate's onConfirmed
     * runs.
     */
    private fun dismissAndConfirm() {
        dismiss()
        delegate?.onConfirmed(uiModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // apply button
        binding?.applyButton?.setOnClickListener { dismissAndConfirm() }

        // avatar image
        binding?.previewImage?.loadImageInto(uiModel.avatarImageUIModel)
        // bubble image
        binding?.bubbleLayout?.bind(uiModel.bubbleUrl)

        // apply button is shown only when there is an item
        uiModel.item.let {
            // A null item means there is nothing to apply, so the button is removed from the
            // layout entirely rather than just made invisible.
            if (it == null) {
                binding?.applyButton?.visibility = View.GONE
            } else {
                binding?.applyButton?.visibility = View.VISIBLE
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        VoicePlayer.instance.stopPlayback()
        disposables.clear()
        binding = null
    }
}
