/*
 * Fills a paged list with the current room's hourly ranking and updates the RankingListView passed
 * in as preloadModel. loadNextPage fetches the hour rank for the room held by AvRoomDataManager.
 * mapResponse then turns each rank entry into an item, and as a side effect writes the countdown,
 * last ranks, rank text and rank description into preloadModel before the items reach addItems.
 * ActiveRoomRankingItemViewHolder draws each item. On failure the error is logged and a no-data
 * message is shown, and the load-finished callback runs either way.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.activeroomranking

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selnerex.uikit.utils.LocaleUtils
import com.qualerix.library_utils.log.LogUtil
import com.tencent.bugly.crashreport.CrashReport
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.ItemActiveRoomRankingListBinding
import com.pelridor.selnerex.net.service.RoomService
import com.pelridor.selnerex.ui.reusable.list.ViewHolder
import com.pelridor.selnerex.ui.widget.LastRankItem
import com.pelridor.selnerex.utils.ImageLoader
import com.pelridor.selnerex.utils.loadDrawable
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.room.bean.RoomHourRankResponse
import com.pelridor.xchat_framework.util.Dimens
import com.pelridor.xchat_framework.util.subscribeSafely
import com.pelridor.xchat_framework.util.util.StringUtils3 as NumberFormatUtils2
import io.reactivex.rxkotlin.addTo
import listwrapper.BaseListViewWrapper

/**
 * preloadModel holds the current user's header fields, which are overwritten each time a response
 * is mapped, so it reflects the latest fetch.
 */
