/*
 * Shows room tags in a three-column grid: doLoadNextPage fetches the tags from RoomService,
 * buildItemUIModels turns them into one flat list where a subtitle row leads each title group, and
 * loadPage hands that list on. The tag whose id equals preloadModel is marked selected while the
 * list is built. View type 0 makes a single-line tag cell with a remote icon, type 1 makes a bold
 * header, and any other type gets a NoneViewHolder. The shared items list is cleared and refilled
 * on every fetch.
 */
package com.pelridor.selnerex.ui.roomlabels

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
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.selnerex.uikit.view.DrawableSizeMutableTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.net.service.RoomService
import com.pelridor.selnerex.ui.hot.HotListItem
import com.pelridor.selnerex.ui.newrooms.NoneViewHolder
import com.pelridor.selnerex.ui.reusable.list.GenericListAdapter
import com.pelridor.selnerex.ui.reusable.list.ViewHolder
import com.pelridor.xchat_core.GlideApp
import com.pelridor.xchat_core.room.bean.RoomTagV2AllResponseItem
import com.pelridor.xchat_framework.util.Dimens
import com.pelridor.xchat_framework.util.observeOnMainThread
import com.pelridor.xchat_framework.util.subscribeWith
import io.reactivex.rxkotlin.addTo
import jp.wasabeef.recyclerview.animators.FadeInDownAnimator
import listwrapper.BaseListViewWrapper

