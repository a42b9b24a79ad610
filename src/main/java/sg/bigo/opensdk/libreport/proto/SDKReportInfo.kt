/*
 * Holds one SDK report record (app, device, network and channel identity plus per-report events
 * and media data) and implements the binary marshall, size and unmarshall overrides. marshall and
 * unmarshall walk the fields in one fixed order that must stay identical on both sides. size must
 * count every byte marshall writes, because HttpReport allocates its buffer from it. merge copies
 * another record wholesale, while reset clears only the per-report payload so the identity fields
 * carry over to the next report.
 */
package sg.bigo.opensdk.libreport.proto

import android.util.Log

import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.util.ArrayList

import k.a.b.e.a

import sg.bigo.opensdk.proto.InvalidProtocolData

import z.z.z.y.m

class SDKReportInfo : a {

    var appInt = 0
    var appIdStr: String? = ""
    var countryCode: String? = ""
    var debug: Short = 0
    var isp: String? = ""
    var timeZone: String? = ""
    var tobVersion: String? = ""
    var mediaSdkVersion: String? = ""
    var model: String? = ""
    var vendor: String? = ""
    var os_version: String? = ""
    var platform: Byte = 1

    var sid: Long = 0
    var channel: String? = ""
    var traceId: ULong = 0UL

    var interval: Short = 0

    var uid: Long = 0

    var user: String? = ""

    var net: Short = 0

    var roomType: Byte = 0

    var curState: Byte = 0

    var joinChannelTime: Long = 0

    var createChannelTs = 0

    var extraInfo: List<ParamInfo> = ArrayList()

    var cEvents: LibOpenEvents = LibOpenEvents()

    var audioData: ByteArray? = null

    var videoData: ByteArray? = null

    /**
     * Copies every field from other. extraInfo, cEvents and both arrays are assigned by reference,
     * so afterwards the two records share them until reset or another assignment replaces them.
     */
    fun merge(other: SDKReportInfo) {
        appInt = other.appInt
        appIdStr = other.appIdStr
        countryCode = other.countryCode
        debug = other.debug
        isp = other.isp
        timeZone = other.timeZone
        tobVersion = other.tobVersion
        mediaSdkVersion = other.mediaSdkVersion
        model = other.model
        vendor = other.vendor
        os_version = other.os_version
        platform = other.platform
        sid = other.sid
        channel = other.channel
        traceId = other.traceId
        interval = other.interval
        uid = other.uid
        createChannelTs = other.createChannelTs
        user = other.user
        net = other.net
        roomType = other.roomType
        curState = other.curState
        joinChannelTime = other.joinChannelTime
        extraInfo = other.extraInfo
        cEvents = other.cEvents
        audioData = other.audioData
        videoData = other.videoData
    }

    /**
     * Drops only the events and the audio and video data; identity, channel and network fields
     * stay for the next report.
     */
    fun reset() {
        cEvents = LibOpenEvents()
        audioData = null
        videoData = null
    }

    /**
     * Field order here is the wire format, and unmarshall reads in exactly this sequence. A field
     * added or moved here needs the same change there and in size. createChannelTs comes last even
     * though it is a fixed-size int.
     */
    override fun marshall(out: ByteBuffer): ByteBuffer {
        out.putShort(debug)
        out.put(platform)
        out.putShort(interval)
        out.putShort(net)
        out.putInt(appInt)
        out.putLong(uid)
        out.put(roomType)
        out.put(curState)
        out.putLong(sid)
        m.a(out, channel)
        // toLong keeps the 64 bits unchanged, so ULong.MAX_VALUE goes out as -1, and toULong in
        // unmarshall restores it.
        out.putLong(traceId.toLong())
        m.a(out, appIdStr)
        m.a(out, countryCode)
        m.a(out, isp)
        m.a(out, timeZone)
        m.a(out, tobVersion)
        m.a(out, mediaSdkVersion)
        m.a(out, model)
        m.a(out, vendor)
        m.a(out, os_version)
        m.a(out, user)
        out.putLong(joinChannelTime)
        m.b(out, extraInfo, ParamInfo::class.java)
        cEvents.marshall(out)
        m.a(out, audioData)
        m.a(out, videoData)
        out.putInt(createChannelTs)
        return out
    }

    /**
     * The fixed part is 2*4 + 3*2 + 4*8 + 3*1 = 49 bytes; the rest depends on the strings, list,
     * events and arrays. Undercounting makes marshall overflow the allocated buffer, and
     * overcounting leaves trailing zero bytes in the sent payload.
     */
    override fun size(): Int {
        // fixed-size fields: appInt, createChannelTs; debug, interval, net;
        // uid, sid, traceId, joinChannelTime; platform, roomType, curState
        return 2 * Int.SIZE_BYTES + 3 * Short.SIZE_BYTES + Long.SIZE_BYTES * 4 + Byte.SIZE_BYTES * 3 +
                m.e(appIdStr) +
                m.e(countryCode) +
                m.e(isp) +
                m.e(timeZone) +
                m.e(tobVersion) +
                m.e(mediaSdkVersion) +
                m.e(model) +
                m.e(vendor) +
                m.e(os_version) +
                m.e(user) +
                cEvents.size() +
                m.e(channel) +
                m.a(audioData) +
                m.a(videoData) +
                m.a(extraInfo)
    }

    @Throws(InvalidProtocolData::class)
    override fun unmarshall(bb: ByteBuffer) {
        try {
            debug = bb.short
            platform = bb.get()
            interval = bb.short
            net = bb.short
            appInt = bb.int
            uid = bb.long
            roomType = bb.get()
            curState = bb.get()
            sid = bb.long
            channel = m.a(bb)

            traceId = bb.long.toULong()
            appIdStr = m.a(bb)
            countryCode = m.a(bb)
            isp = m.a(bb)
            timeZone = m.a(bb)
            tobVersion = m.a(bb)
            mediaSdkVersion = m.a(bb)
            model = m.a(bb)
            vendor = m.a(bb)
            os_version = m.a(bb)
            user = m.a(bb)
            joinChannelTime = bb.long
            m.a(bb, extraInfo, ParamInfo::class.java)
            cEvents.unmarshall(bb)
            audioData = m.b(bb)
            videoData = m.b(bb)
            createChannelTs = bb.int
        } catch (e: BufferUnderflowException) {
            throw InvalidProtocolData(e)
        }
        Log.d("SDKReportInfo", "unmarshall() called with: info = $this")
    }

    fun isValid(): Boolean = true

    /**
     * Arrays are printed element by element through contentToString instead of as an array
     * reference.
     */
    override fun toString(): String {
        return "SDKReportInfo(appInt=$appInt, appIdStr=$appIdStr, countryCode=$countryCode, debug=$debug, " +
                "isp=$isp, timeZone=$timeZone, tobVersion=$tobVersion, mediaSdkVersion=$mediaSdkVersion, " +
                "model=$model, vendor=$vendor, os_version=$os_version, platform=$platform, sid=$sid, " +
                "channel=$channel, traceId=$traceId, interval=$interval, uid=$uid, user=$user, net=$net, " +
                "roomType=$roomType, curState=$curState, createChannelTs=$createChannelTs, " +
                "extraInfo=$extraInfo, cEvents=$cEvents, joinChannelTime=$joinChannelTime, " +
                "audioData=${audioData?.contentToString()}, videoData=${videoData?.contentToString()})"
    }
}
