/*
 * Declares channel, voice-effect, server-config and live-transcoding operations and implements
 * them in CppProxy. CppProxy holds a native handle and forwards each call to a private native
 * method, passing nativeRef as the first argument. Callers get the object through instance(),
 * which defers to the native CppProxy.instance(). The handle is released by
 * _djinni_private_destroy, called directly or from finalize, and after that each method's
 * assertion fails when assertions are enabled.
 */
package com.ralbevan.mobile.mediasdk;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MediaCrossPlatformApi
{
  /**
   * Static entry point; the concrete object comes from native code through CppProxy.instance(),
   * and this method adds no caching or checks of its own.
   */
  public static MediaCrossPlatformApi instance()
  {
    return CppProxy.instance();
  }
  
  public abstract boolean inChannel();
  
  /**
   * Takes a cache directory path and returns a Short-to-String map built natively;
   * renewServerConfigToCache returns the same map type.
   */
  public abstract HashMap<Short, String> initializeServerConfigCacheDir(String cacheDir);
  
  public abstract int pollysdkSetAudioMixingPitch(int pitch);
  
  public abstract int pollysdkSetLocalVoiceChanger(int changer);
  
  public abstract int pollysdkSetLocalVoiceEqualization(int band, int gain);
  
  public abstract int pollysdkSetLocalVoiceEqualizerPreset(int preset);
  
  /**
   * Unlike the other voice setters, pitch here is a double.
   */
  public abstract int pollysdkSetLocalVoicePitch(double pitch);
  
  public abstract int pollysdkSetLocalVoiceReverb(int type, int value);
  
  public abstract int pollysdkSetLocalVoiceReverbPreset(int preset);
  
  public abstract void preSetJoinChannelInfo(MediaChannelInfo info);
  
  public abstract HashMap<Short, String> renewServerConfigToCache(short configType, String config);
  
  public abstract void setAndroidDeviceInfo(String model, String systemVersion);
  
  public abstract void setAudioStatsListener(OnAudioStatsListener listener);
  
  public abstract int setLiveTranscoding(long sessionId, long uid, LiveTranscoding transcoding);
  
  public abstract void setLiveTranscodingCallback(LiveTranscodingCallback callback);
  
  public abstract void setLocalAudioStatsListener(OnLocalAudioStatsListener listener);
  
  public abstract void setMediaConfigsCallback(OnMediaConfigsCallback callback);
  
  public abstract void setMicSeatChangeListener(OnMsMicSeatChangeListener listener);
  
  public abstract void setPKChannelTs(long timestamp);
  
  public abstract void setRtmpUrlRes(boolean success, String url, int resCode, long timestamp);
  
  public abstract void stopLiveTranscoding();
  
  /**
   * Each override is one assertion plus one native call, so results and error codes come entirely
   * from the native side.
   */
  public static final class CppProxy
          extends MediaCrossPlatformApi
  {
    /**
     * Native handle fixed for the object's life; it is never zero, because the constructor rejects
     * zero.
     */
    public final long nativeRef;
    /**
     * Set once destruction has begun and never reset, so a destroyed proxy cannot be used again
     * through this flag.
     */
    public final AtomicBoolean destroyed = new AtomicBoolean(false);
    public CppProxy(long nativeRef)
    {
      // A zero handle fails at once with RuntimeException instead of producing a proxy whose every
      // native call would receive zero.
      if (nativeRef == 0L) {
        throw new RuntimeException("nativeRef is zero");
      }
      this.nativeRef = nativeRef;
    }
    
    public void _djinni_private_destroy() {
      // getAndSet makes release happen once: of any number of calls, from user code or finalize,
      // only the first sees false and calls nativeDestroy.
      if (!this.destroyed.getAndSet(true)) {
        nativeDestroy(this.nativeRef);
      }
    }
    
    @Override
    public void finalize()
            throws Throwable
    {
      // Releases the native side if the owner never did; if destroy already ran, the flag makes
      // this a no-op before super.finalize() runs.
      _djinni_private_destroy();
      super.finalize();
    }



    @Override
    public boolean inChannel() {
      // This destroyed check runs only when Java assertions are enabled; otherwise the native call
      // goes ahead with the stored handle.
      assert (!this.destroyed.get()) : "trying to use a destroyed object";
      return native_inChannel(this.nativeRef);
    }
    /**
     * Each native_ method takes the handle first, then the public method's arguments in the same
     * order.
     */
    private native boolean native_inChannel(long ref);
    @Override
    public HashMap<Short, String> initializeServerConfigCacheDir(String cacheDir) {
      assert (!this.destroyed.get()) : "trying to use a destroyed object";
      return native_initializeServerConfigCacheDir(this.nativeRef, cacheDir);
    }
    private native HashMap<Short, String> native_initializeServerConfigCacheDir(long ref, String cacheDir);
    @Override
    public int pollysdkSetAudioMixingPitch(int pitch) {
      assert (!this.destroyed.get()) : "trying to use a destroyed object";
      return native_pollysdkSetAudioMixingPitch(this.nativeRef, pitch);
    }
    private native int native_pollysdkSetAudioMixingPitch(long ref, int pitch);
    @Override
    public int pollysdkSetLocalVoiceChanger(int changer) {
      assert (!this.destroyed.get()) : "trying to use a destroyed object";
      return native_pollysdkSetLocalVoiceChanger(this.nativeRef, changer);
    }
    private native int native_pollysdkSetLocalVoiceChanger(long ref, int changer);
    @Override
    public int pollysdkSetLocalVoiceEqualization(int band, int gain) {
      assert (!this.destroyed.get()) : "trying to use a destroyed object";
      return native_pollysdkSetLocalVoiceEqualization(this.nativeRef, band, gain);
    }
    private native int native_pollysdkSetLocalVoiceEqualization(long ref, int band, int gain);
    @Override
    public int pollysdkSetLocalVoiceEqualizerPreset(int preset) {
      assert (!this.destroyed.get()) : "trying to use a destroyed object";
      return native_pollysdkSetLocalVoiceEqualizerPreset(this.nativeRef, preset);
    }
    private native int native_pollysdkSetLocalVoiceEqualizerPreset(long ref, int preset);
    @Override
    public int pollysdkSetLocalVoicePitch(double pitch) {
      assert (!this.destroyed.get()) : "trying to use a destroyed object";
      // pitch is passed as a double, matching the native signature.
      return native_pollysdkSetLocalVoicePitch(this.nativeRef, pitch);
    }
    private native int native_pollysdkSetLocalVoicePitch(long ref, double pitch);
    @Override
    public int pollysdkSetLocalVoiceReverb(int type, int value) {
      assert (!this.destroyed.get()) : "trying to use a destroyed object";
      return native_pollysdkSetLocalVoiceReverb(this.nativeRef, type, value);
    }
    private native int native_pollysdkSetLocalVoiceReverb(long ref, int type, int value);
    @Override
    public int pollysdkSetLocalVoiceReverbPreset(int preset) {
      assert (!this.destroyed.get()) : "trying to use a destroyed object";
      return native_pollysdkSetLocalVoiceReverbPreset(this.nativeRef, preset);
    }
    private native int native_pollysdkSetLocalVoiceReverbPreset(long ref, int preset);
    @Override
    public void preSetJoinChannelInfo(MediaChannelInfo info) {
      assert (!this.destroyed.get()) : "trying to use a destroyed object";
      // The MediaChannelInfo reference is passed straight to native code with the handle
      // prepended.
      native_preSetJoinChannelInfo(this.nativeRef, info);
    }
    private native void native_preSetJoinChannelInfo(long ref, MediaChannelInfo info);
    @Override
    public HashMap<Short, String> renewServerConfigToCache(short configType, String config) {
      assert (!this.destroyed.get()) : "trying to use a destroyed object";
      // configType is passed as a short; the result is the same Short-to-String map type as
      // initializeServerConfigCacheDir.
      return native_renewServerConfigToCache(this.nativeRef, configType, config);
    }
    private native HashMap<Short, String> native_renewServerConfigToCache(long ref, short configType, String config);
    @Override
    public void setAndroidDeviceInfo(String model, String systemVersion) {
      assert (!this.destroyed.get()) : "trying to use a destroyed object";
      native_setAndroidDeviceInfo(this.nativeRef, model, systemVersion);
    }
    private native void native_setAndroidDeviceInfo(long ref, String model, String systemVersion);
    @Override
    public void setAudioStatsListener(OnAudioStatsListener listener) {
      assert (!this.destroyed.get()) : "trying to use a destroyed object";
      native_setAudioStatsListener(this.nativeRef, listener);
    }
    private native void native_setAudioStatsListener(long ref, OnAudioStatsListener listener);
    @Override
    public int setLiveTranscoding(long sessionId, long uid, LiveTranscoding transcoding) {
      assert (!this.destroyed.get()) : "trying to use a destroyed object";
      // The int result is returned unchanged from native code; the Java layer interprets none of
      // these status codes.
      return native_setLiveTranscoding(this.nativeRef, sessionId, uid, transcoding);
    }
    private native int native_setLiveTranscoding(long ref, long sessionId, long uid, LiveTranscoding transcoding);
    @Override
    public void setLiveTranscodingCallback(LiveTranscodingCallback callback) {
      assert (!this.destroyed.get()) : "trying to use a destroyed object";
      native_setLiveTranscodingCallback(this.nativeRef, callback);
    }
    private native void native_setLiveTranscodingCallback(long ref, LiveTranscodingCallback callback);
    @Override
    public void setLocalAudioStatsListener(OnLocalAudioStatsListener listener) {
      assert (!this.destroyed.get()) : "trying to use a destroyed object";
      native_setLocalAudioStatsListener(this.nativeRef, listener);
    }
    private native void native_setLocalAudioStatsListener(long ref, OnLocalAudioStatsListener listener);
    @Override
    public void setMediaConfigsCallback(OnMediaConfigsCallback callback) {
      assert (!this.destroyed.get()) : "trying to use a destroyed object";
      native_setMediaConfigsCallback(this.nativeRef, callback);
    }
    private native void native_setMediaConfigsCallback(long ref, OnMediaConfigsCallback callback);
    @Override
    public void setMicSeatChangeListener(OnMsMicSeatChangeListener listener) {
      assert (!this.destroyed.get()) : "trying to use a destroyed object";
      native_setMicSeatChangeListener(this.nativeRef, listener);
    }
    private native void native_setMicSeatChangeListener(long ref, OnMsMicSeatChangeListener listener);
    @Override
    public void setPKChannelTs(long timestamp) {
      assert (!this.destroyed.get()) : "trying to use a destroyed object";
      native_setPKChannelTs(this.nativeRef, timestamp);
    }
    private native void native_setPKChannelTs(long ref, long timestamp);
    @Override
    public void setRtmpUrlRes(boolean success, String url, int resCode, long timestamp) {
      assert (!this.destroyed.get()) : "trying to use a destroyed object";
      // All four result values go to native code in one call, after the handle.
      native_setRtmpUrlRes(this.nativeRef, success, url, resCode, timestamp);
    }
    private native void native_setRtmpUrlRes(long ref, boolean success, String url, int resCode, long timestamp);
    @Override
    public void stopLiveTranscoding() {
      assert (!this.destroyed.get()) : "trying to use a destroyed object";
      native_stopLiveTranscoding(this.nativeRef);
    }
    private native void native_stopLiveTranscoding(long ref);


    /**
     * In this class it is called only from _djinni_private_destroy, guarded by the destroyed flag.
     */
    private native void nativeDestroy(long ref);

    /**
     * Static, so it needs no handle; it returns a MediaCrossPlatformApi built on the native side.
     */
    public static native MediaCrossPlatformApi instance();
  }
}
