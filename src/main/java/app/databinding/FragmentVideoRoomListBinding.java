/*
 * Binds the video room list layout without data binding. inflate builds the tree, and bind looks
 * up four required child views: a no-data container with its text, a list and a swipe-to-refresh
 * wrapper. It then wraps them with the root LinearLayout. An instance holds only final references,
 * fixed at construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.reusable.AppSwipeRefreshLayout;

public final class FragmentVideoRoomListBinding {
    @NonNull
    public final LinearLayout llNoData;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppSwipeRefreshLayout swipeRefresh;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView noDataText;

    private FragmentVideoRoomListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNoData, @NonNull RecyclerView recycleView, @NonNull AppSwipeRefreshLayout swipeRefresh, @NonNull androidx.appcompat.widget.AppCompatTextView noDataText) {
        this.rootView = rootView;
        this.llNoData = llNoData;
        this.recycleView = recycleView;
        this.swipeRefresh = swipeRefresh;
        this.noDataText = noDataText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVideoRoomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false lets the root take the parent's layout
        // params, while the add below attaches it only when asked. With attachToParent true and a
        // null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_video_room_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVideoRoomListBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first one missing is reported by its resource name.
        int id;
        // Each failed lookup breaks out of the labeled block while id still holds the id just
        // searched. The message therefore names the first missing view in lookup order, for
        // example ll_no_data when nothing matches at all.
        missingId: {
            id = R.id.ll_no_data;
            LinearLayout llNoData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llNoData == null) {
                break missingId;
            }

            id = R.id.recycleView;
            RecyclerView recycleView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            AppSwipeRefreshLayout swipeRefresh = (AppSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.tv_no_data;
            androidx.appcompat.widget.AppCompatTextView noDataText = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (noDataText == null) {
                break missingId;
            }

            // The cast assumes the root itself is a LinearLayout. Any other root throws
            // ClassCastException rather than the missing-view error.
            return new FragmentVideoRoomListBinding((LinearLayout) rootView, llNoData, recycleView,
                    swipeRefresh, noDataText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the remembered id into its full resource name, so the message
        // names the view rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
