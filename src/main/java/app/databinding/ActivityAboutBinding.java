/*
 * Gives typed access to the views of the activity_about layout, each stored once in a final field
 * by the constructor. Callers get an instance from inflate, which inflates the layout through the
 * data binding library with no parent and returns the binding built for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.R;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final AppToolBar toolbar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Group group;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatTextView versionText;

  /**
   * Only subclasses call this. The first three arguments go straight to ViewDataBinding, and each
   * view is kept exactly as passed, with no null check.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppToolBar toolbar, ImageView imageView, Group group, View divider,
      LinearLayoutCompat container, AppCompatTextView titleText, View bottomDivider,
      AppCompatTextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.imageView = imageView;
    this.group = group;
    this.divider = divider;
    this.container = container;
    this.titleText = titleText;
    this.bottomDivider = bottomDivider;
    this.versionText = versionText;
  }

  /**
   * Supplies DataBindingUtil's process-wide default component and forwards to the two-argument
   * overload.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The parent is null and attach is false, so the root comes back detached and the caller must
    // set it as content or add it to a container.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, bindingComponent);
  }
}
