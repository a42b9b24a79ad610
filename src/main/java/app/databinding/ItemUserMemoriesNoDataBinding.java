/*
 * Binds a ConstraintLayout empty-state item holding a background view, an icon view and a tips
 * text view, using plain view lookups without data binding. inflate inflates the layout detached,
 * adds the root to the parent when asked, then calls bind. bind finds each child by id in order
 * and throws naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelridor.selnerex.R;
import androidx.viewbinding.ViewBindings;

public final class ItemUserMemoriesNoDataBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View emptyBackgroundView;

  @NonNull
  public final View emptyIconView;

  @NonNull
  public final TextView emptyTipsTextView;

  private ItemUserMemoriesNoDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull View emptyBackgroundView, @NonNull View emptyIconView,
      @NonNull TextView emptyTipsTextView) {
    this.rootView = rootView;
    this.emptyBackgroundView = emptyBackgroundView;
    this.emptyIconView = emptyIconView;
    this.emptyTipsTextView = emptyTipsTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserMemoriesNoDataBinding bind(@NonNull View rootView) {
    // After a break, id still names the missing view; if emptyIcon is absent, the message carries
    // that id's full resource name.
    int id;
    missingId: {
      id = R.id.emptyDataBackground;
      View emptyDataBackground = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataBackground == null) {
        break missingId;
      }

      id = R.id.emptyIcon;
      View emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.emptyTips;
      // Only the tips view is cast; the other two stay plain View.
      TextView emptyTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyTips == null) {
        break missingId;
      }

      return new ItemUserMemoriesNoDataBinding((ConstraintLayout) rootView, emptyDataBackground,
          emptyIcon, emptyTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemUserMemoriesNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while parent still lends layout params;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_user_info_memories_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
