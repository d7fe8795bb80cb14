package library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows the faces in a chat text: every "[text]" of the emoji set (FaceConversionUtil) is drawn as
 * its image.
 */
public class SmileyParser {

    private static final Pattern FACE = Pattern.compile("\\[[^\\[\\]]+\\]");

    private final Context context;

    public SmileyParser(Context context) {
        this.context = context;
        FaceConversionUtil.getInstace().getFileText(context);
    }

    /**
     * The text with its faces as images of fontSize × fontSize pixels; null stays null.
     */
    public CharSequence replace(CharSequence text, int fontSize) {
        if (text == null) {
            return null;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Matcher matcher = FACE.matcher(text);
        while (matcher.find()) {
            Integer id = FaceConversionUtil.getInstace().faceIds.get(matcher.group());
            if (id == null) {
                continue;
            }
            Drawable drawable = ContextCompat.getDrawable(context, id);
            if (drawable != null) {
                drawable.setBounds(0, 0, fontSize, fontSize);
                builder.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }
}
