/*
 * Exposes four views of the dialog_bottom_face layout and inflates it without a parent. The
 * one-argument inflate supplies the default binding component. The deprecated overload passes a
 * given component to ViewDataBinding.inflateInternal with a null parent and attachToRoot false, so
 * the returned root is not attached anywhere.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.dynamicface.DynamicFaceListView;

public abstract class BottomFaceDialogBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final DynamicFaceListView faceListView;

  /**
   * Views come in already resolved, and each final field is set exactly once.
   */
  protected BottomFaceDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentLayout, RecyclerView recyclerView, View dividerView,
      DynamicFaceListView faceListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.dividerView = dividerView;
    this.faceListView = faceListView;
  }

  @NonNull
  public static BottomFaceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomFaceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent, the inflater does not apply the layout parameters declared on the
    // layout's root element. The caller must supply them when it adds the root to a container.
    return (BottomFaceDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bottom_face, null, false, bindingComponent);
  }
}
