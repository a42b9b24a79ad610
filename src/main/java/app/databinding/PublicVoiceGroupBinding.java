/*
 * Keeps typed references to the views of the public voice group screen: a toolbar, an input field,
 * action and title texts, a tag flow layout and a list. It inflates that screen layout through the
 * data binding runtime. A concrete subclass supplies the views through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.AppToolBar;
import com.qualerix.androidx.widget.DrawableTextView;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_framework.widget.tag.RtlTagFlowLayout;

public abstract class PublicVoiceGroupBinding extends ViewDataBinding {

  @NonNull
  public final AppToolBar toolBar;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final DrawableTextView actionText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final RtlTagFlowLayout tagLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A subclass must pass the six views in this order; actionText and titleText differ in type, but
   * a wrong order elsewhere fails only at the cast.
   */
  protected PublicVoiceGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppToolBar toolBar, EditText inputEdit, DrawableTextView actionText,
      AppCompatTextView titleText, RtlTagFlowLayout tagLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    this.inputEdit = inputEdit;
    this.actionText = actionText;
    this.titleText = titleText;
    this.tagLayout = tagLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static PublicVoiceGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, which is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PublicVoiceGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached. The
    // caller, typically an activity, must set it as its content view.
    return (PublicVoiceGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_public_voice_group, null, false, component);
  }
}
