/*
 * Builds the concrete binding for activity_new_user_info: static tables tell mapBindings which of
 * 48 slots each view fills, and the constructor casts those slots into the parent's fields. The
 * included bottom layout's binding sits in slot 2 and is linked as a contained binding, so
 * invalidation, lifecycle owner, pending checks and execution are forwarded to it. A single long,
 * mDirtyFlags, guarded by synchronized(this), records whether a rebind is due; invalidateAll sets
 * it and executeBindings clears it. There are no binding expressions or variables, so a pass only
 * runs the included binding's work.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class ActivityNewUserInfoBindingImpl extends ActivityNewUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 48 slots: 0 is the root, 1 the coordinator hosting the include, 2 the included binding,
        // and 3 to 47 the views with ids listed below. setIncludes(1, ...) tells mapBindings that
        // the view in slot 1 contains one include of layout_new_user_info_bottom whose binding
        // goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(48);
        sIncludes.setIncludes(1, 
            new String[] {"layout_new_user_info_bottom"},
            new int[] {2},
            new int[] {R.layout.layout_new_user_info_bottom});
        // A view whose id is absent from this table is not captured. Adding one needs a new entry,
        // a matching cast in the constructor, and a slot count above the highest index, because
        // the arrays are sized 48.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.abl_home_head, 3);
        sViewsWithIds.put(R.id.head_root_container, 4);
        sViewsWithIds.put(R.id.zoom_view, 5);
        sViewsWithIds.put(R.id.avatar_bg_image_view, 6);
        sViewsWithIds.put(R.id.medals_recycler_view, 7);
        sViewsWithIds.put(R.id.fl_like_content, 8);
        sViewsWithIds.put(R.id.tv_like_add, 9);
        sViewsWithIds.put(R.id.lottie_attention, 10);
        sViewsWithIds.put(R.id.user_details_container, 11);
        sViewsWithIds.put(R.id.user_avatar_container, 12);
        sViewsWithIds.put(R.id.iv_user_head, 13);
        sViewsWithIds.put(R.id.head_wear_svga_image_view, 14);
        sViewsWithIds.put(R.id.iv_connect, 15);
        sViewsWithIds.put(R.id.cp_user_avatar_container, 16);
        sViewsWithIds.put(R.id.iv_ta_head, 17);
        sViewsWithIds.put(R.id.iv_ta_headwear_svg, 18);
        sViewsWithIds.put(R.id.iv_lock, 19);
        sViewsWithIds.put(R.id.iv_userinfo_vip, 20);
        sViewsWithIds.put(R.id.rl_user_name, 21);
        sViewsWithIds.put(R.id.nickname_text_view, 22);
        sViewsWithIds.put(R.id.iv_official, 23);
        sViewsWithIds.put(R.id.user_identity_info_icons_view, 24);
        sViewsWithIds.put(R.id.ll_level_info, 25);
        sViewsWithIds.put(R.id.id_text_view, 26);
        sViewsWithIds.put(R.id.copy_selnerex_no_image_view, 27);
        sViewsWithIds.put(R.id.country_text_view, 28);
        sViewsWithIds.put(R.id.tv_signature, 29);
        sViewsWithIds.put(R.id.society_info_container, 30);
        sViewsWithIds.put(R.id.ll_attention, 31);
        sViewsWithIds.put(R.id.tv_user_attentions, 32);
        sViewsWithIds.put(R.id.tv_user_attention_text, 33);
        sViewsWithIds.put(R.id.ll_fans, 34);
        sViewsWithIds.put(R.id.tv_user_fans, 35);
        sViewsWithIds.put(R.id.tv_user_fan_text, 36);
        sViewsWithIds.put(R.id.ll_like, 37);
        sViewsWithIds.put(R.id.tv_user_like, 38);
        sViewsWithIds.put(R.id.tv_user_like_text, 39);
        sViewsWithIds.put(R.id.tool_bar, 40);
        sViewsWithIds.put(R.id.app_tool_bar, 41);
        sViewsWithIds.put(R.id.head_nickname_text_view, 42);
        sViewsWithIds.put(R.id.head_user_identity_info_icons_view, 43);
        sViewsWithIds.put(R.id.magic_indicator, 44);
        sViewsWithIds.put(R.id.view_pager2, 45);
        sViewsWithIds.put(R.id.falling_view, 46);
        sViewsWithIds.put(R.id.svga_image_view, 47);
    }
    /**
     * Starts with every bit set, so the instance counts as dirty even before the constructor's
     * invalidateAll runs. Bit 0x1 marks a change in the bottom binding; 0x2 marks a full
     * invalidation.
     */
    private long mDirtyFlags = -1L;

    public ActivityNewUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private ActivityNewUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching local field id 0 in onFieldChange.
        // Each cast must agree with both the view's type in the layout and the parameter position
        // in the parent constructor; a wrong type throws ClassCastException when the screen
        // inflates.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.qualerix.androidx.widget.AppToolBar) bindings[41]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (com.pelridor.selnerex.ui.reusable.view.CountryIconTextView) bindings[28]
            , (android.widget.FrameLayout) bindings[16]
            , (com.pelridor.selnerex.ui.user.widget.floatview.FallingView) bindings[46]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[0]
            , (com.pelridor.selnerex.ui.widget.VipExclusiveTextView) bindings[42]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (com.pelridor.selnerex.ui.user.userinfo.view.UserIdentityInfoIconsView) bindings[43]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[14]
            , (com.pelridor.selnerex.res.widget.IDTextView) bindings[26]
            , (com.pelridor.selnerex.ui.widget.ScalingImageView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[23]
            , (com.pelridor.selnerex.ui.widget.CorneredImageView) bindings[17]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[18]
            , (com.pelridor.selnerex.ui.widget.CorneredImageView) bindings[13]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[20]
            , (com.pelridor.selnerex.databinding.LayoutNewUserInfoBottomBinding) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[31]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[34]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[37]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[44]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.pelridor.selnerex.ui.widget.VipExclusiveTextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[21]
            , (com.pelridor.selnerex.ui.user.userinfo.view.ZoomHeaderCoordinatorLayout) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[30]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[47]
            , (androidx.appcompat.widget.Toolbar) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.pelridor.selnerex.ui.user.userinfo.view.UserIdentityInfoIconsView) bindings[24]
            , (androidx.viewpager2.widget.ViewPager2) bindings[45]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            );
        // The root and the slot-1 view were found through layout tags, and clearing those tags
        // after lookup frees them for other use.
        this.rootContainer.setTag(null);
        // Makes the included binding route its rebind requests through this one, so both run in
        // the same pass.
        setContainedBinding(this.bottomBinding);
        this.zoomHeaderCoordinatorLayout.setTag(null);
        // Stores this binding on the root view, which lets DataBindingUtil.getBinding(root) return
        // it later.
        setRootTag(root);
        // Schedules the first binding pass; until that pass runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright instead of ORing it in: after a bottom change (0x1) the
                // value becomes 0x2. executeBindings tests no individual bit, so only zero versus
                // non-zero matters.
                mDirtyFlags = 0x2L;
        }
        // Marks the included binding dirty before the rebind is requested, so the coming pass also
        // executes its bindings.
        bottomBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags can be 0 while the included binding still has work, so its state is checked
        // separately.
        if (bottomBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This class has no variable fields, so the value is discarded and true is returned for
        // any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so any LiveData the included layout observes follows that
        // owner's lifecycle.
        bottomBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only slot. Any other id reports no change, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomBinding((com.pelridor.selnerex.databinding.LayoutNewUserInfoBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomBinding(com.pelridor.selnerex.databinding.LayoutNewUserInfoBottomBinding BottomBinding, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs in bit 0x1 so that a pending full invalidation (0x2) survives, giving
                    // 0x3. Returning true tells the base class to request a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags under the lock before any work starts, so a change that arrives
            // during the pass sets a fresh bit and triggers another pass instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings; this class has no expressions of its own
        // to evaluate.
        executeBindingsOn(bottomBinding);
    }
}
