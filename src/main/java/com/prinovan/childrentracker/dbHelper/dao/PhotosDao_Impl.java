/*
 * Stores and reads photo records in the Room table PhotosResponse through the PhotosDao contract,
 * using the RoomDatabase passed to the constructor for every call. The constructor builds one
 * insertion adapter whose four bind indexes follow its column list, so the query text and the bind
 * step must change together. Writes run inside a transaction, while reads acquire a pooled query,
 * copy each cursor row into a new PhotosResponse, and close the cursor and release the query in a
 * finally block.
 */
package com.prinovan.childrentracker.dbHelper.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prinovan.childrentracker.retrofit.models.responses.PhotosResponse;

import java.util.ArrayList;
import java.util.List;

public final class PhotosDao_Impl implements PhotosDao {
  private final RoomDatabase __db;

  /**
   * Reusable INSERT OR REPLACE writer: on a clash with a unique constraint the stored row is
   * removed and the new one written, so saving the same photo again overwrites it.
   */
  private final EntityInsertionAdapter<PhotosResponse> __insertionAdapterOfPhotosResponse;

  public PhotosDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhotosResponse = new EntityInsertionAdapter<PhotosResponse>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PhotosResponse`(`photo_local_id`,`photo_server_id`,`photo_url`,`photo_local_url`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotosResponse value) {
        // An absent field is bound as SQL NULL because bindLong takes a primitive long, and
        // unboxing a null Integer would throw; indexes 1 to 4 follow the column list above.
        if (value.getPhoto_local_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPhoto_local_id());
        }
        if (value.getPhoto_server_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPhoto_server_id());
        }
        if (value.getPhoto_url() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhoto_url());
        }
        if (value.getPhoto_local_url() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhoto_local_url());
        }
      }
    };
  }

  @Override
  public long insert(final PhotosResponse photos) {
    // The insert commits only because setTransactionSuccessful runs before endTransaction; if the
    // insert throws, the finally block ends the transaction without that mark and the change is
    // rolled back.
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the row just written.
      long _result = __insertionAdapterOfPhotosResponse.insertAndReturnId(photos);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PhotosResponse> getAllPhotos() {
    // SQLite ignores case in table names, so this lowercase name reaches the same table the insert
    // writes to.
    final String _sql = "SELECT * FROM photosresponse";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow fails at once if a column is missing, and the finally block still
      // closes the cursor and releases the query.
      final int _cursorIndexOfPhotoLocalId = _cursor.getColumnIndexOrThrow("photo_local_id");
      final int _cursorIndexOfPhotoServerId = _cursor.getColumnIndexOrThrow("photo_server_id");
      final int _cursorIndexOfPhotoUrl = _cursor.getColumnIndexOrThrow("photo_url");
      final int _cursorIndexOfPhotoLocalUrl = _cursor.getColumnIndexOrThrow("photo_local_url");
      // The list is sized to the row count; an empty table yields an empty list, never null.
      final List<PhotosResponse> _result = new ArrayList<PhotosResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PhotosResponse _item;
        _item = new PhotosResponse();
        final Integer _tmpPhoto_local_id;
        // The isNull check keeps a NULL id as null instead of reading it as 0.
        if (_cursor.isNull(_cursorIndexOfPhotoLocalId)) {
          _tmpPhoto_local_id = null;
        } else {
          _tmpPhoto_local_id = _cursor.getInt(_cursorIndexOfPhotoLocalId);
        }
        _item.setPhoto_local_id(_tmpPhoto_local_id);
        final Integer _tmpPhoto_server_id;
        if (_cursor.isNull(_cursorIndexOfPhotoServerId)) {
          _tmpPhoto_server_id = null;
        } else {
          _tmpPhoto_server_id = _cursor.getInt(_cursorIndexOfPhotoServerId);
        }
        _item.setPhoto_server_id(_tmpPhoto_server_id);
        _item.setPhoto_url(_cursor.getString(_cursorIndexOfPhotoUrl));
        _item.setPhoto_local_url(_cursor.getString(_cursorIndexOfPhotoLocalUrl));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PhotosResponse getPhotoById(final Integer photoId) {
    // Matches on the server id, not the local id. A null argument binds NULL, and "= NULL" is
    // never true in SQL, so no row matches and the method returns null.
    final String _sql = "SELECT * FROM photosresponse WHERE photo_server_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (photoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, photoId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPhotoLocalId = _cursor.getColumnIndexOrThrow("photo_local_id");
      final int _cursorIndexOfPhotoServerId = _cursor.getColumnIndexOrThrow("photo_server_id");
      final int _cursorIndexOfPhotoUrl = _cursor.getColumnIndexOrThrow("photo_url");
      final int _cursorIndexOfPhotoLocalUrl = _cursor.getColumnIndexOrThrow("photo_local_url");
      final PhotosResponse _result;
      // Only the first row is read; if several rows share a server id, which one comes first is
      // not fixed because the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new PhotosResponse();
        final Integer _tmpPhoto_local_id;
        if (_cursor.isNull(_cursorIndexOfPhotoLocalId)) {
          _tmpPhoto_local_id = null;
        } else {
          _tmpPhoto_local_id = _cursor.getInt(_cursorIndexOfPhotoLocalId);
        }
        _result.setPhoto_local_id(_tmpPhoto_local_id);
        final Integer _tmpPhoto_server_id;
        if (_cursor.isNull(_cursorIndexOfPhotoServerId)) {
          _tmpPhoto_server_id = null;
        } else {
          _tmpPhoto_server_id = _cursor.getInt(_cursorIndexOfPhotoServerId);
        }
        _result.setPhoto_server_id(_tmpPhoto_server_id);
        _result.setPhoto_url(_cursor.getString(_cursorIndexOfPhotoUrl));
        _result.setPhoto_local_url(_cursor.getString(_cursorIndexOfPhotoLocalUrl));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
