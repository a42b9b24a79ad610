/*
 * Turns system audio broadcasts into calls on one listener: volume changes, headset plugging, and
 * the current output route when audio becomes noisy. The nested receiver holds the observer only
 * weakly. On each broadcast it reads the observer's listener and audio manager again, so nothing
 * is delivered once the observer is collected or while no listener is set.
 */
package sg.bigo.opensdk.stat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager

import java.lang.ref.WeakReference

class AudioManagerObserver(context: Context) {

    var isRegistered = false

    var mContext = context
    /**
     * Taken from the application context, so this service handle does not depend on the lifetime
     * of the context that was passed in.
     */
    private val audioManager: AudioManager =
        context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    var mVolumeBroadcastReceiver: VolumeBroadcastReceiver? = null
    @JvmField
    var listener: AudioStateListener? = null

    fun setListener(volumeChangeListener: AudioStateListener) {
        this.listener = volumeChangeListener
    }

    class VolumeBroadcastReceiver constructor(volumeChangeObserver: AudioManagerObserver) :
        BroadcastReceiver() {

        /**
         * A weak reference, so a receiver that is still registered does not keep the observer and
         * its listener alive.
         */
        private val observerRef: WeakReference<AudioManagerObserver> =
            WeakReference(volumeChangeObserver)

        override fun onReceive(context: Context, intent: Intent) {
            // The volume action and its extras are hidden in the SDK, so they are matched by their string values.
            if ("android.media.VOLUME_CHANGED_ACTION" == intent.action
                && intent.hasExtra("android.media.EXTRA_VOLUME_STREAM_VALUE")
            ) {
                observerRef.get()?.let { observer ->
                    observer.listener?.let {
                        // The max index is looked up for this same stream type, so all three
                        // values passed on describe one stream.
                        val streamType = intent.getIntExtra(
                            "android.media.EXTRA_VOLUME_STREAM_TYPE", -1
                        )
                        it.onVolumeChanged(
                            streamType,
                            intent.getIntExtra(
                                "android.media.EXTRA_VOLUME_STREAM_VALUE",
                                -1
                            ),
                            observer.audioManager.getStreamMaxVolume(streamType)
                        )
                    }
                }
            } else if (Intent.ACTION_HEADSET_PLUG == intent.action
                && intent.hasExtra(
                    "state"
                )
            ) {
                observerRef.get()?.let { observer ->
                    observer.listener?.let {
                        // Only a state of 1 counts as plugged; 0, any other value, or an
                        // unreadable value reports unplugged.
                        it.onHeadSetConnected(intent.getIntExtra("state", 0) == 1)
                    }
                }
            } else if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) {
                observerRef.get()?.let { observer ->
                    observer.listener?.let {
                        // Checked in order and the first match wins: with speaker and wired
                        // headset both on, the type is 1; with none on, it is 0.
                        val audioPlayType: Byte = when {
                            observer.audioManager.isSpeakerphoneOn -> 1
                            observer.audioManager.isWiredHeadsetOn -> 2
                            observer.audioManager.isBluetoothA2dpOn -> 3
                            else -> 0
                        }
                        it.onAudioPlayTypeChanged(audioPlayType)
                    }
                }
            }
        }
    }

    interface AudioStateListener {
        fun onVolumeChanged(streamType: Int, volumeIndex: Int, maxIndex: Int)
        fun onAudioPlayTypeChanged(type: Byte)
        fun onHeadSetConnected(plugged: Boolean)
    }
}
