/*
 * Stores and loads activity records in one SQLite table through Room, mapping each
 * ActivitiesResponse to a row of 19 columns and back again. Writes go through three helpers built
 * once in the constructor: an insert that replaces any conflicting row, an update that finds its
 * row by local_id, and a reusable delete by server or local id. Each write runs in its own
 * transaction. Reads bind their filter values, run the SQL and turn every cursor row into a new
 * ActivitiesResponse with one shared column-to-field mapping, rebuilding the nested WakePeriodType
 * from three flattened columns. Booleans travel as 0 or 1; only isOwn keeps a null state.
 */
package com.prinovan.childrentracker.dbHelper.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;
import com.prinovan.childrentracker.retrofit.models.responses.WakePeriodType;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements every ChildActivityDao operation against the RoomDatabase given to the constructor.
 * It holds no row data, only the database handle and the three write helpers. Each read opens and
 * closes its own cursor and each write opens and ends its own transaction, so nothing carries over
 * from one call to the next except those helpers.
 */
public final class ChildActivityDao_Impl implements ChildActivityDao {
  /**
   * Database that every method goes through: writes call beginTransaction,
   * setTransactionSuccessful and endTransaction on it, and reads call query on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes one row with INSERT OR REPLACE. Its bind method fills all 19 placeholders from an
   * ActivitiesResponse, and insert() uses it to get back the id of the written row.
   */
  private final EntityInsertionAdapter __insertionAdapter;

