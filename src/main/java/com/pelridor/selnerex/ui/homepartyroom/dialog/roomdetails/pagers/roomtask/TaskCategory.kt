package com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.roomtask

/**
 * 任务类型
 */
enum class TaskCategory {

    /**
     * 日常任务
     */
    Daily,

    /**
     * 周常任务
     */
    Weekly,
}
