package library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import cn.net.ixdevia.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import models.ChatEmoji;

/**
 * The chat's emoji set. It is read once from the asset file "emoji", one face a line as
 * "drawable_name,[text]", into pages of 20 faces plus the delete key (emojiLists), and turns a
 * face's text into an image span.
 */
public class FaceConversionUtil {

    private static final String EMOJI_FILE = "emoji";

    private static final int PAGE_SIZE = 20;

    private static FaceConversionUtil instance;

    /**
     * The emoji panel's pages, in file order.
     */
    public List<List<ChatEmoji>> emojiLists = new ArrayList<>();

    /**
     * Face text to drawable id, for SmileyParser.
     */
    final Map<String, Integer> faceIds = new HashMap<>();

    private boolean loaded;

    public static synchronized FaceConversionUtil getInstace() {
        if (instance == null) {
            instance = new FaceConversionUtil();
        }
        return instance;
    }

    /**
     * Reads the emoji file the first time; a missing file leaves the set empty.
     */
    public void getFileText(Context context) {
        if (loaded) {
            return;
        }
        loaded = true;
        List<ChatEmoji> faces = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(EMOJI_FILE), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.trim().split(",");
                if (parts.length < 2) {
                    continue;
                }
                String name = parts[0].contains(".") ? parts[0].substring(0, parts[0].lastIndexOf('.')) : parts[0];
                int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
                if (id != 0) {
                    faceIds.put(parts[1], id);
                    faces.add(new ChatEmoji(id, parts[1]));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (int start = 0; start < faces.size(); start += PAGE_SIZE) {
            List<ChatEmoji> page = new ArrayList<>(faces.subList(start, Math.min(start + PAGE_SIZE, faces.size())));
            while (page.size() < PAGE_SIZE) {
                page.add(new ChatEmoji(0, ""));
            }
            page.add(new ChatEmoji(R.drawable.face_del_icon, ""));
            emojiLists.add(page);
        }
    }

    /**
     * The face's text carrying its image, drawn size × size pixels.
     */
    public SpannableString addFace(Context context, int imgId, String spannableString, int size) {
        SpannableString spannable = new SpannableString(spannableString);
        Drawable drawable = ContextCompat.getDrawable(context, imgId);
        if (drawable != null) {
            drawable.setBounds(0, 0, size, size);
            spannable.setSpan(new ImageSpan(drawable), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
