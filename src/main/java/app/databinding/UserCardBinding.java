/*
 * Holds nine typed view references for a card layout, from an action button and a LevelView to
 * title and subtitle text, and defines no inflate methods of its own. The protected constructor
 * receives every view already located from a subclass and stores each in a final field once.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.ui.user.LevelView;
import com.pelridor.selnerex.ui.widget.CorneredImageView;

public abstract class UserCardBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final CorneredImageView cornerImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LevelView levelView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the views follow in the same order as
   * the fields.
   */
  protected UserCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, CorneredImageView cornerImage, ImageView badgeImage, ImageView iconImage,
      LevelView levelView, RelativeLayout contentLayout, View dividerView,
      AppCompatTextView titleText, AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.cornerImage = cornerImage;
    this.badgeImage = badgeImage;
    this.iconImage = iconImage;
    this.levelView = levelView;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
