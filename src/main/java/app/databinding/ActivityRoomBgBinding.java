/*
 * Binds the activity_room_bg layout by finding its two required children under a LinearLayout
 * root, with no data binding involved. Both inflate overloads end in bind, which either returns a
 * complete binding or throws, naming the first view it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.TitleBar;

public final class ActivityRoomBgBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerView;

    public final TitleBar titleBar;

    private ActivityRoomBgBinding(LinearLayout rootView, RecyclerView recyclerView,
                                  TitleBar titleBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    public static ActivityRoomBgBinding bind(View rootView) {
        // id always holds the ID being looked up, so the exception names the first missing view.
        // If the RecyclerView is found but the TitleBar is not, id is R.id.title_bar when the
        // throw runs.
        int id = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        if (recyclerView != null) {
            id = R.id.title_bar;
            TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, R.id.title_bar);
            if (titleBar != null) {
                // The cast throws ClassCastException when the root is not a LinearLayout.
                return new ActivityRoomBgBinding((LinearLayout) rootView, recyclerView, titleBar);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityRoomBgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRoomBgBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from it
        // without adding the view. A true attachToParent then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_room_bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
