/*
 * Binds mic members as selectable rows in a gift-recipient list: each row shows the avatar, an
 * owner or numbered seat checkbox, and a checked overlay driven by the item's isSelect flag.
 * Tapping a row flips that flag, recounts selections across data, reports the row position, new
 * state and count to delegate, then rebinds every row. The query methods get their answers by
 * counting isSelect over data on each call.
 */
package com.pelridor.selnerex.ui.widget.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.room.queue.bean.MicMemberInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.ScreenUtil2
import gift.GiftPurchaseCallback

class GiftMemberAdapter : BaseQuickAdapter<MicMemberInfo, BaseViewHolder>(R.layout.layout_gift_member_list_item) {

    var selectedCount = 0

    var delegate: GiftPurchaseCallback? by createEmptyWeakDelegate()

    /**
     * Read once when the adapter is built, and it shifts every seat label that convert shows.
     */
    private val videoRoom = AvRoomDataManager.get().isVideoRoom

    private fun countSelected(): Int {
        return data.count { it.isSelect }
    }

    override fun convert(baseHolder: BaseViewHolder, micMemberInfo: MicMemberInfo?) {
        if (micMemberInfo == null) return
        val imageView = baseHolder.getView<ImageView>(R.id.iv_avatar)
        ImageLoadUtils.loadAvatar(
            mContext,
            micMemberInfo.avatar,
            imageView,
            ScreenUtil2.avatarSize(),
            ScreenUtil2.avatarSize(),
            true,
        )
        // setGone shows a view when the flag is true: the owner box only for the owner, and the
        // numbered box for other members with micPosition of at least -1. The label adds 2 in a
        // video room and 1 otherwise, so micPosition 0 reads "2" or "1".
        baseHolder.setGone(R.id.ck_pos_owner, micMemberInfo.isRoomOwner)
            .setGone(
                R.id.ck_pos_normal,
                !micMemberInfo.isRoomOwner && micMemberInfo.micPosition >= -1,
            )
            .setGone(R.id.v_checked, micMemberInfo.isSelect)
            .setChecked(R.id.ck_pos_owner, micMemberInfo.isSelect)
            .setChecked(R.id.ck_pos_normal, micMemberInfo.isSelect)
            .setText(
                R.id.ck_pos_normal,
                "" + (micMemberInfo.micPosition + (if (videoRoom) 2 else 1)),
            )
        baseHolder.getView<View>(R.id.root_layout)
            .setOnClickListener {
                // 计数在切换选中状态之后统计
                if (micMemberInfo.isSelect) {
                    micMemberInfo.isSelect = false
                    selectedCount = countSelected()
                } else {
                    micMemberInfo.isSelect = true
                    selectedCount = countSelected()
                }
                delegate?.onSelectChanged(
                    baseHolder.adapterPosition,
                    micMemberInfo.isSelect,
                    countSelected(),
                )
                // A full rebind keeps each row's checkboxes and overlay in step with the isSelect
                // flags just changed.
                notifyDataSetChanged()
            }
    }

    fun hasSelection(): Boolean {
        return countSelected() > 0
    }

    /**
     * 是否全部选中了（记录选中数）
     */
    val isAllSelected: Boolean
        get() = countSelected() == itemCount

    fun hasSingleSelection(): Boolean {
        return countSelected() == 1
    }

    /**
     * 全选操作
     */
    fun selectAll(isAll: Boolean) {
        if (isAll) {
            selectedCount = itemCount
        } else {
            selectedCount = 0
        }
    }

    override fun setNewData(newData: MutableList<MicMemberInfo>?) {
        super.setNewData(newData)
    }
}
