/*
 * Turns a TagAdapter's items into child views and keeps the set of selected adapter positions.
 * setAdapter registers rebuildTags as the adapter's change listener, so notifyDataChanged
 * recreates every tag view. Each rebuild empties the selection. A tap toggles the tapped position,
 * updates that view's selected state, and then calls the select listener before the click
 * listener.
 */
package com.pelridor.xchat_framework.widget.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A {@link RtlFlowLayout} whose children come from a {@link TagAdapter}. Tapping a tag reports it to
 * the tag click listener and toggles its selection, reported to the select listener.
 */
public class RtlTagFlowLayout extends RtlFlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, RtlFlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;
    private OnSelectListener onSelectListener;
    /**
     * Holds adapter indices that were captured when the views were built.
     */
    private final Set<Integer> selectedPositions = new HashSet<>();

    public RtlTagFlowLayout(Context context) {
        super(context);
    }

    public RtlTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RtlTagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        selectedPositions.clear();
        // The adapter has a single listener slot, so this replaces any layout registered on it
        // before.
        if (adapter != null) adapter.setOnDataChangedListener(this::rebuildTags);
        rebuildTags();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    /**
     * Returns a copy, so callers cannot change the selection through it.
     */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(selectedPositions);
    }

    private void rebuildTags() {
        selectedPositions.clear();
        removeAllViews();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = createTagView(adapter, i);
            final int position = i;
            tagView.setSelected(selectedPositions.contains(position));
            tagView.setOnClickListener(v -> onTagClicked(v, position));
            addView(tagView);
        }
    }

    /**
     * Binds the wildcard to T, so getItem's result has the type that createView expects.
     */
    private <T> View createTagView(TagAdapter<T> adapter, int position) {
        return adapter.createView(this, position, adapter.getItem(position));
    }

    private void onTagClicked(View view, int position) {
        // Set.remove returns false when the position was not selected, and in that case the
        // position is added, which toggles it.
        if (!selectedPositions.remove(position)) selectedPositions.add(position);
        view.setSelected(selectedPositions.contains(position));
        // The select listener receives a copy of the selection.
        if (onSelectListener != null) onSelectListener.onSelected(new HashSet<>(selectedPositions));
        if (onTagClickListener != null) onTagClickListener.onTagClick(view, position, this);
    }
}
