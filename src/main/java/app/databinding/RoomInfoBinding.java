/*
 * Binds a room details bottom sheet to the fields of DialogSheetBottomRoomDetailsBinding: settings
 * and abnormal-user icons, an avatar, title, id, follow and tag texts, an indicator and a pager.
 * mapBindings fills an eleven-slot array from the id map, and the private constructor passes every
 * slot, root included, to the parent. It then clears the pageContainer tag, stores the binding on
 * the root view and requests a first rebind. There are no variables or observed fields, so
 * rebinding only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.CorneredImageView;
import com.pelridor.selnerex.ui.widget.magicindicator.MagicIndicator;

public class RoomInfoBinding extends DialogSheetBottomRoomDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.room_settings_image_view, 1);
        sViewsWithIds.put(R.id.abnormal_room_user_image_view, 2);
        sViewsWithIds.put(R.id.room_details_head_container, 3);
        sViewsWithIds.put(R.id.room_avatar_cornered_image_view, 4);
        sViewsWithIds.put(R.id.room_title_text_view, 5);
        sViewsWithIds.put(R.id.room_id_text_view, 6);
        sViewsWithIds.put(R.id.room_follow_text_view, 7);
        sViewsWithIds.put(R.id.room_tag_text_view, 8);
        sViewsWithIds.put(R.id.main_indicator, 9);
        // The highest slot here is 10, which is why mapBindings below is asked for an array of 11.
        sViewsWithIds.put(R.id.view_pager2, 10);
    }


    public RoomInfoBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RoomInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order. Slot 0, the FrameLayout, is
        // passed near the end rather than first.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (MagicIndicator) bindings[9]
            , (CorneredImageView) bindings[4]
            , (ConstraintLayout) bindings[3]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[6]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[5]
            , (FrameLayout) bindings[0]
            , (ViewPager) bindings[10]
            );
        // pageContainer is an inherited field. Its tag is cleared once mapBindings has read the
        // tags.
        this.pageContainer.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for every variableId and value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
        // Returns false for every field, since the super call registered zero local fields and
        // nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Afterwards, hasPendingBindings returns false until invalidateAll sets the bit again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
