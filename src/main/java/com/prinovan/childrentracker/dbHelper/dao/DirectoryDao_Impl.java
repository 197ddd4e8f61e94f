/*
 * Saves and loads seven kinds of lookup records (feeding types, growth leaps, night feeding norms,
 * sleeping associations, sleeping norms, sleeping preparations and wake period types), each in its
 * own SQLite table, through the Room database passed to the constructor. The constructor builds
 * one insertion adapter per record type. Each adapter pairs an INSERT OR REPLACE statement with a
 * bind routine that copies an object's getters into numbered parameters. The insert methods send a
 * whole list through one adapter inside a single transaction. The get methods run a SELECT * on
 * the matching table and rebuild one object per row through its setters, checking integer columns
 * for NULL first.
 */
package com.prinovan.childrentracker.dbHelper.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prinovan.childrentracker.retrofit.models.responses.FeedingTypeResponse;
import com.prinovan.childrentracker.retrofit.models.responses.GrowthLeapResponse;
import com.prinovan.childrentracker.retrofit.models.responses.NightFeedingNormResponse;
import com.prinovan.childrentracker.retrofit.models.responses.SleepingAssociationResponse;
import com.prinovan.childrentracker.retrofit.models.responses.SleepingNormResponse;
import com.prinovan.childrentracker.retrofit.models.responses.SleepingPreparationResponse;
import com.prinovan.childrentracker.retrofit.models.responses.WakePeriodTypeResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DirectoryDao by pairing one insert method and one get method per record type, with
 * the database handle and seven adapters set once and never reassigned.
 */
public final class DirectoryDao_Impl implements DirectoryDao {
  /**
   * The one database that all adapters, transactions and queries below run against; every insert
   * and read goes through it, so they share its connection and transaction state.
   */
  private final RoomDatabase __db;

  /**
   * The adapter fields each keep one prepared insert for one table and are built in the
   * constructor, before any insert method can use them.
   */
  private final EntityInsertionAdapter<FeedingTypeResponse> __insertionAdapterOfFeedingTypeResponse;

  private final EntityInsertionAdapter<GrowthLeapResponse> __insertionAdapterOfGrowthLeapResponse;

  private final EntityInsertionAdapter<NightFeedingNormResponse> __insertionAdapterOfNightFeedingNormResponse;

  private final EntityInsertionAdapter<SleepingAssociationResponse> __insertionAdapterOfSleepingAssociationResponse;

  private final EntityInsertionAdapter<SleepingNormResponse> __insertionAdapterOfSleepingNormResponse;

  private final EntityInsertionAdapter<SleepingPreparationResponse> __insertionAdapterOfSleepingPreparationResponse;

  private final EntityInsertionAdapter<WakePeriodTypeResponse> __insertionAdapterOfWakePeriodTypeResponse;

