/*
 * Shows a transparent, full-width popup whose two buttons do different things: the confirm button
 * closes the dialog, and the cancel button opens the VIP page in a web view activity. All setup
 * happens in the constructor, so the dialog is ready as soon as it is created. When its window
 * detaches, it stops voice playback, clears its disposable set and drops the binding reference.
 */
package com.pelridor.selnerex.ui.shopmall.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.pelridor.selnerex.databinding.DialogBecameVipBinding
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.pelridor.xchat_core.UriProvider
import io.reactivex.disposables.CompositeDisposable
import app.voice.VoicePlayer

class BecameVipDialog(context: Context) : AppCompatDialog(context) {

    private val disposables = CompositeDisposable()
    private var binding: DialogBecameVipBinding? = null

    init {
        val inflatedBinding = DialogBecameVipBinding.inflate(LayoutInflater.from(context), null, false)
        binding = inflatedBinding
        setContentView(inflatedBinding.root)
        // The transparent background lets the layout draw its own shape instead of the default
        // dialog frame. The window then takes the full width and only as much height as the layout
        // needs.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        inflatedBinding.confirmButton.setOnClickListener { this.dismiss() }
        inflatedBinding.cancelButton.setOnClickListener {
            // The dialog is not dismissed here, so it is still showing when the web view activity
            // opens.
            CommonWebViewActivity.start(context, UriProvider.getVipPager())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        VoicePlayer.instance.stopPlayback()
        disposables.clear()
        // After detach the binding is null, so any later code that reads it must handle null.
        binding = null
    }

    companion object {
        fun create(context: Context): BecameVipDialog {
            return BecameVipDialog(context)
        }
    }
}
