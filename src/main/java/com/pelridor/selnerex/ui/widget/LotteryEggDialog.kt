/*
 * A full-screen dialog that shows the result of an egg lottery draw. The constructor inflates the
 * binding and sets it as content, then init caches the views and wires both buttons to dismiss.
 * Callers pass a SignGift to setGift, which stores it and calls refreshContent. refreshContent
 * picks the title, text and image from the gift's type and ty, and then loadGiftImage fetches a
 * resized gift picture through Glide.
 */
package com.pelridor.selnerex.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.DialogLotterEggInfoBinding
import com.pelridor.xchat_core.GlideApp
import com.pelridor.xchat_core.home.SignGift
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_framework.util.Dimens

class LotteryEggDialog(context: Context) : AppCompatDialog(context, R.style.mateDialogStyle),
    View.OnClickListener {
    private var gift: SignGift? = null
    /**
     * Set by init and read by refreshContent and loadGiftImage; while it is null, loadGiftImage
     * returns without loading.
     */
    private var context: Context? = null
    private lateinit var  titleText: AppCompatTextView
    private lateinit var  contentText: AppCompatTextView
    private lateinit var  eggView: AppCompatImageView
    private lateinit var  eggImage: AppCompatImageView
    private lateinit var binding:DialogLotterEggInfoBinding
    /**
     * The binding must be inflated and set as content before init runs, because init reads its
     * views.
     */
    init {
        binding=DialogLotterEggInfoBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        init(context)
    }

    private fun init(context: Context?) {
        this.context = context
        //窗口铺满屏幕
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The dialog can be dismissed with back or by tapping outside it, as well as by either
        // button.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        titleText =binding.titleText
        contentText=binding.contentText
        eggView=binding.eggView
        eggImage=binding.eggImage
        binding.closeButton.setOnClickListener(this)
        binding.confirmButton.setOnClickListener(View.OnClickListener { v ->
            dismiss()
        })
    }

    /**
     * With type -1 it shows the "no prize" texts and the broken-egg drawable and loads nothing.
     * Types 0 and 1 differ only in the title string. Any other type, or a null gift, only makes
     * the title visible and leaves the earlier texts.
     */
    private fun refreshContent() {
        titleText.visibility = View.VISIBLE
        if (gift != null) {
            if (-1 == gift!!.type) {
                titleText.visibility = View.GONE
                // Alpha 0 hides the view but keeps its layout space, so the layout does not shift
                // between results.
                binding.eggView.alpha=0.0f
                titleText.text = context!!.getString(R.string.room_egg_lotter_no_data)
                contentText.text = context!!.getString(R.string.room_egg_lotter_no_data_l)
                eggImage.setImageResource(R.drawable.brokenegg_icon)
            } else if (gift!!.type == 0) {
                binding.eggView.alpha=1.0f
                titleText.text = context!!.getString(R.string.room_egg_lotter)
                //按奖励类型 ty 选择文案
                if (gift!!.ty == 2) {
                    contentText.text = context!!.getString(R.string.egg_gold_gift, gift!!.num)
                } else if (gift!!.ty == 1) {
                    contentText.text = context!!.getString(
                        R.string.egg_gift,
                        gift!!.num,
                        gift!!.name
                    )
                } else {
                    contentText.text = context!!.getString(
                        R.string.egg_gift_car,
                        gift!!.name,
                        gift!!.num
                    )
                }
                // Runs after the texts are set. The network image replaces whatever drawable
                // eggImage held before.
                loadGiftImage()
            } else if (1 == gift!!.type) {
                binding.eggView.alpha=1.0f
                titleText.text = context!!.getString(R.string.room_egg_lotter_e)
                //按奖励类型 ty 选择文案
                if (gift!!.ty == 2) {
                    contentText.text = context!!.getString(R.string.egg_gold_gift, gift!!.num)
                } else if (gift!!.ty == 1) {
                    contentText.text = context!!.getString(
                        R.string.egg_gift,
                        gift!!.num,
                        gift!!.name
                    )
                } else {
                    contentText.text = context!!.getString(
                        R.string.egg_gift_car,
                        gift!!.name,
                        gift!!.num
                    )
                }
                loadGiftImage()
            }
        }
    }

    /**
     * Returns without action when context, gift or its url is null. Otherwise it asks
     * ResizeMode.LFIT for a square URL of mediumAvatarSize and loads it into eggImage without a
     * fade.
     */
    fun loadGiftImage() {
        if (context == null) {
            return
        }
        if (gift != null) {
            val url = gift!!.url
            if (url != null) {
                val dimens = Dimens
                val url2 = ResizeMode.LFIT.getUrl(
                    url,
                    dimens.mediumAvatarSize,
                    dimens.mediumAvatarSize
                )
                GlideApp.with(context!!)
                    .load(url2)
                    .dontAnimate()
                    .into(binding.eggImage)
            }
        }
    }

    fun setGift(gift: SignGift?) {
        // Each call re-renders from scratch, so it can be called again to update an open dialog.
        this.gift = gift
        refreshContent()
    }

    /**
     * Handles only the close button; the confirm button has its own lambda that also dismisses.
     */
    override fun onClick(v: View) {
        dismiss()
    }

}
