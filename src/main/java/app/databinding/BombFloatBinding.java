/*
 * Holds typed references to the four views of the view_bomb_float layout and creates them by
 * inflating that layout through the data binding runtime. A caller calls inflate and then reaches
 * the Lottie animation view, the open button, the title text and the container through the public
 * final fields. The concrete subclass supplies those views through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class BombFloatBinding extends ViewDataBinding {
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnOpen;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  /**
   * Parameter order differs from field order: title text first, then container, animation view and
   * button. Arguments are matched by position, so a caller must follow this sequence.
   */
  protected BombFloatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView tvTitle, RelativeLayout container,
      com.airbnb.lottie.LottieAnimationView animationView,
      androidx.appcompat.widget.AppCompatButton btnOpen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.btnOpen = btnOpen;
    this.container = container;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static BombFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so ordinary callers never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BombFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BombFloatBinding>inflateInternal(inflater, R.layout.view_bomb_float, root, attachToRoot, component);
  }
}
