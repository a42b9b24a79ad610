/*
 * Defines the concrete Room database for three tables, gift_info, gift_list_info and
 * local_music_info, and hands out the two DAOs that read and write them. The open delegate, at
 * schema version 1, creates the tables and the identity row on first open, checks each table's
 * live columns against the expected layout during validation, and initializes change tracking when
 * a connection opens. The create, drop, validation, tracker and clear steps each name the same
 * three tables, so adding or renaming a table means updating every one of those lists together.
 * Each DAO instance is built lazily, once per database, under a lock on the database object.
 */
package com.pelridor.xchat_core.database;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class XChatDatabase_Impl extends XChatDatabase {
  // Created lazily in giftDao(); it is volatile so that a thread skipping the lock still sees a
  // fully constructed instance once another thread has published it.
  private volatile GiftDao _giftDao;

  // Filled by localMusicDao() under the same lock on this database, using the same lazy
  // single-instance scheme as _giftDao.
  private volatile LocalMusicDao _localMusicDao;

  @Override
  protected RoomOpenDelegate createOpenDelegate() {
    // Version 1 comes first, then the expected identity hash. createAllTables writes that same
    // first string into room_master_table, so any change to the table definitions has to keep the
    // two in step.
    return new RoomOpenDelegate(1, "fcc15a444d0ff04183073660b229fcbd", "eb49370a77c348d517c767cbf247c3f1") {
      @Override
      public void createAllTables(SQLiteConnection db) {
        // IF NOT EXISTS lets this run against a database that already holds the table without
        // failing. giftId is the only primary key column, and each NOT NULL column here is marked
        // notNull=true in onValidateSchema, which validation needs in order to match.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `gift_info` (`blindBoxLevel` INTEGER NOT NULL, `giftId` INTEGER NOT NULL, `giftType` INTEGER NOT NULL, `nobleId` INTEGER NOT NULL, `giftName` TEXT, `goldPrice` INTEGER NOT NULL, `giftUrl` TEXT, `gifUrl` TEXT, `gifFile` TEXT, `hasVggPic` INTEGER NOT NULL, `vggUrl` TEXT, `hasLatest` INTEGER NOT NULL, `hasTimeLimit` INTEGER NOT NULL, `hasEffect` INTEGER NOT NULL, `isVoice` INTEGER NOT NULL, `userGiftPurseNum` INTEGER NOT NULL, `isWeekStar` INTEGER NOT NULL, `giftNum` INTEGER NOT NULL, `voiceUrl` TEXT, `bannerUrl` TEXT, `bannerSkip` TEXT, `bannerTitle` TEXT, `isAdvanced` INTEGER NOT NULL, `displayable` INTEGER NOT NULL, `maxProportion` INTEGER NOT NULL, `luckyGiftTips` TEXT, `isNobleGift` INTEGER NOT NULL, `giftCustomName` TEXT, `discountFlag` INTEGER NOT NULL, `actIcon` TEXT, `actUrl` TEXT, `actTitle` TEXT, `isSelected` INTEGER NOT NULL, `condition` INTEGER NOT NULL, `isPea` INTEGER NOT NULL, `peaPrice` INTEGER NOT NULL, `isVideo` INTEGER NOT NULL, `videoUrl` TEXT, `celebrityMine` INTEGER NOT NULL, `celebrityRank` INTEGER NOT NULL, `raffleRule` INTEGER NOT NULL, PRIMARY KEY(`giftId`))");
        // Keyed by the text giftVersion, so a second row with an equal giftVersion collides with
        // the first on the primary key instead of being stored beside it.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `gift_list_info` (`giftVersion` TEXT NOT NULL, `giftPurseNum` INTEGER NOT NULL, PRIMARY KEY(`giftVersion`))");
        // localId is the primary key; the nullable TEXT columns line up with the notNull=false
        // entries in the validation map below.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `local_music_info` (`localId` INTEGER NOT NULL, `songId` TEXT, `songName` TEXT, `albumId` TEXT, `albumIndex` TEXT, `albumName` TEXT, `artistIdsJson` TEXT, `artistIndex` TEXT, `artistNamesJson` TEXT, `remoteUri` TEXT, `localUri` TEXT, `quality` TEXT, `year` TEXT, `duration` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `isInPlayerList` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, `lyricUrl` TEXT, `songAlbumCover` TEXT, PRIMARY KEY(`localId`))");
        // room_master_table is created alongside the entity tables so that the identity hash has
        // somewhere to live.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 overwrites the existing row rather than adding one,
        // so repeated creation still leaves exactly one stored hash.
        SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fcc15a444d0ff04183073660b229fcbd')");
      }

      @Override
      public void dropAllTables(SQLiteConnection db) {
        // Only the three entity tables are dropped and room_master_table stays in place; the order
        // is free because no foreign keys link these tables.
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `gift_info`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `gift_list_info`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `local_music_info`");
      }

      // Nothing beyond createAllTables runs when the database is first created.
      @Override
      public void onCreate(SQLiteConnection db) {
      }

      @Override
      public void onOpen(SQLiteConnection db) {
        // Binds the invalidation tracker to the connection being opened, so later writes to the
        // three tracked tables can be reported to observers.
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(SQLiteConnection db) {
        // Removes any FTS sync triggers before migration steps alter tables; the tracker registers
        // no shadow tables, so this normally finds nothing to drop.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // No extra work follows a migration.
      @Override
      public void onPostMigrate(SQLiteConnection db) {
      }

      @Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection db) {
        // The initial capacity of 41 equals the number of gift_info columns put below. Each Column
        // takes name, SQL type, not-null flag, primary-key position, default value and origin; the
        // position is 1 for giftId and 0 for every other column, and none has a default.
        final HashMap<String, TableInfo.Column> _columnsGiftInfo = new HashMap<String, TableInfo.Column>(41);
        _columnsGiftInfo.put("blindBoxLevel", new TableInfo.Column("blindBoxLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("giftId", new TableInfo.Column("giftId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("giftType", new TableInfo.Column("giftType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("nobleId", new TableInfo.Column("nobleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("giftName", new TableInfo.Column("giftName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("goldPrice", new TableInfo.Column("goldPrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("giftUrl", new TableInfo.Column("giftUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("gifUrl", new TableInfo.Column("gifUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("gifFile", new TableInfo.Column("gifFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("hasVggPic", new TableInfo.Column("hasVggPic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("vggUrl", new TableInfo.Column("vggUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("hasLatest", new TableInfo.Column("hasLatest", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("hasTimeLimit", new TableInfo.Column("hasTimeLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("hasEffect", new TableInfo.Column("hasEffect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("isVoice", new TableInfo.Column("isVoice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("userGiftPurseNum", new TableInfo.Column("userGiftPurseNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("isWeekStar", new TableInfo.Column("isWeekStar", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("giftNum", new TableInfo.Column("giftNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("voiceUrl", new TableInfo.Column("voiceUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("bannerUrl", new TableInfo.Column("bannerUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("bannerSkip", new TableInfo.Column("bannerSkip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("bannerTitle", new TableInfo.Column("bannerTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("isAdvanced", new TableInfo.Column("isAdvanced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("displayable", new TableInfo.Column("displayable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("maxProportion", new TableInfo.Column("maxProportion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("luckyGiftTips", new TableInfo.Column("luckyGiftTips", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("isNobleGift", new TableInfo.Column("isNobleGift", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("giftCustomName", new TableInfo.Column("giftCustomName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("discountFlag", new TableInfo.Column("discountFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("actIcon", new TableInfo.Column("actIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("actUrl", new TableInfo.Column("actUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("actTitle", new TableInfo.Column("actTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("condition", new TableInfo.Column("condition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("isPea", new TableInfo.Column("isPea", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("peaPrice", new TableInfo.Column("peaPrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("isVideo", new TableInfo.Column("isVideo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("celebrityMine", new TableInfo.Column("celebrityMine", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("celebrityRank", new TableInfo.Column("celebrityRank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("raffleRule", new TableInfo.Column("raffleRule", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets stay empty because gift_info declares neither foreign keys nor indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysGiftInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGiftInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGiftInfo = new TableInfo("gift_info", _columnsGiftInfo, _foreignKeysGiftInfo, _indicesGiftInfo);
        // TableInfo.read inspects the live table on this connection. equals then compares name,
        // columns, foreign keys and indices, so a missing, extra or retyped column, or a change in
        // nullability, fails validation.
        final TableInfo _existingGiftInfo = TableInfo.read(db, "gift_info");
        if (!_infoGiftInfo.equals(_existingGiftInfo)) {
          // Returns at the first table that differs, so the tables after it go unchecked. The
          // message places the expected and found layouts side by side so the differing column can
          // be spotted.
          return new RoomOpenDelegate.ValidationResult(false, "gift_info(com.pelridor.xchat_core.gift.GiftInfo).\n"
                  + " Expected:\n" + _infoGiftInfo + "\n"
                  + " Found:\n" + _existingGiftInfo);
        }
        // Two columns. giftVersion is both not-null and key position 1, matching its TEXT NOT NULL
        // PRIMARY KEY declaration in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsGiftListInfo = new HashMap<String, TableInfo.Column>(2);
        _columnsGiftListInfo.put("giftVersion", new TableInfo.Column("giftVersion", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftListInfo.put("giftPurseNum", new TableInfo.Column("giftPurseNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGiftListInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGiftListInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGiftListInfo = new TableInfo("gift_list_info", _columnsGiftListInfo, _foreignKeysGiftListInfo, _indicesGiftListInfo);
        final TableInfo _existingGiftListInfo = TableInfo.read(db, "gift_list_info");
        if (!_infoGiftListInfo.equals(_existingGiftListInfo)) {
          return new RoomOpenDelegate.ValidationResult(false, "gift_list_info(com.pelridor.xchat_core.gift.GiftListInfo).\n"
                  + " Expected:\n" + _infoGiftListInfo + "\n"
                  + " Found:\n" + _existingGiftListInfo);
        }
        // Capacity 19 matches the local_music_info columns put below; localId is the only one with
        // a nonzero key position.
        final HashMap<String, TableInfo.Column> _columnsLocalMusicInfo = new HashMap<String, TableInfo.Column>(19);
        _columnsLocalMusicInfo.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalMusicInfo.put("songId", new TableInfo.Column("songId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalMusicInfo.put("songName", new TableInfo.Column("songName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalMusicInfo.put("albumId", new TableInfo.Column("albumId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalMusicInfo.put("albumIndex", new TableInfo.Column("albumIndex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalMusicInfo.put("albumName", new TableInfo.Column("albumName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalMusicInfo.put("artistIdsJson", new TableInfo.Column("artistIdsJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalMusicInfo.put("artistIndex", new TableInfo.Column("artistIndex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalMusicInfo.put("artistNamesJson", new TableInfo.Column("artistNamesJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalMusicInfo.put("remoteUri", new TableInfo.Column("remoteUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalMusicInfo.put("localUri", new TableInfo.Column("localUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalMusicInfo.put("quality", new TableInfo.Column("quality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalMusicInfo.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalMusicInfo.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalMusicInfo.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalMusicInfo.put("isInPlayerList", new TableInfo.Column("isInPlayerList", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalMusicInfo.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalMusicInfo.put("lyricUrl", new TableInfo.Column("lyricUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalMusicInfo.put("songAlbumCover", new TableInfo.Column("songAlbumCover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalMusicInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalMusicInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalMusicInfo = new TableInfo("local_music_info", _columnsLocalMusicInfo, _foreignKeysLocalMusicInfo, _indicesLocalMusicInfo);
        final TableInfo _existingLocalMusicInfo = TableInfo.read(db, "local_music_info");
        if (!_infoLocalMusicInfo.equals(_existingLocalMusicInfo)) {
          return new RoomOpenDelegate.ValidationResult(false, "local_music_info(com.pelridor.xchat_core.player.bean.LocalMusicInfo).\n"
                  + " Expected:\n" + _infoLocalMusicInfo + "\n"
                  + " Found:\n" + _existingLocalMusicInfo);
        }
        // Reached only when all three tables matched; a success result carries no message, hence
        // null.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no FTS shadow tables and no views depend on the tracked tables,
    // so only the three base table names are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "gift_info","gift_list_info","local_music_info");
  }

  @Override
  public void clearAllTables() {
    // Clears the same three tables the tracker observes. room_master_table is not listed, so the
    // identity hash survives a clear.
    super.performClear(false, "gift_info", "gift_list_info", "local_music_info");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keyed by DAO interface; each value is the converter list its implementation reports, which
    // Room checks against the converters supplied when the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(GiftDao.class, GiftDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocalMusicDao.class, LocalMusicDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no auto-migration spec classes are required at schema version 1.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto migrations exist, so the supplied spec map is never read and an empty list is
    // returned.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public GiftDao giftDao() {
    // Once the DAO exists this fast path returns it with a single volatile read and no locking.
    if (_giftDao != null) {
      return _giftDao;
    } else {
      // Locks the database object, the same lock localMusicDao() uses, and checks the field again
      // so that two threads that both saw null still create only one GiftDao_Impl.
      synchronized(this) {
        if(_giftDao == null) {
          _giftDao = new GiftDao_Impl(this);
        }
        return _giftDao;
      }
    }
  }

  @Override
  public LocalMusicDao localMusicDao() {
    // Same double-checked pattern as giftDao(): an unlocked read first, then a locked re-check, so
    // only one LocalMusicDao_Impl is ever built for this database.
    if (_localMusicDao != null) {
      return _localMusicDao;
    } else {
      synchronized(this) {
        if(_localMusicDao == null) {
          _localMusicDao = new LocalMusicDao_Impl(this);
        }
        return _localMusicDao;
      }
    }
  }
}
