/*
 * Binds the single fragment host view of the activity_bill_details_item_list_pager layout through
 * the data binding runtime. The one-argument inflate fetches the process-wide default binding
 * component and forwards to the object-typed overload. That overload inflates with no parent and
 * casts the library's result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.pelridor.selnerex.R;

public abstract class ActivityBillDetailsItemListPagerBinding extends ViewDataBinding {
  /**
   * Host that fragments are placed into; it is set once in the constructor and never reassigned.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  protected ActivityBillDetailsItemListPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static ActivityBillDetailsItemListPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityBillDetailsItemListPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attach false, the root gets no layout params from a container, and
    // adding it to a view tree is left to the caller.
    return (ActivityBillDetailsItemListPagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_bill_details_item_list_pager, null, false, bindingComponent);
  }
}
