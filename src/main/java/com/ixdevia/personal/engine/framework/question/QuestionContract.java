/*
 * Groups the view and presenter interfaces for the question screens: the paged question list, the
 * question detail, expert search and tag search, with each view typed to its presenter through
 * BaseView.
 */
package com.ixdevia.personal.engine.framework.question;

import com.ixdevia.personal.engine.data.model.PageList;
import com.ixdevia.personal.engine.data.model.QuestionDetail;
import com.ixdevia.personal.engine.data.model.QuestionItem;
import com.ixdevia.personal.engine.data.model.SearchExpert;
import com.ixdevia.personal.engine.data.model.TagSearch;
import com.ixdevia.personal.engine.framework.BasePresenter;
import com.ixdevia.personal.engine.framework.BaseView;

import java.util.List;

public  class QuestionContract {

    /**
     * The list view receives one page at a time; the fragment decides from its own page counter
     * whether to replace or append.
     */
    interface IndexKnowView  extends  BaseView<IndexQuestionOnePresenter>{

        void showResult( PageList<QuestionItem> pageKnow);
    }

    interface IndexKnowPre extends  BasePresenter{

        void  getData(int page, String strIds, String keywords);
    }


    interface QuestionDetailView  extends  BaseView<QuestionDetailPresenter>{

        void showResult(QuestionDetail questionDetail);
    }

    interface QuestionDetailPre extends  BasePresenter{

        void  getData();
    }




    interface  SearchExperView extends  BaseView<SearchExpertPresenter>{

        void showResult(List<SearchExpert> pageSearch);
    }

    interface  SearchExpertPre extends  BasePresenter{

        void  searchExpert(String keyword);
    }


    interface  SearchTagView extends  BaseView<SearchTagPresenter>{

        void showResult(List<TagSearch> tagSearches);
    }

    /**
     * The tag search presenter also takes its keyword through a method named searchExpert.
     */
    interface  SearchTagPre extends  BasePresenter{

        void  searchExpert(String keyword);
    }
}
