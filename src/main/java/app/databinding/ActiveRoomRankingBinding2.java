/*
 * Connects an inflated layout whose root is a NestedScrollView to the view fields declared by
 * FragmentWinnersDetailsBinding. The public constructor has mapBindings walk the view tree into a
 * ten-slot array, with slot 0 holding the root and slots 1 to 9 the views listed in viewsIdMap.
 * The private constructor casts those slots into the superclass and requests a first rebind.
 * Nothing is bound to data here, so a rebind only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.res.widget.IDTextView;
import com.pelridor.selnerex.ui.widget.ActiveRoomRankingHeadView;
import com.pelridor.selnerex.ui.widget.AutoScrollTextView;

public class ActiveRoomRankingBinding2 extends FragmentWinnersDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsIdMap = new SparseIntArray();

    // Maps each view id to its index in the bindings array
    static {
        viewsIdMap.put(R.id.title_text_view, 1);
        viewsIdMap.put(com.pelridor.selnerex.R.id.top1_active_room_ranking_head_view, 2);
        viewsIdMap.put(com.pelridor.selnerex.R.id.top1_nickname_text_view, 3);
        viewsIdMap.put(com.pelridor.selnerex.R.id.id_text_view, 4);
        viewsIdMap.put(com.pelridor.selnerex.R.id.coin_value_text_view, 5);
        viewsIdMap.put(com.pelridor.selnerex.R.id.detonator_active_room_ranking_head_view, 6);
        viewsIdMap.put(com.pelridor.selnerex.R.id.detonator_nickname_text_view, 7);
        viewsIdMap.put(com.pelridor.selnerex.R.id.detonator_id_text_view, 8);
        viewsIdMap.put(com.pelridor.selnerex.R.id.recycler_view, 9);
    }

    // views
    private final NestedScrollView rootScroll;

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 1, and the next
     * executeBindings sets it to 0.
     */
    private long dirtyFlags = -1L;

    public ActiveRoomRankingBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsIdMap));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ActiveRoomRankingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the slots in its own parameter order, not slot order:
        // coin_value_text_view is slot 5 but is the first view argument. An index changed in
        // viewsIdMap must be changed here too, or a cast fails or a view lands in the wrong field.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[5],
            (ActiveRoomRankingHeadView) bindings[6], (IDTextView) bindings[8],
            (AutoScrollTextView) bindings[7], (IDTextView) bindings[4],
            (RecyclerView) bindings[9], (AppCompatTextView) bindings[1],
            (ActiveRoomRankingHeadView) bindings[2], (AutoScrollTextView) bindings[3]);
        this.rootScroll = (NestedScrollView) bindings[0];
        this.rootScroll.setTag(null);
        setRootTag(root);
        // Comes last, so the rebind is requested only after every field and the root tag are set.
        invalidateAll();
    }
}
