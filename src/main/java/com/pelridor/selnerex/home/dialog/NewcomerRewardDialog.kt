/*
 * Shows a newcomer reward dialog that the user cannot cancel. The first tap on the button plays an
 * opening animation. Later taps pass the bound gift list to the reward listener. When the
 * animation finishes, its view is hidden and the listener's onRewardFinished is called.
 * bindPreloadModel fills the list and switches the text and background. It uses binding, so it
 * must run after onCreate. dismiss reports to delegate. The nested adapter reads gifts by position
 * and casts each one to SignGift.
 */
package com.pelridor.selnerex.home.dialog

import homedialog.DialogDismissListener
import homedialog.PreloadModel
import homedialog.RewardClickListener
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.opensource.svgaplayer.SVGACallback
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.BaseAppCompatDialog
import com.pelridor.selnerex.databinding.ItemNewcomerRewardBinding
import com.pelridor.selnerex.databinding.LayoutNewcomerRewardInDialogBinding
import com.pelridor.selnerex.utils.DelegateFactory
import com.pelridor.selnerex.utils.ImageLoader
import com.pelridor.xchat_core.home.SignGift
import com.pelridor.xchat_core.utils.SVGUtil
import com.pelridor.xchat_framework.util.util.LanguageUtils as LayoutDirectionUtil
import app.loginhelper.ImageUIModel as AvatarInfo

class NewcomerRewardDialog(context: Context): BaseAppCompatDialog(context,R.style.FallAnimationCommonDialog) {


    companion object {
        fun create(context: Context) = NewcomerRewardDialog(context)
    }

    private lateinit var binding: LayoutNewcomerRewardInDialogBinding
    private var rewardListener: RewardClickListener? = null
    /**
     * dismiss calls this with the dialog itself each time it runs.
     */
    var delegate by DelegateFactory.create<DialogDismissListener?>()
    private var preloadModel: PreloadModel? = null
    /**
     * Becomes true on the first button tap and is never reset, so the animation plays at most once
     * for each dialog.
     */
    private var opened = false

    /**
     * 展示预加载的奖励列表
     */
    fun bindPreloadModel(model: PreloadModel) {
        // binding is lateinit and set in onCreate, so calling this before the dialog is created
        // throws UninitializedPropertyAccessException.
        preloadModel = model
        binding.newcomerText.visibility = View.GONE
        binding.newcomerRewardGroup.visibility = View.VISIBLE
        // The adapter keeps this model. Calling again with another model replaces the adapter and
        // does not update the old one.
        binding.newcomerRecycler.adapter = NewcomerRewardAdapter(model)
        binding.newcomerBtn.text = binding.newcomerBtn.context.getString(R.string.s_1960_click_to_use)
        binding.newcomerBgImage.setImageResource(R.drawable.bg_newcomer_reward2)
    }

    fun setRewardListener(onClick:RewardClickListener) {
        rewardListener = onClick
    }

    // 首次点击播放开启动画，之后点击回调奖励列表
    private fun onRewardButtonClick(ignored: View) {
        // opened is set as soon as playback starts, so a second tap during the animation already
        // reaches onRewardClick. If no model is bound or no listener is set, nothing happens.
        if(opened){
            preloadModel?.gifts()?.let {
                rewardListener?.onRewardClick(it)
            }
        }
        else{
            showRewardAnimation()
            opened = true
        }
    }

    private fun showRewardAnimation() {
        // The callback is set before playback starts, so the finish event is always caught. Of its
        // methods, only onFinished does any work.
        binding.newcomerSvg.callback = object: SVGACallback {
            override fun onPause() {
            }

            override fun onFinished() {
                // Hides the animation view again and then tells the listener that the opening has
                // finished.
                binding.newcomerSvg.visibility = View.GONE
                rewardListener?.onRewardFinished()
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }
        }
        binding.newcomerSvg.visibility = View.VISIBLE
        SVGUtil.playLocalSvg("svga/newcomer_rewards_open.svga", binding.newcomerSvg)
    }

    override fun dismiss() {
        super.dismiss()
        // Runs after the base dismiss on every call, including when the dialog is closed in code.
        delegate?.onDialogDismissed(this@NewcomerRewardDialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutNewcomerRewardInDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With both flags off, the back key and outside touches cannot close the dialog. Only a
        // dismiss call does.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        binding.newcomerBtn.setOnClickListener(::onRewardButtonClick)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the SVGA animation when the window detaches, so playback does not outlive the
        // dialog.
        binding.newcomerSvg.stopAnimation()
    }

    class NewcomerRewardAdapter(private val preloadModel: PreloadModel): RecyclerView.Adapter<NewcomerRewardAdapter.ItemNewcomerRewardViewHolder>() {
        override fun onBindViewHolder(holder: ItemNewcomerRewardViewHolder, position: Int) {
            holder.bind(position, preloadModel)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemNewcomerRewardViewHolder {
            val binding = ItemNewcomerRewardBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemNewcomerRewardViewHolder(binding)
        }

        /**
         * Reads gifts() on each call, so the count follows the model's current list.
         */
        override fun getItemCount(): Int = preloadModel.gifts().size

        class ItemNewcomerRewardViewHolder(private val binding: ItemNewcomerRewardBinding): RecyclerView.ViewHolder(binding.root) {
            fun bind(position: Int, preloadModel: PreloadModel) {
                // If an element is not a SignGift, the cast throws ClassCastException.
                val gift = preloadModel.gifts()[position] as SignGift
                binding.nameTextView.text = gift.name
                binding.dayTextView.text = gift.num
                // The day label is tilted 45 degrees. In right-to-left layouts the tilt is
                // mirrored to -45.
                if (LayoutDirectionUtil.isRtl)
                    binding.dayTextView.rotation = -45f
                else
                    binding.dayTextView.rotation = 45f

                ImageLoader.load(binding.rewardImageView, AvatarInfo.fromUrl(gift.url))
            }
        }

    }

}
