/*
 * Implements SleepingMethodDao against the SleepingMethod table, using the RoomDatabase given to
 * the constructor. The constructor prepares two reusable statements: an INSERT OR REPLACE writer
 * whose five bind indexes follow its column list, and a shared DELETE whose two placeholders take
 * the activity server id and then the activity local id. Inserts and the delete commit only after
 * setTransactionSuccessful. The select binds the same two ids, copies each cursor row into a new
 * SleepingMethod, and closes the cursor and releases the pooled query whether or not reading
 * succeeds.
 */
package com.prinovan.childrentracker.dbHelper.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prinovan.childrentracker.retrofit.models.responses.SleepingMethod;

import java.util.ArrayList;
import java.util.List;

public final class SleepingMethodDao_Impl implements SleepingMethodDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SleepingMethod> __insertionAdapterOfSleepingMethod;

  /**
   * Compiled once and reused across calls: acquire hands the statement out, and release must
   * follow so the next call can use it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByActivityId;

  public SleepingMethodDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSleepingMethod = new EntityInsertionAdapter<SleepingMethod>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SleepingMethod`(`local_id`,`server_id`,`name`,`activityServerId`,`activityLocalId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SleepingMethod value) {
        // An absent field goes in as SQL NULL because bindLong takes a primitive long, and
        // unboxing a null Integer would throw.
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
        final String _query = "DELETE FROM sleepingmethod WHERE activityServerId = ? OR activityLocalId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SleepingMethod sleepingMethod) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSleepingMethod.insert(sleepingMethod);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<SleepingMethod> sleepingMethods) {
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so if any element fails, the rows written
      // before it are rolled back too; an empty list writes nothing.
      __insertionAdapterOfSleepingMethod.insert(sleepingMethods);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByActivityId(final Integer activityID, final Integer activityLocalID) {
    // The statement is acquired before the transaction begins and released in the finally block
    // after it ends, so it is returned even if binding or execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByActivityId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null id is bound as NULL, and "= NULL" is never true in SQL, so that side of the OR
      // matches nothing; with both ids null, no row is deleted.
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
  public List<SleepingMethod> getAllSleepingMethod(final Integer activityID, final Integer activityLocalID) {
    // This lowercase name reaches the same table as `SleepingMethod` because SQLite ignores case
    // in table names.
    final String _sql = "SELECT * FROM sleepingmethod WHERE activityServerId = ? OR activityLocalId = ?";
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
      // Rows come back in no fixed order; when nothing matches, the list is empty, not null.
      final List<SleepingMethod> _result = new ArrayList<SleepingMethod>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SleepingMethod _item;
        _item = new SleepingMethod();
        final Integer _tmpLocal_id;
        // isNull keeps a NULL column as null, where getInt alone would give 0.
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
