/*
 * Uploads local files to object storage and reports the public URL or a failure. All three upload
 * methods build the same request: an object key from FileUtils, a public-read ACL header, progress
 * logging and an asynchronous put on a client created lazily on first use. On success a URL is
 * built from bucket and key and passed on. upload and uploadPhoto report through notifyClients
 * with different event names. uploadLogFile also rejects files that do not exist and reports to
 * its CallBack, broadcasting only when no callback is given.
 */
package com.pelridor.xchat_core.file

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.R
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.libcommon.listener.CallBack
import com.pelridor.xchat_framework.coremanager.BaseDbCoreImpl
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.util.FileUtils
import java.io.File

/**
 * Target bucket for every put here and for building the returned URLs; unlike the endpoint it is
 * not private.
 */
const val BUCKET_NAME = "YOUR_BUCKET_NAME"

private const val OSS_ENDPOINT = "https://storage.example"
private const val TAG = "OssFileCoreImpl"

class OssFileCoreImpl : BaseDbCoreImpl(), IAliyunFileCore {

    /**
     * Created once, on the first upload that gets past its null check, so the auth URL and the
     * debug log setting are read at that moment and later changes are not picked up.
     */
    private val ossClient: OSSClient by lazy {
        // The SDK asks this provider for temporary credentials whenever it needs them, which
        // triggers the blocking request in OkHttpOSSAuthCredentialsProvider.
        val credential = OkHttpOSSAuthCredentialsProvider() // 自己实现获取sts服务
        credential.authServerUrl = UriProvider.getAliyunOssToken() //应用服务器获取sts服务地址

        // OSSLog is switched on or off for the whole SDK, not just for this client.
        if (BasicConfig.isDebug) {
            //根据app的debug来开启阿里oss的log
            OSSLog.enableLog()
        } else {
            OSSLog.disableLog()
        }

        val conf = ClientConfiguration()
        // Timeouts are in milliseconds: 15 * 1000 = 15000 ms.
        conf.connectionTimeout = 15 * 1000 // 连接超时15秒
        conf.socketTimeout = 15 * 1000 // Socket超时15秒
        conf.maxConcurrentRequest = 5 // 最大并发请求数5个
        conf.maxErrorRetry = 2 // 失败后最大重试次数2次

        OSSClient(BasicConfig.appContext, OSS_ENDPOINT, credential, conf)
    }

    /**
     * A null file fails at once, without building the client; an existing path is not checked
     * here, unlike in uploadLogFile.
     */
    override fun upload(file: File?) {
        if (file != null) {
            val objectKey = FileUtils.getObjectKey(file)
            val path = file.absolutePath
            val metadata = ObjectMetadata()
            // Making the object public-read is what lets presignPublicObjectURL return an unsigned
            // URL that can be opened afterwards.
            metadata.setHeader("x-oss-object-acl", "public-read")
            val put = PutObjectRequest(BUCKET_NAME, objectKey, path, metadata)
            // Progress is only logged; no progress event reaches clients.
            put.progressCallback = OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize ->
                LogUtil.d(TAG, "currentSize: $currentSize totalSize: $totalSize")
            }

            //异步上传 可以设置回调
            ossClient.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    if (request != null) {
                        // The URL is built from the endpoint, bucket and key without a signature,
                        // so it is only usable because the object is public-read.
                        val url = ossClient.presignPublicObjectURL(BUCKET_NAME, request.objectKey)
                        LogUtil.d(TAG, "onSuccess request METHOD_ON_UPLOAD >> objectKey: " + request.objectKey)
                        LogUtil.d(TAG, "onSuccess request METHOD_ON_UPLOAD >> url: " + url)
                        notifyClients(IFileCoreClient::class.java, "onUpload", url)
                    } else {
                        notifyClients(IFileCoreClient::class.java, "onUploadFail")
                    }
                }

