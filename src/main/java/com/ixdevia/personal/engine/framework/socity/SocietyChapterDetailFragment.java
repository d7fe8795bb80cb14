/*
 * Shows one chapter's details and offers a button that opens its web link. When the activity is
 * created, the fragment shows the loading dialog and asks the presenter for data. showResult
 * closes the dialog, fills the text views with labelled fields and builds the record line from two
 * flags. It then either wires the button to open the link or hides it. Opening the link pins the
 * intent to the stock browser only when no app is set as the default handler for it.
 */
package com.ixdevia.personal.engine.framework.socity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.data.model.Chapter;
import com.ixdevia.personal.engine.framework.BaseFragment;

public class SocietyChapterDetailFragment extends BaseFragment implements SocietyContract.SocietyChapterDetailView {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_boss_name)
    TextView tvBossName;
    @BindView(R.id.tv_manager_name)
    TextView tvManagerName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_beian)
    TextView tvBeian;
    @BindView(R.id.btn_open_web)
    Button btnOpenWeb;
    /**
     * Set by the SocietyChapterDetailPresenter constructor. It must not be null by the time
     * onActivityCreated runs.
     */
    SocietyChapterDetailPresenter presenter;

    @Override
    public void setPresenter(SocietyChapterDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.chapter, container, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog opened here is closed by misDialog, which showResult calls first and the
        // presenter calls on errors.
        showDialog();
        presenter.getData();
    }


    public static SocietyChapterDetailFragment newInstance() {
        return new SocietyChapterDetailFragment();
    }


    @Override
    public void showResult(Chapter data) {
        // An empty message is passed so that only the loading dialog is closed before the fields
        // are filled.
        misDialog("");
       tvTitle.setText(data.getChapter_name());
        tvBossName.setText("主任委员："+data.getDirector());
        tvManagerName.setText("秘书长："+data.getSecretary_general());
        tvCompany.setText("挂靠单位："+ data.getCompany_name());
        tvMobile.setText("联系电话："+ data.getPhone());
        // Each true flag appends its label with spaces around it. With both flags false the line
        // shows only the prefix. With both true, the two labels appear side by side.
        StringBuffer beian = new StringBuffer();
        if(data.isPut_on_record_cast()) {
            beian.append(" 中国科协 ");
        }
        if(data.isPut_on_record_mca()) {
            beian.append(" 民政部 ");
        }
        tvBeian.setText("备案："+beian.toString());
        // Only links that start with http, which also covers https, get a click listener. Any
        // other link, or a null one, hides the button.
        if(data.getLink_path() != null && data.getLink_path().startsWith("http")) {
            btnOpenWeb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The link is read again when the button is clicked, because the listener
                    // captures data and calls its getter at that moment.
                    if(data.getLink_path() != null && data.getLink_path().startsWith("http")) {
                        try{
                            Intent intent= new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(data.getLink_path()));
                        // When the default resolver is the system chooser, the intent is pinned to
                        // the stock browser activity. If that activity is absent, the pin is
                        // dropped and the system chooser handles the link.
                        boolean flag = hasPreferredApplication(getActivity(), intent);
                        if(!flag){
                            intent.setClassName("com.android.browser",
                                    "com.android.browser.BrowserActivity");
                            if(intent.resolveActivity(getActivity().getPackageManager()) == null){
                                intent.setComponent(null);
                            }
                        }
                        // Any exception while resolving or launching, for example when no app can
                        // handle the link, is caught and printed instead of propagated.
                        startActivity(intent);
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    } else {
                        // Reached only when getLink_path no longer starts with http at the moment
                        // of the click.
                        showToast("网站格式不正确");
                    }
                }
            });
        } else {
            btnOpenWeb.setVisibility(View.GONE);
        }

    }

    /**
     * Asks the package manager which activity handles the intent by default and reports whether
     * that activity belongs to a package other than android. The system chooser runs in the
     * android package, so false means the user has set no default app for this kind of link.
     */
    public boolean hasPreferredApplication(Context context, Intent intent) {
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return !"android".equals(resolveInfo.activityInfo.packageName);
    }
}
