/*
 * Binds a profile layout's views to typed fields without any bound variables. The static table
 * gives 26 view ids the slots 1 to 26 of a 27-slot array, and slot 0 holds the root scroll view.
 * The public constructor runs mapBindings over the root once to fill that array, and the private
 * constructor casts each slot to the type the parent constructor expects. One dirty flag records
 * that a binding pass is pending: it starts with all bits set and is reset to bit 1 by
 * invalidateAll. executeBindings only clears it, since there are no expressions to evaluate.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnerex.uikit.view.DrawableSizeMutableTextView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.user.userinfo.profile.view.UserCoupleLayout;
import com.pelridor.selnerex.ui.widget.HorizontalRecyclerViewAtViewPager2;
import com.pelridor.selnerex.ui.widget.PrimaryColorContentLoadingProgressBar;
import com.pelridor.selnerex.ui.widget.SpecialFriendsView;
import com.pelridor.xchat_framework.http_image.image.RecycleImageView;

public class WrapperViewProfileBindingImpl extends WrapperViewProfileBinding  {

    /**
     * Null because the layout has no included layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Each entry maps a view id to its index in the bindings array, so every index must stay
        // below the slot count handed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text_view, 1);
        sViewsWithIds.put(R.id.user_couple_layout, 2);
        sViewsWithIds.put(R.id.sfv_view, 3);
        sViewsWithIds.put(R.id.medals_container, 4);
        sViewsWithIds.put(R.id.medal_title_text_view, 5);
        sViewsWithIds.put(R.id.medal_recyclerView, 6);
        sViewsWithIds.put(R.id.album_l, 7);
        sViewsWithIds.put(R.id.album_title_text_view, 8);
        sViewsWithIds.put(R.id.tv_tip, 9);
        sViewsWithIds.put(R.id.photo_recyclerView, 10);
        sViewsWithIds.put(R.id.ll_head_wear, 11);
        sViewsWithIds.put(R.id.head_wear_title_text_view, 12);
        sViewsWithIds.put(R.id.headwear_recyclerView, 13);
        sViewsWithIds.put(R.id.ll_car, 14);
        sViewsWithIds.put(R.id.ride_title_text_view, 15);
        sViewsWithIds.put(R.id.car_recyclerView, 16);
        sViewsWithIds.put(R.id.gift_wall_container, 17);
        sViewsWithIds.put(R.id.gift_title, 18);
        sViewsWithIds.put(R.id.gift_num, 19);
        sViewsWithIds.put(R.id.gift_wall_more_vert_image_view, 20);
        sViewsWithIds.put(R.id.gift_wall_list_loading_progress_bar, 21);
        sViewsWithIds.put(R.id.gift_recyclerView, 22);
        sViewsWithIds.put(R.id.view_more_text_view, 23);
        sViewsWithIds.put(R.id.no_data_l, 24);
        sViewsWithIds.put(R.id.no_data_icon, 25);
        sViewsWithIds.put(R.id.no_data_text, 26);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    public WrapperViewProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots are the root at index 0 plus the 26 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private WrapperViewProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is tracked, and the casts must
        // follow the parent constructor's parameter order exactly, or a view lands in the wrong
        // field or fails its cast.
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (RecyclerView) bindings[16]
            , (AppCompatTextView) bindings[19]
            , (RecyclerView) bindings[22]
            , (AppCompatTextView) bindings[18]
            , (LinearLayoutCompat) bindings[17]
            , (PrimaryColorContentLoadingProgressBar) bindings[21]
            , (AppCompatImageView) bindings[20]
            , (AppCompatTextView) bindings[12]
            , (RecyclerView) bindings[13]
            , (LinearLayoutCompat) bindings[14]
            , (LinearLayoutCompat) bindings[11]
            , (RecyclerView) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (LinearLayoutCompat) bindings[4]
            , (RecycleImageView) bindings[25]
            , (LinearLayoutCompat) bindings[24]
            , (AppCompatTextView) bindings[26]
            , (HorizontalRecyclerViewAtViewPager2) bindings[10]
            , (AppCompatTextView) bindings[15]
            , (NestedScrollView) bindings[0]
            , (SpecialFriendsView) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[9]
            , (UserCoupleLayout) bindings[2]
            , (DrawableSizeMutableTextView) bindings[23]
            );
        // Clears the tag left on the root view before setRootTag stores this binding on it.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first, empty, binding pass gets scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write and the read in hasPendingBindings consistent when they run on
        // different threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called outside the lock so scheduling never holds the binding's
        // monitor.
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
        // No variable is stored; the call reports true whatever id or value it receives.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to write to views, a binding pass only clears the flag, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
