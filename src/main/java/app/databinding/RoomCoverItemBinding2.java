/*
 * Concrete binding for a room cover item built on HotRoomBinding. mapBindings locates thirteen
 * child views by id in one walk: cover image, tag, labels, avatar stack, online count, level
 * medal, game and activity icons, lock, SVGA mode animation, title and video type icon. They all
 * go to the parent constructor, while the root ConstraintLayout is kept here. There are no
 * variables; dirtyFlags, guarded by the instance monitor, is -1 at creation, 1 after invalidateAll
 * and 0 after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.reusable.view.CountryIconTextView;
import com.pelridor.selnerex.ui.widget.CorneredImageView;
import com.pelridor.selnerex.ui.widget.RoomOnlineNumTipsView;
import com.pelridor.selnerex.ui.widget.StackLayout;
import com.pelridor.selnerex.ui.widget.VideoTypeIcon;

public class RoomCoverItemBinding2 extends HotRoomBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its array slot; slots 1 to 13 are used, and 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    /**
     * The root from slot 0 is kept here because the parent constructor takes only the thirteen
     * child views.
     */
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.room_cover_container, 1);
        sViewsWithIds.put(R.id.room_cover_cornered_image_view, 2);
        sViewsWithIds.put(R.id.room_tag_text_view, 3);
        sViewsWithIds.put(R.id.room_labels_container, 4);
        sViewsWithIds.put(R.id.room_member_avatars_stack_layout, 5);
        sViewsWithIds.put(R.id.room_online_num_tips_view, 6);
        sViewsWithIds.put(R.id.room_level_medal_image_view, 7);
        sViewsWithIds.put(R.id.ludoGameImageView, 8);
        sViewsWithIds.put(R.id.activity_icon_image_view, 9);
        sViewsWithIds.put(R.id.room_locked_image_view, 10);
        sViewsWithIds.put(R.id.roomModeSvgaImageView, 11);
        sViewsWithIds.put(R.id.room_title_text_view, 12);
        sViewsWithIds.put(R.id.videoTypeIcon, 13);
    }

    public RoomCoverItemBinding2(DataBindingComponent bindingComponent, View root) {
        // 14 = the root plus the thirteen mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing it.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass has nothing to evaluate and only marks the binding clean.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        // Any nonzero flag value, including the initial -1, counts as pending.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Requests a rebind after the flag is set, so the scheduled pass finds the binding dirty.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private RoomCoverItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's order, not the slot order. For example, slot 9
        // (activity icon) is first and slot 13 (video type icon) is last. Slot 12,
        // room_title_text_view, is cast to CountryIconTextView, so the layout must declare that
        // view type or the cast throws ClassCastException.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[8], (FrameLayout) bindings[1], (CorneredImageView) bindings[2], (LinearLayoutCompat) bindings[4], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[10], (StackLayout) bindings[5], (SVGAImageView) bindings[11], (RoomOnlineNumTipsView) bindings[6], (AppCompatTextView) bindings[3], (CountryIconTextView) bindings[12], (VideoTypeIcon) bindings[13]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty and schedules its first pass.
        invalidateAll();
    }
}
