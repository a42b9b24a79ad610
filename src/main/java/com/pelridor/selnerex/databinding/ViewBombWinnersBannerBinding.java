/*
 * Exposes ten typed views of the bomb winners banner layout as final non-null fields, set once by
 * the subclass constructor. Inflation goes from inflate to inflateWithComponent to the shared
 * inflateInternal with view_bomb_winners_banner, so both entry points yield the same layout.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView;

public abstract class ViewBombWinnersBannerBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView avatarImageView;
    @NonNull
    public final AppCompatImageView backgroundImageView;
    @NonNull
    public final LinearLayoutCompat bombLevelContainer;
    @NonNull
    public final AppCompatImageView bombLevelImageView;
    @NonNull
    public final DrawableTextView bombLevelTextView;
    @NonNull
    public final AppCompatTextView coinTextView;
    @NonNull
    public final AppCompatImageView giftIconImageView;
    @NonNull
    public final AppCompatTextView inCurrentRoomIconTextView;
    @NonNull
    public final VipExclusiveTextView nickTextView;
    @NonNull
    public final AppCompatTextView part2TextView;

    /**
     * Views are taken in alphabetical order of field name, which differs from their slot order in
     * the implementation, so each caller must cast and place them by name, not by position.
     */
    protected ViewBombWinnersBannerBinding(Object _bindingComponent, View _root,
            int _localFieldCount
            , RoundedImageView avatarImageView
            , AppCompatImageView backgroundImageView
            , LinearLayoutCompat bombLevelContainer
            , AppCompatImageView bombLevelImageView
            , DrawableTextView bombLevelTextView
            , AppCompatTextView coinTextView
            , AppCompatImageView giftIconImageView
            , AppCompatTextView inCurrentRoomIconTextView
            , VipExclusiveTextView nickTextView
            , AppCompatTextView part2TextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImageView = avatarImageView;
        this.backgroundImageView = backgroundImageView;
        this.bombLevelContainer = bombLevelContainer;
        this.bombLevelImageView = bombLevelImageView;
        this.bombLevelTextView = bombLevelTextView;
        this.coinTextView = coinTextView;
        this.giftIconImageView = giftIconImageView;
        this.inCurrentRoomIconTextView = inCurrentRoomIconTextView;
        this.nickTextView = nickTextView;
        this.part2TextView = part2TextView;
    }

    /**
     * Inflates with the default component; when attachToContainer is true the root is added to
     * container, and with a null container nothing is attached.
     */
    @NonNull
    public static ViewBombWinnersBannerBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup container, boolean attachToContainer) {
        return inflateWithComponent(layoutInflater, container, attachToContainer,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated, yet it is the path inflate itself takes; the component argument may be
     * null.
     */
    @NonNull
    @Deprecated
    public static ViewBombWinnersBannerBinding inflateWithComponent(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup container, boolean attachToContainer,
            @Nullable Object dataBindingComponent) {
        // Ties this binding type to the view_bomb_winners_banner layout resource; the generic
        // inflateInternal result is returned as this class.
        return inflateInternal(layoutInflater, R.layout.view_bomb_winners_banner, container,
                attachToContainer, dataBindingComponent);
    }

}
