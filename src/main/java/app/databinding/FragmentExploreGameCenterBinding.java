package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;

/**
 * Holds the views of fragment_explore_game_center, looked up by id. All three child views are
 * required, and bind fails if any is absent.
 */
public final class FragmentExploreGameCenterBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView imageView;

    public final RecyclerView recyclerView;

    public final AppCompatTextView titleView;

    private FragmentExploreGameCenterBinding(ConstraintLayout rootView, AppCompatImageView imageView,
                                             RecyclerView recyclerView, AppCompatTextView titleView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    /**
     * Binds the given {@code View}, inflated via
     * {@link #inflate(LayoutInflater, ViewGroup, boolean)}, to a new instance of
     * {@link FragmentExploreGameCenterBinding}.
     *
     * @param view The view that was inflated.
     * @return An instance of the generated {@link FragmentExploreGameCenterBinding}
     * for the given {@code View}.
     * @throws NullPointerException If any required {@code View}s are found to be missing.
     */
    public static FragmentExploreGameCenterBinding bind(View view) {
        // Holds the id of the lookup in progress. On failure the exception therefore names the
        // first view that was not found.
        int id;
        missingId:
        {
            id = R.id.backIcon;
            AppCompatImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = com.pelridor.selnerex.R.id.recyclerView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = com.pelridor.selnerex.R.id.title;
                    AppCompatTextView titleView = ViewBindings.findChildViewById(view, id);
                    if (titleView != null) {
                        // Assumes the layout's root is a ConstraintLayout. Any other root type
                        // throws ClassCastException here.
                        return new FragmentExploreGameCenterBinding((ConstraintLayout) view, imageView,
                                recyclerView, titleView);
                    }
                }
            }

            // Reached only when a lookup returned null. It jumps out of the block to build the
            // error from the id that failed.
            break missingId;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflate and bind a new instance of {@link FragmentExploreGameCenterBinding}
     * as if it were inflated with {@link LayoutInflater#inflate(int, ViewGroup, boolean)}.
     *
     * @param inflater   The {@link LayoutInflater} to use to inflate the view.
     * @param parent     Optional {@link ViewGroup} to attach the new view as a child.
     * @param attachToParent Whether the inflated view should be attached when inflated.
     * @return The newly-instantiated {@link FragmentExploreGameCenterBinding}.
     */
    public static FragmentExploreGameCenterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false, so the new view itself is returned rather than
        // the parent. Attaching is done by hand below, and with attachToParent true the parent
        // must be non-null.
        View root = inflater.inflate(R.layout.fragment_explore_game_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
