/*
 * Both inflate overloads and bind yield an object that holds nothing but the layout's root
 * FrameLayout, returned by getRoot.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelridor.selnerex.R;

/**
 * Binding for fragment_combo_gift.xml, whose only view is its root.
 */
public final class FragmentComboGiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentComboGiftBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComboGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, since addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentComboGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_combo_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child lookups happen, so bind never throws the missing-view NullPointerException; its only
   * failure is a ClassCastException when rootView is not a FrameLayout.
   */
  @NonNull
  public static FragmentComboGiftBinding bind(@NonNull View rootView) {
    return new FragmentComboGiftBinding((FrameLayout) rootView);
  }
}
