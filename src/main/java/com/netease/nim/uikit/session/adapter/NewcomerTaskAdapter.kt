/*
 * Binds each newcomer task item to its list row: the task name, its amount shown as text, and a
 * status icon chosen from isTaskStatus.
 */
package com.netease.nim.uikit.session.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.netease.nim.uikit.R
import com.pelridor.xchat_core.home.NewcomerTaskInfo

class NewcomerTaskAdapter : BaseQuickAdapter<NewcomerTaskInfo, BaseViewHolder>(R.layout.layout_newcomer_expand_list_item) {
    override fun convert(helper: BaseViewHolder, info: NewcomerTaskInfo?) {
        // Null items are skipped, so the recycled row keeps whatever it showed before.
        info ?: return
        helper.setText(R.id.tv_task_name, info.taskName)
            ?.setText(R.id.tv_task_gold, info.taskMount.toString())
            ?.setImageResource(R.id.iv_task_status, if (info.isTaskStatus) R.drawable.ic_newcomer_task_item_select else R.drawable.ic_newcomer_task_item_normal)
    }
}
