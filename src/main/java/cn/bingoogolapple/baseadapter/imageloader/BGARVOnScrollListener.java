/*
 * Forwards RecyclerView scroll-state changes for the held Activity to two static calls on class a:
 * a.b when the list comes to rest and a.a when the user starts dragging.
 */
package cn.bingoogolapple.baseadapter.imageloader;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BGARVOnScrollListener extends RecyclerView.OnScrollListener {
    private Activity activity;

    public BGARVOnScrollListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // SCROLL_STATE_SETTLING matches neither branch, so a fling makes no call until the list
        // reaches idle.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            a.b(activity);
        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            a.a(activity);
        }
    }
}
