/*
 * Binds the room level details page held in a NestedScrollView. The page has announcement texts, a
 * room level block with a progress bar and upgrade tips, a guild section with join controls, and
 * follow and send-gift menus: eighteen id-tagged views in all, passed to RoomProfilePagerBinding.
 * The constructor maps the tree once. After that the class binds no variables and keeps only a
 * dirty flag, which invalidateAll sets, executeBindings clears and hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.common.widget.CircleImageView;

public class RoomLevelDetailsBinding extends RoomProfilePagerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 18 are assigned by id; slot 0 is the root scroll view, which has no entry here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pelridor.selnerex.R.id.announcement_text_view, 1);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.announcement_content_text_view, 2);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.level_text_view, 3);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.room_level_details_container, 4);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.room_level_text_view, 5);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.room_level_help_document_image_view, 6);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.level_progress_bar, 7);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.upgrade_level_tips_text_view, 8);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.guild_container, 9);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.guild_text_view, 10);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.join_guild_container, 11);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.room_avatar_circle_image_view, 12);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.guild_name_text_view, 13);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.join_guild_button, 14);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.follow_send_gift_menu_container, 15);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.follow_container, 16);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.follow_button, 17);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.send_gift_container, 18);
    }
    private final NestedScrollView rootScrollView;
    /**
     * Starts at -1 so the page counts as pending even before invalidateAll runs.
     */
    private long dirtyFlags = -1L;
    public RoomLevelDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 19 slots are requested to cover the root plus the 18 ids; any id absent from the layout
        // leaves a null slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private RoomLevelDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the superclass's parameter order, which is unrelated to slot order: slot
        // 2 comes before slot 1, and slot 18 is second to last. The cast at each position must
        // match that parameter's type, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[17]
            , (FrameLayout) bindings[16]
            , (LinearLayoutCompat) bindings[15]
            , (LinearLayoutCompat) bindings[9]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[14]
            , (LinearLayoutCompat) bindings[11]
            , (ProgressBar) bindings[7]
            , (AppCompatTextView) bindings[3]
            , (CircleImageView) bindings[12]
            , (ConstraintLayout) bindings[4]
            , (AppCompatImageView) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (FrameLayout) bindings[18]
            , (AppCompatTextView) bindings[8]
            );
        // The root scroll view stays in this class, and its tag is cleared once mapping has read
        // it.
        this.rootScrollView = (NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and queues a rebind, so the page reports pending bindings until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist to evaluate, so execution reduces to clearing the flag under
            // the lock.
            dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

}
