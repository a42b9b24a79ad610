/*
 * Room data-access interface for stored gifts and their gift-list metadata. Single queries read,
 * count or delete GiftInfo rows by type and id, and two transactional default methods combine
 * delete and insert so that a replacement commits or rolls back as a whole. The type value 1 is
 * hard-coded in three places: the count-filtered query, the default of the count query and the
 * type-scoped replacement.
 */
package com.pelridor.xchat_core.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.pelridor.xchat_core.gift.GiftInfo
import com.pelridor.xchat_core.gift.GiftListInfo

@Dao
interface GiftDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertGiftListInfo(info: GiftListInfo)

    @Query("select * from GiftInfo where type = :type and id in(:ids)")
    fun getGiftsByTypeAndIds(type: Int, ids: List<Int>): List<GiftInfo>

    @Query("select * from GiftInfo where id in(:ids)")
    fun getGiftsByIds(ids: List<Int>): List<GiftInfo>

    @Query("select * from GiftInfo where type = :type")
    fun getGiftsByType(type: Int): List<GiftInfo>

    /**
     * Matches only type 1 rows whose giftNum is strictly greater than count, so with the default
     * of 1 a row with giftNum 1 is excluded and one with 2 is kept.
     */
    @Query("select * from GiftInfo where giftNum > :count and type = 1")
    fun getPackageGiftsWithCount(count: Int = 1): List<GiftInfo>

    /**
     * Counts rows of every type except the argument, which defaults to 1.
     */
    @Query("select count(*) from GiftInfo where type != :type")
    fun countNonPackageGifts(type: Int = 1): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertGift(gift: GiftInfo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertGifts(gifts: List<GiftInfo>)

    /**
     * The newest row by updateTime wins; null when the table is empty.
     */
    @Query("select * from GiftListInfo order by updateTime desc limit 1")
    fun getLatestGiftListInfo(): GiftListInfo?

    @Query("select * from GiftInfo where id = :id")
    fun getGiftById(id: Int): GiftInfo?

    @Query("delete from GiftInfo where type = :type")
    fun deleteGiftsByType(type: Int)

    @Query("delete from GiftInfo where id = :id")
    fun deleteGiftById(id: Int)

    @Query("delete from GiftInfo")
    fun deleteAllGifts()

    /**
     * Clears every type 1 row first, so an empty list just empties that type. The incoming rows
     * are not checked for type, and REPLACE overwrites any row with the same id whatever its type.
     */
    @Transaction
    fun replacePackageGifts(gifts: List<GiftInfo>) {
        deleteGiftsByType(1)
        if (gifts.isNotEmpty()) {
            upsertGifts(gifts)
        }
    }

    /**
     * Saves the list info, then deletes GiftInfo rows of all types before inserting, so an empty
     * list leaves no gifts at all.
     */
    @Transaction
    fun replaceAllGifts(giftListInfo: GiftListInfo, gifts: List<GiftInfo>) {
        upsertGiftListInfo(giftListInfo)
        deleteAllGifts()
        if (gifts.isNotEmpty()) {
            upsertGifts(gifts)
        }
    }
}
