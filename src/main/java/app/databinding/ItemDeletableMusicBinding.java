/*
 * Declares typed references to a list item's title, subtitle, duration, cover and root layout,
 * filled by a subclass through the protected constructor. Both inflate overloads end in
 * inflateInternal with the item_deletable_music_list layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class ItemDeletableMusicBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  @NonNull
  public final AppCompatTextView durationTextView;

  @NonNull
  public final AppCompatImageView coverImageView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Each view argument is stored into the field of the same name, and _localFieldCount goes to the
   * base class.
   */
  protected ItemDeletableMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleTextView, AppCompatTextView subtitleTextView,
      AppCompatTextView durationTextView, AppCompatImageView coverImageView,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.durationTextView = durationTextView;
    this.coverImageView = coverImageView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ItemDeletableMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, null unless one was set; root lends layout
    // params even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeletableMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only if the runtime's binding for this layout extends this class;
    // otherwise it throws ClassCastException.
    return ((ItemDeletableMusicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_deletable_music_list, root, attachToRoot, component));
  }
}
