/*
 * Supplies temporary COS credentials to the Tencent SDK by fetching an STS token from the app's
 * server API. The SDK's lifecycle provider calls fetchNewCredentials when it needs credentials.
 * The call blocks on the Rx single, maps the response into SessionQCloudCredentials with its start
 * and expiry times, and turns any failure into QCloudClientException.
 */
package com.pelridor.xchat_core.file

import com.alibaba.sdk.android.oss.ClientException
import com.qualerix.library_utils.log.LogUtil
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials
import com.tencent.qcloud.core.auth.SessionQCloudCredentials
import com.tencent.qcloud.core.common.QCloudClientException
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.pelridor.xchat_core.oss.QCloudOSSAuthCredentials
import com.pelridor.xchat_framework.http_image.result.ServiceResult

class TencentCloudOSSCredentialProvider : BasicLifecycleCredentialProvider() {
    @Throws(QCloudClientException::class)
    override fun fetchNewCredentials(): QCloudLifecycleCredentials? {
        LogUtil.d(TAG, Thread.currentThread().name)
        try {
            // Blocks the calling thread until the server replies; the thread name logged above
            // shows which thread waits.
            val result = RxNet.get().getServerApi().fetchQcloudStsOssToken().blockingGet() as ServiceResult

            if (result.isSuccess) {
                var credential = result.data as QCloudOSSAuthCredentials?
                if (credential != null) {
                    // the temporary secrets are not written to the log
                    LogUtil.d(TAG, "credentials received, expiredTime: ${credential.expiredTime}")

                    // Start and expiry times from the server pass through unchanged, and the SDK
                    // uses them to judge when to fetch again.
                    return SessionQCloudCredentials(credential.credentials.tmpSecretId,
                            credential.credentials.tmpSecretKey,
                            credential.credentials.sessionToken,
                            credential.startTime,
                            credential.expiredTime)
                }

            } else {
                // This throw is itself caught below and wrapped again, so the caller gets a
                // QCloudClientException whose cause carries the code and message.
                throw QCloudClientException("ErrorCode: " + result.code + "| ErrorMessage: " + result.message)
            }
        } catch (e: Exception) {
            throw QCloudClientException(e)
        }

        // Reached only when the call succeeds but carries no credential data.
        return null

    }

    companion object {
        const val TAG = "TencentCloudOSSCredentialProvider"
    }
}
