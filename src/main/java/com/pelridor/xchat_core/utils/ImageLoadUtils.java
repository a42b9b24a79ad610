/*
 * Wraps Glide requests built through GlideApp so callers can show remote, file or drawable images
 * in an ImageView or a custom target with one static call. Most String loaders first rewrite the
 * URL through a ResizeMode object's getUrl, then set disk caching, crop or rounding transforms and
 * placeholder/error drawables before into(). Many overloads funnel into the shared loadImage and
 * loadCircleImage variants, so changing one of those changes avatars, banners and emoji alike. The
 * deprecated loadCircleImage sets width and height on the FILL.INSTANCE object before reading it.
 */
package com.pelridor.xchat_core.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.qualerix.library_utils.log.LogUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.pelridor.xchat_core.GlideApp;
import com.bumptech.glide.RequestBuilder;
import com.pelridor.xchat_core.R;
import com.pelridor.xchat_core.libcommon.listener.CallBack;
import com.pelridor.xchat_framework.util.ScreenUtil2;
import com.pelridor.xchat_framework.util.util.StringUtils3;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import java.io.File;

import kotlin.Pair;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.Transition;

/**
 * usecase for image loading
 *
 */
@SuppressWarnings("unused")
public class ImageLoadUtils {

    /**
     * Log tag for this class; the anonymous target in loadEmoji reads it through getTag().
     */
    private static final String TAG = ImageLoadUtils.class.getSimpleName();


    /**
     * Lets the anonymous SimpleTarget in loadEmoji log under the same tag as the outer class.
     */
    static String getTag() {
        return TAG;
    }

    /**
     * Takes the corner radius from R.dimen.common_cover_round_size, which getDimensionPixelOffset
     * has already converted to whole pixels for the current screen density.
     */
    public static void loadCornersAvatar(Context context, String url, ImageView imageView) {
        loadCornersAvatar(context, url, imageView,
                context.getResources().getDimensionPixelOffset(R.dimen.common_cover_round_size));
    }

    /**
     * cornerDpValue goes unchanged to RoundedCorners, which reads it as pixels, so a caller
     * holding dp must convert it first. An empty url returns before any request, so the view keeps
     * whatever it showed.
     */
    public static void loadCornersAvatar(Context context, String url, ImageView imageView, int cornerDpValue) {
        if (StringUtils3.isEmpty(url)) {
            return;
        }

        // The URL is requested through the FIXED mode with a 100 by 100 size whatever the view
        // size, so every rounded avatar shares one requested size.
        ResizeMode mode = ResizeMode.FIXED.INSTANCE;
        url = mode.getUrl(url, 100, 100);

        // CenterCrop runs before RoundedCorners so the corners are cut from the already filled,
        // cropped bitmap rather than from the letterboxed source.
        GlideApp.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transforms(new CenterCrop(), new RoundedCorners(cornerDpValue))
                .placeholder(R.drawable.content_empty) //占位图
                .error(R.drawable.content_empty)
                .into(imageView);
    }

    /**
     * 头像需要
     */
    public static void loadAvatar(Context context, @Nullable String url, ImageView imageView, int width, int height, boolean isCircle) {
        if (StringUtils3.isEmpty(url)) {
            return;
        }
        // The URL is rewritten with the FILL mode at the caller's width and height before choosing
        // the circular or plain loader. Those loaders may rewrite it again with their own mode.
        url = ResizeMode.FILL.INSTANCE.getUrl(url, width, height);
        StringBuilder sb = new StringBuilder(url);
        if (isCircle) {
            loadCircleImage(context, sb.toString(), imageView, R.drawable.ic_no_avatar);
        } else {
            loadImage(context, sb.toString(), imageView, R.drawable.ic_no_avatar);
        }

    }

    /**
     * Rewrites the URL with FIXED at the 58dp pixel size from ScreenUtil2, then hands it to the
     * four-argument overload as a non-circular avatar with ic_no_avatar as placeholder.
     */
    public static void loadAvatar(Context context, @Nullable String url, ImageView imageView) {
        loadAvatar(context,
                ResizeMode.FIXED.INSTANCE.getUrl(url, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px()),
                imageView,
                false);
    }

