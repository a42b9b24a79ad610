package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;

/**
 * Binds a room member list layout: a title bar, a member count text, a refresh layout with a
 * recycler view, and an add-member row with its label, all under a LinearLayout root. The public
 * constructor has mapBindings fill a seven-slot array, and the private one passes six child slots
 * to the parent, keeps the root, tags it and marks the binding dirty. The dirty flag is the only
 * state, and no variables or observable fields are bound.
 */
public class RoomMemberListBindingImpl extends RefreshListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 0 is reserved for the root, so the six ids take slots 1 to 6. For example, title_bar
     * goes to bindings[1] and tv_add_member goes to bindings[6].
     */
    private static final SparseIntArray viewsWithIds =
            new SparseIntArray();
    static {
        viewsWithIds.put(R.id.title_bar, 1);
        viewsWithIds.put(R.id.tv_room_member_num, 2);
        viewsWithIds.put(R.id.refresh_layout_base_list, 3);
        viewsWithIds.put(R.id.recycler_view, 4);
        viewsWithIds.put(R.id.ll_add_member, 5);
        viewsWithIds.put(R.id.tv_add_member, 6);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public RoomMemberListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 is the root slot plus the six mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private RoomMemberListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the parent's parameter order, not the map order. The list starts with
        // bindings[5] (the add-member LinearLayout), then 4, 3, 1, 6 and 2. Changing the parent's
        // parameter order requires reordering these casts.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (com.pelridor.selnerex.base.TitleBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The root from slot 0 is not a parent field, so it is kept here and its tag is cleared.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view after its layout tag is removed.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * The value -1 marks the binding pending from creation until the first executeBindings.
     */
    private long dirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so executing just clears the flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Queues executeBindings for a later frame.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts any id without keeping the value.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

}
