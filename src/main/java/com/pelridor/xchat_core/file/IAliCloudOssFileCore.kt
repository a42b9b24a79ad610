/*
 * Core interface for uploading general, log and photo files. It also provides a default naming
 * scheme for stored objects, built from the current user id, the file's modification time and its
 * content digest, plus shared retry, concurrency and timeout limits.
 */
package com.pelridor.xchat_core.file

import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.libcommon.listener.CallBack
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.coremanager.Core
import digest.DigestUtils
import java.io.File

interface IAliCloudOssFileCore : Core {
    /**
     * 上传文件
     *
     * @param file
     */
    fun upload(file: File?)

    /**
     * 上传Log文件
     *
     * @param file
     * @param callback
     */
    fun uploadLogFile(file: File, callback: CallBack<String?>?)

    /**
     * 上传图片
     *
     * @param file
     */
    fun uploadPhoto(file: File)


    /**
     * A null or missing file returns the fixed "EMPTY_FILE" key. Otherwise uid, "_", lastModified
     * and the DigestUtils digest are joined with no further separator: uid 42, time 1000 and
     * digest "ab" give "42_1000ab". A path ending ".gif" in any case gets ".gif" appended. A null
     * uid becomes the text "null".
     */
    fun getObjectKey(file: File?): String {
        if (file == null){
            return "EMPTY_FILE"
        }
        if (!file.exists()){
            return "EMPTY_FILE"
        }
        val uid = CoreManager.getCore<IAuthCore>(IAuthCore::class.java)?.currentUid
        val lastModified = file.lastModified()
        val md5Str = DigestUtils.fileDigest(file.getAbsoluteFile())
        val objectKey = "${uid}_${lastModified}${md5Str}"
        return if (file.absolutePath.endsWith(".gif" ,true)) "$objectKey.gif" else objectKey
    }
    companion object {
        const val MAX_ERROR_RETRY = 2
        const val MAX_CONCURRENT_REQUEST = 5
        const val CONNECTION_TIMEOUT_IN_MILLS = 15 * 1000
    }
}
