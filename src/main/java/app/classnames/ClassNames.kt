/*
 * Exposes the canonical class names of TaskItem and ItemDetail as non-null strings.
 */
package app.classnames

import items.ItemDetail
import items.TaskItem

object ClassNames {
    val firstClassName = TaskItem::class.java.canonicalName as String
    val secondClassName = ItemDetail::class.java.canonicalName as String
}
