/*
 * Declares the typed view holder for the register screen, exposing each named child view as a
 * final non-null field so callers reach the toolbar, phone, password and verification-code inputs
 * and the register button without looking them up. The constructor receives views that a subclass
 * has already resolved and forwards the binding component, root and observed-field count to
 * ViewDataBinding. Both inflate methods build the binding from R.layout.activity_register, and the
 * one-argument form passes DataBindingUtil's default component to the two-argument form.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.R;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
    @NonNull
    public final AppToolBar toolBar;
    @NonNull
    public final AppCompatTextView labelTextView;
    @NonNull
    public final EditText passwordEditText;
    @NonNull
    public final AppCompatTextView phoneAreaCodeTextView;
    @NonNull
    public final EditText phoneEditText;
    @NonNull
    public final Button registerButton;
    @NonNull
    public final RelativeLayout selectCountryContainer;
    @NonNull
    public final EditText verificationCodeEditText;
    @NonNull
    public final AppCompatTextView verificationCodeTextView;

    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppToolBar toolBar, AppCompatTextView labelTextView, EditText passwordEditText,
            AppCompatTextView phoneAreaCodeTextView, EditText phoneEditText, Button registerButton,
            RelativeLayout selectCountryContainer, EditText verificationCodeEditText,
            AppCompatTextView verificationCodeTextView) {
        // The base class must be set up first, and _localFieldCount tells it how many observable
        // fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolBar = toolBar;
        this.labelTextView = labelTextView;
        this.passwordEditText = passwordEditText;
        this.phoneAreaCodeTextView = phoneAreaCodeTextView;
        this.phoneEditText = phoneEditText;
        this.registerButton = registerButton;
        this.selectCountryContainer = selectCountryContainer;
        this.verificationCodeEditText = verificationCodeEditText;
        this.verificationCodeTextView = verificationCodeTextView;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Prefer this form, since it supplies the shared default component instead of asking the
        // caller for one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attach set to false leaves the root unattached, so the caller must
        // add it to a window itself, for example through setContentView.
        return ViewDataBinding
                .<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register,
                        null, false, component);
    }
}
