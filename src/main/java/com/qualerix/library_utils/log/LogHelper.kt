package com.qualerix.library_utils.log

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Finds the daily log files and packs them into one zip for upload.
 */
class LogHelper private constructor() {

    /**
     * Zips [paths] into one file in the log folder. [keepOld] keeps an earlier bundle's name
     * distinct; otherwise the bundle of this process overwrites the last one.
     */
    fun getLogFile(keepOld: Boolean, paths: List<String>): File? {
        val dir = XLogProxy.logDir ?: return null
        val files = paths.map { File(it) }.filter { it.isFile }
        if (files.isEmpty()) return null
        val name = if (keepOld) "logs_${System.currentTimeMillis()}.zip" else "logs.zip"
        val zip = File(dir.parentFile ?: dir, name)
        return try {
            ZipOutputStream(FileOutputStream(zip)).use { out ->
                files.forEach { file ->
                    out.putNextEntry(ZipEntry(file.name))
                    FileInputStream(file).use { it.copyTo(out) }
                    out.closeEntry()
                }
            }
            zip
        } catch (e: Exception) {
            LogUtil.e(LogUtil.TAG, "zip logs failed", e)
            null
        }
    }

    companion object {
        private val instance = LogHelper()

        @JvmStatic
        fun getInstance(): LogHelper = instance

        /** The log files of today and the [day] - 1 days before. */
        @JvmStatic
        fun getLogFilePath(day: Int): List<String> {
            val dir = XLogProxy.logDir ?: return emptyList()
            val now = System.currentTimeMillis()
            return (0 until day).map { File(dir, XLogProxy.fileNameOf(Date(now - TimeUnit.DAYS.toMillis(it.toLong())))).absolutePath }
        }

        /** Every log file in the log folder. */
        @JvmStatic
        fun getDefaultLogFilePath(): List<String> {
            val dir = XLogProxy.logDir ?: return emptyList()
            return dir.listFiles { f -> f.name.endsWith(XLogProxy.FILE_SUFFIX) }?.map { it.absolutePath }?.sorted() ?: emptyList()
        }
    }
}
