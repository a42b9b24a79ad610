/*
 * Declares a binding with two AppCompatTextView fields, myVoiceChatRoomButton and
 * namespaceGiftTextView, set once through the protected constructor. The one-argument inflate
 * takes the default DataBindingComponent and delegates to the overload, which inflates
 * R.layout.balloon_gift_wall_setting, so that resource is the layout this type binds.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class BalloonPrinoLiaSettingBinding extends ViewDataBinding {
    protected BalloonPrinoLiaSettingBinding(Object bindingComponent, View root_, int localFieldCount
        , androidx.appcompat.widget.AppCompatTextView myVoiceChatRoomButton
        , androidx.appcompat.widget.AppCompatTextView namespaceGiftTextView
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.myVoiceChatRoomButton = myVoiceChatRoomButton;
        this.namespaceGiftTextView = namespaceGiftTextView;
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView myVoiceChatRoomButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView namespaceGiftTextView;

    @NonNull
    public static BalloonPrinoLiaSettingBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, component);
    }

    @Deprecated
    @NonNull
    public static BalloonPrinoLiaSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given and attachToParent is false, so the caller attaches the returned
        // root; a binding of another type for that layout fails the cast.
        return (BalloonPrinoLiaSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.balloon_gift_wall_setting, null, false, bindingComponent);
    }
}
