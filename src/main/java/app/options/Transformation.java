package app.options;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

/**
 * Transforms resources.
 *
 * @param <T> The type of the resource to be transformed.
 */
public interface Transformation<T> extends Key
{

/**
 * Returns a transformed version of the given {@link Resource}.
 *
 * @param context   The context.
 * @param resource  The resource to transform.
 * @param outWidth  The ideal width of the transformed resource.
 * @param outHeight The ideal height of the transformed resource.
 */
Resource<T> transform(Context context, Resource<T> resource,
                 int outWidth, int outHeight);
}
