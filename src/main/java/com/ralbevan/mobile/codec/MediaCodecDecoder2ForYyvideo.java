/*
 * Sets up the parent decoder with the given callback, a null second argument and the fixed tag
 * "yyvideo", and declares one native method.
 */
package com.ralbevan.mobile.codec;

import lib.media.core.codec.CodecConfig;
import lib.media.core.codec.DecoderCallback;

public class MediaCodecDecoder2ForYyvideo
  extends MediaCodecDecoder2
{
  public MediaCodecDecoder2ForYyvideo(DecoderCallback callback, CodecConfig.Entry[] entries)
  {
    super(callback, null, "yyvideo");
  }
  
  public native void setJniObject();
}
