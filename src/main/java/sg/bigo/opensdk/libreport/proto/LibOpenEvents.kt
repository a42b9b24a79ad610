/*
 * Bundles a list of LibOpenEvent records with three flag bytes into one message that moves to and
 * from a ByteBuffer, and carries a sequence number and a fixed uri. marshall writes the three
 * flags first and then hands eventList to m.b. unmarshall reads the same fields back in the same
 * order, and size counts the same parts, so all three must change together. The nested EVENT_ID
 * object holds the Short ids placed in LibOpenEvent.eventId, along with a reverse lookup from id
 * to name for display. NODE_TYPE holds a Byte that matches the type of LibOpenEvent.nodeType.
 */
package sg.bigo.opensdk.libreport.proto

import java.nio.ByteBuffer

import k.a.b.e.c

import z.z.z.y.m

class LibOpenEvents : c {
    var eventList: MutableList<LibOpenEvent> = mutableListOf()
    /**
     * The three flag bytes are copied to and from the buffer as they stand; none of the code here
     * reads or sets them.
     */
    var flagEventList: Byte = 0
    var flagEvent: Byte = 0
    var flagParam: Byte = 0
    /**
     * seqVal is only stored and returned through seq and setSeq. marshall never writes it, and
     * unmarshall never sets it.
     */
    var seqVal: Int = 0

    /**
     * Each flag is one byte, so the flags fill exactly the first 3 bytes, ahead of the event list.
     */
    override fun marshall(out: ByteBuffer): ByteBuffer {
        out.put(flagEventList)
        out.put(flagEvent)
        out.put(flagParam)
        m.b(out, eventList, LibOpenEvent::class.java)
        return out
    }

    /**
     * A null buffer leaves every field unchanged. Otherwise the fields are read in marshall's
     * order, and each LibOpenEvent inside is read with its own unmarshall.
     */
    override fun unmarshall(buffer: ByteBuffer?) {
        buffer?.apply {
            flagEventList = buffer.get()
            flagEvent = buffer.get()
            flagParam = buffer.get()
            m.a(buffer, eventList, LibOpenEvent::class.java)
        }
    }

    /**
     * The 3 covers the three flag bytes. With one event that has no params, the total is 3 plus
     * m.a(eventList), and part of that depends on the 7 fixed bytes that LibOpenEvent.size
     * reports.
     */
    override fun size(): Int = 3 + m.a(eventList)

    /**
     * Returns whatever setSeq last stored, or 0 if setSeq was never called.
     */
    override fun seq(): Int = this.seqVal

    override fun setSeq(value: Int) {
        this.seqVal = value
    }

    override fun toString(): String {
        return "PCS_ClientEvents(eventList=$eventList, flagEventList=$flagEventList, flagEvent=$flagEvent, flagParam=$flagParam)"
    }

    /**
     * The same constant is returned for every instance.
     */
    override fun uri(): Int = 231938

    /**
     * Apart from JoinChannelComplete, every id is a var, so code can reassign it at run time, and
     * getName compares against the current values.
     */
    object EVENT_ID {
        val JoinChannelComplete: Short = 0
        var LeaveChannel: Short = 1
        var NetworkChangeEvent: Short = 2
        var SetBeautifyBigEye: Short = 3
        var SetBeautifyWhiteSkin: Short = 4
        var SetBeautifySmoothSkin: Short = 5
        var SetBeautifyThinFace: Short = 6
        var BacakGroundChange: Short = 7
        var EnableSpeakerphone: Short = 8
        var SwitchCamera: Short = 9
        var RENEW_TOKEN: Short = 10
        var MIC_INFO: Short = 11
        var SetClientRole: Short = 12
        var LiveTranscoding: Short = 13
        var PublishStreamUrl: Short = 14
        var EnableCustomVideoCapture: Short = 15
        var SwitchRoomType: Short = 16
        var KickUser: Short = 17
        var AttachRendererView: Short = 18
        var SDK_ERROR: Short = 19
        var EnableLocalAudio: Short = 20
        var MuteLocalAudioStream: Short = 21
        var SetAllVideoMaxEncodeParams: Short = 22
        var AudioFocusChange: Short = 23
        var StartAudioMixing: Short = 24
        var StopAudioMixing: Short = 25
        var PauseAudioMixing: Short = 26
        var ResumeAudioMixing: Short = 27
        var AdjustPlaybackSignalVolume: Short = 28
        var SetAppConfig: Short = 29
        var SetMediaSideFlags: Short = 30
        var onClientRoleChanged: Short = 31
        var onKicked: Short = 32
        /**
         * No id here is given the value 33, so getName(33) falls through to "unknow".
         */
        var onRtmpStreamingStateChanged: Short = 34
        var onTranscodingUpdated: Short = 35
        var HeadSetConnect: Short = 36
        var EnableInEarMonitoring: Short = 37
        var JoinPKChannel: Short = 38
        var LeavePKChannel: Short = 39
        var AudioPlayTypeChange: Short = 40
        var onLbsLinkEvent: Short = 41
        var RegetMediaServer: Short = 42
        var BlackFrame: Short = 43
        var SetVideoCaptureOrientation: Short = 44