  /**
   * Runs the UPDATE statement built in the constructor. Its bind method fills 20 placeholders, and
   * the last one picks the target row by local_id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapter;

  /**
   * One compiled DELETE statement that delete() borrows with acquire and returns with release, so
   * the SQL text is not rebuilt on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Creates the three write helpers around the given database. It runs no SQL and changes no rows,
   * so the table is only read or written once a DAO method is called.
   */
  public ChildActivityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<ActivitiesResponse>(__db) {
      @Override
      public String createQuery() {
        // When a row conflicts with an existing one on a primary or unique key, OR REPLACE makes
        // SQLite delete the old row and insert this one. A second insert of a record with the same
        // key therefore overwrites every column instead of failing. The column order here fixes
        // the placeholder numbers 1 to 19 used in bind, so adding, removing or moving a column
        // means changing both together.
        return "INSERT OR REPLACE INTO `ActivitiesResponse`(`local_id`,`server_id`,`type`,`child`,`dateStart`,`dateEnd`,`duration`,`isOwn`,`nipple`,`feelingUnwell`,`sleepingPreparationDuration`,`isDeleted`,`isEdited`,`isLocal`,`isActive`,`childName`,`wakeLocal_id`,`wakeServer_id`,`wakeName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActivitiesResponse value) {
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
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getChild() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getChild());
        }
        if (value.getDateStart() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDateStart());
        }
        if (value.getDateEnd() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDateEnd());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getDuration());
        }
        // isOwn keeps three states in its column: null stays NULL, true becomes 1 and false
        // becomes 0. The readers below turn these back into null, true and false. For example, a
        // record with own unset is stored as NULL and is read back with own null, not false.
        final Integer _tmp;
        if (value.getOwn() == null) {
          _tmp = null;
        } else {
          _tmp = value.getOwn() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        // nipple and feelingUnwell have no null branch. Each one is turned into 1 or 0 and bound
        // as a long, so after an insert these two columns hold only 0 or 1.
        final int _tmp_1;
        _tmp_1 = value.getNipple() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getFeelingUnwell() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        if (value.getSleepingPreparationDuration() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getSleepingPreparationDuration());
        }
        // The four status flags isDeleted, isEdited, isLocal and isActive are stored as 0 or 1 in
        // the same way. The filtering queries in this class bind 1 for true and 0 for false and
        // compare against exactly these stored values. A row written by this binder is therefore
        // found by those queries.
        final int _tmp_3;
        _tmp_3 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isEdited() ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isLocal() ? 1 : 0;
        stmt.bindLong(14, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isActive() ? 1 : 0;
        stmt.bindLong(15, _tmp_6);
        // childName is bound as text, or as NULL when the record has no name. The readers get it
        // back with getString, which returns null for a NULL column.
        if (value.getChildName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getChildName());
        }
        // WakePeriodType is flattened into the last three columns. When the record has no wake
        // object, all three are bound as NULL. When it has one, each field is checked on its own,
        // so a wake object that has only a name still stores NULL for both ids. The readers
        // rebuild the object only when at least one of the three columns is non-NULL.
        final WakePeriodType _tmpWakePeriodType = value.getWakePeriodType();
        if (_tmpWakePeriodType != null) {
          if (_tmpWakePeriodType.getWakeLocal_id() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindLong(17, _tmpWakePeriodType.getWakeLocal_id());
          }
          if (_tmpWakePeriodType.getWakeServer_id() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindLong(18, _tmpWakePeriodType.getWakeServer_id());
          }
          if (_tmpWakePeriodType.getWakeName() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpWakePeriodType.getWakeName());
          }
        } else {
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
      }
    };
    // Update helper: it writes every column of the matching row, not only the changed ones, using
    // the current values of the record passed in. Fields left null on that record become NULL in
    // the row.
    this.__updateAdapter = new EntityDeletionOrUpdateAdapter<ActivitiesResponse>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint violation stops this statement and undoes its own changes.
        // Placeholder 20 in the WHERE clause matches on local_id. A record whose local_id is null
        // updates no row, because local_id = NULL is never true in SQL. A record with local_id 5
        // rewrites only the row whose local_id is 5.
        return "UPDATE OR ABORT `ActivitiesResponse` SET `local_id` = ?,`server_id` = ?,`type` = ?,`child` = ?,`dateStart` = ?,`dateEnd` = ?,`duration` = ?,`isOwn` = ?,`nipple` = ?,`feelingUnwell` = ?,`sleepingPreparationDuration` = ?,`isDeleted` = ?,`isEdited` = ?,`isLocal` = ?,`isActive` = ?,`childName` = ?,`wakeLocal_id` = ?,`wakeServer_id` = ?,`wakeName` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActivitiesResponse value) {
        // Placeholders 1 to 19 are bound exactly as in the insert binder above. A change to the
        // column list, or to how a field is converted, has to be made in both binders; otherwise
        // the insert and the update store the same record differently.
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
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getChild() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getChild());
        }
        if (value.getDateStart() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDateStart());
        }
        if (value.getDateEnd() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDateEnd());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getDuration());
        }
        // The same three-state conversion as in the insert binder, so an update can also reset
        // isOwn to NULL by passing a record whose own value is null.
        final Integer _tmp;
        if (value.getOwn() == null) {
          _tmp = null;
        } else {
          _tmp = value.getOwn() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        final int _tmp_1;
        _tmp_1 = value.getNipple() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getFeelingUnwell() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        if (value.getSleepingPreparationDuration() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getSleepingPreparationDuration());
        }
        final int _tmp_3;
        _tmp_3 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isEdited() ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isLocal() ? 1 : 0;
        stmt.bindLong(14, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isActive() ? 1 : 0;
        stmt.bindLong(15, _tmp_6);
        if (value.getChildName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getChildName());
        }
        // The wake columns follow the insert rule: a record with no wake object clears all three
        // columns of the matched row to NULL.
        final WakePeriodType _tmpWakePeriodType = value.getWakePeriodType();
        if (_tmpWakePeriodType != null) {
          if (_tmpWakePeriodType.getWakeLocal_id() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindLong(17, _tmpWakePeriodType.getWakeLocal_id());
          }
          if (_tmpWakePeriodType.getWakeServer_id() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindLong(18, _tmpWakePeriodType.getWakeServer_id());
          }
          if (_tmpWakePeriodType.getWakeName() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpWakePeriodType.getWakeName());
          }
        } else {
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
        // Placeholder 20 takes the record's own local_id for the WHERE clause. Column 1 is set to
        // the same value, so the matched row keeps its local_id after the update.
        if (value.getLocal_id() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getLocal_id());
        }
      }
    };
    // DELETE statement wrapped as a shared statement. Its compiled form is reused by delete()
    // instead of being prepared anew on each call.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row matches when either id equals its argument. A null argument binds NULL, and
        // server_id = NULL is never true, so that side matches nothing: delete(null, 7) removes
        // only rows whose local_id is 7. When both ids are given and they belong to different
        // rows, both rows are removed.
        final String _query = "DELETE FROM activitiesresponse WHERE server_id = ? OR local_id = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one record and returns the row id that insertAndReturnId reports for the
   * written row.
   */
  @Override
  public long insert(final ActivitiesResponse activity) {
    // The insert runs inside its own transaction. setTransactionSuccessful is reached only if the
    // insert returns normally. If the insert throws, the finally block ends the transaction
    // without that mark, the change is rolled back and the exception still reaches the caller.
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapter.insertAndReturnId(activity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the row whose local_id equals the record's local_id. handle returns the number of
   * changed rows, but that number is not passed on. If no row matches, the table is left unchanged
   * and the caller is not told.
   */
  @Override
  public void update(final ActivitiesResponse activity) {
    __db.beginTransaction();
    try {
      __updateAdapter.handle(activity);
      // Marked successful only after handle returns, so an aborted update is rolled back when the
      // transaction ends in the finally block.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the rows matched by server_id or local_id using the shared statement. Either argument
   * may be null, which disables that half of the match as described on the DELETE query.
   */
  @Override
  public void delete(final Integer server_id, final Integer local_id) {
    // acquire hands out the reusable statement. It must go back through release, which the finally
    // block does after the transaction ends, even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // Placeholder numbers follow the order of the ? marks in the SQL: 1 is server_id and 2 is
    // local_id. Swapping them would delete by the wrong id.
    int _argIndex = 1;
    if (server_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, server_id);
    }
    _argIndex = 2;
    if (local_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, local_id);
    }
    // The delete runs in a transaction, like insert and update. The row count from
    // executeUpdateDelete is dropped, so deleting ids that match nothing neither fails nor reports
    // anything.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in the finally block so the shared statement is handed back whether the delete
      // succeeds or throws.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Looks up one record by server_id or local_id and returns it, or returns null when no row
   * matches.
   */
  @Override
  public ActivitiesResponse getActivityById(final Integer server_id, final Integer local_id) {
    // Uses the same OR matching as the DELETE query: a null id matches nothing on its side, so
    // getActivityById(null, 3) finds the row whose local_id is 3. Several rows can match, for
    // example one by server_id and another by local_id. With no ORDER BY, SQLite does not fix
    // which of them comes first.
    final String _sql = "SELECT * FROM activitiesresponse WHERE server_id =? OR local_id = ?";
    // acquire takes the SQL and its number of arguments, 2 here, which must equal the count of ?
    // marks. The pooled query object is given back with release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (server_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, server_id);
    }
    _argIndex = 2;
    if (local_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, local_id);
    }
    // Runs the query. The cursor is closed and the query object released in the finally block, so
    // a failure while mapping a row leaves neither of them open.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before any row is read. getColumnIndexOrThrow
      // throws IllegalArgumentException if a column is missing from the result, so a table without
      // one of these 19 columns makes every read fail here.
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("server_id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfChild = _cursor.getColumnIndexOrThrow("child");
      final int _cursorIndexOfDateStart = _cursor.getColumnIndexOrThrow("dateStart");
      final int _cursorIndexOfDateEnd = _cursor.getColumnIndexOrThrow("dateEnd");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfOwn = _cursor.getColumnIndexOrThrow("isOwn");
      final int _cursorIndexOfNipple = _cursor.getColumnIndexOrThrow("nipple");
      final int _cursorIndexOfFeelingUnwell = _cursor.getColumnIndexOrThrow("feelingUnwell");
      final int _cursorIndexOfSleepingPreparationDuration = _cursor.getColumnIndexOrThrow("sleepingPreparationDuration");
      final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
      final int _cursorIndexOfEdited = _cursor.getColumnIndexOrThrow("isEdited");
      final int _cursorIndexOfLocal = _cursor.getColumnIndexOrThrow("isLocal");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("isActive");
      final int _cursorIndexOfChildName = _cursor.getColumnIndexOrThrow("childName");
      final int _cursorIndexOfWakeLocalId = _cursor.getColumnIndexOrThrow("wakeLocal_id");
      final int _cursorIndexOfWakeServerId = _cursor.getColumnIndexOrThrow("wakeServer_id");
      final int _cursorIndexOfWakeName = _cursor.getColumnIndexOrThrow("wakeName");
      final ActivitiesResponse _result;
      // Only the first row is mapped. moveToFirst returns false on an empty result, and the method
      // then returns null instead of throwing. Any further matching rows are ignored.
      if(_cursor.moveToFirst()) {
        final WakePeriodType _tmpWakePeriodType;
        // The nested wake object is created only when at least one of its three columns is
        // non-NULL; when all three are NULL, the record gets a null WakePeriodType. Together with
        // the binder, this means a wake object whose three fields were all null is stored as three
        // NULLs and comes back as null, not as an empty object.
        if (! (_cursor.isNull(_cursorIndexOfWakeLocalId) && _cursor.isNull(_cursorIndexOfWakeServerId) && _cursor.isNull(_cursorIndexOfWakeName))) {
          _tmpWakePeriodType = new WakePeriodType();
          final Integer _tmpWakeLocal_id;
          if (_cursor.isNull(_cursorIndexOfWakeLocalId)) {
            _tmpWakeLocal_id = null;
          } else {
            _tmpWakeLocal_id = _cursor.getInt(_cursorIndexOfWakeLocalId);
          }
          _tmpWakePeriodType.setWakeLocal_id(_tmpWakeLocal_id);
          final Integer _tmpWakeServer_id;
          if (_cursor.isNull(_cursorIndexOfWakeServerId)) {
            _tmpWakeServer_id = null;
          } else {
            _tmpWakeServer_id = _cursor.getInt(_cursorIndexOfWakeServerId);
          }
          _tmpWakePeriodType.setWakeServer_id(_tmpWakeServer_id);
          final String _tmpWakeName;
          // getString returns null for a NULL column, so the name needs no isNull check. The
          // integer ids need one because getInt has no null result.
          _tmpWakeName = _cursor.getString(_cursorIndexOfWakeName);
          _tmpWakePeriodType.setWakeName(_tmpWakeName);
        } else {
          _tmpWakePeriodType = null;
        }
        // The record is filled field by field through setters in column order. The wake object
        // built above is attached last, after childName.
        _result = new ActivitiesResponse();
        final Integer _tmpLocal_id;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocal_id = null;
        } else {
          // Integer columns are read with getInt after an isNull check, so NULL becomes a null
          // Integer instead of a number. The ids were written with bindLong and are read back as
          // int.
          _tmpLocal_id = _cursor.getInt(_cursorIndexOfLocalId);
        }
        _result.setLocal_id(_tmpLocal_id);
        final Integer _tmpServer_id;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServer_id = null;
        } else {
          _tmpServer_id = _cursor.getInt(_cursorIndexOfServerId);
        }
        _result.setServer_id(_tmpServer_id);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final Integer _tmpChild;
        if (_cursor.isNull(_cursorIndexOfChild)) {
          _tmpChild = null;
        } else {
          _tmpChild = _cursor.getInt(_cursorIndexOfChild);
        }
        _result.setChild(_tmpChild);
        // Dates are read with getLong into Long, matching the bindLong used when storing them, so
        // the full 64-bit value comes back.
        final Long _tmpDateStart;
        if (_cursor.isNull(_cursorIndexOfDateStart)) {
          _tmpDateStart = null;
        } else {
          _tmpDateStart = _cursor.getLong(_cursorIndexOfDateStart);
        }
        _result.setDateStart(_tmpDateStart);
        final Long _tmpDateEnd;
        if (_cursor.isNull(_cursorIndexOfDateEnd)) {
          _tmpDateEnd = null;
        } else {
          _tmpDateEnd = _cursor.getLong(_cursorIndexOfDateEnd);
        }
        _result.setDateEnd(_tmpDateEnd);
        // duration is stored with bindLong but read back with getInt into an Integer, like the
        // ids.
        final Integer _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        }
        _result.setDuration(_tmpDuration);
        // isOwn is read in two steps. NULL gives a null Integer and then a null Boolean; otherwise
        // any non-zero value gives true. For example, a stored 1 reads as true, 0 as false and
        // NULL as null.
        final Boolean _tmpOwn;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfOwn)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfOwn);
        }
        if (_tmp == null) {
          _tmpOwn = null;
        } else {
          _tmpOwn = _tmp != 0;
        }
        _result.setOwn(_tmpOwn);
        final boolean _tmpNipple;
        final int _tmp_1;
        // The flags without a null state skip the isNull check and call getInt directly. Any
        // non-zero value, not only 1, is taken as true.
        _tmp_1 = _cursor.getInt(_cursorIndexOfNipple);
        _tmpNipple = _tmp_1 != 0;
        _result.setNipple(_tmpNipple);
        // feelingUnwell is held in a Boolean here, but it comes from a comparison, so it is never
        // null when passed to the setter.
        final Boolean _tmpFeelingUnwell;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFeelingUnwell);
        _tmpFeelingUnwell = _tmp_2 != 0;
        _result.setFeelingUnwell(_tmpFeelingUnwell);
        final Long _tmpSleepingPreparationDuration;
        if (_cursor.isNull(_cursorIndexOfSleepingPreparationDuration)) {
          _tmpSleepingPreparationDuration = null;
        } else {
          _tmpSleepingPreparationDuration = _cursor.getLong(_cursorIndexOfSleepingPreparationDuration);
        }
        _result.setSleepingPreparationDuration(_tmpSleepingPreparationDuration);
        final boolean _tmpDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_3 != 0;
        _result.setDeleted(_tmpDeleted);
        final boolean _tmpEdited;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfEdited);
        _tmpEdited = _tmp_4 != 0;
        _result.setEdited(_tmpEdited);
        final boolean _tmpLocal;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfLocal);
        _tmpLocal = _tmp_5 != 0;
        _result.setLocal(_tmpLocal);
        final boolean _tmpActive;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_6 != 0;
        _result.setActive(_tmpActive);
        final String _tmpChildName;
        _tmpChildName = _cursor.getString(_cursorIndexOfChildName);
        _result.setChildName(_tmpChildName);
        // The wake object is attached last; it is null when all three wake columns were NULL.
        _result.setWakePeriodType(_tmpWakePeriodType);
      } else {
        _result = null;
      }
      // Null when the cursor had no rows, otherwise the one record mapped from the first row.
      return _result;
    } finally {
      // The cursor is closed before the query object is released, on both the normal and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row in the table with no filter, including rows flagged deleted, edited, local
   * or inactive. The list is empty, not null, when the table has no rows.
   */
  @Override
  public List<ActivitiesResponse> getAllActivities() {
    // The insert and update SQL quote the table as ActivitiesResponse, while the reads use
    // activitiesresponse. SQLite matches table names without regard to case, so both name the same
    // table.
    final String _sql = "SELECT * FROM activitiesresponse";
    // Zero bind arguments, because this query has no ? marks.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("server_id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfChild = _cursor.getColumnIndexOrThrow("child");
      final int _cursorIndexOfDateStart = _cursor.getColumnIndexOrThrow("dateStart");
      final int _cursorIndexOfDateEnd = _cursor.getColumnIndexOrThrow("dateEnd");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfOwn = _cursor.getColumnIndexOrThrow("isOwn");
      final int _cursorIndexOfNipple = _cursor.getColumnIndexOrThrow("nipple");
      final int _cursorIndexOfFeelingUnwell = _cursor.getColumnIndexOrThrow("feelingUnwell");
      final int _cursorIndexOfSleepingPreparationDuration = _cursor.getColumnIndexOrThrow("sleepingPreparationDuration");
      final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
      final int _cursorIndexOfEdited = _cursor.getColumnIndexOrThrow("isEdited");
      final int _cursorIndexOfLocal = _cursor.getColumnIndexOrThrow("isLocal");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("isActive");
      final int _cursorIndexOfChildName = _cursor.getColumnIndexOrThrow("childName");
      final int _cursorIndexOfWakeLocalId = _cursor.getColumnIndexOrThrow("wakeLocal_id");
      final int _cursorIndexOfWakeServerId = _cursor.getColumnIndexOrThrow("wakeServer_id");
      final int _cursorIndexOfWakeName = _cursor.getColumnIndexOrThrow("wakeName");
      // The list is sized to the cursor's row count up front, so adding the items does not have to
      // grow it.
      final List<ActivitiesResponse> _result = new ArrayList<ActivitiesResponse>(_cursor.getCount());
      // moveToNext starts from before the first row, so each row is visited exactly once, and for
      // an empty result the loop body never runs.
      while(_cursor.moveToNext()) {
        final WakePeriodType _tmpWakePeriodType;
        if (! (_cursor.isNull(_cursorIndexOfWakeLocalId) && _cursor.isNull(_cursorIndexOfWakeServerId) && _cursor.isNull(_cursorIndexOfWakeName))) {
          _tmpWakePeriodType = new WakePeriodType();
          final Integer _tmpWakeLocal_id;
          if (_cursor.isNull(_cursorIndexOfWakeLocalId)) {
            _tmpWakeLocal_id = null;
          } else {
            _tmpWakeLocal_id = _cursor.getInt(_cursorIndexOfWakeLocalId);
          }
          _tmpWakePeriodType.setWakeLocal_id(_tmpWakeLocal_id);
          final Integer _tmpWakeServer_id;
          if (_cursor.isNull(_cursorIndexOfWakeServerId)) {
            _tmpWakeServer_id = null;
          } else {
            _tmpWakeServer_id = _cursor.getInt(_cursorIndexOfWakeServerId);
          }
          _tmpWakePeriodType.setWakeServer_id(_tmpWakeServer_id);
          final String _tmpWakeName;
          _tmpWakeName = _cursor.getString(_cursorIndexOfWakeName);
          _tmpWakePeriodType.setWakeName(_tmpWakeName);
        } else {
          _tmpWakePeriodType = null;
        }
        // Each row gets a fresh ActivitiesResponse and, when its wake columns are set, a fresh
        // WakePeriodType. Changing one returned item does not affect another item or the stored
        // row.
        final ActivitiesResponse _item;
        _item = new ActivitiesResponse();
        final Integer _tmpLocal_id;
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
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final Integer _tmpChild;
        if (_cursor.isNull(_cursorIndexOfChild)) {
          _tmpChild = null;
        } else {
          _tmpChild = _cursor.getInt(_cursorIndexOfChild);
        }
        _item.setChild(_tmpChild);
        final Long _tmpDateStart;
        if (_cursor.isNull(_cursorIndexOfDateStart)) {
          _tmpDateStart = null;
        } else {
          _tmpDateStart = _cursor.getLong(_cursorIndexOfDateStart);
        }
        _item.setDateStart(_tmpDateStart);
        final Long _tmpDateEnd;
        if (_cursor.isNull(_cursorIndexOfDateEnd)) {
          _tmpDateEnd = null;
        } else {
          _tmpDateEnd = _cursor.getLong(_cursorIndexOfDateEnd);
        }
        _item.setDateEnd(_tmpDateEnd);
        final Integer _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmpDuration);
        final Boolean _tmpOwn;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfOwn)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfOwn);
        }
        if (_tmp == null) {
          _tmpOwn = null;
        } else {
          _tmpOwn = _tmp != 0;
        }
        _item.setOwn(_tmpOwn);
        final boolean _tmpNipple;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfNipple);
        _tmpNipple = _tmp_1 != 0;
        _item.setNipple(_tmpNipple);
        final Boolean _tmpFeelingUnwell;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFeelingUnwell);
        _tmpFeelingUnwell = _tmp_2 != 0;
        _item.setFeelingUnwell(_tmpFeelingUnwell);
        final Long _tmpSleepingPreparationDuration;
        if (_cursor.isNull(_cursorIndexOfSleepingPreparationDuration)) {
          _tmpSleepingPreparationDuration = null;
        } else {
          _tmpSleepingPreparationDuration = _cursor.getLong(_cursorIndexOfSleepingPreparationDuration);
        }
        _item.setSleepingPreparationDuration(_tmpSleepingPreparationDuration);
        final boolean _tmpDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_3 != 0;
        _item.setDeleted(_tmpDeleted);
        final boolean _tmpEdited;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfEdited);
        _tmpEdited = _tmp_4 != 0;
        _item.setEdited(_tmpEdited);
        final boolean _tmpLocal;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfLocal);
        _tmpLocal = _tmp_5 != 0;
        _item.setLocal(_tmpLocal);
        final boolean _tmpActive;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_6 != 0;
        _item.setActive(_tmpActive);
        final String _tmpChildName;
        _tmpChildName = _cursor.getString(_cursorIndexOfChildName);
        _item.setChildName(_tmpChildName);
        _item.setWakePeriodType(_tmpWakePeriodType);
        // Items are appended in cursor order. With no ORDER BY in the SQL, that order is whatever
        // SQLite returns.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose isActive flag equals the argument, for every child and type.
   */
  @Override
  public List<ActivitiesResponse> getActiveActivities(final boolean isActive) {
    final String _sql = "SELECT * FROM activitiesresponse WHERE isActive = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // The boolean becomes 1 or 0 because the binders store the flag that way; true selects rows
    // stored with 1.
    _tmp = isActive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("server_id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfChild = _cursor.getColumnIndexOrThrow("child");
      final int _cursorIndexOfDateStart = _cursor.getColumnIndexOrThrow("dateStart");
      final int _cursorIndexOfDateEnd = _cursor.getColumnIndexOrThrow("dateEnd");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfOwn = _cursor.getColumnIndexOrThrow("isOwn");
      final int _cursorIndexOfNipple = _cursor.getColumnIndexOrThrow("nipple");
      final int _cursorIndexOfFeelingUnwell = _cursor.getColumnIndexOrThrow("feelingUnwell");
      final int _cursorIndexOfSleepingPreparationDuration = _cursor.getColumnIndexOrThrow("sleepingPreparationDuration");
      final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
      final int _cursorIndexOfEdited = _cursor.getColumnIndexOrThrow("isEdited");
      final int _cursorIndexOfLocal = _cursor.getColumnIndexOrThrow("isLocal");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("isActive");
      final int _cursorIndexOfChildName = _cursor.getColumnIndexOrThrow("childName");
      final int _cursorIndexOfWakeLocalId = _cursor.getColumnIndexOrThrow("wakeLocal_id");
      final int _cursorIndexOfWakeServerId = _cursor.getColumnIndexOrThrow("wakeServer_id");
      final int _cursorIndexOfWakeName = _cursor.getColumnIndexOrThrow("wakeName");
      final List<ActivitiesResponse> _result = new ArrayList<ActivitiesResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WakePeriodType _tmpWakePeriodType;
        if (! (_cursor.isNull(_cursorIndexOfWakeLocalId) && _cursor.isNull(_cursorIndexOfWakeServerId) && _cursor.isNull(_cursorIndexOfWakeName))) {
          _tmpWakePeriodType = new WakePeriodType();
          final Integer _tmpWakeLocal_id;
          if (_cursor.isNull(_cursorIndexOfWakeLocalId)) {
            _tmpWakeLocal_id = null;
          } else {
            _tmpWakeLocal_id = _cursor.getInt(_cursorIndexOfWakeLocalId);
          }
          _tmpWakePeriodType.setWakeLocal_id(_tmpWakeLocal_id);
          final Integer _tmpWakeServer_id;
          if (_cursor.isNull(_cursorIndexOfWakeServerId)) {
            _tmpWakeServer_id = null;
          } else {
            _tmpWakeServer_id = _cursor.getInt(_cursorIndexOfWakeServerId);
          }
          _tmpWakePeriodType.setWakeServer_id(_tmpWakeServer_id);
          final String _tmpWakeName;
          _tmpWakeName = _cursor.getString(_cursorIndexOfWakeName);
          _tmpWakePeriodType.setWakeName(_tmpWakeName);
        } else {
          _tmpWakePeriodType = null;
        }
        final ActivitiesResponse _item;
        _item = new ActivitiesResponse();
        final Integer _tmpLocal_id;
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
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final Integer _tmpChild;
        if (_cursor.isNull(_cursorIndexOfChild)) {
          _tmpChild = null;
        } else {
          _tmpChild = _cursor.getInt(_cursorIndexOfChild);
        }
        _item.setChild(_tmpChild);
        final Long _tmpDateStart;
        if (_cursor.isNull(_cursorIndexOfDateStart)) {
          _tmpDateStart = null;
        } else {
          _tmpDateStart = _cursor.getLong(_cursorIndexOfDateStart);
        }
        _item.setDateStart(_tmpDateStart);
        final Long _tmpDateEnd;
        if (_cursor.isNull(_cursorIndexOfDateEnd)) {
          _tmpDateEnd = null;
        } else {
          _tmpDateEnd = _cursor.getLong(_cursorIndexOfDateEnd);
        }
        _item.setDateEnd(_tmpDateEnd);
        final Integer _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmpDuration);
        final Boolean _tmpOwn;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOwn)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfOwn);
        }
        if (_tmp_1 == null) {
          _tmpOwn = null;
        } else {
          _tmpOwn = _tmp_1 != 0;
        }
        _item.setOwn(_tmpOwn);
        final boolean _tmpNipple;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfNipple);
        _tmpNipple = _tmp_2 != 0;
        _item.setNipple(_tmpNipple);
        final Boolean _tmpFeelingUnwell;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFeelingUnwell);
        _tmpFeelingUnwell = _tmp_3 != 0;
        _item.setFeelingUnwell(_tmpFeelingUnwell);
        final Long _tmpSleepingPreparationDuration;
        if (_cursor.isNull(_cursorIndexOfSleepingPreparationDuration)) {
          _tmpSleepingPreparationDuration = null;
        } else {
          _tmpSleepingPreparationDuration = _cursor.getLong(_cursorIndexOfSleepingPreparationDuration);
        }
        _item.setSleepingPreparationDuration(_tmpSleepingPreparationDuration);
        final boolean _tmpDeleted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_4 != 0;
        _item.setDeleted(_tmpDeleted);
        final boolean _tmpEdited;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfEdited);
        _tmpEdited = _tmp_5 != 0;
        _item.setEdited(_tmpEdited);
        final boolean _tmpLocal;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfLocal);
        _tmpLocal = _tmp_6 != 0;
        _item.setLocal(_tmpLocal);
        final boolean _tmpActive;
        final int _tmp_7;
        // Because the query filtered on isActive, this value equals the method's argument for
        // every item in the list.
        _tmp_7 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_7 != 0;
        _item.setActive(_tmpActive);
        final String _tmpChildName;
        _tmpChildName = _cursor.getString(_cursorIndexOfChildName);
        _item.setChildName(_tmpChildName);
        _item.setWakePeriodType(_tmpWakePeriodType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Narrows the active filter to one activity type and one child. All three conditions must hold
   * for a row to be returned.
   */
  @Override
  public List<ActivitiesResponse> getActiveActivities(final boolean isActive, final String type,
      final Integer child) {
    final String _sql = "SELECT * FROM activitiesresponse WHERE isActive = ? AND type = ? AND child = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isActive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null type binds NULL, and type = NULL is never true in SQL, so passing null returns an
    // empty list rather than rows of any type. The same holds for a null child below.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 3;
    if (child == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, child);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("server_id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfChild = _cursor.getColumnIndexOrThrow("child");
      final int _cursorIndexOfDateStart = _cursor.getColumnIndexOrThrow("dateStart");
      final int _cursorIndexOfDateEnd = _cursor.getColumnIndexOrThrow("dateEnd");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfOwn = _cursor.getColumnIndexOrThrow("isOwn");
      final int _cursorIndexOfNipple = _cursor.getColumnIndexOrThrow("nipple");
      final int _cursorIndexOfFeelingUnwell = _cursor.getColumnIndexOrThrow("feelingUnwell");
      final int _cursorIndexOfSleepingPreparationDuration = _cursor.getColumnIndexOrThrow("sleepingPreparationDuration");
      final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
      final int _cursorIndexOfEdited = _cursor.getColumnIndexOrThrow("isEdited");
      final int _cursorIndexOfLocal = _cursor.getColumnIndexOrThrow("isLocal");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("isActive");
      final int _cursorIndexOfChildName = _cursor.getColumnIndexOrThrow("childName");
      final int _cursorIndexOfWakeLocalId = _cursor.getColumnIndexOrThrow("wakeLocal_id");
      final int _cursorIndexOfWakeServerId = _cursor.getColumnIndexOrThrow("wakeServer_id");
      final int _cursorIndexOfWakeName = _cursor.getColumnIndexOrThrow("wakeName");
      final List<ActivitiesResponse> _result = new ArrayList<ActivitiesResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WakePeriodType _tmpWakePeriodType;
        if (! (_cursor.isNull(_cursorIndexOfWakeLocalId) && _cursor.isNull(_cursorIndexOfWakeServerId) && _cursor.isNull(_cursorIndexOfWakeName))) {
          _tmpWakePeriodType = new WakePeriodType();
          final Integer _tmpWakeLocal_id;
          if (_cursor.isNull(_cursorIndexOfWakeLocalId)) {
            _tmpWakeLocal_id = null;
          } else {
            _tmpWakeLocal_id = _cursor.getInt(_cursorIndexOfWakeLocalId);
          }
          _tmpWakePeriodType.setWakeLocal_id(_tmpWakeLocal_id);
          final Integer _tmpWakeServer_id;
          if (_cursor.isNull(_cursorIndexOfWakeServerId)) {
            _tmpWakeServer_id = null;
          } else {
            _tmpWakeServer_id = _cursor.getInt(_cursorIndexOfWakeServerId);
          }
          _tmpWakePeriodType.setWakeServer_id(_tmpWakeServer_id);
          final String _tmpWakeName;
          _tmpWakeName = _cursor.getString(_cursorIndexOfWakeName);
          _tmpWakePeriodType.setWakeName(_tmpWakeName);
        } else {
          _tmpWakePeriodType = null;
        }
        final ActivitiesResponse _item;
        _item = new ActivitiesResponse();
        final Integer _tmpLocal_id;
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
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        // The WHERE clause requires an exact match, so each item's type and child equal the
        // arguments. A type that differs only in letter case is not matched by SQLite's default =
        // comparison.
        _item.setType(_tmpType);
        final Integer _tmpChild;
        if (_cursor.isNull(_cursorIndexOfChild)) {
          _tmpChild = null;
        } else {
          _tmpChild = _cursor.getInt(_cursorIndexOfChild);
        }
        _item.setChild(_tmpChild);
        final Long _tmpDateStart;
        if (_cursor.isNull(_cursorIndexOfDateStart)) {
          _tmpDateStart = null;
        } else {
          _tmpDateStart = _cursor.getLong(_cursorIndexOfDateStart);
        }
        _item.setDateStart(_tmpDateStart);
        final Long _tmpDateEnd;
        if (_cursor.isNull(_cursorIndexOfDateEnd)) {
          _tmpDateEnd = null;
        } else {
          _tmpDateEnd = _cursor.getLong(_cursorIndexOfDateEnd);
        }
        _item.setDateEnd(_tmpDateEnd);
        final Integer _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmpDuration);
        final Boolean _tmpOwn;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOwn)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfOwn);
        }
        if (_tmp_1 == null) {
          _tmpOwn = null;
        } else {
          _tmpOwn = _tmp_1 != 0;
        }
        _item.setOwn(_tmpOwn);
        final boolean _tmpNipple;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfNipple);
        _tmpNipple = _tmp_2 != 0;
        _item.setNipple(_tmpNipple);
        final Boolean _tmpFeelingUnwell;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFeelingUnwell);
        _tmpFeelingUnwell = _tmp_3 != 0;
        _item.setFeelingUnwell(_tmpFeelingUnwell);
        final Long _tmpSleepingPreparationDuration;
        if (_cursor.isNull(_cursorIndexOfSleepingPreparationDuration)) {
          _tmpSleepingPreparationDuration = null;
        } else {
          _tmpSleepingPreparationDuration = _cursor.getLong(_cursorIndexOfSleepingPreparationDuration);
        }
        _item.setSleepingPreparationDuration(_tmpSleepingPreparationDuration);
        final boolean _tmpDeleted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_4 != 0;
        _item.setDeleted(_tmpDeleted);
        final boolean _tmpEdited;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfEdited);
        _tmpEdited = _tmp_5 != 0;
        _item.setEdited(_tmpEdited);
        final boolean _tmpLocal;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfLocal);
        _tmpLocal = _tmp_6 != 0;
        _item.setLocal(_tmpLocal);
        final boolean _tmpActive;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_7 != 0;
        _item.setActive(_tmpActive);
        final String _tmpChildName;
        _tmpChildName = _cursor.getString(_cursorIndexOfChildName);
        _item.setChildName(_tmpChildName);
        _item.setWakePeriodType(_tmpWakePeriodType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like the three-argument overload without the type condition: it returns the rows for one child
   * whose isActive matches, of any type.
   */
  @Override
  public List<ActivitiesResponse> getActiveActivities(final boolean isActive, final Integer child) {
    final String _sql = "SELECT * FROM activitiesresponse WHERE isActive = ? AND child = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isActive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null child binds NULL, which matches no row, so the result is empty.
    if (child == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, child);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("server_id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfChild = _cursor.getColumnIndexOrThrow("child");
      final int _cursorIndexOfDateStart = _cursor.getColumnIndexOrThrow("dateStart");
      final int _cursorIndexOfDateEnd = _cursor.getColumnIndexOrThrow("dateEnd");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfOwn = _cursor.getColumnIndexOrThrow("isOwn");
      final int _cursorIndexOfNipple = _cursor.getColumnIndexOrThrow("nipple");
      final int _cursorIndexOfFeelingUnwell = _cursor.getColumnIndexOrThrow("feelingUnwell");
      final int _cursorIndexOfSleepingPreparationDuration = _cursor.getColumnIndexOrThrow("sleepingPreparationDuration");
      final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
      final int _cursorIndexOfEdited = _cursor.getColumnIndexOrThrow("isEdited");
      final int _cursorIndexOfLocal = _cursor.getColumnIndexOrThrow("isLocal");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("isActive");
      final int _cursorIndexOfChildName = _cursor.getColumnIndexOrThrow("childName");
      final int _cursorIndexOfWakeLocalId = _cursor.getColumnIndexOrThrow("wakeLocal_id");
      final int _cursorIndexOfWakeServerId = _cursor.getColumnIndexOrThrow("wakeServer_id");
      final int _cursorIndexOfWakeName = _cursor.getColumnIndexOrThrow("wakeName");
      final List<ActivitiesResponse> _result = new ArrayList<ActivitiesResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WakePeriodType _tmpWakePeriodType;
        if (! (_cursor.isNull(_cursorIndexOfWakeLocalId) && _cursor.isNull(_cursorIndexOfWakeServerId) && _cursor.isNull(_cursorIndexOfWakeName))) {
          _tmpWakePeriodType = new WakePeriodType();
          final Integer _tmpWakeLocal_id;
          if (_cursor.isNull(_cursorIndexOfWakeLocalId)) {
            _tmpWakeLocal_id = null;
          } else {
            _tmpWakeLocal_id = _cursor.getInt(_cursorIndexOfWakeLocalId);
          }
          _tmpWakePeriodType.setWakeLocal_id(_tmpWakeLocal_id);
          final Integer _tmpWakeServer_id;
          if (_cursor.isNull(_cursorIndexOfWakeServerId)) {
            _tmpWakeServer_id = null;
          } else {
            _tmpWakeServer_id = _cursor.getInt(_cursorIndexOfWakeServerId);
          }
          _tmpWakePeriodType.setWakeServer_id(_tmpWakeServer_id);
          final String _tmpWakeName;
          _tmpWakeName = _cursor.getString(_cursorIndexOfWakeName);
          _tmpWakePeriodType.setWakeName(_tmpWakeName);
        } else {
          _tmpWakePeriodType = null;
        }
        final ActivitiesResponse _item;
        _item = new ActivitiesResponse();
        final Integer _tmpLocal_id;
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
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final Integer _tmpChild;
        if (_cursor.isNull(_cursorIndexOfChild)) {
          _tmpChild = null;
        } else {
          _tmpChild = _cursor.getInt(_cursorIndexOfChild);
        }
        _item.setChild(_tmpChild);
        final Long _tmpDateStart;
        if (_cursor.isNull(_cursorIndexOfDateStart)) {
          _tmpDateStart = null;
        } else {
          _tmpDateStart = _cursor.getLong(_cursorIndexOfDateStart);
        }
        _item.setDateStart(_tmpDateStart);
        final Long _tmpDateEnd;
        if (_cursor.isNull(_cursorIndexOfDateEnd)) {
          _tmpDateEnd = null;
        } else {
          _tmpDateEnd = _cursor.getLong(_cursorIndexOfDateEnd);
        }
        _item.setDateEnd(_tmpDateEnd);
        final Integer _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmpDuration);
        final Boolean _tmpOwn;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOwn)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfOwn);
        }
        if (_tmp_1 == null) {
          _tmpOwn = null;
        } else {
          _tmpOwn = _tmp_1 != 0;
        }
        _item.setOwn(_tmpOwn);
        final boolean _tmpNipple;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfNipple);
        _tmpNipple = _tmp_2 != 0;
        _item.setNipple(_tmpNipple);
        final Boolean _tmpFeelingUnwell;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFeelingUnwell);
        _tmpFeelingUnwell = _tmp_3 != 0;
        _item.setFeelingUnwell(_tmpFeelingUnwell);
        final Long _tmpSleepingPreparationDuration;
        if (_cursor.isNull(_cursorIndexOfSleepingPreparationDuration)) {
          _tmpSleepingPreparationDuration = null;
        } else {
          _tmpSleepingPreparationDuration = _cursor.getLong(_cursorIndexOfSleepingPreparationDuration);
        }
        _item.setSleepingPreparationDuration(_tmpSleepingPreparationDuration);
        final boolean _tmpDeleted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_4 != 0;
        _item.setDeleted(_tmpDeleted);
        final boolean _tmpEdited;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfEdited);
        _tmpEdited = _tmp_5 != 0;
        _item.setEdited(_tmpEdited);
        final boolean _tmpLocal;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfLocal);
        _tmpLocal = _tmp_6 != 0;
        _item.setLocal(_tmpLocal);
        final boolean _tmpActive;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_7 != 0;
        _item.setActive(_tmpActive);
        final String _tmpChildName;
        _tmpChildName = _cursor.getString(_cursorIndexOfChildName);
        _item.setChildName(_tmpChildName);
        _item.setWakePeriodType(_tmpWakePeriodType);
        _result.add(_item);
      }
      // Empty when the child has no rows with the requested isActive value; never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose isDeleted flag equals the argument. Its SQL is identical to that of
   * getLocalDeletedActivities, so both methods return the same rows for the same argument.
   */
  @Override
  public List<ActivitiesResponse> getAllActivities(final boolean isDeleted) {
    final String _sql = "SELECT * FROM activitiesresponse WHERE isDeleted = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isDeleted ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("server_id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfChild = _cursor.getColumnIndexOrThrow("child");
      final int _cursorIndexOfDateStart = _cursor.getColumnIndexOrThrow("dateStart");
      final int _cursorIndexOfDateEnd = _cursor.getColumnIndexOrThrow("dateEnd");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfOwn = _cursor.getColumnIndexOrThrow("isOwn");
      final int _cursorIndexOfNipple = _cursor.getColumnIndexOrThrow("nipple");
      final int _cursorIndexOfFeelingUnwell = _cursor.getColumnIndexOrThrow("feelingUnwell");
      final int _cursorIndexOfSleepingPreparationDuration = _cursor.getColumnIndexOrThrow("sleepingPreparationDuration");
      final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
      final int _cursorIndexOfEdited = _cursor.getColumnIndexOrThrow("isEdited");
      final int _cursorIndexOfLocal = _cursor.getColumnIndexOrThrow("isLocal");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("isActive");
      final int _cursorIndexOfChildName = _cursor.getColumnIndexOrThrow("childName");
      final int _cursorIndexOfWakeLocalId = _cursor.getColumnIndexOrThrow("wakeLocal_id");
      final int _cursorIndexOfWakeServerId = _cursor.getColumnIndexOrThrow("wakeServer_id");
      final int _cursorIndexOfWakeName = _cursor.getColumnIndexOrThrow("wakeName");
      final List<ActivitiesResponse> _result = new ArrayList<ActivitiesResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WakePeriodType _tmpWakePeriodType;
        if (! (_cursor.isNull(_cursorIndexOfWakeLocalId) && _cursor.isNull(_cursorIndexOfWakeServerId) && _cursor.isNull(_cursorIndexOfWakeName))) {
          _tmpWakePeriodType = new WakePeriodType();
          final Integer _tmpWakeLocal_id;
          if (_cursor.isNull(_cursorIndexOfWakeLocalId)) {
            _tmpWakeLocal_id = null;
          } else {
            _tmpWakeLocal_id = _cursor.getInt(_cursorIndexOfWakeLocalId);
          }
          _tmpWakePeriodType.setWakeLocal_id(_tmpWakeLocal_id);
          final Integer _tmpWakeServer_id;
          if (_cursor.isNull(_cursorIndexOfWakeServerId)) {
            _tmpWakeServer_id = null;
          } else {
            _tmpWakeServer_id = _cursor.getInt(_cursorIndexOfWakeServerId);
          }
          _tmpWakePeriodType.setWakeServer_id(_tmpWakeServer_id);
          final String _tmpWakeName;
          _tmpWakeName = _cursor.getString(_cursorIndexOfWakeName);
          _tmpWakePeriodType.setWakeName(_tmpWakeName);
        } else {
          _tmpWakePeriodType = null;
        }
        final ActivitiesResponse _item;
        _item = new ActivitiesResponse();
        final Integer _tmpLocal_id;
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
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final Integer _tmpChild;
        if (_cursor.isNull(_cursorIndexOfChild)) {
          _tmpChild = null;
        } else {
          _tmpChild = _cursor.getInt(_cursorIndexOfChild);
        }
        _item.setChild(_tmpChild);
        final Long _tmpDateStart;
        if (_cursor.isNull(_cursorIndexOfDateStart)) {
          _tmpDateStart = null;
        } else {
          _tmpDateStart = _cursor.getLong(_cursorIndexOfDateStart);
        }
        _item.setDateStart(_tmpDateStart);
        final Long _tmpDateEnd;
        if (_cursor.isNull(_cursorIndexOfDateEnd)) {
          _tmpDateEnd = null;
        } else {
          _tmpDateEnd = _cursor.getLong(_cursorIndexOfDateEnd);
        }
        _item.setDateEnd(_tmpDateEnd);
        final Integer _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmpDuration);
        final Boolean _tmpOwn;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOwn)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfOwn);
        }
        if (_tmp_1 == null) {
          _tmpOwn = null;
        } else {
          _tmpOwn = _tmp_1 != 0;
        }
        _item.setOwn(_tmpOwn);
        final boolean _tmpNipple;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfNipple);
        _tmpNipple = _tmp_2 != 0;
        _item.setNipple(_tmpNipple);
        final Boolean _tmpFeelingUnwell;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFeelingUnwell);
        _tmpFeelingUnwell = _tmp_3 != 0;
        _item.setFeelingUnwell(_tmpFeelingUnwell);
        final Long _tmpSleepingPreparationDuration;
        if (_cursor.isNull(_cursorIndexOfSleepingPreparationDuration)) {
          _tmpSleepingPreparationDuration = null;
        } else {
          _tmpSleepingPreparationDuration = _cursor.getLong(_cursorIndexOfSleepingPreparationDuration);
        }
        _item.setSleepingPreparationDuration(_tmpSleepingPreparationDuration);
        final boolean _tmpDeleted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_4 != 0;
        // Every returned item's deleted flag equals the argument, since the query filtered on it.
        _item.setDeleted(_tmpDeleted);
        final boolean _tmpEdited;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfEdited);
        _tmpEdited = _tmp_5 != 0;
        _item.setEdited(_tmpEdited);
        final boolean _tmpLocal;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfLocal);
        _tmpLocal = _tmp_6 != 0;
        _item.setLocal(_tmpLocal);
        final boolean _tmpActive;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_7 != 0;
        _item.setActive(_tmpActive);
        final String _tmpChildName;
        _tmpChildName = _cursor.getString(_cursorIndexOfChildName);
        _item.setChildName(_tmpChildName);
        _item.setWakePeriodType(_tmpWakePeriodType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads one page of at most 25 records of one type for one child, newest dateStart first. Only
   * rows with a dateStart strictly below the argument and with the given isDeleted state are
   * included.
   */
  @Override
  public List<ActivitiesResponse> getActivitiesWithPaging(final Integer child, final String type,
      final boolean isDeleted, final Long dateStart) {
    // dateStart < ? acts as the page boundary: the caller passes the smallest dateStart of the
    // previous page to get the next one. For example, if a page ends at 5000, the next call with
    // 5000 returns rows below 5000. Rows whose dateStart equals the passed value are excluded by
    // the strict comparison. Rows with a NULL dateStart never pass it.
    final String _sql = "SELECT * FROM activitiesresponse WHERE child = ? AND type = ? AND dateStart < ? AND isDeleted = ? ORDER BY dateStart DESC LIMIT 25";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (child == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, child);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 3;
    // A null dateStart binds NULL, and dateStart < NULL is never true, so the call returns an
    // empty list. A first page needs a bound greater than every dateStart it should include.
    if (dateStart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, dateStart);
    }
    // Binding follows the order of the ? marks in the SQL, not the parameter order: isDeleted is
    // the third parameter but fills the fourth placeholder.
    _argIndex = 4;
    final int _tmp;
    _tmp = isDeleted ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("server_id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfChild = _cursor.getColumnIndexOrThrow("child");
      final int _cursorIndexOfDateStart = _cursor.getColumnIndexOrThrow("dateStart");
      final int _cursorIndexOfDateEnd = _cursor.getColumnIndexOrThrow("dateEnd");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfOwn = _cursor.getColumnIndexOrThrow("isOwn");
      final int _cursorIndexOfNipple = _cursor.getColumnIndexOrThrow("nipple");
      final int _cursorIndexOfFeelingUnwell = _cursor.getColumnIndexOrThrow("feelingUnwell");
      final int _cursorIndexOfSleepingPreparationDuration = _cursor.getColumnIndexOrThrow("sleepingPreparationDuration");
      final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
      final int _cursorIndexOfEdited = _cursor.getColumnIndexOrThrow("isEdited");
      final int _cursorIndexOfLocal = _cursor.getColumnIndexOrThrow("isLocal");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("isActive");
      final int _cursorIndexOfChildName = _cursor.getColumnIndexOrThrow("childName");
      final int _cursorIndexOfWakeLocalId = _cursor.getColumnIndexOrThrow("wakeLocal_id");
      final int _cursorIndexOfWakeServerId = _cursor.getColumnIndexOrThrow("wakeServer_id");
      final int _cursorIndexOfWakeName = _cursor.getColumnIndexOrThrow("wakeName");
      final List<ActivitiesResponse> _result = new ArrayList<ActivitiesResponse>(_cursor.getCount());
      // Rows arrive already sorted by dateStart in descending order and capped at 25, so the list
      // keeps that order and holds at most 25 items.
      while(_cursor.moveToNext()) {
        final WakePeriodType _tmpWakePeriodType;
        if (! (_cursor.isNull(_cursorIndexOfWakeLocalId) && _cursor.isNull(_cursorIndexOfWakeServerId) && _cursor.isNull(_cursorIndexOfWakeName))) {
          _tmpWakePeriodType = new WakePeriodType();
          final Integer _tmpWakeLocal_id;
          if (_cursor.isNull(_cursorIndexOfWakeLocalId)) {
            _tmpWakeLocal_id = null;
          } else {
            _tmpWakeLocal_id = _cursor.getInt(_cursorIndexOfWakeLocalId);
          }
          _tmpWakePeriodType.setWakeLocal_id(_tmpWakeLocal_id);
          final Integer _tmpWakeServer_id;
          if (_cursor.isNull(_cursorIndexOfWakeServerId)) {
            _tmpWakeServer_id = null;
          } else {
            _tmpWakeServer_id = _cursor.getInt(_cursorIndexOfWakeServerId);
          }
          _tmpWakePeriodType.setWakeServer_id(_tmpWakeServer_id);
          final String _tmpWakeName;
          _tmpWakeName = _cursor.getString(_cursorIndexOfWakeName);
          _tmpWakePeriodType.setWakeName(_tmpWakeName);
        } else {
          _tmpWakePeriodType = null;
        }
        final ActivitiesResponse _item;
        _item = new ActivitiesResponse();
        final Integer _tmpLocal_id;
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
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final Integer _tmpChild;
        if (_cursor.isNull(_cursorIndexOfChild)) {
          _tmpChild = null;
        } else {
          _tmpChild = _cursor.getInt(_cursorIndexOfChild);
        }
        _item.setChild(_tmpChild);
        final Long _tmpDateStart;
        if (_cursor.isNull(_cursorIndexOfDateStart)) {
          _tmpDateStart = null;
        } else {
          _tmpDateStart = _cursor.getLong(_cursorIndexOfDateStart);
        }
        // Each item's dateStart is below the value passed in, and the last item holds the
        // smallest, which is the bound for the following page.
        _item.setDateStart(_tmpDateStart);
        final Long _tmpDateEnd;
        if (_cursor.isNull(_cursorIndexOfDateEnd)) {
          _tmpDateEnd = null;
        } else {
          _tmpDateEnd = _cursor.getLong(_cursorIndexOfDateEnd);
        }
        _item.setDateEnd(_tmpDateEnd);
        final Integer _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmpDuration);
        final Boolean _tmpOwn;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOwn)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfOwn);
        }
        if (_tmp_1 == null) {
          _tmpOwn = null;
        } else {
          _tmpOwn = _tmp_1 != 0;
        }
        _item.setOwn(_tmpOwn);
        final boolean _tmpNipple;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfNipple);
        _tmpNipple = _tmp_2 != 0;
        _item.setNipple(_tmpNipple);
        final Boolean _tmpFeelingUnwell;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFeelingUnwell);
        _tmpFeelingUnwell = _tmp_3 != 0;
        _item.setFeelingUnwell(_tmpFeelingUnwell);
        final Long _tmpSleepingPreparationDuration;
        if (_cursor.isNull(_cursorIndexOfSleepingPreparationDuration)) {
          _tmpSleepingPreparationDuration = null;
        } else {
          _tmpSleepingPreparationDuration = _cursor.getLong(_cursorIndexOfSleepingPreparationDuration);
        }
        _item.setSleepingPreparationDuration(_tmpSleepingPreparationDuration);
        final boolean _tmpDeleted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_4 != 0;
        _item.setDeleted(_tmpDeleted);
        final boolean _tmpEdited;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfEdited);
        _tmpEdited = _tmp_5 != 0;
        _item.setEdited(_tmpEdited);
        final boolean _tmpLocal;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfLocal);
        _tmpLocal = _tmp_6 != 0;
        _item.setLocal(_tmpLocal);
        final boolean _tmpActive;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_7 != 0;
        _item.setActive(_tmpActive);
        final String _tmpChildName;
        _tmpChildName = _cursor.getString(_cursorIndexOfChildName);
        _item.setChildName(_tmpChildName);
        _item.setWakePeriodType(_tmpWakePeriodType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like the single-type page query, but it accepts rows whose type equals either type or
   * otherType, paging on dateStart in the same way and with the same 25-row cap.
   */
  @Override
  public List<ActivitiesResponse> getActivitiesWithPaging(final Integer child, final String type,
      final String otherType, final boolean isDeleted, final Long dateStart) {
    // The parentheses around the two type tests are needed. AND binds tighter than OR, so without
    // them the clause would split into two alternatives, and rows of otherType would match
    // regardless of child.
    final String _sql = "SELECT * FROM activitiesresponse WHERE child = ? AND (type = ? OR type = ?) AND dateStart < ? AND isDeleted = ? ORDER BY dateStart DESC LIMIT 25";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (child == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, child);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 3;
    // If otherType is null, only the first type can match, since type = NULL is never true.
    // Passing the same string twice gives the same rows as the single-type overload.
    if (otherType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, otherType);
    }
    _argIndex = 4;
    if (dateStart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, dateStart);
    }
    // isDeleted fills placeholder 5, the last ? in the SQL, although it is the fourth parameter.
    _argIndex = 5;
    final int _tmp;
    _tmp = isDeleted ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("server_id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfChild = _cursor.getColumnIndexOrThrow("child");
      final int _cursorIndexOfDateStart = _cursor.getColumnIndexOrThrow("dateStart");
      final int _cursorIndexOfDateEnd = _cursor.getColumnIndexOrThrow("dateEnd");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfOwn = _cursor.getColumnIndexOrThrow("isOwn");
      final int _cursorIndexOfNipple = _cursor.getColumnIndexOrThrow("nipple");
      final int _cursorIndexOfFeelingUnwell = _cursor.getColumnIndexOrThrow("feelingUnwell");
      final int _cursorIndexOfSleepingPreparationDuration = _cursor.getColumnIndexOrThrow("sleepingPreparationDuration");
      final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
      final int _cursorIndexOfEdited = _cursor.getColumnIndexOrThrow("isEdited");
      final int _cursorIndexOfLocal = _cursor.getColumnIndexOrThrow("isLocal");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("isActive");
      final int _cursorIndexOfChildName = _cursor.getColumnIndexOrThrow("childName");
      final int _cursorIndexOfWakeLocalId = _cursor.getColumnIndexOrThrow("wakeLocal_id");
      final int _cursorIndexOfWakeServerId = _cursor.getColumnIndexOrThrow("wakeServer_id");
      final int _cursorIndexOfWakeName = _cursor.getColumnIndexOrThrow("wakeName");
      final List<ActivitiesResponse> _result = new ArrayList<ActivitiesResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WakePeriodType _tmpWakePeriodType;
        if (! (_cursor.isNull(_cursorIndexOfWakeLocalId) && _cursor.isNull(_cursorIndexOfWakeServerId) && _cursor.isNull(_cursorIndexOfWakeName))) {
          _tmpWakePeriodType = new WakePeriodType();
          final Integer _tmpWakeLocal_id;
          if (_cursor.isNull(_cursorIndexOfWakeLocalId)) {
            _tmpWakeLocal_id = null;
          } else {
            _tmpWakeLocal_id = _cursor.getInt(_cursorIndexOfWakeLocalId);
          }
          _tmpWakePeriodType.setWakeLocal_id(_tmpWakeLocal_id);
          final Integer _tmpWakeServer_id;
          if (_cursor.isNull(_cursorIndexOfWakeServerId)) {
            _tmpWakeServer_id = null;
          } else {
            _tmpWakeServer_id = _cursor.getInt(_cursorIndexOfWakeServerId);
          }
          _tmpWakePeriodType.setWakeServer_id(_tmpWakeServer_id);
          final String _tmpWakeName;
          _tmpWakeName = _cursor.getString(_cursorIndexOfWakeName);
          _tmpWakePeriodType.setWakeName(_tmpWakeName);
        } else {
          _tmpWakePeriodType = null;
        }
        final ActivitiesResponse _item;
        _item = new ActivitiesResponse();
        final Integer _tmpLocal_id;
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
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        // Each item's type is either type or otherType, and the two kinds are mixed in one
        // dateStart-ordered page. Callers that need to tell them apart read the type from the
        // item.
        _item.setType(_tmpType);
        final Integer _tmpChild;
        if (_cursor.isNull(_cursorIndexOfChild)) {
          _tmpChild = null;
        } else {
          _tmpChild = _cursor.getInt(_cursorIndexOfChild);
        }
        _item.setChild(_tmpChild);
        final Long _tmpDateStart;
        if (_cursor.isNull(_cursorIndexOfDateStart)) {
          _tmpDateStart = null;
        } else {
          _tmpDateStart = _cursor.getLong(_cursorIndexOfDateStart);
        }
        _item.setDateStart(_tmpDateStart);
        final Long _tmpDateEnd;
        if (_cursor.isNull(_cursorIndexOfDateEnd)) {
          _tmpDateEnd = null;
        } else {
          _tmpDateEnd = _cursor.getLong(_cursorIndexOfDateEnd);
        }
        _item.setDateEnd(_tmpDateEnd);
        final Integer _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmpDuration);
        final Boolean _tmpOwn;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOwn)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfOwn);
        }
        if (_tmp_1 == null) {
          _tmpOwn = null;
        } else {
          _tmpOwn = _tmp_1 != 0;
        }
        _item.setOwn(_tmpOwn);
        final boolean _tmpNipple;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfNipple);
        _tmpNipple = _tmp_2 != 0;
        _item.setNipple(_tmpNipple);
        final Boolean _tmpFeelingUnwell;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFeelingUnwell);
        _tmpFeelingUnwell = _tmp_3 != 0;
        _item.setFeelingUnwell(_tmpFeelingUnwell);
        final Long _tmpSleepingPreparationDuration;
        if (_cursor.isNull(_cursorIndexOfSleepingPreparationDuration)) {
          _tmpSleepingPreparationDuration = null;
        } else {
          _tmpSleepingPreparationDuration = _cursor.getLong(_cursorIndexOfSleepingPreparationDuration);
        }
        _item.setSleepingPreparationDuration(_tmpSleepingPreparationDuration);
        final boolean _tmpDeleted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_4 != 0;
        _item.setDeleted(_tmpDeleted);
        final boolean _tmpEdited;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfEdited);
        _tmpEdited = _tmp_5 != 0;
        _item.setEdited(_tmpEdited);
        final boolean _tmpLocal;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfLocal);
        _tmpLocal = _tmp_6 != 0;
        _item.setLocal(_tmpLocal);
        final boolean _tmpActive;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_7 != 0;
        _item.setActive(_tmpActive);
        final String _tmpChildName;
        _tmpChildName = _cursor.getString(_cursorIndexOfChildName);
        _item.setChildName(_tmpChildName);
        _item.setWakePeriodType(_tmpWakePeriodType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Pages through all types for one child by end time. It returns at most 25 rows with a dateEnd
   * strictly below the argument and with the given isDeleted state, latest dateEnd first.
   */
  @Override
  public List<ActivitiesResponse> getActivitiesWithPaging(final Integer child,
      final boolean isDeleted, final Long dateEnd) {
    // Rows whose dateEnd is NULL fail dateEnd < ? and are never returned here, although the binder
    // can store them by writing NULL for a null dateEnd. A null argument likewise gives an empty
    // list.
    final String _sql = "SELECT * FROM activitiesresponse WHERE child = ? AND dateEnd < ? AND isDeleted = ? ORDER BY dateEnd DESC LIMIT 25";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (child == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, child);
    }
    _argIndex = 2;
    if (dateEnd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, dateEnd);
    }
    // isDeleted fills the third placeholder, after child and dateEnd, matching the order of the ?
    // marks.
    _argIndex = 3;
    final int _tmp;
    _tmp = isDeleted ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("server_id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfChild = _cursor.getColumnIndexOrThrow("child");
      final int _cursorIndexOfDateStart = _cursor.getColumnIndexOrThrow("dateStart");
      final int _cursorIndexOfDateEnd = _cursor.getColumnIndexOrThrow("dateEnd");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfOwn = _cursor.getColumnIndexOrThrow("isOwn");
      final int _cursorIndexOfNipple = _cursor.getColumnIndexOrThrow("nipple");
      final int _cursorIndexOfFeelingUnwell = _cursor.getColumnIndexOrThrow("feelingUnwell");
      final int _cursorIndexOfSleepingPreparationDuration = _cursor.getColumnIndexOrThrow("sleepingPreparationDuration");
      final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
      final int _cursorIndexOfEdited = _cursor.getColumnIndexOrThrow("isEdited");
      final int _cursorIndexOfLocal = _cursor.getColumnIndexOrThrow("isLocal");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("isActive");
      final int _cursorIndexOfChildName = _cursor.getColumnIndexOrThrow("childName");
      final int _cursorIndexOfWakeLocalId = _cursor.getColumnIndexOrThrow("wakeLocal_id");
      final int _cursorIndexOfWakeServerId = _cursor.getColumnIndexOrThrow("wakeServer_id");
      final int _cursorIndexOfWakeName = _cursor.getColumnIndexOrThrow("wakeName");
      final List<ActivitiesResponse> _result = new ArrayList<ActivitiesResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WakePeriodType _tmpWakePeriodType;
        if (! (_cursor.isNull(_cursorIndexOfWakeLocalId) && _cursor.isNull(_cursorIndexOfWakeServerId) && _cursor.isNull(_cursorIndexOfWakeName))) {
          _tmpWakePeriodType = new WakePeriodType();
          final Integer _tmpWakeLocal_id;
          if (_cursor.isNull(_cursorIndexOfWakeLocalId)) {
            _tmpWakeLocal_id = null;
          } else {
            _tmpWakeLocal_id = _cursor.getInt(_cursorIndexOfWakeLocalId);
          }
          _tmpWakePeriodType.setWakeLocal_id(_tmpWakeLocal_id);
          final Integer _tmpWakeServer_id;
          if (_cursor.isNull(_cursorIndexOfWakeServerId)) {
            _tmpWakeServer_id = null;
          } else {
            _tmpWakeServer_id = _cursor.getInt(_cursorIndexOfWakeServerId);
          }
          _tmpWakePeriodType.setWakeServer_id(_tmpWakeServer_id);
          final String _tmpWakeName;
          _tmpWakeName = _cursor.getString(_cursorIndexOfWakeName);
          _tmpWakePeriodType.setWakeName(_tmpWakeName);
        } else {
          _tmpWakePeriodType = null;
        }
        final ActivitiesResponse _item;
        _item = new ActivitiesResponse();
        final Integer _tmpLocal_id;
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
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final Integer _tmpChild;
        if (_cursor.isNull(_cursorIndexOfChild)) {
          _tmpChild = null;
        } else {
          _tmpChild = _cursor.getInt(_cursorIndexOfChild);
        }
        _item.setChild(_tmpChild);
        final Long _tmpDateStart;
        if (_cursor.isNull(_cursorIndexOfDateStart)) {
          _tmpDateStart = null;
        } else {
          _tmpDateStart = _cursor.getLong(_cursorIndexOfDateStart);
        }
        _item.setDateStart(_tmpDateStart);
        final Long _tmpDateEnd;
        if (_cursor.isNull(_cursorIndexOfDateEnd)) {
          _tmpDateEnd = null;
        } else {
          _tmpDateEnd = _cursor.getLong(_cursorIndexOfDateEnd);
        }
        // The last item's dateEnd is the smallest in the page and is the value to pass for the
        // next page.
        _item.setDateEnd(_tmpDateEnd);
        final Integer _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmpDuration);
        final Boolean _tmpOwn;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOwn)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfOwn);
        }
        if (_tmp_1 == null) {
          _tmpOwn = null;
        } else {
          _tmpOwn = _tmp_1 != 0;
        }
        _item.setOwn(_tmpOwn);
        final boolean _tmpNipple;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfNipple);
        _tmpNipple = _tmp_2 != 0;
        _item.setNipple(_tmpNipple);
        final Boolean _tmpFeelingUnwell;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFeelingUnwell);
        _tmpFeelingUnwell = _tmp_3 != 0;
        _item.setFeelingUnwell(_tmpFeelingUnwell);
        final Long _tmpSleepingPreparationDuration;
        if (_cursor.isNull(_cursorIndexOfSleepingPreparationDuration)) {
          _tmpSleepingPreparationDuration = null;
        } else {
          _tmpSleepingPreparationDuration = _cursor.getLong(_cursorIndexOfSleepingPreparationDuration);
        }
        _item.setSleepingPreparationDuration(_tmpSleepingPreparationDuration);
        final boolean _tmpDeleted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_4 != 0;
        _item.setDeleted(_tmpDeleted);
        final boolean _tmpEdited;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfEdited);
        _tmpEdited = _tmp_5 != 0;
        _item.setEdited(_tmpEdited);
        final boolean _tmpLocal;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfLocal);
        _tmpLocal = _tmp_6 != 0;
        _item.setLocal(_tmpLocal);
        final boolean _tmpActive;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_7 != 0;
        _item.setActive(_tmpActive);
        final String _tmpChildName;
        _tmpChildName = _cursor.getString(_cursorIndexOfChildName);
        _item.setChildName(_tmpChildName);
        _item.setWakePeriodType(_tmpWakePeriodType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose isLocal and isActive flags both equal the arguments. Each boolean is
   * converted to 1 or 0 and bound in placeholder order: local first, then active.
   */
  @Override
  public List<ActivitiesResponse> getLocalActivities(final boolean local, final boolean active) {
    final String _sql = "SELECT * FROM activitiesresponse WHERE isLocal = ? AND isActive = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp;
    // local goes to placeholder 1, which is compared with isLocal; active goes to placeholder 2,
    // which is compared with isActive.
    _tmp = local ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = active ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("server_id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfChild = _cursor.getColumnIndexOrThrow("child");
      final int _cursorIndexOfDateStart = _cursor.getColumnIndexOrThrow("dateStart");
      final int _cursorIndexOfDateEnd = _cursor.getColumnIndexOrThrow("dateEnd");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfOwn = _cursor.getColumnIndexOrThrow("isOwn");
      final int _cursorIndexOfNipple = _cursor.getColumnIndexOrThrow("nipple");
      final int _cursorIndexOfFeelingUnwell = _cursor.getColumnIndexOrThrow("feelingUnwell");
      final int _cursorIndexOfSleepingPreparationDuration = _cursor.getColumnIndexOrThrow("sleepingPreparationDuration");
      final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
      final int _cursorIndexOfEdited = _cursor.getColumnIndexOrThrow("isEdited");
      final int _cursorIndexOfLocal = _cursor.getColumnIndexOrThrow("isLocal");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("isActive");
      final int _cursorIndexOfChildName = _cursor.getColumnIndexOrThrow("childName");
      final int _cursorIndexOfWakeLocalId = _cursor.getColumnIndexOrThrow("wakeLocal_id");
      final int _cursorIndexOfWakeServerId = _cursor.getColumnIndexOrThrow("wakeServer_id");
      final int _cursorIndexOfWakeName = _cursor.getColumnIndexOrThrow("wakeName");
      final List<ActivitiesResponse> _result = new ArrayList<ActivitiesResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WakePeriodType _tmpWakePeriodType;
        if (! (_cursor.isNull(_cursorIndexOfWakeLocalId) && _cursor.isNull(_cursorIndexOfWakeServerId) && _cursor.isNull(_cursorIndexOfWakeName))) {
          _tmpWakePeriodType = new WakePeriodType();
          final Integer _tmpWakeLocal_id;
          if (_cursor.isNull(_cursorIndexOfWakeLocalId)) {
            _tmpWakeLocal_id = null;
          } else {
            _tmpWakeLocal_id = _cursor.getInt(_cursorIndexOfWakeLocalId);
          }
          _tmpWakePeriodType.setWakeLocal_id(_tmpWakeLocal_id);
          final Integer _tmpWakeServer_id;
          if (_cursor.isNull(_cursorIndexOfWakeServerId)) {
            _tmpWakeServer_id = null;
          } else {
            _tmpWakeServer_id = _cursor.getInt(_cursorIndexOfWakeServerId);
          }
          _tmpWakePeriodType.setWakeServer_id(_tmpWakeServer_id);
          final String _tmpWakeName;
          _tmpWakeName = _cursor.getString(_cursorIndexOfWakeName);
          _tmpWakePeriodType.setWakeName(_tmpWakeName);
        } else {
          _tmpWakePeriodType = null;
        }
        final ActivitiesResponse _item;
        _item = new ActivitiesResponse();
        final Integer _tmpLocal_id;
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
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final Integer _tmpChild;
        if (_cursor.isNull(_cursorIndexOfChild)) {
          _tmpChild = null;
        } else {
          _tmpChild = _cursor.getInt(_cursorIndexOfChild);
        }
        _item.setChild(_tmpChild);
        final Long _tmpDateStart;
        if (_cursor.isNull(_cursorIndexOfDateStart)) {
          _tmpDateStart = null;
        } else {
          _tmpDateStart = _cursor.getLong(_cursorIndexOfDateStart);
        }
        _item.setDateStart(_tmpDateStart);
        final Long _tmpDateEnd;
        if (_cursor.isNull(_cursorIndexOfDateEnd)) {
          _tmpDateEnd = null;
        } else {
          _tmpDateEnd = _cursor.getLong(_cursorIndexOfDateEnd);
        }
        _item.setDateEnd(_tmpDateEnd);
        final Integer _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmpDuration);
        final Boolean _tmpOwn;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfOwn)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfOwn);
        }
        if (_tmp_2 == null) {
          _tmpOwn = null;
        } else {
          _tmpOwn = _tmp_2 != 0;
        }
        _item.setOwn(_tmpOwn);
        final boolean _tmpNipple;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfNipple);
        _tmpNipple = _tmp_3 != 0;
        _item.setNipple(_tmpNipple);
        final Boolean _tmpFeelingUnwell;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFeelingUnwell);
        _tmpFeelingUnwell = _tmp_4 != 0;
        _item.setFeelingUnwell(_tmpFeelingUnwell);
        final Long _tmpSleepingPreparationDuration;
        if (_cursor.isNull(_cursorIndexOfSleepingPreparationDuration)) {
          _tmpSleepingPreparationDuration = null;
        } else {
          _tmpSleepingPreparationDuration = _cursor.getLong(_cursorIndexOfSleepingPreparationDuration);
        }
        _item.setSleepingPreparationDuration(_tmpSleepingPreparationDuration);
        final boolean _tmpDeleted;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_5 != 0;
        _item.setDeleted(_tmpDeleted);
        final boolean _tmpEdited;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfEdited);
        _tmpEdited = _tmp_6 != 0;
        _item.setEdited(_tmpEdited);
        final boolean _tmpLocal;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfLocal);
        _tmpLocal = _tmp_7 != 0;
        // Equals the local argument for every returned item, and isActive below equals the active
        // argument.
        _item.setLocal(_tmpLocal);
        final boolean _tmpActive;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_8 != 0;
        _item.setActive(_tmpActive);
        final String _tmpChildName;
        _tmpChildName = _cursor.getString(_cursorIndexOfChildName);
        _item.setChildName(_tmpChildName);
        _item.setWakePeriodType(_tmpWakePeriodType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose isEdited flag equals the argument, across all children and types, without
   * regard to isDeleted, isLocal or isActive.
   */
  @Override
  public List<ActivitiesResponse> getLocalEditedActivities(final boolean isEdited) {
    final String _sql = "SELECT * FROM activitiesresponse WHERE isEdited = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isEdited ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("server_id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfChild = _cursor.getColumnIndexOrThrow("child");
      final int _cursorIndexOfDateStart = _cursor.getColumnIndexOrThrow("dateStart");
      final int _cursorIndexOfDateEnd = _cursor.getColumnIndexOrThrow("dateEnd");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfOwn = _cursor.getColumnIndexOrThrow("isOwn");
      final int _cursorIndexOfNipple = _cursor.getColumnIndexOrThrow("nipple");
      final int _cursorIndexOfFeelingUnwell = _cursor.getColumnIndexOrThrow("feelingUnwell");
      final int _cursorIndexOfSleepingPreparationDuration = _cursor.getColumnIndexOrThrow("sleepingPreparationDuration");
      final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
      final int _cursorIndexOfEdited = _cursor.getColumnIndexOrThrow("isEdited");
      final int _cursorIndexOfLocal = _cursor.getColumnIndexOrThrow("isLocal");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("isActive");
      final int _cursorIndexOfChildName = _cursor.getColumnIndexOrThrow("childName");
      final int _cursorIndexOfWakeLocalId = _cursor.getColumnIndexOrThrow("wakeLocal_id");
      final int _cursorIndexOfWakeServerId = _cursor.getColumnIndexOrThrow("wakeServer_id");
      final int _cursorIndexOfWakeName = _cursor.getColumnIndexOrThrow("wakeName");
      final List<ActivitiesResponse> _result = new ArrayList<ActivitiesResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WakePeriodType _tmpWakePeriodType;
        if (! (_cursor.isNull(_cursorIndexOfWakeLocalId) && _cursor.isNull(_cursorIndexOfWakeServerId) && _cursor.isNull(_cursorIndexOfWakeName))) {
          _tmpWakePeriodType = new WakePeriodType();
          final Integer _tmpWakeLocal_id;
          if (_cursor.isNull(_cursorIndexOfWakeLocalId)) {
            _tmpWakeLocal_id = null;
          } else {
            _tmpWakeLocal_id = _cursor.getInt(_cursorIndexOfWakeLocalId);
          }
          _tmpWakePeriodType.setWakeLocal_id(_tmpWakeLocal_id);
          final Integer _tmpWakeServer_id;
          if (_cursor.isNull(_cursorIndexOfWakeServerId)) {
            _tmpWakeServer_id = null;
          } else {
            _tmpWakeServer_id = _cursor.getInt(_cursorIndexOfWakeServerId);
          }
          _tmpWakePeriodType.setWakeServer_id(_tmpWakeServer_id);
          final String _tmpWakeName;
          _tmpWakeName = _cursor.getString(_cursorIndexOfWakeName);
          _tmpWakePeriodType.setWakeName(_tmpWakeName);
        } else {
          _tmpWakePeriodType = null;
        }
        final ActivitiesResponse _item;
        _item = new ActivitiesResponse();
        final Integer _tmpLocal_id;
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
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final Integer _tmpChild;
        if (_cursor.isNull(_cursorIndexOfChild)) {
          _tmpChild = null;
        } else {
          _tmpChild = _cursor.getInt(_cursorIndexOfChild);
        }
        _item.setChild(_tmpChild);
        final Long _tmpDateStart;
        if (_cursor.isNull(_cursorIndexOfDateStart)) {
          _tmpDateStart = null;
        } else {
          _tmpDateStart = _cursor.getLong(_cursorIndexOfDateStart);
        }
        _item.setDateStart(_tmpDateStart);
        final Long _tmpDateEnd;
        if (_cursor.isNull(_cursorIndexOfDateEnd)) {
          _tmpDateEnd = null;
        } else {
          _tmpDateEnd = _cursor.getLong(_cursorIndexOfDateEnd);
        }
        _item.setDateEnd(_tmpDateEnd);
        final Integer _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmpDuration);
        final Boolean _tmpOwn;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOwn)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfOwn);
        }
        if (_tmp_1 == null) {
          _tmpOwn = null;
        } else {
          _tmpOwn = _tmp_1 != 0;
        }
        _item.setOwn(_tmpOwn);
        final boolean _tmpNipple;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfNipple);
        _tmpNipple = _tmp_2 != 0;
        _item.setNipple(_tmpNipple);
        final Boolean _tmpFeelingUnwell;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFeelingUnwell);
        _tmpFeelingUnwell = _tmp_3 != 0;
        _item.setFeelingUnwell(_tmpFeelingUnwell);
        final Long _tmpSleepingPreparationDuration;
        if (_cursor.isNull(_cursorIndexOfSleepingPreparationDuration)) {
          _tmpSleepingPreparationDuration = null;
        } else {
          _tmpSleepingPreparationDuration = _cursor.getLong(_cursorIndexOfSleepingPreparationDuration);
        }
        _item.setSleepingPreparationDuration(_tmpSleepingPreparationDuration);
        final boolean _tmpDeleted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_4 != 0;
        _item.setDeleted(_tmpDeleted);
        final boolean _tmpEdited;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfEdited);
        _tmpEdited = _tmp_5 != 0;
        // Equals the argument for every item, while the other flags can hold any value.
        _item.setEdited(_tmpEdited);
        final boolean _tmpLocal;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfLocal);
        _tmpLocal = _tmp_6 != 0;
        _item.setLocal(_tmpLocal);
        final boolean _tmpActive;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_7 != 0;
        _item.setActive(_tmpActive);
        final String _tmpChildName;
        _tmpChildName = _cursor.getString(_cursorIndexOfChildName);
        _item.setChildName(_tmpChildName);
        _item.setWakePeriodType(_tmpWakePeriodType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose isDeleted flag equals the argument, using the same SQL as
   * getAllActivities(boolean), for every child and type.
   */
  @Override
  public List<ActivitiesResponse> getLocalDeletedActivities(final boolean isDeleted) {
    final String _sql = "SELECT * FROM activitiesresponse WHERE isDeleted = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isDeleted ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("server_id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfChild = _cursor.getColumnIndexOrThrow("child");
      final int _cursorIndexOfDateStart = _cursor.getColumnIndexOrThrow("dateStart");
      final int _cursorIndexOfDateEnd = _cursor.getColumnIndexOrThrow("dateEnd");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfOwn = _cursor.getColumnIndexOrThrow("isOwn");
      final int _cursorIndexOfNipple = _cursor.getColumnIndexOrThrow("nipple");
      final int _cursorIndexOfFeelingUnwell = _cursor.getColumnIndexOrThrow("feelingUnwell");
      final int _cursorIndexOfSleepingPreparationDuration = _cursor.getColumnIndexOrThrow("sleepingPreparationDuration");
      final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
      final int _cursorIndexOfEdited = _cursor.getColumnIndexOrThrow("isEdited");
      final int _cursorIndexOfLocal = _cursor.getColumnIndexOrThrow("isLocal");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("isActive");
      final int _cursorIndexOfChildName = _cursor.getColumnIndexOrThrow("childName");
      final int _cursorIndexOfWakeLocalId = _cursor.getColumnIndexOrThrow("wakeLocal_id");
      final int _cursorIndexOfWakeServerId = _cursor.getColumnIndexOrThrow("wakeServer_id");
      final int _cursorIndexOfWakeName = _cursor.getColumnIndexOrThrow("wakeName");
      final List<ActivitiesResponse> _result = new ArrayList<ActivitiesResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WakePeriodType _tmpWakePeriodType;
        if (! (_cursor.isNull(_cursorIndexOfWakeLocalId) && _cursor.isNull(_cursorIndexOfWakeServerId) && _cursor.isNull(_cursorIndexOfWakeName))) {
          _tmpWakePeriodType = new WakePeriodType();
          final Integer _tmpWakeLocal_id;
          if (_cursor.isNull(_cursorIndexOfWakeLocalId)) {
            _tmpWakeLocal_id = null;
          } else {
            _tmpWakeLocal_id = _cursor.getInt(_cursorIndexOfWakeLocalId);
          }
          _tmpWakePeriodType.setWakeLocal_id(_tmpWakeLocal_id);
          final Integer _tmpWakeServer_id;
          if (_cursor.isNull(_cursorIndexOfWakeServerId)) {
            _tmpWakeServer_id = null;
          } else {
            _tmpWakeServer_id = _cursor.getInt(_cursorIndexOfWakeServerId);
          }
          _tmpWakePeriodType.setWakeServer_id(_tmpWakeServer_id);
          final String _tmpWakeName;
          _tmpWakeName = _cursor.getString(_cursorIndexOfWakeName);
          _tmpWakePeriodType.setWakeName(_tmpWakeName);
        } else {
          _tmpWakePeriodType = null;
        }
        final ActivitiesResponse _item;
        _item = new ActivitiesResponse();
        final Integer _tmpLocal_id;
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
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final Integer _tmpChild;
        if (_cursor.isNull(_cursorIndexOfChild)) {
          _tmpChild = null;
        } else {
          _tmpChild = _cursor.getInt(_cursorIndexOfChild);
        }
        _item.setChild(_tmpChild);
        final Long _tmpDateStart;
        if (_cursor.isNull(_cursorIndexOfDateStart)) {
          _tmpDateStart = null;
        } else {
          _tmpDateStart = _cursor.getLong(_cursorIndexOfDateStart);
        }
        _item.setDateStart(_tmpDateStart);
        final Long _tmpDateEnd;
        if (_cursor.isNull(_cursorIndexOfDateEnd)) {
          _tmpDateEnd = null;
        } else {
          _tmpDateEnd = _cursor.getLong(_cursorIndexOfDateEnd);
        }
        _item.setDateEnd(_tmpDateEnd);
        final Integer _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmpDuration);
        final Boolean _tmpOwn;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOwn)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfOwn);
        }
        if (_tmp_1 == null) {
          _tmpOwn = null;
        } else {
          _tmpOwn = _tmp_1 != 0;
        }
        _item.setOwn(_tmpOwn);
        final boolean _tmpNipple;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfNipple);
        _tmpNipple = _tmp_2 != 0;
        _item.setNipple(_tmpNipple);
        final Boolean _tmpFeelingUnwell;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFeelingUnwell);
        _tmpFeelingUnwell = _tmp_3 != 0;
        _item.setFeelingUnwell(_tmpFeelingUnwell);
        final Long _tmpSleepingPreparationDuration;
        if (_cursor.isNull(_cursorIndexOfSleepingPreparationDuration)) {
          _tmpSleepingPreparationDuration = null;
        } else {
          _tmpSleepingPreparationDuration = _cursor.getLong(_cursorIndexOfSleepingPreparationDuration);
        }
        _item.setSleepingPreparationDuration(_tmpSleepingPreparationDuration);
        final boolean _tmpDeleted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_4 != 0;
        // Equals the argument for every returned item. Rows with the other value are left out, but
        // they are still counted by getAllActivities().
        _item.setDeleted(_tmpDeleted);
        final boolean _tmpEdited;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfEdited);
        _tmpEdited = _tmp_5 != 0;
        _item.setEdited(_tmpEdited);
        final boolean _tmpLocal;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfLocal);
        _tmpLocal = _tmp_6 != 0;
        _item.setLocal(_tmpLocal);
        final boolean _tmpActive;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_7 != 0;
        _item.setActive(_tmpActive);
        final String _tmpChildName;
        _tmpChildName = _cursor.getString(_cursorIndexOfChildName);
        _item.setChildName(_tmpChildName);
        _item.setWakePeriodType(_tmpWakePeriodType);
        _result.add(_item);
      }
      // Empty, not null, when no row carries the requested isDeleted value.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
