/*
 * Stores report records as files in one directory, one file per flag, each named after the flag's
 * hash code. save and load handle a single marshalled record with no framing, while saveArr,
 * instert and loadArr handle a sequence of length-prefixed records, so a file must be read by the
 * same family of methods that wrote it. Every write goes through the inner FileManager, which
 * stamps the file's modification time and mirrors it in an in-memory usage map. Reads treat files
 * older than the validity window as expired and delete them, and loadArr deletes any existing file
 * once it has read it.
 */
package sg.bigo.opensdk.libreport.cache

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Collections
import sg.bigo.opensdk.libreport.proto.SDKReportInfo

class FileCache(var cachePath: String, timeout: Long, count: Int) : ICache<SDKReportInfo> {
    /**
     * This is 15 days in milliseconds: 15 × 24 × 3600 × 1000 = 1,296,000,000, which still fits in
     * an Int (maximum about 2.147 billion).
     */
    private var vaildTime = (15 * 24) * 3600 * 1000
    private var fileManager: FileManager

    init {
        var dirFile = File(cachePath)
        // Construction fails with a RuntimeException if the directory is missing and cannot be
        // created.
        if (!dirFile.exists() && !dirFile.mkdirs()) {
            throw RuntimeException("can't make dirs in $cachePath")
        }
        fileManager = FileManager(File(cachePath))
    }

    override fun getLastModifyTime(flag: String): Long {
        // newFile does not create a missing file, and File.lastModified returns 0 for a file that
        // does not exist.
        return this.fileManager.newFile(flag).lastModified()
    }

