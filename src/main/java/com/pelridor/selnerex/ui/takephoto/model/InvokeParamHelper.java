package com.pelridor.selnerex.ui.takephoto.model;

import android.app.Activity;

/**
 * Gives the activity that permission requests of a photo screen are made from.
 */
public final class InvokeParamHelper {

    private InvokeParamHelper() {
    }

    public static Activity getContext(Activity activity) {
        return activity;
    }
}
