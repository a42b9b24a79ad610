/*
 * Concrete binding with no variables. It fills a seventeen-slot array from the layout, wraps the
 * view in slot 2 in its own ActiveRoomRankingBinding3, and passes everything to the superclass
 * constructor. After construction only a dirty flag changes: invalidateAll sets it and requests a
 * rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.selnerex.uikit.view.DrawableSizeMutableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.CorneredImageView;

public class RoomRankingBinding extends DialogRankingListBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Id table for slots 2 to 16. Slots 0 and 1 have no id entry, so mapBindings fills them from
     * tags on their views.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * -1 marks everything dirty from creation.
     */
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.active_room_ranking_top3_layout, 2);
        viewsWithIds.put(com.pelridor.selnerex.R.id.title_text_view, 3);
        viewsWithIds.put(R.id.head_container, 4);
        viewsWithIds.put(R.id.abl_home_head, 5);
        viewsWithIds.put(R.id.cvCountdownView, 6);
        viewsWithIds.put(R.id.common_id_swipe_refresh_layout, 7);
        viewsWithIds.put(R.id.common_id_content_container, 8);
        viewsWithIds.put(R.id.common_id_recycler_view, 9);
        viewsWithIds.put(R.id.empty_tip_text_view, 10);
        viewsWithIds.put(R.id.foot_container, 11);
        viewsWithIds.put(R.id.ranking_position_text_view, 12);
        viewsWithIds.put(R.id.avatar_cornered_image_view, 13);
        viewsWithIds.put(R.id.nickname_text_view, 14);
        viewsWithIds.put(R.id.ranking_diff_text_view, 15);
        viewsWithIds.put(R.id.send_gift_button, 16);
    }

    public RoomRankingBinding(DataBindingComponent bindingComponent, View root) {
        // Seventeen slots cover indexes 0 to 16.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }

    private RoomRankingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is an included layout: when present it is wrapped by
        // ActiveRoomRankingBinding3.bind, otherwise null is passed. Every other slot is cast
        // directly, and a missing view arrives as null.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[5],
                bindings[2] != null ? ActiveRoomRankingBinding3.bind((View) bindings[2]) : null,
                (CorneredImageView) bindings[13], (FrameLayout) bindings[8],
                (RecyclerView) bindings[9], (SmartRefreshLayout) bindings[7],
                (CountdownView) bindings[6], (AppCompatTextView) bindings[14],
                (ConstraintLayout) bindings[11], (CoordinatorLayout) bindings[4],
                (CollapsingToolbarLayout) bindings[1], (AppCompatTextView) bindings[15],
                (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[12],
                (ConstraintLayout) bindings[0],
                (AppCompatButton) bindings[16],
                (DrawableSizeMutableTextView) bindings[3]);
        // collapsingToolbar and bottomLayout are dereferenced here, so a null in either would
        // throw. Their tags are cleared before setRootTag stores this binding on root.
        this.collapsingToolbar.setTag(null);
        this.bottomLayout.setTag(null);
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
