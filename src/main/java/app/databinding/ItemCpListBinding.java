/*
 * Binds four views of the item_cp_list layout as final fields: an icon, two cornered images and an
 * action button. The three-argument inflate adds the default binding component. The deprecated
 * overload inflates into the given parent and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.CorneredImageView;

public abstract class ItemCpListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final CorneredImageView firstImage;

  @NonNull
  public final CorneredImageView secondImage;

  @NonNull
  public final AppCompatButton actionButton;

  /**
   * firstImage and secondImage share a type, so a subclass must pass them in this order; swapping
   * them compiles but shows each image in the other's view.
   */
  protected ItemCpListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, CorneredImageView firstImage, CorneredImageView secondImage,
      AppCompatButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.actionButton = actionButton;
  }

  @NonNull
  public static ItemCpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // To get layout params sized by the list, pass the parent with attachToRoot false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemCpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The result is cast to this class, so it works only if the binding created for item_cp_list
    // extends it.
    return (ItemCpListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_cp_list, root, attachToRoot, bindingComponent);
  }
}
