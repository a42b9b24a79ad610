package app.filelock

import java.io.File
import java.io.FileOutputStream
import java.nio.channels.FileChannel

/**
 * Internal use only.
 * @property path path to lock file.
 */
internal class LockFile(filename: String) {
    /**
     * For example, "data/db" locks "data/db.lck".
     */
    private val path = "$filename.lck"
    /**
     * Manages lock F-lock with [channel].
     */
    private var channel: FileChannel? = null
    /**
     * Tries lock f-lock with [channel].
     */
    fun lock() {
        // A held channel means the lock is already taken, so a repeat call does nothing.
        if (channel == null)
            try {
                val file = File(path)
                file.parentFile?.mkdirs()
                channel = FileOutputStream(file).channel
                channel?.lock()
            } catch (e: Throwable) {
                // Closes a channel opened before the failure, so a failed attempt holds no file
                // handle.
                channel?.close()
                channel = null
                throw IllegalStateException(
                    "Unable to lock file: '$path'.",
                    e
                )
            }
    }

    /**
     * Releases the f-lock if it is held.
     */
    fun unlock() {
        channel?.run {
            try {
                // Closing the channel also releases the lock taken on it.
                close()
            } finally {
                channel = null
            }
        }
    }
}
