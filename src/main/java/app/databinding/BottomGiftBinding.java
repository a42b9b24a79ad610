/*
 * Exposes the views of the dialog_bottom_gift layout as public fields for callers to use. The
 * static inflate methods route through ViewDataBinding.inflateInternal with the default or a given
 * binding component. The concrete subclass that call produces passes every view into the protected
 * constructor in one fixed order. No method here reads or changes a view; all behaviour on these
 * views lives with the code that holds the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.ui.pay.giftpurchasableview.GiftPurchasableView;
import com.pelridor.selnerex.ui.pay.purchasegiftlist.StarLightGiftTipsView;
import com.pelridor.selnerex.ui.pay.view.AdvancedGiftTipsView;
import com.pelridor.selnerex.ui.pay.view.BlindBoxGiftTipsView;
import com.pelridor.selnerex.ui.pay.view.CoupleGiftTipsView;
import com.pelridor.selnerex.ui.pay.view.GiftActivityDetailTipsView;
import com.pelridor.selnerex.ui.pay.view.GiftActivityView;
import com.pelridor.selnerex.ui.pay.view.GiftWeeklyStarTipsView;
import com.pelridor.selnerex.ui.pay.view.LuckyGiftTipView;
import com.pelridor.selnerex.ui.pay.view.giftpanelcolumn.GiftPanelSubColumnLayout;
import com.pelridor.selnerex.ui.pay.view.weekstargiftlabelview.WeekStarGiftLabelView;
import com.pelridor.selnerex.ui.reusable.CoinAmountAnimatedTextView;
import com.pelridor.selnerex.ui.reusable.FirstRechargeTipsImageView;
import com.pelridor.selnerex.ui.widget.PurchaseActivitiesBanner;
import com.pelridor.selnerex.ui.widget.PrimaryColorContentLoadingProgressBar;

/**
 * Abstract holder for the 40 views of dialog_bottom_gift. inflateInternal creates the concrete
 * instance. Each field is final and set once in the constructor, so a view cannot be replaced
 * after binding. To reach a different view, rebind or inflate again.
 */
public abstract class BottomGiftBinding extends ViewDataBinding {
    /**
     * The seven tip views are each declared with their own type. Swapping two of them in the
     * constructor call therefore fails to compile, unless one of those types extends another.
     */
    public final AdvancedGiftTipsView advancedGiftTips;
    public final AppCompatTextView advancedGiftText;

    public final CoinAmountAnimatedTextView coinAmountText;
    public final BlindBoxGiftTipsView blindBoxGiftTips;

    public final FrameLayout frameContainer;
    public final ImageView coverImage;
    public final AppCompatTextView countText;
    public final PrimaryColorContentLoadingProgressBar loadingProgress;

    public final CoupleGiftTipsView coupleGiftTips;

    public final AppCompatButton actionButton;
    public final FirstRechargeTipsImageView firstRechargeTips;
    public final GiftActivityDetailTipsView giftActivityDetailTips;

    public final GiftActivityView giftActivityView;
    public final FrameLayout giftListContainer;
    /**
     * giftRecyclerView and packRecyclerView share a type and sit fifteenth and twenty-third in the
     * argument list. Only that position decides which list each field refers to.
     */
    public final RecyclerView giftRecyclerView;

    public final RelativeLayout topLayout;
    public final FrameLayout tabContainer;
    public final RelativeLayout bottomLayout;
    public final AppCompatTextView balanceText;

    public final GiftPanelSubColumnLayout subColumnLayout;

    public final GiftPurchasableView purchasableView;
    public final ImageView closeImage;
    public final RecyclerView packRecyclerView;

    public final GiftWeeklyStarTipsView weeklyStarTips;
    public final ImageView arrowImage;
    public final RelativeLayout headerLayout;
    public final RelativeLayout footerLayout;
    /**
     * The separators, overlayView and dismissAreaView are typed only as View. Callers get no
     * type-specific methods on them and must cast if the layout holds a subclass there.
     */
    public final View separatorOne;
    public final View separatorTwo;
    public final View separatorThree;
    public final View separatorFour;
    public final LuckyGiftTipView luckyGiftTip;
    public final LinearLayoutCompat tabLayout;
    public final AppCompatTextView tipText;
    public final StarLightGiftTipsView starLightGiftTips;
    public final AppCompatTextView hintText;
    public final View overlayView;
    public final WeekStarGiftLabelView weekStarGiftLabel;
    /**
     * The field name and its type, PurchaseActivitiesBanner, follow different terms. Only the type
     * decides which argument can fill it.
     */
    public final PurchaseActivitiesBanner giftSendTypeView;
    public final View dismissAreaView;

