/*
 * Displays the title and rich-text description of one history or rule page, fed by
 * SocietyHisIntroPresenter. The presenter injects itself through setPresenter when it is
 * constructed, before the fragment's views exist. onCreateView inflates and binds the layout, and
 * onActivityCreated shows the progress overlay and starts the load. Either showDetail or misDialog
 * then hides the overlay.
 */
package com.ixdevia.personal.engine.framework.socity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.view.RichText;
import com.ixdevia.personal.engine.data.model.SocietyHisIntro;
import com.ixdevia.personal.engine.framework.BaseFragment;

public class SocietyHistoryIntroFra extends BaseFragment {

    @BindView(R.id.rel_promsg)
    RelativeLayout relPromsg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.news_content)
    RichText newsContent;
    @BindView(R.id.sub_title)
    TextView subTitle;


    SocietyHisIntroPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.society_history_introduce, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    public static SocietyHistoryIntroFra newInstance(){
        return new SocietyHistoryIntroFra();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The progress overlay stays up until showDetail or misDialog is called.
        relPromsg.setVisibility(View.VISIBLE);
        // The presenter is subscribed only when one has been set.
        if (presenter != null) {
            presenter.subscribe();
        }
    }

    public void showDetail(SocietyHisIntro intro){
        // Hidden before the null check, so a null record does not leave the spinner showing.
        relPromsg.setVisibility(View.GONE);
        // For a null record the title and content keep their inflated state.
        if (intro!=null){
            tvTitle.setText(intro.getTitle());
            // The description is rendered with Config.picUrl passed as the second argument to
            // setRichText.
            newsContent.setRichText(intro.getDescription(), Config.picUrl);
        }
    }

    @Override
    public void misDialog(String msg) {
        super.misDialog(msg);
        // Failure paths also clear the overlay so the page does not stay in its loading state.
        relPromsg.setVisibility(View.GONE);
    }

    /**
     * Called from the presenter's constructor; it has to run before onActivityCreated for the
     * initial load to start.
     */
    public void setPresenter(SocietyHisIntroPresenter presenter) {
        this.presenter = presenter;
    }
}
