/*
 * Base for presenters: construction collects the shared scheduler provider, a fresh
 * CompositeDisposable, and the token and user held by MyApplication. Subclasses use mScheduler to
 * switch threads and mCompositeDisposable to hold subscriptions they want to dispose together.
 */
package com.ixdevia.personal.engine.framework;

import android.content.Context;

import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.utils.StorageUtils;
import com.ixdevia.personal.engine.common.utils.schedulers.SchedulerProvider;
import com.ixdevia.personal.engine.data.user.User;

import io.reactivex.disposables.CompositeDisposable;

import java.util.UUID;

public class BasePre {


    protected CompositeDisposable mCompositeDisposable;
    protected SchedulerProvider mScheduler;
    protected User user;
    protected String token;


    /**
     * init runs inside the base constructor, before a subclass's own fields and constructor body
     * are set, so an override must not depend on them.
     */
    public BasePre() {
        init();
    }

    protected void init(){
        mScheduler = SchedulerProvider.getInstance();
        mCompositeDisposable = new CompositeDisposable();
        token = MyApplication.getInstance().getToken();
        user  = MyApplication.getInstance().getUser_2();
        // A null or empty session token falls back to Config.TOKEN.
        if(token==null||token.equals("")){
            token = Config.TOKEN;
        }
    }

    protected String getPath(Context context) {
        String path = StorageUtils.getOwnCacheDirectory(context, "engine/photo").getPath();
        String name = UUID.randomUUID() + "_c.jpg";
        return path ;
    }

}
