/*
 * Keeps a LinkedList capped at maxSize by dropping elements from the front, oldest first. It
 * reports changes through the abstract notifyDataChanged, passing true for additions and clears
 * and false for removals. Each mutator has a variant with a notify flag, and the plain overrides
 * delegate with notify set to true.
 */
package sg.bigo.opensdk.libreport.cache

import java.util.LinkedList

import k.a.b.e.a

/**
 * 在list的基础上添加了最大限制<br></br>
 * 当调用[List.addAll],[List.add]会调用相应的通知
 */
abstract class LimitedArrList<T : a>(maxSize: Int) : LinkedList<T>() {

    /**
     * The 500 default is always replaced by the constructor argument in init.
     */
    var maxSize = 500

    init {
        this.maxSize = maxSize
    }

    fun addAll(collection: Collection<T>, notify: Boolean): Boolean {
        var r = super.addAll(collection)
        // Trims in a loop because a batch can overshoot by many. For example, with maxSize 3 and
        // size 2, adding 3 gives 5 and then removes the first 2.
        while (this.size > this.maxSize) {
            super.removeAt(0)
        }
        if (r && notify) {
            this.notifyDataChanged(true)
        }
        return r
    }

    override fun addAll(collection: Collection<T>): Boolean {
        return this.addAll(collection, true)
    }

    fun add(element: T, notify: Boolean): Boolean {
        var r = super.add(element)
        // A single add overshoots by at most one when the list was already within bound, so one
        // removal is enough.
        if (this.size > this.maxSize) {
            super.removeAt(0)
        }
        if (r && notify) {
            this.notifyDataChanged(true)
        }
        return r
    }

    override fun add(element: T): Boolean {
        return this.add(element, true)
    }

    override fun remove(element: T): Boolean {
        return this.remove(element, true)
    }

    fun remove(element: T, notify: Boolean): Boolean {
        var r = super.remove(element)
        if (r && notify) {
            this.notifyDataChanged(false)
        }
        return r
    }

    override fun contains(element: T): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: T): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: T): Int {
        return super.lastIndexOf(element)
    }

    /**
     * removeAt goes straight to LinkedList, so it neither notifies nor trims.
     */
    override fun removeAt(index: Int): T {
        return super.removeAt(index)
    }

    fun clear(notify: Boolean) {
        super.clear()
        // Unlike add and remove, clear notifies even when the list was already empty.
        if (notify) {
            this.notifyDataChanged(true)
        }
    }

    override fun clear() {
        this.clear(true)
    }

    abstract fun notifyDataChanged(add: Boolean)
}
