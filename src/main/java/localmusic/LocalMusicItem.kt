/*
 * Holds one local song's display values. fromMusicInfos builds them from LocalMusicInfo,
 * formatting the duration as minutes and seconds and joining the artist names. Only selected can
 * change after construction. As a data class constructor property, it also takes part in equals
 * and hashCode.
 */
package localmusic

import com.pelridor.xchat_core.player.bean.LocalMusicInfo
import com.pelridor.xchat_framework.util.util.DateTimeUtils

 data class LocalMusicItem(
    private val songName: String,
    private val duration: String,
    private val artistName: String,
    private val inPlayerList: Boolean,
    private var selected: Boolean = false,
    private val localId: Long
) {


    companion object {

        /**
         * Maps each info to one item in the same order, so an empty input gives an empty list.
         */
        fun fromMusicInfos(localMusicInfos: List<LocalMusicInfo>): List<LocalMusicItem> {

            return localMusicInfos
                .map {

                    LocalMusicItem(
                        localId = it.localId,
                        songName = it.songName,
                        duration = DateTimeUtils.getFormatTimeString(
                            it.duration,
                            "min:sec"
                        ),
                        inPlayerList = it.isInPlayerList,

                        artistName = run {
                            // Null or empty artistNames give an empty string. Otherwise the names
                            // are joined with commas, so [A, B] becomes "A,B".
                            if (it.artistNames == null || it.artistNames.size <= 0) {
                                ""
                            } else {

                                val singer = StringBuffer()

                                val length = it.artistNames.size

                                for (i in 0 until length) {
                                    singer.append(it.artistNames[i]).append(",")
                                }
                                // There is at least one name here, so a trailing comma always
                                // exists to remove.
                                singer.deleteCharAt(singer.length - 1)
                                singer.toString()
                            }
                        }
                    )
                }
        }
    }

    fun isSelected() = selected
    /**
     * Changes the item in place. Because selected is part of hashCode, an item held in a hashed
     * set or map gets a different hash after this call.
     */
    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    fun getLocalId() = localId
    fun getDuration() = duration
    fun getArtistName() = artistName
    fun getSongName2() = songName

    override fun toString(): String =
        "ItemUIModel(songName=$songName, duration=$duration, artistName=$artistName, isInPlayerList=$inPlayerList, isSelected=$selected, localId=$localId)"
}
