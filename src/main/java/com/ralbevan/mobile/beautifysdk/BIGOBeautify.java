/*
 * Connects a frame producer to an EffectRender beauty renderer through shared FrameInfo slots
 * guarded by pushLock and pullLock. initEffectRender registers a transfer object with the
 * renderer; setFaceliftLevels runs it first if it has not run yet. In that transfer, pushFrame
 * swaps in a new input frame and signals frameReady, and pullFrame hands out outputFrame only once
 * it is marked new. FrameStamper.fillFrame prepares a frame by trading byte arrays with
 * spareBuffer and setting isNew. The constructor must set debugEnabled before it creates
 * FrameStamper, because that constructor reads it.
 */
package com.ralbevan.mobile.beautifysdk;

import android.content.Context;

import com.ralbevan.mobile.videosdk.RenderStatusCallback;
import com.ralbevan.mobile.videosdk.render.EffectRender;
import com.ralbevan.mobile.videosdk.render.FrameInfo;
import com.ralbevan.mobile.videosdk.utils.FPSPrinter;
import com.ralbevan.mobile.videosdk.utils.FPSPrinterFactory;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import lib.media.core.beauty.BeautifyBase;
import lib.media.core.beauty.BeautifySettings;
import lib.media.core.log.Logger;

public class BIGOBeautify
    extends BeautifyBase
{
  /**
   * Bound to pushLock in the constructor, so signal() is legal only while pushLock is held, as
   * pushFrame and onSkiped do.
   */
  public final Condition frameReady;
  /**
   * These frame references are swapped between threads; volatile makes each reader see the latest
   * FrameInfo reference.
   */
  public volatile FrameInfo outputFrame;
  public volatile FrameInfo inputFrame;
  public final Lock conditionLock = new ReentrantLock();
  
  public boolean effectsEnabled = true;
  public boolean beautyOn = false;
  
  public final BeautifySettings settings = BeautifySettings.getInstance();
  /**
   * Guards initEffectRender so that effectRender.init runs at most once per instance.
   */
  public boolean effectInitialized = false;
  
  public final EffectRender effectRender;
  public int frameWidth;
  public int frameHeight;
  public int rotation;
  public int frameRate;
  public boolean ready;
  public boolean released = false;
  public FrameStamper frameStamper = null;
  public RenderFpsListener fpsListener;
  public boolean debugEnabled = false;
  public boolean hasSurface;
  public boolean enabled;
  public int frameIndex;
  public Context appContext = null;
  public void setFaceliftLevels(int primaryLevel, int secondaryLevel)
  {
    // Initializes the renderer lazily, so the first level change works without an earlier init
    // call.
    if (!effectInitialized) {
      initEffectRender();
    }
    // Both levels reach the renderer unchanged, negative ones included; only the stores below skip
    // negatives. For example, (3, -1) sends both levels to the renderer but saves only "3" under
    // keys[6].
    effectRender.setFaceliftLevel(primaryLevel, secondaryLevel);
    if (secondaryLevel >= 0) {
      settings.set(0, BeautifySettings.keys[5], Integer.toString(secondaryLevel));
    }
    if (primaryLevel >= 0) {
      settings.set(0, BeautifySettings.keys[6], Integer.toString(primaryLevel));
    }
  }
  
  public final boolean initEffectRender()
  {
    // A repeat call logs and reports success without registering the transfer or callback again.
    if (effectInitialized)
    {
      Logger.e("BIGOBeautify", "[initEffectRender] init yet");
      return true;
    }
    Logger.d("BIGOBeautify", "[initEffectRender] begin ");
    EffectRender.IFrameInfoTransfer initialTransfer = new EffectRender.IFrameInfoTransfer()
    {
      // Holds the previous input frame handed over by pushFrame; pullFrame moves it into
      // outputFrame and nulls it, so a fresh FrameInfo is created when no push happened in
      // between.
      public FrameInfo spareFrame = new FrameInfo();
      
      @Override
      public FrameInfo pullFrame()
      {
        // Takes pullLock and then pushLock, so a pull excludes both pushes and other pulls while
        // it swaps outputFrame.
        pullLock.lock();
        pushLock.lock();
        try
        {
          // Returns null when no new output is pending and leaves outputFrame in place.
          if (!outputFrame.isNew) {
            return null;
          }
          FrameInfo frameInfo = outputFrame;
          outputFrame = spareFrame;
          if (outputFrame == null) {
            outputFrame = new FrameInfo();
          }
          spareFrame = null;
          return frameInfo;
        }
        finally
        {
          pushLock.unlock();
          pullLock.unlock();
        }
      }
      
      @Override
      public void pushFrame(FrameInfo frameInfo)
      {
        pushLock.lock();
        try
        {
          FrameInfo tempFrame = inputFrame;
          inputFrame = frameInfo;
          // The displaced input frame becomes the spare that the next pullFrame installs as
          // outputFrame.
          spareFrame = tempFrame;
          frameReady.signal();
        }
        finally
        {
          pushLock.unlock();
        }
      }
      
      @Override
      public void onSkiped() {
        pushLock.lock();
        try
        {
          // Marks the current input as skipped instead of replacing it, then wakes a waiter on
          // frameReady the same way a push does.
          inputFrame.isSkipped = true;
          frameReady.signal();
        }
        finally
        {
          pushLock.unlock();
        }
      }
    };
    RenderStatusCallback initialCallback = new RenderStatusCallback()
    {
      @Override
      public void envInitFailed() {
        InitObserver observer = initObserver;
      }
      
      @Override
      public void informRenderFps(int i) {
        // Read once into a local, so a listener cleared between the check and the call cannot
        // cause a NullPointerException.
        RenderFpsListener current = fpsListener;
        if (current != null) {
          current.informRenderFps(i);
        }
      }
    };
    effectRender.init(initialTransfer, initialCallback, debugEnabled);
    effectInitialized = true;
    Logger.d("BIGOBeautify", "[initEffectRender] end ");
    return true;
  }
  
  public static interface FrameSink
  {
  }
  
  public static interface RenderFpsListener
  {
    void informRenderFps(int fps);
  }
  
  public static interface InitObserver
  {
  }
  
  public static enum PixelFormat
  {
    /**
     * The codes are explicit rather than ordinal-based, so reordering the constants would not
     * change intValue().
     */
    I420(0),  NV21(1),  RGBA(2),  TEXTURE_2D(3),  TEXTURE_OES(4);
    
    public final int value;
    
    private PixelFormat(int value)
    {
      this.value = value;
    }
    
    public int intValue()
    {
      return value;
    }
  }
  
  public class FrameStamper
  {
    public boolean mirrored = false;

    public int frameCount = 1;

    public long timestamp = 0L;
    
    public byte[] buffer = null;

    public FPSPrinter fpsPrinter = null;
    
    public boolean flagged = false;
    
    public FrameStamper()
    {
      // Debug printers are fetched only when debug mode was set before this constructor ran.
      if (isDebugEnabled(BIGOBeautify.this))
      {
        fpsPrinter = FPSPrinterFactory.getFpsPrinterByTag("pre");
        FPSPrinterFactory.getFpsPrinterByTag("ren");
      }
    }
    
    // Swaps the frame's data with the spare buffer and stamps the frame as new
    public final void fillFrame(FrameInfo frameInfo, long timestampPass2Encoder, int width, int height, boolean needMirror, boolean needSmoothTouched)
    {
      // On the first call spareBuffer is still null, so the frame receives a null array and its
      // old array becomes the spare.
      byte[] buffer = spareBuffer;
      spareBuffer = frameInfo.data;
      frameInfo.data = buffer;
      frameInfo.timestampPass2Encoder = timestampPass2Encoder;
      frameInfo.frameCounter = frameCount;
      // isNew is the flag pullFrame checks; without it this frame would never be handed out.
      frameInfo.isNew = true;
      frameInfo.width = width;
      frameInfo.height = height;
      frameInfo.needMirror = needMirror;
      frameInfo.needSmoothTouched = needSmoothTouched;
    }
  }
  
  public InitObserver initObserver = null;
  public final Lock pullLock;
  public final Lock pushLock;
  /**
   * Shared with FrameStamper.fillFrame, which trades it for each frame's data array.
   */
  public byte[] spareBuffer = null;
  public byte[] tempBuffer = null;
  public BeautifyBase.Listener listener = null;
  public final ReentrantLock stateLock = new ReentrantLock();
  
  public int defaultWidth = 320;
  public int defaultHeight = 240;
  public AtomicInteger pendingCount = new AtomicInteger(0);
  public AtomicInteger droppedCount = new AtomicInteger(0);
  public boolean starting = false;
  public boolean stopping = false;
  public FrameSink renderSink = null;
  public BIGOBeautify(Context context,boolean debug)
  {
    new ReentrantLock();
    effectRender = new EffectRender();
    enabled = true;
    frameIndex = 0;
    outputFrame = new FrameInfo();
    inputFrame = new FrameInfo();
    pullLock = new ReentrantLock();
    pushLock = new ReentrantLock();
    frameReady = pushLock.newCondition();
    conditionLock.newCondition();
    debugEnabled = debug;
    // Created after debugEnabled is set, because the FrameStamper constructor reads it through
    // isDebugEnabled.
    frameStamper = new FrameStamper();
    appContext = context;
    if (debug) {
      FPSPrinterFactory.getFpsPrinterByTag("enc");
    }
  }
  /**
   * Returns the value it stores, so a caller can assign and test in one expression.
   */
  public static boolean setReady(BIGOBeautify beautify,boolean value)
  {
      beautify.ready = value;
      return value;
  }
  public static boolean setHasSurface(BIGOBeautify beautify,boolean value)
  {
      beautify.hasSurface = value;
      return value;
  }
  public static boolean isDebugEnabled(BIGOBeautify beautify)
  {
      return beautify.debugEnabled;
  }
}
