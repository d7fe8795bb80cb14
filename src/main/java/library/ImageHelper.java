package library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import configuration.FileConfig;

import constant.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Image work of the base library: taking a photo or picking one, decoding files and bytes at a
 * bounded size, writing bitmaps to files, loading urls into views and cutting chat bubbles.
 */
public class ImageHelper {

    /**
     * Starts the system camera writing into a new file under FileConfig.DIR_IMG and returns that
     * file; the result arrives in the activity's onActivityResult with requestCode.
     */
    public static File openCamera(Activity activity, int requestCode) {
        File folder = new File(FileConfig.DIR_IMG);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File picture = new File(folder, System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(activity, Constant.fileProvider, picture);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
        return picture;
    }

    /**
     * Starts the system gallery to pick one image; the result arrives with requestCode.
     */
    public static void openPhotoAlbum(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Decodes a local image no larger than needed for width × height (power-of-two sampling), or
     * null when the path is not a readable image.
     */
    public static Bitmap decodeScaleImage(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Decodes a picked image for a preview, bounded to 480 × 480.
     */
    public static Bitmap setImageView(String path) {
        return decodeScaleImage(path, 480, 480);
    }

    public static Bitmap getBitmapFromByte(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Writes the bitmap as JPEG to FileConfig.DIR_CACHE/name.jpg and returns the file.
     */
    public static File getBitmapToFile(Bitmap bitmap, String name) {
        File folder = new File(FileConfig.DIR_CACHE);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, name + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Loads url into imageView with Glide, showing defaultImage while loading and on error; a head
     * image (circle true) is cut round.
     */
    public static void displayImage(String url, ImageView imageView, int defaultImage, boolean circle) {
        RequestOptions options = new RequestOptions().placeholder(defaultImage).error(defaultImage);
        if (circle) {
            options = options.circleCrop();
        }
        Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);
    }

    /**
     * Cuts the bitmap into a chat bubble: a rounded box with a small arrow on the right (type 0,
     * own message) or on the left (type 1, the other side's message).
     */
    public static Bitmap canvasTriangle(Bitmap bitmap, int type) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float arrow = Math.max(6f, width / 20f);
        float radius = Math.max(6f, width / 16f);
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Path path = new Path();
        float top = Math.min(height / 2f, radius * 2);
        if (type == 0) {
            path.addRoundRect(new RectF(0, 0, width - arrow, height), radius, radius, Path.Direction.CW);
            path.moveTo(width - arrow, top);
            path.lineTo(width, top + arrow);
            path.lineTo(width - arrow, top + arrow * 2);
        } else {
            path.addRoundRect(new RectF(arrow, 0, width, height), radius, radius, Path.Direction.CW);
            path.moveTo(arrow, top);
            path.lineTo(0, top + arrow);
            path.lineTo(arrow, top + arrow * 2);
        }
        path.close();
        canvas.drawPath(path, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return output;
    }

    public static int dp2px(Context context, float dp) {
        return DeviceHelper.dip2px(context, dp);
    }
}
