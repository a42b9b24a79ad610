/*
 * Holds the three views of the room task tips layout (an RtlFlowLayout container and two
 * AppCompatTextViews) as public final fields, which the constructor assigns once after the base
 * ViewDataBinding setup.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pelridor.xchat_framework.widget.tag.RtlFlowLayout;

public abstract class ItemRoomChatContentPanelRoomTaskToCompleteTipsContainerBinding extends ViewDataBinding {
  @NonNull
  public final RtlFlowLayout tipsContainer;

  @NonNull
  public final AppCompatTextView detailsTextView;

  @NonNull
  public final AppCompatTextView tipsTextView;

  protected ItemRoomChatContentPanelRoomTaskToCompleteTipsContainerBinding(Object _bindingComponent,
      View _root, int _localFieldCount, RtlFlowLayout tipsContainer,
      AppCompatTextView detailsTextView, AppCompatTextView tipsTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipsContainer = tipsContainer;
    this.detailsTextView = detailsTextView;
    this.tipsTextView = tipsTextView;
  }
}
