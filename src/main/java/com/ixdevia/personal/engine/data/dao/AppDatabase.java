package com.ixdevia.personal.engine.data.dao;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.ixdevia.personal.engine.data.model.MyRegion;
import com.ixdevia.personal.engine.data.user.UserExt;

/**
 * The app's Room database (schema version 2) with the MyRegion and UserExt tables; Room builds
 * the generated AppDatabase_Impl for it.
 */
@Database(entities = {MyRegion.class, UserExt.class}, version = 2, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract RegionDao regionDao();

    public abstract UserDao userDao();
}
