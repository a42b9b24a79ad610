/*
 * Declares the typed view handles for the activity_new_user_info layout as a data-binding base
 * class: each public final field holds one view found during inflation, and one field holds the
 * nested binding of an included bottom layout. The static method a inflates the layout with the
 * default binding component by delegating to b, which hands the layout resource to
 * ViewDataBinding.inflateInternal with no parent. The concrete subclass looks the views up and
 * passes them to the protected constructor in a fixed order, so every field is set once and never
 * reassigned. Nothing here binds data to the views; callers read the fields after inflation.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qualerix.androidx.widget.AppToolBar;
import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.res.widget.IDTextView;
import com.pelridor.selnerex.ui.reusable.view.CountryIconTextView;
import com.pelridor.selnerex.ui.user.userinfo.view.UserIdentityInfoIconsView;
import com.pelridor.selnerex.ui.user.userinfo.view.ZoomHeaderCoordinatorLayout;
import com.pelridor.selnerex.ui.user.widget.floatview.FallingView;
import com.pelridor.selnerex.ui.widget.CorneredImageView;
import com.pelridor.selnerex.ui.widget.ScalingImageView;
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityNewUserInfoBinding extends ViewDataBinding {

    /**
     * Filled from the view with id abl_home_head, so the field name and the XML id differ; search
     * by that id when editing the layout.
     */
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final AppToolBar appToolBar;
    @NonNull
    public final ImageView avatarBgImageView;
    @NonNull
    public final AppCompatImageView copySelnerexNoImageView;
    @NonNull
    public final CountryIconTextView countryTextView;
    @NonNull
    public final FrameLayout cpUserAvatarContainer;
    @NonNull
    public final FallingView fallingView;
    @NonNull
    public final FrameLayout flLikeContent;
    /**
     * The layout's outermost view, slot 0 of the lookup array; it is found through its layout tag
     * rather than an id, and the subclass clears that tag after lookup.
     */
    @NonNull
    public final FrameLayout rootContainer;
    /**
     * A separate nickname view from nicknameTextView, grouped with the toolbar views in the lookup
     * order; text set on one is not mirrored to the other.
     */
    @NonNull
    public final VipExclusiveTextView headNicknameTextView;
    @NonNull
    public final CollapsingToolbarLayout headRootContainer;
    /**
     * A separate instance from userIdentityInfoIconsView; updating one leaves the other unchanged.
     */
    @NonNull
    public final UserIdentityInfoIconsView headUserIdentityInfoIconsView;
    @NonNull
    public final SVGAImageView headWearSvgaImageView;
    @NonNull
    public final IDTextView idTextView;
    @NonNull
    public final ScalingImageView ivConnect;
    @NonNull
    public final ImageView ivLock;
    @NonNull
    public final ImageView ivOfficial;
    @NonNull
    public final CorneredImageView ivTaHead;
    @NonNull
    public final SVGAImageView ivTaHeadwearSvg;
    @NonNull
    public final CorneredImageView ivUserHead;
    @NonNull
    public final SVGAImageView ivUserinfoVip;
    /**
     * A binding object, not a view: it wraps the included layout_new_user_info_bottom, and the
     * subclass forwards invalidation, lifecycle owner and pending-binding checks to it.
     */
    @NonNull
    public final LayoutNewUserInfoBottomBinding bottomBinding;
    @NonNull
    public final LinearLayoutCompat llAttention;
    @NonNull
    public final LinearLayoutCompat llFans;
    @NonNull
    public final LinearLayoutCompat llLevelInfo;
    @NonNull
    public final LinearLayoutCompat llLike;
    @NonNull
    public final LottieAnimationView lottieAttention;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final RecyclerView medalsRecyclerView;
    @NonNull
    public final VipExclusiveTextView nicknameTextView;
    @NonNull
    public final RelativeLayout rlUserName;
    /**
     * Hosts the bottom include and fills slot 1 of the lookup array; like the root, it is located
     * by tag and has no entry in the id table.
     */
    @NonNull
    public final ZoomHeaderCoordinatorLayout zoomHeaderCoordinatorLayout;
    @NonNull
    public final LinearLayoutCompat societyInfoContainer;
    @NonNull
    public final SVGAImageView svgaImageView;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final AppCompatTextView tvLikeAdd;
    @NonNull
    public final AppCompatTextView tvSignature;
    @NonNull
    public final AppCompatTextView tvUserAttentionText;
    @NonNull
    public final AppCompatTextView tvUserAttentions;
    @NonNull
    public final AppCompatTextView tvUserFanText;
    @NonNull
    public final AppCompatTextView tvUserFans;
    @NonNull
    public final AppCompatTextView tvUserLike;
    @NonNull
    public final AppCompatTextView tvUserLikeText;
    @NonNull
    public final FrameLayout userAvatarContainer;
    @NonNull
    public final RelativeLayout userDetailsContainer;
    @NonNull
    public final UserIdentityInfoIconsView userIdentityInfoIconsView;
    @NonNull
    public final ViewPager2 viewPager2;
    @NonNull
    public final LinearLayoutCompat zoomView;

    /**
     * Stores each view the subclass passes in, and the parameter order is the contract with
     * ActivityNewUserInfoBindingImpl, which supplies casts of bindings[i] by position. Eight
     * parameters are AppCompatTextView, so swapping two of them would still compile but wire the
     * wrong views. _localFieldCount sizes the table of observed local fields; the subclass passes
     * 1, matching the single case in its onFieldChange.
     */
    protected ActivityNewUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, AppToolBar appToolBar, ImageView avatarBgImageView, AppCompatImageView copySelnerexNoImageView, CountryIconTextView countryTextView, FrameLayout cpUserAvatarContainer, FallingView fallingView, FrameLayout flLikeContent, FrameLayout rootContainer, VipExclusiveTextView headNicknameTextView, CollapsingToolbarLayout headRootContainer, UserIdentityInfoIconsView headUserIdentityInfoIconsView, SVGAImageView headWearSvgaImageView, IDTextView idTextView, ScalingImageView ivConnect, ImageView ivLock, ImageView ivOfficial, CorneredImageView ivTaHead, SVGAImageView ivTaHeadwearSvg, CorneredImageView ivUserHead, SVGAImageView ivUserinfoVip, LayoutNewUserInfoBottomBinding bottomBinding, LinearLayoutCompat llAttention, LinearLayoutCompat llFans, LinearLayoutCompat llLevelInfo, LinearLayoutCompat llLike, LottieAnimationView lottieAttention, MagicIndicator magicIndicator, RecyclerView medalsRecyclerView, VipExclusiveTextView nicknameTextView, RelativeLayout rlUserName, ZoomHeaderCoordinatorLayout zoomHeaderCoordinatorLayout, LinearLayoutCompat societyInfoContainer, SVGAImageView svgaImageView, Toolbar toolBar, AppCompatTextView tvLikeAdd, AppCompatTextView tvSignature, AppCompatTextView tvUserAttentionText, AppCompatTextView tvUserAttentions, AppCompatTextView tvUserFanText, AppCompatTextView tvUserFans, AppCompatTextView tvUserLike, AppCompatTextView tvUserLikeText, FrameLayout userAvatarContainer, RelativeLayout userDetailsContainer, UserIdentityInfoIconsView userIdentityInfoIconsView, ViewPager2 viewPager2, LinearLayoutCompat zoomView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.appToolBar = appToolBar;
        this.avatarBgImageView = avatarBgImageView;
        this.copySelnerexNoImageView = copySelnerexNoImageView;
        this.countryTextView = countryTextView;
        this.cpUserAvatarContainer = cpUserAvatarContainer;
        this.fallingView = fallingView;
        this.flLikeContent = flLikeContent;
        this.rootContainer = rootContainer;
        this.headNicknameTextView = headNicknameTextView;
        this.headRootContainer = headRootContainer;
        this.headUserIdentityInfoIconsView = headUserIdentityInfoIconsView;
        this.headWearSvgaImageView = headWearSvgaImageView;
        this.idTextView = idTextView;
        this.ivConnect = ivConnect;
        this.ivLock = ivLock;
        this.ivOfficial = ivOfficial;
        this.ivTaHead = ivTaHead;
        this.ivTaHeadwearSvg = ivTaHeadwearSvg;
        this.ivUserHead = ivUserHead;
        this.ivUserinfoVip = ivUserinfoVip;
        this.bottomBinding = bottomBinding;
        this.llAttention = llAttention;
        this.llFans = llFans;
        this.llLevelInfo = llLevelInfo;
        this.llLike = llLike;
        this.lottieAttention = lottieAttention;
        this.magicIndicator = magicIndicator;
        this.medalsRecyclerView = medalsRecyclerView;
        this.nicknameTextView = nicknameTextView;
        this.rlUserName = rlUserName;
        this.zoomHeaderCoordinatorLayout = zoomHeaderCoordinatorLayout;
        this.societyInfoContainer = societyInfoContainer;
        this.svgaImageView = svgaImageView;
        this.toolBar = toolBar;
        this.tvLikeAdd = tvLikeAdd;
        this.tvSignature = tvSignature;
        this.tvUserAttentionText = tvUserAttentionText;
        this.tvUserAttentions = tvUserAttentions;
        this.tvUserFanText = tvUserFanText;
        this.tvUserFans = tvUserFans;
        this.tvUserLike = tvUserLike;
        this.tvUserLikeText = tvUserLikeText;
        this.userAvatarContainer = userAvatarContainer;
        this.userDetailsContainer = userDetailsContainer;
        this.userIdentityInfoIconsView = userIdentityInfoIconsView;
        this.viewPager2 = viewPager2;
        this.zoomView = zoomView;
    }

    /**
     * Uses whatever component DataBindingUtil.setDefaultComponent last installed (null if none).
     * The result is not attached to a parent, so the caller must place getRoot() itself, for
     * example with setContentView.
     */
    @NonNull
    public static ActivityNewUserInfoBinding a(@NonNull LayoutInflater inflater) {
        return b(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing null as parent and false for attachToParent means no container layout params are
     * applied and the root stays detached. The component argument is handed to the binding, where
     * a non-null value supplies custom binding adapters.
     */
    @Deprecated
    @NonNull
    public static ActivityNewUserInfoBinding b(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityNewUserInfoBinding>inflateInternal(inflater, R.layout.activity_new_user_info, null, false, component);
    }

}
