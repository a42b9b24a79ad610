/*
 * Uploads this SDK's xlog files and reports where they ended up. A handler-posted runnable asks
 * the server at a fixed interval whether an upload task exists. When one does, the response
 * callback turns the task's date range into yyyyMMdd strings and passes them to uploadXlog.
 * uploadXlog runs three asynchronous steps in a row: it fetches a BfsToken, uploads the files
 * whose names match the dates through XLogUploader, and reports the result's URL and expiry date,
 * sending a stat report after each step. The isUploading flag lets only one upload run at a time,
 * and enableAutoUploadXlog and sConfig.xlogEnable gate both the loop and each query.
 */
package sg.bigo.opensdk.log

import android.os.Looper

import java.io.File
import java.io.FileFilter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

import sdk.core.base.http.HandlerProvider
import sdk.core.base.http.HttpResult
import sdk.core.base.log.ILogUploader
import sdk.core.base.log.model.BfsToken
import sdk.core.base.log.model.XlogUploadResult
import sdk.core.base.log.model.XlogUploadTask
import sdk.core.base.log.request.BfsTokenRequest
import sdk.core.base.log.request.QueryUploadTaskRequest
import sdk.core.base.log.request.ReportXlogEntry
import sdk.core.base.log.request.ReportXlogRequest
import sdk.core.base.log.sConfig
import sdk.core.base.network.util.ContextHolder
import sdk.core.base.network.util.NetUtil
import sdk.core.base.util.KeyUtils
import sdk.core.logging.SdkLog
import sdk.core.logging.TraceLog
import sdk.core.xlog.upload.UploadRunnable
import sdk.core.xlog.upload.XLogUploader
import sdk.core.xlog.upload.thread.UploadExecutors

import sg.bigo.opensdk.api.IUpLoadLogCallBack
import sg.bigo.opensdk.api.impl.AVContext
import sg.bigo.opensdk.api.impl.Constants
import sg.bigo.opensdk.utils.Log

import stats.sdk.report.event.XLogStatReporter

class TraceLogUploader(private val avContext: AVContext) : ILogUploader {
    companion object {
        private val TAG = Constants.getLogTag("TraceLog_Uploader")
    }

    // 文件过滤器 返回需要上传的文件
    class DateFileFilter(private val dates: List<String>) : FileFilter {

        /**
         * Accepts a file when its name contains any of the date strings, compared
         * case-sensitively; a null file, a null or empty name, or an empty date list all give
         * false.
         */
        override fun accept(pathname: File?): Boolean {
            if (pathname != null) {
                pathname.name?.takeIf { it.isNotEmpty() }?.apply {
                    dates.forEach {
                        if (this.contains(it, false)) {
                            return true
                        }
                    }
                }
            }
            return false
        }

    }

    /**
     * Starts false, so the query loop and each query return at once until a caller sets this to
     * true.
     */
    var enableAutoUploadXlog = false
    /**
     * Starting at 0 makes the first delta in startQueryUploadLoop exceed any interval, so the
     * first query is posted with no delay.
     */
    private var lastQueryTime = 0L

    /**
     * Taken by compareAndSet in uploadXlog and set back to false on the completion paths of the
     * token, upload and report callbacks.
     */
    val isUploading: AtomicBoolean by lazy {
        AtomicBoolean(false)
    }

