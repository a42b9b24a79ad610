/*
 * Declares the abstract data-binding type for the level column layout: it holds four view
 * references and offers static inflate helpers that pass creation to
 * ViewDataBinding.inflateInternal with R.layout.layout_gift_room_level_column. A concrete subclass
 * maps the inflated views to slots and passes them into the protected constructor, which stores
 * them in final fields so callers reach the views directly.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.pelridor.selnerex.R;

public abstract class LayoutGiftRoomLevelColumnBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView levelTextView;

    @NonNull
    public final AppCompatTextView levelDiffTipsTextView;

    @NonNull
    public final LinearProgressIndicator levelProgressBar;

    @NonNull
    public final AppCompatTextView levelValueTextView;

    /**
     * Takes views the subclass has already looked up; the super call runs first, as Java requires,
     * recording the binding component, root and observable field count before the fields are set.
     */
    protected LayoutGiftRoomLevelColumnBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView levelTextView, AppCompatTextView levelDiffTipsTextView, LinearProgressIndicator levelProgressBar, AppCompatTextView levelValueTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.levelTextView = levelTextView;
        this.levelDiffTipsTextView = levelDiffTipsTextView;
        this.levelProgressBar = levelProgressBar;
        this.levelValueTextView = levelValueTextView;
    }

    /**
     * Supplies the default component from DataBindingUtil so callers need not pass one; when
     * attachToRoot is true the inflated view is added to root.
     */
    @NonNull
    public static LayoutGiftRoomLevelColumnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutGiftRoomLevelColumnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_gift_room_level_column, root, attachToRoot, component);
    }
}
