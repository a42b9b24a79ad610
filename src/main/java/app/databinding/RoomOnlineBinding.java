/*
 * Concrete binding with no variables. It maps eighteen views found by id, plus the root
 * ConstraintLayout, into a nineteen-slot array, casts each slot to its widget type for the
 * superclass constructor, and keeps the root in its own field. Its binding state is one dirty flag
 * guarded by the object's lock: the constructor's invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it without updating any view. Variables
 * passed in are accepted and dropped.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.DrawableTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.res.widget.IDTextView;
import com.pelridor.selnerex.ui.homepartyroom.view.RoomContributionView;
import com.pelridor.selnerex.ui.homepartyroom.view.RoomHourRankingBannerView;
import com.pelridor.selnerex.ui.reusable.IconNumberTextView;
import com.pelridor.selnerex.ui.widget.AutoScrollTextView;
import com.pelridor.selnerex.ui.widget.RoomLevelView;

public class RoomOnlineBinding extends RoomContributionPanelBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Id-to-slot table for slots 1 to 18, built once in the static block before any constructor
     * runs. Slot 0 has no id here and is taken as the root.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * Root view from slot 0. It is held here because the super call does not take slot 0.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Set to -1, so every bit counts as dirty until the first executeBindings.
     */
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.room_user_info_bg, 1);
        viewsWithIds.put(R.id.roomAvatar, 2);
        viewsWithIds.put(R.id.room_title_text_view, 3);
        viewsWithIds.put(R.id.room_follow_text_view, 4);
        viewsWithIds.put(R.id.room_follw_space, 5);
        viewsWithIds.put(R.id.top_barrier, 6);
        viewsWithIds.put(R.id.room_level_view, 7);
        viewsWithIds.put(R.id.id_text_view, 8);
        viewsWithIds.put(R.id.room_lock_text_view, 9);
        viewsWithIds.put(R.id.room_more_image_view, 10);
        viewsWithIds.put(R.id.room_close_image_view, 11);
        viewsWithIds.put(R.id.contribute_list_container, 12);
        viewsWithIds.put(R.id.contributeView, 13);
        viewsWithIds.put(R.id.room_ranking_number_view, 14);
        viewsWithIds.put(R.id.sv_room_onlinenum_scroll_view, 15);
        viewsWithIds.put(R.id.room_online_member_list_recycler_view, 16);
        viewsWithIds.put(R.id.roomLevelTaskIcon, 17);
        viewsWithIds.put(R.id.room_online_num_text_view, 18);
    }

    public RoomOnlineBinding(DataBindingComponent bindingComponent, View root) {
        // The count 19 must exceed the highest slot number, 18.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewsWithIds));
    }

    private RoomOnlineBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Each cast must match the view class the layout has for that id, or construction throws
        // ClassCastException. Slots 9 and 15 are passed as a plain View and a ScrollView, and a
        // view absent from the layout arrives as null.
        super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[12],
                (RoomContributionView) bindings[13], (IDTextView) bindings[8],
                (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[11],
                (AppCompatImageView) bindings[4], (Space) bindings[5],
                (SVGAImageView) bindings[17], (RoomLevelView) bindings[7],
                (View) bindings[9], (AppCompatImageView) bindings[10],
                (RecyclerView) bindings[16], (IconNumberTextView) bindings[18],
                (RoomHourRankingBannerView) bindings[14], (AutoScrollTextView) bindings[3],
                (DrawableTextView) bindings[1], (ScrollView) bindings[15],
                (Barrier) bindings[6]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared, then setRootTag records this binding on root for later
        // lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
