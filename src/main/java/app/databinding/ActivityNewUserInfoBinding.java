/*
 * Gives typed references to each view in the activity_new_user_info layout, so screen code can
 * reach the header, toolbar, counters, animations, tabs and pager without looking views up by id.
 * The class is abstract. inflate goes through the data-binding runtime, which inflates the layout,
 * builds the concrete binding registered for that layout and passes every view to the protected
 * constructor. The fields are all final and set once there. A caller therefore keeps one binding
 * per inflated view tree and reads its views straight from it for as long as that tree lives.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.calsadex.physicslayout.PhysicsFrameLayout;
import com.qualerix.androidx.widget.AppToolBar;
import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.res.widget.IDTextView;
import com.pelridor.selnerex.ui.reusable.view.CountryIconTextView;
import com.pelridor.selnerex.ui.user.userinfo.view.LikeView;
import com.pelridor.selnerex.ui.user.userinfo.view.UserIdentityInfoIconsView;
import com.pelridor.selnerex.ui.user.userinfo.view.UserInfoUserRoleView;
import com.pelridor.selnerex.ui.user.widget.floatview.FallingView;
import com.pelridor.selnerex.ui.widget.ScalingImageView;
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Abstract because it only declares the view fields; the concrete binding for the layout supplies
 * the view instances and its own ViewDataBinding overrides for binding state.
 */
