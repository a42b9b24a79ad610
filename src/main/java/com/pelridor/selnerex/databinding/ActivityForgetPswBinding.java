/*
 * Holds the ten views of the activity_forget_psw layout as public final fields, among them the
 * country selector, the phone, verification-code and password inputs and the reset button. A
 * subclass constructor must supply every view in the parameter order shown, since each argument is
 * stored in the field at the same position. The static factories inflate the layout through the
 * data binding runtime and cast the result to this type.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.reusable.view.CountryIconTextView;
import com.pelridor.selnerex.ui.widget.CheckInSmsAvailableButton;

public abstract class ActivityForgetPswBinding extends ViewDataBinding {
  @NonNull
  public final AppToolBar appToolBar;

  @NonNull
  public final CountryIconTextView countryTextView;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final LinearLayout phoneContainer;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final Button resetPasswordButton;

  @NonNull
  public final RelativeLayout selectCountryContainer;

  @NonNull
  public final AppCompatTextView phoneCountryCodeTextView;

  @NonNull
  public final EditText verificationCodeEditText;

  @NonNull
  public final CheckInSmsAvailableButton verificationCodeButton;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and counts the observable fields the
   * binding watches, not views.
   */
  protected ActivityForgetPswBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppToolBar appToolBar, CountryIconTextView countryTextView, EditText passwordEditText,
      LinearLayout phoneContainer, EditText phoneEditText, Button resetPasswordButton,
      RelativeLayout selectCountryContainer, AppCompatTextView phoneCountryCodeTextView,
      EditText verificationCodeEditText, CheckInSmsAvailableButton verificationCodeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appToolBar = appToolBar;
    this.countryTextView = countryTextView;
    this.passwordEditText = passwordEditText;
    this.phoneContainer = phoneContainer;
    this.phoneEditText = phoneEditText;
    this.resetPasswordButton = resetPasswordButton;
    this.selectCountryContainer = selectCountryContainer;
    this.phoneCountryCodeTextView = phoneCountryCodeTextView;
    this.verificationCodeEditText = verificationCodeEditText;
    this.verificationCodeButton = verificationCodeButton;
  }

  @NonNull
  public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with the process-wide default DataBindingComponent, so
    // callers need not pass one.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgetPswBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The layout is inflated with no parent and not attached, so its root gets no layout
    // parameters from a container and the caller attaches it, for example via setContentView.
    return (ActivityForgetPswBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_forget_psw, null, false, _bindingComponent);
  }
}
