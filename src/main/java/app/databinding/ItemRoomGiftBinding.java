/*
 * Builds the room-gift item binding: mapBindings walks the inflated tree into an 8-slot array,
 * with slot 0 holding the root and slots 1 to 7 the views registered in the static table. The
 * private constructor casts each slot for the parent constructor. The dirty flag only records
 * whether the initial binding pass is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;
import com.pelridor.selnerex.ui.widget.CorneredImageView;

/**
 * Fills the views declared by PrinoLiaItemBinding from a FrameLayout root. It has no variables and
 * observes no fields.
 */
public class ItemRoomGiftBinding extends PrinoLiaItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each number is a slot in the bindings array and must match the index cast in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gift_img, 1);
        sViewsWithIds.put(R.id.gift_num, 2);
        sViewsWithIds.put(R.id.gift_sender_container, 3);
        sViewsWithIds.put(R.id.avatar_image_view, 4);
        sViewsWithIds.put(R.id.nickname_text_view, 5);
        sViewsWithIds.put(R.id.disabled_gift_cover_image_view, 6);
        sViewsWithIds.put(R.id.level_label_image_view, 7);
    }

    private long mDirtyFlags = -1L;

    public ItemRoomGiftBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot plus the seven registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }

    private ItemRoomGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent constructor: avatar_image_view from slot 4 goes first as a
        // CircleImageView, and the root FrameLayout from slot 0 goes last.
        super(bindingComponent, root, 0
                , (CircleImageView) bindings[4]
                , (CorneredImageView) bindings[6]
                , (ImageView) bindings[1]
                , (DrawableTextView) bindings[2]
                , (LinearLayoutCompat) bindings[3]
                , (AppCompatImageView) bindings[7]
                , (DrawableTextView) bindings[5]
                , (FrameLayout) bindings[0]
        );
        // wrapper is the slot-0 root; its tag is cleared before setRootTag stores this binding on
        // the root and invalidateAll schedules the first pass.
        this.wrapper.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables, any id is reported as handled and nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
