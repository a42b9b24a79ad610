package com.pelridor.xchat_core.libcommon.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Drawables ready for TextView.setCompoundDrawables, which needs their bounds set.
 */
public class TextViewDrawableUtils {

    /** The drawable with its bounds at its own size, or null. */
    public static Drawable getCompoundDrawables(Context context, int resId) {
        if (context == null || resId == 0) return null;
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }
}
