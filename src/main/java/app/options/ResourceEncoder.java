/*
 * Encoder for decoded resources that also reports which encode strategy applies under the given
 * options.
 */
package app.options;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceEncoder<T> extends Encoder<Resource<T>>
{
EncodeStrategy getEncodeStrategy(Options options);
}
