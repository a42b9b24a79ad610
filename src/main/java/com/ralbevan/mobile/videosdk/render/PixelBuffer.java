/*
 * Reads the pixels of the current GL read framebuffer into a byte array through a pixel pack
 * buffer object. The call order is init to create a buffer of rowStride times height bytes, bind
 * to bind it and have PixelBufferUtil.readPixels fill it, readPixels to copy its contents into a
 * caller array, then unbind and finally release. Each call needs a GL context current on the
 * calling thread. Copying goes either through a mapped ByteBuffer or through PixelBufferUtil's
 * native copy. Static counters shared by all instances time both ways over the first calls, then
 * fix the faster one for the process.
 */
package com.ralbevan.mobile.videosdk.render;

import android.annotation.TargetApi;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.os.Build;
import android.os.SystemClock;

import com.ralbevan.mobile.util.PixelBufferUtil;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import l.a.a.b.b;

/**
 * Pixel Buffer A class for read pixels from a frame buffer
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class PixelBuffer {
    public static final String TAG = "PixelBuffer";
    /**
     * Evaluated once when the class loads. When false, copyPixel skips the trials and uses the
     * Java copy.
     */
    public static boolean sIsNativeLoaded = PixelBufferUtil.loadGLESv3();

    public static final int COPY_BY_UNSPECIFIED = -1;
    public static final int COPY_BY_JAVA_METHOD = 0;
    public static final int COPY_BY_NATIVE_METHOD = 1;

    public static final int COPY_METHOD_NUMS = 2;
    public static final int DEFAULT_TRY_TIMES = 10;

    /**
     * Static state shared by every instance: the chosen method plus per-method trial counts, done
     * flags and timings, indexed by the COPY_BY constants 0 and 1.
     */
    public static int sChooseCopyMethod = COPY_BY_UNSPECIFIED;
    public static int[] sMethodTryTimes = new int[COPY_METHOD_NUMS];
    public static boolean[] sMethodsHasTried = new boolean[COPY_METHOD_NUMS];
    public static long[] sMethodTotalCostTimes = new long[COPY_METHOD_NUMS];

    public boolean mIsInited = false;
    public boolean mIsBinded = false;
    public int mPboid;
    public int mWidth;
    public int mHeight;

    public int getWidth() { return mWidth; }
    public int getHeight() { return mHeight; }
    public int getRowStride() { return mRowStride; }

    public int mRowStride; //rgba
    public final static int mPixelStride = 4;
    /**
     * Total bytes in the buffer, rowStride times height. readPixels needs a destination at least
     * this long.
     */
    public int mPboSize;



    /**
     * init initilize pixel buffer
     * after init, call bind() to bind pixel buffer to work later
     *
     * @param width width of the pixel buffer
     * @param height height of the pixel buffer
     */
    public void init(int width, int height) {
        // A second init is ignored, even with a different size. release clears the flag, so
        // calling it first lets init run again.
        if (mIsInited) {
            b.d(TAG,"already inited");
            return;
        }
        try {
            // Drains a GL error left by earlier calls, so the checks below report only this
            // method's own errors. A failure here is logged and ignored.
            checkGlError("clear");
        } catch (RuntimeException r) {
            r.printStackTrace();
            b.a(TAG, "clear failed", r);
        }
        try {
            mWidth = width;
            mHeight = height;
            // Rounds the row up to a multiple of 4 bytes. With 4 bytes per pixel this equals width
            // times 4, e.g. width 1280 gives 5120 and, at height 720, a 3,686,400-byte buffer.
            mRowStride = (width * mPixelStride + 3) & ~3;
            mPboSize = mRowStride * height;
            b.d(TAG, "width: "+ mWidth + ", height: " + mHeight + ", RowStride: " + mRowStride);
            // Create the PBO for read GL pixels from texture
            int[] ids = new int[1];
            GLES30.glGenBuffers(1, ids, 0);
            checkGlError("glGenBuffers");

            GLES30.glBindBuffer(GLES30.GL_PIXEL_PACK_BUFFER, ids[0]);
            checkGlError("glBindBuffer");

            // Allocates mPboSize bytes with no initial data. GL_DYNAMIC_READ hints that GL fills
            // the buffer and the app reads it back often.
            GLES30.glBufferData(GLES30.GL_PIXEL_PACK_BUFFER, mPboSize, null, GLES30.GL_DYNAMIC_READ);
            checkGlError("glBufferData");

            // Unbinds so GL_PIXEL_PACK_BUFFER does not redirect other glReadPixels calls before
            // bind().
            GLES30.glBindBuffer(GLES30.GL_PIXEL_PACK_BUFFER, 0);
            checkGlError("glBindBuffer");

            // The id and flag are set only after every step has passed, so after any GL error the
            // object stays uninitialised and init can be tried again.
            mPboid = ids[0];
            mIsInited = true;
            b.d(TAG, "create pbo. id: " + mPboid + ", size: " + mPboSize);
        } catch (RuntimeException e) {
            e.printStackTrace();
            b.a(TAG, "init occurred: ", e);
        }
    }

    public boolean isInitialized() { return mIsInited; }

    /**
     * bind pixel buffer to work
     * first, call init() to init pixel buffer
     *
     * @return true if success. otherwise false.
     */
    public boolean bind() {
        if (!mIsInited) {
            b.e(TAG, "not init");
            return false;
        }
        if (mIsBinded) {
            b.e(TAG, "already binded. can not bind again");
            return false;
        }

        // The buffer stays bound after this returns, until unbind(). The read covers the whole
        // buffer from origin 0,0 as RGBA unsigned bytes, with the width taken as rowStride divided
        // by 4.
        GLES30.glBindBuffer(GLES30.GL_PIXEL_PACK_BUFFER, mPboid);
        PixelBufferUtil.readPixels(0, 0, mRowStride / mPixelStride, mHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE);

        mIsBinded = true;
        return true;
    }

    /**
     *
     * @param dst destination array, at least as large as the pixel buffer
     * @return if success, return true. otherwise false.
     */
    public boolean readPixels(byte[] dst) {
        // Checks neither the init nor the bind state; copyPixel only rejects a null or too short
        // array.
        return copyPixel(dst);
    }

    /**
     * unbind pixel buffer from working
     * should call bind() before call unbind()
     *
     * @return true if success. otherwise false.
     */
    public boolean unbind() {

        if (!mIsInited || !mIsBinded) {
            b.e(TAG, "invalid status");
            return false;
        }

        GLES30.glBindBuffer(GLES30.GL_PIXEL_PACK_BUFFER, 0);

        mIsBinded = false;
        return true;
    }

    /**
     * release pixel buffer
     * all resources assigned are freed
     */
    public void release() {
        b.d(TAG,"=== release ===");
        // Clearing the flag first makes a second release do nothing. mPboid keeps its old value.
        if (mIsInited) {
            mIsInited = false;
            if (mPboid != 0)
                GLES30.glDeleteBuffers(1, new int[]{mPboid}, 0);
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // Finalization runs release so a buffer not released earlier is deleted, and
            // super.finalize still runs if that throws.
            release();
        } finally {
            super.finalize();
        }
    }

    /**
     * Throws on a pending GL error, giving its code in hex. init relies on this to abort at the
     * first failing step.
     */
    public static void checkGlError(String op) {
        int error = GLES30.glGetError();
        if (error != GLES30.GL_NO_ERROR) {
            throw new RuntimeException("GL Operation '" + op
                    + "' caused error " + Integer.toHexString(error) + "!");
        }
    }

    private boolean copyByMethod(byte[] buffer, int method) {
        // Binds the buffer itself, so copying does not depend on bind(). The unmap and unbind
        // below run whichever branch ran, leaving the pack binding at 0.
        GLES30.glBindBuffer(GLES30.GL_PIXEL_PACK_BUFFER, mPboid);
        boolean ok = true;
        if (method == COPY_BY_JAVA_METHOD) {
            // Maps the whole buffer read-only; a null mapping makes the copy fail.
            ByteBuffer data = (ByteBuffer) GLES30.glMapBufferRange(GLES30.GL_PIXEL_PACK_BUFFER, 0, mPboSize,
                    GLES30.GL_MAP_READ_BIT);
            if (data != null) {
                data.get(buffer);
                ((Buffer) data).clear();
            } else {
                ok = false;
            }
        } else if (method == COPY_BY_NATIVE_METHOD) {
            ok = PixelBufferUtil.copyPixels(buffer, mPboSize);
        } else {
            b.e(TAG, "[copyByMethod] invalid method: " + method);
            ok = false;
        }
        GLES30.glUnmapBuffer(GLES30.GL_PIXEL_PACK_BUFFER);
        GLES30.glBindBuffer(GLES30.GL_PIXEL_PACK_BUFFER, 0);
        return ok;
    }

    /**
     * Rejects a null array or one shorter than mPboSize, then picks the copy method.
     */
    private boolean copyPixel(byte[] buffer) {
        if (buffer == null) {
            return false;
        }

        if (buffer.length < mPboSize) {
            return false;
        }

        // While no method is chosen and the native library has loaded, each call runs the first
        // method not yet tried ten times. Calls 1 to 10 use the Java copy and calls 11 to 20 the
        // native copy; call 21 compares the two, fixes the choice and copies. Each trial
        // overwrites its timing slot, so only the last trial of each method is compared.
        if (COPY_BY_UNSPECIFIED == sChooseCopyMethod) {
            if (!sIsNativeLoaded) { //opengl do not support native
                sChooseCopyMethod = COPY_BY_JAVA_METHOD;
            } else {
                for (int i = 0; i < COPY_METHOD_NUMS; i++) {
                    if (!sMethodsHasTried[i]) {
                        long start = android.os.SystemClock.elapsedRealtime();
                        boolean ok = copyByMethod(buffer, i);
                        sMethodTotalCostTimes[i] = android.os.SystemClock.elapsedRealtime() - start;
                        if (++sMethodTryTimes[i]  >= DEFAULT_TRY_TIMES) {
                            sMethodsHasTried[i] = true;
                        }
                        return ok;
                    }
                }
                //all tried, choose a better one
                if (sMethodTotalCostTimes[COPY_BY_JAVA_METHOD] < sMethodTotalCostTimes[COPY_BY_NATIVE_METHOD]) {
                    sChooseCopyMethod = COPY_BY_JAVA_METHOD;
                } else {
                    sChooseCopyMethod = COPY_BY_NATIVE_METHOD;
                }
            }
        }

        return copyByMethod(buffer, sChooseCopyMethod);
    }
}
