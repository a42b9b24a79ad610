/*
 * Binds a FrameLayout item holding a circular icon image. bind requires the icon and throws with
 * its resource name if it is absent. It stores the root twice, as rootView and as iconContainer,
 * so both fields refer to the same FrameLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.common.widget.CircleImageView;
import com.pelridor.selnerex.R;

public final class GameRankIconBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView iconView;

  @NonNull
  public final FrameLayout iconContainer;

  private GameRankIconBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView iconView,
      @NonNull FrameLayout iconContainer) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.iconContainer = iconContainer;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameRankIconBinding bind(@NonNull View rootView) {
    // R here is the imported com.facebook.R, so R.id.icon comes from that class. The layout itself
    // is named through com.pelridor.selnerex.R.
    CircleImageView iconView = ViewBindings.findChildViewById(rootView, R.id.icon);
    // With one required child, the missing-view check sits inline instead of in a labeled block.
    if (iconView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.icon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The container is not looked up; it is the root itself, so a root of another type fails here
    // with ClassCastException.
    FrameLayout iconContainer = (FrameLayout) rootView;

    return new GameRankIconBinding((FrameLayout) rootView, iconView, iconContainer);
  }

  @NonNull
  public static GameRankIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.pelridor.selnerex.R.layout.list_item_room_game_rank_game_icon, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