    override fun startQueryUploadLoop() {
        if (!sConfig.xlogEnable) {
            SdkLog.i(
                TAG,
                "startQueryWeatherUploadLoop but xlog enable is false, so return"
            )
            return
        }

        // Disabling auto upload also cancels any pending run of the loop, so a loop started
        // earlier stops here.
        if (!enableAutoUploadXlog) {
            SdkLog.i(
                TAG,
                "startQueryWeatherUploadLoop but xlog query loop enable is false, so return"
            )
            TraceLog.i(
                TAG,
                "stopQueryWeatherUploadLoop"
            )
            HandlerProvider.getHandler()
                .removeCallbacks(uploadLoadXlogTask)
            return
        }
        // Removing pending posts first keeps repeated calls from starting a second
        // self-rescheduling chain.
        HandlerProvider.getHandler().removeCallbacks(
            uploadLoadXlogTask
        )
        val lastQueryDeltaMs = System.currentTimeMillis() - lastQueryTime
        SdkLog.i(
            TAG,
            "startQueryWeatherUploadLoop, It's ${lastQueryDeltaMs / 1000}s since the last query, " +
                    "queryWhetherUploadXlogInterval : ${sConfig.queryIntervalMs / 1000}s"
        )
        // 本命还有多久才进行下次查询
        val queryLeftMs =
            if (lastQueryDeltaMs < sConfig.queryIntervalMs && lastQueryDeltaMs >= 0) {
                // With an interval of 3600000 ms and a last query 600000 ms ago, the next run is
                // posted after 3000000 ms. A negative delta, such as after the clock moved back,
                // or a delta past the interval, gives 0 and an immediate post.
                sConfig.queryIntervalMs - lastQueryDeltaMs
            } else {
                0L
            }
        if (queryLeftMs > 0) {
            HandlerProvider.getHandler().postDelayed(
                uploadLoadXlogTask, queryLeftMs
            )
        } else {
            HandlerProvider.getHandler().post(uploadLoadXlogTask)
        }
    }

    // 64500 is reported when there is no response
    private val callBack: (HttpResult?) -> Unit =
        { response ->
            XLogStatReporter.report(
                avContext, 1,
                1, response?.resCode ?: 64500
            )
            response?.takeIf { it.isSuccess() }?.also { result ->
                SdkLog.i(TAG, "query response : $result")
                // Only a successful response with a data field is parsed; a taskId of 1 means an
                // upload is requested, and any other value only logs.
                result.json?.optString("data")?.also { dataRes ->
                    XlogUploadTask(dataRes).also { task ->
                        if (task.taskId == 1) {
                            SdkLog.i(TAG, "exist upload xlog task, before uploadXlog ")
                            val dateList = task.dateRange?.let { range ->
                                // every day from the start to the end of the range, as yyyyMMdd
                                val list = ArrayList<String>()
                                try {
                                    var date = Date()
                                    date.time = range.start
                                    val endDate = Date()
                                    endDate.time = range.end
                                    val format = SimpleDateFormat("yyyyMMdd")
                                    // The loop steps one full day from the start time, so the end
                                    // day is included only if its time of day is not earlier than
                                    // the start's. For example, day 1 at 10:00 to day 3 at 09:00
                                    // yields day 1 and day 2, while day 1 at 10:00 to day 3 at
                                    // 10:00 also yields day 3.
                                    while (date.before(endDate) || date == endDate) {
                                        val cal = Calendar.getInstance()
                                        cal.time = date
                                        list.add(format.format(cal.time))
                                        cal.add(Calendar.DATE, 1)
                                        Log.i("TraceLogUtils", "list : $list")
                                        date = cal.time
                                    }
                                } catch (e: Exception) {
                                    // On an exception the dates collected so far are still
                                    // returned, possibly none.
                                    Log.e("TraceLogUtils", "getXlogDates error", e)
                                }
                                list
                            } ?: XLogStatReporter.getRecentDates(3)
                            // Query-driven uploads use uploadType 1 and pass no callback, so the
                            // outcome shows only in logs and stat reports.
                            uploadXlog(null, dateList, 1)
                        } else {
                            SdkLog.i(TAG, "not exist upload xlog task")
                        }
                    }
                }
            }
        }

    override fun queryUploadXlog() {
        TraceLog.d(
            TAG,
            "queryWhetherUploadXlog"
        )
        if (!enableAutoUploadXlog) {
            SdkLog.i(
                TAG,
                ("queryWhetherUploadXlog but enableAutoUploadXlog is false, so return")
            )
            return
        }
        if (!sConfig.xlogEnable) {
            SdkLog.i(
                TAG,
                "queryWhetherUploadXlog but log enable is false, so return"
            )
            return
        }
        // lastQueryTime is stamped after execute() is called, whatever the response, so the next
        // loop start measures from the request rather than its result.
        QueryUploadTaskRequest(avContext.developerInfo.appIdStr, callBack).execute()
        lastQueryTime = System.currentTimeMillis()
    }