                // Either exception may be null; both are only logged, and listeners get the bare
                // failure event with no error detail.
                override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                    // 请求异常
                    if (clientException != null) {
                        // 本地异常如网络异常等
                        clientException.printStackTrace()
                    }
                    if (serviceException != null) {
                        // 服务异常
                        LogUtil.d(TAG, serviceException.toString())
                    }
                    notifyClients(IFileCoreClient::class.java, "onUploadFail")
                }
            })
        } else {
            notifyClients(IFileCoreClient::class.java, "onUploadFail")
        }
    }

    /**
     * The first let turns a missing file into null, the second runs the upload, and the trailing
     * elvis handles a null or nonexistent file.
     */
    override fun uploadLogFile(file: File?, callBack: CallBack<String>?) {
        file?.let {
            if (it.exists()) it else null
        }?.let {
            val objectKey = FileUtils.getObjectKey(it)
            val path = it.absolutePath
            val metadata = ObjectMetadata()
            metadata.setHeader("x-oss-object-acl", "public-read")
            val put = PutObjectRequest(BUCKET_NAME, objectKey, path, metadata)
            put.progressCallback = OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize ->
                LogUtil.d(TAG, "currentSize: $currentSize totalSize: $totalSize")
            }

            //异步上传 可以设置回调
            ossClient.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    if (request != null) {
                        val url = ossClient.presignPublicObjectURL(BUCKET_NAME, request.objectKey)
                        LogUtil.d(TAG, "onSuccess request METHOD_ON_UPLOAD >> objectKey: " + request.objectKey)
                        LogUtil.d(TAG, "onSuccess request METHOD_ON_UPLOAD >> url: " + url)
                        // A Kotlin call returning Unit is never null, so the broadcast runs only
                        // when callBack itself is null; exactly one of the two receives the
                        // result.
                        callBack?.onSuccess(url) ?: notifyClients(IFileCoreClient::class.java, "onUpload", url)
                    } else {
                        // Failures reach the callback as code -1 with the localized upload_failed
                        // text, whatever the real cause.
                        callBack?.onFail(-1, BasicConfig.appContext.resources.getString(R.string.upload_failed))
                                ?: notifyClients(IFileCoreClient::class.java, "onUploadFail")
                    }
                }

                override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                    // 请求异常
                    if (clientException != null) {
                        // 本地异常如网络异常等
                        clientException.printStackTrace()
                    }
                    if (serviceException != null) {
                        // 服务异常
                        LogUtil.d(TAG, serviceException.toString())
                    }
                    callBack?.onFail(-1, BasicConfig.appContext.resources.getString(R.string.upload_failed))
                            ?: notifyClients(IFileCoreClient::class.java, "onUploadFail")
                }
            })
        }
                ?: (callBack?.onFail(-1, BasicConfig.appContext.resources.getString(R.string.upload_failed))
                        ?: notifyClients(IFileCoreClient::class.java, "onUploadFail"))
    }


    /**
     * Same flow as upload, but with the photo event names, so listeners can tell photo uploads
     * apart from general uploads.
     */
    override fun uploadPhoto(file: File?) {
        if (file != null) {
            val objectKey = FileUtils.getObjectKey(file)
            val path = file.absolutePath
            val metadata = ObjectMetadata()
            metadata.setHeader("x-oss-object-acl", "public-read")
            val put = PutObjectRequest(BUCKET_NAME, objectKey, path, metadata)
            put.progressCallback = OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize ->
                LogUtil.d(TAG, "currentSize: $currentSize totalSize: $totalSize")
            }

            //异步上传 可以设置回调
            ossClient.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    if (request != null) {
                        val url = ossClient.presignPublicObjectURL(BUCKET_NAME, request.objectKey)
                        LogUtil.d(TAG, "onSuccess request METHOD_ON_UPLOAD_PHOTO >> objectKey: " + request.objectKey)
                        LogUtil.d(TAG, "onSuccess request METHOD_ON_UPLOAD_PHOTO >> url: " + url)
                        notifyClients(IFileCoreClient::class.java, "onUploadPhoto", url)
                    } else {
                        notifyClients(IFileCoreClient::class.java, "onUploadPhotoFail")
                    }
                }

                override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                    // 请求异常
                    if (clientException != null) {
                        // 本地异常如网络异常等
                        clientException.printStackTrace()
                    }
                    if (serviceException != null) {
                        // 服务异常
                        LogUtil.d(TAG, serviceException.toString())
                    }
                    notifyClients(IFileCoreClient::class.java, "onUploadPhotoFail")
                }
            })
        } else {
            notifyClients(IFileCoreClient::class.java, "onUploadPhotoFail")
        }
    }
}
