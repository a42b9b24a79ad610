/*
 * Holds the tag items and the one callback that RtlTagFlowLayout registers. notifyDataChanged runs
 * that callback to rebuild the tags.
 */
package com.pelridor.xchat_framework.widget.tag;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the tag views of a {@link RtlTagFlowLayout}; notifyDataChanged rebuilds them.
 */
public abstract class TagAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    /**
     * Keeps the caller's list itself, and a null list becomes an empty one.
     */
    private final List<T> data;
    private OnDataChangedListener onDataChangedListener;

    public TagAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View createView(RtlFlowLayout parent, int position, T item);

    /**
     * Does nothing until a layout has set this adapter.
     */
    public void notifyDataChanged() {
        if (onDataChangedListener != null) onDataChangedListener.onChanged();
    }

    /**
     * Package-private, so only RtlTagFlowLayout sets it.
     */
    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.onDataChangedListener = listener;
    }
}
