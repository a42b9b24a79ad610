/*
 * Takes all its behaviour from ITencentCloudOssFileCoreImpl, adding only a log tag and bucket
 * name.
 */
package com.pelridor.xchat_core.file

class IAliCloudOssFileCoreImpl : ITencentCloudOssFileCoreImpl() {
    companion object {
        const val TAG: String = "OssFileCoreImpl"
        const val BUCKET_NAME: String = "app-lightchat"
    }
}
