/*
 * Supplies article rows for a list. Each ArticItem becomes an avatar loaded by Glide, plus the
 * user name, an optional VIP level badge, upload time, title, original author, type name and a set
 * of tag labels. Rows are recycled through a ViewHolder stored in the view tag. Every field is
 * rewritten on each getView call, so nothing from a previous item remains in a reused row.
 */
package com.ixdevia.personal.engine.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.donkingliang.labels.LabelsView;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.view.CircleImageView;
import com.ixdevia.personal.engine.data.model.ArticItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ArtictemAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<ArticItem> items;


    public ArtictemAdapter(Context context, List<ArticItem> items){
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces only the reference; call notifyDataSetChanged afterwards so the list rebuilds its
     * rows from the new items.
     */
    public void setItems(List<ArticItem> items){
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView != null){
            holder = (ViewHolder) convertView.getTag();
        }else{
            convertView = inflater.inflate(R.layout.item_thesis, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        ArticItem articItem = items.get(position);
        // The image path is appended to Config.picUrl to form the full address. Glide cancels any
        // earlier load into the same view, so fast scrolling does not leave a stale avatar.
        Glide.with(context).load(Config.picUrl + articItem.getHead_image_path()).into(holder.tvThesisPic);
        holder.tvThesisUsername.setText(articItem.getUser_name());
        // Level 0 hides the badge, and any other level shows it as LV plus the number, so level 3
        // reads LV3. Visibility is set in both branches because the row may be reused.
        if(articItem.getVip_level() ==0){
            holder.tvThesisUserLevel.setVisibility(View.GONE);
        }else{
            holder.tvThesisUserLevel.setVisibility(View.VISIBLE);
            holder.tvThesisUserLevel.setText("LV"+articItem.getVip_level());
        }
        holder.tvThesisTime.setText("上传时间："+articItem.getDate_published_str());
        holder.thesisContent.setText(articItem.getTitle());
        holder.thesisAuthor.setText("原作者："+articItem.getOriginal_author());
        holder.thesisType.setText(articItem.getArticle_type_name());
        // A null or empty tags string clears the labels of a reused row.
        if(articItem.getTags()!=null&& !articItem.getTags().equals("")){
            String tag = articItem.getTags();
            // Splitting on commas turns "java,android" into two labels. String.split drops
            // trailing empty pieces, but an empty piece between two commas stays as an empty
            // label.
            String[] tags = tag.split(",");
            List list = Arrays.asList(tags);
            holder.labelsView.setLabels(list);
        } else {
            holder.labelsView.setLabels(new ArrayList<String>());
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_thesis_pic)
        CircleImageView tvThesisPic;
        @BindView(R.id.tv_thesis_username)
        TextView tvThesisUsername;
        @BindView(R.id.tv_thesis_user_level)
        TextView tvThesisUserLevel;
        @BindView(R.id.tv_thesis_time)
        TextView tvThesisTime;
        @BindView(R.id.thesis_content)
        TextView thesisContent;
        @BindView(R.id.thesis_author)
        TextView thesisAuthor;
        @BindView(R.id.thesis_type)
        TextView thesisType;
        @BindView(R.id.labels)
        LabelsView labelsView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
