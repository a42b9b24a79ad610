/*
 * Uploads local files to a Tencent Cloud COS bucket and reports each outcome to listeners
 * registered for IFileCoreClient or to a given callback. The init block builds one
 * CosXmlSimpleService from a fixed region, timeouts, thread limits and host, with credentials from
 * TencentCloudOSSCredentialProvider. Each upload method wraps that shared service in a fresh
 * TransferManager, starts a task and attaches listeners. Task results arrive from the SDK and are
 * posted to the main thread, where the bucket host in the returned URL is swapped for another host
 * before listeners see it.
 */
package com.pelridor.xchat_core.file

import com.qualerix.library_utils.log.LogUtil
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.CosXmlSimpleService
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.qcloud.core.task.RetryStrategy
import com.pelridor.xchat_core.R
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.libcommon.listener.CallBack
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore
import com.pelridor.xchat_framework.util.config.BasicConfig

import java.io.File

import ok.MainThreadHelper

/**
 * Implements IAliCloudOssFileCore with the Tencent SDK and relies on the inherited notifyClients,
 * which dispatches to client listeners by method name.
 */
open class ITencentCloudOssFileCoreImpl : AbstractBaseCore(), IAliCloudOssFileCore {
    private val myCredentialProvider: TencentCloudOSSCredentialProvider
    /**
     * Read once by the init block, which runs after this initializer because it is declared later;
     * changing region afterwards does not reconfigure serviceConfig or cosXmlService.
     */
    var region = "eu-frankfurt"
    private var serviceConfig: CosXmlServiceConfig

    /**
     * Delegates to the inherited implementation, so every upload below takes its object key in the
     * bucket from there.
     */
    override fun getObjectKey(file: File?): String {
        return super.getObjectKey(file)
    }

