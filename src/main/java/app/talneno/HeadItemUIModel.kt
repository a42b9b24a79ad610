/*
 * Header row of the like list: it holds the total like count and a formatted weekly-likes line,
 * and reports item type 1, which PopularListAdapter maps to HeadItemViewHolder.
 */
package app.talneno

import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.hot.HotItemUIModel
import com.pelridor.xchat_core.bean.CpListHouseLikeItemListResponse
import com.pelridor.xchat_framework.util.config.BasicConfig

data class HeadItemUIModel(
    val likeTotalCount: String,
    val likesReceivedThisWeek: String
) : HotItemUIModel {
    // 头部条目类型
    override fun getItemType(): Int = 1

    companion object {
        /**
         * Converts totalLike to text and puts weekLike into the localized weekly-likes string.
         */
        fun fromResponse(data: CpListHouseLikeItemListResponse): HotItemUIModel {
            return HeadItemUIModel(
                likeTotalCount = "" + data.totalLike,
                likesReceivedThisWeek = BasicConfig.INSTANCE.appContext
                    .getString(R.string.s_1910_likes_received_this_week, "" + data.weekLike)
            )
        }
    }
}
