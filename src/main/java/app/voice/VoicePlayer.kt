/*
 * Plays one voice clip at a time through MediaPlayer, taken either from a local URI or from a URL
 * that is first downloaded into the app cache. State goes out through a BehaviorRelay of
 * VoiceStatus, and failures through a PublishRelay. Each call to play first stops whatever came
 * before, so model, player, timer and download subscription always describe only the latest clip.
 * While a clip plays, a Timer samples its position into PLAYING progress. On completion, a looping
 * URI clip restarts; anything else stops and emits IDLE.
 */
package app.voice

import android.media.MediaPlayer
import android.net.Uri
import io.reactivex.Observable
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.fenrovio.mobile.XChatApplication
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.pelridor.selnerex.utils.voice.VoiceStatusState
import com.pelridor.xchat_core.libcommon.net.download.DownloadService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.io.BufferedInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Timer
import java.util.TimerTask
import kotlin.math.max
import okhttp3.Request

class VoicePlayer {

    /**
     * The clip being loaded or played. When it is null and player is also null, stopPlayback
     * treats the player as already idle.
     */
    private var model: VoiceModel? = null

    private var progressTimer: Timer? = null

    private var player: MediaPlayer? = null

    /**
     * Holds the active download subscription. Clearing it disposes the download, which sets the
     * copy loop's cancel flag.
     */
    private val disposables = CompositeDisposable()

    /**
     * Replays the latest status to new subscribers; the companion seeds it with IDLE.
     */
    private val statusRelay: BehaviorRelay<VoiceStatus> = BehaviorRelay.create()

    private val errorRelay: PublishRelay<Throwable> = PublishRelay.create()

