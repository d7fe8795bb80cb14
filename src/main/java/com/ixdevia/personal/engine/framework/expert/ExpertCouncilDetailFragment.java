/*
 * Displays one expert's profile: name, title, position, description, skills, head image and a grid
 * of honor certificates. Loading is driven from onActivityCreated. It hides the content, shows a
 * dialog and asks the presenter for data. The presenter answers through showReasult, which closes
 * the dialog and fills the views. Tapping a certificate opens a full-screen image viewer with
 * every certificate URL and the tapped index.
 */
package com.ixdevia.personal.engine.framework.expert;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.adapter.ExpertHornorItemAdapter;
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.common.view.MyGridView;
import com.ixdevia.personal.engine.data.model.ExpertCouncil;
import com.ixdevia.personal.engine.data.model.ExpertHornor;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.common.ImageScanAllIpActivity;

import java.util.ArrayList;

public class ExpertCouncilDetailFragment extends BaseFragment implements ExpertContract.ExpertCouncilView {
    @BindView(R.id.item_expert_pic)
    ImageView itemExpertPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_position_name)
    TextView tvPositionName;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_major_content)
    TextView tvMajorContent;
    @BindView(R.id.hornor_grid)
    MyGridView hornorGrid;
    @BindView(R.id.content)
    LinearLayout content;
    ExpertCounciPresenter mPresenter;
    /**
     * Full certificate URLs, one per honor and in the same order as the list given to the grid
     * adapter, so a grid position indexes straight into this list.
     */
    ArrayList<String> images;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.expert_council_detail,container, false);
        ButterKnife.bind(this,view);
        return  view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The content stays hidden until showReasult gets a non-null result, so a failed or empty
        // load shows no half-filled views.
        content.setVisibility(View.GONE);
        showDialog();
        // mPresenter must already have been assigned through setPresenter, which
        // ExpertCouncilActivity arranges when it builds the presenter in onCreate.
        mPresenter.getData();

    }

    public static ExpertCouncilDetailFragment newInstance(){
        return new ExpertCouncilDetailFragment();
    }
    @Override
    public void showReasult(ExpertCouncil perfectUserInfo) {
        // The dialog is dismissed before the null check, so it closes even when there is nothing
        // to show.
        misDialog("");
        if (perfectUserInfo==null)return;
        content.setVisibility(View.VISIBLE);
            tvName.setText(perfectUserInfo.getName());
            tvPosition.setText(perfectUserInfo.getProfessional_title_name());
            tvPositionName.setText(perfectUserInfo.getPossie());
            tvIntroduce.setText(perfectUserInfo.getDescription());
            tvMajorContent.setText(perfectUserInfo.getProfessional_skill());
            // Without honors the grid gets no adapter and no click listener, and images keeps
            // whatever value it had before.
            if (perfectUserInfo.getHonors()!=null){
                ExpertHornorItemAdapter hornorItemAdapter=new ExpertHornorItemAdapter(getActivity(),perfectUserInfo.getHonors());
                hornorGrid.setAdapter(hornorItemAdapter);
                images=new ArrayList<>();
                for (ExpertHornor expertHornor:perfectUserInfo.getHonors()){
                // Each URL is Config.picUrl followed by the stored path; a path "a/b.png" becomes
                // picUrl + "a/b.png".
                images.add(Config.picUrl+expertHornor.getCertificate_path());
                }
                hornorGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle=new Bundle();
                        bundle.putInt("position",position);
                        bundle.putStringArrayList("items",images);
                        // The viewer receives the whole list and the start index; tapping the
                        // third certificate sends position 2 with all URLs.
                        startActivity(new Intent(getActivity(), ImageScanAllIpActivity.class).putExtras(bundle));
                    }
                });
            }
            // The head image is loaded only when StringUtil.NullOrKong reports false for its path,
            // so otherwise the ImageView keeps its layout default.
            if (!StringUtil.NullOrKong(perfectUserInfo.getHead_image_path()))
                Glide.with(getActivity()).load(Config.picUrl+ perfectUserInfo.getHead_image_path()).into(itemExpertPic);
    }

    @Override
    public void setPresenter(ExpertCounciPresenter presenter) {
        mPresenter=presenter;
    }
}
