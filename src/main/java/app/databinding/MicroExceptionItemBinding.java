/*
 * Abstract data-binding holder for the micro exception item layout, keeping its action button,
 * circular avatar, name and subtitle text views and container layout. inflate goes through
 * ViewDataBinding.inflateInternal, which builds the layout and returns the generated subclass that
 * supplies these five views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class MicroExceptionItemBinding extends ViewDataBinding {

  public final AppCompatButton actionButton;

  public final CircleImageView avatarImage;

  public final TextView nameText;

  public final LinearLayoutCompat containerLayout;

  public final TextView subtitleText;

  protected MicroExceptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, CircleImageView avatarImage, TextView nameText,
      TextView subtitleText, LinearLayoutCompat containerLayout) {
    // The parameters put subtitleText before containerLayout, the reverse of the field order, so a
    // subclass must pass them in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.containerLayout = containerLayout;
  }

  public static MicroExceptionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MicroExceptionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false the item gets root's layout params but is not added, leaving
    // placement to the caller.
    return (MicroExceptionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_micro_exception, root, attachToRoot, component);
  }
}
