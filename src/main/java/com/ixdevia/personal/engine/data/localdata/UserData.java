/*
 * Single lazily created access point to the user table, passing each call straight to the UserDao
 * taken from the application database in the constructor.
 */
package com.ixdevia.personal.engine.data.localdata;

import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.data.dao.UserDao;
import com.ixdevia.personal.engine.data.user.UserExt;

import java.util.List;

public class UserData {
    private static UserData INSTANCE;
    /**
     * Set once in the constructor and shared by every method below.
     */
    UserDao regionDao;

    private UserData(){
        regionDao= MyApplication.getInstance().getAppDatabase().userDao();
    }

    public static UserData getInstance(){
        if(INSTANCE==null){
            INSTANCE=new UserData();
        }
        return INSTANCE;
    }

    public void addUser(UserExt userExt){
        regionDao.insertUser(userExt);
    }

    public List<UserExt> getUserExts(){
        return regionDao.getUserExt();
    }

    public void deleteAll(){
        regionDao.deleteAll();
    }

    public UserExt getUserById(int id){
        return regionDao.getUserExt(id);
    }



}
