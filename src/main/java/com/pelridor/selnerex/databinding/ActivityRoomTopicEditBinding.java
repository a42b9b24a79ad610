/*
 * Holds final references to a title bar and two edit texts from the activity_room_topic_edit
 * layout, and inflates that layout detached from any parent. The one-argument inflate adds the
 * default binding component, and the two-argument form casts the binding from
 * ViewDataBinding.inflateInternal to this type. The caller must attach getRoot() itself.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.TitleBar;

public abstract class ActivityRoomTopicEditBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final AppCompatEditText topicContentEditText;

    @NonNull
    public final AppCompatEditText topicTitleEditText;

    /**
     * Parameters are in alphabetical order, so topicContentEditText comes before
     * topicTitleEditText. Both have the same type, so swapping them still compiles.
     */
    protected ActivityRoomTopicEditBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TitleBar titleBar, AppCompatEditText topicContentEditText, AppCompatEditText topicTitleEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.topicContentEditText = topicContentEditText;
        this.topicTitleEditText = topicTitleEditText;
    }

    @NonNull
    public static ActivityRoomTopicEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the component set through DataBindingUtil.setDefaultComponent, which may
        // be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRoomTopicEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing a null parent with attachToParent false leaves the root unattached and without
        // parent layout params.
        return (ActivityRoomTopicEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_room_topic_edit, null, false, component);
    }
}
