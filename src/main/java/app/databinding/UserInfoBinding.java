/*
 * Binds a user profile screen and one included bottom layout to the fields of its superclass. The
 * screen has a collapsing header, two avatars with head-wear animations, a like control, follow,
 * fan and like counters, a signature, VIP views, medals, tabs and a pager. Views and the included
 * binding are collected into a 52-slot array, passed on in superclass order, and titleBar is
 * registered as a contained binding. Dirty state has two bits: one for changes reported by the
 * included binding and one set by invalidateAll. Every rebind clears both and then runs titleBar's
 * pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class UserInfoBinding extends ActivityNewUserInfoBinding  {

    /**
     * The size 52 matches the slot count given to mapBindings. setIncludes tells mapBindings to
     * put the included layout's binding object, not a plain view, into its slot.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES =
        new androidx.databinding.ViewDataBinding.IncludedLayouts(52);
    static {
        // The view at index 1 hosts the included bottom layout, bound at index 2.
        INCLUDES.setIncludes(1, new String[] {"layout_new_user_info_bottom"},
          new int[] {2},
          new int[] {com.pelridor.selnerex.R.layout.layout_new_user_info_bottom});
    }
    /**
     * Forty-nine ids take slots 3 to 51. Slots 0, 1 and 2, which are the root frame, the
     * coordinator that hosts the include, and the included binding, are not in this map.
     */
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.pelridor.selnerex.R.id.abl_home_head, 3);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.head_root_container, 4);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.zoomViewContainer, 5);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.topBanner, 6);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.physicsLayout, 7);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.medals_recycler_view, 8);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.useInfoTopBgViewSpace, 9);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.useInfoCardSpace, 10);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.useInfoTopBgView, 11);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.userInfoCard, 12);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.guidelineCenter, 13);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.userAvatarBackground, 14);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.iv_user_head, 15);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.head_wear_svga_image_view, 16);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.cpUserAvatarBackground, 17);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.iv_ta_head, 18);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.iv_ta_headwear_svg, 19);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.iv_connect, 20);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.likeImageView, 21);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.tv_like_add, 22);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.likeLayout, 23);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.nickname_text_view, 24);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.iv_official, 25);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.country_text_view, 26);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.id_text_view, 27);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.copy_selnerex_no_image_view, 28);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.user_identity_info_icons_view, 29);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.userRoleContainer, 30);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.backgroundFollowing, 31);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.backgroundFans, 32);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.backgroundLike, 33);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.tv_user_attentions, 34);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.tv_user_attention_text, 35);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.tv_user_fans, 36);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.tv_user_fan_text, 37);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.tv_user_like, 38);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.tv_user_like_text, 39);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.signatureBackground, 40);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.signatureTitle, 41);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.tv_signature, 42);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.iv_userinfo_vip, 43);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.vipEmpty, 44);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.tool_bar, 45);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.app_tool_bar, 46);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.head_nickname_text_view, 47);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.magic_indicator, 48);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.view_pager2, 49);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.falling_view, 50);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.svga_image_view, 51);
    }

    public UserInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 52, INCLUDES, VIEW_IDS));
    }
    private UserInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed object, the included binding, which
        // onFieldChange receives as local field 0. The views that follow use superclass order; for
        // example, slot 3, the app bar, comes first and slot 5, the zoom container, comes last.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.qualerix.androidx.widget.AppToolBar) bindings[46]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (com.pelridor.selnerex.ui.reusable.view.CountryIconTextView) bindings[26]
            , (android.view.View) bindings[17]
            , (com.pelridor.selnerex.ui.user.widget.floatview.FallingView) bindings[50]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (com.pelridor.selnerex.ui.widget.VipExclusiveTextView) bindings[47]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[16]
            , (com.pelridor.selnerex.res.widget.IDTextView) bindings[27]
            , (com.pelridor.selnerex.ui.widget.ScalingImageView) bindings[20]
            , (android.widget.ImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[43]
            , (SeatBadgeRowBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (com.pelridor.selnerex.ui.user.userinfo.view.LikeView) bindings[23]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[48]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.pelridor.selnerex.ui.widget.VipExclusiveTextView) bindings[24]
            , (com.calsadex.physicslayout.PhysicsFrameLayout) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.view.View) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[51]
            , (androidx.appcompat.widget.Toolbar) bindings[45]
            , (com.youth.banner.Banner) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (android.widget.Space) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.Space) bindings[9]
            , (android.view.View) bindings[14]
            , (com.pelridor.selnerex.ui.user.userinfo.view.UserIdentityInfoIconsView) bindings[29]
            , (android.view.View) bindings[12]
            , (com.pelridor.selnerex.ui.user.userinfo.view.UserInfoUserRoleView) bindings[30]
            , (androidx.viewpager2.widget.ViewPager2) bindings[49]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // Clears the tags of the two inherited container views and registers titleBar as a binding
        // contained in this one. titleBar must already be set by the superclass constructor, or
        // these calls fail with a NullPointerException.
        this.frameContainer.setTag(null);
        setContainedBinding(titleBar);
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when this binding's flag is nonzero or when titleBar still has
        // pending bindings. The child is checked only after the lock on this binding is released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        // Bit 0x2 marks a full invalidation and replaces any earlier bits. titleBar is invalidated
        // as well, so a full refresh also reaches the included layout before requestRebind
        // schedules this binding.
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is handled. Any other id returns false, which
        // tells the base class that the change needs no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfoBottom((SeatBadgeRowBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 ORs in bit 0x1 and returns true; other field ids leave the flags unchanged.
     * For example, after invalidateAll the flag is 0x2, and a field-0 change raises it to 0x3
     * until executeBindings resets it to zero.
     */
    private boolean onChangeUserInfoBottom(SeatBadgeRowBinding UserInfoBottom, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the child runs. A change reported while titleBar executes
        // therefore sets a fresh bit that stays pending instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs titleBar's pending work right away, so the included layout is
        // updated in the same pass as this binding.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
