/*
 * Binds the couple-level list item: a FrameLayout root with ten child views looked up by id, and
 * no data variables or observed fields. mapBindings fills an 11-slot array, and the private
 * constructor casts slots 1 to 10 into the parent's constructor in the parent's parameter order.
 * It keeps slot 0 as the root, registers the binding on it and schedules a first rebind. Each
 * later rebind only clears the dirty flag.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelridor.selnerex.R;

public class CoupleLevelBinding extends CoupleListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        // The number after each id is its slot in the mapBindings array. The constructor below
        // reads the slots out of order, so a new id needs both a fresh slot here and a matching
        // cast there.
        viewsWithIds.put(R.id.left_avatar_image_view, 1);
        viewsWithIds.put(R.id.right_avatar_image_view, 2);
        viewsWithIds.put(R.id.day_count_text_view, 3);
        viewsWithIds.put(R.id.couple_level_room_icon_level_text_view, 4);
        viewsWithIds.put(R.id.svga_image_view, 5);
        viewsWithIds.put(R.id.couple_level_text_view, 6);
        viewsWithIds.put(R.id.intimacy_value_text_view, 7);
        viewsWithIds.put(R.id.couple_room_icon_image_view, 8);
        viewsWithIds.put(R.id.top_label_text_view, 9);
        viewsWithIds.put(R.id.menu_text_view, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CoupleLevelBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: slot 0 for the root plus the ten ids above. Adding an id without
        // raising this number would index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds));
    }
    private CoupleLevelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 4 comes first, then
        // slot 6, slot 8 and so on. The two RoundedImageViews in slots 1 and 2 share a type, so
        // swapping them would still compile but would bind the wrong avatar.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (com.pelridor.selnerex.ui.widget.CoupleLevelTextView) bindings[6]
            , (com.pelridor.selnerex.ui.reusable.view.CoupleLevelRoomIconView) bindings[8]
            , (com.pelridor.selnerex.ui.widget.AutoScrollTextView) bindings[3]
                , (com.qualerix.androidx.widget.DrawableTextView) bindings[7]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (com.pelridor.selnerex.ui.couplespace.view.coupleintimacyvaluecolumn.CoupleHonorMedalView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's tag so that setRootTag on the next line can store this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted while storing nothing, because this layout
        // declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (local field count 0), so there is no
        // field change to turn into a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
