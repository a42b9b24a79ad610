/*
 * Shows a full-width dialog on a transparent window with two buttons. The positive button
 * dismisses it, and the negative button opens the VIP web page while leaving the dialog up. Back
 * and outside touches cancel it. On detach it stops the shared voice player, clears its
 * disposables and drops the binding.
 */
package app.vip

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import app.databinding.BecameVipDialogBinding
import app.voice.VoicePlayer
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.pelridor.xchat_core.UriProvider
import io.reactivex.disposables.CompositeDisposable

class VipDialog(context: Context) : AppCompatDialog(context) {
    private val disposables= CompositeDisposable()
    /**
     * Nullable so onDetachedFromWindow can release the inflated views, which is why the click
     * listeners reach the buttons through safe calls.
     */
    private var binding: BecameVipDialogBinding?

    init {
        binding = BecameVipDialogBinding.inflate(LayoutInflater.from(context), null, false).also { binding ->
            setContentView(binding.root)
        }
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        binding?.positiveButton?.setOnClickListener {
            onCloseClicked(it)
        }
        binding?.negativeButton?.setOnClickListener {
            onVipClicked(context, it)
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    /**
     * Does not dismiss, so the dialog stays open behind the launched web page.
     */
    private fun onVipClicked(context: Context, view: View) {
        CommonWebViewActivity.start(context, UriProvider.getVipPager())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        VoicePlayer.instance.stopPlayback()
        disposables.clear()
        binding=null
    }

    companion object {
        fun create(context: Context): VipDialog {
            return VipDialog(context)
        }
    }
}
