/*
 * View-binding holder that exposes its RelativeLayout root through getRoot, typed narrower than
 * View so callers skip a cast.
 */
package com.pelridor.selnerex.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FlowlayoutVoiceGroupTopicLabelBinding implements ViewBinding {

    @NonNull
    private RelativeLayout rootLayout;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
