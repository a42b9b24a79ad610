package com.pelridor.selnerex.ui.homepartyroom.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.selnerex.uikit.utils.Dimens
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.xchat_core.im.custom.bean.roomhourranking.RoomHourRankingLiquidateAttachment
import com.pelridor.xchat_core.im.custom.bean.roomhourranking.RoomHourRankingUpdateAttachment
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.manager.IMNetEaseManager
import com.pelridor.xchat_core.manager.imneteasemannager.RoomEventV2
import com.youth.banner.Banner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import app.ranking2.ActiveRoomRankingTop3RewardTipsPreloadModel
import app.ranking2.RankingTop3RewardDialog
import jalvilix.ActiveRoomRankingListPreloadModel
import jalvilix.RoomOwnerInfoDialog

/**
 * Vertical auto-looping ranking banner whose pages come from a RoomHourJalviLixModel, rebuilt
 * whenever room events 147, 148 or 150 arrive or bind is called directly.
 */
class RoomHourRankingBannerView(
    context: Context,
    attrs: AttributeSet?,
) : Banner<RankingBannerItem, HourRankingBannerAdapter>(context, attrs,) {

    /**
     * Default pages given to the adapter before any model is bound; later data replaces them
     * through setDatas in updateLayout.
     */
    val itemUIModels = RankingBannerItem.createDefaultItems()

    /**
     * Set by bind and read again inside each measurement callback, so a callback that fires after
     * a newer bind uses the newer model.
     */
    private var currentModel: RoomHourJalviLixModel? = null

    /**
     * Invisible (alpha 0) 15sp child added to the banner only so its paint can measure label
     * widths.
     */
    val tempTextView = AppCompatTextView(context,).apply {
        alpha = 0f
        textSize = 15f
        text = ""
        addView(this,)
    }

    init {
        layoutDirection = LAYOUT_DIRECTION_LTR
        setAdapter(HourRankingBannerAdapter(itemUIModels,), true,)
        setLoopTime(5000L,)
        setOrientation(Banner.VERTICAL,)
        viewPager2.offscreenPageLimit = 3

        // Forwards page clicks to performClick, so the one listener set below handles clicks on
        // the whole view.
        setOnBannerListener { data, position ->
            performClick()
        }
    }

    /**
     * Must stay declared before the second init block, because initializers run in order and
     * launchIn reads this property.
     */
    private val scope = CoroutineScope(Dispatchers.Main,)

    init {
        // If roomChatMessageFlow is null the flow ends at once and no events are handled.
        flow<RoomEventV2> {
            // 147: 房间小时榜广播, 148: 小时榜结算广播, 150: 重置
            IMNetEaseManager.get().roomChatMessageFlow?.filter {
                // Events that arrive while the view is detached are dropped, not queued.
                isAttachedToWindow && (it._event == 147 || it._event == 148 || it._event == 150)
            }?.collect {

                when {
                    // 房间小时榜广播
                    it._event == 147 -> {
                        val extra = it.extra as RoomHourRankingUpdateAttachment
                        val message = extra.message
                        bind(RoomHourJalviLixModel.fromUpdateMessage(message))

                    }

                    // 小时榜结算广播
                    it._event == 148 -> {
                        // Settlement binds a placeholder model; when there is no current room info
                        // the room id becomes the string "null".
                        bind(RoomHourJalviLixModel(
                            0.0,
                            99,
                            AvRoomDataManager.get().currentRoomInfo?.roomId.toString(),
                            0.0,
                        )
                        )
                        val extra = it.extra as RoomHourRankingLiquidateAttachment
                        LogUtil.d("first\":100064", extra.message)

                        val context = context
                        // The top-3 reward dialog needs an AVRoomActivity host; in any other
                        // context only the banner is reset.
                        if (context is AVRoomActivity) {
                            val startTriggerDetail = ActiveRoomRankingTop3RewardTipsPreloadModel.fromMessage(extra.message)
                            // 结算完成
                            RankingTop3RewardDialog(context, startTriggerDetail).show()
                        }
                    }

                    // 重置
                    it._event == 150 -> {
                        // Reset binds the same placeholder as settlement but shows no dialog.
                        bind(RoomHourJalviLixModel(
                            0.0,
                            99,
                            AvRoomDataManager.get().currentRoomInfo?.roomId.toString(),
                            0.0,
                        )
                        )
                    }
                }
            }
        }.launchIn(scope)

        setOnClickListener {
            val context = context
            if (context is AVRoomActivity) {
                // No dialog opens when the room owner info is null.
                AvRoomDataManager.get()?.roomOwnerUserInfo?.let {
                    RoomOwnerInfoDialog(
                        parentActivity = context,
                        preloadModel = ActiveRoomRankingListPreloadModel.fromUserInfo(it)
                    ).show()
                }
            }
        }
    }

    /**
     * Runs after each of the three measurements. It does nothing while a zero width is in the list
     * or no model is set.
     */
    private fun updateLayout(list: ArrayList<Int>, originModel: RoomHourJalviLixModel?) {
        val mapped1 = list.filter { it == 0 }
        if (mapped1.isEmpty() && originModel != null) {
            // 测量结果均不为0时，按文本宽度更新布局宽度
            val layoutParams1 = layoutParams as LinearLayoutCompat.LayoutParams
            // The width is two 14dp and two 7dp paddings plus the first measured width. For
            // example, if those convert to 28 and 14 px and the label measures 60 px, the width is
            // 56 + 28 + 60 = 144 px. The cast requires a LinearLayoutCompat parent.
            layoutParams1.width = Dimens.dpToPx(14) * 2 + Dimens.dpToPx(7) * 2 + list.first()
            layoutParams = layoutParams1

            LogUtil.d("RoomRankingNumberView", list.joinToString(","))

            // Can run once for each of the three measurements of a single bind, resetting the
            // pages each time.
            setDatas(RankingBannerItem.createItems(originModel),)
        }
    }

    /**
     * The width is delivered later through the callback from a post on the measuring view; the
     * returned 0 is not the width.
     */
    private fun measure(text: String, measured: (Int) -> Unit,): Int {
        tempTextView.post {
            tempTextView.text = text
            tempTextView.invalidate()
            tempTextView.paint.apply {
                // The width in pixels from the 15sp paint, truncated to an Int.
                measured.invoke(measureText(text, 0, text.length).toInt())
            }
        }
        return 0
    }

    fun bind(uiModel: RoomHourJalviLixModel,) {
        this.currentModel = uiModel
        // All three callbacks append to this shared list. Posts run in order, so the first entry
        // is the rankLabel width.
        val list = arrayListOf<Int>()
        currentModel?.let {
            measure(it.rankLabel, {
                list.add(it)
                updateLayout(list, currentModel)
            },)
            measure(it.rankText, {
                list.add(it)
                updateLayout(list, currentModel)
            },)
            measure(it.count, {
                list.add(it)
                updateLayout(list, currentModel)
            },)
        }
    }

    override fun onDetachedFromWindow() {
        // Stops event collection; the scope is not recreated here.
        scope.cancel()
        super.onDetachedFromWindow()
    }

    companion object
}
