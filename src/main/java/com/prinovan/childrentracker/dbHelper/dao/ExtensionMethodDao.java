/*
 * Declares Room operations for `ExtensionMethod` rows, which point at their activity by a server
 * id and a local id. Rows are inserted one at a time or in a batch with replace on conflict, and
 * are read or deleted when either activity id matches.
 */
package com.prinovan.childrentracker.dbHelper.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.prinovan.childrentracker.retrofit.models.responses.ExtensionMethod;

import java.util.List;

@Dao
public interface ExtensionMethodDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)

    void insert(ExtensionMethod method);

    @Insert(onConflict = OnConflictStrategy.REPLACE)

    void insertAll(List<ExtensionMethod> methods);

    /**
     * Removes a row if either activity id matches; a null argument matches no row on its side,
     * because `= NULL` is never true.
     */
    @Query("DELETE FROM extensionmethod WHERE activityServerId = :activityServerId OR activityLocalId = :activityLocalId")
    void deleteByActivityId(Integer activityServerId, Integer activityLocalId);

    @Query("SELECT * FROM extensionmethod WHERE activityServerId = :activityServerId OR activityLocalId = :activityLocalId")
    List<ExtensionMethod> getAllExtensionMethod(Integer activityServerId, Integer activityLocalId);
}
