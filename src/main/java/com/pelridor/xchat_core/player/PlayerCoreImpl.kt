/*
 * Plays the room's music through the RTC engine's audio mixing and keeps the playback state in
 * memory: the current song, the last reported state, the play mode and two volumes. The song table
 * and its player-list flag live in the database, and each track choice reads the player list fresh
 * from the dao. Mixing state changes arrive through playStateChanged. It relays them to
 * IPlayerCoreClient listeners or moves to the next song when one finishes. The birthday song uses
 * the same mixing channel, so starting it drops the current song, and its flag diverts state
 * changes while it plays.
 */
package com.pelridor.xchat_core.player

import android.provider.MediaStore
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.ui.splash.BaseResourceManager
import com.pelridor.xchat_core.database.XChatDatabase
import com.pelridor.xchat_core.manager.RtcEngineComponent
import com.pelridor.xchat_core.player.bean.LocalMusicInfo
import com.pelridor.xchat_core.player.bean.PlayMode
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore
import java.io.File

/**
 * The room's music player. Songs found on the device are kept in the LocalMusicInfo table; the
 * player list is the rows flagged inPlayerList. Playing goes through the RTC engine's audio
 * mixing, whose state changes come back through playStateChanged.
 */
class PlayerCoreImpl : AbstractBaseCore(), IPlayerCore {

    /**
     * A getter, so each use asks XChatDatabase for the dao again rather than holding one from
     * construction.
     */
    private val dao get() = XChatDatabase.get().localMusicDao()

    /**
     * The last mixing state reported or set here, one of the STATE_ constants. It starts stopped.
     */
    private var state = STATE_STOP
    private var current: LocalMusicInfo? = null
    private var refreshing = false
    private var mode = PlayMode.LIST_LOOP
    /**
     * Both volumes start at 50. play reapplies volume each time a song starts, so a seekVolume
     * change carries over to later songs.
     */
    private var volume = 50
    private var recordingVolume = 50
    /**
     * True while the birthday song holds the mixing channel. Changes go through
     * setHappyBirthdayPlaying so its callback fires only on a real change.
     */
    private var birthdayPlaying = false

    override fun playStateChanged(state: Int) {
        this.state = state
        // While the birthday song plays, player-list listeners hear nothing and a finish does not
        // advance the list.
        if (birthdayPlaying) {
            // The birthday song shares the mixing channel; it ends on any state but playing.
            if (state != STATE_PLAY) setHappyBirthdayPlaying(false)
            return
        }
        // A state with no branch, such as STATE_MIXING, is only stored.
        when (state) {
            STATE_PLAY -> notifyClients(IPlayerCoreClient::class.java, "onMusicPlaying", current)
            STATE_PAUSE -> notifyClients(IPlayerCoreClient::class.java, "onMusicPause", current)
            STATE_STOP -> notifyClients(IPlayerCoreClient::class.java, "onMusicStop")
            // Single loop replays the same song. Any other mode goes through step, which picks at
            // random in LIST_RANDOM and takes the next index otherwise.
            STATE_FINISHED -> if (mode == PlayMode.SINGLE_LOOP) play(current) else playNext()
            // An error is reported as a stop, but current is kept, so a later playResume restarts
            // the same song from the start.
            STATE_ERROR -> {
                notifyClients(IPlayerCoreClient::class.java, "onMusicStop")
            }
        }
    }

    override fun getCurrentState(): Int = state

    override fun getCurrentLocalMusicInfo(): LocalMusicInfo? = current

    override fun isRefresh(): Boolean = refreshing

    /**
     * Scans the device's audio store off the main thread, keeping the player-list flags; a list
     * given is stored as it is instead of scanning.
     */
    override fun refreshLocalMusic(localMusicInfos: List<LocalMusicInfo>?) {
        // While a refresh is running, a second call returns at once and gets no callback of its
        // own.
        if (refreshing) return
        refreshing = true
        Thread {
            // A list passed in is stored without touching the media store. A scan failure is
            // logged and leaves the table unchanged, yet listeners still receive the current rows.
            val found = try {
                localMusicInfos ?: scan()
            } catch (e: Exception) {
                LogUtil.e(TAG, "refreshLocalMusic: ${e.message}")
                null
            }
            if (found != null) dao.replaceAllKeepingPlayerList(found)
            // The flag clears before notifying, and listeners are called on this worker thread,
            // not the main thread.
            refreshing = false
            notifyClients(IPlayerCoreClient::class.java, "onRefreshLocalMusic", dao.getAll())
        }.start()
    }

