/*
 * Fetches the couple rank list through CpRankModel, annotates each entry and hands the whole
 * CpRankResult to the attached CpRankView; it also forwards cancel requests and reports their
 * outcome. On success, every ranked entry gets the requested dataType. On page 1 the first three
 * entries are marked as top and numbered 1 to 3. Each sweet value in both lists is rewritten as a
 * compact count string. Failures only notify the view.
 */
package com.pelridor.selnerex.ui.cprank

import com.pelridor.xchat_core.BaseMvpPresenter
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_core.result.CpRankResult
import com.pelridor.xchat_core.room.model.CpRankModel
import java.math.BigDecimal
import rankview.CpRankView

class CpRankPresenter : BaseMvpPresenter<CpRankView>() {

    private val model = CpRankModel()

    fun loadCpRank(dataType: Int, page: Int) {
        model.reqCpRankList(dataType, page, object : HttpRequestCallBack<CpRankResult>() {
            override fun onSuccess(message: String, response: CpRankResult) {
                // The whole success branch, annotation included, is skipped when no view is
                // attached.
                if (mvpView != null) {
                    if (!ListUtils.isListEmpty(response.data)) {
                        val size = response.data.size
                        for (i in 0 until size) {
                            val cpRankInfo = response.data[i]
                            cpRankInfo.dataType = dataType
                            // Only page 1 sets top flags and positions, so index 1 to 3 always
                            // refers to the overall first three.
                            if (page == 1) {
                                if (i < 3) {
                                    cpRankInfo.isTop = true
                                }
                                when (i) {
                                    0 -> cpRankInfo.index = 1
                                    1 -> cpRankInfo.index = 2
                                    2 -> cpRankInfo.index = 3
                                }
                            }
                            // sweet is parsed as a double and truncated to Int before formatting,
                            // so "1234.9" becomes 1234 and then "1.2k". An unparsable string
                            // throws NumberFormatException.
                            cpRankInfo.sweet = formatCount(cpRankInfo.sweet.toDouble().toInt())
                        }
                    }

                    if (!ListUtils.isListEmpty(response.my)) {
                        // The first entry of the user's own list is flagged top whatever its rank.
                        response.my[0].isTop = true
                        for (rankInfo in response.my) {
                            rankInfo.sweet = formatCount(rankInfo.sweet.toDouble().toInt())
                        }
                    }

                    mvpView?.onGetCpRankList(response)

                }
            }

            override fun onFailure(code: Int, msg: String) {
                mvpView?.onGetCpRankListFail()
            }
        })
    }

    fun cancelCpRank(id: Long) {
        model.reqCancel(id, object : HttpRequestCallBack<CpRankResult>() {
            override fun onSuccess(message: String, response: CpRankResult?) {
                // The response body is ignored; only success is reported.
                mvpView?.onCancelCpSuccess()
            }

            override fun onFailure(code: Int, msg: String) {
                mvpView?.onCancelCpFail(msg)
            }
        })
    }

    /**
     * Below 1000 the count is printed as is. Below one million it is shifted by a BigDecimal scale
     * of 3, otherwise by 6, then rounded half-up to one decimal. For example, 1250 becomes 1.25,
     * then "1.3k"; 2500000 gives "2.5m"; 1000 gives "1.0k", because the float keeps a decimal
     * place.
     */
    private fun formatCount(count: Int): String {
        return when {
            count < 1000 -> count.toString()
            count < 1000000 -> {
                "${BigDecimal.valueOf(count.toLong(), 3).setScale(1, BigDecimal.ROUND_HALF_UP).toFloat()}k"
            }
            else -> {
                "${BigDecimal.valueOf(count.toLong(), 6).setScale(1, BigDecimal.ROUND_HALF_UP).toFloat()}m"
            }
        }
    }
}
