/*
 * Gathers SDK statistic events and media snapshots into SDKReportInfo records, queues them and
 * uploads them over HTTP from one background handler thread. start installs the current record and
 * the timing values, the addStaticticEvent overloads add events to it or copy a snapshot of it
 * into the queue, and stop queues a final snapshot. Changes to the record, the event buffer and
 * the queue are posted to the handler, so they run one after another on that thread. ReportTask
 * sends the head of the queue every 500 ms and moves records that fail with a network error to the
 * file cache for a later retry.
 */
package sg.bigo.opensdk.libreport.statistic

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import k.a.b.d.a
import sg.bigo.opensdk.libreport.cache.FileCache
import sg.bigo.opensdk.libreport.cache.ICache
import sg.bigo.opensdk.libreport.cache.LimitedArrList
import sg.bigo.opensdk.libreport.proto.LibOpenEvent
import sg.bigo.opensdk.libreport.proto.LibOpenEvents
import sg.bigo.opensdk.libreport.proto.SDKReportInfo
import sg.bigo.opensdk.libreport.report.HttpReport
import sg.bigo.opensdk.libreport.report.IReport
import sg.bigo.opensdk.utils.Log

class StatisticReporter(context: Context) {

    /**
     * Set by start. genIndex uses the two join values with reportInterval to find the report
     * index, and a zero joinChannelSvcTs gives index 0.
     */
    var joinChannelClientTs = 0L
    var joinChannelSvcTs = 0L
    var reportInterval = 3000
    var createChannelTs = 0L


    /**
     * Null before start and after stop. While it is null, incoming events wait in cacaheEventList
     * instead.
     */
    var curReportInfo: SDKReportInfo? = null
    var cacaheEventList = mutableListOf<LibOpenEvent>()

    lateinit var handlerThread: HandlerThread
    lateinit var handler: Handler
    var reportData: LimitedArrList<SDKReportInfo>

    var cacheMange: ICache<SDKReportInfo>
    var reportTask: ReportTask

    init {
        // When notifyDataChanged receives true, it schedules ReportTask 500 ms later on the
        // handler.
        reportData = object : LimitedArrList<SDKReportInfo>(500) {
            override fun notifyDataChanged(b: Boolean) {
                if (b) {
                    handler.postDelayed(reportTask, 500)

                }
            }
        }

        reportTask = ReportTask(HttpReport())
        cacheMange = FileCache(
            context.cacheDir.absolutePath + "/aestron_cache",
            100 * 1000L, 500
        )

        // Every posted block and ReportTask run on this thread's looper, one at a time.
        handlerThread = HandlerThread("Statistic-report")
        handlerThread.start()
        handler = Handler(handlerThread.looper)
        handler.post(object : Runnable {
            override fun run() {
                (cacheMange.loadArr("aestron_cache_old") as Array<SDKReportInfo>?)?.run {
                    Log.d("StatisticReporter", "StatisticRepoerter() called $this")
                    reportData.addAll(this.toMutableList(), false)
                }
                cacheMange.load("aestron_cache_cur")?.run {
                    reportData.add(
                        this.apply {
                            // state 2: stopped
                            this.curState = 2.toByte()
                        }
                    )
                    // Clears the saved current slot so the same record is not queued again at the
                    // next construction.
                    cacheMange.save("aestron_cache_cur", null)
                }
            }

        })
    }

    // curState: 0 started, 1 continued, 2 stopped
    private fun genReportInfo(genIndex: UInt): SDKReportInfo? {
        // Returns null when no record is current. Otherwise it copies the record into a new
        // SDKReportInfo and resets the original, so the next snapshot starts from the reset
        // record. A record still in state 0 whose events lack JoinChannelComplete is switched to 1
        // first.
        return curReportInfo?.let {
            val sdkInfo = SDKReportInfo()
            if (it.curState == 0.toByte() && !hasjoinChannelEvent(
                    it.cEvents.eventList
                )
            ) {
                it.curState =
                    1.toByte()
            }
            // The traceId is set before merge so the copy carries it.
            it.traceId = genTraceId(genIndex)
            sdkInfo.merge(it)
            it.reset()
            sdkInfo
        }

    }

    /**
     * A null list counts as having no join event.
     */
    private fun hasjoinChannelEvent(eventList: MutableList<LibOpenEvent>?): Boolean {
        eventList?.run {
            forEach {
                if (it.eventId == LibOpenEvents.EVENT_ID.JoinChannelComplete) {
                    return true
                }
            }
        }
        return false
    }


    fun addStaticticEvent(event: LibOpenEvent) {
        handler.post {
            Log.d(
                "StatisticReporter", "addStaticticEvent:" + LibOpenEvents.EVENT_ID.getName
                    (event.eventId) + " " + event.toString()
            )
            // The new event is appended before any buffered events, so those land after it.
            curReportInfo?.let {
                it.cEvents.eventList.add(event)
                it.cEvents.eventList.addAll(cacaheEventList)
                cacaheEventList.clear()

                // Marks the record stopped, so the next snapshot reports state 2.
                if (event.eventId == LibOpenEvents.EVENT_ID.LeaveChannel) {
                    it.curState =
                        2.toByte()
                }

            } ?: let {
                // With no current record, LeaveChannel is dropped and other events are buffered.
                if (event.eventId != LibOpenEvents.EVENT_ID.LeaveChannel) {
                    cacaheEventList.add(event)
                }
            }

        }
    }

