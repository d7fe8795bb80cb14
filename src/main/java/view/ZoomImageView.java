package view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import view.photoview.PhotoViewAttacher;

/**
 * An ImageView for full-screen pictures that can be zoomed and moved with a PhotoViewAttacher;
 * a new picture is fitted again by the attacher.
 */
public class ZoomImageView extends AppCompatImageView {

    private PhotoViewAttacher attacher;

    public ZoomImageView(Context context) {
        super(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called by the attacher that zooms this view.
     */
    public void setAttacher(PhotoViewAttacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (attacher != null) {
            attacher.update();
        }
    }
}
