/*
 * Declares the typed views for the item_user_info_memories layout on top of the data binding
 * framework. Nineteen public fields cover the backgrounds, a divider, a live indicator, a topic
 * label, the user head, gender and nickname, like and comment buttons, a nested list, tag views,
 * content, time and voice icons. Subclasses supply the views through the protected constructor,
 * which forwards the binding component, root and local field count to ViewDataBinding. Both
 * inflate methods route through ViewDataBinding.inflateInternal with the same layout; the shorter
 * one fills in the default binding component.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.DrawableTextView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.user.userinfo.view.EllipsizeTextView;
import com.pelridor.selnerex.ui.voice.view.VoiceGroupItemTagImageView;
import com.pelridor.selnerex.ui.voice.widget.DynamicLiveView;
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView;

/**
 * Abstract, so a concrete subclass must supply the views. Each field is final and is assigned once
 * in the constructor.
 */
public abstract class ItemUserInfoMemoriesBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View backgroundImageView;

  @NonNull
  public final View backgroundTopImageView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final DynamicLiveView dynamicLiveView;

  @NonNull
  public final DrawableTextView topicTextView;

  @NonNull
  public final ImageView genderImageView;

  @NonNull
  public final ImageView userHeadImageView;

  @NonNull
  public final VipExclusiveTextView nickNameTextView;

  @NonNull
  public final RadioButton commentRadioButton;

  @NonNull
  public final RadioButton likeRadioButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final VoiceGroupItemTagImageView tagBackgroundImageView;

  @NonNull
  public final AppCompatImageView tagImageView;

  @NonNull
  public final AppCompatTextView tagTextView;

  @NonNull
  public final AppCompatTextView moreTextView;

  @NonNull
  public final EllipsizeTextView contentTextView;

  @NonNull
  public final AppCompatTextView timeTextView;

  @NonNull
  public final ImageView chatVoiceImageView;

  @NonNull
  public final ImageView moreVoiceImageView;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable local fields
   * the framework tracks. The remaining arguments are stored in order, so a subclass must pass the
   * views in exactly this parameter order. Several parameters share a type, so swapping them would
   * still compile.
   */
  protected ItemUserInfoMemoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundImageView, View backgroundTopImageView, View dividerView,
      DynamicLiveView dynamicLiveView, DrawableTextView topicTextView, ImageView genderImageView,
      ImageView userHeadImageView, VipExclusiveTextView nickNameTextView,
      RadioButton commentRadioButton, RadioButton likeRadioButton, RecyclerView recyclerView,
      VoiceGroupItemTagImageView tagBackgroundImageView, AppCompatImageView tagImageView,
      AppCompatTextView tagTextView, AppCompatTextView moreTextView,
      EllipsizeTextView contentTextView, AppCompatTextView timeTextView,
      ImageView chatVoiceImageView, ImageView moreVoiceImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImageView = backgroundImageView;
    this.backgroundTopImageView = backgroundTopImageView;
    this.dividerView = dividerView;
    this.dynamicLiveView = dynamicLiveView;
    this.topicTextView = topicTextView;
    this.genderImageView = genderImageView;
    this.userHeadImageView = userHeadImageView;
    this.nickNameTextView = nickNameTextView;
    this.commentRadioButton = commentRadioButton;
    this.likeRadioButton = likeRadioButton;
    this.recyclerView = recyclerView;
    this.tagBackgroundImageView = tagBackgroundImageView;
    this.tagImageView = tagImageView;
    this.tagTextView = tagTextView;
    this.moreTextView = moreTextView;
    this.contentTextView = contentTextView;
    this.timeTextView = timeTextView;
    this.chatVoiceImageView = chatVoiceImageView;
    this.moreVoiceImageView = moreVoiceImageView;
  }

  @NonNull
  public static ItemUserInfoMemoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which stays null unless one was set
    // globally, and lets the four-argument overload do the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserInfoMemoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and attaches it to root only when attachToRoot is true.
    // The result is cast, so it must be a subclass of this type.
    return (ItemUserInfoMemoriesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_user_info_memories, root, attachToRoot, component);
  }
}
