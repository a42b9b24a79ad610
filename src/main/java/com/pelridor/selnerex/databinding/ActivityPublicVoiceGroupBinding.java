/*
 * Declares six final view handles for activity_public_voice_group, each set once by the protected
 * constructor from the subclass's lookup array. a inflates the layout with the default component
 * by delegating to b. b passes no parent to inflateInternal, so the root comes back unattached for
 * the caller to place.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.AppToolBar;
import com.qualerix.androidx.widget.DrawableTextView;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_framework.widget.tag.RtlTagFlowLayout;

public abstract class ActivityPublicVoiceGroupBinding extends ViewDataBinding {

    @NonNull
    public final AppToolBar appToolBar;
    @NonNull
    public final EditText contentEditText;
    @NonNull
    public final DrawableTextView dtPushMoment;
    @NonNull
    public final AppCompatTextView hallTvVoiceTextCount;
    @NonNull
    public final RtlTagFlowLayout publishVoiceGroupLabel;
    @NonNull
    public final RecyclerView recycler;

    /**
     * Arguments arrive by position from ActivityPublicVoiceGroupBindingImpl, which passes 0 for
     * _localFieldCount because nothing is observed.
     */
    protected ActivityPublicVoiceGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, AppToolBar appToolBar, EditText contentEditText, DrawableTextView dtPushMoment, AppCompatTextView hallTvVoiceTextCount, RtlTagFlowLayout publishVoiceGroupLabel, RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appToolBar = appToolBar;
        this.contentEditText = contentEditText;
        this.dtPushMoment = dtPushMoment;
        this.hallTvVoiceTextCount = hallTvVoiceTextCount;
        this.publishVoiceGroupLabel = publishVoiceGroupLabel;
        this.recycler = recycler;
    }

    @NonNull
    public static ActivityPublicVoiceGroupBinding a(@NonNull LayoutInflater inflater) {
        return b(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPublicVoiceGroupBinding b(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityPublicVoiceGroupBinding>inflateInternal(inflater, R.layout.activity_public_voice_group, null, false, component);
    }

}
