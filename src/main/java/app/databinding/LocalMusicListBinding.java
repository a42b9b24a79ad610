/*
 * Holds the six views of the local music list screen as public final fields and provides inflation
 * entry points. The class is abstract. inflate delegates to inflateComponent with the default
 * binding component, and inflateComponent inflates the layout through
 * ViewDataBinding.inflateInternal and casts the result to this type, so that call must return a
 * subclass of it for this layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.audio.fragment.deletablemusiclist.OperationBottomButton;

public abstract class LocalMusicListBinding extends ViewDataBinding {
  @NonNull
  public final AppToolBar toolBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView leftImageView;

  @NonNull
  public final ImageView rightImageView;

  @NonNull
  public final OperationBottomButton bottomButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * localFieldCount goes to ViewDataBinding and sets how many observable fields it can track; each
   * view argument is stored as given.
   */
  protected LocalMusicListBinding(Object bindingComponent, @NonNull View root, int localFieldCount,
      @NonNull AppToolBar toolBar, @NonNull LinearLayout contentLayout,
      @NonNull ImageView leftImageView, @NonNull ImageView rightImageView,
      @NonNull OperationBottomButton bottomButton, @NonNull RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.toolBar = toolBar;
    this.contentLayout = contentLayout;
    this.leftImageView = leftImageView;
    this.rightImageView = rightImageView;
    this.bottomButton = bottomButton;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LocalMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed through unchanged; when it is false the view takes layout params
    // from parent but is not added to it.
    return inflateComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocalMusicListBinding inflateComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Throws ClassCastException if the binding returned for this layout is not a
    // LocalMusicListBinding.
    return (LocalMusicListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_local_music_list, parent, attachToParent, component);
  }
}
