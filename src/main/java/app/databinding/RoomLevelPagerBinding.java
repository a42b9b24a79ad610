/*
 * Exposes the seventeen views of the view_pager_room_level layout. These are image and text views,
 * a ProgressBar, a MagicIndicator, three LinearLayoutCompat containers, a prize view, a button and
 * a ViewPager. inflate supplies the default data binding component and delegates to
 * inflateWithOptions, which inflates through ViewDataBinding.inflateInternal and casts the result
 * to this type. The constructor assigns each view to a final field exactly once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.view.RoomLevelPrizeView2;
import com.pelridor.selnerex.ui.widget.magicindicator.MagicIndicator;

public abstract class RoomLevelPagerBinding extends ViewDataBinding {

    public final LinearLayoutCompat firstTabLayout;
    public final AppCompatImageView levelBadge;
    public final AppCompatTextView levelValueText;
    public final AppCompatImageView rewardIcon;
    public final AppCompatTextView currentExpText;
    public final ConstraintLayout levelLayout;
    public final AppCompatTextView levelTitleText;
    /**
     * This class only stores the indicator and levelPager side by side. Connecting their page
     * changes is left to the code that uses the binding.
     */
    public final MagicIndicator levelIndicator;
    public final ViewPager levelPager;
    public final LinearLayoutCompat secondTabLayout;
    public final AppCompatTextView totalExpText;
    public final AppCompatButton actionButton;
    public final AppCompatImageView levelIcon;
    public final AppCompatTextView nextLevelText;
    public final ProgressBar levelProgress;
    public final RoomLevelPrizeView2 prizeView;
    public final LinearLayoutCompat thirdTabLayout;

    /**
     * The seventeen views follow parameter order, which is grouped differently from the field
     * declarations: levelIcon and levelLayout come first and levelPager comes last. Several
     * parameters share a type, such as the AppCompatTextView and LinearLayoutCompat ones, so
     * passing them out of order still compiles but puts the wrong views in the fields.
     */
    protected RoomLevelPagerBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView levelIcon, ConstraintLayout levelLayout, AppCompatTextView levelTitleText, AppCompatImageView levelBadge, AppCompatTextView levelValueText, ProgressBar levelProgress, AppCompatTextView nextLevelText, MagicIndicator levelIndicator, AppCompatTextView currentExpText, AppCompatTextView totalExpText, AppCompatImageView rewardIcon, RoomLevelPrizeView2 prizeView, LinearLayoutCompat firstTabLayout, LinearLayoutCompat secondTabLayout, LinearLayoutCompat thirdTabLayout, AppCompatButton actionButton, ViewPager levelPager) {
        super(bindingComponent, root, localFieldCount);
        this.levelIcon = levelIcon;
        this.levelLayout = levelLayout;
        this.levelTitleText = levelTitleText;
        this.levelBadge = levelBadge;
        this.levelValueText = levelValueText;
        this.levelProgress = levelProgress;
        this.nextLevelText = nextLevelText;
        this.levelIndicator = levelIndicator;
        this.currentExpText = currentExpText;
        this.totalExpText = totalExpText;
        this.rewardIcon = rewardIcon;
        this.prizeView = prizeView;
        this.firstTabLayout = firstTabLayout;
        this.secondTabLayout = secondTabLayout;
        this.thirdTabLayout = thirdTabLayout;
        this.actionButton = actionButton;
        this.levelPager = levelPager;
    }

    @Deprecated
    public static RoomLevelPagerBinding inflateWithOptions(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // When attachToParent is true the root is added to parent; otherwise parent, if non-null,
        // only supplies the layout params. The cast throws ClassCastException if the layout maps
        // to another binding type.
        return (RoomLevelPagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_pager_room_level, parent, attachToParent, bindingComponent);
    }

    public static RoomLevelPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateWithOptions(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
