/*
 * Abstract data-binding holder for the lucky bag float layout, keeping a text view and an image
 * view. The generated subclass that inflateInternal returns for this layout passes both views to
 * the protected constructor; the three-argument inflate forwards to the deprecated four-argument
 * one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class LuckyBagFloatBinding extends ViewDataBinding {

  public final AppCompatTextView floatText;

  public final AppCompatImageView floatImage;

  protected LuckyBagFloatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView floatText, AppCompatImageView floatImage) {
    // Both views are stored as final public fields, so callers read them directly and cannot
    // replace them.
    super(_bindingComponent, _root, _localFieldCount);
    this.floatText = floatText;
    this.floatImage = floatImage;
  }

  public static LuckyBagFloatBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LuckyBagFloatBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root may be null when attachToRoot is false; the result is cast, so this layout must be
    // mapped to a subclass of this type.
    return (LuckyBagFloatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_lucky_bag_float, root, attachToRoot, component);
  }
}
