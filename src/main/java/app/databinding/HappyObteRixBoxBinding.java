/*
 * Exposes the icon, title, description and action button of the birthday gift box item layout, and
 * inflates that layout through inflateInternal with a fixed resource id. A generated subclass
 * passes the located views to the protected constructor, which stores them in final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class HappyObteRixBoxBinding extends ViewDataBinding {

   public final AppCompatButton actionButton;

   public final AppCompatTextView descriptionText;

   public final AppCompatImageView iconImage;

   public final AppCompatTextView titleText;

   /**
    * Views arrive in icon, title, description, button order, which is not the field declaration
    * order.
    */
   protected HappyObteRixBoxBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconImage, AppCompatTextView titleText, AppCompatTextView descriptionText, AppCompatButton actionButton) {
      super(_bindingComponent, _root, _localFieldCount);
      this.iconImage = iconImage;
      this.titleText = titleText;
      this.descriptionText = descriptionText;
      this.actionButton = actionButton;
   }

   /**
    * Delegates using the default component registered with DataBindingUtil.
    */
   public static HappyObteRixBoxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static HappyObteRixBoxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (HappyObteRixBoxBinding) inflateInternal(inflater, R.layout.item_happy_birthday_gift_box, root, attachToRoot, component);
   }
}
