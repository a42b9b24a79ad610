package app.options;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.s_2;

public interface ResourceEncoder<T> extends Encoder<s_2<T>>
{
/**
 * The strategy returned may vary with the given options.
 */
EncodeStrategy getEncodeStrategy(Options options);
}
