/*
 * Looks up the views of the activity_main layout once and keeps them in final fields, so callers
 * reach each view without their own findViewById calls. inflate creates the layout and passes its
 * root to bind. bind looks up each required view in turn and, at the first one missing, throws
 * NullPointerException naming that view's resource. The root FrameLayout is not looked up; it is
 * both the root view and the rootContainer field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.pay.purchasegiftlist.OutSide24HoursRechargeRewardTipsFloatView;
import com.pelridor.selnerex.ui.reusable.skin.SkinImageView;
import com.pelridor.selnerex.ui.widget.BackgroundRoomView;
import com.pelridor.selnerex.ui.widget.MainNewTabLayout;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout named activity_main.
 * This class holds references to all views within the layout.
 */
public final class MainActivityBinding {
    /**
     * The root view of the bound layout.
     * 最外层的容器
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * A reference to the view with ID background_room_view.
     */
    @NonNull
    public final BackgroundRoomView backgroundRoomView;

    /**
     * A reference to the view with ID doubleClickReturnTopContainer.
     */
    @NonNull
    public final ConstraintLayout doubleClickReturnTopContainer;

    /**
     * A reference to the view with ID doubleClickReturnTopContainerBackground.
     */
    @NonNull
    public final View doubleClickReturnTopContainerBackground;

    /**
     * A reference to the view with ID fragment_root_container.
     */
    @NonNull
    public final FrameLayout fragmentRootContainer;

    /**
     * A reference to the view with ID full_service_banner_container.
     */
    @NonNull
    public final FrameLayout fullServiceBannerContainer;

    /**
     * A reference to the view with ID hotDoubleClickTipTextView.
     */
    @NonNull
    public final AppCompatTextView hotDoubleClickTipTextView;

    /**
     * A reference to the view with ID mainNewTabLayout.
     */
    @NonNull
    public final MainNewTabLayout mainNewTabLayout;

    /**
     * A reference to the view with ID outside_24hours_recharge_reward_tips_floatview.
     */
    @NonNull
    public final OutSide24HoursRechargeRewardTipsFloatView outside24HoursRechargeRewardTipsFloatView;

    /**
     * A reference to the root view of the bound layout.
     */
    @NonNull
    public final FrameLayout rootContainer;

    /**
     * A reference to the view with ID rootTopBackground.
     */
    @NonNull
    public final View rootTopBackground;

    /**
     * A reference to the view with ID tag_fragment_root_container.
     */
    @NonNull
    public final FrameLayout tagFragmentRootContainer;

    /**
     * A reference to the view with ID tipsBackground.
     */
    @NonNull
    public final View tipsBackground;

    /**
     * A reference to the view with ID top_background_skin_image_view.
     *头部背景图
     */
    @NonNull
    public final SkinImageView topBackgroundSkinImageView;

    /**
     * Only bind calls this, after every lookup has succeeded, so no argument is null. rootView and
     * rootContainer receive the same object.
     */
    private MainActivityBinding(@NonNull FrameLayout rootView,
                                @NonNull BackgroundRoomView backgroundRoomView,
                                @NonNull ConstraintLayout doubleClickReturnTopContainer,
                                @NonNull View doubleClickReturnTopContainerBackground,
                                @NonNull FrameLayout fragmentRootContainer,
                                @NonNull FrameLayout fullServiceBannerContainer,
                                @NonNull AppCompatTextView hotDoubleClickTipTextView,
                                @NonNull MainNewTabLayout mainNewTabLayout,
                                @NonNull OutSide24HoursRechargeRewardTipsFloatView outside24HoursRechargeRewardTipsFloatView,
                                @NonNull FrameLayout rootContainer, @NonNull View rootTopBackground,
                                @NonNull FrameLayout tagFragmentRootContainer,
                                @NonNull View tipsBackground,
                                @NonNull SkinImageView topBackgroundSkinImageView) {
        this.rootView = rootView;
        this.backgroundRoomView = backgroundRoomView;
        this.doubleClickReturnTopContainer = doubleClickReturnTopContainer;
        this.doubleClickReturnTopContainerBackground = doubleClickReturnTopContainerBackground;
        this.fragmentRootContainer = fragmentRootContainer;
        this.fullServiceBannerContainer = fullServiceBannerContainer;
        this.hotDoubleClickTipTextView = hotDoubleClickTipTextView;
        this.mainNewTabLayout = mainNewTabLayout;
        this.outside24HoursRechargeRewardTipsFloatView = outside24HoursRechargeRewardTipsFloatView;
        this.rootContainer = rootContainer;
        this.rootTopBackground = rootTopBackground;
        this.tagFragmentRootContainer = tagFragmentRootContainer;
        this.tipsBackground = tipsBackground;
        this.topBackgroundSkinImageView = topBackgroundSkinImageView;
    }

