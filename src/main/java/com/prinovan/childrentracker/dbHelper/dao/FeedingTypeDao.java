/*
 * Declares Room operations for `FeedingType` rows linked to an activity by a server id and a local
 * id. Inserts replace on conflict and return row ids. Reads and deletes match rows whose activity
 * id equals either argument.
 */
package com.prinovan.childrentracker.dbHelper.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.prinovan.childrentracker.retrofit.models.responses.FeedingType;

import java.util.List;

@Dao
public interface FeedingTypeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)

    long insert(FeedingType type);

    /**
     * Returns one row id per list element, in list order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)

    long[] insertAll(List<FeedingType> types);

    @Query("DELETE FROM feedingtype WHERE activityServerId = :activityServerId OR activityLocalId = :activityLocalId")
    void deleteByActivityId(Integer activityServerId, Integer activityLocalId);

    /**
     * A null argument matches nothing on its side; a row matching either id is returned.
     */
    @Query("SELECT * FROM feedingtype WHERE activityServerId = :activityServerId OR activityLocalId = :activityLocalId")
    List<FeedingType> getAllFeedingType(Integer activityServerId, Integer activityLocalId);
}
