/*
 * Abstract binding for the registration screen: a toolbar, a title, a country icon beside the
 * phone input, code and password inputs, an SMS code button, a submit button, and the
 * RelativeLayout holding them. Its inflate methods take no parent. The one-argument form supplies
 * the default binding component, and the deprecated form inflates activity_register unattached so
 * the caller can set it as activity content.
 */
package app.databinding;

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
import com.pelridor.selnerex.ui.reusable.view.CountryIconTextView;
import com.pelridor.selnerex.ui.widget.CheckInSmsAvailableButton;

public abstract class RegisterActivityBinding extends ViewDataBinding {
    @NonNull
    public final AppToolBar toolbar;
    @NonNull
    public final CountryIconTextView countryIcon;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final CheckInSmsAvailableButton smsCodeButton;

    /**
     * Three parameters are EditText, so phoneInput, codeInput and passwordInput are correct only
     * if the subclass passes them in this order.
     */
    protected RegisterActivityBinding(Object bindingComponent, View root, int localFieldCount, AppToolBar toolbar, CountryIconTextView countryIcon, EditText phoneInput, AppCompatTextView titleText, EditText codeInput, Button submitButton, RelativeLayout contentLayout, EditText passwordInput, CheckInSmsAvailableButton smsCodeButton) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.countryIcon = countryIcon;
        this.phoneInput = phoneInput;
        this.titleText = titleText;
        this.codeInput = codeInput;
        this.submitButton = submitButton;
        this.contentLayout = contentLayout;
        this.passwordInput = passwordInput;
        this.smsCodeButton = smsCodeButton;
    }

    @NonNull
    public static RegisterActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RegisterActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Because the parent is null, the root's layout_width and layout_height are not turned
        // into layout params here. The container it is later added to supplies them instead.
        return (RegisterActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_register, null, false, component);
    }
}
