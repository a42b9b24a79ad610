/*
 * View binding for a banner item with an avatar image, an auto-scrolling content text and a nick
 * text under a ConstraintLayout root. inflate always inflates without attaching, adds the view to
 * the parent itself if asked, and then passes the view to bind. bind looks up each child by id in
 * turn and builds the binding only when all three are found. Otherwise it throws, naming the first
 * id that was missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.AutoScrollTextView;

public final class ExploreBannerWorldChannelBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AutoScrollTextView content;

  @NonNull
  public final AppCompatTextView nick;

  private ExploreBannerWorldChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull AutoScrollTextView content,
      @NonNull AppCompatTextView nick) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.nick = nick;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreBannerWorldChannelBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, so reaching the return
    // means all three views were found.
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.content;
      AutoScrollTextView content = (AutoScrollTextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.nick;
      AppCompatTextView nick = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ExploreBannerWorldChannelBinding((ConstraintLayout) rootView, avatar, content,
          nick);
    }
    // For example, if the avatar and content are found but the nick is not, id still holds the
    // nick id, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ExploreBannerWorldChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout params. When
    // attachToParent is true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_explore_banner_world_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
