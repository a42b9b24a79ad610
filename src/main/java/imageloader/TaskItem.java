package imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * The image loader that the app hands to ImageLoaderHolder at start-up: it shows a URL in an
 * ImageView, loads a Bitmap, and pauses or resumes an activity's loads while its lists scroll.
 */
public abstract class TaskItem {

    public interface DisplayListener {
        void onLoaded(String url);

        void onFailed(String url);
    }

    public interface BitmapListener {
        void onLoaded(String url, Bitmap bitmap);

        void onFailed(String url);
    }

    public abstract void displayImage(ImageView imageView, String url, int placeholderResId, int errorResId, int width, int height, DisplayListener displayListener);

    public abstract void loadBitmap(String url, BitmapListener bitmapListener);

    public abstract void pauseLoading(Activity activity);

    public abstract void resumeLoading(Activity activity);

    /**
     * A null URL becomes an empty one and surrounding blanks are dropped.
     */
    protected String normalizeUrl(String url) {
        return url == null ? "" : url.trim();
    }

    protected Context contextOf(ImageView imageView) {
        return imageView.getContext();
    }
}
