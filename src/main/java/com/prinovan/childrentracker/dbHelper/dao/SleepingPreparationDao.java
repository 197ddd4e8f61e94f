/*
 * Declares the Room operations for sleeping-preparation rows linked to an activity; deletion and
 * lookup both take an activity server id and an activity local id and match a row when either
 * column equals its argument.
 */
package com.prinovan.childrentracker.dbHelper.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.prinovan.childrentracker.retrofit.models.responses.SleepingPreparation;

import java.util.List;

@Dao
public interface SleepingPreparationDao {
    /**
     * REPLACE makes an insert whose key clashes with a stored row overwrite that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SleepingPreparation sleepingPreparation);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<SleepingPreparation> sleepingPreparations);

    @Query("DELETE FROM SleepingPreparation WHERE activityServerId = :activityID OR activityLocalId = :activityLocalID")
    void deleteByActivityId(Integer activityID, Integer activityLocalID);

    //by activity server id or activity local id
    @Query("SELECT * FROM SleepingPreparation WHERE activityServerId = :activityID OR activityLocalId = :activityLocalID")
    List<SleepingPreparation> getAllSleepingPreparation(Integer activityID, Integer activityLocalID);
}
