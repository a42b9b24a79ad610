/*
 * Room database that holds the gift tables and the local-music table, exposing one DAO for each.
 * The companion builds a single lazily created instance from the app context stored in
 * BasicConfig, and every caller of get() shares it.
 */
package com.pelridor.xchat_core.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.pelridor.xchat_core.gift.GiftInfo
import com.pelridor.xchat_core.gift.GiftListInfo
import com.pelridor.xchat_core.player.bean.LocalMusicInfo
import com.pelridor.xchat_framework.util.config.BasicConfig

@Database(
    entities = [GiftInfo::class, GiftListInfo::class, LocalMusicInfo::class],
    version = 3,
    exportSchema = false
)
abstract class XChatDatabase : RoomDatabase() {
    abstract fun giftDao(): GiftDao

    abstract fun localMusicDao(): LocalMusicDao

    companion object {
        /**
         * Volatile so the unlocked fast-path read sees an instance that has been fully built.
         */
        @Volatile
        private var instance: XChatDatabase? = null

        @JvmStatic
        fun get(): XChatDatabase {
            instance?.let { return it }
            // Re-checks inside the lock so that two threads racing past the first check build only
            // one database.
            return synchronized(this) {
                // A version change without a migration drops and recreates the tables, losing
                // stored gifts and music. Queries are also allowed on the main thread.
                instance ?: Room.databaseBuilder(
                    BasicConfig.INSTANCE.appContext,
                    XChatDatabase::class.java,
                    "xchat.db"
                ).fallbackToDestructiveMigration(true)
                    .allowMainThreadQueries().build().also { instance = it }
            }
        }
    }
}
