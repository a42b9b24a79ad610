/*
 * Image loader built on Glide. It displays a URL into an ImageView with a placeholder, an error
 * image and a fixed size. It also loads bitmaps for a callback, and pauses or resumes the requests
 * tied to an activity. Both loading paths first pass the URL through normalizeUrl from the parent
 * class; only the display path also rewrites the host through UriProvider.
 */
package app.image2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.pelridor.xchat_core.GlideApp;
import com.pelridor.xchat_core.UriProvider;

import base.AppContextHolder;
import imageloader.TaskItem;

public class GlideImageLoader extends TaskItem {
    @Override
    public void displayImage(ImageView imageView, String url, int placeholderResId, int errorResId, int width, int height, TaskItem.DisplayListener displayListener) {
        String hostUrl = UriProvider.replaceHostUrl(normalizeUrl(url));
        // override fixes the decoded size to the given width and height, and dontAnimate skips the
        // transition. Returning false from both listener methods lets Glide apply the loaded image
        // or the error drawable to the view as usual.
        GlideApp.with(contextOf(imageView)).load(hostUrl).apply(new RequestOptions().placeholder(placeholderResId).error(errorResId).override(width, height).dontAnimate()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(imageView);
    }

    @Override
    public void loadBitmap(String url, final TaskItem.BitmapListener bitmapListener) {
        final String resolvedUrl = normalizeUrl(url);
        // Requests made with the application context are not tied to an activity, so pauseLoading
        // and resumeLoading do not affect them. The listener receives the normalized URL, not the
        // caller's original.
        GlideApp.with(AppContextHolder.getContext()).asBitmap().load(resolvedUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadFailed(Drawable drawable) {
                TaskItem.BitmapListener listener = bitmapListener;
                // bitmapListener may be null; the result is then dropped.
                if (listener != null) {
                    listener.onFailed(resolvedUrl);
                }
            }

            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                TaskItem.BitmapListener listener = bitmapListener;
                if (listener != null) {
                    listener.onLoaded(resolvedUrl, bitmap);
                }
            }
        });
    }

    @Override
    public void pauseLoading(Activity activity) {
        GlideApp.with(activity).pauseRequests();
    }

    @Override
    public void resumeLoading(Activity activity) {
        // Resumes this activity's requests and those of its child fragments, while pauseRequests
        // above pauses only the activity's own requests.
        GlideApp.with(activity).resumeRequestsRecursive();
    }
}
