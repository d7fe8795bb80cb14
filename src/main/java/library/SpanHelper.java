/*
 * addSection appends to one builder, and setForeColor only records a text and a colour resource in
 * two parallel lists. Nothing is coloured until showIn, which resolves each colour against the
 * TextView's context, spans every match in the finished text and sets the builder as the view's
 * text. The calls may therefore come in any order before showIn.
 */
package library;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a styled text in steps: add sections, colour every occurrence of a part, show it in a
 * TextView. Example: create().addSection(text).setForeColor("如有问题请联系:", R.color.color99)
 * .showIn(textView).
 */
public class SpanHelper {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    private final List<String> coloredTexts = new ArrayList<>();

    private final List<Integer> colorResIds = new ArrayList<>();

    public static SpanHelper create() {
        return new SpanHelper();
    }

    public SpanHelper addSection(CharSequence section) {
        builder.append(section);
        return this;
    }

    /**
     * Colours every occurrence of text with the colour resource colorResId.
     */
    public SpanHelper setForeColor(String text, int colorResId) {
        coloredTexts.add(text);
        colorResIds.add(colorResId);
        return this;
    }

    public void showIn(TextView textView) {
        // Searching a snapshot of the full text finds matches that cross the boundary between two
        // sections.
        String whole = builder.toString();
        for (int i = 0; i < coloredTexts.size(); i++) {
            String text = coloredTexts.get(i);
            int color = ContextCompat.getColor(textView.getContext(), colorResIds.get(i));
            int start = whole.indexOf(text);
            // The empty check prevents an endless loop, because indexOf("") keeps returning the
            // position it starts from.
            while (start >= 0 && !text.isEmpty()) {
                builder.setSpan(new ForegroundColorSpan(color), start, start + text.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search resumes after the end of the match, so matches never overlap: "aa" in
                // "aaa" is coloured once, at 0.
                start = whole.indexOf(text, start + text.length());
            }
        }
        textView.setText(builder);
    }
}
