// Stand-in for the SVGA player's task registry (minified package `task`, not served): keeps the debug
// flag and the items that SVGAManager.initCache adds. Only the members that SVGAManager calls.
package task

object TaskManager {
    private val items = mutableListOf<TaskItem>()
    private var debug = false

    @JvmStatic
    fun setDebugMode(debug: Boolean) {
        this.debug = debug
    }

    @JvmStatic
    fun addItem(item: TaskItem) {
        items.add(item)
    }
}
