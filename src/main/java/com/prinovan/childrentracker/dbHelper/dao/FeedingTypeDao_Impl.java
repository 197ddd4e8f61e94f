/*
 * Implements `FeedingTypeDao` on a `RoomDatabase` with the same parts as the extension-method
 * implementation: a five-field `INSERT OR REPLACE` adapter, a shared delete statement, and a
 * select that maps each cursor row to a new `FeedingType`. Both inserts hand back SQLite row ids.
 * Each write commits only when its body finishes without throwing, and pooled statements and the
 * cursor are released in `finally` blocks.
 */
package com.prinovan.childrentracker.dbHelper.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prinovan.childrentracker.retrofit.models.responses.FeedingType;

import java.util.ArrayList;
import java.util.List;

public final class FeedingTypeDao_Impl implements FeedingTypeDao {
  private final RoomDatabase __db;

  /**
   * Created once and used for both the single and the batch insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFeedingType;

  /**
   * One compiled delete is reused; `acquire` and `release` must stay paired.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByActivityId;

  public FeedingTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeedingType = new EntityInsertionAdapter<FeedingType>(__db) {
      @Override
      public String createQuery() {
        // The column order sets placeholder indexes 1 to 5 matched by `bind`.
        return "INSERT OR REPLACE INTO `FeedingType`(`local_id`,`server_id`,`name`,`activityServerId`,`activityLocalId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeedingType value) {
        // A null field is bound as SQL NULL and a present one as a long.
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
        final String _query = "DELETE FROM feedingtype WHERE activityServerId = ? OR activityLocalId = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(FeedingType type) {
    __db.beginTransaction();
    try {
      // The row id is read before the commit; `endTransaction` in `finally` commits only if
      // `setTransactionSuccessful` was reached, so a thrown insert returns nothing and writes
      // nothing.
      long _result = __insertionAdapterOfFeedingType.insertAndReturnId(type);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(List<FeedingType> types) {
    __db.beginTransaction();
    try {
      // The array holds one id per element in list order; all rows commit together or not at all.
      long[] _result = __insertionAdapterOfFeedingType.insertAndReturnIdsArray(types);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByActivityId(Integer activityServerId, Integer activityLocalId) {
    // Acquired before the transaction and returned in `finally`, so a failed delete does not keep
    // the statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByActivityId.acquire();
    __db.beginTransaction();
    try {
      // The server id binds to the first placeholder and the local id to the second, matching the
      // SQL.
      if (activityServerId == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindLong(1, activityServerId);
      }
      if (activityLocalId == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindLong(2, activityLocalId);
      }
      // The affected-row count is ignored; a delete that matches no rows still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByActivityId.release(_stmt);
    }
  }

  @Override
  public List<FeedingType> getAllFeedingType(Integer activityServerId, Integer activityLocalId) {
    final String _sql = "SELECT * FROM feedingtype WHERE activityServerId = ? OR activityLocalId = ?";
    // A pooled query sized for 2 bound arguments; released in the `finally` below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (activityServerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, activityServerId);
    }
    _argIndex = 2;
    if (activityLocalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, activityLocalId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // A missing column throws here before any row is read.
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("server_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfActivityServerId = _cursor.getColumnIndexOrThrow("activityServerId");
      final int _cursorIndexOfActivityLocalId = _cursor.getColumnIndexOrThrow("activityLocalId");
      // Sized from the cursor's row count; no matches give an empty list.
      final List<FeedingType> _result = new ArrayList<FeedingType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FeedingType _item;
        _item = new FeedingType();
        final Integer _tmpLocal_id;
        // Checked first because `getInt` would report a NULL id as 0.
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
        final String _tmpName;
        // NULL names come back as null from `getString` without a separate check.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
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
      // The cursor is closed first, then the query object goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
