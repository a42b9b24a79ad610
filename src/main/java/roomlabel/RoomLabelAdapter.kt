/*
 * Shows room tags in a three-column vertical grid, grouped under bold subtitle rows. The tag whose
 * id equals selectedId gets the selected background. loadPage fetches the full tag list, rebuilds
 * tagItems as each subtitle followed by its tags, and passes that list to setData, or calls
 * onLoadFailed on error. getItemViewType reads each item's getItemType, onCreateViewHolder builds
 * a view in code for that type, and onBindViewHolder casts the item to the model its holder
 * expects.
 */
package roomlabel

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animator.BounceItemAnimator
import recycler.BaseRecyclerAdapter
import recycler.BaseViewHolder2
import recycler.BaseDataProvider as ListDelegate
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.selnerex.uikit.view.DrawableSizeMutableTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.hot.HotItemUIModel
import com.pelridor.xchat_core.GlideApp
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.mapServiceResult
import com.pelridor.xchat_framework.util.subscribeAndObserve
import io.reactivex.rxkotlin.addTo
import app.rank.RoomRepository
import app.hot.recommend.EmptyTipsHolder

class RoomLabelAdapter(private val view: View, private val selectedId: Long) : BaseRecyclerAdapter<HotItemUIModel>(view) {

    /**
     * Holds the rows of the latest load. Each load clears and refills this same list inside the
     * map step, and the success callback passes it to setData.
     */
    private val tagItems = ArrayList<HotItemUIModel>()

    init {
        recyclerView.itemAnimator = BounceItemAnimator(BounceInterpolator())
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Three equal columns. GridSpanAdapter below receives this layout manager together with
        // this adapter.
        return GridLayoutManager(recyclerView.context, 3, RecyclerView.VERTICAL, false)
    }

    override fun createDataProvider(layoutManager: RecyclerView.LayoutManager): ListDelegate<HotItemUIModel> {
        return GridSpanAdapter().apply {
            setAdapter(this@RoomLabelAdapter)
            setLayoutManager(layoutManager)
        }
    }

