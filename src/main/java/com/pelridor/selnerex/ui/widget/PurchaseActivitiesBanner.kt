/*
 * A youth Banner that pages through purchase-activity images. When attached, it shows the list
 * given to setData if there is one. Otherwise it fetches the activities for the id set by setType
 * and maps each one to a TopBannerItemUIModel. bindData sets the visibility, the indicator, the
 * adapter, the data and the click handling. The adapter starts an SVGA animation when a page is
 * attached to the window and releases it when the page is detached. setData, setType, setScaleType
 * and setOnVisibilityListener only take effect if they are called before the view is attached.
 */
package com.pelridor.selnerex.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HotTopBannerBinding
import com.selnerex.uikit.utils.LocaleUtils
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.ui.hot.TopBannerItemUIModel
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.pelridor.selnerex.utils.loadImageModel
import com.pelridor.xchat_core.data.service.PurchaseService
import com.pelridor.xchat_core.utils.SVGUtil
import com.pelridor.xchat_core.utils.release
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class PurchaseActivitiesBanner(context: Context?, attrs: AttributeSet?) :
    Banner<TopBannerItemUIModel, PurchaseActivitiesBanner.BannerItemAdapter>(context, attrs) {
    companion object {
        val tag: String = "PurchaseActivitiesBanner"
    }

    /**
     * When scaleType is null, each image view keeps the scale type from its layout.
     */
    class BannerItemAdapter(private val scaleType: ImageView.ScaleType? = null) :
        BannerAdapter<TopBannerItemUIModel, BannerViewHolder>(null) {
        override fun onBindView(
            holder: BannerViewHolder,
            data: TopBannerItemUIModel?,
            position: Int,
            size: Int,
        ) {
            // A null item is skipped, and the holder keeps whatever it held before.
            data?.let {
                holder.bind(it)
            }
        }

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            return BannerViewHolder(
                HotTopBannerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), scaleType
            )
        }

        override fun onViewAttachedToWindow(holder: BannerViewHolder) {
            super.onViewAttachedToWindow(holder)
            LogUtil.d(PurchaseActivitiesBanner.tag, "${holder.bindingAdapterPosition.toString()}, onViewAttachedToWindow")
            holder.item?.let {
                // Plays only when the item has an animation flag and a non-blank URL. The drawable
                // is built from the item's bannerUsers.
                if (it.isHasVgg && !it.vggUrl.isNullOrBlank()) {
                    SVGUtil.playSvg(
                        it.vggUrl,
                        holder.binding.svgaImage,
                        SVGUtil.createSVGADrawable(it.bannerUsers, 20F)
                    )
                }
            }
        }

        override fun onViewDetachedFromWindow(holder: BannerViewHolder) {
            super.onViewDetachedFromWindow(holder)
            // Releasing on detach stops the animation for pages that have left the screen.
            // onViewAttachedToWindow starts it again when the page comes back.
            holder.binding.svgaImage.release()
            LogUtil.d(PurchaseActivitiesBanner.tag, "${holder.bindingAdapterPosition.toString()}, onViewDetachedFromWindow")
        }

        fun releaseSvgs() {
            for (i in 0 until itemCount) {
                viewHolder?.binding?.svgaImage?.release()
                LogUtil.d(PurchaseActivitiesBanner.tag, "svgaImageView?.release() position: $i")
            }
        }
    }

    class BannerViewHolder(
        val binding: HotTopBannerBinding,
        private val scaleType: ImageView.ScaleType?,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Set in bind and read in onViewAttachedToWindow to decide whether to play the animation.
         * The private setter keeps bind as the only writer.
         */
        var item: TopBannerItemUIModel? = null
            private set

        fun bind(itemUIModel: TopBannerItemUIModel) {
            item = itemUIModel
            scaleType?.let {
                binding.bannerImage.setScaleType(it)
            }
            binding.bannerImage.loadImageModel(itemUIModel.imageUIModel)
        }
    }

    private val disposables = CompositeDisposable()
    /**
     * Sent as activityId in the fetch. The default is 3 unless setType is called before attach.
     */
    private var type: Int = 3
    private var scaleType: ImageView.ScaleType? = ImageView.ScaleType.CENTER_CROP
    private var items: List<TopBannerItemUIModel>? = null
    private var visibilityListener: ((Int) -> Unit)? = null

    fun getCompositeDisposable(): CompositeDisposable = disposables

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Copying items into a local val allows the null check to smart-cast the mutable property.
        val cache = items
        if (cache != null) {
            bindData(cache)
        } else {
            val tag = PurchaseActivitiesBanner.tag
            val result = PurchaseService.shared.purchaseActivities(activityId = type)
                .map { it.map { info -> TopBannerItemUIModel.fromBannerInfo(info) } }
            // On error, the banner hides itself the same way bindData does when the list is empty.
            result.subscribeAndObserve(onSuccess = { bindData(it) }, onError = {
                LogUtil.e(tag, it.localizedMessage)
                visibilityListener?.invoke(View.GONE) ?: let { (parent as ViewGroup).visibility = View.GONE
                }
            }).addTo(disposables)
        }
    }

    private fun bindData(list: List<TopBannerItemUIModel>) {
        val vis = if (list.isEmpty()) View.GONE else View.VISIBLE
        // invoke returns Unit, which is never null, so the fallback runs only when no listener is
        // set. In that case, the parent must be a ViewGroup, or the cast throws. Example: an empty
        // list with no listener sets the parent to GONE.
        visibilityListener?.invoke(vis) ?: let { (parent as ViewGroup).visibility = vis
        }
        // A new indicator is made on each bind. In RTL it is rotated 180 degrees so the dots run
        // right to left.
        val indicator = CircleIndicator(context)
        setIndicator(indicator)
        indicator.rotation = if (LocaleUtils.isRtl) 180f else 0f
        setAdapter(BannerItemAdapter(scaleType), true)
        setDatas(list)
        // Items without a skipUri do nothing when tapped.
        setOnBannerListener { data, _ ->
            data.skipUri?.let { CommonWebViewActivity.start(this@PurchaseActivitiesBanner.context, it) }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear cancels an in-flight fetch, so its callbacks never touch a detached view. The
        // container stays usable for the next attach.
        disposables.clear()
    }

    /**
     * Only stores the list. It is shown on the next attach, and a banner that is already attached
     * does not rebind.
     */
    fun setData(topBannerItemUIModels: List<TopBannerItemUIModel>) {
        items = topBannerItemUIModels
    }

    fun setOnVisibilityListener(listener: (Int) -> Unit) {
        visibilityListener = listener
    }

    fun setScaleType(scaleType: ImageView.ScaleType) {
        this.scaleType = scaleType
    }

    /**
     * Only read in onAttachedToWindow, and only when no list was given through setData.
     */
    fun setType(type: Int) {
        this.type = type
    }
}
