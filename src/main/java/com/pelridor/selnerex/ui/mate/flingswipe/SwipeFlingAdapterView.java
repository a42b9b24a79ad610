/*
 * Builds its children from the adapter on each layout pass and attaches a new FlingCardListener to
 * the top card. The listener's callbacks are forwarded to the OnFlingListener and
 * OnItemClickListener set here. When a card has flown off, the fling listener is asked to remove
 * the first item. If the adapter then sends a change notice, a new layout puts the next item on
 * top. getFlingCardListener and getTopCardListener both return the current top card's listener.
 */
package com.pelridor.selnerex.ui.mate.flingswipe;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * A stack of cards taken from the adapter's first items; the first item lies on top and can be
 * dragged or flung to the left or right, after which the listener is told to remove it.
 */
public class SwipeFlingAdapterView extends AdapterView<Adapter> {

    /**
     * At most this many items get a card at once: 10 items show 4, and 2 items show 2.
     */
    private static final int MAX_VISIBLE = 4;

    private Adapter adapter;
    /**
     * Any data change or invalidation rebuilds the whole stack through onLayout.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            requestLayout();
        }
    };
    private OnFlingListener flingListener;
    private OnItemClickListener onItemClickListener;
    private View activeCard;
    private FlingCardListener flingCardListener;

    public SwipeFlingAdapterView(Context context) {
        super(context);
    }

    public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeFlingAdapterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The old adapter's observer is removed so its changes stop triggering layouts here.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        requestLayout();
    }

    public void setFlingListener(OnFlingListener flingListener) {
        this.flingListener = flingListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** The top card, or null while the stack is empty. */
    @Override
    public View getSelectedView() {
        return activeCard;
    }

    @Override
    public void setSelection(int position) {
        throw new UnsupportedOperationException("Not supported");
    }

    public FlingCardListener getFlingCardListener() {
        return flingCardListener;
    }

    public FlingCardListener getTopCardListener() {
        return flingCardListener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        // Every pass rebuilds from scratch: the old cards, the top card and its listener are
        // dropped, and each card view is requested from the adapter with no view to reuse.
        removeAllViewsInLayout();
        activeCard = null;
        flingCardListener = null;
        int count = Math.min(adapter.getCount(), MAX_VISIBLE);
        // Added from the bottom of the stack up, so the adapter's first item is drawn on top.
        for (int position = count - 1; position >= 0; position--) {
            // With 3 items, positions 2, 1 and 0 are added in that order, so item 0 is the last
            // child and is drawn over the rest.
            View child = adapter.getView(position, null, this);
            if (child.getVisibility() != GONE) {
                layoutCard(child);
            }
            if (position == 0) {
                setTopCard(child);
            }
        }
    }

    private void layoutCard(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (lp == null) {
            // A card without layout params fills the width and wraps its height.
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Passing true adds the child without requesting another layout, which would otherwise
        // rebuild the stack again.
        addViewInLayout(child, -1, lp, true);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Each card is measured against the inner size: MATCH_PARENT gets exactly that size, and
        // WRAP_CONTENT gets at most that size.
        child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), 0, lp.width),
                getChildMeasureSpec(MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY), 0, lp.height));
        // Cards are centred horizontally and pinned to the top padding, so they lie over one
        // another; in a 600 px wide area a 500 px card starts 50 px in.
        int childLeft = getPaddingLeft() + (width - child.getMeasuredWidth()) / 2;
        int childTop = getPaddingTop();
        child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
    }

    private void setTopCard(View card) {
        activeCard = card;
        // The data object is item 0, the item this card shows.
        flingCardListener = new FlingCardListener(card, adapter.getItem(0), new FlingCardListener.FlingListener() {
            @Override
            public void onCardExited() {
                // onCardExited runs before leftExit or rightExit. So when onAdapterAboutToEmpty
                // receives getCount(), removeFirstObjectInAdapter has already been called, and the
                // count reflects whatever removal it made.
                activeCard = null;
                if (flingListener != null) {
                    flingListener.removeFirstObjectInAdapter();
                }
            }

            @Override
            public void leftExit(Object dataObject) {
                if (flingListener != null) {
                    flingListener.onLeftCardExit(dataObject);
                    flingListener.onAdapterAboutToEmpty(adapter.getCount());
                }
            }

            @Override
            public void rightExit(Object dataObject) {
                if (flingListener != null) {
                    flingListener.onRightCardExit(dataObject);
                    flingListener.onAdapterAboutToEmpty(adapter.getCount());
                }
            }

            @Override
            public void onClick(Object dataObject) {
                if (onItemClickListener != null) {
                    // The top card is always position 0.
                    onItemClickListener.onItemClicked(0, dataObject);
                }
            }

            @Override
            public void onScroll(float scrollProgressPercent) {
                if (flingListener != null) {
                    flingListener.onScroll(scrollProgressPercent);
                }
            }
        });
        card.setOnTouchListener(flingCardListener);
    }

    public interface OnFlingListener {
        void removeFirstObjectInAdapter();

        void onLeftCardExit(Object dataObject);

        void onRightCardExit(Object dataObject);

        void onAdapterAboutToEmpty(int itemsInAdapter);

        void onScroll(float scrollProgressPercent);
    }

    public interface OnItemClickListener {
        void onItemClicked(int itemPosition, Object dataObject);
    }
}
