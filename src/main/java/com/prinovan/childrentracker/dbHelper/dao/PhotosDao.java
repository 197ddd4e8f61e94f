/*
 * Declares Room operations for `PhotosResponse` rows: a replacing insert that returns the row id,
 * a lookup by photo server id, and a read of every row.
 */
package com.prinovan.childrentracker.dbHelper.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.prinovan.childrentracker.retrofit.models.responses.PhotosResponse;

import java.util.List;

@Dao
public interface PhotosDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)

    long insert(PhotosResponse photos);

    /**
     * Matches `photo_server_id` and returns at most one row; a null id, or no match, gives null.
     */
    @Query("SELECT * FROM PhotosResponse WHERE photo_server_id = :id LIMIT 1")
    PhotosResponse getPhotoById(Integer id);

    @Query("SELECT * FROM PhotosResponse")
    List<PhotosResponse> getAllPhotos();
}
