/*
 * Gives typed access to the views of the activity_my_wallet_new layout, including a nested binding
 * for an included title bar and a recharge reward tips float view. The protected constructor
 * stores the views it receives, and inflate creates the binding through
 * ViewDataBinding.inflateInternal without attaching it to a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.pay.purchasegiftlist.OutSide24HoursRechargeRewardTipsFloatView;

public abstract class ActivityMyWalletBinding extends ViewDataBinding {

    public final RelativeLayout relativeLayout;
    public final FrameLayout frameLayout;
    /**
     * This is a binding object, not a view, so the included title bar's views are reached through
     * its own fields.
     */
    public final PurchaseActivitiesBinding includeTitleBar;
    public final OutSide24HoursRechargeRewardTipsFloatView rewardTipsView;
    public final ConstraintLayout constraintLayout;

    protected ActivityMyWalletBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout relativeLayout, FrameLayout frameLayout, PurchaseActivitiesBinding includeTitleBar, OutSide24HoursRechargeRewardTipsFloatView rewardTipsView, ConstraintLayout constraintLayout) {
        super(bindingComponent, root, localFieldCount);
        this.relativeLayout = relativeLayout;
        this.frameLayout = frameLayout;
        this.includeTitleBar = includeTitleBar;
        this.rewardTipsView = rewardTipsView;
        this.constraintLayout = constraintLayout;
    }

    @Deprecated
    public static ActivityMyWalletBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The parent is null and attachToRoot is false, so the caller must add getRoot() to a view
        // group itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_wallet_new, null, false, bindingComponent);
    }

    public static ActivityMyWalletBinding inflate(LayoutInflater inflater) {

        // Delegates to the deprecated overload, passing the registered default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

}
