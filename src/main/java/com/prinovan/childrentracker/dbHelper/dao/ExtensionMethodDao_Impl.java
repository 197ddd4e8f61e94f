/*
 * Implements `ExtensionMethodDao` on a `RoomDatabase`. An insertion adapter binds each entity's
 * five fields into one `INSERT OR REPLACE` statement. A shared prepared statement serves the
 * delete. The select binds both activity ids into a pooled query and copies each cursor row into a
 * new `ExtensionMethod`. Each write runs in a transaction that commits only if
 * `setTransactionSuccessful` is reached before `endTransaction`. Statements and cursors are
 * released in `finally` blocks so an exception does not leave them held.
 */
package com.prinovan.childrentracker.dbHelper.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prinovan.childrentracker.retrofit.models.responses.ExtensionMethod;

import java.util.ArrayList;
import java.util.List;

public final class ExtensionMethodDao_Impl implements ExtensionMethodDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by both `insert` and `insertAll`.
   */
  private final EntityInsertionAdapter __insertionAdapterOfExtensionMethod;

  /**
   * Reuses one compiled delete statement; each `acquire` must be paired with a `release`.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByActivityId;

  public ExtensionMethodDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExtensionMethod = new EntityInsertionAdapter<ExtensionMethod>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the placeholder indexes used in `bind`: `local_id` is 1 through
        // `activityLocalId` at 5.
        return "INSERT OR REPLACE INTO `ExtensionMethod`(`local_id`,`server_id`,`name`,`activityServerId`,`activityLocalId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExtensionMethod value) {
        // Each nullable `Integer` is bound as SQL NULL when absent and as a long otherwise; SQLite
        // bind indexes start at 1.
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
        final String _query = "DELETE FROM extensionmethod WHERE activityServerId = ? OR activityLocalId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(ExtensionMethod method) {
    __db.beginTransaction();
    try {
      // If the insert throws, `setTransactionSuccessful` is skipped and `endTransaction` rolls the
      // write back.
      __insertionAdapterOfExtensionMethod.insert(method);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<ExtensionMethod> methods) {
    __db.beginTransaction();
    try {
      // All items share one transaction, so either the whole list is stored or none of it is.
      __insertionAdapterOfExtensionMethod.insert(methods);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByActivityId(Integer activityServerId, Integer activityLocalId) {
    // Acquired before the transaction starts and released in `finally` after it ends, even when
    // the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByActivityId.acquire();
    __db.beginTransaction();
    try {
      // Bind order follows the placeholders: the server id goes first and the local id second.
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
      // The number of deleted rows is not used; deleting zero rows still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByActivityId.release(_stmt);
    }
  }

  @Override
  public List<ExtensionMethod> getAllExtensionMethod(Integer activityServerId,
      Integer activityLocalId) {
    final String _sql = "SELECT * FROM extensionmethod WHERE activityServerId = ? OR activityLocalId = ?";
    // Takes a pooled query with room for 2 arguments; it is released in the `finally` below.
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
    // Runs outside an explicit transaction, as a single read.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Throws `IllegalArgumentException` if a column is missing, so a table without the expected
      // columns fails here rather than yielding partial objects.
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("server_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfActivityServerId = _cursor.getColumnIndexOrThrow("activityServerId");
      final int _cursorIndexOfActivityLocalId = _cursor.getColumnIndexOrThrow("activityLocalId");
      // Pre-sized to the row count; a query with no matches returns an empty list, never null.
      final List<ExtensionMethod> _result = new ArrayList<ExtensionMethod>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExtensionMethod _item;
        _item = new ExtensionMethod();
        final Integer _tmpLocal_id;
        // The `isNull` check is needed because `getInt` returns 0 for NULL, which would turn a
        // missing id into 0.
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
        // `getString` already returns null for a NULL column, so no `isNull` check is needed.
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
      // The cursor is closed before the query object goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
