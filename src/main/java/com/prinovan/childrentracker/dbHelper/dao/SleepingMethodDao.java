/*
 * Declares the Room operations for sleeping-method rows tied to an activity; deletion and lookup
 * each take an activity server id and an activity local id and match a row when either column
 * equals its argument.
 */
package com.prinovan.childrentracker.dbHelper.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.prinovan.childrentracker.retrofit.models.responses.SleepingMethod;

import java.util.List;

@Dao
public interface SleepingMethodDao {

    /**
     * REPLACE makes an insert whose key clashes with a stored row overwrite that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SleepingMethod sleepingMethod);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<SleepingMethod> sleepingMethods);

    @Query("DELETE FROM sleepingmethod WHERE activityServerId = :activityID OR activityLocalId = :activityLocalID")
    void deleteByActivityId(Integer activityID, Integer activityLocalID);

    //by activity server id or activity local id
    @Query("SELECT * FROM sleepingmethod WHERE activityServerId = :activityID OR activityLocalId = :activityLocalID")
    List<SleepingMethod> getAllSleepingMethod(Integer activityID, Integer activityLocalID);

}
