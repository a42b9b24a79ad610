/*
 * Binds the fragment_explore_recommend layout by plain view lookup rather than through
 * ViewDataBinding. inflate loads the layout, adds it to the parent only when asked, then calls
 * bind. bind finds four required children by id and builds the binding only when every one of them
 * exists. A missing child ends bind with a NullPointerException that names its id, and the root
 * itself must be a ConstraintLayout because it is cast to one and kept for getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.ui.reusable.view.CountryIconTextView;

public final class FragmentExploreRecommendBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CountryIconTextView screeningTextView;

  @NonNull
  public final RadioGroup sexRadioGroup;

  private FragmentExploreRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CountryIconTextView screeningTextView, @NonNull RadioGroup sexRadioGroup) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.screeningTextView = screeningTextView;
    this.sexRadioGroup = sexRadioGroup;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params from parent without
    // adding it; the adding happens in the next step.
    View root = inflater.inflate(com.pelridor.selnerex.R.layout.fragment_explore_recommend, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreRecommendBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.screening_text_view;
      CountryIconTextView screeningTextView = ViewBindings.findChildViewById(rootView, id);
      if (screeningTextView == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.sex_radio_group;
      RadioGroup sexRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (sexRadioGroup == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // four children were found.
      return new FragmentExploreRecommendBinding((ConstraintLayout) rootView, recyclerView,
          refreshLayout, screeningTextView, sexRadioGroup);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, a
    // missing refreshLayout gives a message ending in id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