    /**
     * The views are passed purely by position, and many parameters share a type. There are five
     * AppCompatTextViews, six plain Views, four RelativeLayouts, three FrameLayouts, three
     * ImageViews and two RecyclerViews. A subclass that misorders two arguments of the same type
     * still compiles and silently wires the wrong view. For example, swapping separatorOne and
     * overlayView is not caught. When adding a view, keep this parameter list, the field list and
     * the subclass call in the same order.
     */
    protected BottomGiftBinding(Object _bindingComponent, View _root, int _localFieldCount, AdvancedGiftTipsView advancedGiftTips,
                                AppCompatTextView advancedGiftText, CoinAmountAnimatedTextView coinAmountText,
                                BlindBoxGiftTipsView blindBoxGiftTips, FrameLayout frameContainer, ImageView coverImage,
                                AppCompatTextView countText, PrimaryColorContentLoadingProgressBar loadingProgress,
                                CoupleGiftTipsView coupleGiftTips, AppCompatButton actionButton,
                                FirstRechargeTipsImageView firstRechargeTips,
                                GiftActivityDetailTipsView giftActivityDetailTips,
                                GiftActivityView giftActivityView, FrameLayout giftListContainer,
                                RecyclerView giftRecyclerView, RelativeLayout topLayout, FrameLayout tabContainer,
                                RelativeLayout bottomLayout, AppCompatTextView balanceText,
                                GiftPanelSubColumnLayout subColumnLayout, GiftPurchasableView purchasableView,
                                ImageView closeImage, RecyclerView packRecyclerView,
                                GiftWeeklyStarTipsView weeklyStarTips, ImageView arrowImage,
                                RelativeLayout headerLayout, RelativeLayout footerLayout, View separatorOne,
                                View separatorTwo, View separatorThree, View separatorFour,
                                LuckyGiftTipView luckyGiftTip, LinearLayoutCompat tabLayout,
                                AppCompatTextView tipText, StarLightGiftTipsView starLightGiftTips,
                                AppCompatTextView hintText, View overlayView, WeekStarGiftLabelView weekStarGiftLabel,
                                PurchaseActivitiesBanner giftSendTypeView, View dismissAreaView) {
        // Java requires this call before any assignment. _localFieldCount sizes the base class's
        // tracking of observable local fields, and the concrete subclass chooses that number.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment stores its argument unchanged, with no null check. A null passed in by
        // the subclass therefore surfaces later, as a NullPointerException where the field is
        // used, not here.
        this.advancedGiftTips = advancedGiftTips;
        this.advancedGiftText = advancedGiftText;
        this.coinAmountText = coinAmountText;
        this.blindBoxGiftTips = blindBoxGiftTips;
        this.frameContainer = frameContainer;
        this.coverImage = coverImage;
        this.countText = countText;
        this.loadingProgress = loadingProgress;
        this.coupleGiftTips = coupleGiftTips;
        this.actionButton = actionButton;
        this.firstRechargeTips = firstRechargeTips;
        this.giftActivityDetailTips = giftActivityDetailTips;
        this.giftActivityView = giftActivityView;
        this.giftListContainer = giftListContainer;
        this.giftRecyclerView = giftRecyclerView;
        this.topLayout = topLayout;
        this.tabContainer = tabContainer;
        this.bottomLayout = bottomLayout;
        this.balanceText = balanceText;
        this.subColumnLayout = subColumnLayout;
        this.purchasableView = purchasableView;
        this.closeImage = closeImage;
        this.packRecyclerView = packRecyclerView;
        this.weeklyStarTips = weeklyStarTips;
        this.arrowImage = arrowImage;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.separatorOne = separatorOne;
        this.separatorTwo = separatorTwo;
        this.separatorThree = separatorThree;
        this.separatorFour = separatorFour;
        this.luckyGiftTip = luckyGiftTip;
        this.tabLayout = tabLayout;
        this.tipText = tipText;
        this.starLightGiftTips = starLightGiftTips;
        this.hintText = hintText;
        this.overlayView = overlayView;
        this.weekStarGiftLabel = weekStarGiftLabel;
        this.giftSendTypeView = giftSendTypeView;
        this.dismissAreaView = dismissAreaView;
    }

    /**
     * Delegates to the two-argument form with DataBindingUtil's default component, so both
     * overloads reach the same inflateInternal call.
     */
    public static BottomGiftBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated, yet the one-argument overload still routes through it. A change here
     * changes both entry points.
     */
    @Deprecated
    public static BottomGiftBinding inflate(LayoutInflater inflater, Object component) {
        // parent is null and attachToParent false, so the inflated root has no container to take
        // layout params from. The caller attaches the root itself. The fully qualified R is the
        // same class imported by the other bindings in this package.
        return (BottomGiftBinding) ViewDataBinding.inflateInternal(inflater, com.pelridor.selnerex.R.layout.dialog_bottom_gift, null, false, component);
    }

}
