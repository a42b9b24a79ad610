/*
 * A RecyclerView that intercepts every touch event, so its child rows never receive touches and
 * gestures go to the list's own handling.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class DisabledScrollRecyclerView extends RecyclerView {

    public DisabledScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
