/*
 * Fixed-capacity stack of reusable instances. release pushes an instance while there is room, and
 * acquire pops the most recently released one, or returns null when the pool is empty.
 */
package util

open class SimplePool<T>(maxPoolSize: Int) {

    private val pool: Array<Any?>
    private var size = 0

    init {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        this.pool = arrayOfNulls(maxPoolSize)
    }

    /**
     * Compares by identity (===), so an equal but distinct object is not treated as pooled.
     */
    private operator fun contains(instance: T): Boolean {
        for (i in 0 until this.size) {
            if (this.pool[i] === instance) {
                return true
            }
        }
        return false
    }

    open fun acquire(): T? {
        if (this.size > 0) {
            val lastPooledIndex = this.size - 1
            val instance = this.pool[lastPooledIndex]
            // Clearing the slot leaves the pool with no reference to an instance it has handed
            // out.
            this.pool[lastPooledIndex] = null
            this.size--
            return instance as T
        }
        return null
    }

    open fun release(instance: T): Boolean {
        // Releasing an instance that is already pooled throws; when the pool is full, the instance
        // is not kept and false is returned.
        if (this.contains(instance)) {
            throw IllegalStateException("Already in the pool!")
        }
        if (this.size < this.pool.size) {
            this.pool[this.size] = instance
            this.size++
            return true
        }
        return false
    }
}
