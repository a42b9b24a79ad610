/*
 * Binds a room level layout built from several root views into the RoomLevelPagerBinding
 * superclass. The superclass receives seventeen views: text views, image views, a progress bar, a
 * MagicIndicator, a RoomLevelPrizeView2, a ViewPager, a button and several containers. Slot 0
 * holds a NestedScrollView kept in a private field, slot 1 has no id mapping, and slots 2 to 17
 * come from view ids. Construction maps all roots, clears the tags on two views and schedules a
 * rebind; no variables are bound, so executeBindings only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.view.RoomLevelPrizeView2;
import com.pelridor.selnerex.ui.widget.magicindicator.MagicIndicator;

public class RoomLevelDetailBinding extends RoomLevelPagerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Covers slots 2 to 17 only; slots 0 and 1 are not listed, so mapBindings fills them from
     * tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    /**
     * Scroll view from slot 0, held here because the superclass constructor does not receive it.
     */
    private final androidx.core.widget.NestedScrollView scrollView;

    static {
        sViewsWithIds.put(com.pelridor.selnerex.R.id.room_owner_container, 2);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.room_owner_box_container, 3);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.box_container, 4);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.boxBackground, 5);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.roomLevelBigIcon, 6);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.level_upgrade_introduction_text_view, 7);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.helpImageView, 8);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.roomLevelPrizeView, 9);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.current_room_level_text_view, 10);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.next_room_level_text_view, 11);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.level_progress_bar, 12);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.level_diff_tips_text_view, 13);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.room_member_container, 14);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.send_gift_button, 15);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.main_indicator, 16);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.task_view_pager2, 17);
    }

    public RoomLevelDetailBinding(DataBindingComponent bindingComponent, View[] roots) {
        // Eighteen slots, one for each index from 0 to 17; mapBindings walks every view in roots.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 18, sIncludes, sViewsWithIds));
    }

    private RoomLevelDetailBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only the first root is passed to the superclass as its root view, while setRootTag below
        // receives the whole array.
        super(bindingComponent, roots[0], 0
                , (AppCompatImageView) bindings[5]
                , (ConstraintLayout) bindings[4]
                , (AppCompatTextView) bindings[10]
                , (AppCompatImageView) bindings[8]
                , (AppCompatTextView) bindings[13]
                , (ProgressBar) bindings[12]
                , (AppCompatTextView) bindings[7]
                , (MagicIndicator) bindings[16]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[1]
                , (AppCompatImageView) bindings[6]
                , (RoomLevelPrizeView2) bindings[9]
                , (LinearLayoutCompat) bindings[14]
                , (LinearLayoutCompat) bindings[3]
                , (LinearLayoutCompat) bindings[2]
                , (AppCompatButton) bindings[15]
                , (ViewPager) bindings[17]
        );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Besides the scroll view, totalExpText also has its layout tag cleared; the views found
        // by id keep their tags.
        this.totalExpText.setTag(null);
        // Records this binding on every root, not only on roots[0].
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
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
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
