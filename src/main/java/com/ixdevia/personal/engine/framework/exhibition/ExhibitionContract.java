/*
 * Pairs the exhibition list's presenter and view interfaces: the presenter loads data for a
 * category id, keyword and category string, and the view, typed to IndexExhibitionOnePresenter,
 * receives a page of ExhibitionItem results.
 */
package com.ixdevia.personal.engine.framework.exhibition;

import com.ixdevia.personal.engine.data.model.ExhibitionItem;
import com.ixdevia.personal.engine.data.model.PageList;
import com.ixdevia.personal.engine.framework.BasePresenter;
import com.ixdevia.personal.engine.framework.BaseView;

public class ExhibitionContract {

    interface IndexKnowPre extends BasePresenter {
        void getData(int categoryId, String keywords, String cates);


    }

    interface IndexKnowView extends BaseView<IndexExhibitionOnePresenter> {

        void showResult(PageList<ExhibitionItem> items);

    }

}
