/*
 * Declares the view and presenter roles for the video list pages; both views are driven by
 * VideoOnePresenter.
 */
package com.ixdevia.personal.engine.framework.video;

import com.ixdevia.personal.engine.data.model.PageList;
import com.ixdevia.personal.engine.data.model.VideoItem;
import com.ixdevia.personal.engine.data.model.VideoSeries;
import com.ixdevia.personal.engine.framework.BasePresenter;
import com.ixdevia.personal.engine.framework.BaseView;

public class VideoContract {

  interface VideoSericeView extends BaseView<VideoOnePresenter> {

    void showResult(PageList<VideoSeries> list);
  }

  interface VideoListPre extends BasePresenter {
    /**
     * Callers start page at 1; cates is the comma-joined id list and order the sort type id.
     */
    void getData(int page, String cates, String keywords, int order);
  }

  interface VideoListView extends BaseView<VideoOnePresenter> {
    void  showResult(PageList<VideoItem> list);
  }
}
