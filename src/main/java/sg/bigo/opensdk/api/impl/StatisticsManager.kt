/*
 * Collects the SDK's statistics events and turns them into report events. Each event goes through
 * notifyEvent, which posts it to a dedicated HandlerThread. On that thread the StatManager
 * snapshot is updated first, and then the inner ReportAdapter handles the same event.
 * ReportAdapter converts user, device and SDK events into LibOpenEvent records for a
 * StatisticReporter. When a join result arrives, it starts a periodic timer and a volume broadcast
 * receiver. Leaving the channel stops both, flushes the final audio and video stats, and replaces
 * the StatManager with a fresh instance. App background changes and audio focus changes are fed
 * back in as DevEvents through the same path.
 */
package sg.bigo.opensdk.api.impl

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.telephony.TelephonyManager
import base.common.net.util.IpUtils
import kit.av.core.stat.StatManager
import kit.av.core.stat.event.DevEvent
import kit.av.core.stat.event.Event
import kit.av.core.stat.event.SdkEvent
import kit.av.core.stat.event.StatisticEvent
import kit.av.core.stat.event.UserEvent
import kit.av.core.util.Utils
import lib.media.audio.focus.AudioFocusManager
import sg.bigo.opensdk.api.IAVContext
import sg.bigo.opensdk.api.IStatisticsManager
import sg.bigo.opensdk.libreport.biz.ITimerRunner
import sg.bigo.opensdk.libreport.biz.Timer
import sg.bigo.opensdk.libreport.proto.LibOpenEvent
import sg.bigo.opensdk.libreport.proto.LibOpenEvents.EVENT_ID
import sg.bigo.opensdk.libreport.proto.LibOpenEvents.NODE_TYPE
import sg.bigo.opensdk.libreport.proto.ParamInfo
import sg.bigo.opensdk.libreport.proto.SDKReportInfo
import sg.bigo.opensdk.libreport.statistic.StatisticReporter
import sg.bigo.opensdk.stat.AudioManagerObserver
import sg.bigo.opensdk.utils.Log

/**
 * this class is resp:
 * 1. collect statistics Event and keep the StatManager up to date
 * 2. send it to ReportAdapter for process and report
 */
@SuppressLint("ServiceCast")
internal class StatisticsManager(avCtx: IAVContext) : IStatisticsManager {
    /**
     * Log tag used by notifyEvent and exportPCSSDKEvent.
     */
    private val TAG = "StatisticsManager"
    private val mAvContext = avCtx
    /**
     * Mutable because handleUserEvent replaces it with a new StatManager after the leave-channel
     * report, so references obtained earlier through getStatManager keep the old snapshot.
     */
    private var statManager = StatManager(avCtx)
    /**
     * Started in init; every posted notifyEvent and onVolumeChanged body runs on its looper, so
     * StatManager updates and report handling from those paths happen in posting order.
     */
    private var sStatisticsHT = HandlerThread("bigosdk-Statistics")
    private var sStatisticsHandler: Handler
    private val report: ReportAdapter
    private lateinit var volumeObserver: AudioManagerObserver

