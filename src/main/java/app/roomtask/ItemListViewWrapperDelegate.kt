/*
 * Click callback that RoomTaskAdapter invokes with the item, position, progress-view tag and task
 * category.
 */
package app.roomtask

import com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.roomtask.TaskCategory

/**
 * 任务列表条目点击回调
 */
interface ItemListViewWrapperDelegate<T> {

    fun onItemClick(item: T?, position: Int, tag: String?, category: TaskCategory)
}
