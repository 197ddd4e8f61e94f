/*
 * Declares the Room operations on the `ChildResponse` table. Rows can be found by `id`, by either
 * the server or the local id, or by a `full_name` substring, and they can be filtered by the sync
 * and edit flags. Inserts and updates replace a row on a key clash, and deletes remove one matched
 * row or the whole table.
 */
package com.prinovan.childrentracker.dbHelper.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.prinovan.childrentracker.retrofit.models.responses.ChildResponse;

import java.util.List;

@Dao
public interface ChildrenDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)

    long insert(ChildResponse child);

    @Update(onConflict = OnConflictStrategy.REPLACE)

    void update(ChildResponse child);

    @Query("SELECT * FROM ChildResponse")
    List<ChildResponse> getAllChildren();

    /**
     * Substring match on `full_name`; a null name returns no rows.
     */
    @Query("SELECT * FROM ChildResponse WHERE full_name LIKE '%' || :name || '%'")
    List<ChildResponse> getAllChildren(String name);

    /**
     * Uses the `id` column, which is separate from `child_server_id` and `local_id` in the
     * either-id lookup below.
     */
    @Query("SELECT * FROM ChildResponse WHERE id = :id")
    ChildResponse getChildById(Integer id);

    /**
     * A null id matches nothing on its side; a row matching either id qualifies, and at most one
     * is returned, or null if none match.
     */
    @Query("SELECT * FROM ChildResponse WHERE (child_server_id = :serverId AND child_server_id IS NOT NULL) OR (local_id = :localId AND local_id IS NOT NULL) LIMIT 1")
    ChildResponse getChildById(Integer serverId, Integer localId);

    @Query("SELECT * FROM ChildResponse WHERE is_synced = :isSynced")
    List<ChildResponse> getLocalChildren(boolean isSynced);

    /**
     * Filters only by the sync flag and a `full_name` substring; no activity or deletion column is
     * tested.
     */
    @Query("SELECT * FROM ChildResponse WHERE is_synced = :isSynced AND full_name LIKE '%' || :name || '%'")
    List<ChildResponse> getLocalDeletedChildren(String name, boolean isSynced);

    @Query("SELECT * FROM ChildResponse WHERE is_edited = :isEdited")
    List<ChildResponse> getLocalEditedChildren(boolean isEdited);

    @Query("DELETE FROM ChildResponse WHERE (child_server_id = :serverId AND child_server_id IS NOT NULL) OR (local_id = :localId AND local_id IS NOT NULL)")
    void delete(Integer serverId, Integer localId);

    /**
     * Empties the whole `ChildResponse` table in one statement.
     */
    @Query("DELETE FROM ChildResponse")
    void deleteAll();
}
