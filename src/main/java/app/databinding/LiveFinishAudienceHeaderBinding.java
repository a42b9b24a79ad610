/*
 * Looks up the ten child views of the live finish audience header layout by id and holds them in
 * final fields, using view binding rather than data binding. inflate creates the layout and hands
 * it to bind, which finds each view in a fixed order and builds the holder only when all ten are
 * present. The first missing view stops the search and is reported by resource name in a
 * NullPointerException. getRoot returns the ConstraintLayout the lookups were made under.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelridor.selnerex.R;

import androidx.viewbinding.ViewBindings;

public final class LiveFinishAudienceHeaderBinding {

   public final AppCompatImageView avatar;

   public final View backButtonToUserInfo;

   public final AppCompatImageView close;

   public final View followButtonBackground;

   public final AppCompatImageView followStatus;

   public final AppCompatTextView followText;

   public final AppCompatTextView moreRecommend;

   public final AppCompatTextView name;

   /**
    * Private and exposed through getRoot; it is the view given to bind, cast to ConstraintLayout.
    */
   private final ConstraintLayout rootView;

   public final AppCompatTextView title;

   public final AppCompatImageView toUserInfoImageView;

   private LiveFinishAudienceHeaderBinding(ConstraintLayout rootView, AppCompatImageView avatar, View backButtonToUserInfo, AppCompatImageView close, View followButtonBackground, AppCompatImageView followStatus, AppCompatTextView followText, AppCompatTextView moreRecommend, AppCompatTextView name, AppCompatTextView title, AppCompatImageView toUserInfoImageView) {
      this.rootView = rootView;
      this.avatar = avatar;
      this.backButtonToUserInfo = backButtonToUserInfo;
      this.close = close;
      this.followButtonBackground = followButtonBackground;
      this.followStatus = followStatus;
      this.followText = followText;
      this.moreRecommend = moreRecommend;
      this.name = name;
      this.title = title;
      this.toUserInfoImageView = toUserInfoImageView;
   }

   public static LiveFinishAudienceHeaderBinding bind(View rootView) {
      // i is moved to each id just before that id's lookup, so a null result leaves i naming that
      // view. For example, if avatar and backButtonToUserInfo are found but close is not, i ends
      // as R.id.close.
      int i = R.id.avatar;
      AppCompatImageView avatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.avatar);
      if (avatar != null) {
         i = R.id.backButtonToUserInfo;
         View backButtonToUserInfo = ViewBindings.findChildViewById(rootView, R.id.backButtonToUserInfo);
         if (backButtonToUserInfo != null) {
            i = R.id.close;
            AppCompatImageView close = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.close);
            if (close != null) {
               i = R.id.followButtonBackground;
               View followButtonBackground = ViewBindings.findChildViewById(rootView, R.id.followButtonBackground);
               if (followButtonBackground != null) {
                  i = R.id.followStatus;
                  AppCompatImageView followStatus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.followStatus);
                  if (followStatus != null) {
                     i = R.id.followText;
                     AppCompatTextView followText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.followText);
                     if (followText != null) {
                        i = R.id.moreRecommend;
                        AppCompatTextView moreRecommend = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.moreRecommend);
                        if (moreRecommend != null) {
                           i = R.id.name;
                           AppCompatTextView name = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.name);
                           if (name != null) {
                              i = com.pelridor.selnerex.R.id.title;
                              AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, com.pelridor.selnerex.R.id.title);
                              if (title != null) {
                                 i = R.id.toUserInfoImageView;
                                 AppCompatImageView toUserInfoImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.toUserInfoImageView);
                                 if (toUserInfoImageView != null) {
                                    // Reached only when all ten lookups succeed; the root cast
                                    // throws ClassCastException if rootView is not a
                                    // ConstraintLayout.
                                    return new LiveFinishAudienceHeaderBinding((ConstraintLayout) rootView, avatar, backButtonToUserInfo, close, followButtonBackground, followStatus, followText, moreRecommend, name, title, toUserInfoImageView);
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // i holds the id of the first view that could not be found
      String missingId = rootView.getResources().getResourceName(i);
      // The message carries the full resource name that Resources.getResourceName returns for that
      // id.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static LiveFinishAudienceHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated with attachToRoot false so the inflater returns the layout's own root rather than
      // the parent, which is the view bind expects.
      View root = inflater.inflate(R.layout.item_video_live_finish_audience_header, parent, false);
      // The root is added before bind runs, so a missing view still throws after the root is
      // already in the parent; a null parent with attachToParent true throws NullPointerException.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
