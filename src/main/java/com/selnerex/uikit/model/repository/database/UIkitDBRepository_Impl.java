package com.selnerex.uikit.model.repository.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.d0_2;
import androidx.room.util.o_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class UIkitDBRepository_Impl extends UIkitDBRepository {
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final d3.c_2 _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs inside a transaction, so the table is emptied either completely or not at
      // all.
      _db.h0("DELETE FROM `example_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM follow endTransaction because SQLite refuses VACUUM inside an
      // open transaction.
      _db.M0("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.k()) {
        _db.h0("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only example_table is tracked for changes, and there are no shadow tables or views; any new
    // table has to be listed here.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "example_table");
  }

  @Override
  protected d3.d_2 createOpenHelper(androidx.room.d_2 configuration) {
    final d0_2 _openCallback = new d0_2(configuration, new d0_2.b_2(1) {
      @Override
      public void a(d3.c_2 _db) {
        // The columns and NOT NULL rules here must match the column map in the validation step
        // below, or opening reports an Expected/Found mismatch.
        _db.h0("CREATE TABLE IF NOT EXISTS `example_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)");
        _db.h0("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash passed to the callback below; changing the schema in
        // one place and not the other makes the open-time check fail.
        _db.h0("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b98336351f10a55c86b74d4c3cc2c74a')");
      }

      @Override
      public void b(d3.c_2 _db) {
        // Dropping the table discards every stored row before the registered callbacks run, in
        // list order.
        _db.h0("DROP TABLE IF EXISTS `example_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.b_2) mCallbacks.get(_i)).d(_db);
          }
        }
      }

      @Override
      protected void c(d3.c_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.b_2) mCallbacks.get(_i)).b(_db);
          }
        }
      }

      @Override
      public void d(d3.c_2 _db) {
        // The database is stored before the invalidation tracker starts and before the callbacks
        // run, so both see the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.b_2) mCallbacks.get(_i)).f(_db);
          }
        }
      }

      @Override
      public void e(d3.c_2 _db) {
      }

      @Override
      public void f(d3.c_2 _db) {
        androidx.room.util.b_2.b(_db);
      }

      @Override
      protected d0_2.c_2 g(d3.c_2 _db) {
        final HashMap<String, o_2.a_2> _columnsTable = new HashMap<String, o_2.a_2>(2);
        _columnsTable.put("id", new o_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsTable.put("name", new o_2.a_2("name", "TEXT", true, 0, null, 1));
        final HashSet<o_2.c_2> _foreignKeysTable = new HashSet<o_2.c_2>(0);
        final HashSet<o_2.d_2> _indicesTable = new HashSet<o_2.d_2>(0);
        final o_2 _infoTable = new o_2("example_table", _columnsTable, _foreignKeysTable, _indicesTable);
        final o_2 _existingTable = o_2.b(_db, "example_table");
        if (!_infoTable.equals(_existingTable)) {
          return new d0_2.c_2(false, "example_table(com.selnerex.uikit.model.repository.database.ExampleTable).\n"
                  + " Expected:\n" + _infoTable + "\n"
                  + " Found:\n" + _existingTable);
        }
        return new d0_2.c_2(true, null);
      }
    }, "b98336351f10a55c86b74d4c3cc2c74a", "31a25a0996cb77a33cfdf40231fcae3a");
    final d3.d_2.b_2 _sqliteConfig = d3.d_2.b_2.a(configuration.a)
        .c(configuration.b)
        .b(_openCallback)
        .a();
    final d3.d_2 _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }
}
