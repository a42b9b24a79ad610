/*
 * Holds typed references to the views of the activity_forget_psw layout through the data binding
 * library. Both static inflate methods end in ViewDataBinding.inflateInternal, which builds a
 * concrete subclass. That subclass's constructor then fills every field once through the protected
 * constructor below.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.reusable.view.CountryIconTextView;
import com.pelridor.selnerex.ui.widget.CheckInSmsAvailableButton;

public abstract class ActivityForgetPswBinding extends ViewDataBinding {
    public final AppToolBar toolBar;
    public final CountryIconTextView countryIcon;

    public final EditText phoneEdit;
    public final LinearLayout phoneLayout;

    public final EditText codeEdit;
    public final Button submitButton;
    public final RelativeLayout rootLayout;
    public final AppCompatTextView titleText;
    public final EditText inputEdit;
    public final CheckInSmsAvailableButton smsButton;

    /**
     * Views arrive by position only. phoneEdit, codeEdit and inputEdit are all EditText, so
     * passing them in another order still compiles and binds the wrong field.
     */
    protected ActivityForgetPswBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       AppToolBar toolBar, CountryIconTextView countryIcon, EditText phoneEdit,
                                       LinearLayout phoneLayout, EditText codeEdit, Button submitButton,
                                       RelativeLayout rootLayout, AppCompatTextView titleText, EditText inputEdit,
                                       CheckInSmsAvailableButton smsButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolBar = toolBar;
        this.countryIcon = countryIcon;
        this.phoneEdit = phoneEdit;
        this.phoneLayout = phoneLayout;
        this.codeEdit = codeEdit;
        this.submitButton = submitButton;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.inputEdit = inputEdit;
        this.smsButton = smsButton;
    }

    public static ActivityForgetPswBinding inflate(LayoutInflater inflater) {
        // Passes whatever component DataBindingUtil holds as its default, which is null unless the
        // app set one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityForgetPswBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned
        // binding's root itself.
        return (ActivityForgetPswBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_forget_psw, null, false, component);
    }

}
