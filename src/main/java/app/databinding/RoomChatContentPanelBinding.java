/*
 * Exposes the single FrameLayout container of the room chat content panel layout. It inflates that
 * layout through the data binding library, which chooses the concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class RoomChatContentPanelBinding extends ViewDataBinding {

  public final FrameLayout container;

  protected RoomChatContentPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static RoomChatContentPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; root and attachToRoot pass straight
    // through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomChatContentPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching is left to the inflater rather than done by hand, so with attachToRoot true the
    // view is added to root during inflation.
    return (RoomChatContentPanelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_room_chat_content_panel, root, attachToRoot, component);
  }
}
