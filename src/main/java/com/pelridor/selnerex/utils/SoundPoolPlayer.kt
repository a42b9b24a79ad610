/*
 * Plays short raw sounds through one SoundPool, loading each on first use. If the context is a
 * LifecycleOwner, the pool is stopped and released when that owner is destroyed. Otherwise nothing
 * in this class releases it. A play request for an unloaded sound is remembered and carried out in
 * onLoadComplete.
 */
package com.pelridor.selnerex.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import android.util.ArrayMap
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class SoundPoolPlayer(
    private val context: Context
) : SoundPool.OnLoadCompleteListener, DefaultLifecycleObserver {

    /**
     * Keys are raw resource ids, values are the sample ids returned by SoundPool.load.
     */
    private val loadedSounds = ArrayMap<Int, Int>()

    /**
     * Holds sample ids, not resource ids, because onLoadComplete reports sample ids.
     */
    private val pendingPlay = mutableSetOf<Int>()

    private var soundPool: SoundPool

    init {
        soundPool = SoundPool.Builder()
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            ).build()

        soundPool.setOnLoadCompleteListener(this)

        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        releaseAll()
    }

    private fun releaseAll() {
        loadedSounds.forEach { soundPool.stop(it.key) }
        soundPool.release()
    }

    fun isLoaded(id: Int) = loadedSounds.containsKey(id)

    fun load(id: Int) {
        // isLoaded turns true here, when loading is requested, before decoding has finished.
        loadedSounds[id] = soundPool.load(context, id, 1)
    }

    fun play(id: Int) {
        if (isLoaded(id)) {
            soundPool.play(loadedSounds[id]!!, 1f, 1f, 0, 0, 1f)
        } else {
            // Not loaded yet: playback starts in onLoadComplete
            load(id)
            // The new sample id is recorded so onLoadComplete can match it and start playback.
            loadedSounds[id]?.let { pendingPlay.add(it) }
        }
    }

    override fun onLoadComplete(
        soundPool: SoundPool, sampleId: Int, status: Int
    ) {
        // remove is true only for samples queued by play, so sounds preloaded with load() stay
        // silent. The load status is not checked.
        if (pendingPlay.remove(sampleId)) {
            this.soundPool.play(sampleId, 1f, 1f, 0, 0, 1f)
        }
    }
}
