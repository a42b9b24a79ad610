/*
 * Binds three views of the item_pound_egg_record_list layout as final fields: a scrolling name
 * text, an icon and a scrolling description. The three-argument inflate supplies the default
 * binding component. The deprecated overload inflates into the given parent and casts the result
 * to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.AutoScrollTextView;

public abstract class ItemQuaviVioRecordListBinding extends ViewDataBinding {
  @NonNull
  public final AutoScrollTextView nameText;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AutoScrollTextView descText;

  /**
   * nameText and descText are both AutoScrollTextView, so a subclass that swaps them compiles but
   * writes each text into the other view.
   */
  protected ItemQuaviVioRecordListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoScrollTextView nameText, AppCompatImageView icon,
      AutoScrollTextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.icon = icon;
    this.descText = descText;
  }

  @NonNull
  public static ItemQuaviVioRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the parent with attachToRoot false to get row layout params without adding the row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemQuaviVioRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates item_pound_egg_record_list; the cast requires the library's binding for that layout
    // to extend this class.
    return (ItemQuaviVioRecordListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_pound_egg_record_list, root, attachToRoot, bindingComponent);
  }
}
