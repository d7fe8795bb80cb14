/*
 * Displays one page of emoji icons in a grid and reports taps to a listener. A caller creates the
 * fragment with getInstance and passes it to getData with an emoji list, which stores the list in
 * its arguments under "list". initViews reads that list back, so getData must run before the view
 * is created. The inner FaceAdapter draws each emoji as a square ImageView sized from the screen
 * height, and the click listener turns a tap into a delete or a select event.
 */
package fragment;

import adapter.BasesAdapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;

import cn.net.ixdevia.R;

import java.util.ArrayList;
import java.util.List;

import models.ChatEmoji;

import view.FaceGridView;

/**
 * 表情
 */

public class FaceFragment extends BaseFragment{

    private FaceGridView gridView;

    private List<ChatEmoji> emojiList;

    private FaceAdapter faceAdapter;

    int mScreenHeight;

    int mScreenWidth;

    private OnCorpusSelectedListener onCorpusSelectedListener;

    /**
     * 选择表情
     * @param onCorpusSelectedListener
     */
    public void setOnCorpusSelectedListener(FaceFragment.OnCorpusSelectedListener onCorpusSelectedListener) {
        this.onCorpusSelectedListener = onCorpusSelectedListener;
    }

    public static FaceFragment getInstance() {
        return new FaceFragment();
    }

    /**
     * Returns the same fragment it was given, now carrying the list as a Serializable argument,
     * and replaces any arguments it had before.
     */
    public static FaceFragment getData(ArrayList<ChatEmoji> list, FaceFragment faceFragment) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("list", list);
        faceFragment.setArguments(bundle);
        return faceFragment;
    }


    @Override
    public View initViews() {
        Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
        mScreenHeight = defaultDisplay.getHeight();
        mScreenWidth = defaultDisplay.getWidth();
        // getData must already have set the arguments, since getArguments is used here without a
        // null check.
        emojiList = (List<ChatEmoji>) getArguments().getSerializable("list");

        View view = View.inflate(getActivity(), R.layout.facegridview, null);

        gridView = view.findViewById(R.id.gridview);

        // 初始化话数据
        faceAdapter = new FaceAdapter(getActivity(), emojiList);
        gridView.setAdapter(faceAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ChatEmoji chatEmoji = (ChatEmoji) faceAdapter.getItem(position);
                // The delete key is recognised by its drawable id. The two checks are independent,
                // so a delete entry with a non-empty character fires onCorpusDeleted and then
                // onCorpusSelected.
                if(chatEmoji.getId() == R.drawable.face_del_icon) {
                    if(onCorpusSelectedListener != null) {
                        onCorpusSelectedListener.onCorpusDeleted();
                    }
                }
                if(!TextUtils.isEmpty(chatEmoji.getCharacter())) {
                    if(onCorpusSelectedListener != null) {
                        onCorpusSelectedListener.onCorpusSelected(chatEmoji);
                    }
                }
            }
        });
        return view;

    }

    /**
     * Reads emojiList directly by position, the same list it is constructed with.
     */
    private class FaceAdapter extends BasesAdapter {

        public FaceAdapter(Context context, List list) {
            super(context, list);
        }

        @Override
        public View myGetView(int position, View convertView, ViewGroup parent) {
            ChatEmoji chatEmoji =  emojiList.get(position);
            // A new ImageView is made for each position and convertView is ignored, so no cell
            // view is reused.
            final   ImageView imageView=new ImageView(getActivity());
            try {
                imageView.setImageResource(chatEmoji.getId());
                // Each cell is a square one twenty-first of the screen height; on a
                // 2100-pixel-tall screen that is 100 by 100. Integer division drops any remainder.
                imageView.setLayoutParams(new AbsListView.LayoutParams(mScreenHeight/21,mScreenHeight/21));
            } catch (Exception e) {
                // If setting the image fails, the error is only printed and the ImageView is still
                // returned.
                e.printStackTrace();
            }
            return  imageView;
        }
    }

    public interface  OnCorpusSelectedListener{
        void  onCorpusSelected(ChatEmoji corpus);
        void  onCorpusDeleted();
    }
}
