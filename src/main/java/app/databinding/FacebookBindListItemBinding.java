/*
 * Holds the views of one row of the activity_facebook_bind_list_item layout in final fields: a
 * rounded avatar, two buttons, a Barrier and two marquee texts. The inflate overloads take a
 * parent and an attach flag, so a row can be inflated against the list that will hold it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.MarqueeTextView;

public abstract class FacebookBindListItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final AppCompatButton bindButton;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final MarqueeTextView titleText;

  @NonNull
  public final MarqueeTextView subtitleText;

  /**
   * The Barrier is kept with the other views; it draws nothing, but its referenced ids can be
   * changed at run time through this field.
   */
  protected FacebookBindListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatarImage, AppCompatButton bindButton, Barrier barrier,
      AppCompatButton actionButton, MarqueeTextView titleText, MarqueeTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.bindButton = bindButton;
    this.barrier = barrier;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * For list rows, pass the RecyclerView as root with attachToRoot false. RecyclerView adds item
   * views itself and rejects views that already have a parent.
   */
  @NonNull
  public static FacebookBindListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FacebookBindListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // All three layout arguments reach inflateInternal unchanged, together with bindingComponent,
    // which may be null.
    return ViewDataBinding.<FacebookBindListItemBinding>inflateInternal(inflater, R.layout.activity_facebook_bind_list_item, root, attachToRoot, bindingComponent);
  }
}
