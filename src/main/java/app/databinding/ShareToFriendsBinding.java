/*
 * Binds a layout whose root ConstraintLayout holds an AppToolBar, a SmartRefreshLayout, two
 * RecyclerViews, several text views, a LinearLayout, a Button and a plain View. Thirteen of these
 * go to the WelviRoBinding superclass, and the root, slot 0, stays in a private field.
 * Construction maps the tree into fourteen slots, clears the root's tag and schedules a rebind.
 * executeBindings then resets the dirty flag and binds nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;

public class ShareToFriendsBinding extends WelviRoBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for slots 1 to 13: the recycler view ids map to slots 7 and 10, and the refresh layout
     * id to slot 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.app_tool_bar, 1);
        sViewsWithIds.put(R.id.view_line, 2);
        sViewsWithIds.put(R.id.common_id_swipe_refresh_layout, 3);
        sViewsWithIds.put(R.id.rl, 4);
        sViewsWithIds.put(R.id.recently_shared_text_view, 5);
        sViewsWithIds.put(R.id.top_list_empty_tip_text_view, 6);
        sViewsWithIds.put(R.id.last_share_users_recycler_view, 7);
        sViewsWithIds.put(R.id.friends_text_view, 8);
        sViewsWithIds.put(R.id.common_id_content_container, 9);
        sViewsWithIds.put(R.id.common_id_recycler_view, 10);
        sViewsWithIds.put(R.id.empty_tip_text_view, 11);
        sViewsWithIds.put(R.id.ll_more_select_bg, 12);
        sViewsWithIds.put(R.id.share_to_firend_button, 13);
    }

    public ShareToFriendsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ShareToFriendsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: toolbar (1), content
        // container (9), recycler view (10), refresh layout (3), with the line view (2) last.
        // Changing a slot index here hands a view to the wrong field or fails its cast.
        super(bindingComponent, root, 0
                , (com.qualerix.androidx.widget.AppToolBar) bindings[1]
                , (FrameLayout) bindings[9]
                , (RecyclerView) bindings[10]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[8]
                , (RecyclerView) bindings[7]
                , (LinearLayout) bindings[12]
                , (AppCompatTextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (Button) bindings[13]
                , (AppCompatTextView) bindings[6]
                , (View) bindings[2]
        );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's layout tag is cleared, and setRootTag then stores this binding on it.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing; with no bound expressions, the value is
        // never used.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
