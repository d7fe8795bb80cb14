/*
 * Binds image file names from one folder into a picker grid and lets the user tick images up to a
 * limit, reporting the whole selection after each change. Selections are kept as full paths
 * (folder, then "/", then name) in a static list shared by every instance, so choices made in one
 * folder stay counted while browsing another. Each bind resets the cell to its unselected look,
 * then reapplies the tick and dark filter if the path is already in the list.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.net.ixdevia.R;

import java.util.LinkedList;
import java.util.List;

/**
 * 图片文件夹适配器
 */
public class BaseImageFloderAdapter extends CommonAdapter<String> {
    private HeadChangeListener headChangeListener;
    private Context contexts;

    /**
     * 用于记录用户选择的图片
     */
    public static List<String> mSelectedImage = new LinkedList<String>();

    /**
     * 文件夹路径
     */
    private String mDirPath;

    /**
     * 用户最多可选择的图片的张数
     */
    private int MaxCount = 9;

    public BaseImageFloderAdapter(Context contexts, List<String> mDatas, int itemLayoutId,
                                  String dirPath, HeadChangeListener headChangeListener,
                                  boolean isPhotoPreview, int MaxCount) {
        super(contexts, mDatas, itemLayoutId);
        this.mDirPath = dirPath;
        this.headChangeListener = headChangeListener;
        this.contexts = contexts;
        // In preview mode the passed count is taken as images already used, so the limit becomes 9
        // minus it (3 gives 6), and the shared selection starts empty. Otherwise a nonzero count
        // replaces the limit, and 0 keeps 9.
        if (isPhotoPreview) {
            this.MaxCount = this.MaxCount - MaxCount;
            mSelectedImage = new LinkedList<String>();
        } else {
            if (MaxCount != 0) {
                this.MaxCount = MaxCount;
            }
        }
    }

    /**
     * 这里需要开放一个接口，以让调用此适配器的对象，修改此适配器的值
     */
    public interface HeadChangeListener {
        void onChangePhotoView(List<String> mSelectedImage, int MaxCount);
    }

    @Override
    public void convert(final CommonViewHolder helper, final String item) {


        //设置默认的图片
        helper.setImageResource(R.id.id_item_image, R.drawable.ixdevia_msg_default_image);
        //设置默认图片为不选中
        helper.setImageResource(R.id.id_item_select, R.drawable.ixdevia_picture_unselected);
        //加载图片
        helper.setImageByUrl(R.id.id_item_image, mDirPath + "/" + item);

        //获取到ImageView和相应的select按钮
        final ImageView mImageView = (ImageView) helper.getView(R.id.id_item_image);
        final ImageView mSelect = (ImageView) helper.getView(R.id.id_item_select);

        //设置ImageView的相应滤镜
        mImageView.setColorFilter(null);

        //设置ImageView的点击事件
        mImageView.setOnClickListener(new View.OnClickListener() {
            /**
             * 控制只选择规定的数量的图片
             *
             */
            @Override
            public void onClick(View v) {

                // 已经选择过该图片
                if (mSelectedImage.contains(mDirPath + "/" + item)) {
                    mSelectedImage.remove(mDirPath + "/" + item);
                    mSelect.setImageResource(R.drawable.ixdevia_picture_unselected);
                    mImageView.setColorFilter(null);
                } else {
                    // 未选择该图片
                    //判断当前图片的数量是否已经达到最大数量
                    if (mSelectedImage.size() >= MaxCount) {
                        Toast.makeText(contexts, "你最多只能选择" + MaxCount + "张图片", Toast.LENGTH_LONG).show();
                        return;
                    }
                    mSelectedImage.add(mDirPath + "/" + item);
                    mSelect.setImageResource(R.drawable.ixdevia_picture_selected);
                    mImageView.setColorFilter(Color.parseColor("#77000000"));
                }

                //根据接口改变父类的图片显示区域的值
                headChangeListener.onChangePhotoView(mSelectedImage, MaxCount);
            }
        });

        /**
         * 已经选择过的图片，显示出选择过的效果
         */
        if (mSelectedImage.contains(mDirPath + "/" + item)) {
            mSelect.setImageResource(R.drawable.ixdevia_picture_selected);
            mImageView.setColorFilter(Color.parseColor("#77000000"));
        }

    }

}
