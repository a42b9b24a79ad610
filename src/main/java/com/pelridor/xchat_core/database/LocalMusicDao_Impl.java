/*
 * Implements the local music DAO on Room: each method runs its SQL against the table
 * local_music_info through DBUtil.performBlocking, so the calling thread waits until the database
 * work finishes. Writes go either through one insert adapter, built once in the constructor, or
 * through UPDATE and DELETE statements prepared per call, and every write asks for a writable
 * connection inside a transaction. Reads prepare a SELECT, resolve each column index by name, and
 * copy every row field by field into a new LocalMusicInfo, turning SQL NULL text into Java null
 * and 0/1 integers into booleans. The isInPlayerList value written by the upsert and update
 * methods is the same value getPlayerList filters on, so both sides must keep 1 meaning true.
 */
package com.pelridor.xchat_core.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.SQLiteStatement;

import com.pelridor.xchat_core.player.bean.LocalMusicInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * Keeps only two final fields, the database handle and the insert adapter; every SQLiteStatement
 * is prepared and closed inside the single call that uses it, so no statement outlives a method
 * call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalMusicDao_Impl implements LocalMusicDao {
   // Database whose connections every method borrows through DBUtil.performBlocking; it is
   // supplied by whoever constructs the DAO.
   private final RoomDatabase __db;

   // Reused by both upsert and upsertAll; it carries the INSERT OR REPLACE text and the mapping of
   // one LocalMusicInfo onto its 19 placeholders.
   private final EntityInsertAdapter<LocalMusicInfo> __insertAdapterOfLocalMusicInfo;

   // Builds the insert adapter once here, so both upsert methods share the same SQL text and the
   // same binding order.
   public LocalMusicDao_Impl(@NonNull final RoomDatabase __db) {
      this.__db = __db;
      this.__insertAdapterOfLocalMusicInfo = new EntityInsertAdapter<LocalMusicInfo>() {
         @Override
         @NonNull
         protected String createQuery() {
            // OR REPLACE turns the insert into an upsert: when the new row collides with an
            // existing row on the primary key or a unique constraint, SQLite deletes the old row
            // and inserts this one, so every column, isInPlayerList included, takes the incoming
            // value. The order of this column list fixes the placeholder numbers used in bind.
            return "INSERT OR REPLACE INTO `local_music_info` (`localId`,`songId`,`songName`,`albumId`,`albumIndex`,`albumName`,`artistIdsJson`,`artistIndex`,`artistNamesJson`,`remoteUri`,`localUri`,`quality`,`year`,`duration`,`deleted`,`isInPlayerList`,`fileSize`,`lyricUrl`,`songAlbumCover`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         // Binds placeholder n to the nth column in the list above; for example 1 is localId, 14
         // is duration and 19 is songAlbumCover. Adding a column means adding it both to that list
         // and here at the matching index.
         @Override
         protected void bind(@NonNull final SQLiteStatement statement,
             @NonNull final LocalMusicInfo entity) {
            // localId is a primitive long, so it is always bound as a number and never as SQL
            // NULL.
            statement.bindLong(1, entity.getLocalId());
            // Each nullable text field is bound as SQL NULL when absent, not as an empty string,
            // so the read methods can hand back null unchanged.
            if (entity.getSongId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, entity.getSongId());
            }
            if (entity.getSongName() == null) {
               statement.bindNull(3);
            } else {
               statement.bindText(3, entity.getSongName());
            }
            if (entity.getAlbumId() == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, entity.getAlbumId());
            }
            if (entity.getAlbumIndex() == null) {
               statement.bindNull(5);
            } else {
               statement.bindText(5, entity.getAlbumIndex());
            }
            if (entity.getAlbumName() == null) {
               statement.bindNull(6);
            } else {
               statement.bindText(6, entity.getAlbumName());
            }
            if (entity.getArtistIdsJson() == null) {
               statement.bindNull(7);
            } else {
               statement.bindText(7, entity.getArtistIdsJson());
            }
            if (entity.getArtistIndex() == null) {
               statement.bindNull(8);
            } else {
               statement.bindText(8, entity.getArtistIndex());
            }
            if (entity.getArtistNamesJson() == null) {
               statement.bindNull(9);
            } else {
               statement.bindText(9, entity.getArtistNamesJson());
            }
            if (entity.getRemoteUri() == null) {
               statement.bindNull(10);
            } else {
               statement.bindText(10, entity.getRemoteUri());
            }
            if (entity.getLocalUri() == null) {
               statement.bindNull(11);
            } else {
               statement.bindText(11, entity.getLocalUri());
            }
            if (entity.getQuality() == null) {
               statement.bindNull(12);
            } else {
               statement.bindText(12, entity.getQuality());
            }
            if (entity.getYear() == null) {
               statement.bindNull(13);
            } else {
               statement.bindText(13, entity.getYear());
            }
            // duration and fileSize are primitive longs and go in as plain integers with no null
            // branch.
            statement.bindLong(14, entity.getDuration());
            // Booleans are stored as 1 or 0; getPlayerList relies on isInPlayerList being exactly
            // 1 for true.
            statement.bindLong(15, entity.isDeleted() ? 1L : 0L);
            statement.bindLong(16, entity.isInPlayerList() ? 1L : 0L);
            statement.bindLong(17, entity.getFileSize());
            if (entity.getLyricUrl() == null) {
               statement.bindNull(18);
            } else {
               statement.bindText(18, entity.getLyricUrl());
            }
            if (entity.getSongAlbumCover() == null) {
               statement.bindNull(19);
            } else {
               statement.bindText(19, entity.getSongAlbumCover());
            }
         }
      };
   }

   // Reports that this entity needs no type converters, since every field maps straight to a TEXT
   // or INTEGER column.
   @NonNull
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   // Writes one row, replacing any row it collides with.
   @Override
   public void upsert(@NonNull final LocalMusicInfo item) {
      // Rejects a null item with a NullPointerException before any connection is borrowed.
      if (item == null) throw new NullPointerException();
      // The second and third arguments ask for a writable connection (not read-only) and a
      // transaction; the lambda's null return is ignored because the method is void.
      DBUtil.performBlocking(__db, false, true, (_connection) -> {
         // The adapter binds the item onto its INSERT statement and runs it on the connection
         // handed to this lambda.
         __insertAdapterOfLocalMusicInfo.insert(_connection, item);
         return null;
      });
   }

   // Writes every item in one transaction, so if a bind or insert throws, none of the rows from
   // this call are committed. An empty list performs no inserts. Items are written in list order,
   // so when two of them collide on the same key the later one is the row left in the table.
   @Override
   public void upsertAll(@NonNull final List<? extends LocalMusicInfo> items) {
      // A null list is rejected here, before any connection is opened.
      if (items == null) throw new NullPointerException();
      DBUtil.performBlocking(__db, false, true, (_connection) -> {
         // The list overload runs the same insert statement once per element.
         __insertAdapterOfLocalMusicInfo.insert(_connection, items);
         return null;
      });
   }

   // Runs the interface's default implementation with this DAO as its receiver, wrapped in one
   // write transaction. Unlike upsertAll, there is no explicit null check on items here.
   @Override
   public void replaceAllKeepingPlayerList(@NonNull final List<? extends LocalMusicInfo> items) {
      DBUtil.performBlocking(__db, false, true, (__connection) -> {
         // Passing LocalMusicDao_Impl.this makes any DAO calls the default body makes go back
         // through this class's methods.
         LocalMusicDao.DefaultImpls.replaceAllKeepingPlayerList(LocalMusicDao_Impl.this, items);
         // Unit.INSTANCE is only the lambda's value; the method itself returns nothing.
         return Unit.INSTANCE;
      });
   }

   // Removes every row, including those flagged as in the player list, so getAll and getPlayerList
   // both return empty lists afterwards until new rows are upserted.
   @Override
   public void deleteAll() {
      DBUtil.performBlocking(__db, false, true, (_connection) -> {
        final String _sql = "DELETE FROM local_music_info";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
          // A DELETE produces no result rows, so one step runs it to completion.
          _stmt.step();
        } finally {
          // Closing in finally releases the prepared statement even when step throws.
          _stmt.close();
        }
        return null;
      });
   }

   // Sets the player-list flag on the row with this localId and leaves its other columns alone,
   // unlike an upsert, which rewrites the whole row. If no row has that id, nothing changes and no
   // error is raised.
   @Override
   public void updateInPlayerList(final long localId, final boolean inList) {
      DBUtil.performBlocking(__db, false, true, (_connection) -> {
        final String _sql = "UPDATE local_music_info SET isInPlayerList = ? WHERE localId = ?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
          // Placeholder 1 is the flag and placeholder 2 the id, in the order they appear in the
          // SQL.
          int _argIndex = 1;
          // true is written as 1 and false as 0, the same encoding bind uses.
          _stmt.bindLong(_argIndex, inList ? 1L : 0L);
          _argIndex = 2;
          _stmt.bindLong(_argIndex, localId);
          _stmt.step();
        } finally {
          _stmt.close();
        }
        return null;
      });
   }

   // Sets the same flag on every row whose localId appears in ids, using a single statement. A
   // null array fails with a NullPointerException at ids.length.
   @Override
   public void updateInPlayerList(@NonNull final Long[] ids, final boolean inList) {
      // The SQL is built before the lambda because the number of placeholders depends on
      // ids.length; for ids {3, 8, 12} it becomes UPDATE local_music_info SET isInPlayerList = ?
      // WHERE localId IN (?,?,?).
      final StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("UPDATE local_music_info SET isInPlayerList = ");
      _stringBuilder.append("?");
      _stringBuilder.append(" WHERE localId IN (");
      final int _inputSize = ids.length;
      // For an empty array nothing is appended, giving IN (), which SQLite accepts as an empty
      // set, so no row is updated.
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      DBUtil.performBlocking(__db, false, true, (_connection) -> {
        // The statement is prepared inside the lambda, on the connection borrowed for this call.
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
          int _argIndex = 1;
          _stmt.bindLong(_argIndex, inList ? 1L : 0L);
          // Ids start at placeholder 2 because 1 holds the flag; tracing {3, 8, 12}: 3 goes to 2,
          // 8 to 3 and 12 to 4, leaving _argIndex at 5, one past the last placeholder.
          _argIndex = 2;
          for (Long _item : ids) {
            // A null element is bound as SQL NULL; since an IN test never succeeds on NULL, that
            // entry matches no row and updates nothing.
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
          }
          // One step executes the UPDATE for all listed ids at once.
          _stmt.step();
        } finally {
          _stmt.close();
        }
        return null;
      });
   }

   // Returns every row of the table as new LocalMusicInfo objects; an empty table gives an empty
   // list, never null.
   @Override
   @NonNull
   public List<LocalMusicInfo> getAll() {
      final String _sql = "SELECT * FROM local_music_info";
      // Here the flags are the reverse of the writes: a read-only connection and no transaction.
      return DBUtil.performBlocking(__db, true, false, (_connection) -> {
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
          // Column indexes are looked up by name once, before stepping, and reused for every row.
          // getColumnIndexOrThrow throws if the result lacks a column, so a table missing one of
          // these columns fails here rather than yielding half-filled objects.
          final int _columnIndexOflocalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localId");
          final int _columnIndexOfsongId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "songId");
          final int _columnIndexOfsongName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "songName");
          final int _columnIndexOfalbumId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "albumId");
          final int _columnIndexOfalbumIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "albumIndex");
          final int _columnIndexOfalbumName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "albumName");
          final int _columnIndexOfartistIdsJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artistIdsJson");
          final int _columnIndexOfartistIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artistIndex");
          final int _columnIndexOfartistNamesJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artistNamesJson");
          final int _columnIndexOfremoteUri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remoteUri");
          final int _columnIndexOflocalUri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localUri");
          final int _columnIndexOfquality = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quality");
          final int _columnIndexOfYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "year");
          final int _columnIndexOfduration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
          final int _columnIndexOfdeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted");
          final int _columnIndexOfInPlayerList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isInPlayerList");
          final int _columnIndexOffileSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileSize");
          final int _columnIndexOflyricUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lyricUrl");
          final int _columnIndexOfSongAlbumCover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "songAlbumCover");
          // A fresh ArrayList is built per call, so the caller owns the returned list.
          final List<LocalMusicInfo> _result = new ArrayList<LocalMusicInfo>();
          // Each step advances to the next row and returns false after the last one, which ends
          // the loop; a new object is built per row, so no two list entries share state.
          while (_stmt.step()) {
            final LocalMusicInfo _item;
            _item = new LocalMusicInfo();
            final long _tmpLocalId;
            _tmpLocalId = _stmt.getLong(_columnIndexOflocalId);
            _item.setLocalId(_tmpLocalId);
            final String _tmpSongId;
            // Text columns are tested for NULL first, so an absent value becomes Java null rather
            // than being read as text.
            if (_stmt.isNull(_columnIndexOfsongId)) {
              _tmpSongId = null;
            } else {
              _tmpSongId = _stmt.getText(_columnIndexOfsongId);
            }
            _item.setSongId(_tmpSongId);
            final String _tmpSongName;
            if (_stmt.isNull(_columnIndexOfsongName)) {
              _tmpSongName = null;
            } else {
              _tmpSongName = _stmt.getText(_columnIndexOfsongName);
            }
            _item.setSongName(_tmpSongName);
            final String _tmpAlbumId;
            if (_stmt.isNull(_columnIndexOfalbumId)) {
              _tmpAlbumId = null;
            } else {
              _tmpAlbumId = _stmt.getText(_columnIndexOfalbumId);
            }
            _item.setAlbumId(_tmpAlbumId);
            final String _tmpAlbumIndex;
            if (_stmt.isNull(_columnIndexOfalbumIndex)) {
              _tmpAlbumIndex = null;
            } else {
              _tmpAlbumIndex = _stmt.getText(_columnIndexOfalbumIndex);
            }
            _item.setAlbumIndex(_tmpAlbumIndex);
            final String _tmpAlbumName;
            if (_stmt.isNull(_columnIndexOfalbumName)) {
              _tmpAlbumName = null;
            } else {
              _tmpAlbumName = _stmt.getText(_columnIndexOfalbumName);
            }
            _item.setAlbumName(_tmpAlbumName);
            final String _tmpArtistIdsJson;
            if (_stmt.isNull(_columnIndexOfartistIdsJson)) {
              _tmpArtistIdsJson = null;
            } else {
              _tmpArtistIdsJson = _stmt.getText(_columnIndexOfartistIdsJson);
            }
            _item.setArtistIdsJson(_tmpArtistIdsJson);
            final String _tmpArtistIndex;
            if (_stmt.isNull(_columnIndexOfartistIndex)) {
              _tmpArtistIndex = null;
            } else {
              _tmpArtistIndex = _stmt.getText(_columnIndexOfartistIndex);
            }
            _item.setArtistIndex(_tmpArtistIndex);
            final String _tmpArtistNamesJson;
            if (_stmt.isNull(_columnIndexOfartistNamesJson)) {
              _tmpArtistNamesJson = null;
            } else {
              _tmpArtistNamesJson = _stmt.getText(_columnIndexOfartistNamesJson);
            }
            _item.setArtistNamesJson(_tmpArtistNamesJson);
            final String _tmpRemoteUri;
            if (_stmt.isNull(_columnIndexOfremoteUri)) {
              _tmpRemoteUri = null;
            } else {
              _tmpRemoteUri = _stmt.getText(_columnIndexOfremoteUri);
            }
            _item.setRemoteUri(_tmpRemoteUri);
            final String _tmpLocalUri;
            if (_stmt.isNull(_columnIndexOflocalUri)) {
              _tmpLocalUri = null;
            } else {
              _tmpLocalUri = _stmt.getText(_columnIndexOflocalUri);
            }
            _item.setLocalUri(_tmpLocalUri);
            final String _tmpQuality;
            if (_stmt.isNull(_columnIndexOfquality)) {
              _tmpQuality = null;
            } else {
              _tmpQuality = _stmt.getText(_columnIndexOfquality);
            }
            _item.setQuality(_tmpQuality);
            final String _tmpYear;
            if (_stmt.isNull(_columnIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _stmt.getText(_columnIndexOfYear);
            }
            _item.setYear(_tmpYear);
            final long _tmpDuration;
            // duration is read as a long with no NULL test because the field it fills is a
            // primitive.
            _tmpDuration = _stmt.getLong(_columnIndexOfduration);
            _item.setDuration(_tmpDuration);
            final boolean _tmpDeleted;
            final int _tmp;
            // Booleans come back as integers and any nonzero value reads as true, so the 1 written
            // by bind or updateInPlayerList maps back to true and 0 to false.
            _tmp = (int) _stmt.getLong(_columnIndexOfdeleted);
            _tmpDeleted = _tmp != 0;
            _item.setDeleted(_tmpDeleted);
            final boolean _tmpInPlayerList;
            final int _tmp_1;
            _tmp_1 = (int) _stmt.getLong(_columnIndexOfInPlayerList);
            _tmpInPlayerList = _tmp_1 != 0;
            _item.setInPlayerList(_tmpInPlayerList);
            final long _tmpFileSize;
            // fileSize, like duration, goes straight from the integer column into a primitive
            // long.
            _tmpFileSize = _stmt.getLong(_columnIndexOffileSize);
            _item.setFileSize(_tmpFileSize);
            final String _tmpLyricUrl;
            if (_stmt.isNull(_columnIndexOflyricUrl)) {
              _tmpLyricUrl = null;
            } else {
              _tmpLyricUrl = _stmt.getText(_columnIndexOflyricUrl);
            }
            _item.setLyricUrl(_tmpLyricUrl);
            final String _tmpSongAlbumCover;
            if (_stmt.isNull(_columnIndexOfSongAlbumCover)) {
              _tmpSongAlbumCover = null;
            } else {
              _tmpSongAlbumCover = _stmt.getText(_columnIndexOfSongAlbumCover);
            }
            _item.setSongAlbumCover(_tmpSongAlbumCover);
            _result.add(_item);
          }
          // Rows are added in the order the SELECT returns them; the query has no ORDER BY.
          return _result;
        } finally {
          // The statement is closed in finally even when a column lookup or a getter throws
          // partway through the rows.
          _stmt.close();
        }
      });
   }

   // Uses the same row mapping as getAll, limited to rows whose flag equals 1; an empty player
   // list yields an empty list.
   @Override
   @NonNull
   public List<LocalMusicInfo> getPlayerList() {
      // The WHERE clause compares against exactly 1, while the mapping below treats any nonzero
      // value as true; the writes in this class only ever store 0 or 1, so the two agree.
      final String _sql = "SELECT * FROM local_music_info WHERE isInPlayerList = 1";
      return DBUtil.performBlocking(__db, true, false, (_connection) -> {
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
          // Indexes are resolved against this statement's own result columns rather than reused
          // from getAll, so each query stays self-contained.
          final int _columnIndexOflocalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localId");
          final int _columnIndexOfsongId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "songId");
          final int _columnIndexOfsongName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "songName");
          final int _columnIndexOfalbumId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "albumId");
          final int _columnIndexOfalbumIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "albumIndex");
          final int _columnIndexOfalbumName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "albumName");
          final int _columnIndexOfartistIdsJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artistIdsJson");
          final int _columnIndexOfartistIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artistIndex");
          final int _columnIndexOfartistNamesJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artistNamesJson");
          final int _columnIndexOfremoteUri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remoteUri");
          final int _columnIndexOflocalUri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localUri");
          final int _columnIndexOfquality = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quality");
          final int _columnIndexOfYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "year");
          final int _columnIndexOfduration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
          final int _columnIndexOfdeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted");
          final int _columnIndexOfInPlayerList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isInPlayerList");
          final int _columnIndexOffileSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileSize");
          final int _columnIndexOflyricUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lyricUrl");
          final int _columnIndexOfSongAlbumCover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "songAlbumCover");
          final List<LocalMusicInfo> _result = new ArrayList<LocalMusicInfo>();
          // A new object is built per matching row, exactly as in getAll.
          while (_stmt.step()) {
            final LocalMusicInfo _item;
            _item = new LocalMusicInfo();
            final long _tmpLocalId;
            _tmpLocalId = _stmt.getLong(_columnIndexOflocalId);
            _item.setLocalId(_tmpLocalId);
            final String _tmpSongId;
            if (_stmt.isNull(_columnIndexOfsongId)) {
              _tmpSongId = null;
            } else {
              _tmpSongId = _stmt.getText(_columnIndexOfsongId);
            }
            _item.setSongId(_tmpSongId);
            final String _tmpSongName;
            if (_stmt.isNull(_columnIndexOfsongName)) {
              _tmpSongName = null;
            } else {
              _tmpSongName = _stmt.getText(_columnIndexOfsongName);
            }
            _item.setSongName(_tmpSongName);
            final String _tmpAlbumId;
            if (_stmt.isNull(_columnIndexOfalbumId)) {
              _tmpAlbumId = null;
            } else {
              _tmpAlbumId = _stmt.getText(_columnIndexOfalbumId);
            }
            _item.setAlbumId(_tmpAlbumId);
            final String _tmpAlbumIndex;
            if (_stmt.isNull(_columnIndexOfalbumIndex)) {
              _tmpAlbumIndex = null;
            } else {
              _tmpAlbumIndex = _stmt.getText(_columnIndexOfalbumIndex);
            }
            _item.setAlbumIndex(_tmpAlbumIndex);
            final String _tmpAlbumName;
            if (_stmt.isNull(_columnIndexOfalbumName)) {
              _tmpAlbumName = null;
            } else {
              _tmpAlbumName = _stmt.getText(_columnIndexOfalbumName);
            }
            _item.setAlbumName(_tmpAlbumName);
            final String _tmpArtistIdsJson;
            if (_stmt.isNull(_columnIndexOfartistIdsJson)) {
              _tmpArtistIdsJson = null;
            } else {
              _tmpArtistIdsJson = _stmt.getText(_columnIndexOfartistIdsJson);
            }
            _item.setArtistIdsJson(_tmpArtistIdsJson);
            final String _tmpArtistIndex;
            if (_stmt.isNull(_columnIndexOfartistIndex)) {
              _tmpArtistIndex = null;
            } else {
              _tmpArtistIndex = _stmt.getText(_columnIndexOfartistIndex);
            }
            _item.setArtistIndex(_tmpArtistIndex);
            final String _tmpArtistNamesJson;
            if (_stmt.isNull(_columnIndexOfartistNamesJson)) {
              _tmpArtistNamesJson = null;
            } else {
              _tmpArtistNamesJson = _stmt.getText(_columnIndexOfartistNamesJson);
            }
            _item.setArtistNamesJson(_tmpArtistNamesJson);
            final String _tmpRemoteUri;
            if (_stmt.isNull(_columnIndexOfremoteUri)) {
              _tmpRemoteUri = null;
            } else {
              _tmpRemoteUri = _stmt.getText(_columnIndexOfremoteUri);
            }
            _item.setRemoteUri(_tmpRemoteUri);
            final String _tmpLocalUri;
            if (_stmt.isNull(_columnIndexOflocalUri)) {
              _tmpLocalUri = null;
            } else {
              _tmpLocalUri = _stmt.getText(_columnIndexOflocalUri);
            }
            _item.setLocalUri(_tmpLocalUri);
            final String _tmpQuality;
            if (_stmt.isNull(_columnIndexOfquality)) {
              _tmpQuality = null;
            } else {
              _tmpQuality = _stmt.getText(_columnIndexOfquality);
            }
            _item.setQuality(_tmpQuality);
            final String _tmpYear;
            if (_stmt.isNull(_columnIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _stmt.getText(_columnIndexOfYear);
            }
            _item.setYear(_tmpYear);
            final long _tmpDuration;
            _tmpDuration = _stmt.getLong(_columnIndexOfduration);
            _item.setDuration(_tmpDuration);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = (int) _stmt.getLong(_columnIndexOfdeleted);
            _tmpDeleted = _tmp != 0;
            _item.setDeleted(_tmpDeleted);
            final boolean _tmpInPlayerList;
            final int _tmp_1;
            _tmp_1 = (int) _stmt.getLong(_columnIndexOfInPlayerList);
            _tmpInPlayerList = _tmp_1 != 0;
            // Every object returned here ends up with inPlayerList true, since only rows holding 1
            // pass the WHERE clause.
            _item.setInPlayerList(_tmpInPlayerList);
            final long _tmpFileSize;
            _tmpFileSize = _stmt.getLong(_columnIndexOffileSize);
            _item.setFileSize(_tmpFileSize);
            final String _tmpLyricUrl;
            if (_stmt.isNull(_columnIndexOflyricUrl)) {
              _tmpLyricUrl = null;
            } else {
              _tmpLyricUrl = _stmt.getText(_columnIndexOflyricUrl);
            }
            _item.setLyricUrl(_tmpLyricUrl);
            final String _tmpSongAlbumCover;
            if (_stmt.isNull(_columnIndexOfSongAlbumCover)) {
              _tmpSongAlbumCover = null;
            } else {
              _tmpSongAlbumCover = _stmt.getText(_columnIndexOfSongAlbumCover);
            }
            _item.setSongAlbumCover(_tmpSongAlbumCover);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The statement is released in finally here too, whether the loop finishes or throws.
          _stmt.close();
        }
      });
   }

   // Fetches at most one row by localId and returns null when none matches, which is why the
   // result is @Nullable while the list queries are not.
   @Override
   @Nullable
   public LocalMusicInfo getByLocalId(final long id) {
      // LIMIT 1 caps the result at one row, so a single step call below is enough.
      final String _sql = "SELECT * FROM local_music_info WHERE localId = ? LIMIT 1";
      return DBUtil.performBlocking(__db, true, false, (_connection) -> {
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
          int _argIndex = 1;
          // The id has to be bound before the first step; index 1 is the only placeholder.
          _stmt.bindLong(_argIndex, id);
          final int _columnIndexOflocalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localId");
          final int _columnIndexOfsongId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "songId");
          final int _columnIndexOfsongName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "songName");
          final int _columnIndexOfalbumId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "albumId");
          final int _columnIndexOfalbumIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "albumIndex");
          final int _columnIndexOfalbumName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "albumName");
          final int _columnIndexOfartistIdsJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artistIdsJson");
          final int _columnIndexOfartistIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artistIndex");
          final int _columnIndexOfartistNamesJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artistNamesJson");
          final int _columnIndexOfremoteUri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remoteUri");
          final int _columnIndexOflocalUri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localUri");
          final int _columnIndexOfquality = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quality");
          final int _columnIndexOfYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "year");
          final int _columnIndexOfduration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
          final int _columnIndexOfdeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted");
          final int _columnIndexOfInPlayerList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isInPlayerList");
          final int _columnIndexOffileSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileSize");
          final int _columnIndexOflyricUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lyricUrl");
          final int _columnIndexOfSongAlbumCover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "songAlbumCover");
          final LocalMusicInfo _result;
          // Exactly one step: true means a row was found and is copied into a new object, false
          // means no row has this id.
          if (_stmt.step()) {
            _result = new LocalMusicInfo();
            final long _tmpLocalId;
            _tmpLocalId = _stmt.getLong(_columnIndexOflocalId);
            _result.setLocalId(_tmpLocalId);
            final String _tmpSongId;
            if (_stmt.isNull(_columnIndexOfsongId)) {
              _tmpSongId = null;
            } else {
              _tmpSongId = _stmt.getText(_columnIndexOfsongId);
            }
            _result.setSongId(_tmpSongId);
            final String _tmpSongName;
            if (_stmt.isNull(_columnIndexOfsongName)) {
              _tmpSongName = null;
            } else {
              _tmpSongName = _stmt.getText(_columnIndexOfsongName);
            }
            _result.setSongName(_tmpSongName);
            final String _tmpAlbumId;
            if (_stmt.isNull(_columnIndexOfalbumId)) {
              _tmpAlbumId = null;
            } else {
              _tmpAlbumId = _stmt.getText(_columnIndexOfalbumId);
            }
            _result.setAlbumId(_tmpAlbumId);
            final String _tmpAlbumIndex;
            if (_stmt.isNull(_columnIndexOfalbumIndex)) {
              _tmpAlbumIndex = null;
            } else {
              _tmpAlbumIndex = _stmt.getText(_columnIndexOfalbumIndex);
            }
            _result.setAlbumIndex(_tmpAlbumIndex);
            final String _tmpAlbumName;
            if (_stmt.isNull(_columnIndexOfalbumName)) {
              _tmpAlbumName = null;
            } else {
              _tmpAlbumName = _stmt.getText(_columnIndexOfalbumName);
            }
            _result.setAlbumName(_tmpAlbumName);
            final String _tmpArtistIdsJson;
            if (_stmt.isNull(_columnIndexOfartistIdsJson)) {
              _tmpArtistIdsJson = null;
            } else {
              _tmpArtistIdsJson = _stmt.getText(_columnIndexOfartistIdsJson);
            }
            _result.setArtistIdsJson(_tmpArtistIdsJson);
            final String _tmpArtistIndex;
            if (_stmt.isNull(_columnIndexOfartistIndex)) {
              _tmpArtistIndex = null;
            } else {
              _tmpArtistIndex = _stmt.getText(_columnIndexOfartistIndex);
            }
            _result.setArtistIndex(_tmpArtistIndex);
            final String _tmpArtistNamesJson;
            if (_stmt.isNull(_columnIndexOfartistNamesJson)) {
              _tmpArtistNamesJson = null;
            } else {
              _tmpArtistNamesJson = _stmt.getText(_columnIndexOfartistNamesJson);
            }
            _result.setArtistNamesJson(_tmpArtistNamesJson);
            final String _tmpRemoteUri;
            if (_stmt.isNull(_columnIndexOfremoteUri)) {
              _tmpRemoteUri = null;
            } else {
              _tmpRemoteUri = _stmt.getText(_columnIndexOfremoteUri);
            }
            _result.setRemoteUri(_tmpRemoteUri);
            final String _tmpLocalUri;
            if (_stmt.isNull(_columnIndexOflocalUri)) {
              _tmpLocalUri = null;
            } else {
              _tmpLocalUri = _stmt.getText(_columnIndexOflocalUri);
            }
            _result.setLocalUri(_tmpLocalUri);
            final String _tmpQuality;
            if (_stmt.isNull(_columnIndexOfquality)) {
              _tmpQuality = null;
            } else {
              _tmpQuality = _stmt.getText(_columnIndexOfquality);
            }
            _result.setQuality(_tmpQuality);
            final String _tmpYear;
            if (_stmt.isNull(_columnIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _stmt.getText(_columnIndexOfYear);
            }
            _result.setYear(_tmpYear);
            final long _tmpDuration;
            _tmpDuration = _stmt.getLong(_columnIndexOfduration);
            _result.setDuration(_tmpDuration);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = (int) _stmt.getLong(_columnIndexOfdeleted);
            _tmpDeleted = _tmp != 0;
            _result.setDeleted(_tmpDeleted);
            final boolean _tmpInPlayerList;
            final int _tmp_1;
            // The flag is decoded here the same way as in the list queries, with nonzero meaning
            // true.
            _tmp_1 = (int) _stmt.getLong(_columnIndexOfInPlayerList);
            _tmpInPlayerList = _tmp_1 != 0;
            _result.setInPlayerList(_tmpInPlayerList);
            final long _tmpFileSize;
            _tmpFileSize = _stmt.getLong(_columnIndexOffileSize);
            _result.setFileSize(_tmpFileSize);
            final String _tmpLyricUrl;
            if (_stmt.isNull(_columnIndexOflyricUrl)) {
              _tmpLyricUrl = null;
            } else {
              _tmpLyricUrl = _stmt.getText(_columnIndexOflyricUrl);
            }
            _result.setLyricUrl(_tmpLyricUrl);
            final String _tmpSongAlbumCover;
            if (_stmt.isNull(_columnIndexOfSongAlbumCover)) {
              _tmpSongAlbumCover = null;
            } else {
              _tmpSongAlbumCover = _stmt.getText(_columnIndexOfSongAlbumCover);
            }
            _result.setSongAlbumCover(_tmpSongAlbumCover);
          } else {
            // No match leaves the result null rather than returning an empty LocalMusicInfo.
            _result = null;
          }
          return _result;
        } finally {
          // The statement is closed in finally whether or not a row was found.
          _stmt.close();
        }
      });
   }
}
