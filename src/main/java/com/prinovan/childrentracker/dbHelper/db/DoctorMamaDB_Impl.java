/*
 * Defines the app's local SQLite schema: fourteen tables, their indexes, and the checks and
 * housekeeping around them, all built on Room's runtime. createOpenHelper wraps a RoomOpenHelper
 * delegate in the platform open helper. On a fresh file the delegate creates every table and
 * stamps an identity hash. After a migration it re-reads each table and compares it with the
 * expected layout. On every open it hands the database to the invalidation tracker and runs any
 * registered callbacks. clearAllTables empties all fourteen tables in one transaction, and eight
 * getters lazily create one DAO each, sharing a lock on this object.
 */
package com.prinovan.childrentracker.dbHelper.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.prinovan.childrentracker.dbHelper.dao.ChildActivityDao;
import com.prinovan.childrentracker.dbHelper.dao.ChildActivityDao_Impl;
import com.prinovan.childrentracker.dbHelper.dao.ChildrenDao;
import com.prinovan.childrentracker.dbHelper.dao.ChildrenDao_Impl;
import com.prinovan.childrentracker.dbHelper.dao.DirectoryDao;
import com.prinovan.childrentracker.dbHelper.dao.DirectoryDao_Impl;
import com.prinovan.childrentracker.dbHelper.dao.ExtensionMethodDao;
import com.prinovan.childrentracker.dbHelper.dao.ExtensionMethodDao_Impl;
import com.prinovan.childrentracker.dbHelper.dao.FeedingTypeDao;
import com.prinovan.childrentracker.dbHelper.dao.FeedingTypeDao_Impl;
import com.prinovan.childrentracker.dbHelper.dao.PhotosDao;
import com.prinovan.childrentracker.dbHelper.dao.PhotosDao_Impl;
import com.prinovan.childrentracker.dbHelper.dao.SleepingMethodDao;
import com.prinovan.childrentracker.dbHelper.dao.SleepingMethodDao_Impl;
import com.prinovan.childrentracker.dbHelper.dao.SleepingPreparationDao;
import com.prinovan.childrentracker.dbHelper.dao.SleepingPreparationDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database class behind DoctorMamaDB. The abstract methods it fills in are called by the
 * RoomDatabase runtime during setup (createOpenHelper, createInvalidationTracker) or by app code
 * (the DAO getters, clearAllTables).
 */
@SuppressWarnings("unchecked")
public final class DoctorMamaDB_Impl extends DoctorMamaDB {
  /**
   * Cached DAO, null until childrenDao() first runs. It is volatile so the lock-free read in the
   * getter sees a fully built instance published by another thread.
   */
  private volatile ChildrenDao _childrenDao;

  /**
   * Lazily filled by photosDao(); volatile for the same lock-free first check used by every getter
   * below.
   */
  private volatile PhotosDao _photosDao;

  /**
   * Lazily filled by directoryDao(); stays null until first requested.
   */
  private volatile DirectoryDao _directoryDao;

  /**
   * Backs activityDao(); the field name differs from the getter name, so search by type when
   * tracing it.
   */
  private volatile ChildActivityDao _childActivityDao;

  /**
   * Lazily filled by extensionMethodDao().
   */
  private volatile ExtensionMethodDao _extensionMethodDao;

  /**
   * Lazily filled by feedingTypeDao().
   */
  private volatile FeedingTypeDao _feedingTypeDao;

  /**
   * Lazily filled by sleepingMethodDao().
   */
  private volatile SleepingMethodDao _sleepingMethodDao;

  /**
   * Lazily filled by sleepingPreparationDao(), the last of the eight cached DAOs.
   */
  private volatile SleepingPreparationDao _sleepingPreparationDao;

