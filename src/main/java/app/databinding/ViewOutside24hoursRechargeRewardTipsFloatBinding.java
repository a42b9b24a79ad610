/*
 * Exposes the countdown view and its container from the
 * view_outside_24hours_recharge_reward_tips_float layout, inflated through data binding. The short
 * inflate adds the default binding component and forwards to the deprecated overload. That
 * overload passes the parent and the attach flag to inflation unchanged.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.iwgang.countdownview.CountdownView;

import com.pelridor.selnerex.R;

public abstract class ViewOutside24hoursRechargeRewardTipsFloatBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final CountdownView countdown;

    public static ViewOutside24hoursRechargeRewardTipsFloatBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attach) {
        return inflate(inflater, group, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewOutside24hoursRechargeRewardTipsFloatBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attach, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_outside_24hours_recharge_reward_tips_float, group, attach, component);
    }

    /**
     * Stores the countdown and container views passed in by the concrete binding; the countdown
     * comes before the container in the argument list.
     */
    protected ViewOutside24hoursRechargeRewardTipsFloatBinding(Object component, View view, int localFieldCount, CountdownView countdown, FrameLayout container) {
        super(component, view, localFieldCount);
        this.countdown = countdown;
        this.container = container;
    }
}
