/*
 * Copies a user's access token, name, head image path and id into the BaseUser singleton, passing
 * the context to each setter; user.getExt() must not be null.
 */
package com.ixdevia.personal.engine.common.utils;

import android.content.Context;

import com.ixdevia.personal.engine.data.user.User;

import models.BaseUser;

public class UserHelp {  //用戶信息賦值工具
    public static void initUsers(User user, Context context){
        BaseUser.getInstance().setAccess_token(user.getAccess_token(), context);
        BaseUser.getInstance().setUser_name(user.getExt().getUser_name(), context);
        BaseUser.getInstance().setHead_image_path(user.getExt().getHead_image_path(), context);
        BaseUser.getInstance().setUser_id(user.getExt().getUser_id(), context);

    }
}
