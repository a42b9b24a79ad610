/*
 * Shows a full-screen result dialog for an egg lottery draw described by a SignGift. The caller
 * constructs the dialog and then passes a gift through setGift. That call fills the title, message
 * and center image according to the gift's type and ty fields. Tapping the root layout or the
 * confirm button dismisses the dialog.
 */
package com.pelridor.selnerex.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import app.databinding.LotteryEggInfoDialogBinding
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.dpToPx
import com.pelridor.xchat_core.GlideApp
import com.pelridor.xchat_core.home.SignGift
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_framework.util.ScreenUtil2

class SignGiftDialog(context: Context) : AppCompatDialog(context, R.style.mateDialogStyle), View.OnClickListener {
    private var gift: SignGift? = null
    /**
     * Inflated in the init block before init(context) runs, so that setContentView has a view to
     * attach.
     */
    private val binding: LotteryEggInfoDialogBinding
    /**
     * Gift strings and images are loaded through this field. It is set in init and never cleared.
     */
    private var context: Context? = null

    init {
        binding = LotteryEggInfoDialogBinding.inflate(LayoutInflater.from(context))
        binding.root
        init(context)
    }

    /**
     * Makes the dialog fill the window and lets a back press or a touch outside cancel it.
     */
    private fun init(c: Context) {
        context = c
        setContentView(binding.root)
        val window = getWindow()
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        binding.rootLayout.setOnClickListener(this)
        binding.confirmButton.setOnClickListener(this::onCloseButtonClick)
    }

    private fun onCloseButtonClick(view: View) {
        dismiss()
    }

    /**
     * type -1 hides the title and right image and shows the broken-egg image at 168 by 150 dp.
     * Types 0 and 1 differ only in the title string, and any other type leaves the previous text
     * as it was. Within types 0 and 1, ty 1 formats count then name, ty 2 formats a count only,
     * and any other ty formats name then count. A null gift changes nothing except making the
     * title visible.
     */
    private fun updateGiftView() {
        // Reset first, so a title hidden by an earlier -1 gift does not stay hidden.
        binding.titleText.visibility = View.VISIBLE
        if (gift != null) {
            if (-1 == gift!!.type) {         //没有任何礼物
                binding.titleText.visibility = View.GONE
                // An alpha of 0 hides the right image but keeps its space in the layout.
                binding.rightImage.alpha = 0f
                binding.messageText.text = context!!.getString(R.string.room_egg_lotter_no_data_l)
                val layoutParams = binding.centerImage.layoutParams
                layoutParams.width = dpToPx(168)
                layoutParams.height = dpToPx(150)
                binding.centerImage.layoutParams = layoutParams
                binding.centerImage.setImageResource(R.drawable.brokenegg_icon)
            } else if (gift!!.type == 0) {
                binding.rightImage.alpha = 1f
                binding.titleText.text = context!!.getString(R.string.room_egg_lotter)
                when (gift!!.ty) {
                    1 -> binding.messageText.text = context!!.getString(R.string.egg_gift, gift!!.num, gift!!.name)
                    2 -> binding.messageText.text = context!!.getString(R.string.egg_gold_gift, gift!!.num)
                    else -> binding.messageText.text = context!!.getString(R.string.egg_gift_car, gift!!.name, gift!!.num)
                }
                loadGiftImage()
            } else if (1 == gift!!.type) {
                binding.rightImage.alpha = 1f
                binding.titleText.text = context!!.getString(R.string.room_egg_lotter_e)
                when (gift!!.ty) {
                    1 -> binding.messageText.text = context!!.getString(R.string.egg_gift, gift!!.num, gift!!.name)
                    2 -> binding.messageText.text = context!!.getString(R.string.egg_gold_gift, gift!!.num)
                    else -> binding.messageText.text = context!!.getString(R.string.egg_gift_car, gift!!.name, gift!!.num)
                }
                loadGiftImage()
            }
        }
    }

    override fun onClick(v: View) {
        dismiss()
    }

    /**
     * Returns quietly if there is no context, gift or URL, leaving whatever image the center view
     * already shows.
     */
    fun loadGiftImage() {
        if (context == null || gift == null || gift!!.url == null) {
            return
        }

        // The image is requested as a square of ScreenUtil2.dp58Px pixels per side.
        val url = ResizeMode.LFIT.getUrl(gift!!.url!!, ScreenUtil2.dp58Px, ScreenUtil2.dp58Px)
        GlideApp.with(context!!).load(url).dontAnimate().into(binding.centerImage)
    }

    /**
     * Can be called again on a dialog that is already showing; each call redraws the views from
     * the new gift.
     */
    fun setGift(gift: SignGift?) {
        this.gift = gift
        updateGiftView()
    }


}
