/*
 * Declares the typed view handles for a micro-room owner cell inflated from
 * R.layout.cell_micro_room_owner. Unlike the member cell, it exposes the root RelativeLayout as a
 * public field, so a subclass can reach it after the base constructor runs. The constructor takes
 * the views in a fixed positional order, forwards the component, root and local field count to
 * ViewDataBinding, and assigns the fields. Both inflate overloads end in inflateInternal, and the
 * shorter one supplies DataBindingUtil's default component.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;
import com.pelridor.selnerex.ui.widget.WaveView;

public abstract class CellMicroRoomOwnerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView charmHeaderImageView;

    @NonNull
    public final AppCompatTextView genderTextView;

    @NonNull
    public final AppCompatTextView glamourTextView;

    @NonNull
    public final ImageView decorImageView;

    @NonNull
    public final ImageView lockMicImageView;

    @NonNull
    public final ImageView micUserVipImageView;

    @NonNull
    public final FrameLayout microContainer;

    @NonNull
    public final ImageView muteMicImageView;

    @NonNull
    public final AppCompatTextView nickTextView;

    /**
     * Holds the layout's top RelativeLayout, which the Impl subclass receives as bindings[0] and
     * whose tag it clears after construction.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView upMicImageView;

    @NonNull
    public final CircleImageView userAvatarCircleImageView;

    @NonNull
    public final RelativeLayout userAvatarContainer;

    @NonNull
    public final WaveView waveView;

    /**
     * Arguments are matched by position, with many ImageView parameters in a row, so any
     * reordering here must be mirrored in the subclass call or handles will point at the wrong
     * views; the SVGAImageView parameter sits fifth, after decorImageView.
     */
    protected CellMicroRoomOwnerBinding(Object bindingComponent, View root, int localFieldCount, ImageView charmHeaderImageView, AppCompatTextView genderTextView, AppCompatTextView glamourTextView, ImageView decorImageView, SVGAImageView vipDecorImageView, ImageView lockMicImageView, ImageView micUserVipImageView, FrameLayout microContainer, ImageView muteMicImageView, AppCompatTextView nickTextView, RelativeLayout rootLayout, ImageView roomOwnerStatusImageView, ImageView upMicImageView, CircleImageView userAvatarCircleImageView, RelativeLayout userAvatarContainer, WaveView waveView) {
        super(bindingComponent, root, localFieldCount);
        this.charmHeaderImageView = charmHeaderImageView;
        this.genderTextView = genderTextView;
        this.glamourTextView = glamourTextView;
        this.decorImageView = decorImageView;
        this.lockMicImageView = lockMicImageView;
        this.micUserVipImageView = micUserVipImageView;
        this.microContainer = microContainer;
        this.muteMicImageView = muteMicImageView;
        this.nickTextView = nickTextView;
        this.rootLayout = rootLayout;
        this.upMicImageView = upMicImageView;
        this.userAvatarCircleImageView = userAvatarCircleImageView;
        this.userAvatarContainer = userAvatarContainer;
        this.waveView = waveView;
    }

    @NonNull
    public static CellMicroRoomOwnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component into the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellMicroRoomOwnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CellMicroRoomOwnerBinding>inflateInternal(inflater, R.layout.cell_micro_room_owner, root, attachToRoot, component);
    }
}
