/*
 * Binds a room tile for an explore list using plain view binding. inflate inflates the item layout
 * without attaching it, optionally adds it to parent, and passes it to bind. bind looks up
 * fourteen required child views by id and returns a holder with them as final fields. It stops at
 * the first lookup that fails and throws a NullPointerException naming that view's resource, so
 * every listed id must exist in the layout. There is no dirty state or rebind; the fields are
 * fixed once built.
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
import com.pelridor.selnerex.ui.explore.view.OnlineAvatarView;
import com.pelridor.selnerex.ui.widget.AutoScrollTextView;

import pl.droidsonroids.gif.GifImageView;

public final class ExploreRoomItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final View itemBackground;

  @NonNull
  public final AppCompatImageView labelIcon;

  @NonNull
  public final AppCompatImageView nationalFlag;

  @NonNull
  public final OnlineAvatarView onlineAvatar;

  @NonNull
  public final AppCompatTextView onlineNumber;

  @NonNull
  public final View onlineNumberBackground;

  /**
   * Looked up by the id placeHolder1, which does not match this field's name.
   */
  @NonNull
  public final View placeholderView;

  @NonNull
  public final AutoScrollTextView roomTitle;

  @NonNull
  public final AppCompatImageView roomType;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView topic;

  @NonNull
  public final AppCompatImageView topicImage;

  @NonNull
  public final GifImageView wave;

  private ExploreRoomItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull View itemBackground,
      @NonNull AppCompatImageView labelIcon, @NonNull AppCompatImageView nationalFlag,
      @NonNull OnlineAvatarView onlineAvatar, @NonNull AppCompatTextView onlineNumber,
      @NonNull View onlineNumberBackground, @NonNull View placeholderView,
      @NonNull AutoScrollTextView roomTitle, @NonNull AppCompatImageView roomType,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView topic,
      @NonNull AppCompatImageView topicImage, @NonNull GifImageView wave) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.itemBackground = itemBackground;
    this.labelIcon = labelIcon;
    this.nationalFlag = nationalFlag;
    this.onlineAvatar = onlineAvatar;
    this.onlineNumber = onlineNumber;
    this.onlineNumberBackground = onlineNumberBackground;
    this.placeholderView = placeholderView;
    this.roomTitle = roomTitle;
    this.roomType = roomType;
    this.title = title;
    this.topic = topic;
    this.topicImage = topicImage;
    this.wave = wave;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand, so bind receives the same root
    // either way. With attachToParent true, parent must be non-null or the addView call throws.
    View root = inflater.inflate(R.layout.item_explore_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreRoomItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break the error message names the
    // view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. Only a complete set
    // of views reaches the return.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches below rootView. A view with the right id but a different type
      // fails at this cast with ClassCastException instead of reaching the null check.
      AppCompatImageView avatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.itemBackground;
      View itemBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemBackground == null) {
        break missingId;
      }

      id = R.id.labelIcon;
      AppCompatImageView labelIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (labelIcon == null) {
        break missingId;
      }

      id = R.id.nationalFlag;
      AppCompatImageView nationalFlag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (nationalFlag == null) {
        break missingId;
      }

      id = R.id.onlineAvatar;
      OnlineAvatarView onlineAvatar = (OnlineAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (onlineAvatar == null) {
        break missingId;
      }

      id = R.id.onlineNumber;
      AppCompatTextView onlineNumber = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (onlineNumber == null) {
        break missingId;
      }

      id = R.id.onlineNumberBackground;
      View onlineNumberBackground = ViewBindings.findChildViewById(rootView, id);
      if (onlineNumberBackground == null) {
        break missingId;
      }

      id = R.id.placeHolder1;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.roomTitle;
      AutoScrollTextView roomTitle = (AutoScrollTextView) ViewBindings.findChildViewById(rootView, id);
      if (roomTitle == null) {
        break missingId;
      }

      id = R.id.roomType;
      AppCompatImageView roomType = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (roomType == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topic;
      AppCompatTextView topic = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (topic == null) {
        break missingId;
      }

      id = R.id.topicImage;
      AppCompatImageView topicImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (topicImage == null) {
        break missingId;
      }

      id = R.id.wave;
      GifImageView wave = (GifImageView) ViewBindings.findChildViewById(rootView, id);
      if (wave == null) {
        break missingId;
      }

      // Casting the root means a view whose root is not a ConstraintLayout throws
      // ClassCastException, even when every child is present.
      return new ExploreRoomItemBinding((ConstraintLayout) rootView, avatar, itemBackground,
          labelIcon, nationalFlag, onlineAvatar, onlineNumber, onlineNumberBackground,
          placeholderView, roomTitle, roomType, title, topic, topicImage, wave);
    }
    // getResourceName turns the numeric id into its full package:id/name form for the message; if
    // wave is missing, for example, the name ends in id/wave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