        var SetVideoWatermark: Short = 45
        var SetupView: Short = 46
        /**
         * These four ids are not listed in numeric order. The values 47, 51 and 52 are not
         * assigned to any name, so getName returns "unknow" for them.
         */
        var ClearFirstVideoFrameFlag: Short = 53
        var JoinUuidEvent: Short = 50
        var XlogNodeResultReportEvent: Short = 48
        var UploadXlogByUser: Short = 49


        /**
         * The when branches are checked from top to bottom, and the first equal id wins. If two
         * vars were given the same value, the name of the earlier branch would be returned. For
         * example, getName(2) returns "NetworkChangeEvent" and getName(53) returns
         * "ClearFirstVideoFrameFlag".
         */
        fun getName(eventId: Short): String {
            return when {
                eventId == JoinChannelComplete -> "JoinChannelComplete"
                eventId == LeaveChannel -> "LeaveChannel"
                eventId == NetworkChangeEvent -> "NetworkChangeEvent"
                eventId == SetBeautifyBigEye -> "SetBeautifyBigEye"
                eventId == SetBeautifyWhiteSkin -> "SetBeautifyWhiteSkin"
                eventId == SetBeautifySmoothSkin -> "SetBeautifySmoothSkin"
                eventId == SetBeautifyThinFace -> "SetBeautifyThinFace"
                eventId == BacakGroundChange -> "BacakGroundChange"
                eventId == EnableSpeakerphone -> "EnableSpeakerphone"
                eventId == SwitchCamera -> "SwitchCamera"
                eventId == RENEW_TOKEN -> "RENEW_TOKEN"
                eventId == MIC_INFO -> "MIC_INFO"
                eventId == SetClientRole -> "SetClientRole"
                eventId == LiveTranscoding -> "LiveTranscoding"
                eventId == PublishStreamUrl -> "PublishStreamUrl"
                eventId == EnableCustomVideoCapture -> "EnableCustomVideoCapture"
                eventId == SwitchRoomType -> "SwitchRoomType"
                eventId == KickUser -> "KickUser"
                eventId == AttachRendererView -> "AttachRendererView"
                eventId == SDK_ERROR -> "SDK_ERROR"
                eventId == EnableLocalAudio -> "EnableLocalAudio"
                eventId == MuteLocalAudioStream
                        || eventId == MuteLocalAudioStream
                -> "MuteLocalAudioStream"
                eventId == SetAllVideoMaxEncodeParams -> "SetAllVideoMaxEncodeParams"
                eventId == AudioFocusChange -> "AudioFocusChange"
                eventId == StartAudioMixing -> "StartAudioMixing"
                eventId == StopAudioMixing -> "StopAudioMixing"
                eventId == PauseAudioMixing -> "PauseAudioMixing"
                eventId == ResumeAudioMixing -> "ResumeAudioMixing"
                eventId == LeavePKChannel -> "LeavePKChannel"
                eventId == JoinPKChannel -> "JoinPKChannel"
                eventId == EnableInEarMonitoring -> "EnableInEarMonitoring"
                eventId == HeadSetConnect -> "HeadSetConnect"
                eventId == onTranscodingUpdated -> "onTranscodingUpdated"
                eventId == onRtmpStreamingStateChanged -> "onRtmpStreamingStateChanged"
                eventId == onKicked -> "onKicked"
                eventId == onClientRoleChanged -> "onClientRoleChanged"
                eventId == SetMediaSideFlags -> "SetMediaSideFlags"
                eventId == SetAppConfig -> "SetAppConfig"
                eventId == AdjustPlaybackSignalVolume -> "AdjustPlaybackSignalVolume"
                eventId == AudioPlayTypeChange -> "AudioPlayTypeChange"
                eventId == onLbsLinkEvent -> "onLbsLinkEvent"
                eventId == RegetMediaServer -> "RegetMediaServer"
                eventId == BlackFrame -> "BlackFrame"
                eventId == SetVideoCaptureOrientation -> "SetVideoCaptureOrientation"
                eventId == SetVideoWatermark -> "SetVideoWatermark"
                eventId == SetupView -> "SetupView"
                eventId == ClearFirstVideoFrameFlag -> "ClearFirstVideoFrameFlag"
                eventId == JoinUuidEvent -> "JoinUuidEvent"
                eventId == XlogNodeResultReportEvent -> "XlogNodeResultReportEvent"
                eventId == UploadXlogByUser -> "UploadXlogByUser"

                else -> "unknow"
            }
        }
    }

    /**
     * OPEN_SDK is a Byte, so it can be passed directly as the nodeType argument of the
     * LibOpenEvent constructor.
     */
    object NODE_TYPE {
        var OPEN_SDK: Byte = 2
    }
}
