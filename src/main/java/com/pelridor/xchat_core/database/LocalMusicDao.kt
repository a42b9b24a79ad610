/*
 * Room data-access interface for locally found music. It keeps an inPlayerList flag per localId,
 * settable singly or in bulk, and offers a transactional full replacement that carries that flag
 * over from the old rows to the new ones.
 */
package com.pelridor.xchat_core.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.pelridor.xchat_core.player.bean.LocalMusicInfo

@Dao
interface LocalMusicDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(info: LocalMusicInfo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertAll(musicInfos: List<LocalMusicInfo>)

    @Query("select * from LocalMusicInfo")
    fun getAll(): List<LocalMusicInfo>

    @Query("select * from LocalMusicInfo where localId = :localId")
    fun getByLocalId(localId: Long): LocalMusicInfo?

    @Query("select * from LocalMusicInfo where inPlayerList = 1")
    fun getPlayerList(): List<LocalMusicInfo>

    @Query("update LocalMusicInfo set inPlayerList = :inPlayerList where localId = :localId")
    fun updateInPlayerList(localId: Long, inPlayerList: Boolean)

    /**
     * Overload of the single-id update that applies one flag value to every listed localId in a
     * single statement.
     */
    @Query("update LocalMusicInfo set inPlayerList = :inPlayerList where localId in (:localIds)")
    fun updateInPlayerList(localIds: Array<Long>, inPlayerList: Boolean)

    @Query("delete from LocalMusicInfo")
    fun deleteAll()

    /**
     * Reads the flagged rows before the delete and sets each incoming item's inPlayerList from
     * whether its localId was flagged. This overrides any flag the caller set, and it changes the
     * passed objects in place. Old entries missing from the new list are dropped, along with their
     * flags.
     */
    @Transaction
    fun replaceAllKeepingPlayerList(musicInfos: List<LocalMusicInfo>) {
        val playerList = getPlayerList()
        val playerListIds = playerList.map { it.localId }.toSet()
        musicInfos.forEach { it.inPlayerList = playerListIds.contains(it.localId) }
        deleteAll()
        if (musicInfos.isNotEmpty()) {
            upsertAll(musicInfos)
        }
    }
}
