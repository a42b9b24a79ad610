/*
 * Collects the carousel, the more text and the title text of a ConstraintLayout item into final
 * fields, so callers reach them without repeated lookups. bind performs every lookup and either
 * returns a complete object or throws. inflate builds the layout and then calls bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;
import com.youth.banner.Banner;

public final class GameCenterBannerBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatTextView moreText;

  @NonNull
  public final AppCompatTextView titleText;

  private GameCenterBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull AppCompatTextView moreText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.banner = banner;
    this.moreText = moreText;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameCenterBannerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends each failed lookup to the shared error path with id still set to the
    // one not found. For example, if banner is present but more is absent, id is R.id.more when
    // the block exits.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the root's descendants but never the root itself, and yields
      // null when nothing matches.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatTextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new GameCenterBannerBinding((ConstraintLayout) rootView, banner, moreText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GameCenterBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand, so bind always receives the item root.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_explore_game_center_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
