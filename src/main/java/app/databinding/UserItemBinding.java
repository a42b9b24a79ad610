/*
 * Stores typed references to an avatar image and two text views for a user item layout; a concrete
 * subclass passes them to the protected constructor, which assigns each one to a public final
 * field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.common.widget.CircleImageView;

public abstract class UserItemBinding extends ViewDataBinding {
  public final CircleImageView avatarImage;

  public final AppCompatTextView nameText;

  public final AppCompatTextView subtitleText;

  protected UserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarImage, AppCompatTextView nameText, AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
  }
}
