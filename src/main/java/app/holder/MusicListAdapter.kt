/*
 * RecyclerView adapter that draws each LocalMusicInfo in the held list as an
 * ItemDeletableMusicBinding row. setData only swaps the list reference, so the caller has to
 * notify the adapter afterwards. getItemCount and onBindViewHolder both read that list, and each
 * bind asks IPlayerCore for the current song and state to pick the icon.
 */
package app.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemDeletableMusicBinding
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.player.IPlayerCore
import com.pelridor.xchat_core.player.bean.LocalMusicInfo
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.DateTimeUtils

/**
 * The player list: one row per added song with its name, artists and length. The row of the
 * current song shows the stop icon while it plays, every other row the play icon.
 */
class MusicListAdapter(private val context: Context) : RecyclerView.Adapter<SongViewHolder>() {

    private var musicList: List<LocalMusicInfo>? = null

    fun setData(musicList: List<LocalMusicInfo>?) {
        this.musicList = musicList
    }

    /**
     * A null list counts as zero rows, while onBindViewHolder still expects the list to be set
     * whenever it runs.
     */
    override fun getItemCount(): Int = musicList?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SongViewHolder =
        SongViewHolder(ItemDeletableMusicBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: SongViewHolder, position: Int) {
        val musicInfo = musicList!![position]
        holder.musicName.text = musicInfo.songName
        // Artists are joined with commas, so [A, B] shows as A,B; a missing artist list gives an
        // empty text.
        holder.artistName.text = musicInfo.artistNames?.joinToString(",") ?: ""
        holder.duration.text = DateTimeUtils.formatTime(musicInfo.duration, "min:sec")
        val playerCore = CoreManager.getCore(IPlayerCore::class.java)
        val playing = playerCore.currentState == 1 &&
            playerCore.currentLocalMusicInfo?.localId == musicInfo.localId
        holder.operateImageView.setImageResource(
            if (playing) R.drawable.ic_room_music_stop else R.drawable.ic_room_music_play
        )
    }
}
