/*
 * Keeps the audio engine's tuning state in one 64-entry int array, params, addressed by named
 * index constants, and pushes changes to the native side in batches. Each mutator clears the
 * change counter, records the indices it touches with markParamsChanged, and ends with
 * notifyAudioParamsChanged, which calls the native setAudioParams and then empties the batch.
 * Values come from built-in defaults, from stored key/value data and SdkEnvironment.CONFIG read in
 * loadParams, and from pushes through setParamsFromIndex and the volume, route and speaker
 * setters. init must run before inst(), loadParams or the static
 * getIntParamFromJava/setIntParamToJava entry points can reach the shared instance.
 * storeAudioParams writes learned values (AEC delay history, AGC levels, AEC modes, heat data)
 * back to storage for the next loadParams.
 */
package com.ralbevan.mobile.audio;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

import com.ralbevan.mobile.util.SdkEnvironment;

import java.util.HashMap;
import java.util.HashSet;

import lib.core.util.device.info.CpuInfo;
import lib.core.util.device.info.DeviceAudioProfile;
import lib.core.util.log.Logger;

import media.sdk.audio.engine.AudioEngine;
import media.sdk.audio.engine.play.AudioPlayConfig;
import media.sdk.audio.engine.stats.AudioStatistics;

/**
 * Instance state is guarded by synchronized methods or synchronized(this) blocks on most mutators,
 * so params and the change batch are normally edited under the object's lock.
 */
public class AudioParams {

    /**
     * Per-model OpenSL settings that setOpenslParams copies directly into params; a non-static
     * inner class, so each instance needs an enclosing AudioParams.
     */
    public class PresetOpenslParams {
        public int sampleRate;
        public int minBufferSize;
        public int ringBufferSize;
        public int aecDelay;

    }

    public static final String TAG = "sdk-audio";

    /**
     * Speaker types also index aecModeConfig and the rows of modeConfig, so changeSpeakerType and
     * setAecModeConfig only accept 0 or 1 without an array index error.
     */
    public static final int EARPHONE = 0;
    public static final int LOUDSPEAKER = 1;

    /**
     * Route codes stored as-is in params[AUDIO_OUT_ROUTE] by changeAudioOutRoute; nothing in this
     * class branches on them.
     */
    public static final int OUTROUTE_INNERSPEAKER = 0;
    public static final int OUTROUTE_OUTERSPEAKER = 1;
    public static final int OUTROUTE_BLUETOOTHSCO = 2;
    public static final int OUTROUTE_WIREDHEADSET = 3;
    public static final int OUTROUTE_BLUETOOTHA2DP = 4;

    /**
     * Values kept in aecModeConfig and params[AEC_MODE]; changeSpeakerType refreshes nsMode,
     * vadMode and nlpMode only when the mode becomes 1 (AECTYPE_WEBRTC_AEC).
     */
    public static final int AECTYPE_WEBRTC_AECM = 0;
    public static final int AECTYPE_WEBRTC_AEC = 1;

    /**
     * Static indices into params; being static constants they can serve as case labels in
     * setParamsFromIndex, as SYS_DELAY and FAR_VOLUME_GAIN do.
     */
    public static final int NS = 0;
    public static final int SYS_DELAY = 1;
    public static final int VAD = 1;
    public static final int COMFORT_NOISE_DB = 9;
    public static final int FAR_VOLUME_GAIN = 6;
    public static final int NLP = 2;
    /**
     * Nominal bounds for the extra-volume step; adjustVolume itself caps against
     * params[EXTRA_VOL_MAX], not against these constants.
     */
    public static final int EXTRA_VOL_MIN_VALUE = 0;
    public static final int EXTRA_VOL_MAX_VALUE = 4;
    /**
     * Command bits that writeAudioDeviceCommand ORs into params[AUDIO_DEVICE_COMMAND]; the masks
     * split them into a low nibble for the play unit and a high nibble for the capture unit, e.g.
     * 0x0001 | 0x0010 gives 0x11.
     */
    public static final int AUDIO_DEVICE_COMMAND_FLUSH_PLAYERS = 0x0001;
    public static final int AUDIO_DEVICE_COMMAND_RESET_OPENSL_PLAY = 0x0002;
    public static final int AUDIO_DEVICE_COMMAND_RESET_AEC_FAR_QUEUE = 0x0010;
    public static final int AUDIO_DEVICE_COMMNAD_MASK_AUDIOCAPUTREUNIT = 0xf0;
    public static final int AUDIO_DEVICE_COMMNAD_MASK_AUDIOPLAYUNIT = 0x0f;

	/**
	 * More static params indices, used by loadDelay, the block-number loaders,
	 * clearLowDelaySetting and the dedicated cases of setParamsFromIndex.
	 */
	public static final int AUDIOTRACK_LOWDELAY_IN_MS = 20;
	public static final int ADM_PLAY_BLOCK_NUM = 22;
	public static final int ADM_RECORD_BLOCK_NUM = 23;
	public static final int AEC_SUPPRESS_FURTHER = 24;

	/**
	 * Instance-level indices into params, one named slot each within 0..63; they reach
	 * setParamsFromIndex through its default branch or the dedicated setters below.
	 */
	public final int AEC_MODE = 0;
	public final int OPENSL_SYS_DELAY = 2;
	public final int ERR_CODE = 3;
	public final int VOLUMN_INFO_ARRAY_LEN = 4;
	public final int AGC_MIC_LEVEL_EARPIECE = 5;
	public final int SPEECH_AMP_EARPIECE = 7;
	public final int SPEECH_AMP_LOUDER = 8;
	public final int NEAR_MIC_IN_BOOST = 10;
	public final int SPEAKER_TYPE = 11;
	public final int AUDIO_OUT_ROUTE = 12;
	public final int SYSTEM_VOL = 13;
	public final int EXTRA_VOL = 14;
	public final int EXTRA_VOL_MAX = 15;
	public final int AGC_MODEL_STRESS = 16;
	public final int NS_MODEL_STRESS = 17;
	public final int FAR_SPEAKER_OUT_BOOST = 18;
	public final int COMBINED_VOL = 19;
	public final int DELAY_FAR_DATA_FOR_AEC = 21;
	public final int HEADSET_NEAR_MIC_IN_BOOST = 25;
	public final int HEADSET_FAR_SPEAKER_OUT_BOOST = 26;
	public final int HEADSET_STATUS = 27;
	public final int PLAY_PARAMS = 29;
	public final int AUDIO_DEVICE_COMMAND = 30;
	public final int FAR_FILTER_COMPENSATE = 31;
	public final int SET_OPENSL_ENABLE = 32;
	public final int SET_OPENSL_SAMPLE_RATE = 33;
	public final int SET_OPENSL_MIN_BUFFER_SIZE = 34;
	public final int SET_OPENSL_RING_BUFFER_SIZE = 35;
	public final int SET_OPENSL_AEC_DELAY = 36;
	public final int NEAR_FILTER_COMPENSATE = 37;
	public final int EARPHONE_VOLUME_SOFT_ADJUST = 38;
	public final int SPEAKER_VOLUME_SOFT_ADJUST = 39;
	public final int RECORD_PARAMS = 40;
	public final int NLP_STRESS_CONFIG = 41;
	public final int VAD_STRESS_CONFIG = 42;
	public final int SYSTEM_VOL_MAX = 43;
	public final int AUDIO_FUNC_SWITCH = 44;
	public final int PAUSE_AUDIO_PROCEDURE = 45;
	public final int EQUALIZER_PRESET = 46;
	public final int NS_EXTRA_SETTING = 47;
	public final int USE_AUDIO_HARDWARE_CODEC = 48;
	public final int AUDIO_CPU_HEAT_INC_CONFIG = 49;
	public final int AUDIO_CPU_HEAT_DEC_CONFIG = 50;
	public final int AUDIO_MIX_FAR_QUEUE_THRES = 55;
	public final int OPENSL_STREAM_TYPE = 56;
	public final int SET_OPENSL_READ_BLOCK = 57;
	public final int SET_OPENSL_SLEEP_TIME = 58;
	public final int OPUS_MODE_PARAMS = 59;
	public final int AUDIO_NORM_HISTORY_AMPL = 60;
	public final int SET_PLAYING_STATE = 61;
	public final int EAR_FEEDBACK_PARAMS = 62;

	/**
	 * Sizes changedParamIndices and equals the length of params, so a batch that marks every index
	 * once, as loadParams does, fills the change list exactly.
	 */
	public static final int NUM_OF_PARAMS = 64;

	public static final int localOpusVersion = 0;

    /**
     * Headset states; setHeadsetStatus forwards only values in -1..2 and drops anything else.
     */
    public static final int HEADSETSTATUS_UNPREPARED = -1;
    public static final int HEADSETSTATUS_NO_HEADSET = 0;
    public static final int HEADSETSTATUS_WITHOUT_MIC = 1;
    public static final int HEADSETSTATUS_WITH_MIC = 2;

    /**
     * Command codes accepted by setIntParamToJava; anything unlisted there returns -1.
     */
    public static final int CSET_OPENSL_PLAY_STREAM_TYPE = 2001;
    public static final int CSET_OPENSL_PLAYING = 2002;
    public static final int CSET_PREPARE_FOR_PLAY = 2003;

    /**
     * Query codes served by getIntParamFromJava; the jitter and buffer-statistic queries clear
     * their counters as they read them.
     */
    public static final int CGET_PLAY_BUFFER_JITTER = 1001;
    public static final int CGET_RECORD_BUFFER_JITTER = 1002;
    public static final int CGET_AUDIOTRACK_LOWDELAY_IN_MS = 1004;
    public static final int CGET_SHOULD_AUDIO_PLAY_WAIT_ORDER = 1005;
    public static final int CGET_AUDIO_TRACK_STATIC = 1008;    /* 音频播放端的缓存大小信息(左:0, 左20).*/

    /**
     * Heat-slot codes for cpuHeatStatTable[0..2]; setIntParamToJava writes a slot with them and
     * getIntParamFromJava reads the same slot back.
     */
    public static final int CSET_HEAT_STAT_RELIC_HEAT_0 = 2005;
    public static final int CSET_HEAT_STAT_RELIC_HEAT_1 = 2006;
    public static final int CSET_HEAT_STAT_RELIC_HEAT_2 = 2007;


    /**
     * Used for AudioManager properties and package features; the native-rate and buffer queries
     * dereference it, so it must be the context passed to the constructor.
     */
    public Context mContext = null;

    /**
     * Written by changeSpeakerType from modeConfig only on a switch to AEC mode; otherwise they
     * keep their previous values, starting at 0.
     */
    public int nsMode, vadMode, nlpMode;

    /**
     * Set true by a model preset or an enabled CONFIG in loadOpenslParams; storeAudioParams uses
     * useOpenslPlay to pick which delay history to update.
     */
    public boolean useOpenslPlay = false;
    public boolean useOpenslRecord = false;

    /**
     * Allocated with volumeRatioCount * 2 entries in loadRatio and null before that; saveRatio
     * skips the volume save while it is null.
     */
    public int[]           mVolumnInfoArray = null;
    public YYSdkDataVolInfo      mVolumnInfo = new YYSdkDataVolInfo();

