/*
 * Gives callers typed handles to the eleven views of the fragment_dialog_room_exit layout, so they
 * need no findViewById lookups. inflate passes the default binding component to
 * inflateWithComponent, which inflates the layout through ViewDataBinding.inflateInternal. The
 * data binding runtime then builds the concrete subclass, whose constructor passes each located
 * view to the protected constructor here. No variables or observables are bound, so after
 * inflation the view fields are the only useful state.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.session.widget.DynamicLiveView;
import com.pelridor.selnerex.R;

public abstract class FragmentDialogRoomExitBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView avatarRoundedImageView;
    @NonNull
    public final Space avatarSpace;
    @NonNull
    public final DynamicLiveView dynamicLiveView;
    @NonNull
    public final DrawableTextView enterRecommendRoomTextView;
    /**
     * A ConstraintLayout Group, so setting its visibility changes the visibility of every view it
     * references at once.
     */
    @NonNull
    public final Group groupInfo;
    @NonNull
    public final AppCompatTextView nickTextView;
    @NonNull
    public final DrawableTextView recommendRoomCardView;
    @NonNull
    public final AppCompatTextView roomExitTextView;
    @NonNull
    public final AppCompatTextView roomMinTextView;
    /**
     * The layout's root view, taken from slot 0 of the bindings array built during inflation.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView tipsTextView;

    /**
     * Stores each view exactly as passed. _localFieldCount is the number of observable fields the
     * subclass tracks, and the subclass passes zero.
     */
    protected FragmentDialogRoomExitBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            RoundedImageView avatarRoundedImageView, Space avatarSpace, DynamicLiveView dynamicLiveView,
                                            DrawableTextView enterRecommendRoomTextView, Group groupInfo, AppCompatTextView nickTextView,
                                            DrawableTextView recommendRoomCardView, AppCompatTextView roomExitTextView,
                                            AppCompatTextView roomMinTextView, ConstraintLayout rootLayout, AppCompatTextView tipsTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarRoundedImageView = avatarRoundedImageView;
        this.avatarSpace = avatarSpace;
        this.dynamicLiveView = dynamicLiveView;
        this.enterRecommendRoomTextView = enterRecommendRoomTextView;
        this.groupInfo = groupInfo;
        this.nickTextView = nickTextView;
        this.recommendRoomCardView = recommendRoomCardView;
        this.roomExitTextView = roomExitTextView;
        this.roomMinTextView = roomMinTextView;
        this.rootLayout = rootLayout;
        this.tipsTextView = tipsTextView;
    }

    @NonNull
    public static FragmentDialogRoomExitBinding inflate(@NonNull LayoutInflater inflater) {
        // getDefaultComponent returns whatever component was set app-wide, which may be null, and
        // that value is passed on unchanged.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDialogRoomExitBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                     @Nullable Object component) {
        // A null parent with attachToRoot false means the root gets no parent LayoutParams and is
        // not added to any view group, so the caller must attach it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_room_exit, null, false,
                component);
    }
}