  /**
   * Builds the open helper the runtime uses for every connection. The schema logic lives in the
   * anonymous delegate: create, drop, open hooks and post-migration validation. It is paired with
   * two hashes, and the result is produced by whichever helper factory the builder configured.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The argument to the delegate is the schema version. RoomOpenHelper compares it with the
    // file's stored version to decide between creating the tables, running migrations, or opening
    // the file as is.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      // Runs only when the database file is new. Every statement here must match the layout that
      // validateMigration expects, or a later migration check will fail for a fresh install that
      // upgraded.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // local_id is a nullable INTEGER primary key, so in SQLite it aliases the rowid. Inserting
        // a row with local_id NULL gets the next rowid assigned, which is how local rows get ids
        // before a server_id exists. The four photo_* columns repeat the PhotosResponse column
        // names, but no foreign key ties the two tables together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChildResponse` (`local_id` INTEGER, `server_id` INTEGER, `name` TEXT, `sex` TEXT, `dateBirth` TEXT, `dateBirthEstimated` TEXT, `breastFeeding` INTEGER, `bottleFeeding` INTEGER, `daySleeping` INTEGER, `summaryDaySleeping` INTEGER, `nightSleeping` INTEGER, `wakePeriod` INTEGER, `status` TEXT, `is_own` INTEGER NOT NULL, `isReminderBridge1Active` INTEGER NOT NULL, `isReminderBridge2Active` INTEGER NOT NULL, `isReminderBridge3Active` INTEGER NOT NULL, `reminderBridge1TimeString` TEXT, `reminderBridge2TimeString` TEXT, `reminderBridge3TimeString` TEXT, `reminderBridge1Id` INTEGER, `reminderBridge2Id` INTEGER, `reminderBridge3Id` INTEGER, `isEdited` INTEGER NOT NULL, `isLocal` INTEGER NOT NULL, `photo_local_id` INTEGER, `photo_server_id` INTEGER, `photo_url` TEXT, `photo_local_url` TEXT, PRIMARY KEY(`local_id`))");
        // The unique index covers the same column as the primary key, so it adds no new
        // constraint. It still has to be created because validateMigration expects it by name.
        _db.execSQL("CREATE UNIQUE INDEX `index_ChildResponse_local_id` ON `ChildResponse` (`local_id`)");
        // Photos are keyed by their own photo_local_id, following the same rowid-alias pattern as
        // the child table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PhotosResponse` (`photo_local_id` INTEGER, `photo_server_id` INTEGER, `photo_url` TEXT, `photo_local_url` TEXT, PRIMARY KEY(`photo_local_id`))");
        // A unique index on a nullable column rejects two photos with the same non-null server id.
        // In SQLite several rows with photo_server_id NULL can coexist, so photos not yet uploaded
        // do not clash.
        _db.execSQL("CREATE UNIQUE INDEX `index_PhotosResponse_photo_server_id` ON `PhotosResponse` (`photo_server_id`)");
        // First of six lookup tables with the same local_id/server_id/name shape, unique on
        // server_id. Example: inserting server_id 3 twice violates the index, while two rows with
        // NULL server_id do not.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FeedingTypeResponse` (`local_id` INTEGER, `server_id` INTEGER, `name` TEXT, PRIMARY KEY(`local_id`))");
        _db.execSQL("CREATE UNIQUE INDEX `index_FeedingTypeResponse_server_id` ON `FeedingTypeResponse` (`server_id`)");
        // Same three-column lookup shape as FeedingTypeResponse, with its own unique index on
        // server_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SleepingAssociationResponse` (`local_id` INTEGER, `server_id` INTEGER, `name` TEXT, PRIMARY KEY(`local_id`))");
        _db.execSQL("CREATE UNIQUE INDEX `index_SleepingAssociationResponse_server_id` ON `SleepingAssociationResponse` (`server_id`)");
        // Same lookup shape; this table is distinct from the SleepingPreparation table created
        // further down, which adds activity link columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SleepingPreparationResponse` (`local_id` INTEGER, `server_id` INTEGER, `name` TEXT, PRIMARY KEY(`local_id`))");
        _db.execSQL("CREATE UNIQUE INDEX `index_SleepingPreparationResponse_server_id` ON `SleepingPreparationResponse` (`server_id`)");
        // Same lookup shape. ActivitiesResponse stores its wake-period values in its own wake*
        // columns rather than referencing this table by key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WakePeriodTypeResponse` (`local_id` INTEGER, `server_id` INTEGER, `name` TEXT, PRIMARY KEY(`local_id`))");
        _db.execSQL("CREATE UNIQUE INDEX `index_WakePeriodTypeResponse_server_id` ON `WakePeriodTypeResponse` (`server_id`)");
        // minAge, maxAge and peak are plain nullable integers; nothing in the schema enforces
        // minAge <= peak <= maxAge.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GrowthLeapResponse` (`local_id` INTEGER, `server_id` INTEGER, `minAge` INTEGER, `maxAge` INTEGER, `peak` INTEGER, `name` TEXT, `description` TEXT, PRIMARY KEY(`local_id`))");
        _db.execSQL("CREATE UNIQUE INDEX `index_GrowthLeapResponse_server_id` ON `GrowthLeapResponse` (`server_id`)");
        // Each norm row holds min/max pairs for day, night and summary sleep, keyed by an age
        // range. Ordering inside each pair is left to the code that reads and writes it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SleepingNormResponse` (`local_id` INTEGER, `server_id` INTEGER, `minAge` INTEGER, `maxAge` INTEGER, `minDaySleeping` INTEGER, `maxDaySleeping` INTEGER, `minNightSleeping` INTEGER, `maxNightSleeping` INTEGER, `minSummarySleeping` INTEGER, `maxSummarySleeping` INTEGER, PRIMARY KEY(`local_id`))");
        _db.execSQL("CREATE UNIQUE INDEX `index_SleepingNormResponse_server_id` ON `SleepingNormResponse` (`server_id`)");
        // Same age-range keying as the other norm tables, but the payload nightFeeding is TEXT
        // rather than a numeric range.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NightFeedingNormResponse` (`local_id` INTEGER, `server_id` INTEGER, `minAge` INTEGER, `maxAge` INTEGER, `nightFeeding` TEXT, PRIMARY KEY(`local_id`))");
        _db.execSQL("CREATE UNIQUE INDEX `index_NightFeedingNormResponse_server_id` ON `NightFeedingNormResponse` (`server_id`)");
        // child is a plain INTEGER with no foreign key, so deleting a child row leaves its
        // activities in place. nipple, feelingUnwell and the isDeleted/isEdited/isLocal/isActive
        // flags are NOT NULL, so every insert must supply them. The wake* columns store a
        // wake-period entry inline.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ActivitiesResponse` (`local_id` INTEGER, `server_id` INTEGER, `type` TEXT, `child` INTEGER, `dateStart` INTEGER, `dateEnd` INTEGER, `duration` INTEGER, `isOwn` INTEGER, `nipple` INTEGER NOT NULL, `feelingUnwell` INTEGER NOT NULL, `sleepingPreparationDuration` INTEGER, `isDeleted` INTEGER NOT NULL, `isEdited` INTEGER NOT NULL, `isLocal` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `childName` TEXT, `wakeLocal_id` INTEGER, `wakeServer_id` INTEGER, `wakeName` TEXT, PRIMARY KEY(`local_id`))");
        // Unlike the lookup tables, activities are indexed by local_id, not server_id, so the
        // schema does not stop two activity rows from sharing a server_id.
        _db.execSQL("CREATE UNIQUE INDEX `index_ActivitiesResponse_local_id` ON `ActivitiesResponse` (`local_id`)");
        // Links a named method to an activity by either its server or its local id. The two
        // composite unique indexes below make each (server_id, activity id) pair unique per kind
        // of id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ExtensionMethod` (`local_id` INTEGER, `server_id` INTEGER, `name` TEXT, `activityServerId` INTEGER, `activityLocalId` INTEGER, PRIMARY KEY(`local_id`))");
        // Because NULLs never collide in a unique index, a row like (server_id 5, activityServerId
        // NULL, activityLocalId 3) passes this index. A second identical row is caught only by the
        // next one.
        _db.execSQL("CREATE UNIQUE INDEX `index_ExtensionMethod_server_id_activityServerId` ON `ExtensionMethod` (`server_id`, `activityServerId`)");
        // Second composite index. (5, 10, NULL) and (5, 10, NULL) would clash on the previous
        // index, while (5, NULL, 3) twice clashes here.
        _db.execSQL("CREATE UNIQUE INDEX `index_ExtensionMethod_server_id_activityLocalId` ON `ExtensionMethod` (`server_id`, `activityLocalId`)");
        // Same five-column link-table layout and paired unique indexes as ExtensionMethod;
        // separate from the FeedingTypeResponse lookup table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FeedingType` (`local_id` INTEGER, `server_id` INTEGER, `name` TEXT, `activityServerId` INTEGER, `activityLocalId` INTEGER, PRIMARY KEY(`local_id`))");
        _db.execSQL("CREATE UNIQUE INDEX `index_FeedingType_server_id_activityServerId` ON `FeedingType` (`server_id`, `activityServerId`)");
        _db.execSQL("CREATE UNIQUE INDEX `index_FeedingType_server_id_activityLocalId` ON `FeedingType` (`server_id`, `activityLocalId`)");
        // Same link-table layout, so the NULL behaviour described for ExtensionMethod applies here
        // too.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SleepingMethod` (`local_id` INTEGER, `server_id` INTEGER, `name` TEXT, `activityServerId` INTEGER, `activityLocalId` INTEGER, PRIMARY KEY(`local_id`))");
        _db.execSQL("CREATE UNIQUE INDEX `index_SleepingMethod_server_id_activityServerId` ON `SleepingMethod` (`server_id`, `activityServerId`)");
        _db.execSQL("CREATE UNIQUE INDEX `index_SleepingMethod_server_id_activityLocalId` ON `SleepingMethod` (`server_id`, `activityLocalId`)");
        // Last link table, same shape and index pair; separate from SleepingPreparationResponse.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SleepingPreparation` (`local_id` INTEGER, `server_id` INTEGER, `name` TEXT, `activityServerId` INTEGER, `activityLocalId` INTEGER, PRIMARY KEY(`local_id`))");
        _db.execSQL("CREATE UNIQUE INDEX `index_SleepingPreparation_server_id_activityServerId` ON `SleepingPreparation` (`server_id`, `activityServerId`)");
        _db.execSQL("CREATE UNIQUE INDEX `index_SleepingPreparation_server_id_activityLocalId` ON `SleepingPreparation` (`server_id`, `activityLocalId`)");
        // Bookkeeping table the helper reads on every open to confirm the file matches this
        // schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row. The stored hash must equal the
        // first hash string passed to the RoomOpenHelper constructor, because the helper compares
        // them when the database opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d62fae2fb73ddb581c71b9ad713cdb25\")");
      }

      // Used when the runtime is allowed to rebuild the schema destructively instead of migrating.
      // It drops the same fourteen tables that createAllTables makes; their indexes go with them,
      // and room_master_table is left for createAllTables to overwrite.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ChildResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `PhotosResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `FeedingTypeResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `SleepingAssociationResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `SleepingPreparationResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `WakePeriodTypeResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `GrowthLeapResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `SleepingNormResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `NightFeedingNormResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `ActivitiesResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `ExtensionMethod`");
        _db.execSQL("DROP TABLE IF EXISTS `FeedingType`");
        _db.execSQL("DROP TABLE IF EXISTS `SleepingMethod`");
        _db.execSQL("DROP TABLE IF EXISTS `SleepingPreparation`");
      }

      // Forwards the creation event to any callbacks given to the builder. mCallbacks is null when
      // none were added, hence the guard.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Storing the handle before anything else matters because the invalidation tracker set up
        // on the next line works against this database.
        mDatabase = _db;
        // Prepares change tracking for the tables listed in createInvalidationTracker, so
        // observers are notified of writes made through this connection.
        internalInitInvalidationTracker(_db);
        // User open callbacks run last, so they see a database with tracking already in place.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called after migrations run. For each of the fourteen tables, in creation order, it builds
      // the expected layout, reads the real one from the file, and throws IllegalStateException
      // with both descriptions at the first mismatch. A migration that forgets a column, index or
      // NOT NULL flag stops the open here instead of failing later in a query.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Initial capacity equals the table's column count (29).
        final HashMap<String, TableInfo.Column> _columnsChildResponse = new HashMap<String, TableInfo.Column>(29);
        // The third argument marks NOT NULL, and the last one is the column's position in the
        // primary key: 1 for the first key column, 0 for columns outside the key. Both must agree
        // with the CREATE statement.
        _columnsChildResponse.put("local_id", new TableInfo.Column("local_id", "INTEGER", false, 1));
        _columnsChildResponse.put("server_id", new TableInfo.Column("server_id", "INTEGER", false, 0));
        _columnsChildResponse.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsChildResponse.put("sex", new TableInfo.Column("sex", "TEXT", false, 0));
        _columnsChildResponse.put("dateBirth", new TableInfo.Column("dateBirth", "TEXT", false, 0));
        _columnsChildResponse.put("dateBirthEstimated", new TableInfo.Column("dateBirthEstimated", "TEXT", false, 0));
        _columnsChildResponse.put("breastFeeding", new TableInfo.Column("breastFeeding", "INTEGER", false, 0));
        _columnsChildResponse.put("bottleFeeding", new TableInfo.Column("bottleFeeding", "INTEGER", false, 0));
        _columnsChildResponse.put("daySleeping", new TableInfo.Column("daySleeping", "INTEGER", false, 0));
        _columnsChildResponse.put("summaryDaySleeping", new TableInfo.Column("summaryDaySleeping", "INTEGER", false, 0));
        _columnsChildResponse.put("nightSleeping", new TableInfo.Column("nightSleeping", "INTEGER", false, 0));
        _columnsChildResponse.put("wakePeriod", new TableInfo.Column("wakePeriod", "INTEGER", false, 0));
        _columnsChildResponse.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        // is_own is expected as NOT NULL (true), matching the constraint in createAllTables; a
        // migration that adds it as nullable fails the equality check.
        _columnsChildResponse.put("is_own", new TableInfo.Column("is_own", "INTEGER", true, 0));
        // The three reminder flags are NOT NULL, while their matching time strings and ids below
        // may be NULL.
        _columnsChildResponse.put("isReminderBridge1Active", new TableInfo.Column("isReminderBridge1Active", "INTEGER", true, 0));
        _columnsChildResponse.put("isReminderBridge2Active", new TableInfo.Column("isReminderBridge2Active", "INTEGER", true, 0));
        _columnsChildResponse.put("isReminderBridge3Active", new TableInfo.Column("isReminderBridge3Active", "INTEGER", true, 0));
        _columnsChildResponse.put("reminderBridge1TimeString", new TableInfo.Column("reminderBridge1TimeString", "TEXT", false, 0));
        _columnsChildResponse.put("reminderBridge2TimeString", new TableInfo.Column("reminderBridge2TimeString", "TEXT", false, 0));
        _columnsChildResponse.put("reminderBridge3TimeString", new TableInfo.Column("reminderBridge3TimeString", "TEXT", false, 0));
        _columnsChildResponse.put("reminderBridge1Id", new TableInfo.Column("reminderBridge1Id", "INTEGER", false, 0));
        _columnsChildResponse.put("reminderBridge2Id", new TableInfo.Column("reminderBridge2Id", "INTEGER", false, 0));
        _columnsChildResponse.put("reminderBridge3Id", new TableInfo.Column("reminderBridge3Id", "INTEGER", false, 0));
        // isEdited and isLocal are also NOT NULL, like the activity flags.
        _columnsChildResponse.put("isEdited", new TableInfo.Column("isEdited", "INTEGER", true, 0));
        _columnsChildResponse.put("isLocal", new TableInfo.Column("isLocal", "INTEGER", true, 0));
        _columnsChildResponse.put("photo_local_id", new TableInfo.Column("photo_local_id", "INTEGER", false, 0));
        _columnsChildResponse.put("photo_server_id", new TableInfo.Column("photo_server_id", "INTEGER", false, 0));
        _columnsChildResponse.put("photo_url", new TableInfo.Column("photo_url", "TEXT", false, 0));
        _columnsChildResponse.put("photo_local_url", new TableInfo.Column("photo_local_url", "TEXT", false, 0));
        // No foreign keys are expected, so a migration that adds one to this table would make the
        // comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysChildResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChildResponse = new HashSet<TableInfo.Index>(1);
        // An index matches only if its name, unique flag and ordered column list all agree with
        // the real index.
        _indicesChildResponse.add(new TableInfo.Index("index_ChildResponse_local_id", true, Arrays.asList("local_id")));
        final TableInfo _infoChildResponse = new TableInfo("ChildResponse", _columnsChildResponse, _foreignKeysChildResponse, _indicesChildResponse);
        // Reads the table's actual columns, foreign keys and indexes from the open database for
        // comparison.
        final TableInfo _existingChildResponse = TableInfo.read(_db, "ChildResponse");
        // A single difference anywhere in the table counts as a mismatch; the message then prints
        // the expected and found layouts for diagnosis.
        if (! _infoChildResponse.equals(_existingChildResponse)) {
          throw new IllegalStateException("Migration didn't properly handle ChildResponse(com.prinovan.childrentracker.retrofit.models.responses.ChildResponse).\n"
                  + " Expected:\n" + _infoChildResponse + "\n"
                  + " Found:\n" + _existingChildResponse);
        }
        // Same check for the photos table: four columns, photo_local_id as key position 1, and one
        // unique index on photo_server_id.
        final HashMap<String, TableInfo.Column> _columnsPhotosResponse = new HashMap<String, TableInfo.Column>(4);
        _columnsPhotosResponse.put("photo_local_id", new TableInfo.Column("photo_local_id", "INTEGER", false, 1));
        _columnsPhotosResponse.put("photo_server_id", new TableInfo.Column("photo_server_id", "INTEGER", false, 0));
        _columnsPhotosResponse.put("photo_url", new TableInfo.Column("photo_url", "TEXT", false, 0));
        _columnsPhotosResponse.put("photo_local_url", new TableInfo.Column("photo_local_url", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhotosResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhotosResponse = new HashSet<TableInfo.Index>(1);
        _indicesPhotosResponse.add(new TableInfo.Index("index_PhotosResponse_photo_server_id", true, Arrays.asList("photo_server_id")));
        final TableInfo _infoPhotosResponse = new TableInfo("PhotosResponse", _columnsPhotosResponse, _foreignKeysPhotosResponse, _indicesPhotosResponse);
        final TableInfo _existingPhotosResponse = TableInfo.read(_db, "PhotosResponse");
        if (! _infoPhotosResponse.equals(_existingPhotosResponse)) {
          throw new IllegalStateException("Migration didn't properly handle PhotosResponse(com.prinovan.childrentracker.retrofit.models.responses.PhotosResponse).\n"
                  + " Expected:\n" + _infoPhotosResponse + "\n"
                  + " Found:\n" + _existingPhotosResponse);
        }
        // The six three-column lookup tables are checked identically from here on, each expecting
        // a unique server_id index.
        final HashMap<String, TableInfo.Column> _columnsFeedingTypeResponse = new HashMap<String, TableInfo.Column>(3);
        _columnsFeedingTypeResponse.put("local_id", new TableInfo.Column("local_id", "INTEGER", false, 1));
        _columnsFeedingTypeResponse.put("server_id", new TableInfo.Column("server_id", "INTEGER", false, 0));
        _columnsFeedingTypeResponse.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedingTypeResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeedingTypeResponse = new HashSet<TableInfo.Index>(1);
        _indicesFeedingTypeResponse.add(new TableInfo.Index("index_FeedingTypeResponse_server_id", true, Arrays.asList("server_id")));
        final TableInfo _infoFeedingTypeResponse = new TableInfo("FeedingTypeResponse", _columnsFeedingTypeResponse, _foreignKeysFeedingTypeResponse, _indicesFeedingTypeResponse);
        final TableInfo _existingFeedingTypeResponse = TableInfo.read(_db, "FeedingTypeResponse");
        if (! _infoFeedingTypeResponse.equals(_existingFeedingTypeResponse)) {
          throw new IllegalStateException("Migration didn't properly handle FeedingTypeResponse(com.prinovan.childrentracker.retrofit.models.responses.FeedingTypeResponse).\n"
                  + " Expected:\n" + _infoFeedingTypeResponse + "\n"
                  + " Found:\n" + _existingFeedingTypeResponse);
        }
        // Expected layout matches the statement that creates SleepingAssociationResponse.
        final HashMap<String, TableInfo.Column> _columnsSleepingAssociationResponse = new HashMap<String, TableInfo.Column>(3);
        _columnsSleepingAssociationResponse.put("local_id", new TableInfo.Column("local_id", "INTEGER", false, 1));
        _columnsSleepingAssociationResponse.put("server_id", new TableInfo.Column("server_id", "INTEGER", false, 0));
        _columnsSleepingAssociationResponse.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepingAssociationResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepingAssociationResponse = new HashSet<TableInfo.Index>(1);
        _indicesSleepingAssociationResponse.add(new TableInfo.Index("index_SleepingAssociationResponse_server_id", true, Arrays.asList("server_id")));
        final TableInfo _infoSleepingAssociationResponse = new TableInfo("SleepingAssociationResponse", _columnsSleepingAssociationResponse, _foreignKeysSleepingAssociationResponse, _indicesSleepingAssociationResponse);
        final TableInfo _existingSleepingAssociationResponse = TableInfo.read(_db, "SleepingAssociationResponse");
        if (! _infoSleepingAssociationResponse.equals(_existingSleepingAssociationResponse)) {
          throw new IllegalStateException("Migration didn't properly handle SleepingAssociationResponse(com.prinovan.childrentracker.retrofit.models.responses.SleepingAssociationResponse).\n"
                  + " Expected:\n" + _infoSleepingAssociationResponse + "\n"
                  + " Found:\n" + _existingSleepingAssociationResponse);
        }
        // Checks SleepingPreparationResponse, not the SleepingPreparation link table handled last.
        final HashMap<String, TableInfo.Column> _columnsSleepingPreparationResponse = new HashMap<String, TableInfo.Column>(3);
        _columnsSleepingPreparationResponse.put("local_id", new TableInfo.Column("local_id", "INTEGER", false, 1));
        _columnsSleepingPreparationResponse.put("server_id", new TableInfo.Column("server_id", "INTEGER", false, 0));
        _columnsSleepingPreparationResponse.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepingPreparationResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepingPreparationResponse = new HashSet<TableInfo.Index>(1);
        _indicesSleepingPreparationResponse.add(new TableInfo.Index("index_SleepingPreparationResponse_server_id", true, Arrays.asList("server_id")));
        final TableInfo _infoSleepingPreparationResponse = new TableInfo("SleepingPreparationResponse", _columnsSleepingPreparationResponse, _foreignKeysSleepingPreparationResponse, _indicesSleepingPreparationResponse);
        final TableInfo _existingSleepingPreparationResponse = TableInfo.read(_db, "SleepingPreparationResponse");
        if (! _infoSleepingPreparationResponse.equals(_existingSleepingPreparationResponse)) {
          throw new IllegalStateException("Migration didn't properly handle SleepingPreparationResponse(com.prinovan.childrentracker.retrofit.models.responses.SleepingPreparationResponse).\n"
                  + " Expected:\n" + _infoSleepingPreparationResponse + "\n"
                  + " Found:\n" + _existingSleepingPreparationResponse);
        }
        // WakePeriodTypeResponse check, same lookup shape.
        final HashMap<String, TableInfo.Column> _columnsWakePeriodTypeResponse = new HashMap<String, TableInfo.Column>(3);
        _columnsWakePeriodTypeResponse.put("local_id", new TableInfo.Column("local_id", "INTEGER", false, 1));
        _columnsWakePeriodTypeResponse.put("server_id", new TableInfo.Column("server_id", "INTEGER", false, 0));
        _columnsWakePeriodTypeResponse.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWakePeriodTypeResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWakePeriodTypeResponse = new HashSet<TableInfo.Index>(1);
        _indicesWakePeriodTypeResponse.add(new TableInfo.Index("index_WakePeriodTypeResponse_server_id", true, Arrays.asList("server_id")));
        final TableInfo _infoWakePeriodTypeResponse = new TableInfo("WakePeriodTypeResponse", _columnsWakePeriodTypeResponse, _foreignKeysWakePeriodTypeResponse, _indicesWakePeriodTypeResponse);
        final TableInfo _existingWakePeriodTypeResponse = TableInfo.read(_db, "WakePeriodTypeResponse");
        if (! _infoWakePeriodTypeResponse.equals(_existingWakePeriodTypeResponse)) {
          throw new IllegalStateException("Migration didn't properly handle WakePeriodTypeResponse(com.prinovan.childrentracker.retrofit.models.responses.WakePeriodTypeResponse).\n"
                  + " Expected:\n" + _infoWakePeriodTypeResponse + "\n"
                  + " Found:\n" + _existingWakePeriodTypeResponse);
        }
        // Seven columns expected, with minAge, maxAge and peak all nullable.
        final HashMap<String, TableInfo.Column> _columnsGrowthLeapResponse = new HashMap<String, TableInfo.Column>(7);
        _columnsGrowthLeapResponse.put("local_id", new TableInfo.Column("local_id", "INTEGER", false, 1));
        _columnsGrowthLeapResponse.put("server_id", new TableInfo.Column("server_id", "INTEGER", false, 0));
        _columnsGrowthLeapResponse.put("minAge", new TableInfo.Column("minAge", "INTEGER", false, 0));
        _columnsGrowthLeapResponse.put("maxAge", new TableInfo.Column("maxAge", "INTEGER", false, 0));
        _columnsGrowthLeapResponse.put("peak", new TableInfo.Column("peak", "INTEGER", false, 0));
        _columnsGrowthLeapResponse.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsGrowthLeapResponse.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGrowthLeapResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGrowthLeapResponse = new HashSet<TableInfo.Index>(1);
        _indicesGrowthLeapResponse.add(new TableInfo.Index("index_GrowthLeapResponse_server_id", true, Arrays.asList("server_id")));
        final TableInfo _infoGrowthLeapResponse = new TableInfo("GrowthLeapResponse", _columnsGrowthLeapResponse, _foreignKeysGrowthLeapResponse, _indicesGrowthLeapResponse);
        final TableInfo _existingGrowthLeapResponse = TableInfo.read(_db, "GrowthLeapResponse");
        if (! _infoGrowthLeapResponse.equals(_existingGrowthLeapResponse)) {
          throw new IllegalStateException("Migration didn't properly handle GrowthLeapResponse(com.prinovan.childrentracker.retrofit.models.responses.GrowthLeapResponse).\n"
                  + " Expected:\n" + _infoGrowthLeapResponse + "\n"
                  + " Found:\n" + _existingGrowthLeapResponse);
        }
        // Ten columns: key, server id, the age range and three min/max sleep pairs, all nullable.
        final HashMap<String, TableInfo.Column> _columnsSleepingNormResponse = new HashMap<String, TableInfo.Column>(10);
        _columnsSleepingNormResponse.put("local_id", new TableInfo.Column("local_id", "INTEGER", false, 1));
        _columnsSleepingNormResponse.put("server_id", new TableInfo.Column("server_id", "INTEGER", false, 0));
        _columnsSleepingNormResponse.put("minAge", new TableInfo.Column("minAge", "INTEGER", false, 0));
        _columnsSleepingNormResponse.put("maxAge", new TableInfo.Column("maxAge", "INTEGER", false, 0));
        _columnsSleepingNormResponse.put("minDaySleeping", new TableInfo.Column("minDaySleeping", "INTEGER", false, 0));
        _columnsSleepingNormResponse.put("maxDaySleeping", new TableInfo.Column("maxDaySleeping", "INTEGER", false, 0));
        _columnsSleepingNormResponse.put("minNightSleeping", new TableInfo.Column("minNightSleeping", "INTEGER", false, 0));
        _columnsSleepingNormResponse.put("maxNightSleeping", new TableInfo.Column("maxNightSleeping", "INTEGER", false, 0));
        _columnsSleepingNormResponse.put("minSummarySleeping", new TableInfo.Column("minSummarySleeping", "INTEGER", false, 0));
        _columnsSleepingNormResponse.put("maxSummarySleeping", new TableInfo.Column("maxSummarySleeping", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepingNormResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepingNormResponse = new HashSet<TableInfo.Index>(1);
        _indicesSleepingNormResponse.add(new TableInfo.Index("index_SleepingNormResponse_server_id", true, Arrays.asList("server_id")));
        final TableInfo _infoSleepingNormResponse = new TableInfo("SleepingNormResponse", _columnsSleepingNormResponse, _foreignKeysSleepingNormResponse, _indicesSleepingNormResponse);
        final TableInfo _existingSleepingNormResponse = TableInfo.read(_db, "SleepingNormResponse");
        if (! _infoSleepingNormResponse.equals(_existingSleepingNormResponse)) {
          throw new IllegalStateException("Migration didn't properly handle SleepingNormResponse(com.prinovan.childrentracker.retrofit.models.responses.SleepingNormResponse).\n"
                  + " Expected:\n" + _infoSleepingNormResponse + "\n"
                  + " Found:\n" + _existingSleepingNormResponse);
        }
        // Five columns expected; nightFeeding must stay TEXT for the comparison to pass.
        final HashMap<String, TableInfo.Column> _columnsNightFeedingNormResponse = new HashMap<String, TableInfo.Column>(5);
        _columnsNightFeedingNormResponse.put("local_id", new TableInfo.Column("local_id", "INTEGER", false, 1));
        _columnsNightFeedingNormResponse.put("server_id", new TableInfo.Column("server_id", "INTEGER", false, 0));
        _columnsNightFeedingNormResponse.put("minAge", new TableInfo.Column("minAge", "INTEGER", false, 0));
        _columnsNightFeedingNormResponse.put("maxAge", new TableInfo.Column("maxAge", "INTEGER", false, 0));
        _columnsNightFeedingNormResponse.put("nightFeeding", new TableInfo.Column("nightFeeding", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNightFeedingNormResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNightFeedingNormResponse = new HashSet<TableInfo.Index>(1);
        _indicesNightFeedingNormResponse.add(new TableInfo.Index("index_NightFeedingNormResponse_server_id", true, Arrays.asList("server_id")));
        final TableInfo _infoNightFeedingNormResponse = new TableInfo("NightFeedingNormResponse", _columnsNightFeedingNormResponse, _foreignKeysNightFeedingNormResponse, _indicesNightFeedingNormResponse);
        final TableInfo _existingNightFeedingNormResponse = TableInfo.read(_db, "NightFeedingNormResponse");
        if (! _infoNightFeedingNormResponse.equals(_existingNightFeedingNormResponse)) {
          throw new IllegalStateException("Migration didn't properly handle NightFeedingNormResponse(com.prinovan.childrentracker.retrofit.models.responses.NightFeedingNormResponse).\n"
                  + " Expected:\n" + _infoNightFeedingNormResponse + "\n"
                  + " Found:\n" + _existingNightFeedingNormResponse);
        }
        // Nineteen columns; the NOT NULL flags (nipple, feelingUnwell, isDeleted, isEdited,
        // isLocal, isActive) are the ones most easily lost in a hand-written migration.
        final HashMap<String, TableInfo.Column> _columnsActivitiesResponse = new HashMap<String, TableInfo.Column>(19);
        _columnsActivitiesResponse.put("local_id", new TableInfo.Column("local_id", "INTEGER", false, 1));
        _columnsActivitiesResponse.put("server_id", new TableInfo.Column("server_id", "INTEGER", false, 0));
        _columnsActivitiesResponse.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsActivitiesResponse.put("child", new TableInfo.Column("child", "INTEGER", false, 0));
        _columnsActivitiesResponse.put("dateStart", new TableInfo.Column("dateStart", "INTEGER", false, 0));
        _columnsActivitiesResponse.put("dateEnd", new TableInfo.Column("dateEnd", "INTEGER", false, 0));
        _columnsActivitiesResponse.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0));
        _columnsActivitiesResponse.put("isOwn", new TableInfo.Column("isOwn", "INTEGER", false, 0));
        _columnsActivitiesResponse.put("nipple", new TableInfo.Column("nipple", "INTEGER", true, 0));
        _columnsActivitiesResponse.put("feelingUnwell", new TableInfo.Column("feelingUnwell", "INTEGER", true, 0));
        _columnsActivitiesResponse.put("sleepingPreparationDuration", new TableInfo.Column("sleepingPreparationDuration", "INTEGER", false, 0));
        _columnsActivitiesResponse.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0));
        _columnsActivitiesResponse.put("isEdited", new TableInfo.Column("isEdited", "INTEGER", true, 0));
        _columnsActivitiesResponse.put("isLocal", new TableInfo.Column("isLocal", "INTEGER", true, 0));
        _columnsActivitiesResponse.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0));
        _columnsActivitiesResponse.put("childName", new TableInfo.Column("childName", "TEXT", false, 0));
        _columnsActivitiesResponse.put("wakeLocal_id", new TableInfo.Column("wakeLocal_id", "INTEGER", false, 0));
        _columnsActivitiesResponse.put("wakeServer_id", new TableInfo.Column("wakeServer_id", "INTEGER", false, 0));
        _columnsActivitiesResponse.put("wakeName", new TableInfo.Column("wakeName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActivitiesResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActivitiesResponse = new HashSet<TableInfo.Index>(1);
        // Only the local_id index is expected here, mirroring createAllTables.
        _indicesActivitiesResponse.add(new TableInfo.Index("index_ActivitiesResponse_local_id", true, Arrays.asList("local_id")));
        final TableInfo _infoActivitiesResponse = new TableInfo("ActivitiesResponse", _columnsActivitiesResponse, _foreignKeysActivitiesResponse, _indicesActivitiesResponse);
        final TableInfo _existingActivitiesResponse = TableInfo.read(_db, "ActivitiesResponse");
        if (! _infoActivitiesResponse.equals(_existingActivitiesResponse)) {
          throw new IllegalStateException("Migration didn't properly handle ActivitiesResponse(com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse).\n"
                  + " Expected:\n" + _infoActivitiesResponse + "\n"
                  + " Found:\n" + _existingActivitiesResponse);
        }
        // The four link tables follow, each expecting two composite unique indexes.
        final HashMap<String, TableInfo.Column> _columnsExtensionMethod = new HashMap<String, TableInfo.Column>(5);
        _columnsExtensionMethod.put("local_id", new TableInfo.Column("local_id", "INTEGER", false, 1));
        _columnsExtensionMethod.put("server_id", new TableInfo.Column("server_id", "INTEGER", false, 0));
        _columnsExtensionMethod.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsExtensionMethod.put("activityServerId", new TableInfo.Column("activityServerId", "INTEGER", false, 0));
        _columnsExtensionMethod.put("activityLocalId", new TableInfo.Column("activityLocalId", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExtensionMethod = new HashSet<TableInfo.ForeignKey>(0);
        // Capacity two, for the server-id and local-id activity index pair.
        final HashSet<TableInfo.Index> _indicesExtensionMethod = new HashSet<TableInfo.Index>(2);
        // Column order inside the list matters: server_id first, then the activity id.
        _indicesExtensionMethod.add(new TableInfo.Index("index_ExtensionMethod_server_id_activityServerId", true, Arrays.asList("server_id", "activityServerId")));
        _indicesExtensionMethod.add(new TableInfo.Index("index_ExtensionMethod_server_id_activityLocalId", true, Arrays.asList("server_id", "activityLocalId")));
        final TableInfo _infoExtensionMethod = new TableInfo("ExtensionMethod", _columnsExtensionMethod, _foreignKeysExtensionMethod, _indicesExtensionMethod);
        final TableInfo _existingExtensionMethod = TableInfo.read(_db, "ExtensionMethod");
        if (! _infoExtensionMethod.equals(_existingExtensionMethod)) {
          throw new IllegalStateException("Migration didn't properly handle ExtensionMethod(com.prinovan.childrentracker.retrofit.models.responses.ExtensionMethod).\n"
                  + " Expected:\n" + _infoExtensionMethod + "\n"
                  + " Found:\n" + _existingExtensionMethod);
        }
        // FeedingType link-table check, same two-index expectation as ExtensionMethod.
        final HashMap<String, TableInfo.Column> _columnsFeedingType = new HashMap<String, TableInfo.Column>(5);
        _columnsFeedingType.put("local_id", new TableInfo.Column("local_id", "INTEGER", false, 1));
        _columnsFeedingType.put("server_id", new TableInfo.Column("server_id", "INTEGER", false, 0));
        _columnsFeedingType.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsFeedingType.put("activityServerId", new TableInfo.Column("activityServerId", "INTEGER", false, 0));
        _columnsFeedingType.put("activityLocalId", new TableInfo.Column("activityLocalId", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedingType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeedingType = new HashSet<TableInfo.Index>(2);
        _indicesFeedingType.add(new TableInfo.Index("index_FeedingType_server_id_activityServerId", true, Arrays.asList("server_id", "activityServerId")));
        _indicesFeedingType.add(new TableInfo.Index("index_FeedingType_server_id_activityLocalId", true, Arrays.asList("server_id", "activityLocalId")));
        final TableInfo _infoFeedingType = new TableInfo("FeedingType", _columnsFeedingType, _foreignKeysFeedingType, _indicesFeedingType);
        final TableInfo _existingFeedingType = TableInfo.read(_db, "FeedingType");
        if (! _infoFeedingType.equals(_existingFeedingType)) {
          throw new IllegalStateException("Migration didn't properly handle FeedingType(com.prinovan.childrentracker.retrofit.models.responses.FeedingType).\n"
                  + " Expected:\n" + _infoFeedingType + "\n"
                  + " Found:\n" + _existingFeedingType);
        }
        // SleepingMethod link-table check.
        final HashMap<String, TableInfo.Column> _columnsSleepingMethod = new HashMap<String, TableInfo.Column>(5);
        _columnsSleepingMethod.put("local_id", new TableInfo.Column("local_id", "INTEGER", false, 1));
        _columnsSleepingMethod.put("server_id", new TableInfo.Column("server_id", "INTEGER", false, 0));
        _columnsSleepingMethod.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsSleepingMethod.put("activityServerId", new TableInfo.Column("activityServerId", "INTEGER", false, 0));
        _columnsSleepingMethod.put("activityLocalId", new TableInfo.Column("activityLocalId", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepingMethod = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepingMethod = new HashSet<TableInfo.Index>(2);
        _indicesSleepingMethod.add(new TableInfo.Index("index_SleepingMethod_server_id_activityServerId", true, Arrays.asList("server_id", "activityServerId")));
        _indicesSleepingMethod.add(new TableInfo.Index("index_SleepingMethod_server_id_activityLocalId", true, Arrays.asList("server_id", "activityLocalId")));
        final TableInfo _infoSleepingMethod = new TableInfo("SleepingMethod", _columnsSleepingMethod, _foreignKeysSleepingMethod, _indicesSleepingMethod);
        final TableInfo _existingSleepingMethod = TableInfo.read(_db, "SleepingMethod");
        if (! _infoSleepingMethod.equals(_existingSleepingMethod)) {
          throw new IllegalStateException("Migration didn't properly handle SleepingMethod(com.prinovan.childrentracker.retrofit.models.responses.SleepingMethod).\n"
                  + " Expected:\n" + _infoSleepingMethod + "\n"
                  + " Found:\n" + _existingSleepingMethod);
        }
        // Final table checked; if every comparison passes, the method returns normally and the
        // open continues.
        final HashMap<String, TableInfo.Column> _columnsSleepingPreparation = new HashMap<String, TableInfo.Column>(5);
        _columnsSleepingPreparation.put("local_id", new TableInfo.Column("local_id", "INTEGER", false, 1));
        _columnsSleepingPreparation.put("server_id", new TableInfo.Column("server_id", "INTEGER", false, 0));
        _columnsSleepingPreparation.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsSleepingPreparation.put("activityServerId", new TableInfo.Column("activityServerId", "INTEGER", false, 0));
        _columnsSleepingPreparation.put("activityLocalId", new TableInfo.Column("activityLocalId", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepingPreparation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepingPreparation = new HashSet<TableInfo.Index>(2);
        _indicesSleepingPreparation.add(new TableInfo.Index("index_SleepingPreparation_server_id_activityServerId", true, Arrays.asList("server_id", "activityServerId")));
        _indicesSleepingPreparation.add(new TableInfo.Index("index_SleepingPreparation_server_id_activityLocalId", true, Arrays.asList("server_id", "activityLocalId")));
        final TableInfo _infoSleepingPreparation = new TableInfo("SleepingPreparation", _columnsSleepingPreparation, _foreignKeysSleepingPreparation, _indicesSleepingPreparation);
        final TableInfo _existingSleepingPreparation = TableInfo.read(_db, "SleepingPreparation");
        if (! _infoSleepingPreparation.equals(_existingSleepingPreparation)) {
          throw new IllegalStateException("Migration didn't properly handle SleepingPreparation(com.prinovan.childrentracker.retrofit.models.responses.SleepingPreparation).\n"
                  + " Expected:\n" + _infoSleepingPreparation + "\n"
                  + " Found:\n" + _existingSleepingPreparation);
        }
      }
    }, "d62fae2fb73ddb581c71b9ad713cdb25", "8de01eda60c3bd4b2afd305333d3a618");
    // Passes the database name and the RoomOpenHelper callback to the platform helper; when the
    // builder used no name, the name is null and SQLite opens an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Uses the factory chosen on the builder, so the database implementation can be swapped
    // without touching this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists every table whose changes observers can be notified about. A new table must be added
   * here as well as in the create, drop, clear and validate steps, or writes to it will not
   * trigger updates.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "ChildResponse","PhotosResponse","FeedingTypeResponse","SleepingAssociationResponse","SleepingPreparationResponse","WakePeriodTypeResponse","GrowthLeapResponse","SleepingNormResponse","NightFeedingNormResponse","ActivitiesResponse","ExtensionMethod","FeedingType","SleepingMethod","SleepingPreparation");
  }

  /**
   * Empties all fourteen tables without dropping them, then compacts the file.
   */
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so if any statement throws, endTransaction runs without
      // the success mark and every table keeps its rows.
      super.beginTransaction();
      // No foreign keys exist between these tables, so the delete order has no constraint effect.
      _db.execSQL("DELETE FROM `ChildResponse`");
      _db.execSQL("DELETE FROM `PhotosResponse`");
      _db.execSQL("DELETE FROM `FeedingTypeResponse`");
      _db.execSQL("DELETE FROM `SleepingAssociationResponse`");
      _db.execSQL("DELETE FROM `SleepingPreparationResponse`");
      _db.execSQL("DELETE FROM `WakePeriodTypeResponse`");
      _db.execSQL("DELETE FROM `GrowthLeapResponse`");
      _db.execSQL("DELETE FROM `SleepingNormResponse`");
      _db.execSQL("DELETE FROM `NightFeedingNormResponse`");
      _db.execSQL("DELETE FROM `ActivitiesResponse`");
      _db.execSQL("DELETE FROM `ExtensionMethod`");
      _db.execSQL("DELETE FROM `FeedingType`");
      _db.execSQL("DELETE FROM `SleepingMethod`");
      _db.execSQL("DELETE FROM `SleepingPreparation`");
      // Marking success just before leaving the try is what lets endTransaction commit instead of
      // roll back.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, so the transaction is never left open.
      super.endTransaction();
      // A full write-ahead-log checkpoint moves pending pages into the main file before VACUUM.
      // The returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so when the caller wrapped this call in an
      // outer transaction the file is left uncompacted instead of failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns one shared DAO per database using double-checked locking: a lock-free read first, then
   * a locked re-check before creating it.
   */
  @Override
  public ChildrenDao childrenDao() {
    // Fast path with no lock once the DAO exists; it depends on the field being volatile.
    if (_childrenDao != null) {
      return _childrenDao;
    } else {
      // Every DAO getter locks this same object, so first-time creation of different DAOs is
      // serialised.
      synchronized(this) {
        // Re-checked under the lock because another thread may have created the DAO between the
        // first check and acquiring the lock; without this, two instances could be built.
        if(_childrenDao == null) {
          // The DAO receives this database and runs its queries through it.
          _childrenDao = new ChildrenDao_Impl(this);
        }
        return _childrenDao;
      }
    }
  }

