/*
 * Keeps the photos in one list, data, which backs a three-column grid through the inner
 * PhotoAdapter. When setData is given plusEnable, index 0 of that list is a placeholder for the
 * add cell, so every position passed to the Delegate counts it. An ItemTouchHelper attached in the
 * constructor swaps entries of data as the user drags them, and each swap is reported through
 * onPhotosReordered. editable and itemCornerRadius are read at bind time, so their setters rebind
 * every cell. getData returns the live list.
 */
package com.pelridor.selnerex.ui.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.GlideApp;
import com.pelridor.xchat_core.user.bean.UserPhoto;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Album grid of three columns. Position 0 is the add-photo cell when the data was set with the
 * add cell; in edit mode each photo shows its delete button and can be dragged to a new place.
 */
public class BGASortableNinePhotoLayout extends RecyclerView {

    /**
     * Each callback gets this layout and the live data list. Positions are adapter positions, so
     * with the add cell present the first photo is at 1.
     */
    public interface Delegate {
        void onAddPhotoClick(BGASortableNinePhotoLayout layout, View view, int position, ArrayList<UserPhoto> models);

        void onDeletePhotoClick(BGASortableNinePhotoLayout layout, View view, int position, UserPhoto model, ArrayList<UserPhoto> models);

        void onPhotoClick(BGASortableNinePhotoLayout layout, View view, int position, UserPhoto model, ArrayList<UserPhoto> models);

        void onPhotosReordered(BGASortableNinePhotoLayout layout, int fromPosition, int toPosition, ArrayList<UserPhoto> models);
    }

    private final ArrayList<UserPhoto> data = new ArrayList<>();
    private Delegate delegate;
    private boolean editable;
    /**
     * Set only by setData. It decides whether position 0 is treated as the add cell by binding,
     * dragging and removal.
     */
    private boolean plusEnable;
    private int itemCornerRadius;

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 3));
        setAdapter(new PhotoAdapter());
        // Allows dragging in all four directions across the grid. The swipe flags are 0, so
        // swiping is disabled.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public int getMovementFlags(@NonNull RecyclerView rv, @NonNull ViewHolder holder) {
                // Only photos move, and only in edit mode; the add cell stays first.
                if (!editable || isPlusPosition(holder.getAdapterPosition())) return 0;
                return super.getMovementFlags(rv, holder);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView rv, @NonNull ViewHolder from, @NonNull ViewHolder to) {
                int fromPosition = from.getAdapterPosition();
                int toPosition = to.getAdapterPosition();
                // Refusing a drop on position 0 keeps the add cell first. Example: with the add
                // cell, dragging the photo at 2 over 0 is rejected, while over 1 it swaps data[2]
                // and data[1].
                if (isPlusPosition(toPosition)) return false;
                Collections.swap(data, fromPosition, toPosition);
                getAdapter().notifyItemMoved(fromPosition, toPosition);
                // Each step of a drag is reported with both positions and the list as it stands
                // after the swap.
                if (delegate != null) {
                    delegate.onPhotosReordered(BGASortableNinePhotoLayout.this, fromPosition, toPosition, data);
                }
                return true;
            }

            @Override
            public void onSwiped(@NonNull ViewHolder holder, int direction) {
            }
        }).attachToRecyclerView(this);
    }

    /**
     * Always false when there is no add cell, so with plusEnable off, position 0 is an ordinary
     * photo.
     */
    private boolean isPlusPosition(int position) {
        return plusEnable && position == 0;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setItemCornerRadius(int radius) {
        itemCornerRadius = radius;
        // A full rebind is needed because the radius is applied per cell in onBindViewHolder.
        getAdapter().notifyDataSetChanged();
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        // Rebinding shows or hides each delete button, while getMovementFlags reads editable live
        // when a drag starts.
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Shows the photos; with plusEnable an add cell (pid -1, no url) is put before them.
     */
    public void setData(ArrayList<UserPhoto> photos, boolean plusEnable) {
        this.plusEnable = plusEnable;
        data.clear();
        // Added before the photos so it takes index 0, the one position isPlusPosition checks.
        if (plusEnable) data.add(new UserPhoto(-1, ""));
        // A null list leaves only the add cell, or an empty grid when plusEnable is off.
        if (photos != null) data.addAll(photos);
        getAdapter().notifyDataSetChanged();
    }

    public ArrayList<UserPhoto> getData() {
        return data;
    }

    public void removeItem(int position) {
        // Out-of-range positions and the add cell are ignored, so the placeholder cannot be
        // removed through this method.
        if (position < 0 || position >= data.size() || isPlusPosition(position)) return;
        data.remove(position);
        getAdapter().notifyItemRemoved(position);
    }

    private class PhotoAdapter extends Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_user_photos_modify, parent, false);
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ImageView ivPhoto = holder.itemView.findViewById(R.id.iv_user_photo);
            View ivDelete = holder.itemView.findViewById(R.id.iv_photo_delete);
            UserPhoto photo = data.get(position);
            if (isPlusPosition(position)) {
                // Cancels any Glide load left on a recycled holder, which could otherwise finish
                // later and cover the add icon.
                GlideApp.with(ivPhoto).clear(ivPhoto);
                ivPhoto.setImageResource(R.drawable.icon_add_photo);
                ivDelete.setVisibility(GONE);
                holder.itemView.setOnClickListener(v -> {
                    if (delegate != null) {
                        // Reads the position at click time, because the holder may have moved
                        // since it was bound.
                        delegate.onAddPhotoClick(BGASortableNinePhotoLayout.this, v, holder.getAdapterPosition(), data);
                    }
                });
                return;
            }
            GlideApp.with(ivPhoto).load(photo.getPhotoUrl())
                    .transform(new CenterCrop(), new RoundedCorners(Math.max(1, itemCornerRadius)))
                    .into(ivPhoto);
            ivDelete.setVisibility(editable ? VISIBLE : GONE);
            ivDelete.setOnClickListener(v -> {
                int p = holder.getAdapterPosition();
                // NO_POSITION guards a click that lands while the holder is being removed or
                // rebound, when data.get would otherwise be called with -1.
                if (delegate != null && p != NO_POSITION) {
                    delegate.onDeletePhotoClick(BGASortableNinePhotoLayout.this, v, p, data.get(p), data);
                }
            });
            holder.itemView.setOnClickListener(v -> {
                int p = holder.getAdapterPosition();
                if (delegate != null && p != NO_POSITION) {
                    delegate.onPhotoClick(BGASortableNinePhotoLayout.this, v, p, data.get(p), data);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Includes the add placeholder, since it is an entry of data.
            return data.size();
        }
    }
}
