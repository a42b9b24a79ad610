/*
 * Abstract binding for a reusable menu item layout that exposes a divider view and a label. The
 * static inflate methods build it through inflateInternal.
 */
package app.layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnerex.uikit.R;

public abstract class ReusableMenuItemBinding extends ViewDataBinding
{
public final View dividerView;

public final AppCompatTextView labelText;

protected ReusableMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  View dividerView, AppCompatTextView labelText)
{
  super(_bindingComponent, _root, _localFieldCount);
  this.dividerView = dividerView;
  this.labelText = labelText;
}

/**
 * Delegates to the four-argument overload with the default binding component.
 */
public static ReusableMenuItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
{
  return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}

/**
 * inflateInternal inflates the menu item layout into root, attaching it only when attachToRoot is
 * true, and returns the binding cast to this type.
 */
@Deprecated
public static ReusableMenuItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                              boolean attachToRoot, Object component)
{
  return (ReusableMenuItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_reusable_menu_item, root,
                                      attachToRoot, component);
}
}
