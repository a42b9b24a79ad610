/*
 * Gives typed access to the activity_register_second layout's views, each set once in a final
 * field: a title, a CountryIconTextView, two LinearLayout containers, a toolbar, a next button and
 * a logo. inflate loads the layout through the data binding library with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.reusable.view.CountryIconTextView;

public abstract class RegisterSecondBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final CountryIconTextView countryIcon;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final AppToolBar toolbar;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final ImageView logoImage;

  /**
   * ViewDataBinding receives the component, the root and the local field count first; the seven
   * views are then stored exactly as passed.
   */
  protected RegisterSecondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, CountryIconTextView countryIcon, LinearLayout firstContainer,
      LinearLayout secondContainer, AppToolBar toolbar, AppCompatButton nextButton,
      ImageView logoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.countryIcon = countryIcon;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.toolbar = toolbar;
    this.nextButton = nextButton;
    this.logoImage = logoImage;
  }

  @NonNull
  public static RegisterSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with DataBindingUtil's default component, which is null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The parent is null and attach is false, so the returned root has no layout params from any
    // container and is not attached; the activity must set it as its content.
    return ViewDataBinding.<RegisterSecondBinding>inflateInternal(inflater, R.layout.activity_register_second, null, false, bindingComponent);
  }
}
