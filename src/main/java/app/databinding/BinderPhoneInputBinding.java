/*
 * Holds typed references to the thirteen views of the activity_binder_phone_input layout and
 * inflates that layout without a parent. The views are three edit texts, the toolbar, the country
 * view, the send-SMS button, three text views and four dividers. The class is abstract, and its
 * constructor only stores the views it is given, so a concrete subclass supplies them.
 */
package app.databinding;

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

/**
 * 绑定手机
 */
public abstract class BinderPhoneInputBinding extends ViewDataBinding {

    //start of fields

    @NonNull
    public final EditText codeEditText;

    @NonNull
    public final View firstDividerView;

    @NonNull
    public final CountryIconTextView countryIconTextView;

    @NonNull
    public final AppCompatTextView hintTextView;

    @NonNull
    public final AppCompatTextView inputLabelTextView;

    @NonNull
    public final EditText phoneEditText;

    @NonNull
    public final AppCompatTextView errorTextView;

    @NonNull
    public final AppToolBar toolbar;

    @NonNull
    public final EditText smsCodeEditText;

    @NonNull
    public final View bottomDividerView;

    @NonNull
    public final View secondDividerView;

    @NonNull
    public final CheckInSmsAvailableButton sendSmsButton;

    @NonNull
    public final View thirdDividerView;
    //end of fields

    protected BinderPhoneInputBinding(Object bindingComponent, View root, int localFieldCount, AppToolBar toolbar, CountryIconTextView countryIconTextView, EditText phoneEditText, AppCompatTextView inputLabelTextView, View firstDividerView, EditText codeEditText, View secondDividerView, AppCompatTextView hintTextView, AppCompatTextView errorTextView, View thirdDividerView, EditText smsCodeEditText, CheckInSmsAvailableButton sendSmsButton, View bottomDividerView) {
        // localFieldCount goes to the base class unchanged. The parameter order (toolbar, country
        // view, phone field, …) differs from the field order, so a caller must match the views by
        // position in this signature.
        super(bindingComponent, root, localFieldCount);

        // init fields
        this.codeEditText = codeEditText;
        this.firstDividerView = firstDividerView;
        this.countryIconTextView = countryIconTextView;
        this.hintTextView = hintTextView;
        this.inputLabelTextView = inputLabelTextView;
        this.phoneEditText = phoneEditText;
        this.errorTextView = errorTextView;
        this.toolbar = toolbar;
        this.smsCodeEditText = smsCodeEditText;
        this.bottomDividerView = bottomDividerView;
        this.secondDividerView = secondDividerView;
        this.sendSmsButton = sendSmsButton;
        this.thirdDividerView = thirdDividerView;
    }

    @NonNull
    public static BinderPhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the default component, which stays null unless one has been set app-wide through
        // DataBindingUtil.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BinderPhoneInputBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToParent false, the root comes back detached, and its
        // layout_ attributes are not resolved against any parent, so whoever adds it must give it
        // layout params. The result is the binding created for this layout, cast to this type.
        return (BinderPhoneInputBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_binder_phone_input, null, false, bindingComponent);
    }
}