    /**
     * 播放语音
     */
    fun play(model: VoiceModel) {
        // Disposing any pending download here keeps an older download from starting playback after
        // a newer play call.
        stopPlayback()

        this.model = model

        val uri = model.uri
        val url = model.url

        // A URI takes precedence over a URL. If neither is usable, nothing is started.
        when {
            uri != null -> startPlayback(uri)
            !url.isNullOrBlank() -> {
                statusRelay.accept(VoiceStatus(model.id, VoiceStatusState.LOADING, 0f))
                //文件下载到该文件
                val file = voiceCacheDir
                // Every download writes to the single path from voiceCacheDir, so each new clip
                // replaces the previously cached bytes.
                download(url, file)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    /*no-op*/
                                },
                                { e ->
                                    errorRelay.accept(e)
                                    // The error is published first, then the status returns to
                                    // IDLE.
                                    statusRelay.accept(VoiceStatus.IDLE)
                                },
                                { this.onDownloadComplete(file) }
                        )
                        .addTo(disposables)

            }
        }
    }

    /**
     * 停止播放
     */
    fun stopPlayback() {
        // Returning early here avoids emitting a repeated IDLE when nothing is active.
        if (player == null && model == null) return

        disposables.clear()

        player?.apply {
            // After reset, stop can throw IllegalStateException; the finally block still releases
            // the player.
            reset()
            setOnCompletionListener(null)
            try {
                stop()
            } catch (e: IllegalStateException) {
                // ignore IllegalStateException
            } finally {
                release()
            }
        }
        player = null

        // Cancelling the timer stops sampling, so no PLAYING status follows the IDLE emitted
        // below.
        progressTimer?.cancel()
        progressTimer = null

        statusRelay.accept(VoiceStatus.IDLE)

        model = null
    }

    private fun onPlaybackComplete(player: MediaPlayer) {
        // Looping restarts only from model.uri. With a null uri the let block is skipped, and
        // neither restart nor stop happens.
        val loop = model?.voiceConfig?.isLooping
        if (loop == true) {
            model?.uri?.let {
                progressTimer?.cancel()
                progressTimer = null
                // The field is cleared before release so that startPlayback installs a fresh
                // player and a fresh timer.
                this.player = null
                player.release()
                startPlayback(it)
                // STARTED with progress 0 marks the new loop; later timer ticks move the status to
                // PLAYING.
                statusRelay.accept(VoiceStatus(model!!.id, VoiceStatusState.STARTED, 0f))
            }
        } else {
            stopPlayback()
        }
    }

    /**
     * Start playback with specified [uri]
     */
    private fun startPlayback(uri: Uri) {
        // MediaPlayer.create returns null when the media cannot be prepared. In that case no
        // player, no timer and no status are produced.
        val player = MediaPlayer.create(XChatApplication.instance, uri) ?: return

        player.setOnCompletionListener { this.onPlaybackComplete(it) }

        player.setVolume(1.0f, 1.0f)
        player.start()

        // Samples at once and then every 100 ms, on the Timer's own thread rather than the main
        // thread.
        progressTimer = Timer().also { timer ->
            timer.schedule(object : TimerTask() {
                override fun run() {
                    try {
                        // The player can be released on another thread between ticks, so reading
                        // its position may throw IllegalStateException, which is dropped.
                        this@VoicePlayer.reportProgress()
                    } catch (e: IllegalStateException) {
                        // ignore IllegalStateException
                    }
                }
            }, 0, 100)
        }

        // The field is assigned only after the timer starts, so the first tick can find it null
        // and report nothing.
        this@VoicePlayer.player = player
    }

    /**
     * Report voice status state
     */
    private fun reportProgress() {
        val current = player?.currentPosition ?: return
        val total = player?.duration ?: return

        // max(1f, total) keeps a zero duration from dividing by zero; for example, 2500 of 10000
        // ms gives 0.25.
        model?.also { m ->
            val progress = current.toFloat() / max(1f, total.toFloat())
            statusRelay.accept(VoiceStatus(m.id, VoiceStatusState.PLAYING, progress))
        }
    }

    /**
     * Start playback of the downloaded [cacheFile]
     */
    private fun onDownloadComplete(cacheFile: File) {
        // Playback then follows the same path as a local URI, but model.uri stays unchanged.
        val uri = Uri.fromFile(cacheFile)
        startPlayback(uri)
    }

    /**
     * Download from [url] to [target], emitting the progress
     */
    fun download(url: String, target: File): Observable<DownloadProgressModel> =
            Observable.create { emitter ->
                val request = Request.Builder()
                        .url(url)
                        .build()
                // A network failure is reported only while the subscriber is still attached, and
                // emission ends there.
                val response = try {
                    FirebasePerfOkHttpClient.execute(DownloadService.okHttpClient.newCall(request))
                } catch (e: IOException) {
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                    return@create
                }

                // A non-success status or a missing body closes the response and signals
                // FileNotFoundException.
                if (!response.isSuccessful || response.body == null) {
                    response.close()
                    emitter.onError(FileNotFoundException("download failed."))
                    return@create
                }

                val inputStream = response.body?.byteStream()
                val bufferedInputStream = BufferedInputStream(inputStream)
                val outputStream = FileOutputStream(target)

                var isCancelled = false

                // Disposing the subscription flips this flag, and the loop checks it before each
                // chunk.
                emitter.setCancellable {
                    isCancelled = true
                }

                val buf = ByteArray(2048)
                var total = 0
                // If the first read fails, the error is reported and -1 is returned, so the loop
                // body never runs.
                var len = try {
                    bufferedInputStream.read(buf)
                } catch (e: IOException) {
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                    -1
                }
                while (len != -1 && !isCancelled) {
                    // Progress is computed before the current chunk is counted, so it lags by one
                    // chunk; for example, with 2048-byte chunks of an 8192-byte body, the third
                    // chunk reports 0.5.
                    val progress = total.toFloat() / (response.body?.contentLength() ?: 1L)
                    emitter.onNext(DownloadProgressModel(progress, null))
                    total += len

                    try {
                        outputStream.write(buf, 0, len)
                        len = bufferedInputStream.read(buf)
                    } catch (e: IOException) {
                        if (!emitter.isDisposed) {
                            emitter.onError(e)
                        }
                        break
                    }
                }

                // This block runs after any loop exit, including cancellation. It closes the
                // streams and emits a final 1.0 progress carrying the target file before
                // completing.
                try {
                    outputStream.flush()
                    outputStream.close()
                    bufferedInputStream.close()
                    emitter.onNext(DownloadProgressModel(1.0f, target))
                    emitter.onComplete()
                } catch (e: IOException) {
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
            }

    /**
     * Joins the absolute cache directory and fileName with the platform separator.
     */
    fun getCacheFile(fileName: String): File =
            File("${XChatApplication.instance.cacheDir.absoluteFile}${File.separator}$fileName")

    /**
     * Builds a new File for the path "voice" under the cache directory on every access.
     */
    val voiceCacheDir: File
        get() = File("${XChatApplication.instance.cacheDir.absoluteFile}${File.separator}voice")

    data class DownloadProgressModel(private val progress: Float,
                                     private val file: File?) {
        // Exact comparison with 1f: true only for the final item that download emits.
        val isComplete: Boolean
            get() = progress == 1f
    }

    companion object {
        /**
         * Seeding IDLE means the first subscriber receives a status immediately.
         */
        val instance: VoicePlayer = VoicePlayer().also {
            it.statusRelay.accept(VoiceStatus.IDLE)
        }
    }
}
