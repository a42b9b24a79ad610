/*
 * Binds a banner item with a ConstraintLayout root that holds a background image, a status text
 * and a scrolling title text. The three children go to FindRoomBannerItemBinding, and the root is
 * kept privately. The views are found once through an id-to-slot table. After that the only state
 * is a dirty flag that invalidateAll sets and executeBindings clears, since no variables are
 * bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.MarqueeTextView;

public class FindRoomBannerBinding extends FindRoomBannerItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
                // Slots start at 1 because slot 0 holds the root; the highest slot, 3, is why
                // mapBindings below asks for 4 entries.
                sViewsWithIds = new SparseIntArray();
                sViewsWithIds.put(R.id.find_room_banner_bg, 1);
                sViewsWithIds.put(R.id.find_room_banner_status, 2);
                sViewsWithIds.put(R.id.find_room_banner_title, 3);
            }
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    public FindRoomBannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FindRoomBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must match the table: 1 is the background, 2 the status, 3 the title.
        // Renumbering the table without changing these casts would pass the wrong view or throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (MarqueeTextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root has no entry in the id table and is reached only through slot 0. Its tag from
        // mapping is cleared once it is held in rootLayout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