    /**
     * Empty URLs return early. Otherwise the choice is only between the circular loader and the
     * plain loader, both using ic_no_avatar for placeholder and error.
     */
    public static void loadAvatar(Context context, @Nullable String url, ImageView imageView, boolean isCircle) {
        if (StringUtils3.isEmpty(url)) {
            return;
        }
        if (isCircle) {
            loadCircleImage(context, url, imageView, R.drawable.ic_no_avatar);
        } else {
            loadImage(context, url, imageView, R.drawable.ic_no_avatar);
        }

    }

    /**
     * @param url       背景地址
     */
    public static void loadBannerRoundBg(Context context, String url, ImageView imageView) {
        if (StringUtils3.isEmpty(url)) {
            return;
        }
        GlideApp.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_default_server_emoji) //占位图
                .error(R.drawable.ic_default_server_emoji)
                .into(imageView);
    }

    /**
     * dp is passed as both width and height to FIXED.getUrl, and the same rewritten URL feeds the
     * circular or plain loader with the caller's placeholder.
     */
    public static void loadBigAvatar(Context context, @Nullable String url, ImageView imageView, int dp, boolean isCircle, int placeholder) {
        if (StringUtils3.isEmpty(url)) {
            return;
        }
        if (isCircle) {
            loadCircleImage(context, ResizeMode.FIXED.INSTANCE.getUrl(url, dp, dp), imageView, placeholder);
        } else {
            //采用同样的机制
            loadImage(context, ResizeMode.FIXED.INSTANCE.getUrl(url, dp, dp), imageView, placeholder);
        }
    }

    /**
     * Loads a local file with no placeholder, no error drawable and no fade. Unlike most String
     * loaders, there is no try/catch here.
     */
    public static void loadImage(Context context, @Nullable File file, ImageView imageView) {
        GlideApp.with(context).
                load(file)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Every call rewrites the URL through FILL.INSTANCE after setting its width and height to the
     * 58dp pixel size. A later caller reading that object sees those values.
     */
    @Deprecated
    public static void loadCircleImage(Context context, String url, ImageView imageView, int placeholder) {
        ResizeMode mode = ResizeMode.FILL.INSTANCE;
        mode.setWidth(ScreenUtil2.INSTANCE.getDp58Px());
        mode.setHeight(ScreenUtil2.INSTANCE.getDp58Px());
        // Glide refuses to start a load for a destroyed activity by throwing, so when the context
        // is an AppCompatActivity the request is skipped once the activity is destroyed. Other
        // contexts always load.
        if (context instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) context;
            if (!activity.isDestroyed()) {
                GlideApp.with(context)
                        .load(mode.getUrl(url))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .transform(new CircleCrop())
                        .error(placeholder)
                        .placeholder(placeholder)
                        .into(imageView);
            }
        } else {
            GlideApp.with(context)
                    .load(mode.getUrl(url))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .transform(new CircleCrop())
                    .error(placeholder)
                    .placeholder(placeholder)
                    .into(imageView);
        }

    }

    /**
     * 有些跟后台约定好规则缩放图片，此方法不需要
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView, boolean isCircle, int placeholder) {
        // Uses the URL exactly as given, with no ResizeMode rewrite and no disk cache setting.
        // isCircle only decides whether CircleCrop is added.
        if (isCircle) {
            GlideApp.with(context)
                    .load(url)
                    .dontAnimate()
                    .transform(new CircleCrop())
                    .error(placeholder)
                    .placeholder(placeholder)
                    .into(imageView);
        } else {
            GlideApp.with(context)
                    .load(url)
                    .dontAnimate()
                    .error(placeholder)
                    .placeholder(placeholder)
                    .into(imageView);
        }
    }

    /**
     * 自定义占位图
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView, boolean isCircle, Pair<Integer, Integer> placeholder, int placeholderresource) {
        // The Pair is read as width first and height second for FIXED.getUrl. placeholderresource
        // is both the placeholder and the error drawable in either branch.
        if (isCircle) {
            GlideApp.with(context)
                    .load(ResizeMode.FIXED.INSTANCE.getUrl(url, placeholder.getFirst(), placeholder.getSecond()))
                    .dontAnimate()
                    .transform(new CircleCrop())
                    .error(placeholderresource)
                    .placeholder(placeholderresource)
                    .into(imageView);
        } else {
            GlideApp.with(context)
                    .load(ResizeMode.FIXED.INSTANCE.getUrl(url, placeholder.getFirst(), placeholder.getSecond()))
                    .dontAnimate()
                    .error(placeholderresource)
                    .placeholder(placeholderresource)
                    .into(imageView);
        }
    }

    /**
     * Any exception thrown while building or starting the request is reported to Bugly and logged,
     * and is not rethrown, so a bad context cannot crash the caller.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        try {
            GlideApp.with(context)
                    .load(url)
                    .dontAnimate()
                    .into(imageView);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            LogUtil.e(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * Sets a placeholder but no error drawable, so after a failed load Glide clears the view.
     * Exceptions are only reported to Bugly, not logged.
     */
    public static void loadImage(Context context, String url, int placeImg, ImageView imageView) {
        try {
            GlideApp.with(context)
                    .load(url)
                    .placeholder(placeImg)
                    .dontAnimate()
                    .into(imageView);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * The caller chooses the ResizeMode that rewrites the URL with width and height. The view gets
     * the decoded result with no transition.
     */
    public static void loadImage(Context context, String url, ResizeMode mode, int width, int height, ImageView imageView) {
        try {
            GlideApp.with(context)
                    .load(mode.getUrl(url, width, height))
                    .dontAnimate()
                    .into(imageView);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * Same as the previous overload, with the request priority set so Glide can order it against
     * other queued loads.
     */
    public static void loadImage(Context context, String url, ResizeMode mode, int width, int height, ImageView imageView, Priority priority) {
        try {
            GlideApp.with(context)
                    .load(mode.getUrl(url, width, height))
                    .dontAnimate()
                    .priority(priority)
                    .into(imageView);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * Defaults the resize mode to LFIT and delegates to the overload that takes the mode last.
     */
    public static void loadImage(Context context, String url, int width, int height, ImageView imageView) {
        loadImage(context,url,width,height,imageView, ResizeMode.LFIT.INSTANCE);
    }


    /**
     * Rewrites the URL with the given mode and size, then loads it with no animation. Exceptions
     * are reported to Bugly and swallowed.
     */
    public static void loadImage(Context context, String url, int width, int height, ImageView imageView,ResizeMode mode) {

        try {
            GlideApp.with(context)
                    .load(mode.getUrl(url, width, height))
                    .dontAnimate()
                    .into(imageView);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }
    /**
     * Always uses the FIXED mode for the URL, and shows the placeholder only while loading, since
     * no error drawable is set.
     */
    public static void loadImage(Context context, String url, int width, int height, ImageView imageView,int placeholder) {
        try {
            GlideApp.with(context)
                    .load(ResizeMode.FIXED.INSTANCE.getUrl(url, width, height))
                    .placeholder(placeholder)
                    .dontAnimate()
                    .into(imageView);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * Like the FIXED overload above, but the caller picks the resize mode.
     */
    public static void loadImage(Context context, String url, int width, int height, ImageView imageView,int placeholder,ResizeMode mode) {
        try {
            GlideApp.with(context)
                    .load(mode.getUrl(url, width, height))
                    .placeholder(placeholder)
                    .dontAnimate()
                    .into(imageView);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * The request is built once and only the transition differs. noAnimate true shows the image at
     * once, while false fades it in over 350 ms.
     */
    public static void loadImage(Context context, String url, int width, int height, ImageView imageView, boolean noAnimate) {
        try {
            RequestBuilder<Drawable> drawableGlideRequest = GlideApp.with(context)
                    .load(ResizeMode.LFIT.INSTANCE.getUrl(url, width, height));
            if (noAnimate) {
                drawableGlideRequest
                        .dontAnimate()
                        .into(imageView);
            } else {
                drawableGlideRequest
                        .transition(DrawableTransitionOptions.withCrossFade(350))
                        .into(imageView);
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * The placeholder drawable shows only while the file decodes; no error drawable is set.
     */
    public static void loadImage(Context context, File file, ImageView imageView, int placeholder) {
        try {
            GlideApp.with(context)
                    .load(file)
                    .dontAnimate()
                    .placeholder(placeholder)
                    .into(imageView);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * The same drawable is used for placeholder and error, so a failed load leaves the placeholder
     * visible rather than an empty view.
     */
    public static void loadImage(Context context, String url, ImageView imageView, int placeholder) {
        try {
            GlideApp.with(context)
                    .load(url)
                    .dontAnimate()
                    .placeholder(placeholder)
                    .error(placeholder)
                    .into(imageView);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * asGif forces GIF decoding, so the drawable resource must be a GIF or the load fails.
     */
    public static void loadImage(Context context, @DrawableRes int drawable, ImageView imageView) {
        GlideApp.with(context)
                .asGif()
                .load(drawable)
                .into(imageView);
    }

    /**
     * 加载矩形图片
     */
    public static void loadRectangleImage(Context context, String url, ImageView imageView, int placeholder) {
        // The placeholder argument is read as a dimension resource for the corner radius, not as a
        // drawable. The view always shows content_empty while loading and on error.
        if (StringUtils3.isEmpty(url)) {
            return;
        }
        // The URL is rewritten with FIXED at 100 by 100 before cropping and rounding.
        GlideApp.with(context)
                .load(ResizeMode.FIXED.INSTANCE.getUrl(url, 100, 100))
                .dontAnimate()
                .transforms(new CenterCrop(),
                        new RoundedCorners(context.getResources().getDimensionPixelOffset(placeholder)))
                .error(R.drawable.content_empty)
                .placeholder(R.drawable.content_empty)
                .into(imageView);
    }

    /**
     * As in the other overload, the first int is a dimension resource for the corner radius, and
     * placeHolder is the drawable for loading and error. The URL is loaded without a ResizeMode
     * rewrite, and RESOURCE caching keeps only the transformed result on disk.
     */
    public static void loadRectangleImage(Context context, String url, ImageView imageView, int placeholder, Pair<Integer, Integer> hw, int placeHolder) {
        if (StringUtils3.isEmpty(url)) {
            return;
        }
        GlideApp.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .transforms(new CenterCrop(),
                        new RoundedCorners(context.getResources().getDimensionPixelOffset(placeholder)))
                .error(placeHolder)
                .placeholder(placeHolder)
                .into(imageView);
    }

    /**
     * 加载小的圆角背景图
     */
    public static void loadSmallRoundBackground(Context context, String url, ImageView imageView) {
        if (StringUtils3.isEmpty(url)) {
            return;
        }
        // Requests a 200 by 200 FIXED URL and rounds its corners with the common cover radius.
        // Only the transformed result is cached on disk.
        GlideApp.with(context)
                .load(ResizeMode.FIXED.INSTANCE.getUrl(url, 200, 200))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transforms(new CenterCrop(),
                        new RoundedCorners(context.getResources().getDimensionPixelOffset(R.dimen.common_cover_round_size)))
                .placeholder(R.drawable.content_empty)
                .error(R.drawable.content_empty)
                .into(imageView);
    }

    /**
     * 加载小的圆角背景图
     */
    public static void loadSmallRoundBackground(Context context, String url, int width, int height, ImageView imageView) {
        // Builds the same request as the three-argument overload, with the URL fixed at 200 by 200
        // regardless of the width and height arguments.
        if (StringUtils3.isEmpty(url)) {
            return;
        }
        GlideApp.with(context)
                .load(ResizeMode.FIXED.INSTANCE.getUrl(url, 200, 200))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transforms(new CenterCrop(),
                        new RoundedCorners(context.getResources().getDimensionPixelOffset(R.dimen.common_cover_round_size)))
                .placeholder(R.drawable.content_empty)
                .error(R.drawable.content_empty)
                .into(imageView);
    }

    /**
     * 加载小的圆角背景图
     */
    public static void loadSmallRoundBackground(Context context, String url, ImageView imageView, @Nullable RequestOptions requestOptions) {
        // With no options given, the decode size is overridden to a 78dp square from ScreenUtil2.
        if (requestOptions == null) {
            requestOptions = new RequestOptions().override(ScreenUtil2.INSTANCE.getDp78Px(), ScreenUtil2.INSTANCE.getDp78Px());
        }
        if (StringUtils3.isEmpty(url)) {
            return;
        }
        // The options are applied after the other settings, so any setting they also carry
        // replaces the matching one set above.
        GlideApp.with(context)
                .load(ResizeMode.FIXED.INSTANCE.getUrl(url, 200, 200))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transforms(new CenterCrop(),
                        new RoundedCorners(context.getResources().getDimensionPixelOffset(R.dimen.common_cover_round_size)))
                .placeholder(R.drawable.content_empty)
                .error(R.drawable.content_empty)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Appends a thumbnail suffix to urls ending with "?imageslim"; other urls are returned unchanged.
     */
    public static String toThumbnailUrl(int width, int height, String url) {
        // Only URLs ending exactly in "?imageslim" get the suffix. For example, width 100, height
        // 50 and "a.jpg?imageslim" give "a.jpg?imageslim|imageView2/1/w/100/h/50", while "a.jpg",
        // an empty string or null come back unchanged.
        if (!TextUtils.isEmpty(url) && url.endsWith("?imageslim")) {
            return url + "|imageView2/1/w/" + width + "/h/" + height;
        }
        return url;
    }

    /**
     * 加载表情
     *
     * @param defalutEmoji 当外网图片加载失败时使用本地图片
     */
    public static void loadEmoji(final Context context, final String url, final ImageView imageView, final int defalutEmoji, final boolean isPlayGif, final int radius) {
        if (StringUtils3.isEmpty(url)) {
            return;
        }

        //设置标签 用作拦截重复加载gif动画
        imageView.setTag(url);

        // skipMemoryCache(false) keeps the memory cache on, and ALL caches both source and
        // transformed data, so a repeated emoji URL can be served without a new download.
        RequestBuilder<Drawable> drawableGlideRequest = GlideApp.with(context)
                .load(url)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // A radius above zero adds rounded corners after the center crop. Zero or a negative
        // radius gives only the center crop.
        if (radius > 0) {
            drawableGlideRequest
                    .transforms(new CenterCrop(), new RoundedCorners(radius));
        } else {
            drawableGlideRequest
                    .transforms(new CenterCrop());
        }

        // Loading into a custom SimpleTarget means Glide never sets the view itself. Each callback
        // below must set the drawable by hand, and does so only while the view's tag still equals
        // this url.
        drawableGlideRequest
                .placeholder(defalutEmoji) //占位图
                .error(defalutEmoji)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // Logs whether an error drawable exists, then shows it only if the view
                        // has not since been reused for another emoji.
                        LogUtil.d(getTag(), "loadEmoji-->onLoadFailed url:" + url + " placeholder is null : " + (errorDrawable == null));
                        super.onLoadFailed(errorDrawable);
                        // The tag comparison discards results from an older request whose view has
                        // since been given a different URL.
                        if (imageView.getTag() instanceof String && url.equals(imageView.getTag())) {
                            imageView.setImageDrawable(errorDrawable);
                        }
                    }

                    @Override
                    public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        LogUtil.d(getTag(), "loadEmoji-->onResourceReady url:" + url);
                        if (imageView.getTag() instanceof String && url.equals(imageView.getTag())) {
                            Drawable drawable = imageView.getDrawable();
                            // If the view already shows a running GIF, the new resource is
                            // dropped, so a repeated load of the same emoji does not restart its
                            // animation.
                            if (drawable instanceof GifDrawable && ((GifDrawable) drawable).isRunning()) {
                                LogUtil.d(getTag(), "loadEmoji-->onResourceReady 拦截多次加载播放gif");
                                return;
                            }
                            imageView.setImageDrawable(resource);
                            // GIF playback is started only when isPlayGif is true; otherwise the
                            // GIF is set but not started here. Its loop count is set to 0 first.
                            if (resource instanceof GifDrawable && isPlayGif) {
                                ((GifDrawable) resource).setLoopCount(0);
                                if (!((GifDrawable) resource).isRunning()) {
                                    ((GifDrawable) resource).start();
                                }

                            }
                        }
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        LogUtil.d(getTag(), "loadEmoji-->onLoadStarted url:" + url + " placeholder is null : " + (placeholder == null));
                        super.onLoadStarted(placeholder);
                        // Shows the placeholder at load start only if the tag still matches, so a
                        // recycled view is not blanked by an old request.
                        if (imageView.getTag() instanceof String && url.equals(imageView.getTag())) {
                            imageView.setImageDrawable(placeholder);
                        }
                    }
                });
    }



    /**
     * 标签加载
     */
    public static void loadImageTag(String url, Drawable placeholder, ImageView imageView) {
        // An empty or null url loads the bundled ic_tag_default drawable instead, and the caller's
        // drawable is both placeholder and error.
        GlideApp.with(imageView.getContext())
                .load(TextUtils.isEmpty(url) ? R.drawable.ic_tag_default : url)
                .placeholder(placeholder)
                .error(placeholder)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide's own target show the error drawable after a
                        // failure.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        //加载完成后设置宽高
                        float scale = (0.0f + resource.getIntrinsicHeight()) / resource.getIntrinsicWidth();
                        // scale is height over width, so the width keeps the aspect ratio at the
                        // fixed tag height. For example, a 120 by 40 image with a 20 px tag_height
                        // gives scale 0.333 and width round(20 / 0.333) = 60.
                        Resources resources = imageView.getContext().getResources();
                        int scaleHeight = resources.getDimensionPixelOffset(R.dimen.tag_height);
                        int scaleWidth = Math.round(scaleHeight / scale);
                        // Only LinearLayout and RelativeLayout params are resized; under any other
                        // parent the size stays as it was, but the drawable is still set.
                        if (imageView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                            params.width = scaleWidth;
                            params.height = scaleHeight;
                            imageView.setLayoutParams(params);
                        } else if (imageView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                            params.width = scaleWidth;
                            params.height = scaleHeight;
                            imageView.setLayoutParams(params);
                        }
                        imageView.setImageDrawable(resource);
                        // Returning true tells Glide the resource was handled, so the target does
                        // not set it again over the resized view.
                        return true;
                    }
                })
                .into(imageView);
    }

    /**
     * 加载系统相册中的图片,并且通知系统相册更新
     */
    public static void insertPhotoInAlbum(final Context context, final String url, final CallBack<String> callBack) {
        // Decodes the URL as a Bitmap and inserts it into the system image store with the fixed
        // title "title" and the current time in milliseconds as its description.
        GlideApp.with(context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        MediaStore.Images.Media.insertImage(context.getContentResolver(),
                                resource, "title", String.valueOf(System.currentTimeMillis()));
                        // After the insert, a media scan broadcast is sent for a file path built
                        // from the url string, then the callback receives the same url. The
                        // callback is called only from onResourceReady.
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(url))));
                        callBack.onSuccess(url);
                    }
                });
    }

    /**
     * Uses the application context so the request is not tied to an activity's lifecycle.
     * disallowHardwareConfig keeps the circle-cropped bitmap in a software config that the target
     * can draw or read.
     */
    public static void loadImageAs(Context context, String headUrl, SimpleTarget<Bitmap> target) {
        GlideApp.with(context.getApplicationContext())
                .asBitmap()
                .load(headUrl)
                .transform(new CircleCrop())
                .disallowHardwareConfig()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(target);
    }


    /**
     * Skips both memory and disk caches, so each call decodes the file afresh and shows its
     * current contents.
     */
    public static void loadImage(Context context, File file, SimpleTarget<Drawable> target) {
        GlideApp.with(context.getApplicationContext())
                .load(file)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(target);
    }

    /**
     * Loads with full disk caching into the caller's target under the application context, so the
     * caller is responsible for what happens to the result.
     */
    public static void loadImage(Context context, String headUrl, SimpleTarget<Drawable> target) {
        GlideApp.with(context.getApplicationContext())
                .load(headUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(target);
    }
}
