/*
 * Abstract Room database type whose eight accessors hand out the DAOs that the repositories use.
 * Each repository takes its instance from App.getDataBase() once and calls these accessors from
 * background tasks to read and write children, activities, their linked method, preparation and
 * feeding-type rows, directory lists and photos.
 */
package com.prinovan.childrentracker.dbHelper.db;

import androidx.room.RoomDatabase;

import com.prinovan.childrentracker.dbHelper.dao.ChildActivityDao;
import com.prinovan.childrentracker.dbHelper.dao.ChildrenDao;
import com.prinovan.childrentracker.dbHelper.dao.DirectoryDao;
import com.prinovan.childrentracker.dbHelper.dao.ExtensionMethodDao;
import com.prinovan.childrentracker.dbHelper.dao.FeedingTypeDao;
import com.prinovan.childrentracker.dbHelper.dao.PhotosDao;
import com.prinovan.childrentracker.dbHelper.dao.SleepingMethodDao;
import com.prinovan.childrentracker.dbHelper.dao.SleepingPreparationDao;

public abstract class DoctorMamaDB extends RoomDatabase {
    /**
     * Every add repository writes activity rows through this DAO, whether a new activity is built
     * from a request or an already built one is stored.
     */
    public abstract ChildActivityDao activityDao();
    public abstract ChildrenDao childrenDao();
    public abstract ExtensionMethodDao extensionMethodDao();
    public abstract SleepingMethodDao sleepingMethodDao();
    public abstract SleepingPreparationDao sleepingPreparationDao();
    public abstract FeedingTypeDao feedingTypeDao();
    public abstract DirectoryDao directoryDao();
    public abstract PhotosDao photosDao();
}
