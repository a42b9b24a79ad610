/*
 * Gives typed, public final access to the eleven views of a room list item: the cover container
 * and image, lock icon, title, a tags container, country, tag, category and activity images, a
 * tips text and an online count. A subclass finds the views and passes them to the protected
 * constructor, which assigns each one unchanged. The fields cannot be reassigned afterwards.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ItemNewRoomsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView countryImageView;
    @NonNull
    public final com.pelridor.selnerex.common.widget.CircleImageView roomActivityImageView;
    @NonNull
    public final android.widget.FrameLayout roomCoverContainer;
    /**
     * Sits in the slot the subclass maps to room_cover_cornered_image_view, separate from the
     * FrameLayout container.
     */
    @NonNull
    public final com.pelridor.selnerex.ui.widget.CorneredImageView roomCoverImageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView roomLockedImageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView roomOnlineNumTextView;
    @NonNull
    public final com.pelridor.selnerex.ui.widget.RoomTagView roomTagView;
    @NonNull
    public final android.widget.ImageView tabCategoryImageView;
    /**
     * Filled from the view the subclass maps to tags_root_container.
     */
    @NonNull
    public final android.widget.LinearLayout tagsContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tipsTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleTextView;

    /**
     * Arguments are matched by position. countryImageView and tabCategoryImageView are both
     * ImageView, and roomOnlineNumTextView, tipsTextView and titleTextView are all
     * AppCompatTextView, so a misordered call compiles but puts views in the wrong fields.
     */
    protected ItemNewRoomsBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView countryImageView
        , com.pelridor.selnerex.common.widget.CircleImageView roomActivityImageView
        , android.widget.FrameLayout roomCoverContainer
        , com.pelridor.selnerex.ui.widget.CorneredImageView roomCoverImageView
        , androidx.appcompat.widget.AppCompatImageView roomLockedImageView
        , androidx.appcompat.widget.AppCompatTextView roomOnlineNumTextView
        , com.pelridor.selnerex.ui.widget.RoomTagView roomTagView
        , android.widget.ImageView tabCategoryImageView
        , android.widget.LinearLayout tagsContainer
        , androidx.appcompat.widget.AppCompatTextView tipsTextView
        , androidx.appcompat.widget.AppCompatTextView titleTextView
    ) {
        // Passes the binding component and observed-field count to ViewDataBinding before any
        // field is set.
        super(bindingComponent, root, localFieldCount);
        this.countryImageView = countryImageView;
        this.roomActivityImageView = roomActivityImageView;
        this.roomCoverContainer = roomCoverContainer;
        this.roomCoverImageView = roomCoverImageView;
        this.roomLockedImageView = roomLockedImageView;
        this.roomOnlineNumTextView = roomOnlineNumTextView;
        this.roomTagView = roomTagView;
        this.tabCategoryImageView = tabCategoryImageView;
        this.tagsContainer = tagsContainer;
        this.tipsTextView = tipsTextView;
        this.titleTextView = titleTextView;
    }

}
