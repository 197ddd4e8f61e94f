/*
 * Implements SleepingPreparationDao against the SleepingPreparation table, using the RoomDatabase
 * handed to the constructor. Two reusable statements are built there: an INSERT OR REPLACE writer
 * whose five bind indexes follow its column list, and a shared DELETE whose placeholders take the
 * activity server id first and the activity local id second. Writes and the delete run in
 * transactions that commit only after setTransactionSuccessful. The select binds the same pair of
 * ids, turns each cursor row into a new SleepingPreparation, and closes the cursor and releases
 * the pooled query in a finally block.
 */
package com.prinovan.childrentracker.dbHelper.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prinovan.childrentracker.retrofit.models.responses.SleepingPreparation;

import java.util.ArrayList;
import java.util.List;

public final class SleepingPreparationDao_Impl implements SleepingPreparationDao {
  private final RoomDatabase __db;

  /**
   * Writer shared by insert and insertAll; on a clash with a unique constraint, the stored row is
   * replaced by the new one.
   */
  private final EntityInsertionAdapter<SleepingPreparation> __insertionAdapterOfSleepingPreparation;

  /**
   * Compiled once and reused: each delete acquires it and must release it afterwards so later
   * calls can use it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByActivityId;

  public SleepingPreparationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSleepingPreparation = new EntityInsertionAdapter<SleepingPreparation>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SleepingPreparation`(`local_id`,`server_id`,`name`,`activityServerId`,`activityLocalId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SleepingPreparation value) {
        // A null getter result is bound as SQL NULL, since bindLong takes a primitive long and
        // unboxing null would throw.
        if (value.getLocal_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocal_id());
        }
        if (value.getServer_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getServer_id());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getActivityServerId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getActivityServerId());
        }
        if (value.getActivityLocalId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getActivityLocalId());
        }
      }
    };
    this.__preparedStmtOfDeleteByActivityId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SleepingPreparation WHERE activityServerId = ? OR activityLocalId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SleepingPreparation sleepingPreparation) {
    __db.beginTransaction();
    try {
      // The row is written in its own transaction; if the insert throws, the transaction ends
      // without the success mark and nothing is kept.
      __insertionAdapterOfSleepingPreparation.insert(sleepingPreparation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<SleepingPreparation> sleepingPreparations) {
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so a failure on any element also undoes the rows
      // already written; an empty list changes nothing.
      __insertionAdapterOfSleepingPreparation.insert(sleepingPreparations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByActivityId(final Integer activityID, final Integer activityLocalID) {
    // The statement is acquired before beginTransaction and given back in the finally block after
    // endTransaction, so a throw during binding or execution still releases it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByActivityId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null id binds NULL, and "= NULL" is never true in SQL, so that half of the OR matches no
      // row; passing both ids as null deletes nothing.
      if (activityID == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, activityID);
      }
      _argIndex = 2;
      if (activityLocalID == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, activityLocalID);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByActivityId.release(_stmt);
    }
  }

  @Override
  public List<SleepingPreparation> getAllSleepingPreparation(final Integer activityID,
      final Integer activityLocalID) {
    // SQLite ignores case in table names, so this query and the insert address the same table.
    final String _sql = "SELECT * FROM SleepingPreparation WHERE activityServerId = ? OR activityLocalId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (activityID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, activityID);
    }
    _argIndex = 2;
    if (activityLocalID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, activityLocalID);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("server_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfActivityServerId = _cursor.getColumnIndexOrThrow("activityServerId");
      final int _cursorIndexOfActivityLocalId = _cursor.getColumnIndexOrThrow("activityLocalId");
      // The list is sized to the row count; no match gives an empty list, not null, in no fixed
      // order.
      final List<SleepingPreparation> _result = new ArrayList<SleepingPreparation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SleepingPreparation _item;
        _item = new SleepingPreparation();
        final Integer _tmpLocal_id;
        // The isNull check keeps a NULL column as null, since getInt would return 0 for it.
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocal_id = null;
        } else {
          _tmpLocal_id = _cursor.getInt(_cursorIndexOfLocalId);
        }
        _item.setLocal_id(_tmpLocal_id);
        final Integer _tmpServer_id;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServer_id = null;
        } else {
          _tmpServer_id = _cursor.getInt(_cursorIndexOfServerId);
        }
        _item.setServer_id(_tmpServer_id);
        _item.setName(_cursor.getString(_cursorIndexOfName));
        final Integer _tmpActivityServerId;
        if (_cursor.isNull(_cursorIndexOfActivityServerId)) {
          _tmpActivityServerId = null;
        } else {
          _tmpActivityServerId = _cursor.getInt(_cursorIndexOfActivityServerId);
        }
        _item.setActivityServerId(_tmpActivityServerId);
        final Integer _tmpActivityLocalId;
        if (_cursor.isNull(_cursorIndexOfActivityLocalId)) {
          _tmpActivityLocalId = null;
        } else {
          _tmpActivityLocalId = _cursor.getInt(_cursorIndexOfActivityLocalId);
        }
        _item.setActivityLocalId(_tmpActivityLocalId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
