/*
 * Declares the Room operations on the `ActivitiesResponse` table. Each row can carry a server id
 * and a local id, plus `is_synced`, `is_active` and `is_edited` flags. Single-row lookups and
 * deletes match on either id. The list queries filter by those flags, by `child_local_id`, and by
 * substring matches on name and date, with an optional row limit. Inserts and updates replace a
 * row whose key clashes.
 */
package com.prinovan.childrentracker.dbHelper.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;

import java.util.List;

@Dao
public interface ChildActivityDao {
    /**
     * On a key clash the old row is removed and the new one written; the returned long is the row
     * id of the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)

    long insert(ActivitiesResponse activity);

    /**
     * A row matches if either id matches; a null argument matches nothing on its side. With ids 5
     * and 12, a row with `server_id` 5 or `local_id` 12 qualifies. `LIMIT 1` keeps one row, and
     * null is returned when none match.
     */
    @Query("SELECT * FROM ActivitiesResponse WHERE (server_id = :activitiesServerId AND server_id IS NOT NULL) OR (local_id = :activitiesLocalId AND local_id IS NOT NULL) LIMIT 1")
    ActivitiesResponse getActivityById(Integer activitiesServerId, Integer activitiesLocalId);

    @Query("SELECT * FROM ActivitiesResponse WHERE is_synced = :isSynced AND is_active = :isActive")
    List<ActivitiesResponse> getLocalActivities(boolean isSynced, boolean isActive);

    @Query("SELECT * FROM ActivitiesResponse WHERE child_local_id = :localChildId AND is_active = :isActive")
    List<ActivitiesResponse> getActiveActivities(boolean isActive, Integer localChildId);

    @Query("SELECT * FROM ActivitiesResponse WHERE is_active = :isActive")
    List<ActivitiesResponse> getActiveActivities(boolean isActive);

    /**
     * Fixes `is_active` to 0, so only deactivated rows are returned, split by the sync flag passed
     * in.
     */
    @Query("SELECT * FROM ActivitiesResponse WHERE is_active = 0 AND is_synced = :isSynced")
    List<ActivitiesResponse> getLocalDeletedActivities(boolean isSynced);

    @Query("SELECT * FROM ActivitiesResponse WHERE is_edited = :isEdited")
    List<ActivitiesResponse> getLocalEditedActivities(boolean isEdited);

    /**
     * The update finds the row by the entity's primary key; the replace strategy settles a clash
     * with another unique key by overwriting.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)

    void update(ActivitiesResponse activity);

    @Query("SELECT * FROM ActivitiesResponse")
    List<ActivitiesResponse> getAllActivities();

    @Query("SELECT * FROM ActivitiesResponse WHERE is_active = :isActive")
    List<ActivitiesResponse> getAllActivities(boolean isActive);

    @Query("DELETE FROM ActivitiesResponse WHERE (server_id = :serverId AND server_id IS NOT NULL) OR (local_id = :localId AND local_id IS NOT NULL)")
    void delete(Integer serverId, Integer localId);

    /**
     * The name is matched anywhere inside `activity_name`, ordered by `start_time` ascending and
     * capped at 10 rows. A null name yields no rows, since concatenating NULL gives NULL.
     */
    @Query("SELECT * FROM ActivitiesResponse WHERE child_local_id = :localChildId AND is_active = :isActive AND activity_name LIKE '%' || :name || '%' ORDER BY start_time LIMIT 10")
    List<ActivitiesResponse> getActiveActivities(boolean isActive, String name, Integer localChildId);

    /**
     * There is no offset: `limit` counts rows from the earliest `start_time`, so a caller asks for
     * a larger limit to get more pages.
     */
    @Query("SELECT * FROM ActivitiesResponse WHERE child_local_id = :localChildId AND is_active = :isActive ORDER BY start_time LIMIT :limit")
    List<ActivitiesResponse> getActivitiesWithPaging(Integer localChildId, boolean isActive, Long limit);

    @Query("SELECT * FROM ActivitiesResponse WHERE child_local_id = :localChildId AND is_active = :isActive AND activity_name LIKE '%' || :name || '%' ORDER BY start_time LIMIT :limit")
    List<ActivitiesResponse> getActivitiesWithPaging(Integer localChildId, String name, boolean isActive, Long limit);

    /**
     * Both name and date are matched as substrings of the stored text, so a partial date matches
     * every row whose date text contains it.
     */
    @Query("SELECT * FROM ActivitiesResponse WHERE child_local_id = :localChildId AND is_active = :isActive AND activity_name LIKE '%' || :name || '%' AND date LIKE '%' || :date || '%' ORDER BY start_time LIMIT :limit")
    List<ActivitiesResponse> getActivitiesWithPaging(Integer localChildId, String name, String date, boolean isActive, Long limit);
}