    @NonNull
    public FrameLayout getRootView() {
        // Returns the layout's outermost FrameLayout, the same object as rootContainer.
        return rootView;
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not resolved against any parent, and
        // the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false. The parent is passed only so the root gets
        // layout params from it; any attaching happens on the next line.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        // bind throws if the inflated layout lacks any required view.
        return bind(root);
    }

    @NonNull
    public static MainActivityBinding bind(@NonNull View rootView) {
        // id always holds the resource currently being searched for, so after a break it
        // identifies the missing view.
        int id;
        // Every failed lookup breaks out of this labeled block to the throw below; only a run
        // where every lookup succeeds reaches the return inside it.
        missingId: {
            id = R.id.background_room_view;
            // findChildViewById searches the descendants of rootView and returns null when no view
            // has the id. The cast fails with ClassCastException if the view found is of another
            // class.
            BackgroundRoomView backgroundRoomView = (BackgroundRoomView) ViewBindings.findChildViewById(rootView, id);
            if (backgroundRoomView == null) {
                break missingId;
            }

            id = R.id.doubleClickReturnTopContainer;
            ConstraintLayout doubleClickReturnTopContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (doubleClickReturnTopContainer == null) {
                break missingId;
            }

            id = R.id.doubleClickReturnTopContainerBackground;
            View doubleClickReturnTopContainerBackground = ViewBindings.findChildViewById(rootView, id);
            if (doubleClickReturnTopContainerBackground == null) {
                break missingId;
            }

            id = R.id.fragment_root_container;
            FrameLayout fragmentRootContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (fragmentRootContainer == null) {
                break missingId;
            }

            id = R.id.full_service_banner_container;
            FrameLayout fullServiceBannerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (fullServiceBannerContainer == null) {
                break missingId;
            }

            id = R.id.hotDoubleClickTipTextView;
            AppCompatTextView hotDoubleClickTipTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (hotDoubleClickTipTextView == null) {
                break missingId;
            }

            id = R.id.mainNewTabLayout;
            MainNewTabLayout mainNewTabLayout = (MainNewTabLayout) ViewBindings.findChildViewById(rootView, id);
            if (mainNewTabLayout == null) {
                break missingId;
            }

            id = R.id.outside_24hours_recharge_reward_tips_floatview;
            OutSide24HoursRechargeRewardTipsFloatView outside24HoursRechargeRewardTipsFloatView = (OutSide24HoursRechargeRewardTipsFloatView) ViewBindings.findChildViewById(rootView, id);
            if (outside24HoursRechargeRewardTipsFloatView == null) {
                break missingId;
            }

            // The root itself serves as rootContainer, so it is cast rather than looked up. A root
            // that is not a FrameLayout fails here with ClassCastException, not with the
            // missing-view message.
            FrameLayout rootContainer = (FrameLayout) rootView;

            id = R.id.rootTopBackground;
            View rootTopBackground = ViewBindings.findChildViewById(rootView, id);
            if (rootTopBackground == null) {
                break missingId;
            }

            id = R.id.tag_fragment_root_container;
            FrameLayout tagFragmentRootContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (tagFragmentRootContainer == null) {
                break missingId;
            }

            id = R.id.tipsBackground;
            View tipsBackground = ViewBindings.findChildViewById(rootView, id);
            if (tipsBackground == null) {
                break missingId;
            }

            id = R.id.top_background_skin_image_view;
            SkinImageView topBackgroundSkinImageView = (SkinImageView) ViewBindings.findChildViewById(rootView, id);
            if (topBackgroundSkinImageView == null) {
                break missingId;
            }

            // The root is cast once more for the rootView field, giving both fields the same
            // instance.
            return new MainActivityBinding((FrameLayout) rootView, backgroundRoomView,
                    doubleClickReturnTopContainer, doubleClickReturnTopContainerBackground,
                    fragmentRootContainer, fullServiceBannerContainer, hotDoubleClickTipTextView,
                    mainNewTabLayout, outside24HoursRechargeRewardTipsFloatView, rootContainer,
                    rootTopBackground, tagFragmentRootContainer, tipsBackground,
                    topBackgroundSkinImageView);
        }
        // getResourceName returns the full "package:type/entry" form. For example, if
        // top_background_skin_image_view is absent, the name ends in
        // "id/top_background_skin_image_view".
        String missingId = rootView.getResources().getResourceName(id);
        // Every lookup failure ends here; a successful bind never reaches this line.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
