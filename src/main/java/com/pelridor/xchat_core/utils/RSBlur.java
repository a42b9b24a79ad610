/*
 * Blurs a bitmap in place with RenderScript's Gaussian blur intrinsic and returns the same bitmap
 * object. The pixels are copied into an input allocation, blurred into a second allocation of the
 * same type, then copied back over the source.
 */
package com.pelridor.xchat_core.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class RSBlur {

    @TargetApi(18)
    public static Bitmap blur(Context context, Bitmap bitmap, int radius) throws RSRuntimeException {
        RenderScript rs = null;
        Allocation input = null;
        Allocation output = null;
        ScriptIntrinsicBlur blur = null;
        try {
            rs = RenderScript.create(context);
            rs.setMessageHandler(new RenderScript.RSMessageHandler());
            // MIPMAP_NONE with USAGE_SCRIPT gives a plain allocation for scripts to read; its type
            // sets the size and format of the output.
            input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            output = Allocation.createTyped(rs, input.getType());
            // U8_4 means four unsigned bytes per pixel, so the bitmap must use that layout, as
            // ARGB_8888 does.
            blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blur.setInput(input);
            // The intrinsic accepts radii above 0 and up to 25, so a radius of 30 makes this call
            // throw.
            blur.setRadius(radius);
            blur.forEach(output);
            // Overwrites the caller's bitmap, so its original pixels are gone once this returns.
            output.copyTo(bitmap);
        } finally {
            if (rs != null) {
                rs.destroy();
            }
            if (input != null) {
                input.destroy();
            }
            if (output != null) {
                output.destroy();
            }
            if (blur != null) {
                blur.destroy();
            }
        }
        return bitmap;
    }
}
