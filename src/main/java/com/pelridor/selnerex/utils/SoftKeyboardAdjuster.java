/*
 * Resizes an activity's content view for the soft keyboard. On each global layout it compares the
 * window's visible height with the root height. It shrinks the view to the visible part plus a
 * configured offset, and restores the first measured height when the keyboard closes.
 */
package com.pelridor.selnerex.utils;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import rankinglayout.AppConfig;

public class SoftKeyboardAdjuster {

    private FrameLayout.LayoutParams layoutParams;
    private View contentView;
    private int keyboardOffset;
    private int originalHeight;
    private int lastVisibleHeight;
    private boolean firstLayout = true;

    private SoftKeyboardAdjuster(FragmentActivity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        keyboardOffset = AppConfig.keyboardHeightOffset;
        // install keeps no reference, so this listener is what keeps the adjuster reachable.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> onGlobalLayout());
        layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public static void install(FragmentActivity activity) {
        new SoftKeyboardAdjuster(activity);
    }

    private int getVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    private void onGlobalLayout() {
        if (firstLayout) {
            originalHeight = contentView.getHeight();
            firstLayout = false;
        }
        adjustLayout();
    }

    private void adjustLayout() {
        int visibleHeight = getVisibleHeight();
        // Skipping unchanged heights stops the requestLayout below from retriggering work through
        // this listener.
        if (visibleHeight != lastVisibleHeight) {
            int rootHeight = contentView.getRootView().getHeight();
            int keyboardHeight = rootHeight - visibleHeight;
            // The keyboard counts as open above a quarter of the root. For example, root 2000 and
            // visible 1200 gives 800 > 500, so the height becomes 1200 plus the offset.
            if (keyboardHeight > rootHeight / 4) {
                layoutParams.height = rootHeight - keyboardHeight + keyboardOffset;
            } else {
                layoutParams.height = originalHeight;
            }
            contentView.requestLayout();
            lastVisibleHeight = visibleHeight;
        }
    }
}
