package com.pelridor.xchat_framework.util.util.file

import java.io.File

/**
 * File helpers on paths.
 */
object FileUtil {

    /** The file at [filePath], or null for a null or blank path. */
    @JvmStatic
    fun getFileByPath(filePath: String?): File? =
        if (filePath.isNullOrBlank()) null else File(filePath)
}
