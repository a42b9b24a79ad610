/*
 * Four hooks: box opened, task claimed, dismissal and the more action.
 */
package app.roomtask

interface RoomTaskCallback {
    fun onBoxOpened()
    fun onTaskClaimed()
    fun onDismiss()

    fun onMoreClick()
}
