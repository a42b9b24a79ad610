package com.pelridor.selnerex.bindadapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.pelridor.xchat_core.utils.ImageLoadUtils;

/**
 * Image setters that the binding classes call from executeBindings.
 */
public class ViewAdapter {

    /**
     * Loads an avatar url, cropped to a circle when isCircle is set. With no url the placeholder,
     * when given, is shown instead.
     */
    public static void setImgUrl(ImageView imageView, String url, Drawable placeholder, boolean isCircle) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(placeholder);
            return;
        }
        ImageLoadUtils.loadAvatar(imageView.getContext(), url, imageView, isCircle);
    }

    /** Loads an image url as it is, neither cropped nor with a placeholder. */
    public static void setImgUrl(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(null);
            return;
        }
        ImageLoadUtils.loadImage(imageView.getContext(), url, imageView);
    }

    /** Loads a frame (decoration) image; a missing url clears the view. */
    public static void setFrameUrl(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(null);
            return;
        }
        ImageLoadUtils.loadImage(imageView.getContext(), url, imageView);
    }
}
