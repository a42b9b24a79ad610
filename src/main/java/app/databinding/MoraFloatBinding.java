/*
 * Gives typed access to a float view made of one image and one text, created through the static
 * inflate methods. The short inflate supplies the global default binding component and forwards to
 * the long one, which has the data-binding runtime inflate the layout and return its concrete
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class MoraFloatBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView text;

  protected MoraFloatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView text, AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
    this.image = image;
  }

  @NonNull
  public static MoraFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MoraFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root, which must then be non-null; with
    // false, root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_mora_float, root, attachToRoot, component);
  }
}
