/*
 * Gives typed access to a dialog layout's loading bar, image, RecyclerView and ConstraintLayout
 * root, each stored once in a final field. Both inflate overloads load
 * R.layout.dialog_bill_details_info through the data binding library without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.PrimaryColorContentLoadingProgressBar;

public abstract class DialogBillDetailsInfoBinding extends ViewDataBinding {
  @NonNull
  public final PrimaryColorContentLoadingProgressBar loadingBar;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its observable-field tracking from it.
   * The four views are stored unchanged.
   */
  protected DialogBillDetailsInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PrimaryColorContentLoadingProgressBar loadingBar,
      AppCompatImageView imageView, RecyclerView recyclerView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingBar = loadingBar;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static DialogBillDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil.getDefaultComponent() returns null when no default component has been set,
    // and null is passed on as is.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBillDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attach false, the root is returned detached and gets no layout params
    // from any container.
    return ViewDataBinding.<DialogBillDetailsInfoBinding>inflateInternal(inflater, R.layout.dialog_bill_details_info, null, false, bindingComponent);
  }
}
