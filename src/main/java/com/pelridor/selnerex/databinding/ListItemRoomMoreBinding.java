/*
 * Holds the icon, new-badge image and title text of a row, and offers static inflate methods that
 * build this binding for list_item_room_more. The short inflate supplies DataBindingUtil's default
 * component and delegates to the deprecated overload. That overload inflates through
 * ViewDataBinding.inflateInternal and casts the result to this type.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class ListItemRoomMoreBinding extends ViewDataBinding {
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final ImageView newBadge;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Stores the three views a subclass has mapped, in parameter order, so the two ImageView
     * arguments must not be swapped.
     */
    protected ListItemRoomMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView moreIcon, ImageView newBadge, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moreIcon = moreIcon;
        this.newBadge = newBadge;
        this.titleText = titleText;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters, and the caller must add
     * the returned binding's root view itself.
     */
    @NonNull
    public static ListItemRoomMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemRoomMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ListItemRoomMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_room_more, root, attachToRoot, component);
    }
}
