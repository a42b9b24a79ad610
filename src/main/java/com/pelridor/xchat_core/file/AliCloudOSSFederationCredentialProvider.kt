/*
 * Supplies temporary credentials to the OSS SDK by fetching an STS token from the app's own server
 * API. Each call blocks on a network request and converts the response into a federation token of
 * access key id, secret, security token and expiration. Every failure is reported as
 * ClientException.
 */
package com.pelridor.xchat_core.file

import com.alibaba.sdk.android.oss.ClientException
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.pelridor.xchat_core.oss.OSSAuthCredentials
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider as FederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken as FederationToken

class AliCloudOSSFederationCredentialProvider : FederationCredentialProvider() {
    var authServerUrl: String = ""

    /**
     * Blocks the calling thread with blockingGet until the server call finishes.
     */
    @Throws(ClientException::class)
    override fun getFederationToken(): FederationToken? {
        try {
            val response: ServiceResult<OSSAuthCredentials> =
                RxNet.get().serverApi.fetchStsOssToken().blockingGet()
            // A failed response and a successful one with null data both become a ClientException
            // carrying the server's code and message.
            if (!response.isSuccess) {
                throw ClientException("ErrorCode: ${response.code}| ErrorMessage: ${response.message}")
            }
            val webStsResultObj = response.data ?: throw ClientException("ErrorCode: ${response.code}| ErrorMessage: ${response.message}")
            val ak = webStsResultObj.credentials.accessKeyId
            val sk = webStsResultObj.credentials.accessKeySecret
            val token = webStsResultObj.credentials.securityToken
            val expiration = webStsResultObj.credentials.expiration
            LogUtil.d(TAG, "ak: $ak ; expiration: $expiration")
            return FederationToken(ak, sk, token, expiration)
        }catch (e: Exception){
            throw ClientException(e)
        }
    }

    companion object {
        const val TAG: String = "HttpUrlOSSAuthCredentialsProvider"
    }
}
