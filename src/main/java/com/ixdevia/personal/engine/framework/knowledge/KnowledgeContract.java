/*
 * Pairs the article-list view, which shows one PageList of ArticItem, with a presenter that loads
 * a page given a number and two string parameters.
 */
package com.ixdevia.personal.engine.framework.knowledge;

import com.ixdevia.personal.engine.data.model.ArticItem;
import com.ixdevia.personal.engine.data.model.PageList;
import com.ixdevia.personal.engine.framework.BasePresenter;
import com.ixdevia.personal.engine.framework.BaseView;

/**
 * 知识中心契约
 */
public class KnowledgeContract {
    interface IndexKnowView extends BaseView<IndexKnowOnePresenter> {
        void showResult(PageList<ArticItem> result);

    }

    interface IndexKnowPre extends BasePresenter {
        void getData(int page,String h,String l);

    }
}
