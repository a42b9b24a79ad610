/*
 * Abstract binding for the gift banner layout that holds final references to nine of its views, so
 * callers reach them directly instead of looking them up. A concrete subclass finds the views in
 * the inflated tree, passes them to the constructor, and runs the binding lifecycle.
 */
package app.layoutbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.selnerex.uikit.view.MagicTextView;
import com.pelridor.selnerex.common.widget.CircleImageView;

public abstract class GiftBannerBinding extends ViewDataBinding
{
public final AppCompatImageView backgroundImage;

public final AppCompatImageView bannerSuffixImage;

public final MagicTextView giftComboCountView;

public final AppCompatImageView giftIconImage;

public final LinearLayout userNameLayout;

public final AppCompatTextView nickTextView;

public final RelativeLayout rootLayout;

public final CircleImageView senderAvatarView;

public final AppCompatTextView subtitleTextView;

/**
 * Each view argument is stored exactly as given. The base class receives the binding component,
 * the root view and the count of observed local fields. The subclass decides which inflated view
 * fills which slot.
 */
protected GiftBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            AppCompatImageView backgroundImage, AppCompatImageView bannerSuffixImage,
                            MagicTextView giftComboCountView, AppCompatImageView giftIconImage,
                            LinearLayout userNameLayout, AppCompatTextView nickTextView, RelativeLayout rootLayout,
                            CircleImageView senderAvatarView, AppCompatTextView subtitleTextView)
{
  super(_bindingComponent, _root, _localFieldCount);
  this.backgroundImage = backgroundImage;
  this.bannerSuffixImage = bannerSuffixImage;
  this.giftComboCountView = giftComboCountView;
  this.giftIconImage = giftIconImage;
  this.userNameLayout = userNameLayout;
  this.nickTextView = nickTextView;
  this.rootLayout = rootLayout;
  this.senderAvatarView = senderAvatarView;
  this.subtitleTextView = subtitleTextView;
}
}
