/*
 * Base type for the preview panel binding; it exposes no view fields and only forwards
 * construction to ViewDataBinding.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemRoomChatContentPanelPreviewBinding extends ViewDataBinding {

  protected ItemRoomChatContentPanelPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
