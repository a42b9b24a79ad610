/*
 * Binds one rocket-gift banner page: the sender's nick, number and avatar, a Lottie animation
 * chosen by rocketGrade, and the level label, price and gift icon. The animation loads
 * asynchronously, so the holder remembers which asset it last requested and ignores results meant
 * for an earlier bind.
 */
package app.explore.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemExploreBannerElroRaGiftBinding
import records.GiftRecordItem
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.pelridor.selnerex.ui.widget.floatview.BombFloatView
import com.pelridor.xchat_core.utils.ImageLoadUtils

//超级火箭界面
class RankItemHolder(private val binding: ItemExploreBannerElroRaGiftBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Asset name from the latest bind. The load listener compares against it to detect that the
     * holder has been rebound.
     */
    private var boundAssetName: String? = null
    fun bind(giftRecordItem: GiftRecordItem) {
        val context: Context = binding.ivAvatar.context
        binding.tvName.text = giftRecordItem.nick
        binding.tvSenderId.text = giftRecordItem.selnerexNo
        if (giftRecordItem.avatar.isNotEmpty()) {
            ImageLoadUtils.loadAvatar(context, giftRecordItem.avatar, binding.ivAvatar, true)
        }
        val assetName = BombFloatView.levelJsonName(100f, giftRecordItem.rocketGrade)
        boundAssetName = assetName
        LottieCompositionFactory
            .fromAsset(
                binding.bombIcon.context,
                assetName
            )
            .addListener { composition: LottieComposition ->
                if (boundAssetName == assetName) {
                    binding.bombIcon.setComposition(composition)
                }
            }
        binding.tvBombLevel.text = "Lv" + giftRecordItem.rocketGrade
        binding.tvGiftPrice.text = giftRecordItem.giftPrice.toString()
        // Only a non-empty icon URL is loaded; an empty one leaves the previous image in place.
        if (giftRecordItem.giftIcon.isNotEmpty()) {
            ImageLoadUtils.loadImage(context, giftRecordItem.giftIcon, binding.ivGift)
        }
    }

    fun setItemHeight(itemHeight: Int) {
        binding.root.layoutParams.height = itemHeight
    }
}
