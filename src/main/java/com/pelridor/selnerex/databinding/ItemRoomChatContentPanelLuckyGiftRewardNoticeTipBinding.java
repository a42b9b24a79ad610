/*
 * Declares the binding for the lucky gift notice tip layout, exposing its one text view and two
 * static inflate entry points. The three-argument form supplies the default binding component and
 * delegates to the four-argument form, which inflates the layout resource and returns the binding
 * built for it.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class ItemRoomChatContentPanelLuckyGiftRewardNoticeTipBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView noticeTipTextView;

  protected ItemRoomChatContentPanelLuckyGiftRewardNoticeTipBinding(Object _bindingComponent,
      View _root, int _localFieldCount, AppCompatTextView noticeTipTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noticeTipTextView = noticeTipTextView;
  }

  @NonNull
  public static ItemRoomChatContentPanelLuckyGiftRewardNoticeTipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // DataBindingUtil.getDefaultComponent() returns the globally set component, or null when none
    // was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRoomChatContentPanelLuckyGiftRewardNoticeTipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // With attachToParent true, the inflated view is added to parent; when parent is given, it
    // also supplies the layout params.
    return ViewDataBinding.<ItemRoomChatContentPanelLuckyGiftRewardNoticeTipBinding>inflateInternal(inflater, R.layout.item_room_chat_content_panel_lucky_gift_reward_notice_tip, parent, attachToParent, bindingComponent);
  }
}
