/*
 * Fragment that shows one video series. It starts hidden with an empty video list, asks the
 * presenter for data, and reveals the title, count, categories, description and videos when
 * showResult delivers a MyVideoSeries. The update button turns the loaded series into an
 * AddSerices object, serializes it with Gson and opens AddSericesActivity for a result. The
 * presenter must be set through setPresenter before onActivityCreated, which calls it.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.adapter.MyVideoItemAdapter;
import com.ixdevia.personal.engine.common.view.MyListView;
import com.ixdevia.personal.engine.data.model.MyVideoItem;
import com.ixdevia.personal.engine.data.model.MyVideoSeries;
import com.ixdevia.personal.engine.data.model.request.AddSerices;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.usercenter.UserCenterContract;
import com.ixdevia.personal.engine.framework.usercenter.presenter.SericesDetailPresenter;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.AddSericesActivity;

import java.util.ArrayList;
import java.util.List;

public class VideoSericesDetailFragment extends BaseFragment implements UserCenterContract.SericesDetailView {

    SericesDetailPresenter presenter;


    /**
     * The latest series from showResult. It stays null until the first result arrives, which keeps
     * the update button inert.
     */
    MyVideoSeries series;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_video_count)
    TextView tvVideoCount;
    @BindView(R.id.tv_major)
    TextView tvMajor;
    @BindView(R.id.tv_conetnt)
    TextView tvConetnt;
    @BindView(R.id.btn_add_video)
    Button btnAddVideo;
    @BindView(R.id.btn_update)
    Button btnUpdate;
    @BindView(R.id.video_list)
    MyListView videoList;

    MyVideoItemAdapter adapter;
    List<MyVideoItem> items;
    @BindView(R.id.lin_content)
    LinearLayout linContent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.serices_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated( @Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list and adapter are created here, after binding in onCreateView, so that videoList
        // exists when the adapter is attached.
        items = new ArrayList<>();
        adapter = new MyVideoItemAdapter(getActivity(), items);
        videoList.setAdapter(adapter);
        // Content stays hidden until showResult makes it visible, so the empty fields are not
        // shown while loading.
        linContent.setVisibility(View.GONE);

        presenter.getData();

    }

    public static VideoSericesDetailFragment newInstance() {
        return new VideoSericesDetailFragment();
    }


    @Override
    public void showResult(MyVideoSeries data) {
        misDialog("");
        this.series = data;
        linContent.setVisibility(View.VISIBLE);
        tvTitle.setText(data.getSeries_name());
        // For example, a total_video_count of 8 gives 共8个视频.
        tvVideoCount.setText("共" + data.getTotal_video_count() + "个视频");
        tvMajor.setText(data.getCategory_names());
        tvConetnt.setText(data.getDescription());
        // A null video list leaves the previous items on screen. Otherwise the same list passed to
        // the adapter's constructor is cleared, refilled and announced with notifyDataSetChanged.
        if (data.getSeries_video_list()!=null){
            items.clear();
            items.addAll(data.getSeries_video_list());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setPresenter(SericesDetailPresenter presenter) {
        this.presenter = presenter;
    }


    @OnClick({R.id.btn_add_video, R.id.btn_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_video:

                break;
            case R.id.btn_update:
                // Ignores the tap until a series has loaded.
                if (series==null)return;
                Bundle bundle = new Bundle();
                AddSerices addSerices = new AddSerices();
                addSerices.setSeries_name(series.getSeries_name());
                addSerices.setDescription(series.getDescription());
                addSerices.setCategory_ids(series.getCategory_ids());
                addSerices.setCategory_name(series.getCategory_names());
                addSerices.setSeries_id(series.getSeries_id());
                // The target screen receives the series as one JSON string under the key data,
                // carrying the name, description, category ids and names, and the series id.
                bundle.putString("data", new Gson().toJson(addSerices));
                // Request code 209 identifies this launch when a result comes back.
                startActivityForResult(new Intent(getActivity(), AddSericesActivity.class).putExtras(bundle), 209);
                break;
        }
    }
}
