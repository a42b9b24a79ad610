package com.pelridor.selnerex.ui.pay.giftpurchasableview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.jakewharton.rxrelay2.PublishRelay
import com.pelridor.selnerex.ui.reusable.list.ItemListViewWrapperDelegate
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.xchat_core.gift.GiftInfo
import gift2.GiftListAdapter
import gift2.PositionListener

/**
 * The gift pages of the gift sheet: one page per gift type, in the order of the map given to
 * setGiftMap, each a grid of gifts. A selected gift is sent on selectionRelay as (type, index);
 * turning to a page sends that page's type with its selected index (-1 when none) and tells the
 * delegate the type.
 */
class GiftPurchasableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val selectionRelay: PublishRelay<Pair<Int, Int>> = PublishRelay.create()

    private var positionListener: PositionListener? by createEmptyWeakDelegate()

    private var uiModel = GiftPurchasableUIModel()

    private val gifts = LinkedHashMap<Int, List<GiftInfo>>()

    private val pages = LinkedHashMap<Int, RecyclerView>()

    private val adapters = HashMap<Int, GiftListAdapter>()

    /**
     * GiftListAdapter holds its delegate weakly, so the page listeners are kept here.
     */
    private val pageListeners = HashMap<Int, ItemListViewWrapperDelegate<GiftInfo>>()

    private val pagerAdapter = ViewSelectorAdapter()

    private val viewPager = ViewPager(context)

    private var scrollState = ViewPager.SCROLL_STATE_IDLE

    init {
        viewPager.adapter = pagerAdapter
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                scrollState = state
            }

            override fun onPageSelected(position: Int) {
                val type = pages.keys.elementAtOrNull(position) ?: return
                selectionRelay.accept(type to (adapters[type]?.selectedPosition ?: -1))
                positionListener?.onPositionSelected(type)
            }
        })
        addView(viewPager, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun setDelegate(listener: PositionListener?) {
        positionListener = listener
    }

    /**
     * Replaces all pages; a null list gives an empty page. unlockLevel is the couple gift unlock
     * level the gift items are checked against.
     */
    fun setGiftMap(giftMap: Map<Int, List<GiftInfo>?>, unlockLevel: Int) {
        uiModel = GiftPurchasableUIModel.create(giftMap.mapValues { it.value.orEmpty() }, unlockLevel)
        gifts.clear()
        gifts.putAll(uiModel.allItems)
        pages.clear()
        adapters.clear()
        pageListeners.clear()
        gifts.forEach { (type, list) -> pages[type] = createPage(type, list) }
        pagerAdapter.setViews(LinkedHashMap<Int, View>(pages))
        pagerAdapter.notifyDataSetChanged()
    }

    private fun createPage(type: Int, list: List<GiftInfo>): RecyclerView {
        val adapter = GiftListAdapter(uiModel.purchaseCondition, false)
        val listener = object : ItemListViewWrapperDelegate<GiftInfo> {
            override fun onItemClick(item: GiftInfo, position: Int, tag: String?) {
                adapter.setSelectedPosition(position)
                selectionRelay.accept(type to position)
            }
        }
        adapter.delegate = listener
        adapter.setItems(list)
        adapters[type] = adapter
        pageListeners[type] = listener
        return RecyclerView(context).apply {
            layoutManager = GridLayoutManager(context, 4)
            this.adapter = adapter
        }
    }

    /**
     * The gifts of a type; the page shows them if the type has one.
     */
    fun setGifts(type: Int, list: List<GiftInfo>) {
        gifts[type] = list
        adapters[type]?.let {
            if (it.selectedPosition >= list.size) {
                it.setSelectedPosition(list.size - 1)
            }
            it.setItems(list)
        }
    }

    fun getGift(type: Int, index: Int): GiftInfo? = gifts[type]?.getOrNull(index)

    /**
     * The selected index on the type's page, 0 when nothing there is selected.
     */
    fun positionOf(type: Int): Int = adapters[type]?.selectedPosition?.coerceAtLeast(0) ?: 0

    /**
     * Turns to the type's page and selects the gift at position (kept within the list), which is
     * sent on selectionRelay. An empty page is only turned to.
     */
    fun scrollToTab(type: Int, position: Int) {
        setCurrentType(type)
        val list = gifts[type].orEmpty()
        if (list.isEmpty()) {
            return
        }
        val index = position.coerceIn(0, list.size - 1)
        adapters[type]?.setSelectedPosition(index)
        pages[type]?.scrollToPosition(index)
        selectionRelay.accept(type to index)
    }

    /**
     * Jumps to the type's page; a type without a page is ignored.
     */
    fun setCurrentType(type: Int) {
        val index = pages.keys.indexOf(type)
        if (index >= 0) {
            viewPager.setCurrentItem(index, false)
        }
    }

    /**
     * Slides to the type's page; a type without a page is ignored.
     */
    fun selectType(type: Int) {
        val index = pages.keys.indexOf(type)
        if (index >= 0) {
            viewPager.setCurrentItem(index, true)
        }
    }

    /**
     * True while the pages are being dragged or settling.
     */
    fun isScrolling(): Boolean = scrollState != ViewPager.SCROLL_STATE_IDLE

    /**
     * Takes the gift (by id) off every page that holds it.
     */
    fun removeGift(giftInfo: GiftInfo) {
        gifts.keys.toList().forEach { type ->
            val list = gifts[type].orEmpty()
            if (list.any { it.giftId == giftInfo.giftId }) {
                setGifts(type, list.filter { it.giftId != giftInfo.giftId })
            }
        }
    }
}
