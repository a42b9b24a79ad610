// Stand-in for the bigo media SDK's MediaCodec video decoder base (vendor SDK, renamed package; not
// served). No decoder engine stands behind it: it keeps the callback, settings and codec name it is given.
package com.ralbevan.mobile.codec;

import lib.media.core.codec.CodecConfig;
import lib.media.core.codec.DecoderCallback;

public class MediaCodecDecoder2 {
    protected final DecoderCallback mCallback;
    protected final CodecConfig.Entry[] mEntries;
    protected final String mCodecName;

    public MediaCodecDecoder2(DecoderCallback callback, CodecConfig.Entry[] entries, String codecName) {
        mCallback = callback;
        mEntries = entries;
        mCodecName = codecName;
    }
}