    /**
     * The caller's seq is used as the trace index here instead of genIndex.
     */
    fun addStaticticEvent(audioData: ByteArray?, videoData: ByteArray?, seq: UInt) {
        handler.post(Runnable {
            genReportInfo(seq)?.run {
                this.apply {
                    this.audioData = audioData
                    this.videoData = videoData
                }

                reportData.add(this)
            }
        })


    }

    /**
     * Example: joinChannelSvcTs 10000, joinChannelClientTs 4000, a.a() giving 7000 and interval
     * 3000. Then spaceTime is 3000 and the index is (10000+3000)/3000 = 4, using integer division.
     * reportInterval must be non-zero.
     */
    fun genIndex(): UInt {
        var index = 0u
        if (joinChannelSvcTs == 0L) {
            index = 0u
        } else {
            val spaceTime = a.a() - joinChannelClientTs
            index = ((joinChannelSvcTs + spaceTime) / reportInterval).toUInt()
        }

        return index
    }

    /**
     * Example: createChannelTs 5 and index 4 give 5·2^32 + 4 = 21474836484. Bits of
     * createChannelTs above 32 are shifted out.
     */
    fun genTraceId(tsIndex: UInt): ULong {
        // high 32 bits: channel create ts, low 32 bits: report index
        return (createChannelTs.toULong() shl 32) or
                tsIndex.toULong()
    }


    /**
     * Queues the last snapshot, then clears the record and the buffer. It saves null as the
     * current cache entry so a later construction has nothing to resume.
     */
    fun stop(audioData: ByteArray?, videoData: ByteArray?) {

        handler.post {
            Log.d("StatisticReporter", "stop() called with: audioData = $audioData, videoData = $videoData")

            genReportInfo(genIndex())?.run {
                this.apply {
                    this.audioData = audioData
                    this.videoData = videoData
                }
                reportData.add(this)
            }

            curReportInfo = null
            cacaheEventList.clear()
            cacheMange.save("aestron_cache_cur", curReportInfo)
        }

    }

    /**
     * Drops every pending post, including queued events and ReportTask, but leaves the thread
     * running.
     */
    fun stopReport() {
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * The timing fields are set on the caller's thread so the traceId can be computed at once.
     */
    fun start(reportInfo: SDKReportInfo, roomCreateTs: Long, joinTs: Long, interval: Int, createChannelTs: Long) {
        joinChannelClientTs = joinTs
        joinChannelSvcTs = roomCreateTs
        reportInterval = interval
        this.createChannelTs = createChannelTs

        reportInfo.traceId = genTraceId(genIndex())
        handler.post {
            Log.d(
                "StatisticReporter", "start() called with: reportInfo = ${reportInfo.toString()}," +
                    " roomCreateTs = $roomCreateTs, joinTs = $joinTs, interval = $interval"
            )

            // A record still current is queued whole, without a snapshot, before it is replaced.
            curReportInfo?.let {
                reportData.add(it)
            }
            curReportInfo = reportInfo
            // Persisted so that after a restart the constructor can report this record as stopped.
            cacheMange.save("aestron_cache_cur", curReportInfo)
        }
    }

    inner class ReportTask(var report: HttpReport) : Runnable {

        override fun run() {
            // notifyDataChanged may post this task many times, so pending copies are removed to
            // keep one in flight.
            handler.removeCallbacks(this)
            if (reportData.isEmpty()) {
                cacheMange.loadArr("aestron_cache_old")?.run {
                    reportData.addAll(this)
                }
            }
            if (reportData.isEmpty()) {
                return
            }

            // Handles only the head record per run. Invalid records are discarded without being
            // sent.
            reportData[0]?.run {
                if (!this.isValid()) {
                    reportData.remove(this)
                } else {
                    val ret = report.report(this)
                    if (ret == IReport.ReportResult.CODE_NOERR) {
                        if (reportData.size != 0 && reportData.size % 20 == 0) {
                            Log.e(
                                "StatisticReporter", "report CODE_NOERR called \$ size: ${reportData.size} ," +
                                    "send data size ${this.size()}"
                            )
                        }
                        reportData.remove(this)

                    } else if (ret == IReport.ReportResult.CODE_NETWORK) {
                        Log.d(
                            "StatisticReporter", "report CODE_NETWORK called \$ size: ${reportData.size} ," +
                                "send data size ${this.size()}"
                        )
                        // On a network error the record is moved to the old-records cache. It is
                        // reloaded whenever the queue runs empty.
                        cacheMange.instert("aestron_cache_old", this)
                        reportData.remove(this)

                    } else if (ret == IReport.ReportResult.CODE_DATAERR) {
                        Log.d(
                            "StatisticReporter", "report CODE_DATAERR called \$ size: ${reportData.size} ," +
                                "send data size ${this.size()}"
                        )
                        reportData.remove(this)

                    } else {
                        // For other result codes the head stays in place and is retried on the
                        // next run.
                        Log.d(
                            "StatisticReporter", "report else called \$ size: ${reportData.size} ," +
                                "send data size ${this.size()}"
                        )
                    }
                }

            }
            // Runs again in 500 ms. The loop ends only at the empty-queue return, until the next
            // notification.
            handler.postDelayed(this, 500)
        }
    }

}
