/*
 * Loads the current room's ranking, turns each rank into a list row and, in the same mapping step,
 * fills the shared preload model with the countdown, the top three of the last ranking and the
 * caller's own position texts. loadPage drives everything: the network result is mapped, the
 * preload model is written inside that mapping, the rows go to setData, and only then does
 * onTerminate call the item click listener's onLoadFinished, so a listener reading the preload
 * model there sees this load's values. On failure the list shows an empty view, the listener is
 * still called, and the preload fields keep whatever they held before.
 */
package jalvilix

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ActiveRoomRankingItemBinding
import app.rank.RoomRepository
import recycler.BaseRecyclerAdapter
import recycler.BaseViewHolder2
import jalvilix.ItemUIModel as RankingItemUIModel
import com.selnerex.uikit.utils.LocaleUtils
import com.qualerix.library_utils.log.LogUtil
import com.tencent.bugly.crashreport.CrashReport
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ActiveRoomRankingHeadUIModel
import com.pelridor.selnerex.utils.DrawableUtils
import com.pelridor.selnerex.utils.loadImageModel
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.pelridor.xchat_framework.util.util.StringUtils3
import io.reactivex.rxkotlin.addTo

class ItemBaseViewHolder(
    root: View,
    private val preloadModel: ActiveRoomRankingListPreloadModel
) : BaseRecyclerAdapter<RankingItemUIModel>(root) {

    /**
     * The cast holds because onCreateViewHolder creates only RankViewHolder instances.
     */
    override fun onBindViewHolder(holder: BaseViewHolder2, item: RankingItemUIModel, position: Int) {
        (holder as RankViewHolder).bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {
        // attachToRoot is false because the RecyclerView adds the row itself.
        val binding = ActiveRoomRankingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RankViewHolder(binding)
    }

    override fun loadPage(page: Int) {
        val roomInfo = AvRoomDataManager.get().currentRoomInfo
        // Without a current room both ids fall back to 0L and the request is still sent. Each rank
        // becomes a row carrying its list index, and only index 0 gets the first-place flag.
        RoomRepository.getInstance().getRoomHourRank(roomInfo?.uid ?: 0L, roomInfo?.roomId ?: 0L)
            .map { response ->
                val result = response.ranks
                    .mapIndexed { index, rank -> RankingItemUIModel.fromRank(rank, index == 0, index, recyclerView.context) }
                val diffValueOfRankingPosition = response.me.rank
                // Positions above 50 count as off the board: rank 73 gives "50+" ("+50" in
                // right-to-left locales), while rank 12 gives "12".
                val justPassOfRankingToday = diffValueOfRankingPosition > 50

                // These writes happen inside map, before onSuccess and onTerminate run, which is
                // what lets onLoadFinished read them.
                preloadModel.countdownInMills = response.countdown
                preloadModel.top3ActiveRoomRankingHeadUIModels = response.lastRanks.map { ActiveRoomRankingHeadUIModel.createFromLastRank(it) }
                preloadModel.rankingNumber = when {
                    justPassOfRankingToday -> if (LocaleUtils.isRtl) "+50" else "50+"
                    else -> diffValueOfRankingPosition.toString()
                }
                // There are three cases. Rank 1 shows the top-of-list text. Ranks up to 50 show
                // the caller's amount between a coin icon and an up-arrow icon. Ranks above 50
                // fill the localized template, with a coin icon placed before the amount.
                preloadModel.diffValueOfRankingPosition = when {
                    response.me.rank == 1 -> SpannableStringBuilder(recyclerView.context.getString(R.string.s_1860_top_of_the_list))
                    else -> {
                        val amountStr = StringUtils3.formatBigNumber(response.me.amount)
                        when {
                            !justPassOfRankingToday -> {
                                // The !! throws when a scaled drawable is null, which fails the
                                // whole map step and so the whole load, not just this text.
                                val coinDrawable = DrawableUtils.getDrawableScaled(recyclerView.resources, R.drawable.ic_small_coin, ScreenUtil2.dpToPx(12))
                                val coinSpan = ImageSpan(coinDrawable!!)
                                val arrowUpDrawable = DrawableUtils.getDrawableScaled(recyclerView.resources, R.drawable.ic_small_yellow_arrow_up, ScreenUtil2.dpToPx(12))
                                val arrowUpSpan = ImageSpan(arrowUpDrawable!!)
                                // The leading and trailing "@" are replaced by the coin and arrow icons
                                SpannableStringBuilder("@  $amountStr  @").apply {
                                    // The spans cover index 0 and the last index. A failure here
                                    // is reported and logged, and the text stays without icons
                                    // instead of failing the load.
                                    try {
                                        setSpan(coinSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                        setSpan(arrowUpSpan, this.length - 1, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                    } catch (e: Exception) {
                                        CrashReport.postCatchedException(e)
                                        LogUtil.e(e.localizedMessage)
                                    }
                                }
                            }
                            else -> {
                                // Text before and after the amount placeholder of the localized template
                                val t = recyclerView.context.getString(R.string.s_1860_s_to_get_on_the_rank)
                                    .splitToSequence("%1\$s", ignoreCase = true, limit = 0)
                                val coinDrawable = DrawableUtils.getDrawableScaled(recyclerView.resources, R.drawable.ic_small_coin, ScreenUtil2.dpToPx(12))
                                val span = ImageSpan(coinDrawable!!)
                                when {
                                    // With an empty prefix the coin covers a two-space
                                    // placeholder. Otherwise the prefix gets a trailing space and
                                    // the coin is drawn over the prefix's last character; for
                                    // example, a four-character prefix gets the span on index 3.
                                    // The amount and the text after the placeholder are then
                                    // appended.
                                    t.first().isEmpty() -> SpannableStringBuilder("  ").apply { setSpan(span, 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                                    else -> SpannableStringBuilder("${t.first()} ").apply {
                                        try {
                                            setSpan(span, t.first().length - 1, t.first().length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                        } catch (e: Exception) {
                                            CrashReport.postCatchedException(e)
                                            LogUtil.e(e.localizedMessage)
                                        }
                                    }
                                }.append(amountStr)
                                    .append(t.last())
                            }
                        }
                    }
                }

                // Only the row list leaves the map; everything else went into preloadModel.
                result
            }
            .subscribeAndObserve(onSuccess = {
                setData(it, page, -1)
            }, onError = {
                LogUtil.e(it.localizedMessage)
                showEmptyView(R.string.no_list_data)
            }, onTerminate = {
                itemClickListener?.onLoadFinished()
            })
            .addTo(disposables)
    }

    /**
     * Binds one row: avatar, nickname, coin value, rank label and the label's background drawable.
     */
    open class RankViewHolder(val binding: ActiveRoomRankingItemBinding) : BaseViewHolder2(binding.root) {
        open fun bind(item: RankingItemUIModel) {
            binding.run {
                imgAvatar.loadImageModel(item.imageUIModel)
                tvRanking.text = item.nickname
                // Alpha 0 hides the live marker but, unlike GONE, keeps its layout space.
                tvName.alpha = if (item.isLive) 1f else 0f
                tvRatio.text = item.coinValue
                tvRatioText.text = item.rankingNumber
                tvRatioText.background = item.rankNumberDrawable
            }
        }
    }
}
