package app.options;

import com.bumptech.glide.load.engine.s_2;

import java.io.IOException;

public interface ResourceDecoder<T, Z>
{

/**
 * Reports whether decode may be used for this source and options.
 */
boolean handles(T source, Options options) throws IOException;


s_2<Z> decode(T source, int width, int height, Options options) throws IOException;
}
