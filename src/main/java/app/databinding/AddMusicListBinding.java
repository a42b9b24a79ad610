/*
 * Holds typed references to twelve views of the fragment_add_music_list layout and creates them
 * through data binding inflation. The two inflate overloads chain: the short one fills in the
 * default binding component, and the deprecated one passes a given component to
 * ViewDataBinding.inflateInternal. That call inflates the layout and returns a concrete binding
 * whose constructor call fills these fields through the protected constructor below.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.R;

public abstract class AddMusicListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final AppToolBar toolbar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView musicList;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView coverImage;

  /**
   * Every view arrives already located, so each field is final and assigned once. _localFieldCount
   * tells ViewDataBinding how many observable fields it must track.
   */
  protected AddMusicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, AppToolBar toolbar, AppCompatTextView titleText, LinearLayout tabLayout,
      ImageView addButton, ImageView searchButton, LinearLayout emptyLayout, ImageView closeButton,
      RecyclerView musicList, AppCompatTextView countText, View divider,
      AppCompatImageView coverImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.tabLayout = tabLayout;
    this.addButton = addButton;
    this.searchButton = searchButton;
    this.emptyLayout = emptyLayout;
    this.closeButton = closeButton;
    this.musicList = musicList;
    this.countText = countText;
    this.divider = divider;
    this.coverImage = coverImage;
  }

  @NonNull
  public static AddMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() returns null when no default component has been set,
    // and the deprecated overload accepts null as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot go straight to the data binding inflater. The result is cast to this
    // abstract type, so the binding registered for this layout resource must extend it.
    return (AddMusicListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_music_list, root, attachToRoot, bindingComponent);
  }
}
