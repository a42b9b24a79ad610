// Stand-in for the SVGA player's loader hook (minified package `task`, not served): an item that
// SVGAManager.initCache hands to TaskManager. The app passes none, so it has no members.
package task

open class TaskItem
