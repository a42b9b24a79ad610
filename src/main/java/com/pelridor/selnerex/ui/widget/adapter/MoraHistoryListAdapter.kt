/*
 * Renders a history of mora rounds: each row pairs the starting and joining players' nicknames and
 * avatars with their hand icons, the bet in gold, a won, tied or lost caption with signed gold,
 * and a gift icon chosen by where the bet sits in betGoldLevels. The small helpers map raw codes
 * to resources or text, and convert composes them; unknown codes fall back to a default instead of
 * failing.
 */
package com.pelridor.selnerex.ui.widget.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.result.MoraHistoryInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils

class MoraHistoryListAdapter(private val betGoldLevels: ArrayList<String>?) :
    BaseQuickAdapter<MoraHistoryInfo, BaseViewHolder>(R.layout.layout_dialog_mora_history_list_item) {

    private fun getGiftIcon(index: Int): Int {
        return when (index) {
            1 -> R.drawable.ic_mora_gift_second
            2 -> R.drawable.ic_mora_gift_third
            else -> R.drawable.ic_mora_gift_first
        }
    }

    /**
     * Takes the first position in betGoldLevels whose string equals betGold. With levels
     * ["10","100","1000"], a bet of "100" gives index 1 and the second gift icon; a bet that is
     * not listed, or sits at index 3 or beyond, gives the first icon, while a null or empty list
     * gives the third.
     */
    private fun getGoldIcon(betGold: String): Int {
        return if (!betGoldLevels.isNullOrEmpty()) {
            var index = -1
            for (i in 0 until betGoldLevels.size) {
                if (betGoldLevels[i] == betGold) {
                    index = i
                    break
                }
            }
            if (index in 0..2) {
                getGiftIcon(index)
            } else {
                R.drawable.ic_mora_gift_first
            }
        } else {
            R.drawable.ic_mora_gift_third
        }
    }

    /**
     * Choice codes 1, 2 and 3 map to scissors, fist and cloth; any other code shows scissors.
     */
    private fun getChoiceIcon(choice: Int): Int {
        return when (choice) {
            1 -> R.drawable.icon_scissors
            2 -> R.drawable.icon_fist
            3 -> R.drawable.icon_cloth
            else -> R.drawable.icon_scissors
        }
    }

    /**
     * gameResult 游戏结果 1:赢了 2:平 其他:输了
     */
    private fun getResultText(gameResult: Int): String {
        return when (gameResult) {
            1 -> mContext.getString(R.string.you_won)
            2 -> mContext.getString(R.string.you_tied)
            else -> mContext.getString(R.string.you_failed)
        }
    }

    /**
     * A tie always reads "+0" whatever resultGold holds, and a loss of 30 reads "-30".
     */
    private fun formatResultGold(gameResult: Int, resultGold: Int): String {
        return when (gameResult) {
            1 -> "+$resultGold"
            2 -> "+0"
            else -> "-$resultGold"
        }
    }

    override fun convert(baseHolder: BaseViewHolder, moraHistoryInfo: MoraHistoryInfo?) {
        if (moraHistoryInfo != null) {
            val startUser = moraHistoryInfo.startUser
            // Each side's nickname and avatar are bound only when that user is present.
            if (startUser != null) {
                baseHolder.setText(R.id.tv_left_nick, startUser.nick)
                ImageLoadUtils.loadAvatar(
                    mContext,
                    startUser.avatar,
                    baseHolder.getView<View>(R.id.iv_left_avatar) as ImageView,
                    true,
                )
            }
            val joinUser = moraHistoryInfo.joinUser
            if (joinUser != null) {
                baseHolder.setText(R.id.tv_right_nick, joinUser.nick)
                ImageLoadUtils.loadAvatar(
                    mContext,
                    joinUser.avatar,
                    baseHolder.getView<View>(R.id.iv_right_avatar) as ImageView,
                    true,
                )
            }
            baseHolder.setImageResource(R.id.iv_left_mora, getChoiceIcon(moraHistoryInfo.startChoice))
                .setImageResource(R.id.iv_right_mora, getChoiceIcon(moraHistoryInfo.joinChoice))
                .setText(R.id.tv_gold_count, "X" + moraHistoryInfo.betGold)
            baseHolder.setText(R.id.tv_won, getResultText(moraHistoryInfo.gameResult))
                .setText(
                    R.id.tv_won_gold,
                    formatResultGold(moraHistoryInfo.gameResult, moraHistoryInfo.resultGold),
                )
            // The bet is turned into a string so it can be matched against the entries of
            // betGoldLevels.
            baseHolder.setImageResource(
                R.id.iv_mora_gold,
                getGoldIcon(moraHistoryInfo.betGold.toString()),
            )
        }
    }
}
