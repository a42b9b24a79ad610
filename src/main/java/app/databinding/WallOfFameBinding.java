/*
 * Binds a layout that nests two included UserItemBinding instances, a header and a footer, next to
 * two text views. It inflates the item_wall_of_fame layout through the data binding runtime.
 * Because the included parts are bindings themselves, their inner views are reached through
 * headerLayout and footerLayout.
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

public abstract class WallOfFameBinding extends ViewDataBinding {
  @NonNull
  public final UserItemBinding footerLayout;

  @NonNull
  public final UserItemBinding headerLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView itemText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  /**
   * footerLayout comes before headerLayout in the parameters and both have the same type. Swapping
   * those two arguments therefore compiles but flips header and footer.
   */
  protected WallOfFameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserItemBinding footerLayout, androidx.appcompat.widget.AppCompatTextView itemText,
      UserItemBinding headerLayout,
      androidx.appcompat.widget.AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.itemText = itemText;
    this.titleText = titleText;
  }

  @NonNull
  public static WallOfFameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallOfFameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WallOfFameBinding>inflateInternal(inflater, R.layout.item_wall_of_fame, root, attachToRoot, component);
  }
}
