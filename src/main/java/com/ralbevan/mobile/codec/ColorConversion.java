/*
 * Declares one native conversion routine, convert2Yuv420p, and a static list of eight integer
 * color-format codes filled once when the class loads.
 */
package com.ralbevan.mobile.codec;

import android.annotation.TargetApi;

import java.nio.ByteBuffer;
import java.util.ArrayList;

@TargetApi(16)
public class ColorConversion
{
  public static final ArrayList<Integer> colorFormats = new ArrayList<>();
  public static native int convert2Yuv420p(int colorFormat, ByteBuffer src, int srcSize, ByteBuffer dst, int width, int height, int stride, int sliceHeight, int cropWidth, int cropHeight);
  
  
  /**
   * ArrayList keeps insertion order, so index positions in colorFormats follow the order of the
   * add calls here.
   */
  static
  {
    colorFormats.add(Integer.valueOf(2130706688));
    colorFormats.add(Integer.valueOf(2141391872));
    colorFormats.add(Integer.valueOf(21));
    colorFormats.add(Integer.valueOf(19));
    
    colorFormats.add(Integer.valueOf(39));
    colorFormats.add(Integer.valueOf(20));
      
    colorFormats.add(Integer.valueOf(2141391875));
    colorFormats.add(Integer.valueOf(2141391876));
  }
}
