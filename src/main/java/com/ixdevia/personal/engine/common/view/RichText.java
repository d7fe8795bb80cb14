/*
 * Parses HTML with HtmlCompat. Each img goes through an image getter that returns a placeholder
 * drawable at once and fills it when Glide delivers the picture. After parsing, every ImageSpan
 * gets a ClickableSpan over the same range. LinkMovementMethod makes those spans and the HTML
 * links respond to taps. All click spans share one list of picture URLs in text order, so a tap
 * reports the whole list plus the tapped index.
 */
package com.ixdevia.personal.engine.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Text view that shows HTML: text styles and links as Android renders them, and pictures loaded
 * from their src (a relative src is put after the given base URL) and scaled to the view's width.
 * A tapped picture is reported with all picture URLs and its index.
 */
public class RichText extends AppCompatTextView {

    /**
     * Read when a picture is tapped, so a listener set after setRichText still gets clicks.
     */
    private OnRichTextImageClickListener onRichTextImageClickListener;

    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRichTextImageClickListener(OnRichTextImageClickListener listener) {
        this.onRichTextImageClickListener = listener;
    }

    public void setRichText(String html, String imageBase) {
        // A null html shows as empty text. The getter resolves each src against imageBase before
        // loading it.
        Spanned spanned = HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY,
                source -> loadImage(fullUrl(source, imageBase)), null);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        // Sorting spans by their start makes each index match the picture's place in the text, in
        // the same order as urls.
        Arrays.sort(images, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < images.length; i++) {
            // Resolved the same way as for loading, so the URLs a tap reports are the ones that
            // were loaded.
            urls.add(fullUrl(images[i].getSource(), imageBase));
            final int position = i;
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (onRichTextImageClickListener != null) {
                        onRichTextImageClickListener.imageClicked(urls, position);
                    }
                }
            }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static String fullUrl(String source, String imageBase) {
        // The source is returned as is when it is null, already starts with http (https included),
        // or no base is given.
        if (source == null || source.startsWith("http") || imageBase == null || imageBase.isEmpty()) {
            return source;
        }
        // Avoids a doubled slash: base "b/" and src "/p.png" give "b/p.png".
        if (imageBase.endsWith("/") && source.startsWith("/")) {
            return imageBase + source.substring(1);
        }
        return imageBase + source;
    }

    /**
     * An empty picture now, filled and resized when Glide has it.
     */
    private Drawable loadImage(String url) {
        LoadedDrawable drawable = new LoadedDrawable();
        Glide.with(this).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                int width = resource.getIntrinsicWidth();
                int height = resource.getIntrinsicHeight();
                // Content width of the view. It is 0 or less before the first layout, and then the
                // picture keeps its own size.
                int maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
                if (maxWidth > 0 && width > 0) {
                    // Scales height with width to keep the aspect ratio: a 400×300 picture in a
                    // view 200 pixels wide becomes 200×150.
                    height = height * maxWidth / width;
                    width = maxWidth;
                }
                resource.setBounds(0, 0, width, height);
                // The ImageSpan already holds the placeholder, so the placeholder takes the
                // picture and the new bounds rather than being replaced.
                drawable.picture = resource;
                drawable.setBounds(0, 0, width, height);
                // Setting the same text again makes the lines measure again with the placeholder's
                // new bounds.
                setText(getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return drawable;
    }

    /**
     * Draws nothing until picture is set, then draws picture within the bounds given to it above.
     */
    private static class LoadedDrawable extends Drawable {
        Drawable picture;

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (picture != null) {
                picture.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    /**
     * Told when a picture in the text is tapped.
     */
    public interface OnRichTextImageClickListener {
        void imageClicked(List<String> imageUrls, int position);
    }
}
