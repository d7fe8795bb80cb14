/*
 * Supplies question rows to an AdapterView from a list of QuestionItem that the caller provides.
 * getView reuses a recycled row when one is passed in, reading its ViewHolder from the view's tag;
 * otherwise it inflates item_question and binds a new holder through ButterKnife. It then fills
 * the row. Glide loads the avatar and the first attached image from Config.picUrl plus a stored
 * path. A non-zero point value adds an icon and a coloured count before the title. The tag strip
 * and the image are shown or hidden depending on whether their strings are present.
 */
package com.ixdevia.personal.engine.common.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.donkingliang.labels.LabelsView;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.common.view.CircleImageView;
import com.ixdevia.personal.engine.data.model.QuestionItem;

import java.util.Arrays;
import java.util.List;

public class QuestiontemAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * The list is held by reference, so getCount and getView always read its current contents.
     */
    private List<QuestionItem> items;

    public QuestiontemAdapter(Context context, List<QuestionItem> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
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
        // Every row reports the same id, 0, whatever its position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolde;
        // A non-null convertView was inflated here earlier and carries its holder as its tag, so
        // the child views are not looked up again.
        if (convertView != null) {
            viewHolde = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.item_question, parent, false);
            viewHolde = new ViewHolder(convertView);
            convertView.setTag(viewHolde);
        }

        QuestionItem item = items.get(position);
        // The URL is Config.picUrl with the head image path appended directly, with no separator
        // added.
        Glide.with(context).load(Config.picUrl + item.getHead_image_path()).into(viewHolde.tvThesisPic);
        // Zero points shows the plain title with no spans.
        if (item.getPoint() == 0) {
            viewHolde.thesisContent.setText(item.getTitle());
        } else {
            // The leading "1" is a placeholder character that the image span replaces. For point
            // 15 and title "Q", the text is "1 15 Q": the icon covers index 0 to 1, and the colour
            // covers index 2 to 4, which is the digits "15".
            String mes = "1 " + item.getPoint() + " " + item.getTitle();
            SpannableString spannableString = new SpannableString(mes);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.point_color)), 2, 2 + String.valueOf(item.getPoint()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ImageSpan imageSpan = new ImageSpan(context, R.mipmap.ico_question_point_light, ImageSpan.ALIGN_BOTTOM);
            // For an answered question, a grey colour span is added over the same range on top of
            // the first one, and the icon is swapped for its grey version.
            if (item.isHas_answer()) {
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.textshallow)), 2, 2 + String.valueOf(item.getPoint()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                imageSpan = new ImageSpan(context, R.mipmap.question_point_gray, ImageSpan.ALIGN_BOTTOM);
            }
            spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolde.thesisContent.setText(spannableString);
        }
        viewHolde.tvThesisUsername.setText(item.getUser_name());
        viewHolde.tvThesisTime.setText("上传时间：" + item.getDate_created_str());
        // Tags arrive as one comma-separated string, so "a,b" gives two labels. A null or empty
        // string hides the whole tag row instead.
        if (item.getTags() == null || item.getTags().equals("")) {
            viewHolde.linTag.setVisibility(View.GONE);
        } else {
            String[] tag = item.getTags().split(",");
            viewHolde.labels.setLabels(Arrays.asList(tag));
            viewHolde.linTag.setVisibility(View.VISIBLE);
        }
        if (StringUtil.NullOrKong(item.getImage_paths())) {
            viewHolde.itemImage.setVisibility(View.GONE);
        } else {
            viewHolde.itemImage.setVisibility(View.VISIBLE);
            // Only the first comma-separated path is displayed; the others are ignored.
            String[] images = item.getImage_paths().split(",");
            // A string made only of commas, such as ",", splits into an empty array. In that case
            // the view stays visible but nothing new is loaded into it.
            if (images.length > 0) {
                Glide.with(context).load(Config.picUrl + images[0]).into(viewHolde.itemImage);
            }
        }

        return convertView;
    }

    /**
     * Caches the row's child views. ButterKnife.bind fills them through the matching ViewBinding
     * class, and the holder is stored as the row's tag.
     */
    static class ViewHolder {

        @BindView(R.id.thesis_content)
        TextView thesisContent;
        @BindView(R.id.labels)
        LabelsView labels;
        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.tv_thesis_pic)
        CircleImageView tvThesisPic;
        @BindView(R.id.tv_thesis_username)
        TextView tvThesisUsername;
        @BindView(R.id.tv_thesis_user_level)
        TextView tvThesisUserLevel;
        @BindView(R.id.tv_thesis_time)
        TextView tvThesisTime;
        @BindView(R.id.lin_tag)
        LinearLayout linTag;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
