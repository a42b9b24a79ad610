/*
 * Binds a list screen to ViewPagerRoomActivitiesBinding: a LinearLayoutCompat root with a
 * SmartRefreshLayout, a content FrameLayout, an empty-state text, a RecyclerView and a create
 * button in its own LinearLayout. The public constructor maps seven views, and the private one
 * passes six to the superclass, keeps and untags the root and schedules one binding pass. No data
 * is bound here; executeBindings only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.R;

public class RoomListBinding
extends ViewPagerRoomActivitiesBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    /**
     * Root from slot 0; the superclass receives only the six inner views.
     */
    private final LinearLayoutCompat rootLayout;
    private static final SparseIntArray viewIds;
    private long dirtyFlags = -1;

    static {
        viewIds = new SparseIntArray();
        includes = null;
        viewIds.put(R.id.common_id_swipe_refresh_layout, 1);
        viewIds.put(R.id.common_id_content_container, 2);
        viewIds.put(R.id.empty_tip_text_view, 3);
        viewIds.put(R.id.common_id_recycler_view, 4);
        viewIds.put(R.id.create_room_activity_container, 5);
        viewIds.put(R.id.create_room_activity_button, 6);
    }

    @Override
    public boolean setVariable(int taskId, Object target) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private RoomListBinding(androidx.databinding.DataBindingComponent view, View root, Object[] bindings) {
        // Arguments follow slots 2, 4, 1, 6, 5, 3 rather than slot order; e.g. the
        // SmartRefreshLayout found by common_id_swipe_refresh_layout at slot 1 is the third
        // argument.
        super(view, root, 0, (FrameLayout)bindings[2], (RecyclerView)bindings[4], (SmartRefreshLayout)bindings[1], (AppCompatButton)bindings[6], (LinearLayout)bindings[5], (AppCompatTextView)bindings[3]);
        rootLayout = (LinearLayoutCompat)bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public RoomListBinding(androidx.databinding.DataBindingComponent view, View root) {
        // Seven slots: the root at 0 plus six id-matched views at 1 to 6.
        this(view, root, androidx.databinding.ViewDataBinding.mapBindings(view, root, 7, includes, viewIds));
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int n2) {
        return false;
    }
}
