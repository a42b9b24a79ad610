/*
 * Holds one TaskItem in a static field; getImageLoader returns null until setImageLoader runs, and
 * each later call replaces the loader.
 */
package loader;

import imageloader.TaskItem;

/**
 * Keeps the image loader set at start-up.
 */
public final class ImageLoaderHolder {

    private static TaskItem imageLoader;

    private ImageLoaderHolder() {
    }

    public static void setImageLoader(TaskItem loader) {
        imageLoader = loader;
    }

    public static TaskItem getImageLoader() {
        return imageLoader;
    }
}
