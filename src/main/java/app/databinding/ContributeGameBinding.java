/*
 * View binding for the room contribute-game fragment layout: inflate builds the view tree and bind
 * looks up the empty-state text and RecyclerView under the root. bind returns a holder of both
 * plus the root, or fails at once naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;

public final class ContributeGameBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView emptyView;

  public final RecyclerView recyclerView;

  private ContributeGameBinding(ConstraintLayout rootView,
      AppCompatTextView emptyView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ContributeGameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so parent only supplies layout params; the view is added
    // afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_room_contribute_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContributeGameBinding bind(View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves id
    // naming the view that was not found.
    missingId: {
      id = R.id.emptyView;
      AppCompatTextView emptyView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when both views exist; the root is cast to ConstraintLayout, so a root of
      // another type throws ClassCastException.
      return new ContributeGameBinding((ConstraintLayout) rootView, emptyView, recyclerView);
    }
    // getResourceName turns the int id into its resource name for the exception text, e.g. the
    // recyclerView name when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
