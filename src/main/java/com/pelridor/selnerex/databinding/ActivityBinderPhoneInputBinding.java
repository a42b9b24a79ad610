/*
 * Holds typed, non-null references to the thirteen views of a phone input screen, such as a tool
 * bar, a country picker, phone, password and verification-code fields and a send-code button, and
 * adds static inflate methods. A subclass resolves the views and passes them to the protected
 * constructor in parameter order. That order differs from the slot order used for lookup.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.reusable.view.CountryIconTextView;
import com.pelridor.selnerex.ui.widget.CheckInSmsAvailableButton;

public abstract class ActivityBinderPhoneInputBinding extends ViewDataBinding {
  @NonNull
  public final AppToolBar appToolBar;

  @NonNull
  public final CountryIconTextView countryTextView;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final AppCompatTextView phoneAreaCodeTextView;

  @NonNull
  public final View phoneBg;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final View selectCountryContainer;

  @NonNull
  public final AppCompatTextView hintTextView;

  @NonNull
  public final AppCompatTextView confirmTextView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final EditText verificationCodeEditText;

  @NonNull
  public final CheckInSmsAvailableButton sendCodeButton;

  @NonNull
  public final View verifyCodeBg;

  /**
   * Arguments are stored as given. Several parameters share a type, such as the three EditText,
   * three AppCompatTextView and four View ones, so passing them in the wrong order still compiles
   * but wires fields to the wrong views.
   */
  protected ActivityBinderPhoneInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppToolBar appToolBar, CountryIconTextView countryTextView,
      EditText passwordEditText, AppCompatTextView phoneAreaCodeTextView, View phoneBg,
      EditText phoneEditText, View selectCountryContainer, AppCompatTextView hintTextView,
      AppCompatTextView confirmTextView, View dividerView, EditText verificationCodeEditText,
      CheckInSmsAvailableButton sendCodeButton, View verifyCodeBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appToolBar = appToolBar;
    this.countryTextView = countryTextView;
    this.passwordEditText = passwordEditText;
    this.phoneAreaCodeTextView = phoneAreaCodeTextView;
    this.phoneBg = phoneBg;
    this.phoneEditText = phoneEditText;
    this.selectCountryContainer = selectCountryContainer;
    this.hintTextView = hintTextView;
    this.confirmTextView = confirmTextView;
    this.dividerView = dividerView;
    this.verificationCodeEditText = verificationCodeEditText;
    this.sendCodeButton = sendCodeButton;
    this.verifyCodeBg = verifyCodeBg;
  }

  @NonNull
  public static ActivityBinderPhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBinderPhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates activity_binder_phone_input detached from any parent, so the caller is responsible
    // for placing the returned root.
    return ViewDataBinding.<ActivityBinderPhoneInputBinding>inflateInternal(inflater, R.layout.activity_binder_phone_input, null, false, component);
  }
}
