/*
 * Declares the three views of the dialog_preview_bubble_effects layout as public final fields: a
 * chat bubble layout, a cornered preview image and an apply button. It also provides static
 * factories that inflate that layout into a binding. The three-argument inflate supplies
 * DataBindingUtil's default component and forwards to the deprecated four-argument form, which
 * calls inflateInternal with the layout id.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.uikit.view.ChatMessageBubbleLayout;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.CorneredImageView;

public abstract class DialogPreviewBubbleEffectsBinding extends ViewDataBinding {
  @NonNull
  public final ChatMessageBubbleLayout bubbleLayout;

  @NonNull
  public final CorneredImageView previewImage;

  @NonNull
  public final AppCompatButton applyButton;

  protected DialogPreviewBubbleEffectsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChatMessageBubbleLayout bubbleLayout, CorneredImageView previewImage,
      AppCompatButton applyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubbleLayout = bubbleLayout;
    this.previewImage = previewImage;
    this.applyButton = applyButton;
  }

  @NonNull
  public static DialogPreviewBubbleEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated hierarchy is added to root. A null root leaves the
    // view unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPreviewBubbleEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPreviewBubbleEffectsBinding>inflateInternal(inflater, R.layout.dialog_preview_bubble_effects, root, attachToRoot, component);
  }
}