  /**
   * Same double-checked lazy creation as childrenDao(), for the photos DAO.
   */
  @Override
  public PhotosDao photosDao() {
    if (_photosDao != null) {
      return _photosDao;
    } else {
      // Shares the lock on this object with the other getters.
      synchronized(this) {
        if(_photosDao == null) {
          _photosDao = new PhotosDao_Impl(this);
        }
        return _photosDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern for the directory DAO.
   */
  @Override
  public DirectoryDao directoryDao() {
    if (_directoryDao != null) {
      return _directoryDao;
    } else {
      synchronized(this) {
        // Re-check under the lock, so a concurrent first call does not build a second instance.
        if(_directoryDao == null) {
          _directoryDao = new DirectoryDao_Impl(this);
        }
        return _directoryDao;
      }
    }
  }

  /**
   * Getter named activityDao while its field and type use ChildActivityDao; same lazy
   * single-instance pattern.
   */
  @Override
  public ChildActivityDao activityDao() {
    if (_childActivityDao != null) {
      return _childActivityDao;
    } else {
      synchronized(this) {
        if(_childActivityDao == null) {
          _childActivityDao = new ChildActivityDao_Impl(this);
        }
        return _childActivityDao;
      }
    }
  }

  /**
   * Lazily creates one ExtensionMethodDao_Impl and reuses it afterwards.
   */
  @Override
  public ExtensionMethodDao extensionMethodDao() {
    if (_extensionMethodDao != null) {
      return _extensionMethodDao;
    } else {
      synchronized(this) {
        if(_extensionMethodDao == null) {
          _extensionMethodDao = new ExtensionMethodDao_Impl(this);
        }
        return _extensionMethodDao;
      }
    }
  }

  /**
   * Lazily creates one FeedingTypeDao_Impl, following the same locking steps.
   */
  @Override
  public FeedingTypeDao feedingTypeDao() {
    if (_feedingTypeDao != null) {
      return _feedingTypeDao;
    } else {
      synchronized(this) {
        if(_feedingTypeDao == null) {
          _feedingTypeDao = new FeedingTypeDao_Impl(this);
        }
        return _feedingTypeDao;
      }
    }
  }

  /**
   * Lazily creates one SleepingMethodDao_Impl.
   */
  @Override
  public SleepingMethodDao sleepingMethodDao() {
    if (_sleepingMethodDao != null) {
      return _sleepingMethodDao;
    } else {
      synchronized(this) {
        if(_sleepingMethodDao == null) {
          _sleepingMethodDao = new SleepingMethodDao_Impl(this);
        }
        return _sleepingMethodDao;
      }
    }
  }

  /**
   * Last getter, same pattern; a new DAO needs its own volatile field and a getter shaped like
   * these.
   */
  @Override
  public SleepingPreparationDao sleepingPreparationDao() {
    if (_sleepingPreparationDao != null) {
      return _sleepingPreparationDao;
    } else {
      synchronized(this) {
        if(_sleepingPreparationDao == null) {
          _sleepingPreparationDao = new SleepingPreparationDao_Impl(this);
        }
        return _sleepingPreparationDao;
      }
    }
  }
}
