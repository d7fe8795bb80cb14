/*
 * Shows one society news article: onActivityCreated opens a loading dialog and asks the presenter
 * for data, and the presenter answers through showResult, which fills title, date and rich-text
 * body and lists attached files. The presenter must be handed in through setPresenter before
 * onActivityCreated runs. Tapping a file opens its full URL in an outside app, and tapping an
 * image in the body opens a gallery screen at that image.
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
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.adapter.FilePathltemAdapter;
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.common.view.MyListView;
import com.ixdevia.personal.engine.common.view.RichText;
import com.ixdevia.personal.engine.data.NewsDetail;
import com.ixdevia.personal.engine.data.model.FilePath;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.common.ImageScanAllIpActivity;

import java.util.ArrayList;
import java.util.List;

public class SocietyNewsDetailFragment extends BaseFragment implements SocietyContract.SocietyNewsDetailView {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sub_title)
    TextView subTitle;
    @BindView(R.id.news_content)
    RichText newsContent;
    @BindView(R.id.file_list)
    MyListView fileList;
    @BindView(R.id.lin_file)
    LinearLayout linFile;
    SocietyNewsDetailPresenter presenter;
	List<FilePath> filePaths;
    @Override
    public void setPresenter(SocietyNewsDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.society_news_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showDialog();
        // presenter is null here unless setPresenter was called first, as the detail presenter's
        // constructor does.
        presenter.getData();
    }


    public static SocietyNewsDetailFragment newInstance() {
        return new SocietyNewsDetailFragment();
    }

    @Override
    public void showResult(NewsDetail result) {
        misDialog("");
        tvTitle.setText(result.getTitle());
        subTitle.setText(result.getDate_published());
        // The file block starts hidden and is shown only when the split below yields at least one
        // path, so an article without attachments shows no empty list.
        linFile.setVisibility(View.GONE);
        newsContent.setRichText(result.getContent(), "");
        if (!StringUtil.NullOrKong(result.getFile_paths())){
            // Paths arrive as one comma-separated string; String.split drops trailing empty parts,
            // so an input of just "," gives an empty array and the block stays hidden.
            String path [] = result.getFile_paths().split(",");
        	if (path.length >0){
                linFile.setVisibility(View.VISIBLE);
				filePaths = new ArrayList<>();
        		for (String pa: path){
                    FilePath filePath = new FilePath();
        			filePath.setUrl(pa);
					// The display name is the text after the last slash: "upload/doc/a.pdf" gives
					// "a.pdf", while a path with no slash gives lastIndexOf -1, so substring(0)
					// keeps the whole path.
					filePath.setName(pa.substring(pa.lastIndexOf("/")+1));
					filePaths.add(filePath);
				}
                FilePathltemAdapter filePathltemAdapter = new FilePathltemAdapter(getActivity(), filePaths);
        		fileList.setAdapter(filePathltemAdapter);
				fileList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                        try{
                            // The stored path is relative, so the base from Config.picUrl is put
                            // in front; i matches the filePaths index because the adapter was
                            // built from that list.
                            String url = Config.picUrl + filePaths.get(i).getUrl();
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(url);
                            intent.setData(content_url);
                            // Fall back to the stock browser when no app is preferred for this link,
                            // or to the system chooser when the stock browser is not installed
                            if (!hasPreferredApplication(getActivity(), intent)) {
                                Intent browser = new Intent(intent).setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                                intent = browser.resolveActivity(getActivity().getPackageManager()) != null ? browser : Intent.createChooser(intent, null);
                            }
                            startActivity(intent);
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
			}
		}
        newsContent.setOnRichTextImageClickListener(new RichText.OnRichTextImageClickListener() {
            @Override
            public void imageClicked(List<String> imageUrls, int position) {
                Bundle bundle = new Bundle();
                // The gallery receives the full image list and the tapped index, so it can page
                // between all images of the article.
                bundle.putStringArrayList("items", (ArrayList<String>) imageUrls);
                bundle.putInt("position", position);
                startActivity(new Intent(getActivity(), ImageScanAllIpActivity.class).putExtras(bundle));
            }
        });
    }

    /**
     * Resolves the default handler for the intent; when several apps tie with no default set, the
     * resolver returned is the system chooser in package "android", which counts as no preference,
     * as does having no handler at all.
     */
    public boolean hasPreferredApplication(Context context, Intent intent) {
        PackageManager pm = context.getPackageManager();
        ResolveInfo resolveInfo = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfo != null && !"android".equals(resolveInfo.activityInfo.packageName);
    }
}
