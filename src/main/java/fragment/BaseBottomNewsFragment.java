/*
 * Shows a grid of extra chat actions and reports which one is tapped. initViews inflates the
 * layout, finds the grid and calls setData, which fills the item list from two config flags and
 * binds an adapter with this fragment as the click listener. A tap goes through onItemClick to the
 * CallBack given to setCallBack.
 */
package fragment;

import adapter.BaseBottonFragmentAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import cn.net.ixdevia.R;

import configuration.Config;

import java.util.ArrayList;
import java.util.List;

import models.BaseNewsBottomItem;

import view.FaceGridView;

/**
 * 底部更多选择
 */

public class BaseBottomNewsFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private FaceGridView gridview;

    private BaseBottonFragmentAdapter baseBottonFragmentAdapter;

    private List<BaseNewsBottomItem> list = new ArrayList<>(), otherList = new ArrayList<>();

    private CallBack callBack;

    int mScreenHeight;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void multiFunction(BaseNewsBottomItem baseNewsBottomItem);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View initViews() {
        View view = View.inflate(getActivity(), R.layout.bottomnewsgridview, null);
        gridview = view.findViewById(R.id.gridview);
        mScreenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        // setData appends to list rather than replacing it. With both config flags on, the grid
        // holds four items; with both off, it holds two (camera and album).
        setData();
        return  view;
    }

    public void setData() {

        // Items are added in id order, so the grid always runs location, camera, album, video
        // call, with any disabled entries left out.
        if(Config.hasMessageLoacation) {
            list.add(new BaseNewsBottomItem("位置", R.drawable.positioning, 1));
        }

            list.add(new BaseNewsBottomItem("拍照", R.drawable.chat_camera, 2));
            list.add(new BaseNewsBottomItem("相册", R.drawable.picture, 3));

        if(Config.hasMessageVideo) {
            list.add(new BaseNewsBottomItem("视频通话", R.drawable.video, 4));
        }

        baseBottonFragmentAdapter = new BaseBottonFragmentAdapter(getActivity(), list);
        gridview.setAdapter(baseBottonFragmentAdapter);
        gridview.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BaseNewsBottomItem baseNewsBottomItem = (BaseNewsBottomItem) baseBottonFragmentAdapter.getItem(position);
        // callBack is used without a null check, so setCallBack must have run before the grid can
        // be tapped.
        callBack.multiFunction(baseNewsBottomItem);
    }

    /**
     * 还原操作
     */
    @Override
    public void onPause() {
        super.onPause();
        // Swapping in an empty list means the next initViews and setData pass starts from no
        // items, instead of appending a second copy of each action to the old list.
        list = new ArrayList<>();
    }
}
