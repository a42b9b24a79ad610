/*
 * Base binding for the chat channel layout. It exposes a single ChatMessageView as a public final
 * reference set by the subclass constructor, and its static inflate methods build the concrete
 * binding from R.layout.fragment_chat_channel.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.homepartyroom.messagechannel.chat.ChatMessageView;

public abstract class FragmentChatChannelBinding extends ViewDataBinding {
  @NonNull
  public final ChatMessageView chatMessageView;

  protected FragmentChatChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChatMessageView chatMessageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatMessageView = chatMessageView;
  }

  @NonNull
  public static FragmentChatChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default component on DataBindingUtil, which is null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // parent.
    return (FragmentChatChannelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chat_channel, null, false, component);
  }
}
