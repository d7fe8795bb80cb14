/*
 * Keeps one shared Retrofit client for each server address. On each call getInstance compares the
 * address the helper was built with against Config.apiUri, and builds a new helper when they
 * differ, so later service lookups go to the new server. Each getter asks the current client for a
 * proxy of one Remote interface. All proxies share RetrofitManager.CLIENT, parse JSON with Gson
 * and can return RxJava 2 types.
 */
package com.ixdevia.personal.engine.common;

import android.content.Context;

import com.ixdevia.personal.engine.data.remote.ActionRemote;
import com.ixdevia.personal.engine.data.remote.CommRemote;
import com.ixdevia.personal.engine.data.remote.ExhibitionRemote;
import com.ixdevia.personal.engine.data.remote.ExpertRemote;
import com.ixdevia.personal.engine.data.remote.IndexRemote;
import com.ixdevia.personal.engine.data.remote.KnowledgeRemote;
import com.ixdevia.personal.engine.data.remote.QuestionRemote;
import com.ixdevia.personal.engine.data.remote.SocietyRemote;
import com.ixdevia.personal.engine.data.remote.UserRemote;
import com.ixdevia.personal.engine.data.remote.VideoRemote;
import com.ixdevia.personal.engine.net.RetrofitManager;



import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the app's Retrofit client on Config.apiUri and hands out the Remote interface of each
 * area. The client is rebuilt when the server address has changed.
 */
public class RetrofitHelper {

    /**
     * The helper built last. It is replaced as soon as Config.apiUri no longer matches its
     * address.
     */
    private static RetrofitHelper instance;

    /**
     * The address the client was built with, without the trailing slash; getInstance compares it
     * with Config.apiUri.
     */
    private final String baseUri;
    private final Retrofit retrofit;

    private RetrofitHelper(String apiUri) {
        baseUri = apiUri;
        // Retrofit needs a base URL that ends in a slash, so one is appended. For example, an
        // apiUri ending in /api becomes one ending in /api/, and relative endpoint paths then
        // resolve under /api/.
        retrofit = new Retrofit.Builder()
                .baseUrl(apiUri + "/")
                .client(RetrofitManager.CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Synchronized so that two threads seeing a changed address cannot build two helpers. Proxies
     * fetched earlier keep the old client, so callers must fetch again after the address changes.
     */
    public static synchronized RetrofitHelper getInstance(Context context) {
        if (instance == null || !instance.baseUri.equals(Config.apiUri)) {
            instance = new RetrofitHelper(Config.apiUri);
        }
        return instance;
    }

    /**
     * Each call makes a new proxy through Retrofit.create, bound to this helper's address.
     */
    public ActionRemote getActionData() {
        return retrofit.create(ActionRemote.class);
    }

    public CommRemote getCommonData() {
        return retrofit.create(CommRemote.class);
    }

    public ExhibitionRemote getExhibitionData() {
        return retrofit.create(ExhibitionRemote.class);
    }

    public ExpertRemote getExpertData() {
        return retrofit.create(ExpertRemote.class);
    }

    public IndexRemote getIndexData() {
        return retrofit.create(IndexRemote.class);
    }

    public KnowledgeRemote getKnowledgeData() {
        return retrofit.create(KnowledgeRemote.class);
    }

    public QuestionRemote getQuestionData() {
        return retrofit.create(QuestionRemote.class);
    }

    public SocietyRemote getSocietyData() {
        return retrofit.create(SocietyRemote.class);
    }

    public UserRemote getUserData() {
        return retrofit.create(UserRemote.class);
    }

    public VideoRemote getVideoData() {
        return retrofit.create(VideoRemote.class);
    }
}
