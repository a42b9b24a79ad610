/*
 * Binds one banner item view. bind looks up five required children of a ConstraintLayout root by
 * id and stores them in final fields. inflate creates the item from its layout before calling
 * bind. A missing child makes bind throw a NullPointerException naming that view, so a partial
 * binding is never returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;

public final class QuaviVioBannerItemBinding
{
  public final RoundedImageView avatarImage;
  
  public final AppCompatImageView backgroundImage;
  
  public final AppCompatTextView coinNumberText;
  
  public final ConstraintLayout container;
  
  public final AppCompatTextView contentText;
  
  public final AppCompatImageView giftImage;
  
  /**
   * Same object as container; bind passes the root view for both.
   */
  private final ConstraintLayout root;
  
  /**
   * Only bind calls this, after every child has passed its null check.
   */
  private QuaviVioBannerItemBinding(ConstraintLayout root, RoundedImageView avatarImage, AppCompatImageView backgroundImage, AppCompatTextView coinNumberText, AppCompatTextView contentText, AppCompatImageView giftImage, ConstraintLayout container) {
    this.root = root;
    this.avatarImage = avatarImage;
    this.backgroundImage = backgroundImage;
    this.coinNumberText = coinNumberText;
    this.contentText = contentText;
    this.giftImage = giftImage;
    this.container = container;
  }
  
  public static QuaviVioBannerItemBinding bind(View view) {
    // id tracks the lookup in progress so the error message below names the view that was not
    // found.
    int id = R.id.avatar_image_view;
    RoundedImageView roundedImageView = (RoundedImageView)ViewBindings.findChildViewById(view, R.id.avatar_image_view);
    if (roundedImageView != null) {
      id = com.pelridor.selnerex.R.id.background_image_view;
      AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(view, com.pelridor.selnerex.R.id.background_image_view);
      if (appCompatImageView != null) {
        id = R.id.coin_num_text_view;
        AppCompatTextView appCompatTextView1 = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.coin_num_text_view);
        if (appCompatTextView1 != null) {
          id = R.id.content_text_view;
          AppCompatTextView appCompatTextView2 = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.content_text_view);
          if (appCompatTextView2 != null) {
            id = R.id.gift_image_view;
            AppCompatImageView appCompatImageView1 = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.gift_image_view);
            if (appCompatImageView1 != null) {
              // Throws ClassCastException if the root is not a ConstraintLayout.
              ConstraintLayout constraintLayout = (ConstraintLayout)view;
              return new QuaviVioBannerItemBinding((ConstraintLayout)view, roundedImageView, appCompatImageView, appCompatTextView1, appCompatTextView2, appCompatImageView1, constraintLayout);
            } 
          } 
        } 
      } 
    } 
    // For example, if avatar_image_view and background_image_view are found but coin_num_text_view
    // is not, id still holds R.id.coin_num_text_view, and getResourceName turns it into its
    // package:type/name form for the message.
    String str = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }
  
  public static QuaviVioBannerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the returned view as the item root; adding it afterwards lets
    // bind work on the item rather than on parent.
    View view = inflater.inflate(R.layout.view_pound_egg_banner_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  /**
   * Returns the ConstraintLayout that bind received.
   */
  public ConstraintLayout getRoot() {
    return this.root;
  }
}
