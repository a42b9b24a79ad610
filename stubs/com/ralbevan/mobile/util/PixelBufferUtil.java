// Stand-in for the bigo media SDK's native PBO helper (vendor SDK, renamed package; not served): the same
// GL ES 3 calls made through android.opengl.GLES30 instead of a native library.
package com.ralbevan.mobile.util;

import android.opengl.GLES30;

import java.nio.ByteBuffer;

public final class PixelBufferUtil {
    private PixelBufferUtil() {}

    /** The calls below need no native library, so they are always available. */
    public static boolean loadGLESv3() {
        return true;
    }

    /** Reads pixels into the bound GL_PIXEL_PACK_BUFFER, from offset 0. */
    public static void readPixels(int x, int y, int width, int height, int format, int type) {
        GLES30.glReadPixels(x, y, width, height, format, type, 0);
    }

    /** Copies size bytes of the bound GL_PIXEL_PACK_BUFFER into dst; false when it cannot be mapped. */
    public static boolean copyPixels(byte[] dst, int size) {
        java.nio.Buffer mapped = GLES30.glMapBufferRange(GLES30.GL_PIXEL_PACK_BUFFER, 0, size, GLES30.GL_MAP_READ_BIT);
        if (!(mapped instanceof ByteBuffer) || dst == null) {
            return false;
        }
        ByteBuffer src = (ByteBuffer) mapped;
        src.position(0);
        src.get(dst, 0, Math.min(size, dst.length));
        return true;
    }
}
