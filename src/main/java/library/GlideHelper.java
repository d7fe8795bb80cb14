/*
 * Loads images into ImageViews through Glide, from drawable resource ids, local files or paths
 * appended to configured base URIs, optionally shaped by circle, rounded, corner, blur or rotate
 * transforms. Each method starts a new Glide request bound either to a Context or to a Fragment's
 * context, caches decoded resources on disk with DiskCacheStrategy.RESOURCE, and delivers the
 * result to the view or to a custom target. Where a type string is taken, it chooses between a
 * static load that carries placeholder and error drawables and a GIF load that carries neither.
 * The only state shared between calls is the singleton and one cross-fade transition object.
 */
package library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import configuration.Config;

import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class GlideHelper {
    private static GlideHelper instance;
    /**
     * Tags compared with equals against the type argument of the loaders; a null type is treated
     * the same as LOAD_BITMAP, and any other unmatched value makes the method start no request,
     * leaving the ImageView as it was.
     */
    public static String LOAD_BITMAP = "GLIDEUTILS_GLIDE_LOAD_BITMAP";
    public static String LOAD_GIF = "GLIDEUTILS_GLIDE_LOAD_GIF";
    private RequestOptions mRequestOptions;
    private DrawableTransitionOptions mCrossFade;
    /**
     * Lazily creates the shared instance, checking for null again inside the class lock so two
     * threads racing past the first check still build only one object there.
     */
    public static GlideHelper getInstance() {
        if (null == instance) {
            synchronized (GlideHelper.class) {
                if (null == instance) {
                    instance = new GlideHelper();
                }
            }
        }
        return instance;
    }

    public GlideHelper() {
        mRequestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // A single cross-fade transition options object, reused by every request in this class
        // that calls transition(mCrossFade).
        mCrossFade = DrawableTransitionOptions.withCrossFade();
    }

    /**
     * 加载本地资源图片
     */
    public void LoadContextBitmap(Context context, int resourceId, ImageView imageView, int defaultImage, int errorImage, String type) {
        // Branch rule: type null or LOAD_BITMAP gives the static load, LOAD_GIF gives the GIF
        // load; for example type "x" matches neither branch, so nothing is loaded.
        if (null == type || type.equals(LOAD_BITMAP)) {
            // The placeholder drawable shows while the request runs and the error drawable
            // replaces it if loading fails.
            Glide.with(context).load(resourceId).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(defaultImage).dontAnimate().error(errorImage)
            ).transition(mCrossFade).into(imageView);
        } else if (type.equals(LOAD_GIF)) {
            // The GIF path applies no placeholder or error options; asGif makes Glide decode only
            // GIF data, so a resource in another format ends in a failed load.
            Glide.with(context).asGif().load(resourceId).transition(mCrossFade).into(imageView);
        }
    }
    public void LoadVideoBitmap(Context context, String uri, ImageView imageView, int defaultImage, int errorImage, String type) {
        if (null == type || type.equals(LOAD_BITMAP)) {
            // The path is a plain string join with no separator added: uri "clip.mp4" becomes
            // Config.ossVideoScreenshotFileUri immediately followed by "clip.mp4", so any slash
            // must already be on one side.
            Glide.with(context).load(Config.ossVideoScreenshotFileUri+uri).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(defaultImage).dontAnimate().error(errorImage)
            ).transition(mCrossFade).into(imageView);
        } else if (type.equals(LOAD_GIF)) {
            Glide.with(context).asGif().load(Config.ossVideoScreenshotFileUri+uri).transition(mCrossFade).into(imageView);
        }
    }
    public void LoadFragmentBitmap(Fragment fragment, int resourceId, ImageView imageView, int defaultImage, int errorImage, String type) {
        if (null == type || type.equals(LOAD_BITMAP)) {
            // Same as the Context version except that dontAnimate is not applied; the fragment
            // must be attached, since Glide is started with its context.
            Glide.with(fragment.getContext()).load(resourceId).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(defaultImage).error(errorImage)
            ).transition(mCrossFade).into(imageView);
        } else if (type.equals(LOAD_GIF)) {
            Glide.with(fragment.getContext()).asGif().load(resourceId).transition(mCrossFade).into(imageView);
        }
    }

    /**
     * 加载图片
     */
    public void LoadContextBitmap(Context context, String uri, ImageView imageView, int defaultImage, int errorImage, String type) {
        if (null == type || type.equals(LOAD_BITMAP)) {
            // uri is only the relative part; Config.cdnUri is prefixed by direct concatenation, in
            // both branches.
            Glide.with(context).load(Config.cdnUri + uri).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(defaultImage).dontAnimate().error(errorImage)
            ).transition(mCrossFade).into(imageView);
        } else if (type.equals(LOAD_GIF)) {
            Glide.with(context).asGif().load(Config.cdnUri + uri).transition(mCrossFade).into(imageView);
        }
    }
    public void LoadFragmentBitmap(Fragment fragment, String uri, ImageView imageView, int defaultImage, int errorImage, String type) {
        if (null == type || type.equals(LOAD_BITMAP)) {
            Glide.with(fragment.getContext()).load(Config.cdnUri + uri).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(defaultImage).error(errorImage)
            ).transition(mCrossFade).into(imageView);
        } else if (type.equals(LOAD_GIF)) {
            Glide.with(fragment.getContext()).asGif().load(Config.cdnUri + uri).transition(mCrossFade).into(imageView);
        }
    }
    /**
     * Performs exactly the same requests as the String overload of LoadFragmentBitmap.
     */
    public void LoadSupportv4FragmentBitmap(Fragment fragment, String uri, ImageView imageView, int defaultImage, int errorImage, String type) {
        if (null == type || type.equals(LOAD_BITMAP)) {
            Glide.with(fragment.getContext()).load(Config.cdnUri + uri).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(defaultImage).error(errorImage)
            ).transition(mCrossFade).into(imageView);
        } else if (type.equals(LOAD_GIF)) {
            Glide.with(fragment.getContext()).asGif().load(Config.cdnUri + uri).transition(mCrossFade).into(imageView);
        }
    }


    /**
     * 圆形头像加载
     */
    public void LoadContextCircleBitmap(Context context, String url, final ImageView imageView, int defaultImage, int errorImage) {
        // The result goes to an anonymous SimpleTarget rather than the view itself, so the
        // ImageView is changed only in onResourceReady, once a transformed drawable is ready.
        Glide.with(context)
                .load(Config.cdnUri + url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(defaultImage).error(errorImage).transform(new GlideCircleTransform(context)))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                        // Sets the finished circular drawable directly on the view captured by the
                        // enclosing method.
                        imageView.setImageDrawable(resource);
                    }
                });
    }
    public void LoadfragmentCircleBitmap(Fragment fragment, String url, final ImageView imageView, int defaultImage, int errorImage) {
        // Glide is bound to the fragment's context, while the circle transform is built with the
        // fragment's activity.
        Glide.with(fragment.getContext())
                .load(Config.cdnUri + url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(defaultImage).error(errorImage).transform(new GlideCircleTransform(fragment.getActivity())))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                        imageView.setImageDrawable(resource);
                    }
                });
    }
    public void LoadSupportv4FragmentCircleBitmap(Fragment fragment, String url, final ImageView imageView, int defaultImage, int errorImage) {
        // Performs the same request and delivery as LoadfragmentCircleBitmap.
        Glide.with(fragment.getContext())
                .load(Config.cdnUri + url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(defaultImage).error(errorImage).transform(new GlideCircleTransform(fragment.getActivity())))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                        imageView.setImageDrawable(resource);
                    }
                });
    }

    /**
     * 自定义圆角加载
     * @param roundingRadius  小于0代表不设置 其他为自定义
     */
    public void LoadContextRoundBitmap(Context context, File file, ImageView imageView, int roundingRadius, int defaultImage, int errorImage) {
        // A negative radius selects the transform's one-argument constructor; any other value,
        // including 0, is passed on, so -1 uses that default and 0 requests radius 0.
        if (roundingRadius < 0) {
            Glide.with(context)
                    .load(file)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(defaultImage).error(errorImage).transform(new GlideRoundTransform(context)))
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(file)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(defaultImage).error(errorImage).transform(new GlideRoundTransform(context, roundingRadius)))
                    .into(imageView);
        }
    }
    /**
     * In this overload the placeholder is set only when the radius is non-negative, and neither
     * branch sets an error drawable; both branches add centerCrop before the round transform.
     */
    public void LoadContextRoundBitmap(Context context, String url, ImageView imageView,int defaultimg,int roundingRadius) {
        if (roundingRadius < 0) {
            Glide.with(context)
                    .load(Config.cdnUri + url)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().transform(new GlideRoundTransform(context)))
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(Config.cdnUri + url)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().transform(new GlideRoundTransform(context, roundingRadius)).placeholder(defaultimg))
                    .into(imageView);
        }

    }
    public void LoadContextRoundBitmap(Context context, String url, final ImageView imageView, int defaultImage, int errorImage, int roundingRadius, String type) {
        // A negative radius always gives the static rounded load with placeholder and error
        // drawables, and type is not consulted in that case.
        if (roundingRadius < 0) {
            Glide.with(context)
                    .load(Config.cdnUri + url)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(defaultImage).error(errorImage).transform(new GlideRoundTransform(context)))
                    .into(imageView);
        } else {
            if (null == type || type.equals(LOAD_BITMAP)) {
                Glide.with(context)
                        .load(Config.cdnUri + url)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(defaultImage).error(errorImage).transform(new GlideRoundTransform(context, roundingRadius)))
                        .into(imageView);
            } else if (type.equals(LOAD_GIF)) {
                // The GIF branch applies neither the rounding transform nor placeholder and error
                // drawables, so the radius has no effect on GIFs.
                Glide.with(context).asGif().load(Config.cdnUri + url).transition(mCrossFade).into(imageView);
            }
        }
    }
    public void LoadCornerImage(Context context, String uri, final ImageView imageView, int roundingRadius, int errorImage, boolean isTopLeft, boolean isTopRight, boolean isBottomLeft, boolean isBottomRight) {
        // A new corner transform is built for each call, so settings from one call never carry
        // into another.
        GlideCornerTransform transform = new GlideCornerTransform(context, roundingRadius);
        // The four corner flags are stored on the transform before it is attached to the request,
        // so they are in place when Glide runs it.
        transform.setExceptCorner(isTopLeft, isTopRight, isBottomLeft, isBottomRight);

        Glide.with(context)
                .asBitmap()
                .load(Config.cdnUri + uri)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(true).centerCrop().transform(transform).error(errorImage))
                .into(imageView);

    }
    /**
     * Unlike the Context overloads, the fragment round loads set no placeholder or error drawable.
     */
    public void LoadfragmentRoundBitmap(Fragment fragment, String url, final ImageView imageView, int roundingRadius) {
        if (roundingRadius < 0) {
            Glide.with(fragment.getContext())
                    .load(Config.cdnUri + url)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).transform(new GlideRoundTransform(fragment.getActivity())))
                    .into(imageView);
        } else {
            Glide.with(fragment.getContext())
                    .load(Config.cdnUri + url)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).transform(new GlideRoundTransform(fragment.getActivity(), roundingRadius)))
                    .into(imageView);
        }
    }
    /**
     * Performs the same requests as LoadfragmentRoundBitmap.
     */
    public void LoadSupportv4FragmentRoundBitmap(Fragment fragment, String url, final ImageView imageView, int roundingRadius) {
        if (roundingRadius < 0) {
            Glide.with(fragment.getContext())
                    .load(Config.cdnUri + url)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).transform(new GlideRoundTransform(fragment.getActivity())))
                    .into(imageView);
        } else {
            Glide.with(fragment.getContext())
                    .load(Config.cdnUri + url)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).transform(new GlideRoundTransform(fragment.getActivity(), roundingRadius)))
                    .into(imageView);
        }
    }


    /**
     * 模糊加载
     */
    public void LoadContextBlurBitmap(Context context, String url, final ImageView imageView) {
        // BlurTransformation is used with its default parameters; no placeholder or error drawable
        // is set.
        Glide.with(context)
                .load(Config.cdnUri + url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).transform(new BlurTransformation(context)))
                .into(imageView);
    }
    public void LoadFragmentBlurBitmap(Fragment fragment, String url, final ImageView imageView) {
        // Glide is bound to the fragment's context while the blur is built with its activity; the
        // fragment must be attached for both.
        Glide.with(fragment.getContext())
                .load(Config.cdnUri + url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).transform(new BlurTransformation(fragment.getActivity())))
                .into(imageView);
    }
    public void LoadSupportv4FragmentBlurBitmap(Fragment fragment, String url, final ImageView imageView) {
        Glide.with(fragment.getContext())
                .load(Config.cdnUri + url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).transform(new BlurTransformation(fragment.getActivity())))
                .into(imageView);
    }


    /**
     * 旋转加载
     */
    public void LoadContextRotateBitmap(Context context, String url, final ImageView imageView, Float rotate) {
        // The rotate value is handed unchanged to RotateTransformation as the only setting for
        // this load.
        Glide.with(context)
                .load(Config.cdnUri + url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).transform(new RotateTransformation(context, rotate)))
                .into(imageView);
    }
    /**
     * Fragment variant: the request uses the fragment's context and the transform its activity.
     */
    public void LoadFragmentRotateBitmap(Fragment fragment, String url, final ImageView imageView, Float rotate) {
        Glide.with(fragment.getContext())
                .load(Config.cdnUri + url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).transform(new RotateTransformation(fragment.getActivity(), rotate)))
                .into(imageView);
    }
    public void LoadSupportv4FragmentRotateBitmap(Fragment fragment, String url, final ImageView imageView, Float rotate) {
        Glide.with(fragment.getContext())
                .load(Config.cdnUri + url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).transform(new RotateTransformation(fragment.getActivity(), rotate)))
                .into(imageView);
    }

}
