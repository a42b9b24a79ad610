/*
 * Exposes the twenty-six views of the wrapper_view_profile layout as final fields and provides the
 * methods that inflate it. Both inflate overloads end in ViewDataBinding.inflateInternal, which
 * inflates the layout and returns the binding mapped to it; the result is cast to
 * ProfileWrapperBinding. The three-argument form only supplies DataBindingUtil's default
 * component. Being abstract, the class is created only through a subclass, which passes every view
 * into the protected constructor in a fixed order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnerex.uikit.view.DrawableSizeMutableTextView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.reusable.view.CountryIconTextView;
import com.pelridor.selnerex.ui.user.userinfo.profile.view.UserCoupleLayout;
import com.pelridor.selnerex.ui.widget.PrimaryColorContentLoadingProgressBar;
import com.pelridor.selnerex.ui.widget.SpecialFriendsView;

public abstract class ProfileWrapperBinding extends ViewDataBinding {

    /**
     * Every view field is final and set once in the constructor, so each keeps referring to the
     * view it was built with.
     */
    public final AppCompatImageView coverImage;
    public final View dividerView;
    public final AppCompatTextView nicknameText;
    public final AppCompatTextView ageText;
    public final Space spacer;
    public final CountryIconTextView countryText;
    public final AppCompatImageView genderIcon;
    public final View overlayView;
    public final AppCompatTextView signatureText;
    public final AppCompatTextView followText;
    public final AppCompatTextView fansText;
    public final AppCompatTextView likeText;
    public final RecyclerView giftList;
    public final AppCompatTextView emptyText;
    public final ConstraintLayout contentLayout;
    public final PrimaryColorContentLoadingProgressBar loadingBar;
    public final AppCompatImageView levelIcon;
    public final View emptyDivider;
    public final AppCompatImageView vipIcon;
    public final View bottomDivider;
    public final AppCompatTextView titleText;
    public final NestedScrollView scrollView;
    public final SpecialFriendsView friendsView;
    public final AppCompatTextView dateText;
    public final UserCoupleLayout coupleLayout;
    public final DrawableSizeMutableTextView bioText;

    /**
     * The subclass must pass views in exactly this order. Many neighbours share a type; for
     * example, followText, fansText and likeText are all AppCompatTextView, so a swap compiles but
     * puts the wrong view in a field.
     */
    protected ProfileWrapperBinding(Object _bindingComponent, View _root,
                                    int _localFieldCount, AppCompatImageView coverImage,
                                    View dividerView, AppCompatTextView nicknameText,
                                    AppCompatTextView ageText, Space spacer, CountryIconTextView countryText,
                                    AppCompatImageView genderIcon, View overlayView,
                                    AppCompatTextView signatureText, AppCompatTextView followText,
                                    AppCompatTextView fansText, AppCompatTextView likeText,
                                    RecyclerView giftList, AppCompatTextView emptyText,
                                    ConstraintLayout contentLayout,
                                    PrimaryColorContentLoadingProgressBar loadingBar,
                                    AppCompatImageView levelIcon, View emptyDivider, AppCompatImageView vipIcon,
                                    View bottomDivider, AppCompatTextView titleText, NestedScrollView scrollView,
                                    SpecialFriendsView friendsView, AppCompatTextView dateText,
                                    UserCoupleLayout coupleLayout, DrawableSizeMutableTextView bioText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.dividerView = dividerView;
        this.nicknameText = nicknameText;
        this.ageText = ageText;
        this.spacer = spacer;
        this.countryText = countryText;
        this.genderIcon = genderIcon;
        this.overlayView = overlayView;
        this.signatureText = signatureText;
        this.followText = followText;
        this.fansText = fansText;
        this.likeText = likeText;
        this.giftList = giftList;
        this.emptyText = emptyText;
        this.contentLayout = contentLayout;
        this.loadingBar = loadingBar;
        this.levelIcon = levelIcon;
        this.emptyDivider = emptyDivider;
        this.vipIcon = vipIcon;
        this.bottomDivider = bottomDivider;
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.friendsView = friendsView;
        this.dateText = dateText;
        this.coupleLayout = coupleLayout;
        this.bioText = bioText;
    }

    /**
     * Uses the default DataBindingComponent, which is null unless the app installs one with
     * DataBindingUtil.setDefaultComponent.
     */
    public static ProfileWrapperBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload; component is typed Object and forwarded unchanged to inflateInternal.
     */
    @Deprecated
    public static ProfileWrapperBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on the layout's binding class being a ProfileWrapperBinding.
        // attachToRoot decides whether the inflated view is added to root, and a non-null root
        // supplies its layout params.
        return (ProfileWrapperBinding) ViewDataBinding.inflateInternal(inflater, R.layout.wrapper_view_profile, root, attachToRoot, component);

    }
}
