/*
 * Declares the MyRegion table operations: batch upserts keyed by region_id, a full delete,
 * observable child lookups by parent id, and blocking count and id lookups.
 */
package com.ixdevia.personal.engine.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixdevia.personal.engine.data.model.MyRegion;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface RegionDao {

    /**
     * REPLACE overwrites any existing row with the same region_id instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRegion(MyRegion... myRegion);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertList(List<MyRegion> regionList);

    @Query("DELETE FROM myregion")
    void deleteAll();

    /**
     * The returned stream emits again whenever the myregion table changes.
     */
    @Query("select * from myregion where parent_region_id == :pid  ")
    Flowable<List<MyRegion>> getChildRegion(int pid);

    @Query("select count(*) from myregion where parent_region_id == :pid  ")
    Flowable<Integer> getChildCount(int pid);

    @Query("select count(region_id) from myregion ")
    int count();

    @Query("select * from myregion where region_id ==:id ")
    MyRegion getRegionbyId(int id);

}
