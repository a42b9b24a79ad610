/*
 * Declares the public views of the personal-center page binding and inflates
 * R.layout.overseas_fragment_me through ViewDataBinding.inflateInternal, which builds the concrete
 * subclass. meBottomFragmentLayout is a nested binding for an included layout rather than a plain
 * view.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.pelridor.selnerex.R;

/**
 * 海外版-个人中心页面binding类
 */
public abstract class OverseasFragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LayoutFragmentMeBottomBinding meBottomFragmentLayout;

  protected OverseasFragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, LayoutFragmentMeBottomBinding meBottomFragmentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.meBottomFragmentLayout = meBottomFragmentLayout;
  }

  @NonNull
  public static OverseasFragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverseasFragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root to a
    // container itself, and the layout_ attributes on the root have no parent to resolve against.
    return ViewDataBinding.<OverseasFragmentMeBinding>inflateInternal(inflater, R.layout.overseas_fragment_me, null, false, component);
  }
}
