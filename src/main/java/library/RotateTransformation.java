/*
 * Rotates each bitmap Glide loads by one fixed angle, applied through a Matrix. Equality, hash and
 * disk key are all built from ID and that angle, so images rotated by different amounts are cached
 * apart.
 */
package library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that rotates the image by a number of degrees, clockwise.
 */
public class RotateTransformation extends BitmapTransformation {

    private static final String ID = "library.RotateTransformation";

    private final float rotate;

    public RotateTransformation(Context context, float rotate) {
        this.rotate = rotate;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotate);
        // A rotation matrix makes createBitmap size the result to the rotated bounds, so 90
        // degrees turns a 200 × 100 bitmap into 100 × 200; true turns on filtering.
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RotateTransformation && ((RotateTransformation) o).rotate == rotate;
    }

    @Override
    public int hashCode() {
        // floatToIntBits turns the angle's bit pattern into the int that is mixed into the hash.
        return ID.hashCode() * 31 + Float.floatToIntBits(rotate);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Concatenating a float writes a decimal point, so an angle of 90 makes the key end in
        // "90.0".
        messageDigest.update((ID + rotate).getBytes(StandardCharsets.UTF_8));
    }
}
