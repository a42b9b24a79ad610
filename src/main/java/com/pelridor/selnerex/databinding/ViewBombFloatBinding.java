/*
 * Declares typed, non-null handles to the four views of the bomb float layout, plus static
 * inflation entry points. The concrete subclass fills the fields from the mapped view array.
 * inflate always routes through inflateWithComponent to the shared inflateInternal with this
 * layout's resource.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelridor.selnerex.R;

public abstract class ViewBombFloatBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView bombCountDownTextView;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LottieAnimationView lottieAnimationView;
    @NonNull
    public final AppCompatButton willReachButton;

    /**
     * Views arrive already cast and are stored once; the count of observable local fields goes
     * straight to ViewDataBinding.
     */
    protected ViewBombFloatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView bombCountDownTextView
        , RelativeLayout rootLayout
        , LottieAnimationView lottieAnimationView
        , AppCompatButton willReachButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bombCountDownTextView = bombCountDownTextView;
        this.rootLayout = rootLayout;
        this.lottieAnimationView = lottieAnimationView;
        this.willReachButton = willReachButton;
    }

    /**
     * Uses the process-wide default binding component; attachToContainer decides whether the
     * inflated root is added to container.
     */
    @NonNull
    public static ViewBombFloatBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup container, boolean attachToContainer) {
        return inflateWithComponent(layoutInflater, container, attachToContainer, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Still public for callers that pass their own component, which may be null.
     */
    @NonNull
    @Deprecated
    public static ViewBombFloatBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup container, boolean attachToContainer,
            @Nullable Object dataBindingComponent) {
        return inflateInternal(layoutInflater,R.layout.view_bomb_float, container, attachToContainer, dataBindingComponent);
    }

}
