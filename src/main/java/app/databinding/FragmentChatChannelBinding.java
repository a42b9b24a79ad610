/*
 * Gives typed access to the ChatMessageView of the fragment_chat_channel layout through a data
 * binding. The short inflate fills in the default binding component. The deprecated overload
 * inflates with no parent, attaches nothing and casts the library's result to this class.
 */
package app.databinding;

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
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentChatChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The cast succeeds only if the binding the library creates for this layout id extends this
    // class.
    return (FragmentChatChannelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chat_channel, null, false, bindingComponent);
  }
}
