/*
 * Supplies the storage SDK with temporary credentials by posting to the app server with OkHttp.
 * getFederationToken merges the common parameters with the current uid and ticket from IAuthCore.
 * It encrypts them into a single form field, adds signature headers computed over the plain
 * parameters and posts the request. It then decrypts the body and reads the credentials from its
 * JSON. authServerUrl must be set before the SDK first asks for a token.
 */
package com.pelridor.xchat_core.file

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.StringUtils3 as StringUtils
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

/**
 * Des: 阿里云oss sdk使用okhttp实现获取sts
 */
class OkHttpOSSAuthCredentialsProvider : OSSFederationCredentialProvider() {
    companion object {
        const val TAG = "HttpUrlOSSAuthCredentialsProvider"
    }

    /**
     * Set by OssFileCoreImpl right after construction and read on every token request.
     */
    var authServerUrl = ""

    @Throws(ClientException::class)
    override fun getFederationToken(): OSSFederationToken {
        return try {
            // orEmpty turns null values into empty strings so the map is all String, and the copy
            // is mutable so uid and ticket can be added or overwritten.
            val params = CommonParamUtil.defaultParam.mapValues { it.value.orEmpty() }.toMutableMap()
            params["uid"] = (CoreManager.getCore(IAuthCore::class.java) as IAuthCore).currentUid.toString()
            params["ticket"] = (CoreManager.getCore(IAuthCore::class.java) as IAuthCore).ticket

            // Only the encrypted form travels in the body, as the single "ed" field, while the
            // signature headers below are computed from the plain params.
            val requestParams = OkHttpManager.getInstance().ossEncrypt(params)

            val formBuilder = FormBody.Builder()

            formBuilder.add("ed", requestParams)
            val postBody: FormBody = formBuilder.build()
            val requestBuilder: Request.Builder = Request.Builder()
                    .url(authServerUrl)
                    .post(postBody)
            OkHttpManager.getInstance().getSignHeader(authServerUrl, params).entries.forEach { data ->
                requestBuilder.addHeader(data.key, data.value)
            }
            requestBuilder.addHeader("Content-type", "application/x-www-form-urlencoded; charset=utf-8")
            val request: Request = requestBuilder.build()

            // A fresh client is built for each call, so no interceptors or shared settings apply;
            // execute then blocks the calling thread until the response arrives.
            val okHttpClient = OkHttpClient.Builder().build()
            val response: Response = okHttpClient.newCall(request).execute()
            // Non-2xx responses are closed and turned into a ClientException carrying the HTTP
            // code and message.
            if (!response.isSuccessful) {
                response.close()
                throw ClientException("ErrorCode: " + response.code + "| ErrorMessage: " + response.message)
            }

            var responseString: String
            response.body?.run {
                responseString = OkHttpManager.getInstance().decryptParams(response.body!!)
            } ?: throw ClientException("ErrorCode: " + response.code + "| ErrorMessage: " + response.message)


            val serverResult = JSONObject(responseString)
            val code = serverResult.getInt("code")
            val message = serverResult.getString("message")
            // Because && short-circuits, a body {"code":500,"message":"x"} skips the data lookups
            // and ends in "ErrorCode: 500| ErrorMessage: x"; with code 200 but no data key,
            // getString throws JSONException instead.
            val data = if (serverResult.getInt("code") == 200 &&
                    StringUtils.isNotEmpty(serverResult.getString("data")) &&
                    StringUtils.isNotEmpty(serverResult.getJSONObject("data").getString("credentials"))) {
                serverResult
            } else null

            if (data != null) {
                val credentials = data.getJSONObject("data").getJSONObject("credentials")
                val ak = credentials.getString("accessKeyId")
                val sk = credentials.getString("accessKeySecret")
                val token = credentials.getString("securityToken")
                val expiration = credentials.getString("expiration")
                // Only the key id and expiration are logged; the secret and security token are
                // not.
                LogUtil.d(TAG, "ak: $ak ; expiration: $expiration")
                // The expiration string is handed to the SDK unchanged.
                return OSSFederationToken(ak, sk, token, expiration)
            } else {
                throw ClientException("ErrorCode: $code| ErrorMessage: $message")
            }
        } catch (e: Exception) {
            // Every failure, including the ClientExceptions thrown above, is wrapped again, so
            // callers find the original error as the cause.
            throw ClientException(e)
        }
    }
}
