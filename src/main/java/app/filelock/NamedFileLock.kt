package app.filelock

import java.util.concurrent.locks.ReentrantLock

class NamedFileLock(filename: String, useFileLock: Boolean) {
    private val fileLock: LockFile?
    private val lock: ReentrantLock

    /**
     * Runs in current thread.
     * @param onLockError called when acquiring the file lock fails.
     * @param onLocked this call blocks on **reentrant lock** also it blocks on file lock if it was enabled with [useFileLock].
     */
    fun <T> runLocked(onLocked: () -> T, onLockError: (Throwable) -> Nothing): T {
        // The in-process lock is taken first, so only one thread per filename reaches the file
        // lock.
        lock.lock()
        try {
            try {
                fileLock?.lock()
            } catch (e: Throwable) {
                // onLockError returns Nothing, so onLocked never runs without the file lock.
                onLockError.invoke(e)
            }
            try {
                return onLocked.invoke()
            } finally {
                fileLock?.unlock()
            }
        } finally {
            lock.unlock()
        }
    }

    companion object {
        /**
         * Shared by all instances: the same filename always yields the same ReentrantLock, and
         * entries are never removed.
         */
        private val locks = mutableMapOf<String, ReentrantLock>()
        private fun getOrCreateLock(filename: String) =
            synchronized(this) {
                locks.getOrPut(filename) {
                    ReentrantLock()
                }
            }

        private fun createFileLock(filename: String) = LockFile(filename)
    }

    init {
        this.lock = getOrCreateLock(filename)
        this.fileLock = if (useFileLock) createFileLock(filename) else null
    }
}
