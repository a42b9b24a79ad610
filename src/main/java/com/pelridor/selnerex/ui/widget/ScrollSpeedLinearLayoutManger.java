/*
 * A linear layout manager whose smooth scrolls run at a fixed slow pace and reuse a single
 * scroller. If a new smooth scroll is requested while an earlier one is still running, the list
 * first jumps to the earlier target and then starts scrolling to the new one.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.library_utils.log.LogUtil;
import com.tencent.bugly.crashreport.CrashReport;

public class ScrollSpeedLinearLayoutManger extends CustomLinearLayoutManager {

    private LinearSmoothScroller smoothScroller;
    private int pendingScrollPosition = RecyclerView.NO_POSITION;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
        smoothScroller = new LinearSmoothScroller(context) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // 0.2 ms per pixel regardless of screen density, so a 1000 px distance takes about
                // 200 ms.
                return 0.2f;
            }


            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Errors here are logged and reported instead of crashing. A null vector makes
                // LinearSmoothScroller jump straight to the target and stop.
                try {
                    return ScrollSpeedLinearLayoutManger.this.computeScrollVectorForPosition(targetPosition);
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashReport.postCatchedException(e);
                    LogUtil.e(e.getLocalizedMessage());

                }
                return null;
            }
        };
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Finishes the unfinished scroll at once so the new one starts from the earlier target.
        if (smoothScroller.isRunning() && pendingScrollPosition != RecyclerView.NO_POSITION) {
            scrollToPosition(pendingScrollPosition);
        }
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
        // Stored after starting, so the next call can snap to this target if the scroll is still
        // running.
        pendingScrollPosition = position;
    }
}
