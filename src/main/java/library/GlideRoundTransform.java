/*
 * Rounds a bitmap's corners for Glide at a radius fixed when the object is built, converted from
 * dp to pixels once. equals, hashCode and updateDiskCacheKey are all derived from ID plus that
 * pixel radius, so Glide's memory and disk caches keep results of different radii apart.
 */
package library;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds all four corners, by a radius in dp (4 dp by default).
 */
public class GlideRoundTransform extends BitmapTransformation {

    /**
     * Prefix of the hash and the disk cache key; it must change whenever the output of transform
     * changes, or Glide reuses results cached under the old key.
     */
    private static final String ID = "library.GlideRoundTransform";

    private final int radius;

    public GlideRoundTransform(Context context) {
        this(context, 4);
    }

    public GlideRoundTransform(Context context, int dp) {
        // Stored in pixels, so two instances built from the same dp on screens of different
        // density are not equal.
        this.radius = DeviceHelper.dip2px(context, dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight take no part; only the corners are cut and the bitmap keeps its
        // size.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is ID followed by the radius digits: a radius of 12 px gives
        // "library.GlideRoundTransform12".
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }
}