  public DirectoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each adapter is tied to __db when it is created; its createQuery text and bind routine must
    // list the same columns in the same order, or values land in the wrong columns.
    this.__insertionAdapterOfFeedingTypeResponse = new EntityInsertionAdapter<FeedingTypeResponse>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that clashes with an existing row on a key or unique
        // constraint replace that row instead of failing the insert, so saving the same record
        // again overwrites it. The column order here fixes the parameter numbers used in bind:
        // local_id is 1, server_id is 2, name is 3.
        return "INSERT OR REPLACE INTO `FeedingTypeResponse`(`local_id`,`server_id`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeedingTypeResponse value) {
        // The ids come back boxed and may be null; bindLong needs a primitive long, so unboxing a
        // null would throw. The null check binds SQL NULL instead. For example, a record with no
        // local_id gets NULL at parameter 1.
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
        // Text goes through bindString and a null name goes through bindNull, so a missing name is
        // stored as NULL rather than passed to bindString.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
      }
    };
    // The growth leap adapter follows the same pattern over seven columns, with five integer
    // values followed by two text values.
    this.__insertionAdapterOfGrowthLeapResponse = new EntityInsertionAdapter<GrowthLeapResponse>(__db) {
      @Override
      public String createQuery() {
        // Parameter numbers follow this list: minAge 3, maxAge 4, peak 5, name 6, description 7.
        // Adding a column means changing this string and the bind routine together.
        return "INSERT OR REPLACE INTO `GrowthLeapResponse`(`local_id`,`server_id`,`minAge`,`maxAge`,`peak`,`name`,`description`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GrowthLeapResponse value) {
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
        // Each age bound is checked for null on its own, so a record with only minAge set stores
        // NULL for maxAge.
        if (value.getMinAge() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getMinAge());
        }
        if (value.getMaxAge() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getMaxAge());
        }
        // peak is stored as an integer through bindLong, like the age bounds.
        if (value.getPeak() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getPeak());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
      }
    };
    // The night feeding norm adapter binds four integers and then nightFeeding as text at position
    // 5.
    this.__insertionAdapterOfNightFeedingNormResponse = new EntityInsertionAdapter<NightFeedingNormResponse>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NightFeedingNormResponse`(`local_id`,`server_id`,`minAge`,`maxAge`,`nightFeeding`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NightFeedingNormResponse value) {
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
        if (value.getMinAge() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getMinAge());
        }
        if (value.getMaxAge() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getMaxAge());
        }
        // nightFeeding is a string, so it is bound with bindString rather than bindLong.
        if (value.getNightFeeding() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNightFeeding());
        }
      }
    };
    // Sleeping associations have the same three-column shape as feeding types: local_id, server_id
    // and name.
    this.__insertionAdapterOfSleepingAssociationResponse = new EntityInsertionAdapter<SleepingAssociationResponse>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SleepingAssociationResponse`(`local_id`,`server_id`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SleepingAssociationResponse value) {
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
      }
    };
    // The sleeping norm adapter has the widest row, ten columns, and every value after the two ids
    // is an integer bound with bindLong.
    this.__insertionAdapterOfSleepingNormResponse = new EntityInsertionAdapter<SleepingNormResponse>(__db) {
      @Override
      public String createQuery() {
        // After the ids, the columns come in min/max pairs: age 3–4, day sleeping 5–6, night
        // sleeping 7–8 and summary sleeping 9–10. The bind routine below uses exactly these
        // positions.
        return "INSERT OR REPLACE INTO `SleepingNormResponse`(`local_id`,`server_id`,`minAge`,`maxAge`,`minDaySleeping`,`maxDaySleeping`,`minNightSleeping`,`maxNightSleeping`,`minSummarySleeping`,`maxSummarySleeping`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SleepingNormResponse value) {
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
        if (value.getMinAge() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getMinAge());
        }
        if (value.getMaxAge() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getMaxAge());
        }
        // The min and max sleeping values are bound separately, so either side of a range may be
        // NULL while the other holds a number.
        if (value.getMinDaySleeping() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getMinDaySleeping());
        }
        if (value.getMaxDaySleeping() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getMaxDaySleeping());
        }
        if (value.getMinNightSleeping() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getMinNightSleeping());
        }
        if (value.getMaxNightSleeping() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getMaxNightSleeping());
        }
        if (value.getMinSummarySleeping() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getMinSummarySleeping());
        }
        if (value.getMaxSummarySleeping() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getMaxSummarySleeping());
        }
      }
    };
    // Sleeping preparations have the same three-column shape and binding as feeding types.
    this.__insertionAdapterOfSleepingPreparationResponse = new EntityInsertionAdapter<SleepingPreparationResponse>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SleepingPreparationResponse`(`local_id`,`server_id`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SleepingPreparationResponse value) {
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
      }
    };
    // Wake period types have the same three-column shape as well, and this is the last adapter the
    // constructor builds.
    this.__insertionAdapterOfWakePeriodTypeResponse = new EntityInsertionAdapter<WakePeriodTypeResponse>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `WakePeriodTypeResponse`(`local_id`,`server_id`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WakePeriodTypeResponse value) {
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
      }
    };
  }

  /**
   * Saves the whole list in one transaction, so either every row is written or, if any insert
   * throws, none of them is. An empty list still opens and commits a transaction that changes
   * nothing.
   */
  @Override
  public void insertFeedingType(List<FeedingTypeResponse> list) {
    // The transaction has to begin before the adapter runs so that all of the list's inserts join
    // it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFeedingTypeResponse.insert(list);
      // The transaction is marked successful only after every row has been inserted; if an
      // exception skips this line, endTransaction rolls the batch back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so that the transaction is always closed, committed or
      // rolled back, even when an insert throws.
      __db.endTransaction();
    }
  }

  /**
   * Saves growth leaps with the same all-or-nothing transaction as insertFeedingType.
   */
  @Override
  public void insertGrowthLeap(List<GrowthLeapResponse> list) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfGrowthLeapResponse.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Saves night feeding norms in one transaction; a row that clashes with an existing one replaces
   * it because of the adapter's INSERT OR REPLACE.
   */
  @Override
  public void insertNightFeedingNorm(List<NightFeedingNormResponse> list) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfNightFeedingNormResponse.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Saves sleeping associations with the same begin, insert, mark-successful, end sequence.
   */
  @Override
  public void insertSleepingAssociation(List<SleepingAssociationResponse> list) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSleepingAssociationResponse.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Saves sleeping norms. All ten columns of each row are written inside the same transaction as
   * the rest of the list.
   */
  @Override
  public void insertSleepingNorm(List<SleepingNormResponse> list) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSleepingNormResponse.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Saves sleeping preparations atomically, as the other insert methods do.
   */
  @Override
  public void insertSleepingPreparation(List<SleepingPreparationResponse> list) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSleepingPreparationResponse.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Saves wake period types atomically. It is the last of the seven insert methods.
   */
  @Override
  public void insertWakePeriodType(List<WakePeriodTypeResponse> list) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfWakePeriodTypeResponse.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads every feeding type row, in whatever order SQLite returns them, and rebuilds each one
   * through the object's setters.
   */
  @Override
  public List<FeedingTypeResponse> getFeedingTypes() {
    // The table name is written in lower case, but SQLite matches identifiers without regard to
    // case, so this reads the same table the adapter writes to.
    final String _sql = "SELECT * FROM feedingtyperesponse";
    // The query has no parameters, so zero bind arguments are requested; the statement is released
    // again in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before the loop. getColumnIndexOrThrow throws if a
      // column is missing, so a table that does not match this mapping fails before any row is
      // read.
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("server_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      // The list is sized from the cursor's row count. An empty table gives an empty list, not
      // null.
      final List<FeedingTypeResponse> _result = new ArrayList<FeedingTypeResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FeedingTypeResponse _item;
        _item = new FeedingTypeResponse();
        final Integer _tmpLocal_id;
        // getInt cannot return null, so the isNull check keeps a NULL id as null instead of
        // turning it into a number such as 0.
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
        // Text columns are read straight through getString, without the isNull check the integer
        // columns get.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released in finally, so both are freed whether the
      // loop returns normally or throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads every growth leap row, rebuilding five nullable integers and two text fields for each
   * one.
   */
  @Override
  public List<GrowthLeapResponse> getGrowth() {
    final String _sql = "SELECT * FROM growthleapresponse";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("server_id");
      // Columns are found by name, not by position, so their order in the table does not have to
      // match the order of the INSERT statement.
      final int _cursorIndexOfMinAge = _cursor.getColumnIndexOrThrow("minAge");
      final int _cursorIndexOfMaxAge = _cursor.getColumnIndexOrThrow("maxAge");
      final int _cursorIndexOfPeak = _cursor.getColumnIndexOrThrow("peak");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final List<GrowthLeapResponse> _result = new ArrayList<GrowthLeapResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GrowthLeapResponse _item;
        _item = new GrowthLeapResponse();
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
        final Integer _tmpMinAge;
        if (_cursor.isNull(_cursorIndexOfMinAge)) {
          _tmpMinAge = null;
        } else {
          _tmpMinAge = _cursor.getInt(_cursorIndexOfMinAge);
        }
        _item.setMinAge(_tmpMinAge);
        final Integer _tmpMaxAge;
        if (_cursor.isNull(_cursorIndexOfMaxAge)) {
          _tmpMaxAge = null;
        } else {
          _tmpMaxAge = _cursor.getInt(_cursorIndexOfMaxAge);
        }
        _item.setMaxAge(_tmpMaxAge);
        final Integer _tmpPeak;
        // peak gets the same null-or-getInt treatment as the ids and ages, so an unset peak comes
        // back as null.
        if (_cursor.isNull(_cursorIndexOfPeak)) {
          _tmpPeak = null;
        } else {
          _tmpPeak = _cursor.getInt(_cursorIndexOfPeak);
        }
        _item.setPeak(_tmpPeak);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDescription;
        // description is read as text, as name is, and both are set on the item before it is added
        // to the list.
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads every night feeding norm: four nullable integers and the nightFeeding text per row.
   */
  @Override
  public List<NightFeedingNormResponse> getNightFeeding() {
    final String _sql = "SELECT * FROM nightfeedingnormresponse";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("server_id");
      final int _cursorIndexOfMinAge = _cursor.getColumnIndexOrThrow("minAge");
      final int _cursorIndexOfMaxAge = _cursor.getColumnIndexOrThrow("maxAge");
      final int _cursorIndexOfNightFeeding = _cursor.getColumnIndexOrThrow("nightFeeding");
      final List<NightFeedingNormResponse> _result = new ArrayList<NightFeedingNormResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NightFeedingNormResponse _item;
        _item = new NightFeedingNormResponse();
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
        final Integer _tmpMinAge;
        if (_cursor.isNull(_cursorIndexOfMinAge)) {
          _tmpMinAge = null;
        } else {
          _tmpMinAge = _cursor.getInt(_cursorIndexOfMinAge);
        }
        _item.setMinAge(_tmpMinAge);
        final Integer _tmpMaxAge;
        if (_cursor.isNull(_cursorIndexOfMaxAge)) {
          _tmpMaxAge = null;
        } else {
          _tmpMaxAge = _cursor.getInt(_cursorIndexOfMaxAge);
        }
        _item.setMaxAge(_tmpMaxAge);
        final String _tmpNightFeeding;
        // nightFeeding is read with getString, matching the bindString used when it was stored.
        _tmpNightFeeding = _cursor.getString(_cursorIndexOfNightFeeding);
        _item.setNightFeeding(_tmpNightFeeding);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads every sleeping association row, mapping the same three columns the matching adapter
   * writes.
   */
  @Override
  public List<SleepingAssociationResponse> getSleepAssoc() {
    final String _sql = "SELECT * FROM sleepingassociationresponse";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("server_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final List<SleepingAssociationResponse> _result = new ArrayList<SleepingAssociationResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SleepingAssociationResponse _item;
        _item = new SleepingAssociationResponse();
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
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads every sleeping norm row. Each of the ten integer columns is checked for NULL on its own
   * before getInt, so an open-ended range comes back with a null bound rather than 0.
   */
  @Override
  public List<SleepingNormResponse> getSleepNorm() {
    final String _sql = "SELECT * FROM sleepingnormresponse";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("server_id");
      final int _cursorIndexOfMinAge = _cursor.getColumnIndexOrThrow("minAge");
      final int _cursorIndexOfMaxAge = _cursor.getColumnIndexOrThrow("maxAge");
      final int _cursorIndexOfMinDaySleeping = _cursor.getColumnIndexOrThrow("minDaySleeping");
      final int _cursorIndexOfMaxDaySleeping = _cursor.getColumnIndexOrThrow("maxDaySleeping");
      final int _cursorIndexOfMinNightSleeping = _cursor.getColumnIndexOrThrow("minNightSleeping");
      final int _cursorIndexOfMaxNightSleeping = _cursor.getColumnIndexOrThrow("maxNightSleeping");
      final int _cursorIndexOfMinSummarySleeping = _cursor.getColumnIndexOrThrow("minSummarySleeping");
      final int _cursorIndexOfMaxSummarySleeping = _cursor.getColumnIndexOrThrow("maxSummarySleeping");
      // One index per column is looked up before the loop so that the per-row work only reads
      // values.
      final List<SleepingNormResponse> _result = new ArrayList<SleepingNormResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SleepingNormResponse _item;
        _item = new SleepingNormResponse();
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
        final Integer _tmpMinAge;
        if (_cursor.isNull(_cursorIndexOfMinAge)) {
          _tmpMinAge = null;
        } else {
          _tmpMinAge = _cursor.getInt(_cursorIndexOfMinAge);
        }
        _item.setMinAge(_tmpMinAge);
        final Integer _tmpMaxAge;
        if (_cursor.isNull(_cursorIndexOfMaxAge)) {
          _tmpMaxAge = null;
        } else {
          _tmpMaxAge = _cursor.getInt(_cursorIndexOfMaxAge);
        }
        _item.setMaxAge(_tmpMaxAge);
        final Integer _tmpMinDaySleeping;
        if (_cursor.isNull(_cursorIndexOfMinDaySleeping)) {
          _tmpMinDaySleeping = null;
        } else {
          _tmpMinDaySleeping = _cursor.getInt(_cursorIndexOfMinDaySleeping);
        }
        // Every value is set on the item as soon as it is read, so the object is complete by the
        // time it is added to the result.
        _item.setMinDaySleeping(_tmpMinDaySleeping);
        final Integer _tmpMaxDaySleeping;
        if (_cursor.isNull(_cursorIndexOfMaxDaySleeping)) {
          _tmpMaxDaySleeping = null;
        } else {
          _tmpMaxDaySleeping = _cursor.getInt(_cursorIndexOfMaxDaySleeping);
        }
        _item.setMaxDaySleeping(_tmpMaxDaySleeping);
        final Integer _tmpMinNightSleeping;
        if (_cursor.isNull(_cursorIndexOfMinNightSleeping)) {
          _tmpMinNightSleeping = null;
        } else {
          _tmpMinNightSleeping = _cursor.getInt(_cursorIndexOfMinNightSleeping);
        }
        _item.setMinNightSleeping(_tmpMinNightSleeping);
        final Integer _tmpMaxNightSleeping;
        if (_cursor.isNull(_cursorIndexOfMaxNightSleeping)) {
          _tmpMaxNightSleeping = null;
        } else {
          _tmpMaxNightSleeping = _cursor.getInt(_cursorIndexOfMaxNightSleeping);
        }
        _item.setMaxNightSleeping(_tmpMaxNightSleeping);
        // The summary sleeping pair is handled the same way as the day and night pairs above it.
        final Integer _tmpMinSummarySleeping;
        if (_cursor.isNull(_cursorIndexOfMinSummarySleeping)) {
          _tmpMinSummarySleeping = null;
        } else {
          _tmpMinSummarySleeping = _cursor.getInt(_cursorIndexOfMinSummarySleeping);
        }
        _item.setMinSummarySleeping(_tmpMinSummarySleeping);
        final Integer _tmpMaxSummarySleeping;
        if (_cursor.isNull(_cursorIndexOfMaxSummarySleeping)) {
          _tmpMaxSummarySleeping = null;
        } else {
          _tmpMaxSummarySleeping = _cursor.getInt(_cursorIndexOfMaxSummarySleeping);
        }
        _item.setMaxSummarySleeping(_tmpMaxSummarySleeping);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads every sleeping preparation row into objects with local_id, server_id and name.
   */
  @Override
  public List<SleepingPreparationResponse> getSleepPrep() {
    final String _sql = "SELECT * FROM sleepingpreparationresponse";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("server_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final List<SleepingPreparationResponse> _result = new ArrayList<SleepingPreparationResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SleepingPreparationResponse _item;
        _item = new SleepingPreparationResponse();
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
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads every wake period type row, mapping the same three columns as the other name-only
   * tables.
   */
  @Override
  public List<WakePeriodTypeResponse> getWakePeriod() {
    final String _sql = "SELECT * FROM wakeperiodtyperesponse";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("server_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      // The result list is built fresh on each call, so callers get their own list rather than one
      // shared between calls.
      final List<WakePeriodTypeResponse> _result = new ArrayList<WakePeriodTypeResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WakePeriodTypeResponse _item;
        _item = new WakePeriodTypeResponse();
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
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen in finally, as in
      // every get method.
      _cursor.close();
      _statement.release();
    }
  }
}
