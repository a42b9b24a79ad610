package com.pelridor.xchat_framework.util.util

import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import digest.DigestUtils
import java.io.File

/**
 * File helpers for uploads.
 */
object FileUtils {

    /**
     * Upload key of [file]: uid, "_", last-modified millis, then the file digest; ".gif" files keep
     * their extension. A missing file gets "EMPTY_FILE".
     */
    @JvmStatic
    fun getObjectKey(file: File): String {
        if (!file.exists()) {
            return "EMPTY_FILE"
        }
        val uid = CoreManager.getCore(IAuthCore::class.java)?.currentUid
        val objectKey = "${uid}_${file.lastModified()}${DigestUtils.fileDigest(file.absoluteFile)}"
        return if (file.absolutePath.endsWith(".gif", true)) "$objectKey.gif" else objectKey
    }
}