class RoomLabelItemListViewWrapper(
    private val view: View,
    private val preloadModel: Long
) :
    BaseListViewWrapper<HotListItem>(view) {

    init {
        // Set in init, so the fade-in-down animation with a bounce applies from the first load.
        recyclerView().itemAnimator = FadeInDownAnimator(BounceInterpolator())
    }

    /**
     * Buffer reused across loads; buildItemUIModels refills this same instance and loadPage
     * receives it.
     */
    private val items = arrayListOf<HotListItem>()

    override fun bindViewHolder(viewHolder: ViewHolder, item: HotListItem, pos: Int) {
        // Dispatch is by holder class, so the casts hold only while viewType 0 items are
        // ItemUIModel and viewType 1 items are SubtitleUIModel; NoneViewHolder rows are left
        // unbound.
        when (viewHolder) {
            is ItemViewHolder -> {
                viewHolder.bind(item as ItemUIModel)
            }
            is SubtitleViewHolder -> {
                viewHolder.bind(item as SubtitleUIModel)
            }
        }
    }

    override fun getItemViewType(item: HotListItem, pos: Int): Int {
        // The model's itemType is the view type directly, so it must be 0 or 1 to match a branch
        // in onCreateViewHolder.
        return item.itemType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val dimens = Dimens.instance
        when (viewType) {
            0 -> {
                val contentView = DrawableSizeMutableTextView(parent.context).also {
                    it.layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).also { lp ->
                        lp.setMargins(dimens.dp8, dimens.dp5, dimens.dp8, dimens.dp5)
                    }
                    it.setPaddingRelative(dimens.dp12, dimens.dp5, dimens.dp8, dimens.dp5)
                    // Zero drawable padding keeps the icon flush against the text.
                    it.compoundDrawablePadding = 0
                    it.setTextColor(
                        ResourcesCompat.getColor(
                            parent.resources,
                            R.color.textColorPrimary,
                            null
                        )
                    )
                    it.gravity = Gravity.CENTER
                    it.textSize = 14F
                    it.maxLines = 1
                    it.ellipsize = TextUtils.TruncateAt.END
                    // Default background only; bind swaps it to the selected or unselected
                    // drawable on every bind.
                    it.background = ContextCompat.getDrawable(
                        parent.context,
                        R.drawable.selector_continents_detail_item
                    )
                }
                return ItemViewHolder(contentView)
            }
            1 -> {
                val contentView = AppCompatTextView(parent.context).also {
                    it.layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).also { lp ->
                        lp.setMargins(dimens.dp8, dimens.dp5, dimens.dp8, dimens.dp5)
                    }
                    it.setPaddingRelative(0, 0, 0, 0)
                    it.setTextColor(Color.BLACK)
                    // Placeholder text; SubtitleViewHolder.bind replaces it with the group title.
                    it.text = parent.context.getString(R.string.recommend)
                    it.typeface = Typeface.DEFAULT_BOLD
                    it.gravity = Gravity.START
                    it.textSize = 15F
                    // Applied after the earlier zero padding, so this is the padding in effect:
                    // 8dp top and end, none at start and bottom.
                    it.setPaddingRelative(0, dimens.dp8, dimens.dp8, 0)
                }
                return SubtitleViewHolder(contentView)
            }
            else -> {
                return NoneViewHolder(parent.context)
            }
        }
    }

    companion object {
        // Groups the tags by title, each group headed by a subtitle entry
        private fun buildItemUIModels(
            wrapper: RoomLabelItemListViewWrapper,
            items: List<RoomTagV2AllResponseItem>
        ): ArrayList<HotListItem> {
            // Clearing first stops a repeated load from appending a second copy of every group.
            wrapper.items.clear()
            // groupBy keeps titles in first-seen order, e.g. tags titled A, B, A give [Subtitle A,
            // tag1, tag3, Subtitle B, tag2].
            items.groupBy { it.title }.forEach { (subtitle, groupedItems) ->
                wrapper.items.add(SubtitleUIModel(subtitle))
                // selected is true only for the tag whose id equals preloadModel; with no match,
                // nothing is selected.
                wrapper.items.addAll(groupedItems.map { ItemUIModel.create(it).also { uiModel ->
                    uiModel.selected = wrapper.preloadModel == uiModel.id
                } })
            }
            return wrapper.items
        }
    }

    /**
     * The request takes no page, so every page asks for the full tag list; page is only passed to
     * loadPage.
     */
    override fun doLoadNextPage(page: Int) {
        RoomService.shared
            .fetchRoomTags()
            .observeOnMainThread(shouldDelay = true)
            .map {
                // map runs after observeOnMainThread, so the items list is rebuilt on the
                // scheduler that helper switches to.
                buildItemUIModels(this, it)
            }
            .subscribeWith(
                onSuccess = {
                    loadPage(items, page, -1)
                },
                onError = {
                    onLoadError()
                },
                {}
            ).addTo(disposables)
    }

    class ItemViewHolder(private val contentView: DrawableSizeMutableTextView) :
        ViewHolder(contentView) {

        /**
         * Holds the pending Glide target so a recycled holder can cancel its old request before
         * starting a new one, keeping a late icon off a reused cell.
         */
        private var iconTarget: CustomTarget<Drawable>? = null

        fun bind(itemUIModel: ItemUIModel) {
            // isSelected drives the selector state, and the explicit background swap below
            // separates selected from unselected cells.
            contentView.isSelected = itemUIModel.selected
            contentView.text = itemUIModel.title
            if (itemUIModel.selected) {
                contentView.setBackgroundResource(R.drawable.selector_continents_detail_item_selected)
            } else {
                contentView.setBackgroundResource(R.drawable.selector_continents_detail_item)
            }
            // Clearing triggers onLoadCleared on the old target before the new request is made.
            iconTarget?.let { GlideApp.with(itemView.context).clear(it) }
            // imageUrl must be non-null, because !! throws otherwise; the icon is requested at
            // xsmallAvatarSize square.
            iconTarget = GlideApp.with(itemView.context)
                .load(itemUIModel.tag.imageUrl!!)
                .placeholder(R.drawable.bg_hot_room_cover_default)
                .into(object :
                    CustomTarget<Drawable>(
                        Dimens.instance.xsmallAvatarSize,
                        Dimens.instance.xsmallAvatarSize
                    ) {
                    // On clear or while loading, the placeholder becomes the start drawable at its
                    // intrinsic size.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        contentView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            placeholder,
                            null,
                            null,
                            null
                        )
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        // The loaded icon goes into drawable slot 0, forced to xsmallAvatarSize on
                        // both sides.
                        contentView.setDrawableWithSize(
                            0,
                            resource, Dimens.instance.xsmallAvatarSize,
                            Dimens.instance.xsmallAvatarSize
                        )
                    }

                })
        }

        companion object
    }

    class SubtitleViewHolder(private val contentView: AppCompatTextView) :
        ViewHolder(contentView) {

        fun bind(itemUIModel: SubtitleUIModel) {
            contentView.text = itemUIModel.title
        }

        companion object
    }

    override fun createAdapter(layoutManager: RecyclerView.LayoutManager): GenericListAdapter<HotListItem> {
        // The adapter gets a back-reference to this wrapper and the same layout manager the list
        // uses.
        return RoomLabelItemListGenericListAdapter().also {
            it.wrapper = this
            it.layoutManager = layoutManager
        }
    }

    /**
     * Three vertical columns.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager =
        GridLayoutManager(recyclerView().context, 3, GridLayoutManager.VERTICAL, false)

}
