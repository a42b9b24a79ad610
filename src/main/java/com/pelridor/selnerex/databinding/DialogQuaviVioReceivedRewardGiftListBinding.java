/*
 * Holds the four views of the dialog_pound_egg_received_reward_gift_list layout as public final
 * fields: a background image, a title text, a RecyclerView and a confirm button. It also provides
 * static factories that inflate that layout into a binding. The three-argument inflate supplies
 * DataBindingUtil's default component and forwards to the deprecated four-argument form, which
 * calls inflateInternal with the layout id. The concrete subclass then passes the views it has
 * found to the protected constructor.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;

public abstract class DialogQuaviVioReceivedRewardGiftListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backgroundImageView;

  /**
   * The concrete binding finds this button under the layout id confirm, as its id table shows.
   */
  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final RecyclerView rvLotteryDialog;

  @NonNull
  public final AppCompatTextView tvLotteryDialogTitle;

  protected DialogQuaviVioReceivedRewardGiftListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backgroundImageView,
      AppCompatButton confirmButton, RecyclerView rvLotteryDialog,
      AppCompatTextView tvLotteryDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImageView = backgroundImageView;
    this.confirmButton = confirmButton;
    this.rvLotteryDialog = rvLotteryDialog;
    this.tvLotteryDialogTitle = tvLotteryDialogTitle;
  }

  @NonNull
  public static DialogQuaviVioReceivedRewardGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogQuaviVioReceivedRewardGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogQuaviVioReceivedRewardGiftListBinding>inflateInternal(inflater, R.layout.dialog_pound_egg_received_reward_gift_list, root, attachToRoot, component);
  }
}
