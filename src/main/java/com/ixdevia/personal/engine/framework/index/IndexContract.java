/*
 * Groups package-private view and presenter interfaces: HomeView and HomePre for the home screen's
 * IndexGson result, and ArticView and ArticPre, which load an ArticItem list for an id.
 */
package com.ixdevia.personal.engine.framework.index;

import com.ixdevia.personal.engine.data.model.ArticItem;
import com.ixdevia.personal.engine.data.response.IndexGson;
import com.ixdevia.personal.engine.framework.BasePresenter;
import com.ixdevia.personal.engine.framework.BaseView;

import java.util.List;

public class IndexContract {
    interface HomeView extends BaseView<IndexHomePresenter> {
        void showResult(IndexGson result);
    }

    interface HomePre extends BasePresenter {
        void getData();
    }

    interface ArticView extends BaseView<ArticOnePresenter> {
        void showResult(List<ArticItem> result);
    }

    interface ArticPre extends BasePresenter {
        void getData(int id);
    }
}
