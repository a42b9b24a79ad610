/*
 * View binding for the fragment_user_info_memories layout, built without data binding: the root
 * view is itself a SmartRefreshLayout containing a RecyclerView. inflate creates the view tree
 * detached, optionally adds it to the parent, then hands it to bind. bind looks up the
 * RecyclerView and throws if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class UserInfoMemoriesBinding {

    private final SmartRefreshLayout rootLayout;

    public final RecyclerView recyclerView;

    /**
     * The same object as rootLayout, since bind casts the root view for both.
     */
    public final SmartRefreshLayout refreshLayout;

    private UserInfoMemoriesBinding(@NonNull SmartRefreshLayout rootLayout,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public SmartRefreshLayout getRootLayout() {
        return rootLayout;
    }


    @NonNull
    public static UserInfoMemoriesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserInfoMemoriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with false and added afterwards when requested, so the root takes the parent's
        // layout params either way.
        View root = inflater.inflate(com.pelridor.selnerex.R.layout.fragment_user_info_memories, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserInfoMemoriesBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup break out to the error path, with id still
        // holding the resource that was missing.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root doubles as the refresh layout; a root of any other type throws
            // ClassCastException here.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            return new UserInfoMemoriesBinding((SmartRefreshLayout) rootView, recyclerView,
                    refreshLayout);
        }
        // getResourceName turns the numeric id into its package:type/name form for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
