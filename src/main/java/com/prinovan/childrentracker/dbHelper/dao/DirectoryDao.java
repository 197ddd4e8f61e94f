/*
 * Stores and reads seven reference lists, each in its own table. Each list has a batch insert that
 * replaces rows whose primary key clashes, so storing the same list again overwrites rather than
 * fails, and a read that returns every row with no ordering.
 */
package com.prinovan.childrentracker.dbHelper.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.prinovan.childrentracker.retrofit.models.responses.FeedingTypeResponse;
import com.prinovan.childrentracker.retrofit.models.responses.GrowthLeapResponse;
import com.prinovan.childrentracker.retrofit.models.responses.NightFeedingNormResponse;
import com.prinovan.childrentracker.retrofit.models.responses.SleepingAssociationResponse;
import com.prinovan.childrentracker.retrofit.models.responses.SleepingNormResponse;
import com.prinovan.childrentracker.retrofit.models.responses.SleepingPreparationResponse;
import com.prinovan.childrentracker.retrofit.models.responses.WakePeriodTypeResponse;

import java.util.List;

@Dao
public interface DirectoryDao {
    /**
     * The whole list is written in one call; an empty list writes nothing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSleepingNorm(List<SleepingNormResponse> responses);

    /**
     * With no `ORDER BY`, row order is whatever SQLite returns.
     */
    @Query("SELECT * FROM SleepingNormResponse")
    List<SleepingNormResponse> getSleepNorm();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSleepingAssociation(List<SleepingAssociationResponse> responses);

    @Query("SELECT * FROM SleepingAssociationResponse")
    List<SleepingAssociationResponse> getSleepAssoc();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertWakePeriodType(List<WakePeriodTypeResponse> responses);

    @Query("SELECT * FROM WakePeriodTypeResponse")
    List<WakePeriodTypeResponse> getWakePeriod();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertNightFeedingNorm(List<NightFeedingNormResponse> responses);

    @Query("SELECT * FROM NightFeedingNormResponse")
    List<NightFeedingNormResponse> getNightFeeding();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFeedingType(List<FeedingTypeResponse> responses);

    @Query("SELECT * FROM FeedingTypeResponse")
    List<FeedingTypeResponse> getFeedingTypes();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSleepingPreparation(List<SleepingPreparationResponse> responses);

    @Query("SELECT * FROM SleepingPreparationResponse")
    List<SleepingPreparationResponse> getSleepPrep();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertGrowthLeap(List<GrowthLeapResponse> responses);

    /**
     * SQLite table names are case-insensitive, so the lowercase name refers to the same
     * `GrowthLeapResponse` table.
     */
    @Query("SELECT * FROM growthleapresponse")
    List<GrowthLeapResponse> getGrowth();


}
