/*
 * Abstract data-binding base for a voice group item layout. It declares final, typed references to
 * twelve child views of different widget types, including a RecyclerView and two RadioButtons. A
 * subclass finds these views in the inflated tree and passes them to the protected constructor,
 * which forwards the binding component, root and local field count to ViewDataBinding before
 * storing each reference.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.DrawableTextView;
import com.pelridor.selnerex.ui.voice.widget.DynamicLiveView;
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView;

public abstract class ItemVoiceGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final DynamicLiveView dlvOnline;

  @NonNull
  public final DrawableTextView dtTopic;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final VipExclusiveTextView nickNameText;

  @NonNull
  public final RadioButton rbComment;

  @NonNull
  public final RadioButton rbLike;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final ImageView voiceIvChat;

  @NonNull
  public final ImageView voiceIvMore;

  /**
   * _localFieldCount tells ViewDataBinding how many observed local fields this binding tracks; the
   * subclass shown passes 0. The view arguments arrive already cast by the subclass, and each is
   * stored exactly once here.
   */
  protected ItemVoiceGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DynamicLiveView dlvOnline, DrawableTextView dtTopic, ImageView ivGender, ImageView ivUserHead,
      VipExclusiveTextView nickNameText, RadioButton rbComment, RadioButton rbLike,
      RecyclerView recyclerView, AppCompatTextView tvContent, AppCompatTextView tvTime,
      ImageView voiceIvChat, ImageView voiceIvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dlvOnline = dlvOnline;
    this.dtTopic = dtTopic;
    this.ivGender = ivGender;
    this.ivUserHead = ivUserHead;
    this.nickNameText = nickNameText;
    this.rbComment = rbComment;
    this.rbLike = rbLike;
    this.recyclerView = recyclerView;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.voiceIvChat = voiceIvChat;
    this.voiceIvMore = voiceIvMore;
  }
}
