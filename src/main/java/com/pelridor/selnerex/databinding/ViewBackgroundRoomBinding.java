/*
 * Abstract data binding for the room background layout, holding final references to a background
 * image, a circular avatar, a badge image, and name and id text views. A subclass locates and
 * casts these views and passes them to the constructor, which forwards the component, root and
 * field count to ViewDataBinding. The three-argument inflate adds DataBindingUtil's default
 * component and delegates to the four-argument form. That form inflates
 * R.layout.view_background_room with inflateInternal.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;

public abstract class ViewBackgroundRoomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView idText;

  /**
   * Parameters follow field order, so a subclass must pass each located view at its field's
   * position.
   */
  protected ViewBackgroundRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, CircleImageView avatarImage, ImageView badgeImage,
      AppCompatTextView nameText, AppCompatTextView idText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
    this.idText = idText;
  }

  @NonNull
  public static ViewBackgroundRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewBackgroundRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewBackgroundRoomBinding>inflateInternal(inflater, R.layout.view_background_room, root, attachToRoot, component);
  }
}
