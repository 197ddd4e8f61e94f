/*
 * Stores and loads ChildResponse records in the childresponse table through Room, flattening each
 * record's optional PhotosResponse into four photo columns and rebuilding it on the way back.
 * Writes go through two entity adapters and two shared delete statements, all built once in the
 * constructor and run inside a transaction on the same RoomDatabase. Reads take a pooled
 * RoomSQLiteQuery, bind their arguments, walk the cursor, copy each row into a new ChildResponse,
 * then close the cursor and release the query in a finally block. Boolean fields are kept as 1 or
 * 0, and nullable Boolean fields as NULL when unset, so every read reverses the encoding the
 * writers apply.
 */
package com.prinovan.childrentracker.dbHelper.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prinovan.childrentracker.retrofit.models.responses.ChildResponse;
import com.prinovan.childrentracker.retrofit.models.responses.PhotosResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter fields below are declared without type arguments, so passing a ChildResponse to them
 * is an unchecked call; this annotation silences those warnings for the whole class.
 */
@SuppressWarnings("unchecked")
public final class ChildrenDao_Impl implements ChildrenDao {
  /**
   * Every read and write in this class runs through this one database handle, which also owns the
   * transactions the write methods open and close.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE text and the binder that turns a ChildResponse into its 29 column
   * values; only insert uses it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfChildResponse;

  /**
   * Holds the UPDATE text keyed on local_id and a binder for 30 values; only update uses it.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfChildResponse;

  /**
   * Reusable DELETE keyed on either id; delete acquires it, binds two values, and must release it
   * so later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Reusable statement that empties the table; deleteAll acquires and releases it around one
   * execution.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only wires query text and binding logic into the four holders; no SQL runs here, so building
   * the object does not touch the table.
   */
  public ChildrenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insert binder and the update binder below share placeholders 1 to 29 in the same order,
    // so a column added to one must be added to the other at the same position.
    this.__insertionAdapterOfChildResponse = new EntityInsertionAdapter<ChildResponse>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing one on a key or unique constraint
        // replaces it instead of failing the insert. The 29 column names and the 29 question marks
        // must stay in the exact order the bind method uses, since values are matched by position,
        // not by name.
        return "INSERT OR REPLACE INTO `ChildResponse`(`local_id`,`server_id`,`name`,`sex`,`dateBirth`,`dateBirthEstimated`,`breastFeeding`,`bottleFeeding`,`daySleeping`,`summaryDaySleeping`,`nightSleeping`,`wakePeriod`,`status`,`is_own`,`isReminderBridge1Active`,`isReminderBridge2Active`,`isReminderBridge3Active`,`reminderBridge1TimeString`,`reminderBridge2TimeString`,`reminderBridge3TimeString`,`reminderBridge1Id`,`reminderBridge2Id`,`reminderBridge3Id`,`isEdited`,`isLocal`,`photo_local_id`,`photo_server_id`,`photo_url`,`photo_local_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChildResponse value) {
        // A null local id is written as NULL rather than skipped, so the column count stays at 29
        // on every call.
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
        // Text fields such as name, sex and both birth-date strings are bound as strings
        // unchanged; this class does no parsing or checking of their format.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getSex() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSex());
        }
        if (value.getDateBirth() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDateBirth());
        }
        if (value.getDateBirthEstimated() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDateBirthEstimated());
        }
        // Tri-state encoding: null stays NULL, true becomes 1 and false becomes 0. For example a
        // breastFeeding of false binds 0, and the read side later turns that 0 back into false
        // rather than null.
        final Integer _tmp;
        if (value.getBreastFeeding() == null) {
          _tmp = null;
        } else {
          _tmp = value.getBreastFeeding() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        // Same three-way encoding as breastFeeding, written to placeholder 8.
        final Integer _tmp_1;
        if (value.getBottleFeeding() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getBottleFeeding() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        // The four sleep and wake counters are nullable integers; each unset one is stored as
        // NULL, and the readers map NULL back to null rather than to 0.
        if (value.getDaySleeping() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getDaySleeping());
        }
        if (value.getSummaryDaySleeping() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getSummaryDaySleeping());
        }
        if (value.getNightSleeping() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getNightSleeping());
        }
        if (value.getWakePeriod() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getWakePeriod());
        }
        // Status is stored as plain text; the status-filtered queries further down match this
        // column by exact string equality.
        if (value.getStatus() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStatus());
        }
        // is_own is a primitive boolean, so it can never be NULL in the row; it is stored as 1
        // when true and 0 when false.
        final int _tmp_2;
        _tmp_2 = value.getIs_own() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        // The three reminder flags are primitive booleans too, stored as 1 or 0 in placeholders 15
        // to 17.
        final int _tmp_3;
        _tmp_3 = value.isReminderBridge1Active() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isReminderBridge2Active() ? 1 : 0;
        stmt.bindLong(16, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isReminderBridge3Active() ? 1 : 0;
        stmt.bindLong(17, _tmp_5);
        // Reminder time strings are stored verbatim; NULL when the field is unset.
        if (value.getReminderBridge1TimeString() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getReminderBridge1TimeString());
        }
        if (value.getReminderBridge2TimeString() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getReminderBridge2TimeString());
        }
        if (value.getReminderBridge3TimeString() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getReminderBridge3TimeString());
        }
        // Reminder ids are Long values and are bound with bindLong, keeping their full 64-bit
        // range; the readers restore them with getLong for the same reason.
        if (value.getReminderBridge1Id() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getReminderBridge1Id());
        }
        if (value.getReminderBridge2Id() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getReminderBridge2Id());
        }
        if (value.getReminderBridge3Id() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getReminderBridge3Id());
        }
        // isEdited and isLocal are stored as 1 or 0; getLocalEditedChildren and getLocalChildren
        // later filter on exactly these values.
        final int _tmp_6;
        _tmp_6 = value.isEdited() ? 1 : 0;
        stmt.bindLong(24, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isLocal() ? 1 : 0;
        stmt.bindLong(25, _tmp_7);
        // The photo is read once into a local so the four photo columns come from one object; its
        // fields go to placeholders 26 to 29.
        final PhotosResponse _tmpImage = value.getImage();
        if (_tmpImage != null) {
          if (_tmpImage.getPhoto_local_id() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindLong(26, _tmpImage.getPhoto_local_id());
          }
          if (_tmpImage.getPhoto_server_id() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindLong(27, _tmpImage.getPhoto_server_id());
          }
          if (_tmpImage.getPhoto_url() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpImage.getPhoto_url());
          }
          if (_tmpImage.getPhoto_local_url() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpImage.getPhoto_local_url());
          }
        } else {
          // With no photo all four photo columns are NULL. The readers treat a row whose four
          // photo columns are all NULL as having no photo, so a missing image round-trips as null,
          // and an image whose four fields are all null also comes back as null.
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
      }
    };
    // Update adapter: same column order as the insert adapter plus one more value for the WHERE
    // clause.
    this.__updateAdapterOfChildResponse = new EntityDeletionOrUpdateAdapter<ChildResponse>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement with an error instead of
        // replacing rows. The match is on local_id only, so a record with a null local id binds
        // NULL into the WHERE clause, and since NULL = NULL is never true in SQL, such an update
        // changes no row.
        return "UPDATE OR ABORT `ChildResponse` SET `local_id` = ?,`server_id` = ?,`name` = ?,`sex` = ?,`dateBirth` = ?,`dateBirthEstimated` = ?,`breastFeeding` = ?,`bottleFeeding` = ?,`daySleeping` = ?,`summaryDaySleeping` = ?,`nightSleeping` = ?,`wakePeriod` = ?,`status` = ?,`is_own` = ?,`isReminderBridge1Active` = ?,`isReminderBridge2Active` = ?,`isReminderBridge3Active` = ?,`reminderBridge1TimeString` = ?,`reminderBridge2TimeString` = ?,`reminderBridge3TimeString` = ?,`reminderBridge1Id` = ?,`reminderBridge2Id` = ?,`reminderBridge3Id` = ?,`isEdited` = ?,`isLocal` = ?,`photo_local_id` = ?,`photo_server_id` = ?,`photo_url` = ?,`photo_local_url` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChildResponse value) {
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
        if (value.getSex() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSex());
        }
        if (value.getDateBirth() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDateBirth());
        }
        if (value.getDateBirthEstimated() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDateBirthEstimated());
        }
        // Nullable Boolean written as NULL, 1 or 0, matching the insert encoding so an updated row
        // reads back the same way an inserted one does.
        final Integer _tmp;
        if (value.getBreastFeeding() == null) {
          _tmp = null;
        } else {
          _tmp = value.getBreastFeeding() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        final Integer _tmp_1;
        if (value.getBottleFeeding() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getBottleFeeding() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        if (value.getDaySleeping() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getDaySleeping());
        }
        if (value.getSummaryDaySleeping() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getSummaryDaySleeping());
        }
        if (value.getNightSleeping() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getNightSleeping());
        }
        if (value.getWakePeriod() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getWakePeriod());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStatus());
        }
        // Primitive flags are never NULL after an update either; false is written as 0.
        final int _tmp_2;
        _tmp_2 = value.getIs_own() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isReminderBridge1Active() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isReminderBridge2Active() ? 1 : 0;
        stmt.bindLong(16, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isReminderBridge3Active() ? 1 : 0;
        stmt.bindLong(17, _tmp_5);
        if (value.getReminderBridge1TimeString() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getReminderBridge1TimeString());
        }
        if (value.getReminderBridge2TimeString() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getReminderBridge2TimeString());
        }
        if (value.getReminderBridge3TimeString() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getReminderBridge3TimeString());
        }
        if (value.getReminderBridge1Id() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getReminderBridge1Id());
        }
        if (value.getReminderBridge2Id() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getReminderBridge2Id());
        }
        if (value.getReminderBridge3Id() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getReminderBridge3Id());
        }
        final int _tmp_6;
        _tmp_6 = value.isEdited() ? 1 : 0;
        stmt.bindLong(24, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isLocal() ? 1 : 0;
        stmt.bindLong(25, _tmp_7);
        // An update with a null image clears all four photo columns to NULL; it does not leave the
        // old photo values in place.
        final PhotosResponse _tmpImage = value.getImage();
        if (_tmpImage != null) {
          if (_tmpImage.getPhoto_local_id() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindLong(26, _tmpImage.getPhoto_local_id());
          }
          if (_tmpImage.getPhoto_server_id() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindLong(27, _tmpImage.getPhoto_server_id());
          }
          if (_tmpImage.getPhoto_url() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpImage.getPhoto_url());
          }
          if (_tmpImage.getPhoto_local_url() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpImage.getPhoto_local_url());
          }
        } else {
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
        // Placeholder 30 binds local_id again for the WHERE clause. Because the SET part also
        // writes local_id from the same getter, the row keeps its key; for example local id 5 sets
        // local_id = 5 where local_id = 5.
        if (value.getLocal_id() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getLocal_id());
        }
      }
    };
    // Shared delete statement created on demand and reused across calls to delete.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The OR means a row is removed if either id matches. Passing null for one id binds NULL,
        // which never equals anything, so delete(null, 5) removes only rows with local_id 5;
        // delete(7, 5) removes rows with server_id 7 and rows with local_id 5, which may be two
        // different records.
        final String _query = "DELETE FROM childresponse WHERE server_id = ? OR local_id = ?";
        return _query;
      }
    };
    // Shared statement that deletes every row, with no arguments to bind.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: all rows go, including local-only and edited ones.
        final String _query = "DELETE FROM childresponse";
        return _query;
      }
    };
  }

  /**
   * Runs the insert inside its own transaction and returns the row id reported for the inserted
   * row. If binding or execution throws, the success mark is never set and endTransaction rolls
   * the insert back.
   */
  @Override
  public long insert(final ChildResponse child) {
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the record through the adapter's bind method and executes the
      // INSERT OR REPLACE, returning the id from that execution.
      long _result = __insertionAdapterOfChildResponse.insertAndReturnId(child);
      // Marked successful before the return so the commit happens in the finally block; the return
      // value is computed first, so it is still returned after commit.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the update inside a transaction; the number of rows changed is not returned, so a caller
   * cannot tell whether any row matched the local id.
   */
  @Override
  public void update(final ChildResponse child) {
    __db.beginTransaction();
    try {
      // handle binds all 30 values through the update adapter and executes the statement once.
      __updateAdapterOfChildResponse.handle(child);
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether or not the update succeeded; without the success mark it is
      // rolled back.
      __db.endTransaction();
    }
  }

  /**
   * Deletes by server id or local id inside a transaction. The statement is acquired before the
   * transaction begins and released only after it ends, so it is returned for reuse even when
   * execution throws.
   */
  @Override
  public void delete(final Integer serverId, final Integer localId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // Both arguments are boxed, so either may be null and is then bound as NULL, which matches
      // no row for that half of the condition.
      if (serverId == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindLong(1, serverId);
      }
      if (localId == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindLong(2, localId);
      }
      // The count of deleted rows is discarded; deleting an id that is not present is a silent
      // no-op.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release must follow every acquire; skipping it would leave this shared statement marked as
      // in use.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Empties the table inside a transaction, acquiring and releasing the shared statement the same
   * way delete does.
   */
  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Looks up one record by server id or local id. Only the first matching row is used: with no
   * ORDER BY, if server id 7 and local id 5 belong to different rows, which one is returned is not
   * fixed. With no match it returns null.
   */
  @Override
  public ChildResponse getChildById(final Integer serverId, final Integer localId) {
    // This query runs without a transaction, so it reads whatever is committed at the time of the
    // call.
    final String _sql = "SELECT * FROM childresponse WHERE server_id =? OR local_id = ?";
    // Takes a pooled query object sized for two arguments; it must be released in the finally
    // block below so the pool can hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (serverId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, serverId);
    }
    _argIndex = 2;
    if (localId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, localId);
    }
    // The cursor is opened outside the try, so a failure while opening it leaves the release below
    // unreached.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before any row is read. Because the query is
      // SELECT *, each lookup depends on the table having that column; a missing one makes
      // getColumnIndexOrThrow throw instead of silently reading the wrong column.
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("server_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      final int _cursorIndexOfDateBirth = _cursor.getColumnIndexOrThrow("dateBirth");
      final int _cursorIndexOfDateBirthEstimated = _cursor.getColumnIndexOrThrow("dateBirthEstimated");
      final int _cursorIndexOfBreastFeeding = _cursor.getColumnIndexOrThrow("breastFeeding");
      final int _cursorIndexOfBottleFeeding = _cursor.getColumnIndexOrThrow("bottleFeeding");
      final int _cursorIndexOfDaySleeping = _cursor.getColumnIndexOrThrow("daySleeping");
      final int _cursorIndexOfSummaryDaySleeping = _cursor.getColumnIndexOrThrow("summaryDaySleeping");
      final int _cursorIndexOfNightSleeping = _cursor.getColumnIndexOrThrow("nightSleeping");
      final int _cursorIndexOfWakePeriod = _cursor.getColumnIndexOrThrow("wakePeriod");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfIsOwn = _cursor.getColumnIndexOrThrow("is_own");
      final int _cursorIndexOfIsReminderBridge1Active = _cursor.getColumnIndexOrThrow("isReminderBridge1Active");
      final int _cursorIndexOfIsReminderBridge2Active = _cursor.getColumnIndexOrThrow("isReminderBridge2Active");
      final int _cursorIndexOfIsReminderBridge3Active = _cursor.getColumnIndexOrThrow("isReminderBridge3Active");
      final int _cursorIndexOfReminderBridge1TimeString = _cursor.getColumnIndexOrThrow("reminderBridge1TimeString");
      final int _cursorIndexOfReminderBridge2TimeString = _cursor.getColumnIndexOrThrow("reminderBridge2TimeString");
      final int _cursorIndexOfReminderBridge3TimeString = _cursor.getColumnIndexOrThrow("reminderBridge3TimeString");
      final int _cursorIndexOfReminderBridge1Id = _cursor.getColumnIndexOrThrow("reminderBridge1Id");
      final int _cursorIndexOfReminderBridge2Id = _cursor.getColumnIndexOrThrow("reminderBridge2Id");
      final int _cursorIndexOfReminderBridge3Id = _cursor.getColumnIndexOrThrow("reminderBridge3Id");
      final int _cursorIndexOfIsEdited = _cursor.getColumnIndexOrThrow("isEdited");
      final int _cursorIndexOfIsLocal = _cursor.getColumnIndexOrThrow("isLocal");
      final int _cursorIndexOfPhotoLocalId = _cursor.getColumnIndexOrThrow("photo_local_id");
      final int _cursorIndexOfPhotoServerId = _cursor.getColumnIndexOrThrow("photo_server_id");
      final int _cursorIndexOfPhotoUrl = _cursor.getColumnIndexOrThrow("photo_url");
      final int _cursorIndexOfPhotoLocalUrl = _cursor.getColumnIndexOrThrow("photo_local_url");
      // Declared final and assigned on both branches below, so the record and the null case share
      // one return.
      final ChildResponse _result;
      // moveToFirst returns false on an empty result, which is the only path to a null return
      // here.
      if(_cursor.moveToFirst()) {
        final PhotosResponse _tmpImage;
        // A photo object is built when at least one of the four photo columns holds a value. For
        // example a row with only photo_url set gives an image whose local id, server id and local
        // url are null.
        if (!(_cursor.isNull(_cursorIndexOfPhotoLocalId) && _cursor.isNull(_cursorIndexOfPhotoServerId) && _cursor.isNull(_cursorIndexOfPhotoUrl) && _cursor.isNull(_cursorIndexOfPhotoLocalUrl))) {
          _tmpImage = new PhotosResponse();
          final Integer _tmpPhoto_local_id;
          // The integer photo ids need an explicit NULL check because getInt has no way to return
          // null; the check keeps an absent id as null rather than a number.
          if (_cursor.isNull(_cursorIndexOfPhotoLocalId)) {
            _tmpPhoto_local_id = null;
          } else {
            _tmpPhoto_local_id = _cursor.getInt(_cursorIndexOfPhotoLocalId);
          }
          _tmpImage.setPhoto_local_id(_tmpPhoto_local_id);
          final Integer _tmpPhoto_server_id;
          if (_cursor.isNull(_cursorIndexOfPhotoServerId)) {
            _tmpPhoto_server_id = null;
          } else {
            _tmpPhoto_server_id = _cursor.getInt(_cursorIndexOfPhotoServerId);
          }
          _tmpImage.setPhoto_server_id(_tmpPhoto_server_id);
          // String columns are copied straight from getString, which returns null for a NULL
          // column on Android cursors, so no separate null check is needed.
          _tmpImage.setPhoto_url(_cursor.getString(_cursorIndexOfPhotoUrl));
          _tmpImage.setPhoto_local_url(_cursor.getString(_cursorIndexOfPhotoLocalUrl));
        } else {
          _tmpImage = null;
        }
        // The child record is created after the photo so the photo can be attached at the end with
        // a single setter call.
        _result = new ChildResponse();
        final Integer _tmpLocal_id;
        // local_id and server_id are restored as nullable Integers, mirroring how they were bound.
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocal_id = null;
        } else {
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
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setSex(_cursor.getString(_cursorIndexOfSex));
        _result.setDateBirth(_cursor.getString(_cursorIndexOfDateBirth));
        _result.setDateBirthEstimated(_cursor.getString(_cursorIndexOfDateBirthEstimated));
        // Reverses the tri-state encoding: NULL becomes null, 0 becomes false, and any other
        // integer becomes true, so a stored 1 gives true.
        final Boolean _tmpBreastFeeding;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfBreastFeeding)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfBreastFeeding);
        }
        if (_tmp == null) {
          _tmpBreastFeeding = null;
        } else {
          _tmpBreastFeeding = _tmp != 0;
        }
        _result.setBreastFeeding(_tmpBreastFeeding);
        // Same decoding for bottleFeeding, with its own temporary so the two flags cannot share a
        // value.
        final Boolean _tmpBottleFeeding;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBottleFeeding)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfBottleFeeding);
        }
        if (_tmp_1 == null) {
          _tmpBottleFeeding = null;
        } else {
          _tmpBottleFeeding = _tmp_1 != 0;
        }
        _result.setBottleFeeding(_tmpBottleFeeding);
        // Each sleep and wake counter is restored as a nullable Integer, so an unset counter comes
        // back as null rather than 0.
        final Integer _tmpDaySleeping;
        if (_cursor.isNull(_cursorIndexOfDaySleeping)) {
          _tmpDaySleeping = null;
        } else {
          _tmpDaySleeping = _cursor.getInt(_cursorIndexOfDaySleeping);
        }
        _result.setDaySleeping(_tmpDaySleeping);
        final Integer _tmpSummaryDaySleeping;
        if (_cursor.isNull(_cursorIndexOfSummaryDaySleeping)) {
          _tmpSummaryDaySleeping = null;
        } else {
          _tmpSummaryDaySleeping = _cursor.getInt(_cursorIndexOfSummaryDaySleeping);
        }
        _result.setSummaryDaySleeping(_tmpSummaryDaySleeping);
        final Integer _tmpNightSleeping;
        if (_cursor.isNull(_cursorIndexOfNightSleeping)) {
          _tmpNightSleeping = null;
        } else {
          _tmpNightSleeping = _cursor.getInt(_cursorIndexOfNightSleeping);
        }
        _result.setNightSleeping(_tmpNightSleeping);
        final Integer _tmpWakePeriod;
        if (_cursor.isNull(_cursorIndexOfWakePeriod)) {
          _tmpWakePeriod = null;
        } else {
          _tmpWakePeriod = _cursor.getInt(_cursorIndexOfWakePeriod);
        }
        _result.setWakePeriod(_tmpWakePeriod);
        // Status text is copied as stored; it is what the status-filtered queries compare against.
        _result.setStatus(_cursor.getString(_cursorIndexOfStatus));
        // Primitive flags are decoded as not-zero, so they come back as true or false with no null
        // state.
        final boolean _tmpIs_own;
        _tmpIs_own = _cursor.getInt(_cursorIndexOfIsOwn) != 0;
        _result.setIs_own(_tmpIs_own);
        final boolean _tmpIsReminderBridge1Active;
        _tmpIsReminderBridge1Active = _cursor.getInt(_cursorIndexOfIsReminderBridge1Active) != 0;
        _result.setReminderBridge1Active(_tmpIsReminderBridge1Active);
        final boolean _tmpIsReminderBridge2Active;
        _tmpIsReminderBridge2Active = _cursor.getInt(_cursorIndexOfIsReminderBridge2Active) != 0;
        _result.setReminderBridge2Active(_tmpIsReminderBridge2Active);
        final boolean _tmpIsReminderBridge3Active;
        _tmpIsReminderBridge3Active = _cursor.getInt(_cursorIndexOfIsReminderBridge3Active) != 0;
        _result.setReminderBridge3Active(_tmpIsReminderBridge3Active);
        _result.setReminderBridge1TimeString(_cursor.getString(_cursorIndexOfReminderBridge1TimeString));
        _result.setReminderBridge2TimeString(_cursor.getString(_cursorIndexOfReminderBridge2TimeString));
        _result.setReminderBridge3TimeString(_cursor.getString(_cursorIndexOfReminderBridge3TimeString));
        // Reminder ids are read with getLong into Long objects, matching the 64-bit values written
        // with bindLong.
        final Long _tmpReminderBridge1Id;
        if (_cursor.isNull(_cursorIndexOfReminderBridge1Id)) {
          _tmpReminderBridge1Id = null;
        } else {
          _tmpReminderBridge1Id = _cursor.getLong(_cursorIndexOfReminderBridge1Id);
        }
        _result.setReminderBridge1Id(_tmpReminderBridge1Id);
        final Long _tmpReminderBridge2Id;
        if (_cursor.isNull(_cursorIndexOfReminderBridge2Id)) {
          _tmpReminderBridge2Id = null;
        } else {
          _tmpReminderBridge2Id = _cursor.getLong(_cursorIndexOfReminderBridge2Id);
        }
        _result.setReminderBridge2Id(_tmpReminderBridge2Id);
        final Long _tmpReminderBridge3Id;
        if (_cursor.isNull(_cursorIndexOfReminderBridge3Id)) {
          _tmpReminderBridge3Id = null;
        } else {
          _tmpReminderBridge3Id = _cursor.getLong(_cursorIndexOfReminderBridge3Id);
        }
        _result.setReminderBridge3Id(_tmpReminderBridge3Id);
        // isEdited and isLocal are restored last among the flags; the filtered queries below
        // select rows by these same columns.
        final boolean _tmpIsEdited;
        _tmpIsEdited = _cursor.getInt(_cursorIndexOfIsEdited) != 0;
        _result.setEdited(_tmpIsEdited);
        final boolean _tmpIsLocal;
        _tmpIsLocal = _cursor.getInt(_cursorIndexOfIsLocal) != 0;
        _result.setLocal(_tmpIsLocal);
        // The photo built at the top is attached here; it is null when all four photo columns were
        // NULL.
        _result.setImage(_tmpImage);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, on both the normal and
      // the error path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same lookup as the two-argument version but by server id alone. A null serverId binds NULL,
   * and since server_id = NULL is never true the method then returns null even if rows with a NULL
   * server id exist.
   */
  @Override
  public ChildResponse getChildById(final Integer serverId) {
    final String _sql = "SELECT * FROM childresponse WHERE server_id =?";
    // The pooled query is sized for one argument here, matching the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (serverId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, serverId);
    }
    // Read without a transaction, like the other single-row lookup.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Same column lookups by name as above; they must stay in step with the columns the insert
      // and update adapters write.
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("server_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      final int _cursorIndexOfDateBirth = _cursor.getColumnIndexOrThrow("dateBirth");
      final int _cursorIndexOfDateBirthEstimated = _cursor.getColumnIndexOrThrow("dateBirthEstimated");
      final int _cursorIndexOfBreastFeeding = _cursor.getColumnIndexOrThrow("breastFeeding");
      final int _cursorIndexOfBottleFeeding = _cursor.getColumnIndexOrThrow("bottleFeeding");
      final int _cursorIndexOfDaySleeping = _cursor.getColumnIndexOrThrow("daySleeping");
      final int _cursorIndexOfSummaryDaySleeping = _cursor.getColumnIndexOrThrow("summaryDaySleeping");
      final int _cursorIndexOfNightSleeping = _cursor.getColumnIndexOrThrow("nightSleeping");
      final int _cursorIndexOfWakePeriod = _cursor.getColumnIndexOrThrow("wakePeriod");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfIsOwn = _cursor.getColumnIndexOrThrow("is_own");
      final int _cursorIndexOfIsReminderBridge1Active = _cursor.getColumnIndexOrThrow("isReminderBridge1Active");
      final int _cursorIndexOfIsReminderBridge2Active = _cursor.getColumnIndexOrThrow("isReminderBridge2Active");
      final int _cursorIndexOfIsReminderBridge3Active = _cursor.getColumnIndexOrThrow("isReminderBridge3Active");
      final int _cursorIndexOfReminderBridge1TimeString = _cursor.getColumnIndexOrThrow("reminderBridge1TimeString");
      final int _cursorIndexOfReminderBridge2TimeString = _cursor.getColumnIndexOrThrow("reminderBridge2TimeString");
      final int _cursorIndexOfReminderBridge3TimeString = _cursor.getColumnIndexOrThrow("reminderBridge3TimeString");
      final int _cursorIndexOfReminderBridge1Id = _cursor.getColumnIndexOrThrow("reminderBridge1Id");
      final int _cursorIndexOfReminderBridge2Id = _cursor.getColumnIndexOrThrow("reminderBridge2Id");
      final int _cursorIndexOfReminderBridge3Id = _cursor.getColumnIndexOrThrow("reminderBridge3Id");
      final int _cursorIndexOfIsEdited = _cursor.getColumnIndexOrThrow("isEdited");
      final int _cursorIndexOfIsLocal = _cursor.getColumnIndexOrThrow("isLocal");
      final int _cursorIndexOfPhotoLocalId = _cursor.getColumnIndexOrThrow("photo_local_id");
      final int _cursorIndexOfPhotoServerId = _cursor.getColumnIndexOrThrow("photo_server_id");
      final int _cursorIndexOfPhotoUrl = _cursor.getColumnIndexOrThrow("photo_url");
      final int _cursorIndexOfPhotoLocalUrl = _cursor.getColumnIndexOrThrow("photo_local_url");
      final ChildResponse _result;
      // Only the first matching row is read; if several rows share a server id, the others are
      // ignored.
      if(_cursor.moveToFirst()) {
        final PhotosResponse _tmpImage;
        // Photo presence rule as above: any non-NULL photo column produces an image object.
        if (!(_cursor.isNull(_cursorIndexOfPhotoLocalId) && _cursor.isNull(_cursorIndexOfPhotoServerId) && _cursor.isNull(_cursorIndexOfPhotoUrl) && _cursor.isNull(_cursorIndexOfPhotoLocalUrl))) {
          _tmpImage = new PhotosResponse();
          final Integer _tmpPhoto_local_id;
          if (_cursor.isNull(_cursorIndexOfPhotoLocalId)) {
            _tmpPhoto_local_id = null;
          } else {
            _tmpPhoto_local_id = _cursor.getInt(_cursorIndexOfPhotoLocalId);
          }
          _tmpImage.setPhoto_local_id(_tmpPhoto_local_id);
          final Integer _tmpPhoto_server_id;
          if (_cursor.isNull(_cursorIndexOfPhotoServerId)) {
            _tmpPhoto_server_id = null;
          } else {
            _tmpPhoto_server_id = _cursor.getInt(_cursorIndexOfPhotoServerId);
          }
          _tmpImage.setPhoto_server_id(_tmpPhoto_server_id);
          _tmpImage.setPhoto_url(_cursor.getString(_cursorIndexOfPhotoUrl));
          _tmpImage.setPhoto_local_url(_cursor.getString(_cursorIndexOfPhotoLocalUrl));
        } else {
          _tmpImage = null;
        }
        // Fields are copied one by one with the same NULL handling as the two-argument lookup.
        _result = new ChildResponse();
        final Integer _tmpLocal_id;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocal_id = null;
        } else {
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
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setSex(_cursor.getString(_cursorIndexOfSex));
        _result.setDateBirth(_cursor.getString(_cursorIndexOfDateBirth));
        _result.setDateBirthEstimated(_cursor.getString(_cursorIndexOfDateBirthEstimated));
        final Boolean _tmpBreastFeeding;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfBreastFeeding)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfBreastFeeding);
        }
        if (_tmp == null) {
          // NULL maps to null, 0 to false and anything else to true.
          _tmpBreastFeeding = null;
        } else {
          _tmpBreastFeeding = _tmp != 0;
        }
        _result.setBreastFeeding(_tmpBreastFeeding);
        final Boolean _tmpBottleFeeding;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBottleFeeding)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfBottleFeeding);
        }
        if (_tmp_1 == null) {
          _tmpBottleFeeding = null;
        } else {
          _tmpBottleFeeding = _tmp_1 != 0;
        }
        _result.setBottleFeeding(_tmpBottleFeeding);
        final Integer _tmpDaySleeping;
        if (_cursor.isNull(_cursorIndexOfDaySleeping)) {
          _tmpDaySleeping = null;
        } else {
          _tmpDaySleeping = _cursor.getInt(_cursorIndexOfDaySleeping);
        }
        _result.setDaySleeping(_tmpDaySleeping);
        final Integer _tmpSummaryDaySleeping;
        if (_cursor.isNull(_cursorIndexOfSummaryDaySleeping)) {
          _tmpSummaryDaySleeping = null;
        } else {
          _tmpSummaryDaySleeping = _cursor.getInt(_cursorIndexOfSummaryDaySleeping);
        }
        _result.setSummaryDaySleeping(_tmpSummaryDaySleeping);
        final Integer _tmpNightSleeping;
        if (_cursor.isNull(_cursorIndexOfNightSleeping)) {
          _tmpNightSleeping = null;
        } else {
          _tmpNightSleeping = _cursor.getInt(_cursorIndexOfNightSleeping);
        }
        _result.setNightSleeping(_tmpNightSleeping);
        final Integer _tmpWakePeriod;
        if (_cursor.isNull(_cursorIndexOfWakePeriod)) {
          _tmpWakePeriod = null;
        } else {
          _tmpWakePeriod = _cursor.getInt(_cursorIndexOfWakePeriod);
        }
        _result.setWakePeriod(_tmpWakePeriod);
        _result.setStatus(_cursor.getString(_cursorIndexOfStatus));
        final boolean _tmpIs_own;
        // is_own, the reminder flags, isEdited and isLocal come back as plain true or false.
        _tmpIs_own = _cursor.getInt(_cursorIndexOfIsOwn) != 0;
        _result.setIs_own(_tmpIs_own);
        final boolean _tmpIsReminderBridge1Active;
        _tmpIsReminderBridge1Active = _cursor.getInt(_cursorIndexOfIsReminderBridge1Active) != 0;
        _result.setReminderBridge1Active(_tmpIsReminderBridge1Active);
        final boolean _tmpIsReminderBridge2Active;
        _tmpIsReminderBridge2Active = _cursor.getInt(_cursorIndexOfIsReminderBridge2Active) != 0;
        _result.setReminderBridge2Active(_tmpIsReminderBridge2Active);
        final boolean _tmpIsReminderBridge3Active;
        _tmpIsReminderBridge3Active = _cursor.getInt(_cursorIndexOfIsReminderBridge3Active) != 0;
        _result.setReminderBridge3Active(_tmpIsReminderBridge3Active);
        _result.setReminderBridge1TimeString(_cursor.getString(_cursorIndexOfReminderBridge1TimeString));
        _result.setReminderBridge2TimeString(_cursor.getString(_cursorIndexOfReminderBridge2TimeString));
        _result.setReminderBridge3TimeString(_cursor.getString(_cursorIndexOfReminderBridge3TimeString));
        final Long _tmpReminderBridge1Id;
        if (_cursor.isNull(_cursorIndexOfReminderBridge1Id)) {
          _tmpReminderBridge1Id = null;
        } else {
          _tmpReminderBridge1Id = _cursor.getLong(_cursorIndexOfReminderBridge1Id);
        }
        _result.setReminderBridge1Id(_tmpReminderBridge1Id);
        final Long _tmpReminderBridge2Id;
        if (_cursor.isNull(_cursorIndexOfReminderBridge2Id)) {
          _tmpReminderBridge2Id = null;
        } else {
          _tmpReminderBridge2Id = _cursor.getLong(_cursorIndexOfReminderBridge2Id);
        }
        _result.setReminderBridge2Id(_tmpReminderBridge2Id);
        final Long _tmpReminderBridge3Id;
        if (_cursor.isNull(_cursorIndexOfReminderBridge3Id)) {
          _tmpReminderBridge3Id = null;
        } else {
          _tmpReminderBridge3Id = _cursor.getLong(_cursorIndexOfReminderBridge3Id);
        }
        _result.setReminderBridge3Id(_tmpReminderBridge3Id);
        final boolean _tmpIsEdited;
        _tmpIsEdited = _cursor.getInt(_cursorIndexOfIsEdited) != 0;
        _result.setEdited(_tmpIsEdited);
        final boolean _tmpIsLocal;
        _tmpIsLocal = _cursor.getInt(_cursorIndexOfIsLocal) != 0;
        _result.setLocal(_tmpIsLocal);
        _result.setImage(_tmpImage);
      } else {
        // No row means a null result, so callers must check before using the record.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup mirrors the other lookups: close the cursor, then release the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every stored record in the order SQLite yields them; an empty table gives an empty
   * list, never null.
   */
  @Override
  public List<ChildResponse> getAllChildren() {
    final String _sql = "SELECT * FROM childresponse";
    // Zero arguments are bound, but the pooled query is still acquired and must be released.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved once and reused for every row in the loop below, not looked up
      // per row.
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("server_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      final int _cursorIndexOfDateBirth = _cursor.getColumnIndexOrThrow("dateBirth");
      final int _cursorIndexOfDateBirthEstimated = _cursor.getColumnIndexOrThrow("dateBirthEstimated");
      final int _cursorIndexOfBreastFeeding = _cursor.getColumnIndexOrThrow("breastFeeding");
      final int _cursorIndexOfBottleFeeding = _cursor.getColumnIndexOrThrow("bottleFeeding");
      final int _cursorIndexOfDaySleeping = _cursor.getColumnIndexOrThrow("daySleeping");
      final int _cursorIndexOfSummaryDaySleeping = _cursor.getColumnIndexOrThrow("summaryDaySleeping");
      final int _cursorIndexOfNightSleeping = _cursor.getColumnIndexOrThrow("nightSleeping");
      final int _cursorIndexOfWakePeriod = _cursor.getColumnIndexOrThrow("wakePeriod");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfIsOwn = _cursor.getColumnIndexOrThrow("is_own");
      final int _cursorIndexOfIsReminderBridge1Active = _cursor.getColumnIndexOrThrow("isReminderBridge1Active");
      final int _cursorIndexOfIsReminderBridge2Active = _cursor.getColumnIndexOrThrow("isReminderBridge2Active");
      final int _cursorIndexOfIsReminderBridge3Active = _cursor.getColumnIndexOrThrow("isReminderBridge3Active");
      final int _cursorIndexOfReminderBridge1TimeString = _cursor.getColumnIndexOrThrow("reminderBridge1TimeString");
      final int _cursorIndexOfReminderBridge2TimeString = _cursor.getColumnIndexOrThrow("reminderBridge2TimeString");
      final int _cursorIndexOfReminderBridge3TimeString = _cursor.getColumnIndexOrThrow("reminderBridge3TimeString");
      final int _cursorIndexOfReminderBridge1Id = _cursor.getColumnIndexOrThrow("reminderBridge1Id");
      final int _cursorIndexOfReminderBridge2Id = _cursor.getColumnIndexOrThrow("reminderBridge2Id");
      final int _cursorIndexOfReminderBridge3Id = _cursor.getColumnIndexOrThrow("reminderBridge3Id");
      final int _cursorIndexOfIsEdited = _cursor.getColumnIndexOrThrow("isEdited");
      final int _cursorIndexOfIsLocal = _cursor.getColumnIndexOrThrow("isLocal");
      final int _cursorIndexOfPhotoLocalId = _cursor.getColumnIndexOrThrow("photo_local_id");
      final int _cursorIndexOfPhotoServerId = _cursor.getColumnIndexOrThrow("photo_server_id");
      final int _cursorIndexOfPhotoUrl = _cursor.getColumnIndexOrThrow("photo_url");
      final int _cursorIndexOfPhotoLocalUrl = _cursor.getColumnIndexOrThrow("photo_local_url");
      // The list is presized to the cursor's row count, so adding each record never has to grow
      // it.
      final List<ChildResponse> _result = new ArrayList<ChildResponse>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop body runs once per row and not at all
      // for an empty result.
      while(_cursor.moveToNext()) {
        final ChildResponse _item;
        final PhotosResponse _tmpImage;
        // Each row decides on its own whether it has a photo, so one list can mix records with and
        // without images.
        if (!(_cursor.isNull(_cursorIndexOfPhotoLocalId) && _cursor.isNull(_cursorIndexOfPhotoServerId) && _cursor.isNull(_cursorIndexOfPhotoUrl) && _cursor.isNull(_cursorIndexOfPhotoLocalUrl))) {
          _tmpImage = new PhotosResponse();
          final Integer _tmpPhoto_local_id;
          if (_cursor.isNull(_cursorIndexOfPhotoLocalId)) {
            _tmpPhoto_local_id = null;
          } else {
            _tmpPhoto_local_id = _cursor.getInt(_cursorIndexOfPhotoLocalId);
          }
          _tmpImage.setPhoto_local_id(_tmpPhoto_local_id);
          final Integer _tmpPhoto_server_id;
          if (_cursor.isNull(_cursorIndexOfPhotoServerId)) {
            _tmpPhoto_server_id = null;
          } else {
            _tmpPhoto_server_id = _cursor.getInt(_cursorIndexOfPhotoServerId);
          }
          _tmpImage.setPhoto_server_id(_tmpPhoto_server_id);
          _tmpImage.setPhoto_url(_cursor.getString(_cursorIndexOfPhotoUrl));
          _tmpImage.setPhoto_local_url(_cursor.getString(_cursorIndexOfPhotoLocalUrl));
        } else {
          _tmpImage = null;
        }
        // A fresh ChildResponse is built per row; no object is shared between list entries.
        _item = new ChildResponse();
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
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setSex(_cursor.getString(_cursorIndexOfSex));
        _item.setDateBirth(_cursor.getString(_cursorIndexOfDateBirth));
        _item.setDateBirthEstimated(_cursor.getString(_cursorIndexOfDateBirthEstimated));
        final Boolean _tmpBreastFeeding;
        final Integer _tmp;
        // Tri-state Boolean decoding repeated for every row: NULL gives null, 0 gives false, other
        // values give true.
        if (_cursor.isNull(_cursorIndexOfBreastFeeding)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfBreastFeeding);
        }
        if (_tmp == null) {
          _tmpBreastFeeding = null;
        } else {
          _tmpBreastFeeding = _tmp != 0;
        }
        _item.setBreastFeeding(_tmpBreastFeeding);
        final Boolean _tmpBottleFeeding;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBottleFeeding)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfBottleFeeding);
        }
        if (_tmp_1 == null) {
          _tmpBottleFeeding = null;
        } else {
          _tmpBottleFeeding = _tmp_1 != 0;
        }
        _item.setBottleFeeding(_tmpBottleFeeding);
        final Integer _tmpDaySleeping;
        if (_cursor.isNull(_cursorIndexOfDaySleeping)) {
          _tmpDaySleeping = null;
        } else {
          _tmpDaySleeping = _cursor.getInt(_cursorIndexOfDaySleeping);
        }
        _item.setDaySleeping(_tmpDaySleeping);
        final Integer _tmpSummaryDaySleeping;
        if (_cursor.isNull(_cursorIndexOfSummaryDaySleeping)) {
          _tmpSummaryDaySleeping = null;
        } else {
          _tmpSummaryDaySleeping = _cursor.getInt(_cursorIndexOfSummaryDaySleeping);
        }
        _item.setSummaryDaySleeping(_tmpSummaryDaySleeping);
        final Integer _tmpNightSleeping;
        if (_cursor.isNull(_cursorIndexOfNightSleeping)) {
          _tmpNightSleeping = null;
        } else {
          _tmpNightSleeping = _cursor.getInt(_cursorIndexOfNightSleeping);
        }
        _item.setNightSleeping(_tmpNightSleeping);
        final Integer _tmpWakePeriod;
        if (_cursor.isNull(_cursorIndexOfWakePeriod)) {
          _tmpWakePeriod = null;
        } else {
          _tmpWakePeriod = _cursor.getInt(_cursorIndexOfWakePeriod);
        }
        _item.setWakePeriod(_tmpWakePeriod);
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        final boolean _tmpIs_own;
        _tmpIs_own = _cursor.getInt(_cursorIndexOfIsOwn) != 0;
        _item.setIs_own(_tmpIs_own);
        final boolean _tmpIsReminderBridge1Active;
        _tmpIsReminderBridge1Active = _cursor.getInt(_cursorIndexOfIsReminderBridge1Active) != 0;
        _item.setReminderBridge1Active(_tmpIsReminderBridge1Active);
        final boolean _tmpIsReminderBridge2Active;
        _tmpIsReminderBridge2Active = _cursor.getInt(_cursorIndexOfIsReminderBridge2Active) != 0;
        _item.setReminderBridge2Active(_tmpIsReminderBridge2Active);
        final boolean _tmpIsReminderBridge3Active;
        _tmpIsReminderBridge3Active = _cursor.getInt(_cursorIndexOfIsReminderBridge3Active) != 0;
        _item.setReminderBridge3Active(_tmpIsReminderBridge3Active);
        _item.setReminderBridge1TimeString(_cursor.getString(_cursorIndexOfReminderBridge1TimeString));
        _item.setReminderBridge2TimeString(_cursor.getString(_cursorIndexOfReminderBridge2TimeString));
        _item.setReminderBridge3TimeString(_cursor.getString(_cursorIndexOfReminderBridge3TimeString));
        final Long _tmpReminderBridge1Id;
        if (_cursor.isNull(_cursorIndexOfReminderBridge1Id)) {
          _tmpReminderBridge1Id = null;
        } else {
          _tmpReminderBridge1Id = _cursor.getLong(_cursorIndexOfReminderBridge1Id);
        }
        _item.setReminderBridge1Id(_tmpReminderBridge1Id);
        final Long _tmpReminderBridge2Id;
        if (_cursor.isNull(_cursorIndexOfReminderBridge2Id)) {
          _tmpReminderBridge2Id = null;
        } else {
          _tmpReminderBridge2Id = _cursor.getLong(_cursorIndexOfReminderBridge2Id);
        }
        _item.setReminderBridge2Id(_tmpReminderBridge2Id);
        final Long _tmpReminderBridge3Id;
        if (_cursor.isNull(_cursorIndexOfReminderBridge3Id)) {
          _tmpReminderBridge3Id = null;
        } else {
          _tmpReminderBridge3Id = _cursor.getLong(_cursorIndexOfReminderBridge3Id);
        }
        _item.setReminderBridge3Id(_tmpReminderBridge3Id);
        final boolean _tmpIsEdited;
        _tmpIsEdited = _cursor.getInt(_cursorIndexOfIsEdited) != 0;
        _item.setEdited(_tmpIsEdited);
        final boolean _tmpIsLocal;
        _tmpIsLocal = _cursor.getInt(_cursorIndexOfIsLocal) != 0;
        _item.setLocal(_tmpIsLocal);
        _item.setImage(_tmpImage);
        // Each record is added only after all its fields and its photo are set.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released after the whole list is built, so the returned
      // list does not depend on the cursor.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all records whose status text equals the given value exactly. A null status binds
   * NULL, which matches no row, so the result is then an empty list rather than the rows with a
   * NULL status.
   */
  @Override
  public List<ChildResponse> getAllChildren(final String status) {
    final String _sql = "SELECT * FROM childresponse WHERE status = ?";
    // One argument slot for the status string.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Bound as a string, so the match is a text comparison against what the writers stored from
      // getStatus.
      _statement.bindString(_argIndex, status);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("server_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      final int _cursorIndexOfDateBirth = _cursor.getColumnIndexOrThrow("dateBirth");
      final int _cursorIndexOfDateBirthEstimated = _cursor.getColumnIndexOrThrow("dateBirthEstimated");
      final int _cursorIndexOfBreastFeeding = _cursor.getColumnIndexOrThrow("breastFeeding");
      final int _cursorIndexOfBottleFeeding = _cursor.getColumnIndexOrThrow("bottleFeeding");
      final int _cursorIndexOfDaySleeping = _cursor.getColumnIndexOrThrow("daySleeping");
      final int _cursorIndexOfSummaryDaySleeping = _cursor.getColumnIndexOrThrow("summaryDaySleeping");
      final int _cursorIndexOfNightSleeping = _cursor.getColumnIndexOrThrow("nightSleeping");
      final int _cursorIndexOfWakePeriod = _cursor.getColumnIndexOrThrow("wakePeriod");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfIsOwn = _cursor.getColumnIndexOrThrow("is_own");
      final int _cursorIndexOfIsReminderBridge1Active = _cursor.getColumnIndexOrThrow("isReminderBridge1Active");
      final int _cursorIndexOfIsReminderBridge2Active = _cursor.getColumnIndexOrThrow("isReminderBridge2Active");
      final int _cursorIndexOfIsReminderBridge3Active = _cursor.getColumnIndexOrThrow("isReminderBridge3Active");
      final int _cursorIndexOfReminderBridge1TimeString = _cursor.getColumnIndexOrThrow("reminderBridge1TimeString");
      final int _cursorIndexOfReminderBridge2TimeString = _cursor.getColumnIndexOrThrow("reminderBridge2TimeString");
      final int _cursorIndexOfReminderBridge3TimeString = _cursor.getColumnIndexOrThrow("reminderBridge3TimeString");
      final int _cursorIndexOfReminderBridge1Id = _cursor.getColumnIndexOrThrow("reminderBridge1Id");
      final int _cursorIndexOfReminderBridge2Id = _cursor.getColumnIndexOrThrow("reminderBridge2Id");
      final int _cursorIndexOfReminderBridge3Id = _cursor.getColumnIndexOrThrow("reminderBridge3Id");
      final int _cursorIndexOfIsEdited = _cursor.getColumnIndexOrThrow("isEdited");
      final int _cursorIndexOfIsLocal = _cursor.getColumnIndexOrThrow("isLocal");
      final int _cursorIndexOfPhotoLocalId = _cursor.getColumnIndexOrThrow("photo_local_id");
      final int _cursorIndexOfPhotoServerId = _cursor.getColumnIndexOrThrow("photo_server_id");
      final int _cursorIndexOfPhotoUrl = _cursor.getColumnIndexOrThrow("photo_url");
      final int _cursorIndexOfPhotoLocalUrl = _cursor.getColumnIndexOrThrow("photo_local_url");
      // Presized to the number of matching rows; empty when nothing matches.
      final List<ChildResponse> _result = new ArrayList<ChildResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChildResponse _item;
        final PhotosResponse _tmpImage;
        // Per-row photo check, as in the other list queries.
        if (!(_cursor.isNull(_cursorIndexOfPhotoLocalId) && _cursor.isNull(_cursorIndexOfPhotoServerId) && _cursor.isNull(_cursorIndexOfPhotoUrl) && _cursor.isNull(_cursorIndexOfPhotoLocalUrl))) {
          _tmpImage = new PhotosResponse();
          final Integer _tmpPhoto_local_id;
          if (_cursor.isNull(_cursorIndexOfPhotoLocalId)) {
            _tmpPhoto_local_id = null;
          } else {
            _tmpPhoto_local_id = _cursor.getInt(_cursorIndexOfPhotoLocalId);
          }
          _tmpImage.setPhoto_local_id(_tmpPhoto_local_id);
          final Integer _tmpPhoto_server_id;
          if (_cursor.isNull(_cursorIndexOfPhotoServerId)) {
            _tmpPhoto_server_id = null;
          } else {
            _tmpPhoto_server_id = _cursor.getInt(_cursorIndexOfPhotoServerId);
          }
          _tmpImage.setPhoto_server_id(_tmpPhoto_server_id);
          _tmpImage.setPhoto_url(_cursor.getString(_cursorIndexOfPhotoUrl));
          _tmpImage.setPhoto_local_url(_cursor.getString(_cursorIndexOfPhotoLocalUrl));
        } else {
          _tmpImage = null;
        }
        _item = new ChildResponse();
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
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setSex(_cursor.getString(_cursorIndexOfSex));
        _item.setDateBirth(_cursor.getString(_cursorIndexOfDateBirth));
        _item.setDateBirthEstimated(_cursor.getString(_cursorIndexOfDateBirthEstimated));
        final Boolean _tmpBreastFeeding;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfBreastFeeding)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfBreastFeeding);
        }
        if (_tmp == null) {
          _tmpBreastFeeding = null;
        } else {
          _tmpBreastFeeding = _tmp != 0;
        }
        _item.setBreastFeeding(_tmpBreastFeeding);
        final Boolean _tmpBottleFeeding;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBottleFeeding)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfBottleFeeding);
        }
        if (_tmp_1 == null) {
          _tmpBottleFeeding = null;
        } else {
          _tmpBottleFeeding = _tmp_1 != 0;
        }
        _item.setBottleFeeding(_tmpBottleFeeding);
        final Integer _tmpDaySleeping;
        if (_cursor.isNull(_cursorIndexOfDaySleeping)) {
          _tmpDaySleeping = null;
        } else {
          _tmpDaySleeping = _cursor.getInt(_cursorIndexOfDaySleeping);
        }
        _item.setDaySleeping(_tmpDaySleeping);
        final Integer _tmpSummaryDaySleeping;
        if (_cursor.isNull(_cursorIndexOfSummaryDaySleeping)) {
          _tmpSummaryDaySleeping = null;
        } else {
          _tmpSummaryDaySleeping = _cursor.getInt(_cursorIndexOfSummaryDaySleeping);
        }
        _item.setSummaryDaySleeping(_tmpSummaryDaySleeping);
        final Integer _tmpNightSleeping;
        if (_cursor.isNull(_cursorIndexOfNightSleeping)) {
          _tmpNightSleeping = null;
        } else {
          _tmpNightSleeping = _cursor.getInt(_cursorIndexOfNightSleeping);
        }
        _item.setNightSleeping(_tmpNightSleeping);
        final Integer _tmpWakePeriod;
        if (_cursor.isNull(_cursorIndexOfWakePeriod)) {
          _tmpWakePeriod = null;
        } else {
          _tmpWakePeriod = _cursor.getInt(_cursorIndexOfWakePeriod);
        }
        _item.setWakePeriod(_tmpWakePeriod);
        // The status field is filled from the row, so each returned record carries the status it
        // was selected by.
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        final boolean _tmpIs_own;
        _tmpIs_own = _cursor.getInt(_cursorIndexOfIsOwn) != 0;
        _item.setIs_own(_tmpIs_own);
        final boolean _tmpIsReminderBridge1Active;
        _tmpIsReminderBridge1Active = _cursor.getInt(_cursorIndexOfIsReminderBridge1Active) != 0;
        _item.setReminderBridge1Active(_tmpIsReminderBridge1Active);
        final boolean _tmpIsReminderBridge2Active;
        _tmpIsReminderBridge2Active = _cursor.getInt(_cursorIndexOfIsReminderBridge2Active) != 0;
        _item.setReminderBridge2Active(_tmpIsReminderBridge2Active);
        final boolean _tmpIsReminderBridge3Active;
        _tmpIsReminderBridge3Active = _cursor.getInt(_cursorIndexOfIsReminderBridge3Active) != 0;
        _item.setReminderBridge3Active(_tmpIsReminderBridge3Active);
        _item.setReminderBridge1TimeString(_cursor.getString(_cursorIndexOfReminderBridge1TimeString));
        _item.setReminderBridge2TimeString(_cursor.getString(_cursorIndexOfReminderBridge2TimeString));
        _item.setReminderBridge3TimeString(_cursor.getString(_cursorIndexOfReminderBridge3TimeString));
        final Long _tmpReminderBridge1Id;
        if (_cursor.isNull(_cursorIndexOfReminderBridge1Id)) {
          _tmpReminderBridge1Id = null;
        } else {
          _tmpReminderBridge1Id = _cursor.getLong(_cursorIndexOfReminderBridge1Id);
        }
        _item.setReminderBridge1Id(_tmpReminderBridge1Id);
        final Long _tmpReminderBridge2Id;
        if (_cursor.isNull(_cursorIndexOfReminderBridge2Id)) {
          _tmpReminderBridge2Id = null;
        } else {
          _tmpReminderBridge2Id = _cursor.getLong(_cursorIndexOfReminderBridge2Id);
        }
        _item.setReminderBridge2Id(_tmpReminderBridge2Id);
        final Long _tmpReminderBridge3Id;
        if (_cursor.isNull(_cursorIndexOfReminderBridge3Id)) {
          _tmpReminderBridge3Id = null;
        } else {
          _tmpReminderBridge3Id = _cursor.getLong(_cursorIndexOfReminderBridge3Id);
        }
        _item.setReminderBridge3Id(_tmpReminderBridge3Id);
        final boolean _tmpIsEdited;
        _tmpIsEdited = _cursor.getInt(_cursorIndexOfIsEdited) != 0;
        _item.setEdited(_tmpIsEdited);
        final boolean _tmpIsLocal;
        _tmpIsLocal = _cursor.getInt(_cursorIndexOfIsLocal) != 0;
        _item.setLocal(_tmpIsLocal);
        _item.setImage(_tmpImage);
        _result.add(_item);
      }
      // The list is returned after cleanup in the finally block has closed the cursor.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the records whose isLocal column equals the flag encoded as 1 or 0. The writers in
   * this class only store 1 or 0 there, so for rows they wrote, true selects records marked local
   * and false selects the rest.
   */
  @Override
  public List<ChildResponse> getLocalChildren(final boolean isLocal) {
    final String _sql = "SELECT * FROM childresponse WHERE isLocal = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The flag is turned into 1 or 0 before binding, the same encoding the adapters use when
    // writing isLocal.
    final int _tmp;
    _tmp = isLocal ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Read without a transaction, like every query in this class.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("server_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      final int _cursorIndexOfDateBirth = _cursor.getColumnIndexOrThrow("dateBirth");
      final int _cursorIndexOfDateBirthEstimated = _cursor.getColumnIndexOrThrow("dateBirthEstimated");
      final int _cursorIndexOfBreastFeeding = _cursor.getColumnIndexOrThrow("breastFeeding");
      final int _cursorIndexOfBottleFeeding = _cursor.getColumnIndexOrThrow("bottleFeeding");
      final int _cursorIndexOfDaySleeping = _cursor.getColumnIndexOrThrow("daySleeping");
      final int _cursorIndexOfSummaryDaySleeping = _cursor.getColumnIndexOrThrow("summaryDaySleeping");
      final int _cursorIndexOfNightSleeping = _cursor.getColumnIndexOrThrow("nightSleeping");
      final int _cursorIndexOfWakePeriod = _cursor.getColumnIndexOrThrow("wakePeriod");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfIsOwn = _cursor.getColumnIndexOrThrow("is_own");
      final int _cursorIndexOfIsReminderBridge1Active = _cursor.getColumnIndexOrThrow("isReminderBridge1Active");
      final int _cursorIndexOfIsReminderBridge2Active = _cursor.getColumnIndexOrThrow("isReminderBridge2Active");
      final int _cursorIndexOfIsReminderBridge3Active = _cursor.getColumnIndexOrThrow("isReminderBridge3Active");
      final int _cursorIndexOfReminderBridge1TimeString = _cursor.getColumnIndexOrThrow("reminderBridge1TimeString");
      final int _cursorIndexOfReminderBridge2TimeString = _cursor.getColumnIndexOrThrow("reminderBridge2TimeString");
      final int _cursorIndexOfReminderBridge3TimeString = _cursor.getColumnIndexOrThrow("reminderBridge3TimeString");
      final int _cursorIndexOfReminderBridge1Id = _cursor.getColumnIndexOrThrow("reminderBridge1Id");
      final int _cursorIndexOfReminderBridge2Id = _cursor.getColumnIndexOrThrow("reminderBridge2Id");
      final int _cursorIndexOfReminderBridge3Id = _cursor.getColumnIndexOrThrow("reminderBridge3Id");
      final int _cursorIndexOfIsEdited = _cursor.getColumnIndexOrThrow("isEdited");
      final int _cursorIndexOfIsLocal = _cursor.getColumnIndexOrThrow("isLocal");
      final int _cursorIndexOfPhotoLocalId = _cursor.getColumnIndexOrThrow("photo_local_id");
      final int _cursorIndexOfPhotoServerId = _cursor.getColumnIndexOrThrow("photo_server_id");
      final int _cursorIndexOfPhotoUrl = _cursor.getColumnIndexOrThrow("photo_url");
      final int _cursorIndexOfPhotoLocalUrl = _cursor.getColumnIndexOrThrow("photo_local_url");
      // Presized list of the matching rows; empty when no row carries the requested flag.
      final List<ChildResponse> _result = new ArrayList<ChildResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChildResponse _item;
        final PhotosResponse _tmpImage;
        // Photo object built only if a photo column of this row holds a value.
        if (!(_cursor.isNull(_cursorIndexOfPhotoLocalId) && _cursor.isNull(_cursorIndexOfPhotoServerId) && _cursor.isNull(_cursorIndexOfPhotoUrl) && _cursor.isNull(_cursorIndexOfPhotoLocalUrl))) {
          _tmpImage = new PhotosResponse();
          final Integer _tmpPhoto_local_id;
          if (_cursor.isNull(_cursorIndexOfPhotoLocalId)) {
            _tmpPhoto_local_id = null;
          } else {
            _tmpPhoto_local_id = _cursor.getInt(_cursorIndexOfPhotoLocalId);
          }
          _tmpImage.setPhoto_local_id(_tmpPhoto_local_id);
          final Integer _tmpPhoto_server_id;
          if (_cursor.isNull(_cursorIndexOfPhotoServerId)) {
            _tmpPhoto_server_id = null;
          } else {
            _tmpPhoto_server_id = _cursor.getInt(_cursorIndexOfPhotoServerId);
          }
          _tmpImage.setPhoto_server_id(_tmpPhoto_server_id);
          _tmpImage.setPhoto_url(_cursor.getString(_cursorIndexOfPhotoUrl));
          _tmpImage.setPhoto_local_url(_cursor.getString(_cursorIndexOfPhotoLocalUrl));
        } else {
          _tmpImage = null;
        }
        _item = new ChildResponse();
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
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setSex(_cursor.getString(_cursorIndexOfSex));
        _item.setDateBirth(_cursor.getString(_cursorIndexOfDateBirth));
        _item.setDateBirthEstimated(_cursor.getString(_cursorIndexOfDateBirthEstimated));
        final Boolean _tmpBreastFeeding;
        // The temporaries for the Boolean columns start at _tmp_1 here because _tmp already holds
        // the bound flag; the decoding itself is unchanged.
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBreastFeeding)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfBreastFeeding);
        }
        if (_tmp_1 == null) {
          _tmpBreastFeeding = null;
        } else {
          _tmpBreastFeeding = _tmp_1 != 0;
        }
        _item.setBreastFeeding(_tmpBreastFeeding);
        final Boolean _tmpBottleFeeding;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBottleFeeding)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfBottleFeeding);
        }
        if (_tmp_2 == null) {
          _tmpBottleFeeding = null;
        } else {
          _tmpBottleFeeding = _tmp_2 != 0;
        }
        _item.setBottleFeeding(_tmpBottleFeeding);
        final Integer _tmpDaySleeping;
        if (_cursor.isNull(_cursorIndexOfDaySleeping)) {
          _tmpDaySleeping = null;
        } else {
          _tmpDaySleeping = _cursor.getInt(_cursorIndexOfDaySleeping);
        }
        _item.setDaySleeping(_tmpDaySleeping);
        final Integer _tmpSummaryDaySleeping;
        if (_cursor.isNull(_cursorIndexOfSummaryDaySleeping)) {
          _tmpSummaryDaySleeping = null;
        } else {
          _tmpSummaryDaySleeping = _cursor.getInt(_cursorIndexOfSummaryDaySleeping);
        }
        _item.setSummaryDaySleeping(_tmpSummaryDaySleeping);
        final Integer _tmpNightSleeping;
        if (_cursor.isNull(_cursorIndexOfNightSleeping)) {
          _tmpNightSleeping = null;
        } else {
          _tmpNightSleeping = _cursor.getInt(_cursorIndexOfNightSleeping);
        }
        _item.setNightSleeping(_tmpNightSleeping);
        final Integer _tmpWakePeriod;
        if (_cursor.isNull(_cursorIndexOfWakePeriod)) {
          _tmpWakePeriod = null;
        } else {
          _tmpWakePeriod = _cursor.getInt(_cursorIndexOfWakePeriod);
        }
        _item.setWakePeriod(_tmpWakePeriod);
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        final boolean _tmpIs_own;
        _tmpIs_own = _cursor.getInt(_cursorIndexOfIsOwn) != 0;
        _item.setIs_own(_tmpIs_own);
        final boolean _tmpIsReminderBridge1Active;
        _tmpIsReminderBridge1Active = _cursor.getInt(_cursorIndexOfIsReminderBridge1Active) != 0;
        _item.setReminderBridge1Active(_tmpIsReminderBridge1Active);
        final boolean _tmpIsReminderBridge2Active;
        _tmpIsReminderBridge2Active = _cursor.getInt(_cursorIndexOfIsReminderBridge2Active) != 0;
        _item.setReminderBridge2Active(_tmpIsReminderBridge2Active);
        final boolean _tmpIsReminderBridge3Active;
        _tmpIsReminderBridge3Active = _cursor.getInt(_cursorIndexOfIsReminderBridge3Active) != 0;
        _item.setReminderBridge3Active(_tmpIsReminderBridge3Active);
        _item.setReminderBridge1TimeString(_cursor.getString(_cursorIndexOfReminderBridge1TimeString));
        _item.setReminderBridge2TimeString(_cursor.getString(_cursorIndexOfReminderBridge2TimeString));
        _item.setReminderBridge3TimeString(_cursor.getString(_cursorIndexOfReminderBridge3TimeString));
        final Long _tmpReminderBridge1Id;
        if (_cursor.isNull(_cursorIndexOfReminderBridge1Id)) {
          _tmpReminderBridge1Id = null;
        } else {
          _tmpReminderBridge1Id = _cursor.getLong(_cursorIndexOfReminderBridge1Id);
        }
        _item.setReminderBridge1Id(_tmpReminderBridge1Id);
        final Long _tmpReminderBridge2Id;
        if (_cursor.isNull(_cursorIndexOfReminderBridge2Id)) {
          _tmpReminderBridge2Id = null;
        } else {
          _tmpReminderBridge2Id = _cursor.getLong(_cursorIndexOfReminderBridge2Id);
        }
        _item.setReminderBridge2Id(_tmpReminderBridge2Id);
        final Long _tmpReminderBridge3Id;
        if (_cursor.isNull(_cursorIndexOfReminderBridge3Id)) {
          _tmpReminderBridge3Id = null;
        } else {
          _tmpReminderBridge3Id = _cursor.getLong(_cursorIndexOfReminderBridge3Id);
        }
        _item.setReminderBridge3Id(_tmpReminderBridge3Id);
        final boolean _tmpIsEdited;
        _tmpIsEdited = _cursor.getInt(_cursorIndexOfIsEdited) != 0;
        _item.setEdited(_tmpIsEdited);
        final boolean _tmpIsLocal;
        _tmpIsLocal = _cursor.getInt(_cursorIndexOfIsLocal) != 0;
        // isLocal is decoded from the row rather than copied from the argument, so it reflects
        // what is stored.
        _item.setLocal(_tmpIsLocal);
        _item.setImage(_tmpImage);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Close and release happen even if a column lookup or a row copy throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the records whose isEdited column equals the given flag as 1 or 0; passing true gives
   * the records that were written with isEdited set.
   */
  @Override
  public List<ChildResponse> getLocalEditedChildren(final boolean isEdited) {
    final String _sql = "SELECT * FROM childresponse WHERE isEdited = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // Same 1-or-0 encoding as the adapters, so the equality test lines up with stored values.
    _tmp = isEdited ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("server_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      final int _cursorIndexOfDateBirth = _cursor.getColumnIndexOrThrow("dateBirth");
      final int _cursorIndexOfDateBirthEstimated = _cursor.getColumnIndexOrThrow("dateBirthEstimated");
      final int _cursorIndexOfBreastFeeding = _cursor.getColumnIndexOrThrow("breastFeeding");
      final int _cursorIndexOfBottleFeeding = _cursor.getColumnIndexOrThrow("bottleFeeding");
      final int _cursorIndexOfDaySleeping = _cursor.getColumnIndexOrThrow("daySleeping");
      final int _cursorIndexOfSummaryDaySleeping = _cursor.getColumnIndexOrThrow("summaryDaySleeping");
      final int _cursorIndexOfNightSleeping = _cursor.getColumnIndexOrThrow("nightSleeping");
      final int _cursorIndexOfWakePeriod = _cursor.getColumnIndexOrThrow("wakePeriod");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfIsOwn = _cursor.getColumnIndexOrThrow("is_own");
      final int _cursorIndexOfIsReminderBridge1Active = _cursor.getColumnIndexOrThrow("isReminderBridge1Active");
      final int _cursorIndexOfIsReminderBridge2Active = _cursor.getColumnIndexOrThrow("isReminderBridge2Active");
      final int _cursorIndexOfIsReminderBridge3Active = _cursor.getColumnIndexOrThrow("isReminderBridge3Active");
      final int _cursorIndexOfReminderBridge1TimeString = _cursor.getColumnIndexOrThrow("reminderBridge1TimeString");
      final int _cursorIndexOfReminderBridge2TimeString = _cursor.getColumnIndexOrThrow("reminderBridge2TimeString");
      final int _cursorIndexOfReminderBridge3TimeString = _cursor.getColumnIndexOrThrow("reminderBridge3TimeString");
      final int _cursorIndexOfReminderBridge1Id = _cursor.getColumnIndexOrThrow("reminderBridge1Id");
      final int _cursorIndexOfReminderBridge2Id = _cursor.getColumnIndexOrThrow("reminderBridge2Id");
      final int _cursorIndexOfReminderBridge3Id = _cursor.getColumnIndexOrThrow("reminderBridge3Id");
      final int _cursorIndexOfIsEdited = _cursor.getColumnIndexOrThrow("isEdited");
      final int _cursorIndexOfIsLocal = _cursor.getColumnIndexOrThrow("isLocal");
      final int _cursorIndexOfPhotoLocalId = _cursor.getColumnIndexOrThrow("photo_local_id");
      final int _cursorIndexOfPhotoServerId = _cursor.getColumnIndexOrThrow("photo_server_id");
      final int _cursorIndexOfPhotoUrl = _cursor.getColumnIndexOrThrow("photo_url");
      final int _cursorIndexOfPhotoLocalUrl = _cursor.getColumnIndexOrThrow("photo_local_url");
      // Presized to the match count; an empty list when no record has the requested edited state.
      final List<ChildResponse> _result = new ArrayList<ChildResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChildResponse _item;
        final PhotosResponse _tmpImage;
        // Per-row photo reconstruction, using the same all-four-NULL rule.
        if (!(_cursor.isNull(_cursorIndexOfPhotoLocalId) && _cursor.isNull(_cursorIndexOfPhotoServerId) && _cursor.isNull(_cursorIndexOfPhotoUrl) && _cursor.isNull(_cursorIndexOfPhotoLocalUrl))) {
          _tmpImage = new PhotosResponse();
          final Integer _tmpPhoto_local_id;
          if (_cursor.isNull(_cursorIndexOfPhotoLocalId)) {
            _tmpPhoto_local_id = null;
          } else {
            _tmpPhoto_local_id = _cursor.getInt(_cursorIndexOfPhotoLocalId);
          }
          _tmpImage.setPhoto_local_id(_tmpPhoto_local_id);
          final Integer _tmpPhoto_server_id;
          if (_cursor.isNull(_cursorIndexOfPhotoServerId)) {
            _tmpPhoto_server_id = null;
          } else {
            _tmpPhoto_server_id = _cursor.getInt(_cursorIndexOfPhotoServerId);
          }
          _tmpImage.setPhoto_server_id(_tmpPhoto_server_id);
          _tmpImage.setPhoto_url(_cursor.getString(_cursorIndexOfPhotoUrl));
          _tmpImage.setPhoto_local_url(_cursor.getString(_cursorIndexOfPhotoLocalUrl));
        } else {
          _tmpImage = null;
        }
        _item = new ChildResponse();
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
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setSex(_cursor.getString(_cursorIndexOfSex));
        _item.setDateBirth(_cursor.getString(_cursorIndexOfDateBirth));
        _item.setDateBirthEstimated(_cursor.getString(_cursorIndexOfDateBirthEstimated));
        final Boolean _tmpBreastFeeding;
        // Numbered from _tmp_1 because _tmp is taken by the bound flag; the NULL, false and true
        // decoding is the same as elsewhere.
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBreastFeeding)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfBreastFeeding);
        }
        if (_tmp_1 == null) {
          _tmpBreastFeeding = null;
        } else {
          _tmpBreastFeeding = _tmp_1 != 0;
        }
        _item.setBreastFeeding(_tmpBreastFeeding);
        final Boolean _tmpBottleFeeding;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBottleFeeding)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfBottleFeeding);
        }
        if (_tmp_2 == null) {
          _tmpBottleFeeding = null;
        } else {
          _tmpBottleFeeding = _tmp_2 != 0;
        }
        _item.setBottleFeeding(_tmpBottleFeeding);
        final Integer _tmpDaySleeping;
        if (_cursor.isNull(_cursorIndexOfDaySleeping)) {
          _tmpDaySleeping = null;
        } else {
          _tmpDaySleeping = _cursor.getInt(_cursorIndexOfDaySleeping);
        }
        _item.setDaySleeping(_tmpDaySleeping);
        final Integer _tmpSummaryDaySleeping;
        if (_cursor.isNull(_cursorIndexOfSummaryDaySleeping)) {
          _tmpSummaryDaySleeping = null;
        } else {
          _tmpSummaryDaySleeping = _cursor.getInt(_cursorIndexOfSummaryDaySleeping);
        }
        _item.setSummaryDaySleeping(_tmpSummaryDaySleeping);
        final Integer _tmpNightSleeping;
        if (_cursor.isNull(_cursorIndexOfNightSleeping)) {
          _tmpNightSleeping = null;
        } else {
          _tmpNightSleeping = _cursor.getInt(_cursorIndexOfNightSleeping);
        }
        _item.setNightSleeping(_tmpNightSleeping);
        final Integer _tmpWakePeriod;
        if (_cursor.isNull(_cursorIndexOfWakePeriod)) {
          _tmpWakePeriod = null;
        } else {
          _tmpWakePeriod = _cursor.getInt(_cursorIndexOfWakePeriod);
        }
        _item.setWakePeriod(_tmpWakePeriod);
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        final boolean _tmpIs_own;
        _tmpIs_own = _cursor.getInt(_cursorIndexOfIsOwn) != 0;
        _item.setIs_own(_tmpIs_own);
        final boolean _tmpIsReminderBridge1Active;
        _tmpIsReminderBridge1Active = _cursor.getInt(_cursorIndexOfIsReminderBridge1Active) != 0;
        _item.setReminderBridge1Active(_tmpIsReminderBridge1Active);
        final boolean _tmpIsReminderBridge2Active;
        _tmpIsReminderBridge2Active = _cursor.getInt(_cursorIndexOfIsReminderBridge2Active) != 0;
        _item.setReminderBridge2Active(_tmpIsReminderBridge2Active);
        final boolean _tmpIsReminderBridge3Active;
        _tmpIsReminderBridge3Active = _cursor.getInt(_cursorIndexOfIsReminderBridge3Active) != 0;
        _item.setReminderBridge3Active(_tmpIsReminderBridge3Active);
        _item.setReminderBridge1TimeString(_cursor.getString(_cursorIndexOfReminderBridge1TimeString));
        _item.setReminderBridge2TimeString(_cursor.getString(_cursorIndexOfReminderBridge2TimeString));
        _item.setReminderBridge3TimeString(_cursor.getString(_cursorIndexOfReminderBridge3TimeString));
        final Long _tmpReminderBridge1Id;
        if (_cursor.isNull(_cursorIndexOfReminderBridge1Id)) {
          _tmpReminderBridge1Id = null;
        } else {
          _tmpReminderBridge1Id = _cursor.getLong(_cursorIndexOfReminderBridge1Id);
        }
        _item.setReminderBridge1Id(_tmpReminderBridge1Id);
        final Long _tmpReminderBridge2Id;
        if (_cursor.isNull(_cursorIndexOfReminderBridge2Id)) {
          _tmpReminderBridge2Id = null;
        } else {
          _tmpReminderBridge2Id = _cursor.getLong(_cursorIndexOfReminderBridge2Id);
        }
        _item.setReminderBridge2Id(_tmpReminderBridge2Id);
        final Long _tmpReminderBridge3Id;
        if (_cursor.isNull(_cursorIndexOfReminderBridge3Id)) {
          _tmpReminderBridge3Id = null;
        } else {
          _tmpReminderBridge3Id = _cursor.getLong(_cursorIndexOfReminderBridge3Id);
        }
        _item.setReminderBridge3Id(_tmpReminderBridge3Id);
        final boolean _tmpIsEdited;
        _tmpIsEdited = _cursor.getInt(_cursorIndexOfIsEdited) != 0;
        // isEdited comes from the row, which for every returned record equals the requested flag.
        _item.setEdited(_tmpIsEdited);
        final boolean _tmpIsLocal;
        _tmpIsLocal = _cursor.getInt(_cursorIndexOfIsLocal) != 0;
        _item.setLocal(_tmpIsLocal);
        _item.setImage(_tmpImage);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor closed, then query released, on every exit path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the records that match both the status text and the isLocal flag. A null status binds
   * NULL and makes the whole condition false, so the list is then empty whatever the flag is.
   */
  @Override
  public List<ChildResponse> getLocalDeletedChildren(final String status, final boolean isLocal) {
    final String _sql = "SELECT * FROM childresponse WHERE status = ? AND isLocal = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The status string takes the first placeholder and the encoded flag the second; the binding
    // order must match the order in the WHERE clause.
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    _argIndex = 2;
    // The flag is encoded as 1 or 0 to match how isLocal is stored.
    final int _tmp;
    _tmp = isLocal ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // One cursor serves the whole list; nothing is written, so no transaction is opened.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("server_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      final int _cursorIndexOfDateBirth = _cursor.getColumnIndexOrThrow("dateBirth");
      final int _cursorIndexOfDateBirthEstimated = _cursor.getColumnIndexOrThrow("dateBirthEstimated");
      final int _cursorIndexOfBreastFeeding = _cursor.getColumnIndexOrThrow("breastFeeding");
      final int _cursorIndexOfBottleFeeding = _cursor.getColumnIndexOrThrow("bottleFeeding");
      final int _cursorIndexOfDaySleeping = _cursor.getColumnIndexOrThrow("daySleeping");
      final int _cursorIndexOfSummaryDaySleeping = _cursor.getColumnIndexOrThrow("summaryDaySleeping");
      final int _cursorIndexOfNightSleeping = _cursor.getColumnIndexOrThrow("nightSleeping");
      final int _cursorIndexOfWakePeriod = _cursor.getColumnIndexOrThrow("wakePeriod");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfIsOwn = _cursor.getColumnIndexOrThrow("is_own");
      final int _cursorIndexOfIsReminderBridge1Active = _cursor.getColumnIndexOrThrow("isReminderBridge1Active");
      final int _cursorIndexOfIsReminderBridge2Active = _cursor.getColumnIndexOrThrow("isReminderBridge2Active");
      final int _cursorIndexOfIsReminderBridge3Active = _cursor.getColumnIndexOrThrow("isReminderBridge3Active");
      final int _cursorIndexOfReminderBridge1TimeString = _cursor.getColumnIndexOrThrow("reminderBridge1TimeString");
      final int _cursorIndexOfReminderBridge2TimeString = _cursor.getColumnIndexOrThrow("reminderBridge2TimeString");
      final int _cursorIndexOfReminderBridge3TimeString = _cursor.getColumnIndexOrThrow("reminderBridge3TimeString");
      final int _cursorIndexOfReminderBridge1Id = _cursor.getColumnIndexOrThrow("reminderBridge1Id");
      final int _cursorIndexOfReminderBridge2Id = _cursor.getColumnIndexOrThrow("reminderBridge2Id");
      final int _cursorIndexOfReminderBridge3Id = _cursor.getColumnIndexOrThrow("reminderBridge3Id");
      final int _cursorIndexOfIsEdited = _cursor.getColumnIndexOrThrow("isEdited");
      final int _cursorIndexOfIsLocal = _cursor.getColumnIndexOrThrow("isLocal");
      final int _cursorIndexOfPhotoLocalId = _cursor.getColumnIndexOrThrow("photo_local_id");
      final int _cursorIndexOfPhotoServerId = _cursor.getColumnIndexOrThrow("photo_server_id");
      final int _cursorIndexOfPhotoUrl = _cursor.getColumnIndexOrThrow("photo_url");
      final int _cursorIndexOfPhotoLocalUrl = _cursor.getColumnIndexOrThrow("photo_local_url");
      // Presized to the rows that meet both conditions.
      final List<ChildResponse> _result = new ArrayList<ChildResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChildResponse _item;
        final PhotosResponse _tmpImage;
        // Each row's photo is rebuilt unless all four photo columns are NULL.
        if (!(_cursor.isNull(_cursorIndexOfPhotoLocalId) && _cursor.isNull(_cursorIndexOfPhotoServerId) && _cursor.isNull(_cursorIndexOfPhotoUrl) && _cursor.isNull(_cursorIndexOfPhotoLocalUrl))) {
          _tmpImage = new PhotosResponse();
          final Integer _tmpPhoto_local_id;
          if (_cursor.isNull(_cursorIndexOfPhotoLocalId)) {
            _tmpPhoto_local_id = null;
          } else {
            _tmpPhoto_local_id = _cursor.getInt(_cursorIndexOfPhotoLocalId);
          }
          _tmpImage.setPhoto_local_id(_tmpPhoto_local_id);
          final Integer _tmpPhoto_server_id;
          if (_cursor.isNull(_cursorIndexOfPhotoServerId)) {
            _tmpPhoto_server_id = null;
          } else {
            _tmpPhoto_server_id = _cursor.getInt(_cursorIndexOfPhotoServerId);
          }
          _tmpImage.setPhoto_server_id(_tmpPhoto_server_id);
          _tmpImage.setPhoto_url(_cursor.getString(_cursorIndexOfPhotoUrl));
          _tmpImage.setPhoto_local_url(_cursor.getString(_cursorIndexOfPhotoLocalUrl));
        } else {
          _tmpImage = null;
        }
        _item = new ChildResponse();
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
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setSex(_cursor.getString(_cursorIndexOfSex));
        _item.setDateBirth(_cursor.getString(_cursorIndexOfDateBirth));
        _item.setDateBirthEstimated(_cursor.getString(_cursorIndexOfDateBirthEstimated));
        final Boolean _tmpBreastFeeding;
        // Boolean temporaries again start at _tmp_1 because _tmp holds the bound flag; NULL gives
        // null, 0 gives false, other values give true.
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBreastFeeding)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfBreastFeeding);
        }
        if (_tmp_1 == null) {
          _tmpBreastFeeding = null;
        } else {
          _tmpBreastFeeding = _tmp_1 != 0;
        }
        _item.setBreastFeeding(_tmpBreastFeeding);
        final Boolean _tmpBottleFeeding;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBottleFeeding)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfBottleFeeding);
        }
        if (_tmp_2 == null) {
          _tmpBottleFeeding = null;
        } else {
          _tmpBottleFeeding = _tmp_2 != 0;
        }
        _item.setBottleFeeding(_tmpBottleFeeding);
        final Integer _tmpDaySleeping;
        if (_cursor.isNull(_cursorIndexOfDaySleeping)) {
          _tmpDaySleeping = null;
        } else {
          _tmpDaySleeping = _cursor.getInt(_cursorIndexOfDaySleeping);
        }
        _item.setDaySleeping(_tmpDaySleeping);
        final Integer _tmpSummaryDaySleeping;
        if (_cursor.isNull(_cursorIndexOfSummaryDaySleeping)) {
          _tmpSummaryDaySleeping = null;
        } else {
          _tmpSummaryDaySleeping = _cursor.getInt(_cursorIndexOfSummaryDaySleeping);
        }
        _item.setSummaryDaySleeping(_tmpSummaryDaySleeping);
        final Integer _tmpNightSleeping;
        if (_cursor.isNull(_cursorIndexOfNightSleeping)) {
          _tmpNightSleeping = null;
        } else {
          _tmpNightSleeping = _cursor.getInt(_cursorIndexOfNightSleeping);
        }
        _item.setNightSleeping(_tmpNightSleeping);
        final Integer _tmpWakePeriod;
        if (_cursor.isNull(_cursorIndexOfWakePeriod)) {
          _tmpWakePeriod = null;
        } else {
          _tmpWakePeriod = _cursor.getInt(_cursorIndexOfWakePeriod);
        }
        _item.setWakePeriod(_tmpWakePeriod);
        // Status and isLocal are read back from the row and match the two arguments for every
        // returned record.
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        final boolean _tmpIs_own;
        _tmpIs_own = _cursor.getInt(_cursorIndexOfIsOwn) != 0;
        _item.setIs_own(_tmpIs_own);
        final boolean _tmpIsReminderBridge1Active;
        _tmpIsReminderBridge1Active = _cursor.getInt(_cursorIndexOfIsReminderBridge1Active) != 0;
        _item.setReminderBridge1Active(_tmpIsReminderBridge1Active);
        final boolean _tmpIsReminderBridge2Active;
        _tmpIsReminderBridge2Active = _cursor.getInt(_cursorIndexOfIsReminderBridge2Active) != 0;
        _item.setReminderBridge2Active(_tmpIsReminderBridge2Active);
        final boolean _tmpIsReminderBridge3Active;
        _tmpIsReminderBridge3Active = _cursor.getInt(_cursorIndexOfIsReminderBridge3Active) != 0;
        _item.setReminderBridge3Active(_tmpIsReminderBridge3Active);
        _item.setReminderBridge1TimeString(_cursor.getString(_cursorIndexOfReminderBridge1TimeString));
        _item.setReminderBridge2TimeString(_cursor.getString(_cursorIndexOfReminderBridge2TimeString));
        _item.setReminderBridge3TimeString(_cursor.getString(_cursorIndexOfReminderBridge3TimeString));
        final Long _tmpReminderBridge1Id;
        if (_cursor.isNull(_cursorIndexOfReminderBridge1Id)) {
          _tmpReminderBridge1Id = null;
        } else {
          _tmpReminderBridge1Id = _cursor.getLong(_cursorIndexOfReminderBridge1Id);
        }
        _item.setReminderBridge1Id(_tmpReminderBridge1Id);
        final Long _tmpReminderBridge2Id;
        if (_cursor.isNull(_cursorIndexOfReminderBridge2Id)) {
          _tmpReminderBridge2Id = null;
        } else {
          _tmpReminderBridge2Id = _cursor.getLong(_cursorIndexOfReminderBridge2Id);
        }
        _item.setReminderBridge2Id(_tmpReminderBridge2Id);
        final Long _tmpReminderBridge3Id;
        if (_cursor.isNull(_cursorIndexOfReminderBridge3Id)) {
          _tmpReminderBridge3Id = null;
        } else {
          _tmpReminderBridge3Id = _cursor.getLong(_cursorIndexOfReminderBridge3Id);
        }
        _item.setReminderBridge3Id(_tmpReminderBridge3Id);
        final boolean _tmpIsEdited;
        _tmpIsEdited = _cursor.getInt(_cursorIndexOfIsEdited) != 0;
        _item.setEdited(_tmpIsEdited);
        final boolean _tmpIsLocal;
        _tmpIsLocal = _cursor.getInt(_cursorIndexOfIsLocal) != 0;
        _item.setLocal(_tmpIsLocal);
        // The photo, or null, is attached before the record joins the list.
        _item.setImage(_tmpImage);
        _result.add(_item);
      }
      // The finished list is returned only after the finally block has closed the cursor and
      // released the query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