    /**
     * For a null or nonexistent file, onUploadFail is posted to the main thread and COS is never
     * contacted; otherwise the task result becomes onUpload with the rewritten URL or
     * onUploadFail.
     */
    override fun upload(file: File?) {
        if (file == null || !file.exists()) {
            MainThreadHelper.handler().post { notifyClients(IFileCoreClient::class.java, "onUploadFail") }
            return
        }

        val transferConfig = TransferConfig.Builder().build()
        // Each call gets a new TransferManager, but all of them share the single cosXmlService and
        // with it its credentials, thread limits and timeouts.
        val transferManager = TransferManager(cosXmlService, transferConfig)

        // No upload ID is passed as the last argument; the object goes to BUCKET_NAME under the
        // key from getObjectKey.
        val cosxmlTask = transferManager?.upload(BUCKET_NAME, getObjectKey(file), file.absolutePath, null)

        cosxmlTask!!.setCosXmlResultListener(object : CosXmlResultListener {
            override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
                result as COSXMLUploadTask.COSXMLUploadTaskResult
                MainThreadHelper.handler().post { notifyClients(IFileCoreClient::class.java, "onUpload", result.accessUrl.replace("example-bucket-0000000000.cos.example", "resources.example")) }
            }

            override fun onFail(request: CosXmlRequest, clientException: CosXmlClientException?, serviceException: CosXmlServiceException?) {
                // Either exception may be null, and the safe call then prints null in its place.
                LogUtil.e(TAG, "clientException: ${clientException?.localizedMessage}, serviceException: ${serviceException?.localizedMessage}");

                MainThreadHelper.handler().post { notifyClients(IFileCoreClient::class.java, "onUploadFail") }
            }
        })
    }

    /**
     * Unlike upload, a missing file is reported synchronously on the caller's thread, while task
     * results are posted to the main thread as onUploadPhoto or onUploadPhotoFail.
     */
    override fun uploadPhoto(file: File) {
        if (file == null || !file.exists()) {
            notifyClients(IFileCoreClient::class.java, "onUploadPhotoFail")
            return
        }

        val transferConfig = TransferConfig.Builder().build()
        val transferManager = TransferManager(cosXmlService, transferConfig)

        val cosxmlTask = transferManager?.upload(BUCKET_NAME, getObjectKey(file), file.absolutePath, null)
        // Progress, current bytes of target bytes, is only logged and never forwarded to clients.
        cosxmlTask!!.setCosXmlProgressListener { current, target ->
            LogUtil.d(TAG, "currentSize: $current totalSize: $target");
        }

        cosxmlTask!!.setCosXmlResultListener(object : CosXmlResultListener {
            override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
                result as COSXMLUploadTask.COSXMLUploadTaskResult
                LogUtil.d(TAG, "onSuccess request METHOD_ON_UPLOAD >> objectKey: ${result.eTag}")
                LogUtil.d(TAG, "onSuccess request METHOD_ON_UPLOAD >> url: ${result.accessUrl}")
                MainThreadHelper.handler().post { notifyClients(IFileCoreClient::class.java, "onUploadPhoto", result.accessUrl.replace("example-bucket-0000000000.cos.example", "resources.example")) }
            }

            override fun onFail(request: CosXmlRequest, clientException: CosXmlClientException?, serviceException: CosXmlServiceException?) {
                // Prints whichever exception the SDK supplied, and the client exception takes
                // precedence.
                if (clientException != null) {
                    clientException.printStackTrace()
                } else {
                    serviceException!!.printStackTrace()
                }
                LogUtil.e(TAG, "ITencentCloudOssFileCoreImpl")
                MainThreadHelper.handler().post { notifyClients(IFileCoreClient::class.java, "onUploadPhotoFail") }
            }
        })

    }


    /**
     * Uses the same upload path, but the result goes to back when it is non-null and to
     * IFileCoreClient listeners otherwise; failures use code -1 with the upload_failed string.
     */
    override fun uploadLogFile(file: File, back: CallBack<String?>?) {
        if (file == null || !file.exists()) {
            // A missing file is reported on the caller's thread, to back when it is given.
            back?.onFail(-1, BasicConfig.INSTANCE.appContext.resources.getString(R.string.upload_failed))
                ?: notifyClients(IFileCoreClient::class.java, "onUploadFail")
            return
        }

        val transferConfig = TransferConfig.Builder().build()
        val transferManager = TransferManager(cosXmlService, transferConfig)

        val cosxmlTask = transferManager?.upload(BUCKET_NAME, getObjectKey(file), file.absolutePath, null)
        cosxmlTask!!.setCosXmlProgressListener { current, target ->
            // 在这里获取上传进度，current target
            LogUtil.d(TAG, "currentSize: $current totalSize: $target");
        }


        cosxmlTask!!.setCosXmlResultListener(object : CosXmlResultListener {
            override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
                result as COSXMLUploadTask.COSXMLUploadTaskResult
                LogUtil.d(TAG, "onSuccess request METHOD_ON_UPLOAD >> objectKey: ${result.eTag}")
                LogUtil.d(TAG, "onSuccess request METHOD_ON_UPLOAD >> url: ${result.accessUrl}")
                // Only the listener path gets the host-rewritten URL, while back receives
                // accessUrl exactly as the SDK returned it.
                MainThreadHelper.handler().post {
                    when (back) {
                        null -> notifyClients(IFileCoreClient::class.java, "onUpload", result.accessUrl.replace("example-bucket-0000000000.cos.example", "resources.example"))
                        else -> back.onSuccess(result.accessUrl)
                    }
                }
            }

            override fun onFail(request: CosXmlRequest, clientException: CosXmlClientException?, serviceException: CosXmlServiceException?) {
                if (clientException != null) {
                    clientException.printStackTrace()
                } else {
                    serviceException!!.printStackTrace()
                }
                LogUtil.e(TAG, "ITencentCloudOssFileCoreImpl")
                MainThreadHelper.handler().post {
                    when (back) {
                        null -> notifyClients(IFileCoreClient::class.java, "onUploadFail")
                        else -> back.onFail(-1, BasicConfig.INSTANCE.appContext.resources.getString(R.string.upload_failed))
                    }
                }
            }
        })

    }

    /**
     * Has no initializer, so the init block has to assign it before any upload can run.
     */
    private var cosXmlService: CosXmlSimpleService

    companion object {
        const val TAG = "ITencentCloudOssFileCoreImpl"


        const val BUCKET_NAME = "example-bucket-0000000000"
        private var TENCENT_OSS_ENDPOINT_PREFIX = "https://${BUCKET_NAME}"

        /**
         * Returns false for null; otherwise it does a case-insensitive prefix match against the
         * bucket prefix or UriProvider.RESOURCES_TENCENT_OSS_ENDPOINT2.
         */
        fun isOssEndpoint(url: String?): Boolean {
            return url != null && (url.startsWith(TENCENT_OSS_ENDPOINT_PREFIX, true)
                    || url.startsWith(UriProvider.RESOURCES_TENCENT_OSS_ENDPOINT2, true))
        }
    }

    init {
        // setHost pins requests to the same host string that the upload callbacks later replace in
        // accessUrl.
        serviceConfig = CosXmlServiceConfig.Builder()
                .setRegion(region)
                .setConnectionTimeout(15000) // 连接超时 15s
                .setSocketTimeout(15000) // 读取超时 15s
                .setDownloadMaxThreadCount(5) // 下载最大并发 5个
                .setUploadMaxThreadCount(5) // 上传最大并发 5个
                .setRetryStrategy(RetryStrategy.DEFAULT)
                .setHost("example-bucket-0000000000.cos.example")
                .builder()

        myCredentialProvider = TencentCloudOSSCredentialProvider()
        // Built once per instance during construction, so getContext must already return a context
        // at this point.
        cosXmlService = CosXmlSimpleService(getContext(), serviceConfig, myCredentialProvider)
    }
}