    private fun scan(): List<LocalMusicInfo> {
        val out = ArrayList<LocalMusicInfo>()
        val projection = arrayOf(
            MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DATA
        )
        // Only rows marked as music are read, sorted by title. A null cursor yields an empty list.
        context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
            MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE
        )?.use { c ->
            while (c.moveToNext()) {
                // Columns are read by their place in the projection, from 0 for the id to 6 for
                // the file path. Rows without a path are skipped, since play needs one to open.
                val path = c.getString(6) ?: continue
                val info = LocalMusicInfo()
                info.localId = c.getLong(0)
                info.songName = c.getString(1)
                // A missing artist becomes an empty string inside a one-item list.
                info.setArtistName(listOf(c.getString(2) ?: ""))
                info.albumName = c.getString(3)
                info.duration = c.getLong(4)
                info.fileSize = c.getLong(5)
                info.localUri = path
                out.add(info)
            }
        }
        return out
    }

    override fun requestLocalMusicInfos(): List<LocalMusicInfo> = dao.getAll()

    override fun requestPlayerListLocalMusicInfos(): List<LocalMusicInfo> = dao.getPlayerList()

    /**
     * Reads the same rows as requestPlayerListLocalMusicInfos.
     */
    override fun getPlayerListMusicInfos(): List<LocalMusicInfo> = dao.getPlayerList()

    override fun addMusicToPlayerList(localMusicInfo: LocalMusicInfo) {
        // The flag is also set on the object passed in, so a list the caller holds shows the
        // change without reloading.
        localMusicInfo.inPlayerList = true
        dao.updateInPlayerList(localMusicInfo.localId, true)
        notifyClients(IPlayerCoreClient::class.java, "onRefreshPlayerList", dao.getPlayerList())
    }

    /**
     * Only the table changes here. Objects the caller already holds keep their old flag.
     */
    override fun addMusicToPlayerListByIds(localIds: Array<Long>) {
        dao.updateInPlayerList(localIds, true)
        notifyClients(IPlayerCoreClient::class.java, "onRefreshPlayerList", dao.getPlayerList())
    }

    override fun deleteMusicFromPlayerList(localMusicInfo: LocalMusicInfo) {
        deleteMusicFromPlayerList(arrayOf(localMusicInfo.localId))
    }

    /**
     * The song playing stops when it leaves the player list.
     */
    override fun deleteMusicFromPlayerList(localIds: Array<Long>) {
        dao.updateInPlayerList(localIds, false)
        // Only when the song playing is among the removed ids does mixing stop, current clear and
        // onMusicStop go out. This happens before the list refresh.
        if (current != null && localIds.contains(current!!.localId)) {
            RtcEngineComponent.stopAudioMixing()
            current = null
            state = STATE_STOP
            notifyClients(IPlayerCoreClient::class.java, "onMusicStop")
        }
        notifyClients(IPlayerCoreClient::class.java, "onRefreshPlayerList", dao.getPlayerList())
    }

    private fun play(info: LocalMusicInfo?): Int {
        val list = dao.getPlayerList()
        // An empty player list gives -3 even for a valid song. A null song, missing path or file
        // gone from disk gives -1 and leaves the current song and mixing as they were.
        if (list.isEmpty()) return -3
        val path = info?.localUri
        if (info == null || path == null || !File(path).exists()) return -1
        // Clearing the birthday flag first lets the mixing callbacks of this song reach the list
        // listeners.
        setHappyBirthdayPlaying(false)
        current = info
        RtcEngineComponent.startAudioMixing(path, false, 1)
        RtcEngineComponent.adjustAudioMixingVolume(volume)
        notifyClients(IPlayerCoreClient::class.java, "onCurrentMusicUpdate", info)
        // The song's place in the player list, or -1 from indexOfFirst if it is not in the list
        // although it was started.
        return list.indexOfFirst { it.localId == info.localId }
    }

    private fun step(forward: Boolean): Int {
        val list = dao.getPlayerList()
        if (list.isEmpty()) return -3
        // With no current song, or one not in the list, the index is -1 and the first song is
        // chosen.
        val index = list.indexOfFirst { it.localId == current?.localId }
        val next = when {
            // Random mode may pick the current index again and ignores direction.
            mode == PlayMode.LIST_RANDOM -> (list.indices).random()
            index < 0 -> 0
            // With 4 songs and the current one at 3, forward gives (3+1)%4 = 0. Going back from 0
            // gives (0-1+4)%4 = 3.
            forward -> (index + 1) % list.size
            else -> (index - 1 + list.size) % list.size
        }
        return play(list[next])
    }

    override fun playNext(): Int = step(true)

    override fun playPrevious(): Int = step(false)

    /**
     * Resumes a paused song, otherwise starts the current one (or the first of the list).
     */
    override fun playResume(): Int {
        // Resume applies only after the engine reported a pause. Otherwise the current song
        // restarts, or with none, the first of the list plays.
        if (state == STATE_PAUSE && current != null) {
            RtcEngineComponent.resumeAudioMixing()
            return dao.getPlayerList().indexOfFirst { it.localId == current!!.localId }
        }
        return if (current != null) play(current) else step(true)
    }

    override fun pause() {
        // In any other state this does nothing. The paused state is set later by playStateChanged,
        // not here.
        if (state == STATE_PLAY || state == STATE_MIXING) RtcEngineComponent.pauseAudioMixing()
    }

    override fun getPlayMode(): PlayMode = mode

    override fun setPlayMode(playMode: PlayMode) {
        // The song playing is not touched. The new mode applies at the next finish or step.
        mode = playMode
    }

    override fun getCurrentVolume(): Int = volume

    override fun seekVolume(volume: Int) {
        this.volume = volume
        RtcEngineComponent.adjustAudioMixingVolume(volume)
    }

    override fun getCurrentRecordingVolume(): Int = recordingVolume

    override fun seekRecordingVolume(volume: Int) {
        recordingVolume = volume
        RtcEngineComponent.adjustRecordingSignalVolume(volume)
    }

    override fun getBirthdayMusicState(): Int = if (birthdayPlaying) 1 else 0

    /**
     * Starts the birthday song (from the base resources) or stops it when it plays; the music
     * of the player list stops for it.
     */
    override fun onPlayBirthdayMusicClick() {
        // A click while the birthday song plays stops the mixing and clears the flag.
        if (birthdayPlaying) {
            RtcEngineComponent.stopAudioMixing()
            setHappyBirthdayPlaying(false)
            return
        }
        // The file sits in the base resource directory. When it is absent, the click only logs and
        // nothing else changes.
        val file = File(BaseResourceManager.getBaseDir() + BIRTHDAY_SONG)
        if (!file.exists()) {
            LogUtil.e(TAG, "birthday song not downloaded yet")
            return
        }
        // The list song is dropped from current and listeners are told it stopped. The engine is
        // not asked to stop; the birthday song is started directly.
        if (current != null) {
            current = null
            notifyClients(IPlayerCoreClient::class.java, "onMusicStop")
        }
        RtcEngineComponent.startAudioMixing(file.absolutePath, false, 1)
        setHappyBirthdayPlaying(true)
    }

    override fun isHappyBirthdayPlaying(): Boolean = birthdayPlaying

    override fun setHappyBirthdayPlaying(playing: Boolean) {
        // An equal value returns early, so onHappyBirthdayMusicStateChange fires only on a change,
        // carrying 1 or 0.
        if (birthdayPlaying == playing) return
        birthdayPlaying = playing
        notifyClients(IPlayerCoreClient::class.java, "onHappyBirthdayMusicStateChange", if (playing) 1 else 0)
    }

    /**
     * The state values are public so callers can compare getCurrentState against them.
     */
    companion object {
        private const val TAG = "PlayerCoreImpl"
        private const val BIRTHDAY_SONG = "HappyBirthday.mp3"
        const val STATE_STOP = 0
        const val STATE_PLAY = 1
        const val STATE_PAUSE = 2
        const val STATE_FINISHED = 3
        const val STATE_ERROR = 4
        const val STATE_MIXING = 5
    }
}
