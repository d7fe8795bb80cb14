/*
 * Forwards both index queries unchanged to one IndexRemote kept in a lazily created singleton and
 * returns its Observables as they are.
 */
package com.ixdevia.personal.engine.data;

import com.ixdevia.personal.engine.data.model.ArticItem;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.remote.IndexRemote;
import com.ixdevia.personal.engine.data.response.IndexGson;

import io.reactivex.Observable;

import java.util.List;

public class IndexRepositity implements IndexDataSource {
    /**
     * Built on the first getInstance call; later calls return it and ignore the remote they pass.
     */
    private static IndexRepositity INSTANCE = null;

    private IndexRemote dataRemote;


    private IndexRepositity(IndexRemote remote) {

        dataRemote = remote;
    }

    public static IndexRepositity getInstance(IndexRemote remote) {
        if (INSTANCE == null) {
            INSTANCE = new IndexRepositity(remote);
        }
        return INSTANCE;
    }

    @Override
    public Observable<CommonResponse<IndexGson>> getIndex(String type) {
        return dataRemote.getIndex(type);
    }

    @Override
    public Observable<CommonResponse<List<ArticItem>>> getArticBytype(int type, String token) {
        // Arguments pass by position, int first and then string, whatever their parameter names.
        return dataRemote.getArticBytype(type, token);
    }
}
