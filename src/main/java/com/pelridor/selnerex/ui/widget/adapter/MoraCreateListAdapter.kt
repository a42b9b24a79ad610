/*
 * Binds each mora entry to a row showing its nickname, its gold total prefixed with "X" and a
 * round avatar, and registers tv_pk as a child click so the adapter's item-child-click listener
 * receives it; null items are skipped.
 */
package com.pelridor.selnerex.ui.widget.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.result.MoraItemInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils

class MoraCreateListAdapter :
    BaseQuickAdapter<MoraItemInfo, BaseViewHolder>(R.layout.layout_dialog_mora_list_item) {

    override fun convert(baseHolder: BaseViewHolder, moraItemInfo: MoraItemInfo?) {
        if (moraItemInfo != null) {
            baseHolder.setText(R.id.nick_text_view, moraItemInfo.nick)
                .setText(R.id.tv_gold_count, "X" + moraItemInfo.totalGoldNum)
                .addOnClickListener(R.id.tv_pk)
            ImageLoadUtils.loadAvatar(
                mContext,
                moraItemInfo.avatar,
                baseHolder.getView<View>(R.id.iv_avatar) as ImageView,
                true,
            )
        }
    }
}
