/*
 * Abstract binding for the lucky gift reward tip layout that exposes its icon, title and text
 * views. Its static inflate methods inflate that layout and return the binding that
 * inflateInternal creates for it.
 */
package app.layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnerex.uikit.R;

public abstract class LuckyGiftTipBinding extends ViewDataBinding
{
public final AppCompatImageView rewardIcon;

public final AppCompatTextView tipTitle;

public final AppCompatTextView tipText;

protected LuckyGiftTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              AppCompatImageView rewardIcon, AppCompatTextView tipTitle, AppCompatTextView tipText)
{
  super(_bindingComponent, _root, _localFieldCount);
  this.rewardIcon = rewardIcon;
  this.tipTitle = tipTitle;
  this.tipText = tipText;
}

/**
 * Uses the default binding component, so callers need not supply one.
 */
public static LuckyGiftTipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
{
  return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}

/**
 * inflateInternal inflates the reward tip layout into root, attaching it only when attachToRoot is
 * true, and returns the created binding, cast to this type.
 */
@Deprecated
public static LuckyGiftTipBinding inflate(LayoutInflater inflater, ViewGroup root,
                                          boolean attachToRoot, Object component)
{
  return (LuckyGiftTipBinding) ViewDataBinding.inflateInternal(inflater,
                                      R.layout.layout_lucky_gift_proportion_reward_tip_view_wrapper, root, attachToRoot,
                                      component);
}
}