    /**
     * Server key to params index table, filled by every constructor; put overwrites equal keys, so
     * building a second AudioParams leaves the table as it was.
     */
    public static final HashMap<Integer, Integer> mMap = new HashMap<Integer, Integer>();

    public static final String mBuildModel = android.os.Build.MODEL;
    /**
     * Keyed by exact Build.MODEL string; setOpenslParams applies an entry only when the running
     * model matches it literally.
     */
    public static final HashMap<String, PresetOpenslParams> mPresetOpenslParamsMap = new HashMap<String, PresetOpenslParams>();
    /**
     * Models whose loudspeaker AEC mode calculateAecMode forces to AECM after the CPU-based
     * choice.
     */
    public static final HashSet<String> MODELS_AECM_LOUDSPEAKER = new HashSet<String>();
    /**
     * Chip-specific keys; mMap maps them to themselves and setParamsFromIndex handles them in
     * dedicated cases that act only when Build.HARDWARE matches, without indexing params directly.
     */
    public static final int ADM_PLAY_BLOCK_NUM_MTK = 156;
    public static final int ADM_PLAY_BLOCK_NUM_QCOM = 155;
    public static final int DEFAULT_ADM_PLAY_BLOCK_NUM = 8;
    public static final int DEFAULT_ADM_RECORD_BLOCK_NUM = 8;

    public static final int AUDIOTRACK_LOWDELAY_IN_MS_MTK = 154;
    public static final int AUDIOTRACK_LOWDELAY_IN_MS_QCOM = 153;
    /**
     * Storage format versions; saveDelay always writes SDK_DATA_VERSION_20141026 and first
     * rescales any delay history stored under a lower version.
     */
    public static final int SDK_DATA_VERSION_20140226 = 100;
    public static final int SDK_DATA_VERSION_20141026 = 110;
    /**
     * Upper limit in ms for a usable low-delay value; values outside 1..100 are treated as no
     * low-delay setting by loadDelay, saveDelay and clearLowDelaySetting.
     */
    public static final int MAX_VALUE_OF_AUDIOTRACK_LOWDELAY_IN_MS = 100;
    /**
     * CPU frequency threshold for calculateAecMode, compared with CpuInfo.getMaxFrequency() in its
     * own units; below it both speaker types get AECM.
     */
    public static final int MAX_CPU_FREQ_LIMIT = 900000;
    /**
     * True while the current low-delay or play-block value came from the generic key;
     * chip-specific updates are then ignored until a generic one arrives again.
     */
    public boolean mLowDelayIsModelRelated = false;
    public boolean mPlayBlockIsModelRelated = false;

    static {
        MODELS_AECM_LOUDSPEAKER.add("Nexus 4");
    }

    /**
     * Order matters: the batch is emptied, mMap filled, presets registered and only then applied,
     * since setOpenslParams reads the preset map. AEC modes are not computed here; init does that
     * right after.
     */
    public AudioParams(Context context) {
        mContext = context;
        resetParamsFlag();
        initParamsMap();
        initPresetOpenslParamsMap();
        setOpenslParams();
    }

    /**
     * Replaced on every init call, so state held by an earlier instance is dropped.
     */
    public static AudioParams instance = null;
    /**
     * Statistics are created first so getIntParamFromJava's jitter and buffer queries find them;
     * calculateAecMode runs after construction, so until then aecModeConfig holds its AECM
     * defaults.
     */
    public static void init(Context context) {
        mAudioStatisticsInstance = new AudioStatistics(context);
        instance = new AudioParams(context);
        instance.calculateAecMode();
        Logger.debug(TAG, "[AudioParams]## init & load ##");
    }


    /**
     * Logs and returns null when init has not run; setIntParamToJava checks for that null before
     * touching the instance.
     */
    public static AudioParams inst(){
        if (instance == null) {
            Logger.error(TAG, "[AudioParams]inst():audio params is not inited!");
        }
        return instance;
    }

    /**
     * Set only by init; getIntParamFromJava dereferences it without a null check, so init must
     * come first.
     */
    public static AudioStatistics mAudioStatisticsInstance = null;
    public static AudioStatistics getAudioStatisticsManager() {
        return mAudioStatisticsInstance;
    }

    /**
     * Only a real change is marked and pushed; writing the current stream type again sends nothing
     * to the native side.
     */
    public void setOpenslStreamType(int streamType) {
        if (this.params[OPENSL_STREAM_TYPE] != streamType) {
            this.params[OPENSL_STREAM_TYPE] = streamType;
            markParamsChanged(OPENSL_STREAM_TYPE);
            notifyAudioParamsChanged();
        }
    }

    /**
     * Holds whatever a preset or loadOpenslParams stored, or the array default if neither has run
     * yet.
     */
    public int getOpenslPlaySampleRate() {
        return this.params[SET_OPENSL_SAMPLE_RATE];
    }

    /**
     * Keys for params slots 16, 17 and 18 in this order; loadDefault and saveDefault pair key i
     * with index 16 + i, so order and length must match those slots.
     */
    public String[] defaultParamKeys = new String[] {
            "stored_agc_model_stress", "stored_ns_model_stress", "stored_far_speaker_out_boost"
        };

