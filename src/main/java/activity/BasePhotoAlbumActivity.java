/*
 * Lets the user pick chat pictures from the device's albums. onCreate clears the shared selection,
 * then a background thread queries MediaStore for picture paths, newest first, and groups them by
 * folder. The map is handed to the UI thread, which shows the first folder in the grid. The folder
 * bar opens a dialog to switch folders, the grid adapter reports selection changes through
 * onChangePhotoView, and the done button returns a copy of the shared selection.
 */
package activity;

import adapter.BaseImageFloderAdapter;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import cn.net.ixdevia.R;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks up to 9 pictures from the device's albums for the chat. It shows one folder at a time
 * (first the one with the newest picture; the bottom bar switches folders) and returns the chosen
 * full paths as the "image_folder" string list with RESULT_OK.
 */
public class BasePhotoAlbumActivity extends BaseActivity implements View.OnClickListener,
        BaseImageFloderAdapter.HeadChangeListener {

    private static final int MAX_COUNT = 9;

    private GridView gridView;

    private TextView completeTextView;

    private TextView folderTextView;

    /** Folder path to the names of its pictures, newest first; filled once loaded. */
    private final Map<String, List<String>> folders = new LinkedHashMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ixdevia_photo_album_layout);
        ImageView backImageView = findViewById(R.id.ixdevia_return);
        ((TextView) findViewById(R.id.ixdevia_top_text)).setText("相册");
        completeTextView = findViewById(R.id.ixdevia_right_textview);
        folderTextView = findViewById(R.id.tv_type);
        gridView = findViewById(R.id.gridview);
        backImageView.setOnClickListener(this);
        completeTextView.setOnClickListener(this);
        folderTextView.setOnClickListener(this);
        // The adapter's selection is shared by all its instances; each visit starts empty.
        BaseImageFloderAdapter.mSelectedImage.clear();
        // Shows 完成(0/9) at once, before any folder has loaded.
        onChangePhotoView(BaseImageFloderAdapter.mSelectedImage, MAX_COUNT);
        // The MediaStore query runs off the main thread, and its result is applied only through
        // runOnUiThread, so folders is touched only on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, List<String>> found = loadFolders();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        folders.putAll(found);
                        if (!folders.isEmpty()) {
                            // The first key is the folder that holds the newest picture. With no
                            // pictures at all the grid stays empty and the folder bar does
                            // nothing.
                            showFolder(folders.keySet().iterator().next());
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * The device's pictures grouped by folder, newest first.
     */
    private Map<String, List<String>> loadFolders() {
        // Insertion order is kept, and rows arrive newest first, so folders and names stay newest
        // first. For example, rows /a/x.jpg, /b/y.jpg, /a/z.jpg give {/a: [x.jpg, z.jpg], /b:
        // [y.jpg]}.
        Map<String, List<String>> found = new LinkedHashMap<>();
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            // A null cursor (the query failed) skips the loop and returns an empty map;
            // try-with-resources does not close a null resource.
            while (cursor != null && cursor.moveToNext()) {
                // Rows with no path are skipped, since new File(null) would throw.
                if (cursor.getString(0) == null) {
                    continue;
                }
                File file = new File(cursor.getString(0));
                if (!found.containsKey(file.getParent())) {
                    found.put(file.getParent(), new ArrayList<String>());
                }
                found.get(file.getParent()).add(file.getName());
            }
        }
        return found;
    }

    private void showFolder(String dir) {
        // Label such as "Camera（12张）": the folder's last path part and its picture count.
        folderTextView.setText(new File(dir).getName() + "（" + folders.get(dir).size() + "张）");
        // The selection is kept across folders, up to 9 in all.
        gridView.setAdapter(new BaseImageFloderAdapter(this, folders.get(dir),
                R.layout.ixdevia_photo_album_item, dir, this, false, MAX_COUNT));
        // Refreshes the counter for the new adapter, because the selection is kept across folders.
        onChangePhotoView(BaseImageFloderAdapter.mSelectedImage, MAX_COUNT);
    }

    @Override
    public void onChangePhotoView(List<String> mSelectedImage, int MaxCount) {
        completeTextView.setText("完成(" + mSelectedImage.size() + "/" + MaxCount + ")");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ixdevia_return) {
            finish();
        } else if (v.getId() == R.id.ixdevia_right_textview) {
            Intent intent = new Intent();
            // The list is copied, so clearing the shared selection on the next visit does not
            // change the returned result.
            intent.putStringArrayListExtra("image_folder", new ArrayList<>(BaseImageFloderAdapter.mSelectedImage));
            setResult(RESULT_OK, intent);
            finish();
        } else if (v.getId() == R.id.tv_type && !folders.isEmpty()) {
            // dirs and names share the map's order, so the dialog's index which picks the matching
            // folder.
            final String[] dirs = folders.keySet().toArray(new String[0]);
            String[] names = new String[dirs.length];
            for (int i = 0; i < dirs.length; i++) {
                names[i] = new File(dirs[i]).getName() + "（" + folders.get(dirs[i]).size() + "张）";
            }
            new AlertDialog.Builder(this)
                    .setItems(names, (dialog, which) -> showFolder(dirs[which]))
                    .show();
        }
    }
}
