/* Stand-in for PagerGridLayoutManager (com.shencoder, not served by any registry): lays items out rows x columns
 * a page, pages side by side (a grid of `rows` spans scrolled along the orientation), and tells its
 * PagerChangedListener the page count (onPagerCountChanged) and page changes (onPagerIndexSelected(previous,
 * current)); setPagerChangedListener sets it. Minified member as the tree calls it: T() = scroll to the next page. */
package com.shencoder.pagergridlayoutmanager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PagerGridLayoutManager extends GridLayoutManager {

    public interface PagerChangedListener {
        void onPagerIndexSelected(int previousPage, int currentPage);

        void onPagerCountChanged(int pageCount);
    }

    private final int perPage;
    private PagerChangedListener listener;
    private RecyclerView recyclerView;
    private int currentPage;
    private int pageCount = -1;

    public PagerGridLayoutManager(int rows, int columns, int orientation, boolean reverseLayout) {
        super(null, Math.max(1, rows), orientation, reverseLayout);
        perPage = Math.max(1, rows) * Math.max(1, columns);
    }

    public void setPagerChangedListener(PagerChangedListener listener) {
        this.listener = listener;
    }

    public void T() {
        if (recyclerView == null || getItemCount() == 0) return;
        int target = Math.min((currentPage + 1) * perPage, getItemCount() - 1);
        recyclerView.smoothScrollToPosition(target);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        int pages = (state.getItemCount() + perPage - 1) / perPage;
        if (pages != pageCount) {
            pageCount = pages;
            if (listener != null) listener.onPagerCountChanged(pages);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE) return;
        int first = findFirstVisibleItemPosition();
        if (first < 0) return;
        int page = first / perPage;
        if (page != currentPage) {
            int previous = currentPage;
            currentPage = page;
            if (listener != null) listener.onPagerIndexSelected(previous, page);
        }
    }
}
