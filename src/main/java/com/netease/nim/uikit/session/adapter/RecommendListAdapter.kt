/*
 * Binds recommended room entries to list rows, showing nick and avatar and using followFlag to
 * choose between the live indicator and the attention indicator.
 */
package com.netease.nim.uikit.session.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnerex.uikit.utils.Dimens
import com.netease.nim.uikit.R
import com.netease.nim.uikit.session.widget.DynamicAttentionView
import com.netease.nim.uikit.session.widget.DynamicLiveView
import com.pelridor.xchat_core.room.bean.RecommendRoomInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils

class RecommendListAdapter : BaseQuickAdapter<RecommendRoomInfo, BaseViewHolder>(R.layout.layout_recommend_list_item) {
    override fun convert(helper: BaseViewHolder, info: RecommendRoomInfo?) {
        info ?: return
        // The two setGone calls get opposite flags, so the live view and the attention view are
        // set to opposite states.
        helper.setText(R.id.nick_text_view, info.nick)
                .setGone(R.id.dynamic_live_view, info.followFlag)
                .setGone(R.id.dl_attention, !info.followFlag)
        ImageLoadUtils.loadAvatar(mContext, info.avatar, helper.getView<ImageView>(R.id.iv_avatar), Dimens.dp48, Dimens.dp48, true)
        // DynamicLiveView also sets its own visibility from the flag, and this runs after setGone,
        // so its final state follows followFlag.
        helper.getView<DynamicLiveView>(R.id.dynamic_live_view)?.setupDynamicView(info.followFlag)
        helper.getView<DynamicAttentionView>(R.id.dl_attention)?.setupDynamicView(!info.followFlag)
    }
}
