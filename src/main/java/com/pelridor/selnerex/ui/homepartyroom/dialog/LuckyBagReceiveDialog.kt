/*
 * Presents an unopened lucky bag with its sender's nick and gold and lets the user open it.
 * Tapping open starts an endless spin on the gold icon, disables the button and hands the bag to
 * the listener. resetOpenButton stops the spin and allows another try. onDestroyView drops the
 * listener and the bag and cancels the animator, so no animation keeps running after the view is
 * gone.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseDialogFragment
import com.pelridor.xchat_core.room.lucky.LuckyBagInfo

class LuckyBagReceiveDialog : BaseDialogFragment() {
    companion object {
        fun create(luckyBagInfo: LuckyBagInfo): LuckyBagReceiveDialog {
            val bundle = Bundle()
            bundle.putParcelable("LUCKY_BAG_INFO", luckyBagInfo)

            val dialog = LuckyBagReceiveDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    interface LuckyBagReceiveListener {
        fun onOpen(info: LuckyBagInfo)
    }

    private lateinit var tvNick: TextView
    private lateinit var tvGold: TextView
    private lateinit var tvOpen: TextView
    private lateinit var ivClose: ImageView
    private lateinit var ivGold: ImageView

    private var luckyBag: LuckyBagInfo? = null
    /**
     * Holds the latest spin so it can be cancelled; stopAnimation cancels it and clears the
     * reference.
     */
    private var goldAnimator: ObjectAnimator? = null

    var listener: LuckyBagReceiveListener? = null

    private fun stopAnimation() {
        goldAnimator?.let {
            it.cancel()
            goldAnimator = null
        }
    }

    // Spins the gold icon endlessly while the bag is being opened.
    private fun startGoldAnimation() {
        // Two full turns (720°) around the vertical axis in each 2.5 s cycle. With an INFINITE
        // repeatCount it spins until cancelled.
        goldAnimator = ObjectAnimator.ofFloat(ivGold, "rotationY", 0f, 360f * 2)
            .apply {
                repeatCount = ValueAnimator.INFINITE
                duration = 2500
                start()
            }
    }

    private fun onOpenClicked(view: View) {
        startGoldAnimation()
        // Stays disabled until resetOpenButton, so repeat taps cannot start more spins or notify
        // the listener again.
        tvOpen.isEnabled = false
        // luckyBag is non-null here, because tvOpen and its listener are only bound when initView
        // found a bag.
        listener?.onOpen(luckyBag!!)
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    fun resetOpenButton() {
        // Cancels the spin but keeps the reference; a later open replaces it, and stopAnimation
        // releases it.
        goldAnimator?.cancel()
        tvOpen.isEnabled = true
    }

    override fun initData3() {
        // With no bag, the nick and gold views keep their layout defaults.
        luckyBag?.let {
            tvNick.text = it.nick
            tvGold.text = it.totalGold.toString()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (listener != null) {
            listener = null
        }

        if (luckyBag != null) {
            luckyBag = null
        }

        stopAnimation()
    }

    override fun handleArguments(bundle: Bundle?) {
        bundle?.let {
            luckyBag = it.getParcelable("LUCKY_BAG_INFO")
        }
    }

    override fun initView(view: View) {
        // Dismissing and returning here leaves all lateinit views unset.
        if (luckyBag == null) {
            dismiss()
            return
        }

        tvNick = view.findViewById<TextView>(R.id.nick_text_view)!!
        tvGold = view.findViewById<TextView>(R.id.tv_gold)!!
        ivGold = view.findViewById<ImageView>(R.id.iv_gold)!!
        tvOpen = view.findViewById<TextView>(R.id.tv_open)!!
        ivClose = view.findViewById<ImageView>(R.id.iv_close)!!
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_lucky_bag_receive
    }

    override fun initEvents() {
        tvOpen.setOnClickListener(::onOpenClicked)
        ivClose.setOnClickListener(::onCloseClicked)
    }

    override fun setDialogLayout(window: Window?) {
        // Full width, with the height wrapping the content.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
