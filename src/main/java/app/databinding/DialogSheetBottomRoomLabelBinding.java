/*
 * Exposes six views of the dialog_sheet_bottom_room_label layout as final fields on a data
 * binding: a container, a list inside a SmartRefreshLayout, a title, a bottom bar and an
 * empty-state text. Concrete subclasses supply the views through the protected constructor. The
 * one-argument inflate resolves the default binding component, and the object-typed overload
 * inflates without a parent and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.R;

public abstract class DialogSheetBottomRoomLabelBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatTextView emptyText;

  /**
   * titleText and emptyText have the same type, so a subclass that passes them in swapped order
   * compiles but binds each field to the other view.
   */
  protected DialogSheetBottomRoomLabelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, AppCompatTextView titleText, ConstraintLayout bottomLayout,
      AppCompatTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.bottomLayout = bottomLayout;
    this.emptyText = emptyText;
  }

  @NonNull
  public static DialogSheetBottomRoomLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever component was registered as the default; the parameter is nullable, so null is
    // an accepted value.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DialogSheetBottomRoomLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent the root carries no container layout params, and attaching it is left to the
    // caller.
    return (DialogSheetBottomRoomLabelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sheet_bottom_room_label, null, false, bindingComponent);
  }
}