    override fun instert(flag: String, info: SDKReportInfo) {
        var cacheFile = this.fileManager.newFile(flag)
        var raf: RandomAccessFile? = null
        try {
            raf = RandomAccessFile(cacheFile, "rw")
            // Appends rather than overwrites. Each record is a 4-byte length from
            // RandomAccessFile.writeInt (big-endian) followed by that many bytes of little-endian
            // marshalled payload, which is the layout loadArr parses.
            raf.seek(raf.length())
            var l = info.size()
            raf.writeInt(l)
            var buf = ByteBuffer.allocate(l)
            buf.order(ByteOrder.LITTLE_ENDIAN)
            info.marshall(buf)
            buf.rewind()
            var arr = ByteArray(buf.remaining())
            buf.get(arr)
            raf.write(arr)
        } catch (e: Exception) {
            // Failures are only logged, and the caller receives no signal.
            e.printStackTrace()
        } finally {
            try {
                raf?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // Runs in finally, so the file's timestamp and usage entry are refreshed whether or
            // not the write succeeded.
            this.fileManager.put(cacheFile)
        }

    }

    override fun load(flag: String): SDKReportInfo? {
        var raf: RandomAccessFile? = null
        var out: SDKReportInfo? = null
        var remove = false
        try {
            var cacheFile = this.fileManager.newFile(flag)
            if (!cacheFile.exists()) {
                return null
            }
            raf = RandomAccessFile(cacheFile, "r")
            // The whole file is read and unmarshalled from offset 0 with no length prefix,
            // matching what save writes. The file length is narrowed to Int.
            var arr = ByteArray(raf.length().toInt())
            raf.read(arr)
            // A file is expired when its last stamp is at least vaildTime old. For example, a file
            // stamped 16 days ago is more than 1,296,000,000 ms old, so nothing is parsed, null is
            // returned and the file is deleted below.
            remove = System.currentTimeMillis() - cacheFile.lastModified() >= vaildTime
            if (!remove) {
                out = SDKReportInfo()
                var buf = ByteBuffer.wrap(arr)
                buf.order(ByteOrder.LITTLE_ENDIAN)
                buf.rewind()
                out.unmarshall(buf)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            out = null
        } finally {
            try {
                raf?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Runs only after finally has closed the handle.
        if (remove) {
            this.fileManager.remove(flag)
        }
        return out
    }

    override fun loadArr(flag: String): Array<SDKReportInfo>? {
        var raf: RandomAccessFile? = null
        var arrList = ArrayList<SDKReportInfo>()
        try {
            var cacheFile = this.fileManager.newFile(flag)
            if (!cacheFile.exists()) {
                return null
            }
            raf = RandomAccessFile(cacheFile, "r")
            // An expired file is still read through to the end, but none of its records are kept,
            // so the result is an empty array.
            var remove = System.currentTimeMillis() - cacheFile.lastModified() >= vaildTime
            var arr: ByteArray
            // The loop ends on a non-positive length, or when readInt reaches end of file and
            // throws EOFException, which the catch below swallows. Records parsed before that
            // point stay in arrList. Error is caught as well, for example an OutOfMemoryError from
            // allocating an oversized length.
            while (true) {
                var strLen = raf.readInt()
                if (strLen <= 0) {
                    break
                }
                arr = ByteArray(strLen)
                raf.read(arr)
                if (!remove) {
                    var info = SDKReportInfo()
                    var buf = ByteBuffer.wrap(arr)
                    buf.order(ByteOrder.LITTLE_ENDIAN)
                    buf.rewind()
                    info.unmarshall(buf)
                    arrList.add(info)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: Error) {
            e.printStackTrace()
        } finally {
            try {
                raf?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // An existing file is deleted once read, whether parsing succeeded, failed or the data had
        // expired. Only a missing file gives null instead of an array.
        this.fileManager.remove(flag)
        return arrList.toTypedArray()
    }

    override fun save(flag: String, info: SDKReportInfo?): Int {
        // A null value clears the entry and reports 0 bytes.
        if (info == null) {
            this.fileManager.remove(flag)
            return 0
        }
        var cacheFile = this.fileManager.newFile(flag)
        var out: FileOutputStream? = null
        var len = info.size()
        try {
            // FileOutputStream truncates the file, so each save replaces the previous content.
            out = FileOutputStream(cacheFile)
            var buf = ByteBuffer.allocate(len)
            buf.order(ByteOrder.LITTLE_ENDIAN)
            info.marshall(buf)
            buf.rewind()
            var arr = ByteArray(buf.remaining())
            buf.get(arr)
            out.write(arr)
        } catch (e: Exception) {
            e.printStackTrace()
            // The return value is the payload length in bytes, or 0 if anything failed.
            len = 0
        } finally {
            try {
                out?.flush()
                out?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            this.fileManager.put(cacheFile)
        }
        return len
    }

    override fun saveArr(flag: String, arr: Array<SDKReportInfo>?): Int {
        // An empty array is treated like null, so the file is deleted rather than written empty.
        if (arr == null || arr.isEmpty()) {
            this.fileManager.remove(flag)
            return 0
        }
        var cacheFile = this.fileManager.newFile(flag)
        var raf: RandomAccessFile? = null
        var len = 0
        try {
            raf = RandomAccessFile(cacheFile, "rw")
            // Truncating before the loop makes this a full rewrite, and instert can later append
            // records in the same layout.
            raf.setLength(0)
            for (info in arr) {
                var strLen = info.size()
                raf.writeInt(strLen)
                var buf = ByteBuffer.allocate(strLen)
                buf.order(ByteOrder.LITTLE_ENDIAN)
                info.marshall(buf)
                buf.rewind()
                var arr = ByteArray(buf.remaining())
                buf.get(arr)
                raf.write(arr)
                // The total counts payload bytes only, not the 4-byte prefixes; for example,
                // records of 10 and 20 bytes return 30. A failure partway through returns the
                // bytes counted so far.
                len += strLen
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                raf?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            this.fileManager.put(cacheFile)
        }
        return len
    }

    /**
     * Tracks each cache file's last-use time in a synchronized map seeded from the files already
     * on disk, and names files by the flag's hash.
     */
    inner class FileManager(var cacheDir: File) {
        /**
         * Keys are Files, so entries match by path. The synchronized wrapper guards single calls,
         * but iterating needs the explicit lock taken in removeNext.
         */
        val lastUsageDates = Collections.synchronizedMap(HashMap<File, Long>())

        init {
            var arr = cacheDir.listFiles()
            if (arr != null) {
                for (f in arr) {
                    lastUsageDates.put(f, f.lastModified())
                }
            }
        }

        fun clear() {
            lastUsageDates.clear()
            val files = this.cacheDir.listFiles()
            if (files != null) {
                for (f in files) {
                    // Deletion results are ignored, so a file that cannot be deleted stays on disk
                    // with no usage entry.
                    f.delete()
                }
            }

        }

        /**
         * Stamps the file and its usage entry with the current time, so a remove counts as a use.
         */
        fun get(flag: String): File {
            val f = this.newFile(flag)
            val currentTime = System.currentTimeMillis()
            f.setLastModified(currentTime)
            this.lastUsageDates.put(f, currentTime)

            return f
        }

        fun newFile(flag: String): File {
            return this.newFile(flag, false)
        }

        fun put(f: File) {
            var currentTime = System.currentTimeMillis()
            f.setLastModified(currentTime)
            this.lastUsageDates.put(f, currentTime)
        }

        fun remove(flag: String): Boolean {
            // Going through get first stamps and records the file, then the entry is dropped and
            // the file deleted. The result is false if nothing was deleted.
            var f = this.get(flag)
            this.lastUsageDates.remove(f)
            return f.delete()
        }

        fun removeNext() {
            // Evicts the least recently used file. It scans the map under its lock for the
            // smallest timestamp, deletes that file, and keeps the map entry if the deletion
            // fails.
            if (this.lastUsageDates.isEmpty()) {
                return
            } else {
                var oldestUsage = 0L
                var mostLongUsedFile: File? = null
                var entries = this.lastUsageDates.entries
                synchronized(this.lastUsageDates) {
                    for (entry in entries) {
                        if (mostLongUsedFile == null) {
                            mostLongUsedFile = entry.key
                            oldestUsage = entry.value
                        } else {
                            var lastValueOfEntry = entry.value
                            if (lastValueOfEntry < oldestUsage) {
                                oldestUsage = lastValueOfEntry
                                mostLongUsedFile = entry.key
                            }
                        }
                    }

                }
                var tempMLUF = mostLongUsedFile
                if (tempMLUF == null) {
                    throw NullPointerException()
                } else {
                    if (tempMLUF!!.delete()) {
                        this.lastUsageDates.remove(tempMLUF)
                    }

                    return
                }
            }
        }

        fun newFile(flag: String, clear: Boolean): File {
            // The name is the decimal String hash of the flag; for example, "ab" gives 97 × 31 +
            // 98 = 3105. Flags with equal hashes therefore share one file.
            var f = File(cacheDir, "" + flag.hashCode())
            // createNewFile does nothing for a file that already exists, so its contents survive,
            // and the file is also registered for deletion when the JVM exits. A missing file is
            // not created unless clear is true.
            if (clear || f.exists()) {
                f.deleteOnExit()
                f.createNewFile()
            }

            return f
        }
    }
}