    init {
        // The thread must be started before its looper is read on the next line, otherwise there
        // is no looper to bind the handler to.
        sStatisticsHT!!.start()
        sStatisticsHandler = Handler(sStatisticsHT!!.looper)
        // Created before volumeObserver is assigned; ReportAdapter reads volumeObserver only in
        // start and stop, which run later, after init has finished.
        report = ReportAdapter()

        // The context is cast to Application to register lifecycle callbacks; if the cast yields
        // null, no background tracking is installed.
        val app = mAvContext.context as Application?
        app?.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // Last known background state, seeded once at registration and then compared against
            // on each stop and resume.
            var isBackground: Boolean? = Utils.isAppInBackground(mAvContext.context)
            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityDestroyed(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            // While statManager.joinResCode is 0, no background change is reported, so the
            // callbacks stay silent until a join result has been recorded.
            override fun onActivityResumed(activity: Activity) {
                if (statManager.joinResCode == 0) {
                    return
                }
                // Reports only a background-to-foreground transition; because isBackground is set
                // to false before the event is built, the posted DevEvent always carries
                // isBackground 0.
                if (isBackground!!) {
                    isBackground = false
                    this@StatisticsManager.notifyEvent(DevEvent(1).apply {
                        this.put("isBackground", if (isBackground!!) 1 else 0)
                    })
                }
            }

            override fun onActivityStopped(activity: Activity) {
                if (statManager.joinResCode == 0) {
                    return
                }
                // Re-queries the app state on every stop and emits DevEvent 1 only when it differs
                // from the cached value, so repeated stops while already in the background produce
                // one event.
                val newIsBack = Utils.isAppInBackground(mAvContext.context)
                if (newIsBack != isBackground) {
                    isBackground = newIsBack
                    this@StatisticsManager.notifyEvent(DevEvent(1).apply {
                        this.put("isBackground", if (isBackground!!) 1 else 0)
                    })
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        })
        // Every audio focus change is forwarded as DevEvent 2 carrying stream type and focus
        // change, which handleDevEvent turns into an AudioFocusChange report.
        AudioFocusManager.getInstance(avCtx.context).addListener(object : AudioFocusManager.Listener {
            override fun onAudioFocusCahanged(streamType: Int, focusChange: Int) {
                this@StatisticsManager.notifyEvent(DevEvent(2).apply {
                    this.put("streamType", streamType)
                    this.put("focusType", focusChange)
                })
            }
        })

        // The observer's callbacks (play type, volume, headset) go straight to the ReportAdapter;
        // its broadcast receiver is registered only by ReportAdapter.start.
        volumeObserver = AudioManagerObserver(avCtx.context).apply {
            this.setListener(report)
        }
    }

    /**
     * Appends one line per join timing and server IP list from the current StatManager, with IPs
     * formatted by IpUtils.toLogString, for diagnostic dumps.
     */
    override fun dump(sb: StringBuilder) {
        val m = statManager
        sb.append("joinChannelUseTime " + m.joinChannelUseTime + "\n")
        sb.append("vsIp " + IpUtils.toLogString(m.vsIp) + "\n")
        sb.append("msIp " + IpUtils.toLogString(m.msIp) + "\n")
        sb.append("netConnectedTime  " + m.netConnectedTime + "\n")
        sb.append("firstAudioDecodeTime " + m.firstAudioDecodeTime + "\n")
        sb.append("firstAudioFrameTime " + m.firstAudioFrameTime + "\n")
        sb.append("firstVideoPkgTime " + m.firstVideoPkgTime + "\n")
        sb.append("firstVideoDecodeTime " + m.firstVideoDecodeTime + "\n")
        sb.append("firstVideoFrameTime " + m.firstVideoFrameTime + "\n")

    }

    /**
     * Returns 0 until joinStartTs is set; otherwise returns Utils.getNow() minus joinStartTs
     * truncated to Int, for example 125000 - 120000 = 5000.
     */
    override fun getElapsedTsFromJoinChannel(): Int {
        return if (statManager!!.joinStartTs == 0L) {
            0
        } else (Utils.getNow() - statManager!!.joinStartTs).toInt()
    }

    override fun getStatManager(): StatManager {
        return statManager
    }

    /**
     * Logs on the caller's thread, then posts all work to the statistics handler, so callers never
     * block and events are processed one at a time in posting order.
     */
    override fun notifyEvent(event: Event) {
        Log.i(TAG, "notifyEvent() called " + event.toString())
        sStatisticsHandler.post {
            val sm = statManager
            // update the StatManager before the event is reported
            when (event.eventType) {
                1 -> {
                    val userEvent = event as UserEvent
                    when (userEvent.eventCode) {
                        // User codes 52 and 53 both record the start time that later elapsed
                        // values such as channelDuration, firstVideoPkgTime and netConnectedTime
                        // are measured from.
                        52, 53 -> sm.joinStartTs = userEvent.getLong("time")
                        // For a non-PK code 23 the call time is recorded and joinSysTs is derived
                        // by subtracting Utils.baseSysTs; eventTs returns 0 until this joinSysTs
                        // is non-zero.
                        23 -> if (!userEvent.getBoolean("isPk")) {
                            sm.appIdStr = sm.avContext.developerInfo.appIdStr
                            sm.joinChannelCallTs = userEvent.getLong("time")
                            sm.joinSysTs = sm.joinChannelCallTs - Utils.baseSysTs
                            sm.isPk = userEvent.getBoolean("isPk")
                        } else {
                            sm.isPk = true
                        }
                        // The branch taken depends on isPk stored by an earlier code 23 event, so
                        // the order of 23 before 24 matters.
                        24 -> if (!sm.isPk) {
                            sm.serverTs = userEvent.getInt("serverTs")
                            sm.joinChannelUseTime = userEvent.getLong("elapsedTime").toInt()
                            sm.joinResCode = userEvent.getInt("resCode")
                            sm.appId = userEvent.getInt("appId")
                            sm.msIp = userEvent.getList("msIp")
                            sm.vsIp = userEvent.getList("vsIp")
                            sm.joinServerTs = sm.serverTs
                            sm.uid = userEvent.getLong("uid")
                            sm.channelName = userEvent.getString("channelName")
                            sm.sid = userEvent.getLong("sid")
                            sm.createChannelTs = userEvent.getLong("createChannelTs")
                            sm.joinChannelTs = userEvent.getLong("joinChannelTs")
                            // reportInterval arrives as a byte and is multiplied by 1000, so 5
                            // becomes 5000; exportPCSSDKEvent divides it back to 5.
                            sm.reportInterval = userEvent.getByte("reportInterval") * 1000
                            sm.tokenRemainSeconds = userEvent.getInt("tokenRemainSeconds")
                        } else {
                            // In the PK case these values are read but not stored; only a resCode
                            // other than 200 changes state, by clearing isPk.
                            userEvent.getString("channelName")
                            userEvent.getLong("sid")
                            if (userEvent.getInt("resCode") != 200) {
                                sm.isPk = false
                            }
                        }
                        // Code 47 clears the PK flag so the next code 24 is handled as a normal
                        // join again.
                        47 -> sm.isPk = false
                        31 -> sm.roomType = userEvent.getByte("roomType")
                        // Duration is leave time minus joinStartTs, for example 180000 - 120000 =
                        // 60000, truncated to Int.
                        25 -> {
                            sm.leaveChannelTs = userEvent.getLong("time")
                            sm.channelDuration = (sm.leaveChannelTs - sm.joinStartTs).toInt()
                        }
                        22 -> {
                            sm.regCode = userEvent.getInt("resCode")
                            sm.userAccount = userEvent.getString("userAccount")
                            sm.regTime = userEvent.getInt("regTime")
                        }
                        // The chosen stream type, 0 when enabled and 3 otherwise, is the one
                        // onVolumeChanged later filters volume broadcasts against.
                        35 -> sm.audioStreamType = if (userEvent.getBoolean("enable")) 0 else 3
                        11 -> sm.viewHashCode = userEvent.getInt("viewHashCode")
                        4 -> sm.customVideoCaptureEnabled = userEvent.getBoolean("enable")
                        26 -> sm.tokenRemainSeconds = userEvent.getInt("tokenRemainSeconds")
                        20 -> sm.role = userEvent.getInt("role")
                        44 -> {
                            sm.channelCountryCode = userEvent.getString("mChannelCountryCode")
                            sm.configFlag = userEvent.getInt("configFlag")
                        }
                    }
                }
                3 -> {
                    // Only device code 0 refreshes the stored network type; background and audio
                    // focus events change no StatManager state.
                    if ((event as DevEvent).eventCode == 0) {
                        sm.net = Utils.getNetworkType(sm.avContext.context)
                    }
                }
                2 -> {
                    val sdkEvent = event as SdkEvent
                    when (sdkEvent.eventCode) {
                        0 -> sm.errCode = sdkEvent.getInt("errCode")
                        16 -> sm.firstAudioDecodeTime = sdkEvent.getInt("elapsed")
                        11 -> sm.firstAudioFrameTime = sdkEvent.getInt("elapsed")
                        8 -> sm.localFirstFrameElapsed = sdkEvent.getInt("elapsed")
                        // Elapsed time is computed here from the event's absolute time minus
                        // joinStartTs, unlike the neighbouring codes, which carry an elapsed value
                        // directly.
                        9 -> sm.firstVideoPkgTime = (sdkEvent.getLong("time") - sm.joinStartTs).toInt()
                        11 -> sm.firstVideoDecodeTime = sdkEvent.getInt("elapsed")
                        11 -> sm.firstVideoFrameTime = sdkEvent.getInt("elapsed")
                        19 -> sm.netConnectedTime = (sdkEvent.getLong("time") - sm.joinStartTs).toInt()
                        // LbsTime is stored only while joinChannelUseTime is still 0 and
                        // joinStartTs is set, so only values seen between join start and the
                        // recorded join result are kept.
                        26 -> if (sm.joinChannelUseTime == 0 && sm.joinStartTs > 0L) {
                            sm.lbsTime = sdkEvent.getLongValue("LbsTime")
                        }
                    }
                }
            }
            // Runs after the state update so the adapter's handlers, for example exportPCSSDKEvent
            // on code 24, read the values this event just stored.
            report.notifyEvent(event)
        }
    }

    /**
     * Delegates to the adapter; if the reporter has no report task or report object yet, the URL
     * is silently not applied.
     */
    override fun setReportUrl(url: String) {
        report.setRemoteReportUrl(url)
    }

    /**
     * Turns events into LibOpenEvent records and owns the reporting lifecycle: the periodic Timer,
     * the volume receiver registration and the pending volume event.
     */
    private inner class ReportAdapter : ITimerRunner, AudioManagerObserver.AudioStateListener {
        /**
         * Receives every LibOpenEvent built here plus the periodic audio and video stats from
         * onTick.
         */
        val reportImpl: StatisticReporter = StatisticReporter(mAvContext.context)
        var reportTimer: Timer
        /**
         * Timer period passed to the Timer in the init block at the end of the class; property
         * initializers run first, so it is already 3000 there.
         */
        var interval = 3000L
        /**
         * Cached network type; handleDevEvent reports a network change only when a device event's
         * type differs from this value.
         */
        var networkType: Int = statManager.currentNetworkType()

        /**
         * Stores the last black-frame ratio scaled by 1000, so onTick can report only changes.
         */
        var blackFrameRatio: Float = 0f
        /**
         * Pending volume report; it is sent on the next non-volume user event or the next tick,
         * and a newer volume event replaces an unsent one.
         */
        var audioVolEvent: LibOpenEvent? = null

        private fun handleStatisticEvent(statisticEvent: StatisticEvent?) {
        }

        private fun handleDevEvent(devEvent: DevEvent) {
            var report: LibOpenEvent? = null
            if (devEvent.eventCode == 0) {
                val netType = devEvent!!.getInt("type")
                // Equal types are dropped, so repeated connectivity broadcasts for the same
                // network produce no report.
                if (networkType != netType) {
                    networkType = netType
                    // Updates the reporter's current info with a freshly queried network type and
                    // the SIM operator, so later reports carry the new network values.
                    reportImpl?.curReportInfo?.let {
                        it.net =
                            Utils.getNetworkType(mAvContext.context)
                        it.isp = (mAvContext.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simOperator
                    }

                    report = LibOpenEvent(
                        NODE_TYPE.OPEN_SDK,
                        EVENT_ID.NetworkChangeEvent,
                        this.eventTs
                    ).also {
                        // The parameter is the type carried by the event, while the report info
                        // above uses Utils.getNetworkType; the two come from different sources.
                        it.params.add(ParamInfo("type", networkType))
                    }
                }
            } else if (devEvent!!.eventCode == 1) {
                // Device code 1 comes from the lifecycle callbacks in the outer init and carries
                // the 0 or 1 background flag.
                report = LibOpenEvent(
                    NODE_TYPE.OPEN_SDK,
                    EVENT_ID.BacakGroundChange,
                    this.eventTs
                ).apply {
                    this.params.add(ParamInfo("isBackground", devEvent!!.getInt("isBackground")))
                }
            } else if (devEvent!!.eventCode == 2) {
                // Device code 2 comes from the AudioFocusManager listener and carries both values
                // it put on the event.
                report = LibOpenEvent(
                    NODE_TYPE.OPEN_SDK,
                    EVENT_ID.AudioFocusChange, this.eventTs
                ).apply {
                    this.params.add(ParamInfo("streamType", devEvent!!.getInt("streamType")))
                    this.params.add(ParamInfo("focusType", devEvent!!.getInt("focusType")))
                }
            }
            // Unknown device codes leave report null, so nothing is sent.
            report?.run {
                reportImpl?.addStaticticEvent(this)
            }

        }

        private fun handleSDKEvent(sdkEvent: SdkEvent) {
            var event: LibOpenEvent? = null
            // Each known SDK code builds one LibOpenEvent stamped with eventTs; unlisted codes
            // build nothing and the final run block is skipped.
            when (sdkEvent.eventCode) {
                // Codes 1 and 2 share the MIC_INFO id and are told apart by the type byte: 0 with
                // an elapsed value, 1 with a reason.
                1 -> {

                    event = LibOpenEvent(
                        NODE_TYPE.OPEN_SDK,
                        EVENT_ID.MIC_INFO,
                        this.eventTs
                    ).also {
                        it.params.add(ParamInfo("type", 0.toByte()))
                        it.params.add(ParamInfo("sid", sdkEvent.getLong("sid")))
                        it.params.add(ParamInfo("uid", sdkEvent.getLong("uid")))
                        it.params.add(ParamInfo("timestamp", sdkEvent.getInt("timestamp")))
                        it.params.add(ParamInfo("elapsed", sdkEvent.getInt("elapsed")))
                    }
                }
                2 -> {
                    event = LibOpenEvent(
                        NODE_TYPE.OPEN_SDK,
                        EVENT_ID.MIC_INFO, this.eventTs
                    ).also {
                        it.params.add(ParamInfo("type", 1.toByte()))
                        it.params.add(ParamInfo("sid", sdkEvent.getLong("sid")))
                        it.params.add(ParamInfo("uid", sdkEvent.getLong("uid")))
                        it.params.add(ParamInfo("timestamp", sdkEvent.getInt("timestamp")))
                        it.params.add(ParamInfo("reason", sdkEvent.getInt("reason")))
                    }
                }
                0 -> {
                    event = LibOpenEvent(
                        NODE_TYPE.OPEN_SDK,
                        EVENT_ID.SDK_ERROR, this.eventTs
                    ).also {
                        it.params.add(ParamInfo("errCode", sdkEvent.getInt("errCode")))
                    }
                }
                22 -> {
                    event = LibOpenEvent(
                        NODE_TYPE.OPEN_SDK,
                        EVENT_ID.onClientRoleChanged, this.eventTs
                    ).also {
                        it.params.add(ParamInfo("oldRole", sdkEvent.getInt("oldRole")))
                        it.params.add(ParamInfo("newRole", sdkEvent.getInt("newRole")))
                    }
                }
                // Codes 23 and 25 send events with no parameters; only their id and timestamp are
                // reported.
                23 -> event = LibOpenEvent(
                    NODE_TYPE.OPEN_SDK,
                    EVENT_ID.onKicked, this.eventTs
                ).also {

                }

                24 -> {
                    event = LibOpenEvent(
                        NODE_TYPE.OPEN_SDK,
                        EVENT_ID.onRtmpStreamingStateChanged, this.eventTs
                    ).also {
                        it.params.add(ParamInfo("url", sdkEvent.getString("url")))
                        it.params.add(ParamInfo("state", sdkEvent.getInt("state")))

                        it.params.add(ParamInfo("errCode", sdkEvent.getInt("errCode")))
                    }
                }
                25 -> {
                    event = LibOpenEvent(
                        NODE_TYPE.OPEN_SDK,
                        EVENT_ID.onTranscodingUpdated, this.eventTs
                    ).also {

                    }
                }

                26 -> {
                    event = LibOpenEvent(
                        NODE_TYPE.OPEN_SDK,
                        EVENT_ID.onLbsLinkEvent, this.eventTs
                    ).also {
                        // Boolean fields go out as bytes via getBoolByte; tls is always sent as 0.
                        it.params.add(ParamInfo("connect", sdkEvent.getBoolByte("connect")))

                        it.params.add(ParamInfo("LbsTime", sdkEvent.getLongValue("LbsTime")))

                        it.params.add(ParamInfo("proxy", sdkEvent.getBoolByte("proxy")))
                        it.params.add(ParamInfo("ip", sdkEvent.getInt("ip")))
                        it.params.add(ParamInfo("port", sdkEvent.getInt("port")))
                        it.params.add(ParamInfo("tls", 0.toByte()))
                    }
                }
                29 -> {
                    event = LibOpenEvent(
                        NODE_TYPE.OPEN_SDK,
                        EVENT_ID.RegetMediaServer, this.eventTs
                    ).also {
                        it.params.add(ParamInfo("resCode", sdkEvent.getShort("resCode")))

                        // useTime is read as a Long and truncated to Int for the report.
                        it.params.add(ParamInfo("useTime", sdkEvent.getLong("useTime").toInt()))

                        // is vsIp changed?
                        var needUpdate: Boolean
                        // Compares the new VS IP list with the stored one as sets of IP strings:
                        // equal sizes and every new address present in the old list.
                        val vsIp = sdkEvent.getList("vsIp")
                        // needUpdate is true when the lists match, so it ends up meaning the
                        // server IPs are unchanged.
                        needUpdate = IpUtils.toIpStrings(statManager.vsIp).let {
                            val newIps = IpUtils.toIpStrings(vsIp)
                            it.size == newIps.size && newIps.all { o -> it.contains(o) }
                        }
                        // A differing VS list is stored and the MS comparison is skipped, so
                        // sameIp is 0 without looking at MS IPs.
                        if (!needUpdate) {
                            statManager.vsIp = vsIp
                        }
                        // Only when the VS IPs match are the MS IPs compared; a differing MS list
                        // is stored and makes sameIp 0.
                        if (needUpdate) {
                            val msIp = sdkEvent.getList("msIp")
                            needUpdate = IpUtils.toIpStrings(statManager.msIp).let {
                                val newIps = IpUtils.toIpStrings(msIp)
                                it.size == newIps.size && newIps.all { o -> it.contains(o) }
                            }
                            if (!needUpdate) {
                                statManager.msIp = msIp
                            }
                        }

                        // Example: old VS {a,b}, new VS {b,a}, old MS {c}, new MS {d} gives VS
                        // match, MS mismatch, msIp replaced and sameIp 0.
                        it.params.add(ParamInfo("sameIp", if (needUpdate) 1.toByte() else 0.toByte()))
                    }
                }
                27 -> {
                    event = LibOpenEvent(
                        NODE_TYPE.OPEN_SDK,
                        EVENT_ID.JoinUuidEvent, this.eventTs
                    ).also {
                        it.params.add(ParamInfo("uuid", sdkEvent.getString("uuid")))
                        it.params.add(ParamInfo("uid", sdkEvent.getLong("uid")))
                        it.params.add(ParamInfo("result_code", sdkEvent.getInt("result_code")))
                    }
                }
                28 -> {
                    event = LibOpenEvent(
                        NODE_TYPE.OPEN_SDK,
                        EVENT_ID.XlogNodeResultReportEvent, this.eventTs
                    ).also {
                        it.params.add(ParamInfo("uuid", sdkEvent.getString("uuid")))
                        it.params.add(ParamInfo("upload_type", sdkEvent.getByte("upload_type")))
                        it.params.add(ParamInfo("request_type", sdkEvent.getByte("request_type")))
                        it.params.add(ParamInfo("result_code", sdkEvent.getInt("result_code")))
                    }
                }
            }
            event?.run {
                reportImpl?.addStaticticEvent(this)
            }
        }

        /**
         * Maps user codes to reports and drives the lifecycle: code 24 starts reporting, 23 stops
         * the reporter, and 25 stops, flushes and resets state.
         */
        private fun handleUserEvent(userEvent: UserEvent) {
            var report: LibOpenEvent? = null
            when (userEvent.eventCode) {
                23 -> {
                    reportImpl.stopReport()
                }
                // stop() halts the timer and unregisters the volume receiver before the leave
                // event is built; the final stats flush happens after the event is queued below.
                25 -> {
                    stop()
                    // 上报 leaveChannel duration
                    report = LibOpenEvent(
                        NODE_TYPE.OPEN_SDK,
                        EVENT_ID.LeaveChannel,
                        this.eventTs
                    ).apply {
                        // Duration comes from the outer getElapsedTsFromJoinChannel, so it is 0 if
                        // joinStartTs was never set.
                        this.params.add(ParamInfo("duration", elapsedTsFromJoinChannel))
                    }
                }
                24 -> {
                    // The branch is chosen by the event's own ispk flag, which is read
                    // independently of the isPk value notifyEvent stored from code 23.
                    if (userEvent.getBoolean("ispk")) {
                        // A PK join does not restart reporting; it only refreshes the room type on
                        // the current report info and sends a JoinPKChannel event.
                        var info = reportImpl?.curReportInfo
                        info?.roomType = this@StatisticsManager.statManager!!.reportRoomType()
                        report = LibOpenEvent(
                            NODE_TYPE.OPEN_SDK,
                            EVENT_ID.JoinPKChannel, this.eventTs
                        ).apply {
                            params.add(ParamInfo("createChannelTs", userEvent.getLong("createChannelTs")))
                            params.add(ParamInfo("resCode", userEvent.getInt("resCode")))
                            params.add(ParamInfo("joinChannelTs", userEvent.getLong("joinChannelTs")))
                            params.add(ParamInfo("ispk", userEvent.getBoolByte("ispk")))
                            params.add(ParamInfo("channel", userEvent.getString("channelName")))
                            params.add(ParamInfo("sid", userEvent.getLong("sid")))
                        }
                    } else {
                        // record statInfo
                        reportImpl?.start(
                            exportPCSSDKEvent(userEvent),
                            statManager!!.joinChannelTs,
                            statManager!!.joinStartTs,
                            statManager!!.reportInterval,
                            statManager!!.createChannelTs
                        )

                        // Starts the timer and volume receiver only after reportImpl.start has
                        // received the join snapshot, so the first tick reports against the new
                        // session.
                        start()
                    }
                }
                48 -> {
                    report = LibOpenEvent(
                        NODE_TYPE.OPEN_SDK,
                        EVENT_ID.UploadXlogByUser, this.eventTs
                    ).also {
                        it.params.add(ParamInfo("uuid", userEvent.getString("uuid")))
                            it.params.add(ParamInfo("result_code", userEvent.getInt("result_code")))
                    }
                }
                26 -> {
                    report = LibOpenEvent(
                        NODE_TYPE.OPEN_SDK,
                        EVENT_ID.RENEW_TOKEN, this.eventTs
                    ).also {
                        it.params.add(ParamInfo("tokenType", userEvent.getShort("tokenType")))
                        it.params.add(ParamInfo("tokenLeftTs", userEvent.getInt("tokenLeftTs")))
                    }
                }
                18 -> {
                    report = LibOpenEvent(NODE_TYPE.OPEN_SDK, EVENT_ID.SetBeautifyBigEye, this.eventTs).apply {
                        this.params.add(ParamInfo("level", userEvent.getInt("level")))
                    }
                }
                17 -> {
                    report = LibOpenEvent(NODE_TYPE.OPEN_SDK, EVENT_ID.SetBeautifyWhiteSkin, this.eventTs).apply {
                        this.params.add(ParamInfo("level", userEvent.getInt("level")))
                    }
                }
                16 -> {
                    report =LibOpenEvent(NODE_TYPE.OPEN_SDK, EVENT_ID.SetBeautifySmoothSkin, this.eventTs).apply {
                        this.params.add(ParamInfo("level", userEvent.getInt("level")))
                    }
                }
                19 -> {
                    report = LibOpenEvent(NODE_TYPE.OPEN_SDK, EVENT_ID.SetBeautifyThinFace, this.eventTs).apply {
                        this.params.add(ParamInfo("level", userEvent.getInt("level")))
                    }
                }
                0 -> {
                    report = LibOpenEvent(NODE_TYPE.OPEN_SDK, EVENT_ID.EnableSpeakerphone, this.eventTs).apply {
                        this.params.add(ParamInfo("enable", userEvent.getByte("enable")))
                    }
                }
                28 -> {
                    report = LibOpenEvent(NODE_TYPE.OPEN_SDK, EVENT_ID.SwitchCamera, this.eventTs).apply {
                        this.params.add(ParamInfo("frontCamera", userEvent.getByte("frontCamera")))
                    }
                }
                20 -> {
                    report = LibOpenEvent(NODE_TYPE.OPEN_SDK, EVENT_ID.SetClientRole, this.eventTs).apply {
                        this.params.add(ParamInfo("role", userEvent.getInt("role")))
                        this.params.add(ParamInfo("isInChannel", userEvent.getByte("isInChannel")))
                    }
                }
                // Codes 1 and 30 share LiveTranscoding and codes 2 and 3 share PublishStreamUrl;
                // the isStart byte distinguishes start from stop.
                1 -> {
                    report = LibOpenEvent(NODE_TYPE.OPEN_SDK, EVENT_ID.LiveTranscoding, this.eventTs).apply {
                        this.params.add(ParamInfo("isStart", 1.toByte()))
                    }
                }
                30 -> {
                    report = LibOpenEvent(NODE_TYPE.OPEN_SDK, EVENT_ID.LiveTranscoding, this.eventTs).apply {
                        this.params.add(ParamInfo("isStart", 0.toByte()))
                    }
                }
                2 -> {
                    report = LibOpenEvent(NODE_TYPE.OPEN_SDK, EVENT_ID.PublishStreamUrl, this.eventTs).apply {
                        this.params.add(ParamInfo("isStart", 1.toByte()))
                    }
                }
                3 -> {
                    report = LibOpenEvent(NODE_TYPE.OPEN_SDK, EVENT_ID.PublishStreamUrl, this.eventTs).apply {
                        this.params.add(ParamInfo("isStart", 0.toByte()))
                    }
                }
                4 -> {
                    report = LibOpenEvent(NODE_TYPE.OPEN_SDK, EVENT_ID.EnableCustomVideoCapture, this.eventTs).apply {
                        this.params.add(ParamInfo("enable", userEvent.getByte("enable")))
                    }
                }

                // Refreshes room type from statManager, which notifyEvent already updated for code
                // 47, before sending the leave-PK event.
                47 -> {
                    reportImpl?.curReportInfo?.roomType = this@StatisticsManager.statManager!!.reportRoomType()
                    report = LibOpenEvent(NODE_TYPE.OPEN_SDK, EVENT_ID.LeavePKChannel, this.eventTs).apply {

                    }
                }
                // The new room type is written into the current report info so later reports carry
                // it, and it is also sent as a parameter.
                31 -> {
                    val UserType = userEvent.getByte("roomType")
                    reportImpl?.curReportInfo?.roomType = UserType.toByte()
                    report = LibOpenEvent(NODE_TYPE.OPEN_SDK, EVENT_ID.SwitchRoomType, this.eventTs).apply {
                        this.params.add(ParamInfo("roomType", UserType))
                    }
                }
                32 -> {
                    report = LibOpenEvent(NODE_TYPE.OPEN_SDK, EVENT_ID.KickUser, this.eventTs).apply {
                        this.params.add(ParamInfo("kickSize", userEvent.getInt("kickSize")))
                    }
                }
                // Code 34 reuses the SwitchRoomType id but carries an enable byte instead of
                // roomType.
                34 -> {
                    report = LibOpenEvent(NODE_TYPE.OPEN_SDK, EVENT_ID.SwitchRoomType, this.eventTs).apply {
                        this.params.add(ParamInfo("enable", userEvent.getByte("enable")))
                    }
                }

                55 -> {
                    report = LibOpenEvent(NODE_TYPE.OPEN_SDK, EVENT_ID.ClearFirstVideoFrameFlag, this.eventTs).apply {
                        this.params.add(ParamInfo("uid", userEvent.getLong("uid")))
                    }
                }

                11 -> {
                    report = LibOpenEvent(
                        NODE_TYPE.OPEN_SDK,
                        EVENT_ID.AttachRendererView, this.eventTs
                    ).apply {
                        this.params.add(ParamInfo("viewHashCode", userEvent.getInt("viewHashCode")))
                    }
                }

                // volume changes are kept and reported with the next event or tick
                6 -> {
                    // The volume report is built and then parked in audioVolEvent; report is
                    // cleared so nothing is sent for code 6 right now.
                    report = LibOpenEvent(NODE_TYPE.OPEN_SDK, EVENT_ID.AdjustPlaybackSignalVolume, this.eventTs).apply {
                        this.params.add(ParamInfo("volume", userEvent.getInt("volume")))
                    }
                    audioVolEvent = report
                    report = null
                }
                7 -> {
                    report = LibOpenEvent(NODE_TYPE.OPEN_SDK, EVENT_ID.EnableLocalAudio, this.eventTs).apply {
                        this.params.add(ParamInfo("enabled", userEvent.getBoolByte("enabled")))
                    }

                }
                8 -> {
                    report = LibOpenEvent(NODE_TYPE.OPEN_SDK, EVENT_ID.MuteLocalAudioStream, this.eventTs).apply {
                        this.params.add(ParamInfo("muted", userEvent.getBoolByte("muted")))
                    }

                }
                36 -> {
                    report = LibOpenEvent(NODE_TYPE.OPEN_SDK, EVENT_ID.SetAllVideoMaxEncodeParams, this.eventTs).apply {
                        this.params.add(ParamInfo("maxType", userEvent.getInt("maxType")))
                        this.params.add(ParamInfo("maxFrameRate", userEvent.getInt("maxFrameRate")))
                    }

                }
                37 -> {
                    report = LibOpenEvent(NODE_TYPE.OPEN_SDK, EVENT_ID.StartAudioMixing, this.eventTs).apply {
                        this.params.add(ParamInfo("filePath", userEvent.getString("filePath")))
                        this.params.add(ParamInfo("loopback", userEvent.getBoolByte("loopback")))
                        this.params.add(ParamInfo("replace", userEvent.getBoolByte("replace")))
                        this.params.add(ParamInfo("cycle", userEvent.getInt("cycle")))
                    }

                }
                38 -> {
                    report = LibOpenEvent(NODE_TYPE.OPEN_SDK, EVENT_ID.StopAudioMixing, this.eventTs).apply {
                    }

                }
                39 -> {
                    report = LibOpenEvent(NODE_TYPE.OPEN_SDK, EVENT_ID.PauseAudioMixing, this.eventTs).apply {
                    }

                }
                40 -> {
                    report = LibOpenEvent(NODE_TYPE.OPEN_SDK, EVENT_ID.ResumeAudioMixing, this.eventTs).apply {
                    }

                }
                45 -> {
                    report = LibOpenEvent(NODE_TYPE.OPEN_SDK, EVENT_ID.SetMediaSideFlags, this.eventTs).apply {
                        this.params.add(ParamInfo("start", userEvent.getBoolByte("start")))
                        this.params.add(ParamInfo("onlyAudioPublish", userEvent.getBoolByte("onlyAudioPublish")))
                        this.params.add(ParamInfo("seiSendType", userEvent.getInt("seiSendType")))
                    }

                }
                46 -> {
                    report = LibOpenEvent(NODE_TYPE.OPEN_SDK, EVENT_ID.EnableInEarMonitoring, this.eventTs).apply {
                        this.params.add(ParamInfo("enable", userEvent.getByte("enable")) )
                    }

                }
                33 -> {
                    report = LibOpenEvent(NODE_TYPE.OPEN_SDK, EVENT_ID.SetupView, this.eventTs).apply {
                        this.params.add(ParamInfo("isLocal", userEvent.getBoolByte("isLocal")))
                        this.params.add(ParamInfo("isMultiView", userEvent.getBoolByte("isMultiView")))
                        this.params.add(ParamInfo("viewRenderMode", userEvent.getInt("viewRenderMode")))
                        this.params.add(ParamInfo("viewIsNull", userEvent.getInt("viewIsNull")))
                        this.params.add(ParamInfo("viewHashCode", userEvent.getInt("viewHashCode")))
                    }

                }
                49 -> {
                    report = LibOpenEvent(NODE_TYPE.OPEN_SDK, EVENT_ID.SetVideoCaptureOrientation, this.eventTs).apply {
                        this.params.add(ParamInfo("degree", userEvent.getInt("degree")))
                    }

                }
                50 -> {
                    report = LibOpenEvent(NODE_TYPE.OPEN_SDK, EVENT_ID.SetVideoWatermark, this.eventTs).apply {
                        this.params.add(ParamInfo("x", userEvent.getInt("x")))
                        this.params.add(ParamInfo("y", userEvent.getInt("y")))
                        this.params.add(ParamInfo("w", userEvent.getInt("w")))
                        this.params.add(ParamInfo("h", userEvent.getInt("h")))
                    }

                }


            }
            // Any user event other than 6 first flushes the pending volume event, so it is queued
            // before this event's own report.
            if (userEvent.eventCode != 6) {
                audioVolEvent?.also {
                    reportImpl!!.addStaticticEvent(it)
                    audioVolEvent = null
                }
            }
            // Unknown codes leave report null, and codes 6 and 23 never set it, so for them
            // nothing beyond the pending volume flush is sent.
            report?.run {
                reportImpl?.addStaticticEvent(this)

                // After the leave event is queued, the reporter receives one final audio and video
                // export built with a new index and the current time.
                if (this.eventId == EVENT_ID.LeaveChannel ) {
                    reportImpl!!.stop(
                        mAvContext.audioService.exportStat(reportImpl!!.genIndex().toInt(), Utils.getNow()),
                        mAvContext.videoService.exportStat(reportImpl!!.genIndex().toInt(), Utils.getNow())
                    )
                    // The StatManager is replaced only after the final export, because exportStat
                    // and eventTs above still need the old session values.
                    statManager = StatManager(mAvContext)
                    reset()
                }
            }
        }

        /**
         * Clears the values kept between ticks so a new session does not compare against or send
         * the previous session's black-frame ratio or volume.
         */
        private fun reset() {
            blackFrameRatio = 0f
            audioVolEvent = null
        }

        /**
         * Event time relative to the join: system now minus joinSysTs plus half of
         * joinChannelUseTime, e.g. 6000 - 1000 + 400/2 = 5200; it is 0 before joinSysTs is set.
         */
        val eventTs: Int
            get() = if (statManager != null) {
                if (statManager.joinSysTs == 0L)
                    0
                else
                    (Utils.getSysNow() - statManager.joinSysTs + statManager.joinChannelUseTime / 2).toInt()
            } else
                0

        /**
         * Uses safe calls throughout; if reportTask or report is null, the URL is dropped without
         * error.
         */
        fun setRemoteReportUrl(url: String) {
            reportImpl?.reportTask?.report?.baseRemoteUrl = url
        }

        /**
         * Dispatches on the same type numbers as the outer notifyEvent; type 4 goes to
         * handleStatisticEvent, which has an empty body, and other types are ignored.
         */
        fun notifyEvent(event: Event) {
            when (event.eventType) {
                1 -> {
                    handleUserEvent(event as UserEvent)
                }
                3 -> {
                    handleDevEvent(event as DevEvent)
                }
                2 -> {
                    handleSDKEvent(event as SdkEvent)
                }
                4 -> {
                    handleStatisticEvent(event as StatisticEvent)
                }
            }
        }

        /**
         * Calls stop() first so a repeated join never leaves two timer schedules or a second
         * receiver registration.
         */
        fun start() {
            stop()
            reportTimer.startDelay()
            val observer = volumeObserver
            // A new receiver is created on each start and stored on the observer, so the later
            // stop unregisters the same instance.
            observer.mVolumeBroadcastReceiver = AudioManagerObserver.VolumeBroadcastReceiver(observer)
            // Listens for volume changes, headset plug and audio-becoming-noisy broadcasts; these
            // drive the observer's volume and headset callbacks.
            val filter = IntentFilter()
            filter.addAction("android.media.VOLUME_CHANGED_ACTION")
            filter.addAction("android.intent.action.HEADSET_PLUG")
            filter.addAction("android.media.AUDIO_BECOMING_NOISY")
            observer.mContext.registerReceiver(observer.mVolumeBroadcastReceiver, filter)
            // Marks the receiver as registered so stop only unregisters once.
            observer.isRegistered = true
        }

        /**
         * Safe to call when nothing is running: the timer is stopped unconditionally, and the
         * receiver is unregistered only when isRegistered is set.
         */
        fun stop() {
            reportTimer.stop()

            val observer = volumeObserver
            if (observer.isRegistered) {
                try {
                    observer.mContext.unregisterReceiver(observer.mVolumeBroadcastReceiver)
                    observer.isRegistered = false
                } catch (e: Exception) {
                    // If unregistering throws, the exception is printed and isRegistered stays
                    // true, so a later stop tries again.
                    e.printStackTrace()
                }
            }
        }

        /**
         * Builds the session header for reportImpl.start from the current StatManager values,
         * which notifyEvent has just updated for this code 24 event.
         */
        fun exportPCSSDKEvent(event: UserEvent): SDKReportInfo {
            var result = SDKReportInfo().apply {
                appIdStr = statManager!!.appIdStr
                appInt = statManager!!.appId
                countryCode = statManager!!.countryCode
                debug = statManager!!.debug
                isp = statManager!!.isp
                timeZone = statManager!!.timeZone
                tobVersion ="1.7.0.6"
                mediaSdkVersion = statManager!!.mediaSdkVersion
                model = statManager!!.model
                vendor = statManager!!.vendor
                os_version = statManager!!.osVersion
                platform = statManager!!.platform
                uid = statManager!!.uid
                user = statManager!!.userAccount
                roomType = statManager!!.reportRoomType()
                sid = statManager!!.sid
                // Stored milliseconds are divided by 1000 and truncated, e.g. 1700000000123 gives
                // 1700000000.
                createChannelTs = (statManager!!.createChannelTs / 1000).toInt()
                channel = statManager!!.channelName
                // Reverses the *1000 applied when the interval was stored, e.g. 5000 becomes 5 as
                // a Short.
                interval = (statManager!!.reportInterval / 1000).toShort()
                net = statManager!!.net
                this.joinChannelTime = statManager!!.joinChannelTs
                // The join summary is placed in the header's event list with timestamp 0 rather
                // than eventTs, so it travels with the session info.
                this.cEvents.eventList.let {
                    val event = LibOpenEvent(NODE_TYPE.OPEN_SDK, EVENT_ID.JoinChannelComplete, 0).apply {
                        this.params.add(ParamInfo("createChannelTs", statManager!!.createChannelTs))
                        this.params.add(ParamInfo("joinTime", statManager!!.joinChannelUseTime))
                        this.params.add(ParamInfo("joinResCode", statManager!!.joinResCode))
                        this.params.add(ParamInfo("joinChannelSvcTs", statManager!!.joinChannelTs))
                        // ispk comes from the triggering event, not from StatManager.
                        this.params.add(ParamInfo("ispk", event.getBoolByte("ispk")))
                        this.params.add(ParamInfo("regTime", statManager!!.regTime))
                        this.params.add(ParamInfo("regCode", statManager!!.regCode))
                        this.params.add(ParamInfo("LbsTime", statManager!!.lbsTime  ))
                    }
                    it.add(event)

                    // The app-config event is added only when a channel country code was recorded
                    // and configFlag is non-negative.
                    if (statManager!!.channelCountryCode.isNotEmpty() && statManager!!.configFlag >= 0 ) {
                        this.cEvents.eventList.let {
                            val event = LibOpenEvent(NODE_TYPE.OPEN_SDK, EVENT_ID.SetAppConfig, 0).apply {
                                this.params.add(ParamInfo("countryCode", statManager!!.channelCountryCode))
                                this.params.add(ParamInfo("flag", statManager!!.configFlag))
                            }
                            it.add(event )
                        }
                    }
                }
            }

            Log.d(TAG, "exportPCSSDKEvent() called with: result = $result \n,this = $this")
            return result
        }

        /**
         * Periodic callback from reportTimer; one index is generated per tick and shared by the
         * audio export, the video export and the stats submission.
         */
        override fun onTick() {
            val index = reportImpl.genIndex()
            mAvContext.videoService.getBlackFrameRatio().let {
                val r = it * 1000
                // Scaled ratio example: 0.25 becomes 250. A value is reported when it changed or
                // is the full 1000, but never when 0, so a steady all-black stream is reported on
                // every tick.
                if ((r != blackFrameRatio || r == 1000f) && r != 0f) {
                    reportImpl.addStaticticEvent(LibOpenEvent(NODE_TYPE.OPEN_SDK, EVENT_ID.BlackFrame, eventTs).apply {
                        params.add(ParamInfo("percent", r.toInt()))
                    } )
                }
                // Stored even when not reported, so the next tick compares against the latest
                // value.
                blackFrameRatio = r
            }

            val aStat = mAvContext.audioService.exportStat(index.toInt(), Utils.getNow())
            val vStat = mAvContext.videoService.exportStat(index.toInt(), Utils.getNow())

            // Sends any pending volume event before the tick's periodic stats.
            audioVolEvent?.also {
                reportImpl!!.addStaticticEvent(it)
                audioVolEvent = null
            }
            reportImpl.addStaticticEvent(aStat, vStat, index)
        }

        /**
         * Stores the new play type in statManager before building the event, so the parameter
         * reads the value just set.
         */
        override fun onAudioPlayTypeChanged(type: Byte) {
            this@StatisticsManager.statManager.audioPlayType = type

            reportImpl.addStaticticEvent(LibOpenEvent(NODE_TYPE.OPEN_SDK, EVENT_ID.AudioPlayTypeChange, eventTs).apply {
                params.add(ParamInfo("type", statManager.audioPlayType))
            })
        }

        /**
         * Posted to the statistics handler so audioVolEvent is only changed on that thread,
         * alongside handleUserEvent and onTick.
         */
        override fun onVolumeChanged(streamType: Int, currVolume: Int, maxVolume: Int) {
            sStatisticsHandler.post {
                // Only volume changes for the stream type chosen by user code 35 are kept; a
                // maxVolume of 0 is skipped, which avoids dividing by zero below.
                if (maxVolume > 0 && streamType == statManager!!.audioStreamType) {
                    audioVolEvent = LibOpenEvent(NODE_TYPE.OPEN_SDK, EVENT_ID.AdjustPlaybackSignalVolume, eventTs).apply {
                        params.add(ParamInfo("type", streamType))
                        // Volume is an integer percentage, e.g. 7 of 15 gives 700 / 15 = 46.
                        params.add(ParamInfo("volume", currVolume * 100 / maxVolume))
                    }
                }
            }

        }

        /**
         * Each headset connect or disconnect is sent at once as a 1 or 0 byte, without waiting for
         * a tick.
         */
        override fun onHeadSetConnected(connected: Boolean) {
            reportImpl.addStaticticEvent(LibOpenEvent(NODE_TYPE.OPEN_SDK, EVENT_ID.HeadSetConnect, eventTs).apply {
                params.add(ParamInfo("connect", (if (connected) 1 else 0).toByte()))
            })
        }

        /**
         * Runs after all property initializers above, so interval is already 3000 when the Timer
         * is built with this adapter as runner and the statistics handler.
         */
        init {
            val reportInterval = interval
            reportTimer = Timer(reportInterval, this, sStatisticsHandler)
        }
    }

}
