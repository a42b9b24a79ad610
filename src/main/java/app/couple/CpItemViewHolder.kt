/*
 * Binds one couple list row from a CpItemUIModel: two avatars, the level icon and text, the
 * intimacy value and a together-days line. For a nonzero level it loads an SVGA medal
 * asynchronously and plays it on honorMedalView. The subscription is held in compositeDisposable,
 * so each bind cancels any request left by the item this recycled holder showed before.
 */
package app.couple

import android.view.LayoutInflater
import android.view.ViewGroup
import recycler.BaseViewHolder2
import app.databinding.CoupleListItemBinding
import app.rank.CoupleService
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.utils.ImageLoaderUtils
import com.pelridor.xchat_core.utils.SVGUtil
import com.pelridor.xchat_framework.util.subscribeAndObserve
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class CpItemViewHolder(val binding: CoupleListItemBinding) : BaseViewHolder2(binding.root) {

    private var position = 0

    private val compositeDisposable = CompositeDisposable()

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) =
            CpItemViewHolder(CoupleListItemBinding.inflate(inflater, parent, attachToParent))
    }

    fun bind(itemUIModel: CpItemUIModel, position: Int) {
        this.position = position

        // Only the row at adapter position 0 shows the title, and other rows set its alpha to 0 so
        // its space stays in the layout.
        binding.titleText.alpha = if (absoluteAdapterPosition == 0) 1f else 0f

        ImageLoaderUtils.loadImageModel(binding.avatarImage, itemUIModel.imageUIModel)
        ImageLoaderUtils.loadImageModel(binding.rightAvatarImage, itemUIModel.coupleImageUIModel)

        // Clearing first cancels a medal load still pending from an earlier item, so a late result
        // cannot start the wrong animation on this row.
        compositeDisposable.clear()
        binding.honorMedalView.stopAnimation()

        // Level 0 hides the level icon and passes level 0 to the medal view without loading an
        // SVGA. Any other level loads the icon chosen by both level and star.
        if (itemUIModel.level == 0) {
            binding.coupleLevelIcon.alpha = 0f

            binding.honorMedalView.setMedalLevel(itemUIModel.level)
        } else {
            binding.coupleLevelIcon.alpha = 1f

            SVGUtil.prepareSvg(CoupleService.getInstance().getCpMedalSvgaIcon(itemUIModel.level, itemUIModel.star)).subscribeAndObserve(onSuccess = {
                binding.honorMedalView.setVideoItem(it)
                binding.honorMedalView.startAnimation()
            }, onError = {
                LogUtil.e("prepareSvg", it.localizedMessage)
            }).addTo(compositeDisposable)
        }

        binding.coupleLevelIcon.showLevel(itemUIModel.level)

        binding.coupleLevelText.setLevel(itemUIModel.level)
        binding.drawableText.text = itemUIModel.intimacyValue
        binding.autoScrollText.text = itemUIModel.daysFormmated
        binding.autoScrollText.isSelected = true
        binding.autoScrollText.isFocusable = true
    }
}