class ActiveRoomRankingItemListViewWrapper(
    root: View,
    private val preloadModel: RankingListView
) : BaseListViewWrapper<ActiveRoomRankingItem>(root) {
    override fun createViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemActiveRoomRankingListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ActiveRoomRankingItemViewHolder(binding)
    }

    override fun bindViewHolder(holder: ViewHolder, item: ActiveRoomRankingItem, position: Int) {
        // The cast relies on every holder coming from createViewHolder above; any other holder
        // type would throw ClassCastException here.
        val realHolder = holder as ActiveRoomRankingItemViewHolder
        realHolder.bind(item)
    }

    /**
     * The request itself never uses page, so every call fetches the same ranking; page is only
     * handed on to addItems. With no current room, both uid and roomId fall back to 0.
     */
    override fun loadNextPage(page: Int) {
        RoomService.shared.fetchHourRank(
            AvRoomDataManager.get().currentRoomInfo?.uid ?: 0L,
            AvRoomDataManager.get().currentRoomInfo?.roomId ?: 0L
        ).map(this::mapResponse)
            .subscribeSafely(
                onSuccess = {
                    addItems(it, page, -1)
                },
                onError = {
                    LogUtil.e(it.localizedMessage)
                    showMessage(R.string.no_list_data)
                },
                onFinish = {
                    itemActionListener?.onLoadFinished()
                }
            )
            .addTo(compositeDisposable)
    }

    private fun mapResponse(response: RoomHourRankResponse): List<ActiveRoomRankingItem> {
        // current counts the entries as map walks them in order. The post-increment yields indexes
        // 0, 1, 2 and so on, so only the first entry is flagged as top of the list.
        var current = 0
        val ranks = response.ranks.map {
            val isTopOfTheList = current == 0
            val index = current++
            val context = recyclerView.context
            ActiveRoomRankingItem.create(it, isTopOfTheList, index, context)
        }

        val rank = response.me.rank
        // Ranks above 50 get a capped label: rank 51 shows "50+", or "+50" when the locale reads
        // right to left.
        val isOutOfRange = rank > 50
        preloadModel.countdown = response.countdown
        preloadModel.lastRanks = response.lastRanks.map { LastRankItem.create(it) }
        preloadModel.rankText = when (isOutOfRange) {
            true -> {
                when (LocaleUtils.isRtlLocale()) {
                    true -> "+50"
                    false -> "50+"
                }
            }
            else -> {
                rank.toString()
            }
        }

        // Rank 1 gets a plain top-of-the-list line. Any other rank shows the formatted coin
        // amount, either inside the translated template or between a coin image and an arrow
        // image.
        preloadModel.rankDescription = when (response.me.rank == 1) {
            true -> {
                val topOfTheList = recyclerView.context.getString(R.string.s_1860_top_of_the_list)
                SpannableStringBuilder(topOfTheList)
            }
            else -> {
                val formatted = NumberFormatUtils2.format(response.me.amount)
                when (isOutOfRange) {
                    true -> {
                        val stringToGetOnTheRank =
                            recyclerView.context.getString(R.string.s_1860_s_to_get_on_the_rank)

                        // The template is cut at its %1$s placeholder. The text before it goes in
                        // front of the amount, and the text after it is appended behind the
                        // amount.
                        val split = stringToGetOnTheRank.split("%1\$s", ignoreCase = true)

                        // loadDrawable may return null; the !! turns a missing coin drawable into
                        // an exception. The coin is sized 12 dp wide.
                        val coinDrawable = recyclerView.resources.loadDrawable(
                            drawable = R.drawable.ic_small_coin, width = Dimens.dpToPx(12)
                        )!!
                        val coinSpan = ImageSpan(coinDrawable)

                        // When the placeholder is at the very start, the coin image covers a
                        // builder of two spaces. Otherwise the image replaces the last character
                        // of the leading text. For "Need %1$s more", the span sits on index 4, the
                        // space after "Need", and the added space keeps a gap before the amount.
                        val builder = if (split.first().isEmpty()) {
                            SpannableStringBuilder("  ").apply {
                                setSpan(coinSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                        } else {
                            SpannableStringBuilder(split.first() + " ").also {
                                try {
                                    it.setSpan(
                                        coinSpan, split.first().length - 1,
                                        split.first().length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                } catch (crash: Exception) {
                                    // A span range error is reported and logged instead of thrown,
                                    // which leaves the text without the coin.
                                    CrashReport.postCatchedException(crash)
                                    LogUtil.e(crash.localizedMessage)
                                }
                            }
                        }
                        builder.append(formatted)
                        builder.append(split.last())
                        builder
                    }
                    else -> {
                        val drawable = recyclerView.resources.loadDrawable(
                            drawable = R.drawable.ic_small_coin, width = Dimens.dpToPx(12)
                        )!!
                        val drawableSpan = ImageSpan(drawable)

                        val triangleDrawable = recyclerView.resources.loadDrawable(
                            drawable = R.drawable.ic_small_yellow_arrow_up, width = Dimens.dpToPx(12)
                        )!!
                        val triangleDrawableSpan = ImageSpan(triangleDrawable)
                        // The leading and trailing "@" are replaced by the coin and arrow images
                        SpannableStringBuilder("@  $formatted  @").also {
                            try {
                                // Index 0 and the final index are the two "@" marks. The double
                                // spaces on each side keep the amount apart from both images.
                                it.setSpan(
                                    drawableSpan,
                                    0,
                                    1,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                it.setSpan(
                                    triangleDrawableSpan,
                                    it.length - 1,
                                    it.length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            } catch (error: Exception) {
                                CrashReport.postCatchedException(error)
                                LogUtil.e(error.localizedMessage)
                            }
                        }
                    }
                }
            }
        }

        return ranks
    }

    open class ActiveRoomRankingItemViewHolder(
        val binding: ItemActiveRoomRankingListBinding
    ) : ViewHolder(binding.root) {
        open fun bind(item: ActiveRoomRankingItem) {
            ImageLoader.loadImage(binding.corneredImageView, item.avatarUrl)
            binding.nicknameText.text = item.nickname
            // Alpha 0 hides the live label but keeps its layout space, so rows line up whether or
            // not the user is live.
            binding.liveStatusText.alpha = when(item.isLive){
                true -> 1f
                else -> 0f
            }
            binding.rankingInfoText.text = item.rankingInfo
            binding.rankingNumberText.text = item.rankingNumber
            binding.rankingNumberText.background = item.rankingNumberBackground
        }
    }
}