    /**
     * Each run queries once and posts itself again after queryIntervalMs, so the loop keeps going
     * until a run finds either flag false and stops reposting.
     */
    private val uploadLoadXlogTask: Runnable by lazy {
        Runnable {
            if (enableAutoUploadXlog) {
                if (sConfig.xlogEnable) {
                    queryUploadXlog()
                    HandlerProvider.getHandler().postDelayed(uploadLoadXlogTask,
                        sConfig.queryIntervalMs)
                }
            }
        }
    }

    // completion codes: 0 success, 1 no network, 2 no token, 3 upload failed,
    // 4 report failed, 5 already uploading, 6 log disabled
    fun uploadXlog(callBack: IUpLoadLogCallBack?, dates: List<String>, uploadType: Int) {
        // The checks run in order: disabled log, no network, then the busy flag. The flag is taken
        // last, so the first two exits never leave it set.
        try {
            if (!sConfig.xlogEnable) {
                SdkLog.i(
                    TAG,
                    "uploadXlog but log enable is false, so return"
                )
                callBack?.onCompletion(6)
                return
            }
            if (!NetUtil.isNetAvailable()) {
                TraceLog.d(
                    TAG,
                    "uploadXlog but network is unAvailable, so return"
                )
                callBack?.onCompletion(1)
                return
            }
            // Only one caller can move the flag from false to true, so a concurrent caller gets
            // code 5 and leaves the running upload untouched.
            if (!isUploading.compareAndSet(false, true)) {
                TraceLog.d(
                    TAG,
                    "uploadXlog is processing, return"
                )
                callBack?.onCompletion(5)
                return
            }
            SdkLog.i(TAG, "upload xlog, start getBfsToKen")
            BfsTokenRequest(avContext.developerInfo.appIdStr, {
                val tokenResult = BfsToken(it?.json?.optString("data"))
                XLogStatReporter.report(
                    avContext,
                    2,
                    if (uploadType == 1) 1 else 2,
                    it?.resCode ?: 64500
                )
                // A missing or empty token ends the upload with code 2 and releases the flag,
                // since no later callback will run.
                if (tokenResult.token.isNullOrEmpty()) {
                    SdkLog.w(
                        TAG,
                        "getBfsToKen failed, can not uplodad xlog"
                    )
                    isUploading.set(false)
                    callBack?.onCompletion(2)
                } else {
                    SdkLog.i(
                        TAG,
                        "getBfsToKen success, start uploadXlog, dates : $dates"
                    )
                   // saveDay is taken from the token response here and used later to compute the
                   // expiry date in onUploadSuccess.
                   val saveDay = tokenResult.saveDay
                    XLogUploader.Builder().apply {
                        logDir =
                            tokenResult.token
                        fileFilter =
                            DateFileFilter(dates)
                        // Each outcome here calls the caller back and releases isUploading; the
                        // stat report records the uploader's own code.
                        callback = object : XLogUploader.UploadCallback {
                            override fun onUploadFailure(code: Int, msg: String?, t: Throwable?) {
                                SdkLog.w(
                                    TAG,
                                    "uploadXlog onUploadFailure p0 : $code, p1 : $msg, p2 : $t"
                                )
                                callBack?.onCompletion(3)
                                isUploading.set(false)
                                XLogStatReporter.report(
                                    avContext,
                                    3,
                                    if (uploadType == 1) 1 else 2,
                                    code
                                )
                            }

                            override fun onUploadSuccess(code: Int, resultJson: String?) {
                                try {
                                    SdkLog.i(
                                        TAG,
                                        "uploadXlog onUploadSuccess p0 : $code, p1 : $resultJson, saveDay : $saveDay"
                                    )
                                    XLogStatReporter.report(
                                        avContext,
                                        3,
                                        if (uploadType == 1) 1 else 2,
                                        code
                                    )
                                    // A success code with no result JSON is still treated as an
                                    // upload failure, code 3.
                                    if (resultJson.isNullOrEmpty()) {
                                        SdkLog.w(
                                            TAG,
                                            "uploadXlog success but xlog sdk not return result json, so fail"
                                        )
                                        isUploading.set(false)
                                        callBack?.onCompletion(
                                            3
                                        )
                                    } else {
                                        val xfd = XlogUploadResult(resultJson)
                                        val calendar =Calendar.getInstance()
                                        // Adds saveDay to today's day of year; Calendar is lenient
                                        // by default, so a sum past the last day rolls into the
                                        // next year, and with saveDay 7 the expiry is one week
                                        // from today.
                                        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + (saveDay))
                                        val date = calendar.time
                                        xfd.expireDate = SimpleDateFormat("yyyy-MM-dd").format(date)
                                        // An empty URL in the parsed result is reported as code 4,
                                        // and the report request is never sent.
                                        if (xfd.url.isNotEmpty()) {
                                            SdkLog.i(
                                                TAG,
                                                "uploadXlog success, start report xlog to web"
                                            )
                                            ReportXlogRequest(
                                                ReportXlogEntry(
                                                    avContext.developerInfo.appIdStr,
                                                    xfd.url, xfd.expireDate, xfd.size, uploadType
                                                ) {
                                                    XLogStatReporter.report(
                                                        avContext,
                                                        4,
                                                        if (uploadType == 1) 1 else 2,
                                                        it?.resCode ?: 64500
                                                    )
                                                    SdkLog.d(
                                                        TAG,
                                                        "finish report xlog, result : $it"
                                                    )

                                                    var completionCode = 0
                                                    // A null or unsuccessful report response turns the
                                                    // final code from 0 into 4; the flag is released
                                                    // only after the callback returns.
                                                    if (it == null || !it.isSuccess()) {
                                                        completionCode = 4
                                                    }

                                                    callBack?.onCompletion(completionCode)
                                                    isUploading.set(false)
                                                }
                                            ).execute()
                                        } else {
                                            SdkLog.w(
                                                TAG,
                                                "uploadXlog success but xlog sdk return invalid json, so fail"
                                            )
                                            callBack?.onCompletion(
                                                4
                                            )
                                            isUploading.set(false)
                                        }
                                    }
                                } catch (e: Exception) {
                                    SdkLog.e(
                                        TAG,
                                        "onUploadSuccess error",
                                        e
                                    )
                                    isUploading.set(false)
                                    callBack?.onCompletion(4)
                                }
                            }
                        }
                        // The key is read from the application context at build time, after the
                        // callback is set.
                        key = KeyUtils.getKey(ContextHolder.appContext)
                    }.apply {
                        val host = sConfig.let { config -> if (config.isChina) config.xlogBfsCnUrl else config.xlogBfsUrl }
                        // Without a configured host for the current region, the builder's existing
                        // base URL is left unchanged.
                        if (!host.isNullOrEmpty()) {
                            xlogServicBaeUrl = sConfig.let { config -> if (config.isChina) config.xlogBfsCnUrl else config.xlogBfsUrl }
                        }
                        // On the main looper the upload is handed to UploadExecutors wrapped in an
                        // UploadRunnable. On any other thread XLogUploader.upload runs directly on
                        // that thread, which is the token callback's thread.
                        if (Looper.getMainLooper() === Looper.myLooper()) {
                            val cp =
                                UploadRunnable(this)
                            UploadExecutors.executor.execute(cp)
                        } else {
                            XLogUploader.upload(callback, key, pServerName, dnsUrl, xlogServicBaeUrl, logDir, fileFilter)
                        }
                    }
                }
            }).execute()
        } catch (e: Exception) {
            SdkLog.e(
                TAG,
                "uploadXlog error",
                e
            )
        }
    }
}
