/*
 * Declares a binding for a room member payment list item that holds no views of its own. It
 * inflates that item layout through ViewDataBinding.inflateInternal, using the default component
 * unless one is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class RoomMemberPayItemBinding extends ViewDataBinding {
  protected RoomMemberPayItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RoomMemberPayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RoomMemberPayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument lets inflateInternal return this type without a cast at the call site. If
    // root is null, the inflater cannot attach the view even when attachToRoot is true.
    return ViewDataBinding.<RoomMemberPayItemBinding>inflateInternal(inflater, R.layout.item_room_member_pay_list, root, attachToRoot, component);
  }
}
