/*
 * Wraps the item_refresh_recycler_view layout, whose root is a FrameLayout holding a background
 * image, a RecyclerView and a SmartRefreshLayout. inflate builds the view tree without attaching
 * it, adds it to the parent when asked, and then calls bind. bind looks up the three children by
 * id and throws with the resource name of the first one that is missing. The binding keeps only
 * final references, so it reflects the views as found at bind time.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.R;

import androidx.viewbinding.ViewBindings;

public final class ItemRefreshRecyclerViewBinding {
    /**
     * The view bind was called on; getRoot returns it unchanged.
     */
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView backgroundImageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private ItemRefreshRecyclerViewBinding(@NonNull FrameLayout rootView,
                                           @NonNull AppCompatImageView backgroundImage,
                                           @NonNull RecyclerView recyclerView,
                                           @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        backgroundImageView = backgroundImage;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRefreshRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Passing false returns the inflated root itself, which bind needs, while a non-null
        // parent still supplies its layout params.
        View root = inflater.inflate(R.layout.item_refresh_recycler_view, parent, false);
        if (attachToParent) {
            // Precondition: when attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view hierarchy to a new {@link ItemRefreshRecyclerViewBinding}. */
    @NonNull
    public static ItemRefreshRecyclerViewBinding bind(@NonNull View view) {
        // id of the view looked up last, named in the error if it is missing
        int id = R.id.backgroundImageView;
        // Lookups run in a fixed order and stop at the first miss. For example, if
        // backgroundImageView is found but recyclerView is not, id holds recyclerView when the
        // error message is built.
        AppCompatImageView backgroundImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.backgroundImageView);
        if (backgroundImage != null) {
            id = com.pelridor.selnerex.R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, com.pelridor.selnerex.R.id.recyclerView);
            if (recyclerView != null) {
                id = R.id.refreshLayout;
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, R.id.refreshLayout);
                if (refreshLayout != null) {
                    // The cast assumes the view passed in is the layout's FrameLayout root; any
                    // other view type throws ClassCastException here.
                    return new ItemRefreshRecyclerViewBinding((FrameLayout) view, backgroundImage, recyclerView, refreshLayout);
                }
            }
        }

        // getResourceName yields the full package:type/entry name, so the message identifies the
        // exact missing view.
        String missingId = view.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
