/*
 * View binding for the explore world-channel item layout: inflate creates the view tree and bind
 * finds the barrage view, the more text and the title text under the root. bind checks the three
 * ids in order and returns a holder of them plus the root, or throws naming the first id it could
 * not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.hot.view.hotbarrage.HotHeadBarrageView;

public final class ExploreWorldChannelBinding {
  private final ConstraintLayout rootView;

  public final HotHeadBarrageView barrageView;

  public final AppCompatTextView moreText;

  public final AppCompatTextView titleText;

  private ExploreWorldChannelBinding(ConstraintLayout rootView,
      HotHeadBarrageView barrageView, AppCompatTextView moreText,
      AppCompatTextView titleText) {
    this.rootView = rootView;
    this.barrageView = barrageView;
    this.moreText = moreText;
    this.titleText = titleText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ExploreWorldChannelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only lends layout params; addView follows only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_explore_world_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExploreWorldChannelBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the failing id; e.g. if the
    // more view is absent, the message names R.id.more even though the barrage view was found.
    missingId: {
      id = R.id.hot_head_barrage_view;
      HotHeadBarrageView barrageView = (HotHeadBarrageView) ViewBindings.findChildViewById(rootView, id);
      if (barrageView == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatTextView moreText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.title;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root is cast to ConstraintLayout, so
      // another root type throws ClassCastException.
      return new ExploreWorldChannelBinding((ConstraintLayout) rootView, barrageView, moreText,
          titleText);
    }
    // Reached only by a break; the int id becomes a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
