/*
 * Decides by level whether a line goes to logcat or to file, and holds the file side of the
 * logger. LogUtil and LogProxy ask isConsoleLog and isLogToFile, and LogProxy hands file lines to
 * write, which appends them to one in-memory buffer under a lock. The buffer is appended to the
 * file named for the day of the flush, once it reaches FLUSH_SIZE characters or when flush is
 * called. No file output happens before init sets logDir.
 */
package com.qualerix.library_utils.log

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Decides which levels go to logcat and to file, and keeps the file output: one file a day in the
 * log folder, written in batches and on [flush].
 */
object XLogProxy {
    /**
     * 8 * 1024 = 8192 characters of buffered text, measured as the StringBuilder's length, not in
     * bytes.
     */
    private const val FLUSH_SIZE = 8 * 1024
    private const val LOG_DIR = "log"
    const val FILE_SUFFIX = ".log"

    @JvmStatic
    var consoleLogLevel: Int = Log.VERBOSE

    @JvmStatic
    var fileLogLevel: Int = Log.INFO

    @JvmStatic
    var logDir: File? = null
        private set

    private val buffer = StringBuilder()
    private val lock = Any()

    @JvmStatic
    fun init(context: Context) {
        val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, LOG_DIR)
        if (!dir.exists()) dir.mkdirs()
        logDir = dir
    }

    @JvmStatic
    fun isConsoleLog(levelId: Int): Boolean = levelId >= consoleLogLevel

    @JvmStatic
    fun isLogToFile(levelId: Int): Boolean = logDir != null && levelId >= fileLogLevel

    @JvmStatic
    fun fileNameOf(date: Date): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(date) + FILE_SUFFIX

    fun write(levelId: Int, tag: String, text: String) {
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
        // Indexed by the android.util.Log priority, e.g. INFO (4) gives 'I' and ERROR (6) gives
        // 'E'; a value outside the string gives '?'.
        val level = "VVVDIWEA".getOrElse(levelId) { '?' }
        synchronized(lock) {
            buffer.append(time).append(' ').append(level).append('/').append(tag).append(": ").append(text).append('\n')
            if (buffer.length >= FLUSH_SIZE) flush()
        }
    }

    @JvmStatic
    fun flush() {
        val dir = logDir ?: return
        synchronized(lock) {
            if (buffer.isEmpty()) return
            try {
                FileWriter(File(dir, fileNameOf(Date())), true).use { it.write(buffer.toString()) }
            } catch (e: Exception) {
                Log.w(LogUtil.TAG, "log write failed", e)
            }
            // Cleared after a failed write as well, so a batch that could not be written is
            // dropped, not kept for the next flush.
            buffer.setLength(0)
        }
    }
}
