/*
 * Declares the Room queries on the userext table: a replacing insert, a full wipe, reads of all
 * rows or of one user_id, and a row count streamed as a Flowable.
 */
package com.ixdevia.personal.engine.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixdevia.personal.engine.data.user.UserExt;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface UserDao {

    /**
     * REPLACE makes a row that clashes on a unique key overwrite the stored row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUser(UserExt... users);

    @Query("DELETE FROM userext")
    void deleteAll();

    @Query("select * from userext ")
    List<UserExt> getUserExt();

    @Query("select count(*) from userext  ")
    Flowable<Integer> getUserCount();

    //根据id查询用户详情
    @Query("select * from userext where user_id == :id  ")
    UserExt getUserExt(int id);

}
