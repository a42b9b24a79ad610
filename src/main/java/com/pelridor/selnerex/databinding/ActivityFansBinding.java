/*
 * Declares the views of the activity_fans layout, a toolbar and a fragment container, as public
 * final fields set once by the subclass constructor. It also offers static factories that inflate
 * that layout through the data binding runtime.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.R;

public abstract class ActivityFansBinding extends ViewDataBinding {
  @NonNull
  public final AppToolBar appToolBar;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  protected ActivityFansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppToolBar appToolBar, FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appToolBar = appToolBar;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static ActivityFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFansBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and attachToParent false, so the returned root is detached and the
    // caller must add it to a window or view itself.
    return (ActivityFansBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_fans, null, false, _bindingComponent);
  }
}