    /*
     * 设备是否支持低延迟音频输出
     */
    private boolean isLowLatencyOutputSupported() {

        // True when the platform declares the low-latency audio feature; queried through the
        // application context.
        return mContext.getApplicationContext().getPackageManager()
                .hasSystemFeature("android.hardware.audio.low_latency");

    }
    /*
     * 是否当前可以使用OpenSLRecord
     */
    public boolean isLowLatencyInputSupported() {
        // OpenSL recording needs API 21 or later plus the low-latency feature, and is refused for
        // models whose lowercased name contains the listed token.
        String lowerModel = Build.MODEL.toLowerCase();
        String lowerBuild = Build.BRAND.toLowerCase();
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) && isLowLatencyOutputSupported()
                && !(lowerModel.indexOf("sm-a217f") != -1);
    }

    public boolean isUsingOpenslPlay(){
        return useOpenslPlay;
    }

    public boolean isUsingOpenslRecord() {
        return useOpenslRecord;
    }

    /**
     * Only the Java flag changes; params[SET_OPENSL_ENABLE] keeps its value and nothing is pushed.
     */
    public void setUseOpenslPlay(boolean useOpenslPlay){
        this.useOpenslPlay = useOpenslPlay;
    }

    public void setUseOpenslRecord(boolean useOpenslRecord){
        this.useOpenslRecord = useOpenslRecord;
    }


    /**
     * When CONFIG enables OpenSL, derives the sample rate and buffer sizes from it; otherwise
     * turns OpenSL play off. It marks nothing itself because loadParams has already marked every
     * index before calling it.
     */
    public void loadOpenslParams() {
        if(SdkEnvironment.CONFIG.openslEnabled > 0) {
            params[SET_OPENSL_ENABLE] = 1;
            params[SET_OPENSL_READ_BLOCK] = SdkEnvironment.CONFIG.readBlock;
            params[SET_OPENSL_SLEEP_TIME] = SdkEnvironment.CONFIG.sleepTime;

            // CONFIG gives the rate in kHz; 8, 16, 48 and 96 kHz map straight to 8000, 16000,
            // 48000 and 96000.
            int sampleRate = SdkEnvironment.CONFIG.sampleRateKhz * 1000;
            switch (sampleRate) {
            case 8000:
            case 16000:
            case 48000:
            case 96000:
                break;
            // Rounded kHz values for the 44.1 kHz family are widened by 1/440: 22000 becomes 22050
            // and 88000 becomes 88200.
            case 44000:
            case 88000:
            case 11000:
            case 22000:
                // 44000 -> 44100, 11000 -> 11025, ...
                sampleRate += sampleRate / 440;
                break;
            // Any other kHz value, 0 or 32 for instance, falls back to the device's native rate,
            // which getNativeSampleRate limits to 8000, 16000, 44100 or 48000.
            default:
                sampleRate = getNativeSampleRate();
                break;
            }
            params[SET_OPENSL_SAMPLE_RATE] = sampleRate;

            int recommandSize = 0;
            // Minimum buffer in frames is bufferPercent of one second, raised to the native
            // minimum: 4 percent at 48000 gives 1920, which wins over a native 240.
            int recommandMinBufferInFrame = SdkEnvironment.CONFIG.bufferPercent * sampleRate / 100;
            int nativeMinBufferInFrame = getNativeMinBufSizeInFrame(sampleRate);
            if(recommandMinBufferInFrame < nativeMinBufferInFrame) {
                recommandSize = nativeMinBufferInFrame;
            } else {
                recommandSize = recommandMinBufferInFrame;
            }
            recommandMinBufferInFrame = recommandSize;
            // Channel count comes from the play config of an existing AudioEngine, or 1 when no
            // engine exists yet.
            int channel = (AudioEngine.getInstance() != null) ? AudioEngine.getInstance().getPlayConfig().getPlayChannelCount() : 1;
            // Frames are multiplied by 2 and by the channel count: 1920 frames in stereo give
            // 7680.
            params[SET_OPENSL_MIN_BUFFER_SIZE] = recommandMinBufferInFrame * 2 * channel;

            // The ring buffer is at least twice the minimum buffer: 2 percent at 48000 gives 960
            // frames, raised to 3840 and stored as 3840 * 2 * 2 = 15360.
            int recommandRingBufferInFrame = SdkEnvironment.CONFIG.ringBufferPercent * sampleRate / 100;
            if(recommandRingBufferInFrame < recommandMinBufferInFrame * 2) {
                recommandRingBufferInFrame = recommandMinBufferInFrame * 2;
            }
            params[SET_OPENSL_RING_BUFFER_SIZE] = recommandRingBufferInFrame * 2 * channel;

        	// Ear feedback settings are taken from CONFIG only in the enabled branch.
        	params[EAR_FEEDBACK_PARAMS] = SdkEnvironment.CONFIG.earFeedbackParams;

            useOpenslPlay = true;
            Logger.error(TAG, "OpenslParams init from SdkEnvironment.CONFIG: "
                    + sampleRate + "," + params[SET_OPENSL_MIN_BUFFER_SIZE] + "," + params[SET_OPENSL_RING_BUFFER_SIZE]
                    + ", EAR_FEEDBACK_PARAMS:" + params[EAR_FEEDBACK_PARAMS]);
        } else {
            // The disabled branch leaves rate, buffer and AEC-delay slots untouched, so preset or
            // default values stay in params.
            params[SET_OPENSL_ENABLE] = 0;
            useOpenslPlay = false;
        }
    }

    private void initPresetOpenslParamsMap() {
    }

    /**
     * A matching preset turns OpenSL on at construction; loadParams later runs loadOpenslParams,
     * which overrides the enable flag and sizes from CONFIG, while the preset AEC delay survives
     * unless a positive stored delay replaces it.
     */
    private void setOpenslParams() {
        PresetOpenslParams preset = mPresetOpenslParamsMap.get(Build.MODEL);
        if (preset != null) {
            Logger.error(TAG, "OpenslParams Preset");
            params[SET_OPENSL_ENABLE] = 1;
            params[SET_OPENSL_SAMPLE_RATE] = preset.sampleRate;
            params[SET_OPENSL_MIN_BUFFER_SIZE] = preset.minBufferSize;
            params[SET_OPENSL_RING_BUFFER_SIZE] = preset.ringBufferSize;
            params[SET_OPENSL_AEC_DELAY] = preset.aecDelay;
            useOpenslPlay = true;
        }
    }

    /**
     * Returns the platform's output frames per buffer on API 17 and later, or 20 ms of frames
     * (sampleRate / 50) otherwise or when the property is missing, non-numeric or not positive.
     */
    @TargetApi(17)
    public int getNativeMinBufSizeInFrame(int defaultSampleRate) {
        // Fallback of 20 ms: 48000 / 50 = 960 frames.
        int result = defaultSampleRate / 50;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            AudioManager audioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
            String string = audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER);
            int value;
            try {
                // Integer.valueOf throws NumberFormatException for a null or non-numeric property;
                // the catch keeps the 20 ms fallback.
                value = Integer.valueOf(string);
            } catch (Exception e) {
                Logger.exception(TAG, "opensl parse native buffer failed", e);
                value = result;
            }
            // Zero or negative reported sizes are replaced by the fallback.
            result = value > 0 ? value : result;
        }
        return result;
    }

    /**
     * Converts the native minimum buffer into a count of 10 ms units, rounded up to a whole number
     * of 20 ms blocks.
     */
    @TargetApi(17)
    public int getNativeMinBufSizeIn10ms(int defaultSampleRate) {
        int minAudioBufSize = getNativeMinBufSizeInFrame(defaultSampleRate);
        int frameNumPer20ms = defaultSampleRate / 50;
        // Ceiling division: at 48000 a native 240 frames gives 0 + 1 = 1 block, doubled to 2 (20
        // ms); 1000 frames gives 1 + 1 = 2 blocks, doubled to 4 (40 ms).
        int sendSize = minAudioBufSize / frameNumPer20ms + (minAudioBufSize % frameNumPer20ms == 0 ? 0 : 1);
        sendSize *= 2;

        Logger.info(TAG, "getNativeMinBufferSize: " + minAudioBufSize + "(frames), align to 20ms: " + sendSize * 10 + "(ms)");
        return sendSize;
    }

    @TargetApi(17)
    public int getNativeSampleRate() {
        // Below API 17 the property is not read and 44100 is returned.
        int value = 44100;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            AudioManager audioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
            String string = audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
            try {
                value = Integer.valueOf(string);
            } catch (Exception e) {
                Logger.exception(TAG, "opensl parse native sample rate failed", e);
            }

            // Only four rates are accepted; a reported 96000 or 22050 becomes 44100.
            if(value != 8000 && value != 16000 && value != 44100 && value != 48000) {
                value = 44100;
            }
        }

        Logger.info(TAG, "getNativeSampleRate: " + value);
        return value;
    }

    /**
     * Packs the native rate with 2 channels into PLAY_PARAMS and pushes it through
     * setParamsFromIndex.
     */
    public void setNativeSampleRate() {
        setPlaySampleRateAndChannelCount(getNativeSampleRate(), 2);
    }

    /* 服务器参数键 -> params 下标 */
    private void initParamsMap()
    {
        // Left values are keys as the server sends them, right values the params index they feed.
        mMap.put(5, SYS_DELAY);
        mMap.put(7, FAR_VOLUME_GAIN);
        mMap.put(102, COMFORT_NOISE_DB);
        mMap.put(103, NEAR_MIC_IN_BOOST);
        mMap.put(104, FAR_SPEAKER_OUT_BOOST);
        mMap.put(107, DELAY_FAR_DATA_FOR_AEC);
        mMap.put(108, ADM_PLAY_BLOCK_NUM);
        mMap.put(109, ADM_RECORD_BLOCK_NUM);
        mMap.put(110, AEC_SUPPRESS_FURTHER);
        mMap.put(105, HEADSET_NEAR_MIC_IN_BOOST);
        mMap.put(106, HEADSET_FAR_SPEAKER_OUT_BOOST);
        mMap.put(111, FAR_FILTER_COMPENSATE);
        mMap.put(113, AUDIOTRACK_LOWDELAY_IN_MS);
        mMap.put(117, NEAR_FILTER_COMPENSATE);
        mMap.put(118, EARPHONE_VOLUME_SOFT_ADJUST);
        mMap.put(119, SPEAKER_VOLUME_SOFT_ADJUST);

        mMap.put(13, OPENSL_SYS_DELAY);

        mMap.put(126, NLP_STRESS_CONFIG);

        mMap.put(128, AUDIO_FUNC_SWITCH);

        mMap.put(129, NS_EXTRA_SETTING);

        mMap.put(130, NS_MODEL_STRESS);

        mMap.put(136, AUDIO_MIX_FAR_QUEUE_THRES);

        // qualcom !!!
        mMap.put(AUDIOTRACK_LOWDELAY_IN_MS_QCOM, AUDIOTRACK_LOWDELAY_IN_MS_QCOM);
        // Chip-specific keys map to themselves, numbers beyond the 64 params slots, and are
        // resolved by the matching cases in setParamsFromIndex.
        mMap.put(AUDIOTRACK_LOWDELAY_IN_MS_MTK, AUDIOTRACK_LOWDELAY_IN_MS_MTK);

        mMap.put(ADM_PLAY_BLOCK_NUM_QCOM, ADM_PLAY_BLOCK_NUM_QCOM);
        mMap.put(ADM_PLAY_BLOCK_NUM_MTK, ADM_PLAY_BLOCK_NUM_MTK);

        mMap.put(162, OPUS_MODE_PARAMS);
    }

    /**
     * Loads volume-ratio data and the three AGC values from storage, each with a default when the
     * key is missing or unparsable.
     */
    private void loadRatio() {
        int ratio = DeviceAudioProfile.getInstance().volumeRatioCount;
        params[VOLUMN_INFO_ARRAY_LEN] = ratio * 2;
        // Array length is twice the profile's ratio count and is also published as
        // params[VOLUMN_INFO_ARRAY_LEN].
        mVolumnInfoArray = new int[params[VOLUMN_INFO_ARRAY_LEN]];

        mVolumnInfo.loadObject(mVolumnInfoArray);

        byte[] micLevel = YYSdkData.inst().get("stored_agc_mic_level_earpiece");
        if (micLevel != null) {
            String micStringLevel = new String(micLevel);
            Logger.debug(TAG, "[AGC]Get stored earpiece mic level param:" + micStringLevel);
            try {
                params[AGC_MIC_LEVEL_EARPIECE] = Integer.parseInt(micStringLevel);
            }catch (NumberFormatException e) {
                params[AGC_MIC_LEVEL_EARPIECE] = 127;
            }
        } else {
            params[AGC_MIC_LEVEL_EARPIECE] = 127;
        }
        // Mic level floor is 105: a stored 90 becomes 105, while a missing or unparsable value
        // defaults to 127.
        if (params[AGC_MIC_LEVEL_EARPIECE] < 105) {
            params[AGC_MIC_LEVEL_EARPIECE] = 105;
            Logger.debug(TAG, "[AGC]set earpiece mic level param as lowest: 105 (peek -9DB)");
        }

        // Speech amplitudes default to 0 when the key is missing or does not parse.
        byte[] spechAmpEr = YYSdkData.inst().get("stored_speech_amp_earpiece");
        if (spechAmpEr != null) {
            String spechAmpEarStr = new String(spechAmpEr);
            Logger.debug(TAG, "[AGC]Get stored speechAmpEarpiece:" + spechAmpEarStr);
            try{
                params[SPEECH_AMP_EARPIECE] = Integer.parseInt(spechAmpEarStr);
            }catch (NumberFormatException e) {
                params[SPEECH_AMP_EARPIECE] = 0;
            }

        } else {
            params[SPEECH_AMP_EARPIECE] = 0;
        }

        byte[] spechAmpLoudSpeaker = YYSdkData.inst().get("stored_speech_amp_louder");
        if (spechAmpLoudSpeaker != null) {
            String spechAmpLoudStr = new String(spechAmpLoudSpeaker);
            Logger.debug(TAG, "[AGC]Get stored speechAmpLouder:" + spechAmpLoudStr);
            try{
                params[SPEECH_AMP_LOUDER] = Integer.parseInt(spechAmpLoudStr);
            }catch (NumberFormatException e) {
                params[SPEECH_AMP_LOUDER] = 0;
            }
        } else {
            params[SPEECH_AMP_LOUDER] = 0;
        }
    }

    /**
     * Loads the learned AEC delay and reduces it by the AudioTrack low-delay offset when that
     * offset is valid.
     */
    private void loadDelay() {
        byte[] delay = YYSdkData.inst().get("stored_sys_delay");
        if (delay != null) {
            str_stored_sys_delay = new String(delay);
            Logger.debug(TAG, "[AEC]Get stored delay param:" + str_stored_sys_delay);
            try {
                i_stored_sys_delay  = Integer.parseInt(str_stored_sys_delay);
            } catch (NumberFormatException e) {
                i_stored_sys_delay = -1;
            }
        } else {
            i_stored_sys_delay  = -1;
        }
        params[SYS_DELAY] = i_stored_sys_delay;
        Logger.verbose(TAG,"[AEC]java: normailized delay is " + params[SYS_DELAY] + " with params[AUDIOTRACK_LOWDELAY_IN_MS] = " + params[AUDIOTRACK_LOWDELAY_IN_MS]);
        // The unreduced delay is kept before any subtraction because clearLowDelaySetting restores
        // SYS_DELAY from normalizedInitAecDelay.
        normalizedInitAecDelay = i_stored_sys_delay;
        // Example: stored 150 with low delay 20 gives 130; stored 60 with low delay 20 gives 40,
        // below 50, so the low delay is cleared and SYS_DELAY goes back to 60.
        if ((i_stored_sys_delay > 0) && (params[AUDIOTRACK_LOWDELAY_IN_MS] > 0) && (params[AUDIOTRACK_LOWDELAY_IN_MS] <= MAX_VALUE_OF_AUDIOTRACK_LOWDELAY_IN_MS)) {
            params[SYS_DELAY] = i_stored_sys_delay - params[AUDIOTRACK_LOWDELAY_IN_MS];
            if (params[SYS_DELAY] < 50) {
                clearLowDelaySetting();
                Logger.error(TAG, "[AEC]java: with the lowdelay setting, params[SYS_DELAY] is out of range (<50ms), " +
                         "so set params[AUDIOTRACK_LOWDELAY_IN_MS] = 0");
            }
            Logger.verbose(TAG,"[AEC]java: real delay is " + params[SYS_DELAY] + " with params[AUDIOTRACK_LOWDELAY_IN_MS] = " + params[AUDIOTRACK_LOWDELAY_IN_MS]);
        }
    }

    /**
     * A positive stored OpenSL delay overrides SET_OPENSL_AEC_DELAY; -1 or a non-positive value
     * keeps the preset or default, while i_stored_opensl_sys_delay is kept for saveOpenslDelay.
     */
    private void loadOpenslDelay() {
        byte[] openslDelay = YYSdkData.inst().get("stored_opensl_sys_delay");
        if (openslDelay != null) {
            str_stored_opensl_sys_delay = new String(openslDelay);
            Logger.debug(TAG, "[OPENSL-AEC]Get stored opensl delay:" + str_stored_opensl_sys_delay);
            try {
                i_stored_opensl_sys_delay  = Integer.parseInt(str_stored_opensl_sys_delay);
            } catch (NumberFormatException e) {
                i_stored_opensl_sys_delay = -1;
            }
        } else {
            i_stored_opensl_sys_delay  = -1;
        }
        Logger.debug(TAG, "[AEC]load Opensl aec-delay" + i_stored_opensl_sys_delay);
        if (i_stored_opensl_sys_delay > 0) {
            params[SET_OPENSL_AEC_DELAY] = i_stored_opensl_sys_delay;
        }
    }

    /**
     * Only the first byte is used and must lie in 1..49; Java bytes are signed, so a stored 200
     * reads as -56 and is rejected, keeping the default.
     */
    private void loadAdmPlayBuffer() {
        byte[] admPlayBlockNum = YYSdkData.inst().get("adm_play_block_num");
        if (admPlayBlockNum != null && admPlayBlockNum[0] > 0 && 50 > admPlayBlockNum[0]) {
            params[ADM_PLAY_BLOCK_NUM] = admPlayBlockNum[0];
        }
    }

    private void loadAdmRecordBuffer() {
        byte[] admRecordBlockNum = YYSdkData.inst().get("adm_record_block_num");
        if (admRecordBlockNum != null && admRecordBlockNum[0] > 0 && 50 > admRecordBlockNum[0]) {
            params[ADM_RECORD_BLOCK_NUM] = admRecordBlockNum[0];
        }
    }

    /**
     * Stored per-speaker AEC modes override aecModeConfig, then the current speaker type is
     * re-applied when one is set (SPEAKER_TYPE not -1).
     */
    private void loadAecMode() {
        byte[] aecModeEarphone = YYSdkData.inst().get("aecModeEarphone");
        if (aecModeEarphone != null) {
            aecModeConfig[EARPHONE] = Integer.parseInt(new String(aecModeEarphone));
        }

        byte[] aecModeLoudspeaker = YYSdkData.inst().get("aecModeLoudspeaker");
        if (aecModeLoudspeaker != null) {
            aecModeConfig[LOUDSPEAKER] = Integer.parseInt(new String(aecModeLoudspeaker));
        }

        if (params[SPEAKER_TYPE] != -1) {
            changeSpeakerType(params[SPEAKER_TYPE]);
        }
    }

    /**
     * Keeps -1 when the key is missing or its text does not parse.
     */
    private void loadAudioNormHistoryAmpl() {
        byte[] ampl = YYSdkData.inst().get("audio_norm_history_ampl");
        int historyAmpl = -1;
        if (ampl != null) {
            String historyAmplStr = new String(ampl);
            Logger.debug(TAG, "[AudioNorm]Get stored audionorm ampl param:" + historyAmplStr);
            try {
                historyAmpl = Integer.parseInt(historyAmplStr);
            } catch (NumberFormatException e) {
            }
        }
        params[AUDIO_NORM_HISTORY_AMPL] = historyAmpl;
        Logger.verbose(TAG,"[AudioNorm]java: stored audionorm ampl is " + params[AUDIO_NORM_HISTORY_AMPL]);
    }

    /**
     * Copied from CONFIG without range checks.
     */
    private void loadComfortNoiseDB() {
        params[COMFORT_NOISE_DB] = SdkEnvironment.CONFIG.comfortNoiseDb;
    }

    /**
     * Reads the stored relic version and, for version 0, the packed heat relic into CONFIG, then
     * mirrors CONFIG's three values into cpuHeatStatTable.
     */
    private void loadCpuHeatRelic() {
        byte[] cpuHeatVer = YYSdkData.inst().get("cpu_heat_ver");
        if (cpuHeatVer != null) {
            SdkEnvironment.CONFIG.cpuHeatVer = cpuHeatVer[0];
            if (SdkEnvironment.CONFIG.cpuHeatVer == 0) {
                byte[] data = YYSdkData.inst().get("cpu_heat_relic");
                // At least three 32-bit ints, 12 bytes, are required before parsing.
                if (data != null && data.length >= 3*Integer.SIZE/Byte.SIZE) {
                    SdkEnvironment.CONFIG.parseRelic(data, SdkEnvironment.CONFIG.cpuHeatRelic);
                }
            }
        }
        String cpuHeatRelic = "HeatRelic: Load {";
        // The copy runs whether or not anything was loaded, so the table always reflects CONFIG's
        // current relic.
        for (int i=0; i<3; i++) {
            cpuHeatStatTable[i] = SdkEnvironment.CONFIG.cpuHeatRelic[i];
            cpuHeatRelic += "0x" + Integer.toHexString(cpuHeatStatTable[i]) + ", ";
        }
        Logger.error(TAG, cpuHeatRelic + "} from SdkConfig!");
    }

    /**
     * Overwrites slots 16..18 with stored decimal text where a key exists; absent keys keep the
     * current values.
     */
    private void loadDefault() {
        for(int i = 16; i < defaultParamKeys.length + 16; i++) {
            byte[] ampl = YYSdkData.inst().get(defaultParamKeys[i - 16]);
            if (ampl != null) {
                params[i] = Integer.parseInt(new String(ampl));
                Logger.debug(TAG, "[LOAD DEFAULT PARAMS]" + defaultParamKeys[i - 16] + " is: " + params[i]);
            }
        }
    }

    /**
     * Full reload: every slot is marked changed, each loader fills its slots from storage or
     * CONFIG, and one push sends all 64 indices to the native side.
     */
    public synchronized void loadParams() {
        YYSdkData dataInst = YYSdkData.inst();
        if( dataInst == null) {
            Logger.error(TAG,"YYSdkData not initialized.");
        }
        // The batch is emptied and then filled with all 64 indices; none of the loaders mark
        // again, so the change list stays within its 64 entries.
        resetParamsFlag();

        for (int i = 0; i < params.length; ++i)
            markParamsChanged(i);
        loadRatio();
        loadDelay();
        loadAdmPlayBuffer();
        loadAdmRecordBuffer();
        loadOpenslParams();
        loadOpenslDelay();
        loadCpuHeatRelic();
        loadAudioNormHistoryAmpl();
        loadComfortNoiseDB();


        // Low-voice suppression is switched by the device profile through native calls before the
        // final push.
        if(DeviceAudioProfile.getInstance().lowVoiceSuppressionEnabled) {
            Logger.debug(TAG, "[AGC] java enable LowVoiceSuppression");
            enableLowVoiceSuppression();
        } else {
            Logger.debug(TAG, "[AGC] java disable LowVoiceSuppression");
            disableLowVoiceSuppression();
        }
        Logger.debug(TAG, "[AEC]Set preset system delay value:" + params[SYS_DELAY] + "dataChanged:" + changedParamIndices);
        notifyAudioParamsChanged();
    }

    /**
     * Indices outside 0..63 give -1, the same as a slot that holds -1.
     */
    public synchronized int getParamsFromIndex(int index){
        if(index>=0 && index<64) {
            return params[index];
        }
        else{
            return -1;
        }
    }

    /**
     * Starts a fresh batch, applies one value by index, and always pushes at the end, even when
     * nothing was marked.
     */
    public synchronized void setParamsFromIndex(int index, int startValue) {
        resetParamsFlag();
        switch (index) {
            case SYS_DELAY: {
                Logger.debug(TAG, "[AEC]Get delay parameter from server:" + startValue);
                // In OpenSL mode a server delay is ignored so the OpenSL delay path stays in
                // charge.
                if (params[SET_OPENSL_ENABLE] > 0) {
                    Logger.debug(TAG, "[AEC]Skip server congif since now is OPENSL mode");
                    break;
                }
                // use server config when null locally.
                if(params[SYS_DELAY] <= 0) {
                    params[SYS_DELAY] = startValue;
                    Logger.verbose(TAG,"[AEC]Use delay value from server since no local stored info:" + params[SYS_DELAY] + " i_stored_sys_delay= " + i_stored_sys_delay);
                    normalizedInitAecDelay = startValue;
                    // Example: server value 180 with low delay 20 gives SYS_DELAY 160; 60 with 20
                    // gives 40, so the low delay is cleared and SYS_DELAY returns to 60, which
                    // normalizedInitAecDelay now holds.
                    if ((params[AUDIOTRACK_LOWDELAY_IN_MS] > 0) && (params[AUDIOTRACK_LOWDELAY_IN_MS] <= MAX_VALUE_OF_AUDIOTRACK_LOWDELAY_IN_MS)) {
                        params[SYS_DELAY] = startValue - params[AUDIOTRACK_LOWDELAY_IN_MS];
                        if (params[SYS_DELAY] < 50) {
                            clearLowDelaySetting();
                            Logger.error(TAG, "[AEC]java: with the lowdelay setting, params[SYS_DELAY] is out of range (<50ms), " +
                                     "so set params[AUDIOTRACK_LOWDELAY_IN_MS] = 0");
                        }
                        Logger.verbose(TAG,"[AEC]java: real delay is " + params[SYS_DELAY] + " with params[AUDIOTRACK_LOWDELAY_IN_MS] = " + params[AUDIOTRACK_LOWDELAY_IN_MS]);
                    }
                    markParamsChanged(SYS_DELAY);
                }
                break;
            }

            // The generic key marks its value as model-related; the chip-specific keys below pass
            // false so they cannot override it.
            case AUDIOTRACK_LOWDELAY_IN_MS: {
                Logger.verbose(TAG,"[AEC]Get AUDIOTRACK_LOWDELAY_IN_MS parameter from server:" + startValue + " while previous value is " + params[AUDIOTRACK_LOWDELAY_IN_MS]);
                updateAudioTrackLowDelay(startValue, true);
                break;
            }
            case AUDIOTRACK_LOWDELAY_IN_MS_QCOM: {
                // Applies when Build.HARDWARE contains "qcom" in lower case; the MTK case below
                // matches any hardware name containing "mt".
                if (Build.HARDWARE.toLowerCase().contains("qcom")) {
                    updateAudioTrackLowDelay(startValue, false);
                }
                break;
            }

            case AUDIOTRACK_LOWDELAY_IN_MS_MTK: {
                if (Build.HARDWARE.toLowerCase().contains("mt")) {
                    updateAudioTrackLowDelay(startValue, false);
                }
                break;
            }

            case ADM_PLAY_BLOCK_NUM: {
                updatePlayBlockNum(startValue, true);
                break;
            }
            case ADM_PLAY_BLOCK_NUM_QCOM: {
                if (Build.HARDWARE.toLowerCase().contains("qcom")) {
                    updatePlayBlockNum(startValue, false);
                }
                break;
            }

            case ADM_PLAY_BLOCK_NUM_MTK: {
                if (Build.HARDWARE.toLowerCase().contains("mt")) {
                    updatePlayBlockNum(startValue, false);
                }
                break;
            }

            case FAR_VOLUME_GAIN: {
                Logger.debug(TAG, "[AGC]Get farVolumeGain parameter from server:" + startValue);
                // Values outside 16..192 are dropped silently: nothing is marked or stored.
                if (startValue >= 0x10 && startValue <= 0xC0) {   // range: [0x10, 0xC0]
                    params[index] = startValue;
                    markParamsChanged(index);
                    Logger.debug(TAG, "[AGC]Use farVolumeGain value from server:" + params[index]);
                }
                break;
            }

            // Writes any index directly, so index must lie in 0..63; the karaoke, headset,
            // playing-state, play/record and device-command setters all come through here.
            default : {
                params[index] = startValue;
                markParamsChanged(index);
                Logger.debug(TAG, "[Params]Use index: " + index + " value from server:" + params[index]);
                break;
            }

        }

        // Runs even when no slot was marked, so the native side may get an empty batch.
        notifyAudioParamsChanged();
    }

    /**
     * Compares the native AEC initial delay with params[SYS_DELAY]: 1 when equal, -1 otherwise.
     */
    public int checkAudioParamsAecDelay() {
        int cppAecDelay = fetchAecInitDelay();
        int javaAecDelay = params[SYS_DELAY];
        Logger.verbose(TAG,"fetchAecInitDelay = " + cppAecDelay + " and params[SYS_DELAY] = " + javaAecDelay);
        if (cppAecDelay == javaAecDelay) {
            return 1;
        } else {
            return -1;
        }
    }

    /**
     * A chip-specific value is ignored while a model-related one is in force; a model-related
     * value always applies and sets the flag.
     */
    private void updatePlayBlockNum(int value, boolean isModelRelated) {
        synchronized (this) {
            if (isModelRelated == false && mPlayBlockIsModelRelated == true)
                return;
            params[ADM_PLAY_BLOCK_NUM] = value;
            markParamsChanged(ADM_PLAY_BLOCK_NUM);
            mPlayBlockIsModelRelated = isModelRelated;
        }
    }

    /**
     * Replaces the AudioTrack low-delay offset and recomputes SYS_DELAY from the unreduced delay.
     * Example: normalizedInitAecDelay 150, old offset 20, new 30: clearing restores 150, then
     * SYS_DELAY becomes 120.
     */
    private void updateAudioTrackLowDelay(int startValue, boolean isModelRelated) {
        synchronized (this) {
            if (isModelRelated == false && mLowDelayIsModelRelated == true)
                return;

            Logger.verbose(TAG,"[AEC]Get AUDIOTRACK_LOWDELAY_IN_MS parameter from server:" + startValue
                    + " while previous value is " + params[AUDIOTRACK_LOWDELAY_IN_MS]);

            // Clearing first means the new offset is subtracted from the original delay, not from
            // one already reduced by the old offset.
            if (params[AUDIOTRACK_LOWDELAY_IN_MS] > 0) {
                clearLowDelaySetting();
            }

            // Out-of-range input leaves the offset cleared if it was set, or unchanged if it was
            // already 0 or less.
            if ((startValue > 0) && (startValue <= MAX_VALUE_OF_AUDIOTRACK_LOWDELAY_IN_MS)) {
                params[AUDIOTRACK_LOWDELAY_IN_MS] = startValue;
                if (normalizedInitAecDelay > 0) {
                    params[SYS_DELAY] = normalizedInitAecDelay - params[AUDIOTRACK_LOWDELAY_IN_MS];
                    if (params[SYS_DELAY] < 50) {
                        clearLowDelaySetting();
                        Logger.error(TAG, "[AEC]java: with the lowdelay setting, params[SYS_DELAY] is out of range (<50ms), " +
                                "so set params[AUDIOTRACK_LOWDELAY_IN_MS] = 0");
                    }
                    Logger.verbose(TAG,"[AEC]java: real delay is " + params[SYS_DELAY] +
                            " with params[AUDIOTRACK_LOWDELAY_IN_MS] = " + params[AUDIOTRACK_LOWDELAY_IN_MS]);
                }
            } else {
                Logger.error(TAG, "[AEC]java: AUDIOTRACK_LOWDELAY_IN_MS is out of range, reset to 0");
            }
            // SYS_DELAY is marked whatever the outcome; the caller's push sends it.
            markParamsChanged(SYS_DELAY);
            mLowDelayIsModelRelated = isModelRelated;
        }
    }

    /**
     * Restores SYS_DELAY to the unreduced delay, or -1 when none is known, and zeroes the offset;
     * it marks nothing, so callers decide what to push.
     */
    public void clearLowDelaySetting() {
        if ((params[AUDIOTRACK_LOWDELAY_IN_MS] > 0) && (params[AUDIOTRACK_LOWDELAY_IN_MS] <= MAX_VALUE_OF_AUDIOTRACK_LOWDELAY_IN_MS)) {
            if (normalizedInitAecDelay > 0) {
                params[SYS_DELAY] = normalizedInitAecDelay;
                Logger.verbose(TAG, "restore params[SYS_DELAY] = " + params[SYS_DELAY]);
                params[AUDIOTRACK_LOWDELAY_IN_MS] = 0;
            } else {
                params[SYS_DELAY] = -1;
                Logger.verbose(TAG, "restore params[SYS_DELAY] = " + params[SYS_DELAY]);
                params[AUDIOTRACK_LOWDELAY_IN_MS] = 0;
            }
        } else {
            Logger.error(TAG, "[AEC]java: AUDIOTRACK_LOWDELAY_IN_MS is out of range, reset to 0");
            params[AUDIOTRACK_LOWDELAY_IN_MS] = 0;
        }
    }

    /**
     * Only the counter is zeroed; old entries stay in the array but lie beyond changedParamNum.
     */
    private void resetParamsFlag() {
        changedParamNum = 0;
    }

    /**
     * Exactly 64 defaults, one per index constant; inserting or removing a value shifts every
     * later slot.
     */
    public int[] params = { 1, -1, -1, 0x0000, 0x0000, 0x7F, 0x40, 0, 0, -66, 0x0100, -1, -1, -1, 0,
            4, -1, 0x2222, 0x0100, -1, 0, 0, 8, 8, 0, 0, 0, -1, 16000, 0x1AC44, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0x1AC44, 0x1121, 0x2222, -1, 1, 0, 0, 0x190003, 0, 0, 10, 0, 0, 0, 0, 0, 3, 0, 0, 0, -1, 0, 1 };

    /**
     * Appends without removing duplicates: marking the same index twice lists it twice, and more
     * than 64 marks between resets throws ArrayIndexOutOfBoundsException.
     */
    private void markParamsChanged(int index) {
        changedParamIndices[changedParamNum++] = index;
    }

    public int[] changedParamIndices = new int[NUM_OF_PARAMS];
    public int changedParamNum = 0;
    /**
     * The native push comes first and the reset after, so the next batch starts empty.
     */
    private void notifyAudioParamsChanged() {
        setAudioParams();
        resetParamsFlag();
    }

    public int getAudioEnableTrafficShaperFromJava() {
        return 0;
    }

    /**
     * Rows follow speaker type (EARPHONE, LOUDSPEAKER) and columns nsMode, vadMode, nlpMode as
     * changeSpeakerType reads them; a loudspeaker on AEC gets 3, 3, 2.
     */
    public int[][] modeConfig = { { 2, 0, 1 }, { 3, 3, 2 } };

    /**
     * Static dispatcher for CSET_ commands; each case returns its own result and unknown codes
     * return -1.
     */
    public static int setIntParamToJava(int cmd, int value) {
        Logger.verbose(TAG,"setIntParamToJava(" + cmd + ", " + value + ")");
        int ret;
        AudioEngine ae = AudioEngine.getInstance();
        AudioPlayConfig apc = (ae != null) ? ae.getPlayConfig() : null;
        switch (cmd) {
            case CSET_OPENSL_PLAY_STREAM_TYPE:
                // With OpenSL play in use, the stream type is re-applied and the play sample rate
                // is set to the OpenSL rate; the result is the play stream now in effect.
                if (ae != null) {
                    apc.setPlayStream(value);
                    Logger.verbose("AudioPlayConfig", "Using OpenSL play, change speaker type");
                    AudioParams aps = AudioParams.inst();
                    if (aps != null && aps.isUsingOpenslPlay()) {
                        apc.setTempPlayState();
                        apc.setPlayStreamType(apc.getPlayStream());
                        apc.setPlaySampleRate(aps.getOpenslPlaySampleRate());
                    }
                    ret = apc.getPlayStream();
                } else
                    return -1;
                break;
            // Sets the playing flag when an engine and play config exist and echoes value either
            // way.
            case CSET_OPENSL_PLAYING:
                Logger.verbose(TAG, "CSET Opensl Playing :" + value);
                if (ae != null) {
                    AudioPlayConfig audioPlayConfig = ae.getPlayConfig();
                    if (audioPlayConfig != null) {
                        audioPlayConfig.setPlaying(value > 0);
                    }
                }
                return value;
            case CSET_PREPARE_FOR_PLAY:
                Logger.verbose(TAG, "CSET_PREPARE_FOR_PLAY");
                return -1;
            // value holds two 16-bit halves, as the log splits them; without an instance the value
            // is dropped and 0 returned.
            case CSET_HEAT_STAT_RELIC_HEAT_0:
                if (instance != null) {
                    instance.cpuHeatStatTable[0] = value;
                    ret = instance.cpuHeatStatTable[0];
                } else {
                    ret = 0;
                }
                Logger.verbose(TAG, "CSET_HEAT_STAT_RELIC: Heat 0: " + (value>>>16) + "/" + (value&0xFFFF));
                return ret;
            case CSET_HEAT_STAT_RELIC_HEAT_1:
                if (instance != null) {
                    instance.cpuHeatStatTable[1] = value;
                    ret = instance.cpuHeatStatTable[1];
                } else {
                    ret = 0;
                }
                Logger.verbose(TAG, "CSET_HEAT_STAT_RELIC: Heat 1: " + (value>>>16) + "/" + (value&0xFFFF));
                return ret;
            case CSET_HEAT_STAT_RELIC_HEAT_2:
                if (instance != null) {
                    instance.cpuHeatStatTable[2] = value;
                    ret = instance.cpuHeatStatTable[2];
                } else {
                    ret = 0;
                }
                Logger.verbose(TAG, "CSET_HEAT_STAT_RELIC: Heat 2: " + (value>>>16) + "/" + (value&0xFFFF));
                return ret;
            default:
                return -1;
        }
        return ret;
    }

    /**
     * Native counterparts: setAudioParams runs at the end of every batch, getAudioParams only in
     * storeAudioParams, fetchAecInitDelay only in checkAudioParamsAecDelay.
     */
    private native void setAudioParams();

    private native void getAudioParams();

    private native int fetchAecInitDelay();

    private native void enableLowVoiceSuppression();

    private native void disableLowVoiceSuppression();

    /**
     * Text and number of the last loaded delays; loadDelay and loadOpenslDelay set them, and
     * saveDelay and saveOpenslDelay update the numbers as running averages.
     */
    public String str_stored_sys_delay;
    public String str_stored_opensl_sys_delay;
    public int i_stored_sys_delay;
    public int i_stored_opensl_sys_delay;
    /**
     * Marks five slots, calls the native getAudioParams, then persists the learned values. The
     * marks are not cleared here, so the next batch that does not reset first carries them along.
     */
    public synchronized void storeAudioParams() {
        resetParamsFlag();
        markParamsChanged(VOLUMN_INFO_ARRAY_LEN);
        markParamsChanged(AGC_MIC_LEVEL_EARPIECE);
        markParamsChanged(SPEECH_AMP_EARPIECE);
        markParamsChanged(SPEECH_AMP_LOUDER);
        markParamsChanged(OPENSL_STREAM_TYPE);
        getAudioParams();
        // The OpenSL and AudioTrack paths keep separate delay histories under different keys.
        if (useOpenslPlay) {
            Logger.verbose(TAG,"useOpenslPlay,save delay");
            saveOpenslDelay();
        } else {
            saveDelay();
        }
        saveRatio();
        saveAecMode();
        saveCpuHeatRelic();
        saveAudioNormHistoryAmpl();
    }

    /**
     * Saved as decimal text, the form loadAecMode parses.
     */
    private void saveAecMode() {
        YYSdkData.inst().put("aecModeEarphone", Integer.toString(aecModeConfig[EARPHONE]).getBytes());
        YYSdkData.inst().put("aecModeLoudspeaker", Integer.toString(aecModeConfig[LOUDSPEAKER]).getBytes());
    }

    /**
     * Copies the table into CONFIG, sets the relic version to 0 and stores both, so
     * loadCpuHeatRelic parses them on the next load.
     */
    private void saveCpuHeatRelic() {
        String cpuHeatRelic = "HeatRelic: Save {";
        for (int i=0; i<3; i++) {
            SdkEnvironment.CONFIG.cpuHeatRelic[i] = cpuHeatStatTable[i];
            cpuHeatRelic += "0x" + Integer.toHexString(cpuHeatStatTable[i]) + ", ";
        }
        cpuHeatRelic += "} to SdkConfig!";
        SdkEnvironment.CONFIG.cpuHeatVer = 0;
        Logger.error(TAG, cpuHeatRelic);
        YYSdkData.inst().put("cpu_heat_ver", new byte[] {SdkEnvironment.CONFIG.cpuHeatVer});
        YYSdkData.inst().put("cpu_heat_relic", SdkEnvironment.CONFIG.packRelic(SdkEnvironment.CONFIG.cpuHeatRelic));
    }

    /**
     * Stores slots 16..18 as decimal text under defaultParamKeys, the format loadDefault reads.
     */
    private void saveDefault() {
        for(int i = 16; i < defaultParamKeys.length + 16; i++) {
            YYSdkData.inst().put(defaultParamKeys[i - 16], Integer.toString(params[i]).getBytes());
            Logger.debug(TAG, "[SAVE DEFAULT PARAMS]" + defaultParamKeys[i - 16] + " is: " + params[i]);
        }
    }

    /**
     * Saves volume data, then stores each AGC value averaged with its previous stored value so a
     * single session moves it only halfway.
     */
    private void saveRatio() {
        if (mVolumnInfoArray != null)
            mVolumnInfo.saveObject(mVolumnInfoArray);

        byte[] micLevel = YYSdkData.inst().get("stored_agc_mic_level_earpiece");
        String micStringLevel;
        int micLevelInt;
        if (micLevel != null)
            micStringLevel = new String(micLevel);
        else
            micStringLevel = "0";
        Logger.debug(TAG, "[AGC]previous stored earpiece agc mic level is: " + micStringLevel);
        try {
            micLevelInt = Integer.parseInt(micStringLevel);
        } catch (NumberFormatException e) {
            micLevelInt = 0;
        }
        int newMicLevel;
        // Example: previous 140 and current 120 give 130; a previous value outside 127..255,
        // including the "0" used when missing, is replaced by the current one.
        if (127 <= micLevelInt && micLevelInt <= 255)
            newMicLevel = (micLevelInt + params[AGC_MIC_LEVEL_EARPIECE])/2;
        else
            newMicLevel =  params[AGC_MIC_LEVEL_EARPIECE];
        YYSdkData.inst().put("stored_agc_mic_level_earpiece", Integer.toString(newMicLevel).getBytes());
        Logger.debug(TAG, "[AGC]now stored earpiece agc mic level is: " + newMicLevel);

        byte[] spechEarpieceAmp = YYSdkData.inst().get("stored_speech_amp_earpiece");
        String spechEarpieceAmpStr;
        if(spechEarpieceAmp != null) {
            spechEarpieceAmpStr = new String(spechEarpieceAmp);
        }
        else {
            spechEarpieceAmpStr = "0";
        }
        Logger.debug(TAG,"[AGC]previous stored_speech_amp_earpiece is: " + spechEarpieceAmpStr);
        int spechEarpieceAmpInt;
        try{
            spechEarpieceAmpInt = Integer.parseInt(spechEarpieceAmpStr);
        }catch (NumberFormatException e){
            spechEarpieceAmpInt = params[SPEECH_AMP_EARPIECE];
        }
        // A missing previous value counts as 0, so a current 10 is stored as 5; an unparsable one
        // is replaced by the current value, leaving it unchanged.
        int newSpechEarpieceAmp = (spechEarpieceAmpInt + params[SPEECH_AMP_EARPIECE])/2;
        YYSdkData.inst().put("stored_speech_amp_earpiece", Integer.toString(newSpechEarpieceAmp).getBytes());
        Logger.debug(TAG, "[AGC]now stored_speech_amp_earpiece is: " + newSpechEarpieceAmp);

        byte[] spechLouderAmp = YYSdkData.inst().get("stored_speech_amp_louder");
        String spechLouderAmpStr;
        if(spechLouderAmp != null) {
            spechLouderAmpStr = new String(spechLouderAmp);
        }
        else
        {
            spechLouderAmpStr = "0";
        }
        Logger.debug(TAG,"[AGC]previous stored_speech_amp_louder is: " + spechLouderAmpStr);
        int spechLouderAmpInt;
        try{
            spechLouderAmpInt = Integer.parseInt(spechLouderAmpStr);
        }catch (NumberFormatException e) {
            spechLouderAmpInt = params[SPEECH_AMP_LOUDER];
        }
        int newSpechLouderAmp = (spechLouderAmpInt + params[SPEECH_AMP_LOUDER]) / 2;
        YYSdkData.inst().put("stored_speech_amp_louder", Integer.toString(newSpechLouderAmp).getBytes());
        Logger.debug(TAG, "[AGC]now stored_speech_amp_louder is: " + newSpechLouderAmp);
    }
    private void saveAudioNormHistoryAmpl() {
        Logger.verbose(TAG,"[AudioNorm]java: save audionorm ampl is " + params[AUDIO_NORM_HISTORY_AMPL]);
        YYSdkData.inst().put("audio_norm_history_ampl", Integer.toString(params[AUDIO_NORM_HISTORY_AMPL]).getBytes());
    }

    /**
     * Only a positive delay updates the OpenSL history; the AEC error code is stored in every
     * case.
     */
    private void saveOpenslDelay() {
        int sysDelay = params[SYS_DELAY];
        int aecErrCode = params[ERR_CODE];
        Logger.debug(TAG, "[OPENSL-AEC]save opensl delay is " + sysDelay);
        if (sysDelay > 0) {
            byte[] delaySum = YYSdkData.inst().get("stored_opensl_normal_sys_delay_sum");
            String delaySumStr = "0";
            int delaySumInt;
            if (delaySum != null) {
                delaySumStr = new String(delaySum);
            }
            byte[] normalCount = YYSdkData.inst().get("stored_opensl_normal_count");
            String normalCountStr = "0";
            int normalCountInt;
            if (normalCount != null) {
                normalCountStr = new String(normalCount);
            }
            byte[] abnormalCount = YYSdkData.inst().get("stored_opensl_abnormal_count");
            String abnormalCountStr = "0";
            int abnormalCountInt;
            if (abnormalCount != null) {
                abnormalCountStr = new String(abnormalCount);
            }
            Logger.debug(TAG, "[OPENSL-AEC]previous stored data is: " + str_stored_opensl_sys_delay + "," + delaySumStr + "," + normalCountStr + "," + abnormalCountStr);

            // If any of the three texts fails to parse, all counters and the average restart from
            // zero.
            try {
                delaySumInt = Integer.parseInt(delaySumStr);
                normalCountInt = Integer.parseInt(normalCountStr);
                abnormalCountInt = Integer.parseInt(abnormalCountStr);
            } catch (NumberFormatException e) {
                delaySumInt = 0;
                normalCountInt = 0;
                abnormalCountInt = 0;
                i_stored_opensl_sys_delay = 0;
            }

            // A non-positive count starts a fresh history.
            if (normalCountInt <= 0) {
                delaySumInt = 0;
                normalCountInt = 0;
                abnormalCountInt = 0;
                i_stored_opensl_sys_delay = 0;
            }
            // The first three samples are taken unconditionally: 100, 130, 160 give sums 100, 230,
            // 390 and averages 100, 115, 130.
            if (normalCountInt < 3) {
                delaySumInt += sysDelay;
                normalCountInt++;
                abnormalCountInt = 0;
                i_stored_opensl_sys_delay = delaySumInt / normalCountInt;
            } else if (i_stored_opensl_sys_delay - sysDelay >= -50 && i_stored_opensl_sys_delay - sysDelay <= 50) {
                delaySumInt += sysDelay;
                normalCountInt++;
                i_stored_opensl_sys_delay = delaySumInt / normalCountInt;
            } else {    // 处理存储的delay值和本次 sysDelay 相差大于50的数据.
                abnormalCountInt++;
                // 异常次数超过正常次数时才认为值发生了改变.
                if (abnormalCountInt > normalCountInt) {
                    // Example: with 4 normal samples the fifth outlier resets everything, and the
                    // next save starts a new history.
                    normalCountInt = 0;
                    delaySumInt = 0;
                    abnormalCountInt = 0;
                    i_stored_opensl_sys_delay = 0;  // 重置delay
                }
            }
            YYSdkData.inst().put("stored_opensl_sys_delay", Integer.toString(i_stored_opensl_sys_delay).getBytes());
            YYSdkData.inst().put("stored_opensl_normal_sys_delay_sum", Integer.toString(delaySumInt).getBytes());
            YYSdkData.inst().put("stored_opensl_normal_count", Integer.toString(normalCountInt).getBytes());
            YYSdkData.inst().put("stored_opensl_abnormal_count", Integer.toString(abnormalCountInt).getBytes());
            Logger.debug(TAG, "[OPENSL-AEC]after update, stored opensl data is: " + i_stored_opensl_sys_delay +
                    "," + delaySumInt + "," + normalCountInt + "," + abnormalCountInt);
        }
        YYSdkData.inst().put("stored_opensl_aec_error_code", Integer.toString(aecErrCode).getBytes());
    }

    /**
     * Updates the AudioTrack-path delay history like saveOpenslDelay, but restores the low-delay
     * offset first, rescales old-format data and resets only after consecutive outliers.
     */
    private void saveDelay() {
        int sysDelay = params[SYS_DELAY];
        int aecErrCode = params[ERR_CODE];

        Logger.debug(TAG,"[AEC]java: delay is " + sysDelay);
        if (sysDelay > 0) {
            // Stores the unreduced delay: SYS_DELAY 130 plus offset 20 gives 150, which loadDelay
            // reduces again on the next load.
            if ((params[AUDIOTRACK_LOWDELAY_IN_MS] > 0) && (params[AUDIOTRACK_LOWDELAY_IN_MS] <= MAX_VALUE_OF_AUDIOTRACK_LOWDELAY_IN_MS)) {
                sysDelay = params[SYS_DELAY] + params[AUDIOTRACK_LOWDELAY_IN_MS];
                Logger.verbose(TAG,"[AEC]java: normalized delay is " + sysDelay + " with params[AUDIOTRACK_LOWDELAY_IN_MS] = " + params[AUDIOTRACK_LOWDELAY_IN_MS]);
            }
            byte[] delaySum = YYSdkData.inst().get("stored_normal_sys_delay_sum");
            String delaySumStr = "0";
            int delaySumInt;
            if (delaySum != null) {
                delaySumStr = new String(delaySum);
            }
            byte[] normalCount = YYSdkData.inst().get("stored_normal_count");
            String normalCountStr = "0";
            int normalCountInt;
            if (normalCount != null) {
                normalCountStr = new String(normalCount);
            }
            byte[] abnormalCount = YYSdkData.inst().get("stored_abnormal_count");
            String abnormalCountStr = "0";
            int abnormalCountInt;
            if (abnormalCount != null) {
                abnormalCountStr = new String(abnormalCount);
            }

            /* 获取旧的数据存盘版本号. */
            byte[] storedVersion = YYSdkData.inst().get("sdk_data_version");
            String storedVersionStr = "0";
            int storedVersionInt;
            if (storedVersion != null) {
                storedVersionStr = new String(storedVersion);
            }

            Logger.debug(TAG, "[AEC]previous stored data is: " + str_stored_sys_delay + "," + delaySumStr + "," + normalCountStr + "," + abnormalCountStr);
            try {
                delaySumInt = Integer.parseInt(delaySumStr);
                normalCountInt =  Integer.parseInt(normalCountStr);
                abnormalCountInt = Integer.parseInt(abnormalCountStr);
                storedVersionInt = Integer.parseInt(storedVersionStr);
            } catch (NumberFormatException e) {
                normalCountInt = 0;
                delaySumInt = 0;
                abnormalCountInt = 0;
                i_stored_sys_delay = 0;
                storedVersionInt = 0;
            }

            if (normalCountInt <= 0) {
                delaySumInt = 0;
                normalCountInt = 0;
                abnormalCountInt = 0;
                i_stored_sys_delay = 0;
            }

            /* 旧版本存盘数据先做调整. */
            if ((storedVersionInt < SDK_DATA_VERSION_20140226) || (storedVersionInt < SDK_DATA_VERSION_20141026)) {
                if (delaySumInt > normalCountInt * 500) {
                    normalCountInt = delaySumInt = 0;

                } else if (normalCountInt > 2) {
                    delaySumInt = (delaySumInt * 2 / normalCountInt);
                    normalCountInt = 2;
                }
            }


            // Example: average 153 over 3 samples and a new 170 differ by 17, so the sample joins;
            // a new 300 differs by 147 and counts as abnormal.
            if (normalCountInt < 3) {
                delaySumInt += sysDelay;
                normalCountInt++;
                abnormalCountInt = 0;
                i_stored_sys_delay = delaySumInt / normalCountInt;
            } else if (i_stored_sys_delay - sysDelay >= -50 && i_stored_sys_delay - sysDelay <= 50) {
                delaySumInt += sysDelay;
                normalCountInt++;
                // Any normal sample zeroes the abnormal count, so only consecutive outliers lead
                // to a reset.
                abnormalCountInt = 0;
                i_stored_sys_delay = delaySumInt / normalCountInt;
            } else {	// 处理存储的delay值和本次 sysDelay 相差大于50的数据.
                abnormalCountInt++;
                // 异常超过3次时才认为值发生了改变.
                if (abnormalCountInt > 3) {
                    // The fourth consecutive outlier clears the history and the stored delay.
                    normalCountInt = 0;
                    delaySumInt = 0;
                    abnormalCountInt = 0;
                    i_stored_sys_delay = 0;	// 重置delay
                }
            }
            YYSdkData.inst().put("stored_sys_delay", Integer.toString(i_stored_sys_delay).getBytes());
            YYSdkData.inst().put("stored_normal_sys_delay_sum", Integer.toString(delaySumInt).getBytes());
            YYSdkData.inst().put("stored_normal_count", Integer.toString(normalCountInt).getBytes());
            YYSdkData.inst().put("stored_abnormal_count", Integer.toString(abnormalCountInt).getBytes());
            /* 存储版本号 */
            YYSdkData.inst().put("sdk_data_version", Integer.toString(SDK_DATA_VERSION_20141026).getBytes());

            Logger.debug(TAG, "[AEC]after update, stored data is: " + i_stored_sys_delay +
                    "," + delaySumInt + "," + normalCountInt + "," + abnormalCountInt);
        }
        // The error code is stored even when the delay was not positive.
        YYSdkData.inst().put("stored_aec_error_code", Integer.toString(aecErrCode).getBytes());
    }

    /* 是否正在调整 extraVol */
    public boolean mIsAdjustingExtraVol = false;

    /**
     * Steps system volume and, past its top, an extra volume. Example: upper bound 15, system at
     * 15, extra 0: the first volume-up enters extra mode without change; the next raises extra to
     * 1, pushes COMBINED_VOL 16 and returns 1.
     */
    public int adjustVolume(int gain, int upperBound, boolean isVolUp, boolean isAdjustSwitchOn){
        synchronized (this) {
            resetParamsFlag();

            int baseVol = params[SYSTEM_VOL];
            int extraVol = params[EXTRA_VOL];
            int systemVolMax = params[SYSTEM_VOL_MAX];
            int currentExtraVol;
            int newExtraVol = 0;
            {
                /* 修改最大音量可调级别信息. */
                if (systemVolMax != upperBound) {
                    // A new maximum is pushed at once in its own batch, leaves extra mode and
                    // treats the current extra as 0.
                    params[SYSTEM_VOL_MAX] = upperBound;
                    markParamsChanged(SYSTEM_VOL_MAX);
                    mIsAdjustingExtraVol = false;
                    notifyAudioParamsChanged();
                    currentExtraVol = 0;
                } else {
                    currentExtraVol = extraVol;
                }
            }

            {
                // With adjusting off, gain is clamped into 0..upperBound and the extra level is
                // carried over.
                if (!isAdjustSwitchOn) {
                    if (gain > upperBound) {
                        gain = upperBound;
                    } else if (gain < 0) {
                        gain = 0;
                    }
                    newExtraVol = currentExtraVol;
                } else if (isVolUp) {
                    if (mIsAdjustingExtraVol) {
                        newExtraVol = currentExtraVol + 1;
                        // 如果extraVol已经加到极限就不能再加了（保持最大值）
                        if (newExtraVol > params[EXTRA_VOL_MAX]) {
                            newExtraVol = params[EXTRA_VOL_MAX];
                        }
                    } else {
                        // 系统音量达到 SystemVolMax 后开始调整 extraVol
                        if (gain >= upperBound) {
                            mIsAdjustingExtraVol = true;
                        }
                    }
                } else {
                    // Below 0 the extra level stops and control goes back to system volume;
                    // newExtraVol then stays 0.
                    if (mIsAdjustingExtraVol) {
                        int decreased = currentExtraVol - 1;
                        // 如果extraVol已经减到极限就不能再减了，回到调节系统音量
                        if (decreased < 0) {
                            mIsAdjustingExtraVol = false;
                        } else {
                            newExtraVol = decreased;
                        }
                    } else {
                        if (gain <= 0) {
                            gain = 0;
                        }
                    }
                }
            }

            // Two batches are pushed: COMBINED_VOL first, then SYSTEM_VOL and EXTRA_VOL, so the
            // native side sees the combined value before its parts.
            if (baseVol != gain || extraVol != newExtraVol) {
                params[COMBINED_VOL] = gain + newExtraVol;
                markParamsChanged(COMBINED_VOL);
                notifyAudioParamsChanged();
                params[SYSTEM_VOL] = gain;
                params[EXTRA_VOL] = newExtraVol;
                markParamsChanged(SYSTEM_VOL);
                markParamsChanged(EXTRA_VOL);
                notifyAudioParamsChanged();
            }

            // When nothing differed, the unchanged stored extra level is returned.
            return params[EXTRA_VOL];
        }
    }

    /**
     * Pushes only when the route differs from the stored one.
     */
    public void changeAudioOutRoute(int audioOutRoute) {
        synchronized (this) {
            resetParamsFlag();
            if (audioOutRoute != params[AUDIO_OUT_ROUTE]) {
                params[AUDIO_OUT_ROUTE] = audioOutRoute;
                markParamsChanged(AUDIO_OUT_ROUTE);
                notifyAudioParamsChanged();
            }
        }
    }

    /*
     * 根据外部设备(麦Mic)和偏好选择是使用AECM还是AEC
     */
    public synchronized int changeSpeakerType(int speakerType) {
        // Looks up the AEC mode configured for speakerType, applies it and the speaker type,
        // pushes once if either changed, and returns the mode in effect.
        boolean changed = false;

        resetParamsFlag();

        int aecMode = aecModeConfig[speakerType];
        if (aecMode != params[AEC_MODE]) {
            params[AEC_MODE] = aecMode;
            markParamsChanged(AEC_MODE);
            // ns/vad/nlp come from this speaker type's modeConfig row only when switching to AEC;
            // switching to AECM leaves them as they were.
            if (params[AEC_MODE] == 1) {
                nsMode = modeConfig[speakerType][0];
                vadMode = modeConfig[speakerType][1];
                nlpMode = modeConfig[speakerType][2];
            }
            changed = true;
        }

        if (speakerType != params[SPEAKER_TYPE]) {
            params[SPEAKER_TYPE] = speakerType;
            markParamsChanged(SPEAKER_TYPE);
            changed = true;
        }
        Logger.debug(TAG, "speaker type change: aecMode=" + params[AEC_MODE] + ",speakerType=" + params[SPEAKER_TYPE]);
        if (changed)
            notifyAudioParamsChanged();

        return params[AEC_MODE];
    }

    /**
     * Invalid modes fall back to AEC for the earphone and AECM for any other type; the change is
     * applied at once only for the current speaker type.
     */
    public synchronized void setAecModeConfig(int speakerType, int aecMode) {
        if (aecMode != AECTYPE_WEBRTC_AEC && aecMode != AECTYPE_WEBRTC_AECM) {
            Logger.debug(TAG, "invalid aecMode value, now set to default: earphone = AEC, loudspeaker = AECM");
            if (speakerType == EARPHONE)
                aecMode = AECTYPE_WEBRTC_AEC;
            else
                aecMode = AECTYPE_WEBRTC_AECM;
        }
        Logger.debug(TAG, "setAecModeConfig speakerType=" + speakerType + ",aecMode=" + aecMode);
        aecModeConfig[speakerType] = aecMode;

        if (speakerType == params[SPEAKER_TYPE])
            changeSpeakerType(params[SPEAKER_TYPE]);
    }

    /**
     * Appends to the batch without resetting it first, so marks still pending, such as those left
     * by storeAudioParams, are pushed along.
     */
    public synchronized void setAudioCpuHeatDecConfig(int config) {
        params[AUDIO_CPU_HEAT_DEC_CONFIG] = config;
        markParamsChanged(AUDIO_CPU_HEAT_DEC_CONFIG);
        Logger.debug(TAG, "[Params]Use index: 50 value :" + params[AUDIO_CPU_HEAT_DEC_CONFIG]);
        notifyAudioParamsChanged();
    }

    /**
     * Same batching as the DEC setter: no reset before marking.
     */
    public synchronized void setAudioCpuHeatIncConfig(int config) {
        params[AUDIO_CPU_HEAT_INC_CONFIG] = config;
        markParamsChanged(AUDIO_CPU_HEAT_INC_CONFIG);
        Logger.debug(TAG, "[Params]Use index: 49 value :" + params[AUDIO_CPU_HEAT_INC_CONFIG]);
        notifyAudioParamsChanged();
    }

    public int getAudioOutRoute() {
        return params[AUDIO_OUT_ROUTE];
    }

    public int getExtraVol() {
        return params[EXTRA_VOL];
    }

    public int getExtraVolMax(){
        return params[EXTRA_VOL_MAX];
    }

    /*
     * 调节系统音量为设定值，并清空extraVol，如果当前SystemVolMax与指定的maxVol不一致，则调整SystemVolMax为指定值并清楚extraVol.
     */
    public synchronized void changeSystemVol(int systemVol, int systemVolMax) {
        // Leaves extra mode, zeroes the extra level and always pushes COMBINED_VOL, even when
        // nothing else changed.
        mIsAdjustingExtraVol = false;

        resetParamsFlag();

        if (params[SYSTEM_VOL] != systemVol) {
            params[SYSTEM_VOL] = systemVol;
            markParamsChanged(SYSTEM_VOL);
        }
        if (params[EXTRA_VOL] != 0) {
            params[EXTRA_VOL] = 0;
            markParamsChanged(EXTRA_VOL);
        }

        if (params[SYSTEM_VOL_MAX] != systemVolMax) {
            params[SYSTEM_VOL_MAX] = systemVolMax;
            markParamsChanged(SYSTEM_VOL_MAX);
        }

        // Since the extra level was just zeroed, the combined volume equals the system volume.
        params[COMBINED_VOL] = params[SYSTEM_VOL] +  params[EXTRA_VOL];
        markParamsChanged(COMBINED_VOL);
        notifyAudioParamsChanged();
    }

    /**
     * Only EXTRA_VOL is changed and pushed; COMBINED_VOL and the extra-mode flag stay as they are.
     */
    public synchronized void resetExtraVol() {
        resetParamsFlag();

        if (params[EXTRA_VOL] != 0) {
            params[EXTRA_VOL] = 0;
            markParamsChanged(EXTRA_VOL);
            notifyAudioParamsChanged();
        }
    }

    public int getSystemVol() {
        return params[SYSTEM_VOL];
    }

    /**
     * Read through the bounds-checked getter, so an out-of-range index would give -1.
     */
    public int getKaraokeEqualizerPreset() {
        return getParamsFromIndex(EQUALIZER_PRESET);
    }

    /**
     * Goes through the default branch of setParamsFromIndex, which stores any value unchecked.
     */
    public void setKaraokeEqualizerPreset(int karaokeEqualizerPresetIndex) {
        setParamsFromIndex(EQUALIZER_PRESET, karaokeEqualizerPresetIndex);
    }

    public void setHeadsetStatus(int headsetStatus) {
        if (headsetStatus >= HEADSETSTATUS_UNPREPARED &&
            headsetStatus <= HEADSETSTATUS_WITH_MIC) {
            setParamsFromIndex(HEADSET_STATUS, headsetStatus);
        }
    }

    /**
     * Stored unchecked through the default branch.
     */
    public void setAudioTrackPlayingState(int state) {
        setParamsFromIndex(SET_PLAYING_STATE, state);
    }

    /* 低 16 位为采样率, 16~19 位为声道数 */
    public void setPlaySampleRateAndChannelCount(int sampleRate, int channel) {
        // Example: 48000 stereo gives 0xBB80 | 0x20000 = 0x2BB80; a rate above 65535 keeps only
        // its low 16 bits, so 96000 is stored as 30464.
        int mixParams = ((sampleRate & 0x0000ffff) | ((channel & 0x0000000f) << 16));
        setParamsFromIndex(PLAY_PARAMS, mixParams);
    }

    /**
     * Packs like the play variant, e.g. 16000 mono gives 0x13E80; bit 20 is set for one exact
     * model and bit 24 when OpenSL recording is not allowed.
     */
    public void setRecordSampleRateAndChannelCount(int sampleRate, int channel) {
        int mixParams = ((sampleRate & 0x0000ffff) | ((channel & 0x0000000f) << 16));
        if (Build.MODEL.equals("Lenovo A3860")) {
            mixParams |= (1 << 20);
        }
        String lowerModel = Build.MODEL.toLowerCase();
        String lowerBuild = Build.BRAND.toLowerCase();
        // OpenSL recording is refused when low-latency input is unavailable or the lowercased
        // model or brand contains any listed token.
        boolean canUseOpensl = true
                && isLowLatencyInputSupported()
                && !(lowerModel.indexOf("redmi") != -1 || lowerBuild.indexOf("meizu") != -1 || lowerModel.indexOf("lenovo") != -1);
        if(!canUseOpensl) {
            mixParams |= (1 << 24);
        }
        setParamsFromIndex(RECORD_PARAMS, mixParams);
    }

    /**
     * Commands accumulate: each call ORs into the stored bits and nothing here clears them.
     */
    public void writeAudioDeviceCommand(int cmd) {
        setParamsFromIndex(AUDIO_DEVICE_COMMAND, params[AUDIO_DEVICE_COMMAND]|cmd);
    }

    /**
     * Indexed by speaker type; starts as AECM for both, then calculateAecMode and loadAecMode
     * overwrite it.
     */
    public int[] aecModeConfig = new int[]{AECTYPE_WEBRTC_AECM, AECTYPE_WEBRTC_AECM};
    /**
     * Three heat slots, filled from CONFIG on load, written through setIntParamToJava and saved
     * back by saveCpuHeatRelic.
     */
    public int[] cpuHeatStatTable = new int[] {0, 0, 0};
    /**
     * Unreduced AEC delay before the low-delay offset; -1 means none is known, in which case
     * clearLowDelaySetting sets SYS_DELAY to -1.
     */
    public int normalizedInitAecDelay = -1;
    /**
     * Chooses AECM for both speaker types on CPUs below MAX_CPU_FREQ_LIMIT or when CpuInfo is
     * unavailable-free... otherwise AEC, then forces AECM on the loudspeaker for listed models.
     */
    private void calculateAecMode() {
        if (CpuInfo.isAvailable() && CpuInfo.getMaxFrequency() < MAX_CPU_FREQ_LIMIT) {
            aecModeConfig[EARPHONE] = AECTYPE_WEBRTC_AECM;
            aecModeConfig[LOUDSPEAKER] = AECTYPE_WEBRTC_AECM;
        } else {
            aecModeConfig[EARPHONE] = AECTYPE_WEBRTC_AEC;
            aecModeConfig[LOUDSPEAKER] = AECTYPE_WEBRTC_AEC;
        }
        if (MODELS_AECM_LOUDSPEAKER.contains(android.os.Build.MODEL)) {
            aecModeConfig[LOUDSPEAKER] = AECTYPE_WEBRTC_AECM;
        }
    }

	/**
	 * Static dispatcher for CGET_ queries and heat-slot reads; ret is returned unchanged for
	 * unknown codes. These cases dereference instance and the statistics manager, so init must
	 * have run.
	 */
	public static int getIntParamFromJava(int cmd, int ret) {
		switch (cmd)
		    {
            case CGET_AUDIOTRACK_LOWDELAY_IN_MS:
                ret = instance.params[AUDIOTRACK_LOWDELAY_IN_MS];
                break;
            // Read-and-clear: the jitter value is returned and the counter reset, so each query
            // covers the time since the previous one.
            case CGET_PLAY_BUFFER_JITTER:
                AudioStatistics audioStatistics = AudioParams.getAudioStatisticsManager();
                ret = audioStatistics.playJitter.get();
                audioStatistics.playJitter.reset();
                break;
            case CGET_RECORD_BUFFER_JITTER:
                AudioStatistics recordStatic = AudioParams.getAudioStatisticsManager();
                ret = recordStatic.recordJitter.get();
                recordStatic.recordJitter.reset();
                break;
            case CGET_AUDIO_TRACK_STATIC:
                /* 返回的值使用: 高 16 bit 放 left20; 低 16 bit 放 left0. */
                AudioStatistics statistics = AudioParams.getAudioStatisticsManager();
                // Example: left0 3 and left20 70000 clamp to 3 and 65535 and pack as 0xFFFF0003; a
                // full high half sets the int's sign bit, so the result is negative. Both counters
                // are then zeroed.
                if (statistics.bufferStatic.left0 > 0xffff) {
                    statistics.bufferStatic.left0 = 0xffff;
                }
                if (statistics.bufferStatic.left20 > 0xffff) {
                    statistics.bufferStatic.left20 = 0xffff;
                }
                ret = (statistics.bufferStatic.left20 << 16) + statistics.bufferStatic.left0;
                Logger.verbose("AudioStatistics", "AudioTrackBufferStatic left0:" + statistics.bufferStatic.left0 + ",left20:" + statistics.bufferStatic.left20);
                statistics.bufferStatic.left0 = 0;
                statistics.bufferStatic.left20 = 0;
                break;
            case CSET_HEAT_STAT_RELIC_HEAT_0:
                ret = instance.cpuHeatStatTable[0];
                break;
            case CSET_HEAT_STAT_RELIC_HEAT_1:
                ret = instance.cpuHeatStatTable[1];
                break;
            case CSET_HEAT_STAT_RELIC_HEAT_2:
                ret = instance.cpuHeatStatTable[2];
                break;
		    default:
		        break;
		    }
		return ret;
	}


}
