/*
 * Binds the activity_main layout, a FrameLayout root holding a MainNewTabLayout, through plain
 * view binding. inflate creates the detached view tree, and bind looks the tab layout up by id
 * before building the binding through the private constructor.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.MainNewTabLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @NonNull
  public final MainNewTabLayout mainNewTabLayout;

  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull MainNewTabLayout mainNewTabLayout) {
    this.rootView = rootView;
    this.mainNewTabLayout = mainNewTabLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // If no child has that id, bind fails fast with a NullPointerException naming the resource;
    // the cast below also assumes the root is a FrameLayout.
    int id = R.id.mainNewTabLayout;
    MainNewTabLayout mainNewTabLayout = ViewBindings.findChildViewById(rootView, id);
    if (mainNewTabLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivityMainBinding((FrameLayout) rootView, mainNewTabLayout);
  }
}
