/*
 * Shows local songs in a recycler list and passes taps on a row's cover image to the adapter's
 * item click listener. loadPage asks the player core for its local music infos. It converts them
 * with LocalMusicItem.fromMusicInfos and hands the result to setData. onCreateViewHolder inflates
 * each row and attaches the tap handler once. onSelectClicked then finds the row's item through
 * the position stored in the item view's R.id.id_item_position tag. If that tag is missing, the
 * tap is ignored.
 */
package localmusic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ItemDeletableMusicBinding
import app.holder.SongViewHolder
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.player.IPlayerCore as IPlayerDbCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import recycler.BaseRecyclerAdapter
import recycler.BaseViewHolder2

class LocalMusicAdapter(view: View) : BaseRecyclerAdapter<LocalMusicItem>(view) {

    private val view: View = view

    companion object {

        /**
         * Resolves a tapped row to its item and calls the listener with the item, its position and
         * null. It returns at the first missing piece: a tag that is absent or not an Int, a null
         * list, a position outside the list, or no listener.
         */
        private fun onSelectClicked(holder: SongViewHolder, adapter: LocalMusicAdapter, v: View) {

            val position = holder.itemView.getTag(R.id.id_item_position) as? Int

            if (position == null)
                return
            else {

                // getOrNull covers a position that is stale or out of range. For example, position
                // 5 in a 3-item list gives null, and nothing happens.
                val data = adapter.items?.getOrNull(position)

                if (data == null)
                    return
                else {

                    val customListener = adapter.itemClickListener

                    if (customListener == null)
                        return
                    else {

                        customListener.onItemClick(data, position, null)
                    }
                }
            }
        }
    }


    /**
     * The check icon shows the item's selected state at bind time, so a changed selection appears
     * only once the row is bound again.
     */
    override fun onBindViewHolder(holder: BaseViewHolder2, item: LocalMusicItem, position: Int) {

        val songHolder = holder as SongViewHolder

        songHolder.musicName.setText(item.getSongName2())

        songHolder.duration.setText(item.getDuration())

        songHolder.artistName.setText(item.getArtistName())

        if (item.isSelected()) {
            songHolder.operateImageView.setImageResource(R.drawable.icon_ok_music)
        } else {
            songHolder.operateImageView.setImageResource(R.drawable.ic_share_unselect)
        }
        // The item itself is stored on the icon view, so code reading that view's tag gets the
        // LocalMusicItem.
        songHolder.operateImageView.setTag(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {

        val inflater = LayoutInflater.from(parent.context)

        val binding = ItemDeletableMusicBinding.inflate(inflater, parent, false)

        val baseViewHolder2 = SongViewHolder(binding)

        // The handler is set once per holder, not on each bind. The position is read at tap time,
        // so a recycled holder acts on the row it currently shows.
        baseViewHolder2.binding.coverImageView.setOnClickListener {

            onSelectClicked(
                holder = baseViewHolder2,
                adapter = this@LocalMusicAdapter,
                v = it
            )
        }
        return baseViewHolder2
    }

    /**
     * Every page request reloads the full local list from the player core.
     */
    override fun loadPage(page: Int) {

        val localMusicInfos =
            CoreManager.getCore<IPlayerDbCore>(IPlayerDbCore::class.java)
                .requestPlayerListLocalMusicInfos()
        setData(

            data = LocalMusicItem.fromMusicInfos(
                localMusicInfos = localMusicInfos
            ),
            page = page,
            nextPage = -1

        )
    }
}
