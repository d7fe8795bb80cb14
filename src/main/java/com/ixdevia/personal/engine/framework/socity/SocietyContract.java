/*
 * Declares the view and presenter contracts for the society screens, one nested interface per
 * screen. Each view interface extends BaseView with its concrete presenter class as the type
 * argument. It adds a showResult overload for that screen's model, such as a list of Award or a
 * single Chapter. The two presenter interfaces differ in how a load is requested: IndexSocietyPre
 * takes no argument, while SocietyNewPresenter takes a type.
 */
package com.ixdevia.personal.engine.framework.socity;

import com.ixdevia.personal.engine.data.NewsDetail;
import com.ixdevia.personal.engine.data.model.Award;
import com.ixdevia.personal.engine.data.model.Book;
import com.ixdevia.personal.engine.data.model.Chapter;
import com.ixdevia.personal.engine.data.model.Cooperation;
import com.ixdevia.personal.engine.data.model.CouncilItem;
import com.ixdevia.personal.engine.data.model.NewsItem;
import com.ixdevia.personal.engine.data.model.PageList;
import com.ixdevia.personal.engine.data.model.SocietyIndex;
import com.ixdevia.personal.engine.framework.BasePresenter;
import com.ixdevia.personal.engine.framework.BaseView;

import java.util.List;

public class SocietyContract {

    interface IndexSocietyView extends BaseView<SocietyPresenter> {
        void showResult(SocietyIndex result);
    }
    /**
     * Implemented by SocietyChapterPresenter, whose type is fixed at construction rather than
     * passed here.
     */
    interface IndexSocietyPre extends BasePresenter {
        void getData();
    }
    interface SocietyAwardlView extends BaseView<SocietyAwardPresenter> {
        void showResult(List<Award> result);
    }
    interface SocietyCouncilView extends BaseView<SocietyCouncilPresenter> {
        void showResult(List<CouncilItem> result);
    }
    interface SocietyNewsView extends BaseView<SocietyNewsPresenter> {
        /**
         * Takes a PageList rather than a plain List, unlike the other list screens.
         */
        void showResult(PageList<NewsItem> data);
    }
    interface SocietyChapterView extends BaseView<SocietyChapterPresenter> {
        void showResult(List<Chapter> data);
    }
    interface SocietyBookView extends BaseView<SocietyBookPresenter> {
        void showResult(List<Book> data);
    }
    interface SocietyCooperationView extends BaseView<SocietyCooperationPresenter> {
        void showResult(List<Cooperation> data);
    }
    interface SocietyChapterDetailView extends  BaseView<SocietyChapterDetailPresenter> {
        void showResult(Chapter data);
    }
    interface SocietyCoorationDetailView extends  BaseView<SocietyCoorationDetailPresenter> {
        void showResult(Cooperation data);
    }
    interface SocietyNewsDetailView extends BaseView<SocietyNewsDetailPresenter> {
        void showResult(NewsDetail result);
    }

    interface SocietyNewPresenter extends BasePresenter {
        void getData(int type);
    }


}
