/*
 * Gives direct, typed access to the nine views of a room-history item, from the cover and lock tab
 * to the online count and bottom view. A subclass locates the views and passes them to the
 * protected constructor, which stores each one unchanged in a public final field. Those fields
 * stay fixed for the binding's lifetime.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ItemMyRoomHistoryBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView coverImageView;
    @NonNull
    public final android.widget.ImageView lockTabImageView;
    @NonNull
    public final android.widget.ImageView countryImageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tabLabelTextView;
    @NonNull
    public final android.widget.RelativeLayout dataLayout;
    @NonNull
    public final com.pelridor.selnerex.common.widget.CircleImageView roomActivityImageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView onlineNumTextView;
    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final android.view.View bottomView;

    /**
     * Arguments are matched by position. lockTabImageView and countryImageView share the type
     * ImageView, and three parameters are AppCompatTextView, so passing them in the wrong order
     * compiles but silently swaps the fields.
     */
    protected ItemMyRoomHistoryBinding(Object bindingComponent, View root, int localFieldCount
        , com.makeramen.roundedimageview.RoundedImageView coverImageView
        , android.widget.ImageView lockTabImageView
        , android.widget.ImageView countryImageView
        , androidx.appcompat.widget.AppCompatTextView tabLabelTextView
        , android.widget.RelativeLayout dataLayout
        , com.pelridor.selnerex.common.widget.CircleImageView roomActivityImageView
        , androidx.appcompat.widget.AppCompatTextView titleTextView
        , androidx.appcompat.widget.AppCompatTextView onlineNumTextView
        , android.view.View bottomView
    ) {
        // localFieldCount goes to ViewDataBinding, which sizes its observed-field tracking from
        // it.
        super(bindingComponent, root, localFieldCount);
        this.coverImageView = coverImageView;
        this.lockTabImageView = lockTabImageView;
        this.countryImageView = countryImageView;
        this.tabLabelTextView = tabLabelTextView;
        this.dataLayout = dataLayout;
        this.roomActivityImageView = roomActivityImageView;
        this.titleTextView = titleTextView;
        this.onlineNumTextView = onlineNumTextView;
        this.bottomView = bottomView;
    }

}
