/*
 * Holds the root LinearLayoutCompat, icon and text of the view_full_service_banner_sign_in_reward
 * layout and inflates that layout. The short inflate overload adds DataBindingUtil's default
 * component, then delegates to ViewDataBinding.inflateInternal and casts the returned binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class SignInRewardBannerBinding extends ViewDataBinding {

    public final LinearLayoutCompat rootLayout;
    public final ImageView rewardIcon;
    public final AppCompatTextView rewardText;

    /**
     * Stores the three views after the superclass is set up; callers must pass them in the order
     * rootLayout, rewardIcon, rewardText.
     */
    protected SignInRewardBannerBinding(Object _bindingComponent, View _root,
                                        int _localFieldCount, LinearLayoutCompat rootLayout,
                                        ImageView rewardIcon, AppCompatTextView rewardText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.rewardIcon = rewardIcon;
        this.rewardText = rewardText;
    }

    public static SignInRewardBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SignInRewardBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Returns the binding mapped to the inflated layout; attachToRoot controls whether its
        // root is added to root.
        return (SignInRewardBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_full_service_banner_sign_in_reward, root, attachToRoot, component);

    }
}