public abstract class ActivityNewUserInfoBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final AppToolBar toolBar;
    public final View headerBackground;
    public final View headerDivider;
    public final View headerOverlay;
    public final AppCompatImageView avatarImage;
    public final CountryIconTextView countryIconTextView;
    public final View placeholderView;
    public final FallingView fallingView;
    public final FrameLayout frameContainer;
    public final Guideline contentGuideline;
    public final VipExclusiveTextView vipNameText;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final SVGAImageView bannerAnimation;
    public final IDTextView idText;
    public final ScalingImageView scalingImage;
    public final ImageView badgeImage;
    public final AppCompatImageView rankImage;
    public final SVGAImageView effectAnimation;
    public final AppCompatImageView likeIcon;
    public final SVGAImageView bottomAnimation;
    /**
     * Unlike the other fields this one holds a nested SeatBadgeRowBinding rather than a view, so
     * views inside that part of the layout are reached one step further, through titleBar's own
     * fields.
     */
    public final SeatBadgeRowBinding titleBar;
    public final AppCompatImageView closeButton;
    public final LikeView likeView;
    public final MagicIndicator magicIndicator;
    public final RecyclerView recyclerView;
    public final VipExclusiveTextView vipTagText;
    public final PhysicsFrameLayout physicsLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final View bottomDivider;
    public final AppCompatTextView nickNameText;
    public final SVGAImageView giftAnimation;
    public final Toolbar toolbarView;
    public final Banner bannerView;
    public final AppCompatTextView followCountText;
    public final AppCompatTextView fansCountText;
    public final AppCompatTextView giftCountText;
    public final AppCompatTextView countryText;
    public final AppCompatTextView genderText;
    public final AppCompatTextView nickText;
    public final AppCompatTextView signatureText;
    public final AppCompatTextView tabTitleText;
    public final Space topSpace;
    public final View topDivider;
    public final Space bottomSpace;
    public final View middleDivider;
    public final UserIdentityInfoIconsView identityIconsView;
    public final View roleDivider;
    public final UserInfoUserRoleView userRoleView;
    public final ViewPager2 pagerView;
    public final AppCompatImageView countryIcon;
    public final ConstraintLayout rootLayout;


    /**
     * Runs only as part of constructing a subclass, since the class is abstract. Each argument
     * after localFieldCount is stored unchanged in the field of the same name, so the caller must
     * pass views in exactly this parameter order. A view passed in the wrong slot of a matching
     * type would be exposed under the wrong name, and only the declared parameter types are
     * checked.
     */
    protected ActivityNewUserInfoBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout appBarLayout, AppToolBar toolBar, View headerBackground,
            View headerDivider, View headerOverlay, AppCompatImageView avatarImage,
            CountryIconTextView countryIconTextView, View placeholderView, FallingView fallingView,
            FrameLayout frameContainer, Guideline contentGuideline, VipExclusiveTextView vipNameText,
            CollapsingToolbarLayout collapsingToolbar, SVGAImageView bannerAnimation, IDTextView idText,
            ScalingImageView scalingImage, ImageView badgeImage, AppCompatImageView rankImage,
            SVGAImageView effectAnimation, AppCompatImageView likeIcon, SVGAImageView bottomAnimation,
            SeatBadgeRowBinding titleBar, AppCompatImageView closeButton, LikeView likeView,
            MagicIndicator magicIndicator, RecyclerView recyclerView, VipExclusiveTextView vipTagText,
            PhysicsFrameLayout physicsLayout, CoordinatorLayout coordinatorLayout, View bottomDivider,
            AppCompatTextView nickNameText, SVGAImageView giftAnimation, Toolbar toolbarView,
            Banner bannerView, AppCompatTextView followCountText, AppCompatTextView fansCountText,
            AppCompatTextView giftCountText, AppCompatTextView countryText,
            AppCompatTextView genderText, AppCompatTextView nickText,
            AppCompatTextView signatureText, AppCompatTextView tabTitleText,
            Space topSpace, View topDivider, Space bottomSpace, View middleDivider,
            UserIdentityInfoIconsView identityIconsView, View roleDivider,
            UserInfoUserRoleView userRoleView, ViewPager2 pagerView, AppCompatImageView countryIcon,
            ConstraintLayout rootLayout) {
        // localFieldCount is the count of observed local fields, passed with the binding component to
        // ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        // The base class is set up first with the root view, then each final field is filled in
        // turn. Being final, none can be reassigned later, and a null argument is stored as null.
        this.appBarLayout = appBarLayout;
        this.toolBar = toolBar;
        this.headerBackground = headerBackground;
        this.headerDivider = headerDivider;
        this.headerOverlay = headerOverlay;
        this.avatarImage = avatarImage;
        this.countryIconTextView = countryIconTextView;
        this.placeholderView = placeholderView;
        this.fallingView = fallingView;
        this.frameContainer = frameContainer;
        this.contentGuideline = contentGuideline;
        this.vipNameText = vipNameText;
        this.collapsingToolbar = collapsingToolbar;
        this.bannerAnimation = bannerAnimation;
        this.idText = idText;
        this.scalingImage = scalingImage;
        this.badgeImage = badgeImage;
        this.rankImage = rankImage;
        this.effectAnimation = effectAnimation;
        this.likeIcon = likeIcon;
        this.bottomAnimation = bottomAnimation;
        this.titleBar = titleBar;
        this.closeButton = closeButton;
        this.likeView = likeView;
        this.magicIndicator = magicIndicator;
        this.recyclerView = recyclerView;
        this.vipTagText = vipTagText;
        this.physicsLayout = physicsLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.bottomDivider = bottomDivider;
        this.nickNameText = nickNameText;
        this.giftAnimation = giftAnimation;
        this.toolbarView = toolbarView;
        this.bannerView = bannerView;
        this.followCountText = followCountText;
        this.fansCountText = fansCountText;
        this.giftCountText = giftCountText;
        this.countryText = countryText;
        this.genderText = genderText;
        this.nickText = nickText;
        this.signatureText = signatureText;
        this.tabTitleText = tabTitleText;
        this.topSpace = topSpace;
        this.topDivider = topDivider;
        this.bottomSpace = bottomSpace;
        this.middleDivider = middleDivider;
        this.identityIconsView = identityIconsView;
        this.roleDivider = roleDivider;
        this.userRoleView = userRoleView;
        this.pagerView = pagerView;
        this.countryIcon = countryIcon;
        this.rootLayout = rootLayout;
    }

    /**
     * Uses DataBindingUtil's default component, which stays null unless the app has set one, and
     * otherwise behaves exactly like inflateWithComponent; the returned view tree is not attached
     * to any parent.
     */
    public static ActivityNewUserInfoBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated, yet inflate still calls it. obj is the binding component handed through
     * to the binding, from which custom binding adapters can be reached.
     */
    @Deprecated
    public static ActivityNewUserInfoBinding inflateWithComponent(LayoutInflater inflater, Object obj) {
        // Inflates with a null parent and attachToParent false, so the root's layout_* attributes
        // are not resolved against a parent. The caller must add getRoot() to a container or set
        // it as content itself. The cast holds only while the binding registered for this layout
        // extends this class.
        return (ActivityNewUserInfoBinding) ViewDataBinding.inflateInternal(inflater, com.pelridor.selnerex.R.layout.activity_new_user_info, null, false, obj);
    }
}