    /**
     * 0 is a tag (RoomLabelListItemUIModel) and 1 is a subtitle (SubtitleItemUIModel). Any other
     * value falls through to EmptyTipsHolder in onCreateViewHolder.
     */
    override fun getItemViewType(item: HotItemUIModel, position: Int): Int = item.getItemType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {
        return when (viewType) {
            // Tag cell: one centered line, ellipsized at the end. The icon is attached later by
            // ContentHolder.bind as a start compound drawable, with zero padding so it sits
            // against the text.
            0 -> ContentHolder(DrawableSizeMutableTextView(parent.context).apply {
                with(FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)) {
                    setMargins(ScreenUtil2.dp8Px, ScreenUtil2.dp5Px, ScreenUtil2.dp8Px, ScreenUtil2.dp5Px)
                    layoutParams = this
                }
                setPaddingRelative(ScreenUtil2.dp12Px, ScreenUtil2.dp5Px, ScreenUtil2.dp8Px, ScreenUtil2.dp5Px)
                compoundDrawablePadding = 0
                setTextColor(ResourcesCompat.getColor(parent.resources, R.color.textColorPrimary, null))
                gravity = Gravity.CENTER
                textSize = 14f
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                background = ContextCompat.getDrawable(parent.context, R.drawable.selector_continents_detail_item)
            })
            1 -> TitleHolder(AppCompatTextView(parent.context).apply {
                with(FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)) {
                    setMargins(ScreenUtil2.dp8Px, ScreenUtil2.dp5Px, ScreenUtil2.dp8Px, ScreenUtil2.dp5Px)
                    layoutParams = this
                }
                setPaddingRelative(0, 0, 0, 0)
                setTextColor(Color.BLACK)
                // Initial text only; TitleHolder.bind replaces it with the subtitle's content.
                text = parent.context.getString(R.string.recommend)
                typeface = Typeface.DEFAULT_BOLD
                gravity = Gravity.START
                textSize = 15f
                setPaddingRelative(0, ScreenUtil2.dp8Px, ScreenUtil2.dp8Px, 0)

            })
            else -> EmptyTipsHolder(parent.context)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder2, item: HotItemUIModel, position: Int) {
        // The casts hold because getItemViewType ties type 0 to ContentHolder and type 1 to
        // TitleHolder. Any other holder, such as EmptyTipsHolder, is left unbound.
        when (holder) {
            is ContentHolder -> {
                holder.bind(item as RoomLabelListItemUIModel)
            }
            is TitleHolder -> {
                holder.bind(item as SubtitleItemUIModel)
            }
        }
    }

    override fun loadPage(position: Int) {
        // The whole tag list is fetched whatever the position, and position is only handed on to
        // setData.
        RoomRepository.instance.fetchRoomTagList().mapServiceResult(true).map { dtoList ->
            tagItems.clear()
            // One subtitle row per title, followed by that title's tags
            dtoList.groupBy { it.title }.forEach { (key, list) ->
                tagItems += SubtitleItemUIModel(key)
                // groupBy keeps keys in first-seen order, so titles A, B, A give: A subtitle, both
                // A tags, B subtitle, the B tag. Each tag is selected only if its id equals
                // selectedId, so possibly none are.
                tagItems += list.map { RoomLabelListItemUIModel.fromResponseItem(it).apply { isSelected = selectedId == id } }
            }
            tagItems
        }.subscribeAndObserve({
            // Reads the field instead of the emitted value, which is the same list instance.
            setData(tagItems, position, -1)
        }, {
            // Errors from the fetch or from the mapping above end up here.
            onLoadFailed()
        }, {

        })
                .addTo(compositeDisposable)
    }

    class TitleHolder(contentTextView: AppCompatTextView) : BaseViewHolder2(contentTextView) {

        private val titleView = contentTextView

        fun bind(itemUIModel: SubtitleItemUIModel) {
            titleView.text = itemUIModel.content
        }

        companion object {
            const val DEFAULT_SPACING = 8
        }
    }

    class ContentHolder(contentTextView: DrawableSizeMutableTextView) : BaseViewHolder2(contentTextView) {

        private val contentView = contentTextView

        /**
         * Keeps the current Glide target so the next bind of this recycled holder can clear it.
         * Without this, a slower load for a previous item could set its icon on the new row.
         */
        private var iconTarget: CustomTarget<Drawable>? = null

        fun bind(itemUIModel: RoomLabelListItemUIModel) {
            // Both the selected state and the background resource follow the model, so a recycled
            // cell never keeps the last item's look.
            contentView.isSelected = itemUIModel.isSelected
            contentView.text = itemUIModel.content
            if (itemUIModel.isSelected) {
                contentView.setBackgroundResource(R.drawable.selector_continents_detail_item_selected)
            } else {
                contentView.setBackgroundResource(R.drawable.selector_continents_detail_item)
            }
            iconTarget?.let { GlideApp.with(itemView.context).clear(it) }
            // imageUrl is force-unwrapped, so a model with a null URL throws here. The target asks
            // Glide for an icon of 18dp by 18dp.
            iconTarget = GlideApp.with(itemView.context)
                    .load(itemUIModel.imageUIModel.imageUrl!!)
                    .placeholder(R.drawable.bg_hot_room_cover_default)
                    .into(object : CustomTarget<Drawable>(ScreenUtil2.dp18Px, ScreenUtil2.dp18Px) {
                        // Glide calls this when the request is cleared, as the next bind of this
                        // holder does, so the old image is dropped and the placeholder is shown at
                        // its intrinsic size.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            contentView.setCompoundDrawablesRelativeWithIntrinsicBounds(placeholder, null, null, null)
                        }

                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            // The loaded icon is drawn at a fixed 18dp square, whatever size the
                            // image has.
                            contentView.setDrawableWithSize(0, resource, ScreenUtil2.dp18Px, ScreenUtil2.dp18Px)
                        }
                    })
        }

        companion object {
            const val DEFAULT_SPACING = 8
        }
    }
}
