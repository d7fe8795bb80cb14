/*
 * Groups the view and presenter interfaces for two expert screens, an expert index with search and
 * a council detail page. Each view interface names its presenter class through BaseView, and both
 * presenter interfaces extend BasePresenter.
 */
package com.ixdevia.personal.engine.framework.expert;

import com.ixdevia.personal.engine.data.model.ExpertCouncil;
import com.ixdevia.personal.engine.data.model.ExpertIItem;
import com.ixdevia.personal.engine.data.model.ExpertInfo;
import com.ixdevia.personal.engine.data.model.PageList;
import com.ixdevia.personal.engine.framework.BasePresenter;
import com.ixdevia.personal.engine.framework.BaseView;

import java.util.List;

public class ExpertContract {
  interface   ExpertView extends BaseView<ExpertIndexPresenter> {
      void showIndexResult(List<ExpertIItem> topItems);

      /**
       * Invoked after a status change succeeds; the isVideo flag mirrors the one given to
       * changeStatus.
       */
      void changeItemsStatus(int type,boolean isVideo);

      void showSearch(PageList<ExpertInfo> experts);
  }
  interface   ExpertPre extends BasePresenter {
      void getData();
      void changeStatus(int id,int status,boolean isVideo);

      void getSearchData(int page,String name,String cate);

      void getCates();
  }

  /**
   * Implemented by the council detail screen, which gets one ExpertCouncil back from
   * ExpertCounciPre.getData.
   */
  interface ExpertCouncilView extends BaseView<ExpertCounciPresenter>{
      void showReasult(ExpertCouncil data);
  }
  interface ExpertCounciPre extends BasePresenter{
      void getData();
  }
}
