/*
 * Phone-number and password sign-in screen. It prefills the phone from an intent extra or the last
 * saved login_account, enables the login button only while both fields have text, and shows the
 * chosen country's flag and dial code. initCountry resolves the country on every resume, from the
 * defaultCountry extra, saved prefs, the device locale or the app default. Picking a country in
 * SelectCountryActivity (request 10001) clears defaultCountry and saves the choice. The login
 * button checks the input, stores the phone and calls the auth core with page type 3, and the
 * result comes back through the @CoreEvent methods.
 */
package com.pelridor.selnerex.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import rankinglayout.AppConfig;

import com.blankj.utilcode.util.StringUtils;
import com.qualerix.library_utils.log.LogUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.msdk.dns.DnsService;
import com.pelridor.selnerex.MainActivity;
import com.pelridor.selnerex.PageNavigator;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.activity.BaseMvpActivity;
import com.pelridor.selnerex.ui.reusable.view.CountryIconTextView;
import com.pelridor.selnerex.ui.selectcountry.SelectCountryActivity;
import com.pelridor.selnerex.ui.splash.InitPresenter;
import com.pelridor.selnerex.utils.CountryLookup;
import com.pelridor.xchat_core.auth.AccountInfo;
import com.pelridor.xchat_core.auth.IAuthClient;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.bean.ClientCountryV2Item;
import com.pelridor.xchat_core.initial.IInitView;
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.libcommon.listener.CallBack;
import com.pelridor.xchat_core.libcommon.listener.TextWatcherChangedListener;
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.MmkvPrefs;
import com.pelridor.xchat_framework.util.util.StringUtils3;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@CreatePresenter(InitPresenter.class)
public class PhoneLoginActivity extends BaseMvpActivity<IInitView, InitPresenter>
        implements IInitView, View.OnClickListener {
    private EditText passwordEditText;
    private EditText phoneEditText;
    private Button loginButton;

    private RelativeLayout countrySelectLayout;
    private CountryIconTextView countryIconText;
    private TextView countryCodeText;


    /**
     * Country currently shown beside the phone field; set by initCountry or by a country-picker
     * result.
     */
    private ClientCountryV2Item selectedCountry;

    @Override
    protected boolean interceptorNotifyMsg() {
        return true;
    }

    private void initViews() {
        countrySelectLayout = findViewById(R.id.rl_select_country);
        phoneEditText = findViewById(R.id.et_phone);
        passwordEditText = findViewById(R.id.et_password);
        loginButton = findViewById(R.id.btn_login);
        countryIconText = findViewById(R.id.country_text_view);
        countryCodeText = findViewById(R.id.tv_phone_county_code);
    }

    /**
     * Both extras are read in initListeners: the account prefills the phone field and the country
     * becomes defaultCountry.
     */
    public static final Intent createLoginIntent(Context context, String account, String country) {
        Intent intent = new Intent(context, PhoneLoginActivity.class);
        intent.putExtra("keyOfDefaultAccount", account);
        intent.putExtra("keyOfDefaultCountry", country);
        return intent;
    }

    private void openRegisterPage() {
        PageNavigator.openRegister(this);
    }

    private void startActivityOfClass(Class<?> targetClass) {
        startActivity(new Intent(this, targetClass));
    }

    /**
     * Must run after initViews because it uses the bound views. An absent or empty account extra
     * falls back to the saved login_account, or "" when none is saved.
     */
    private void initListeners() {
        countrySelectLayout.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        findViewById(R.id.btn_register).setOnClickListener(this);
        findViewById(R.id.root_layout).setOnClickListener(this);
        String phone = null;
        if (this.getIntent().getExtras() != null && this.getIntent().getExtras().containsKey("keyOfDefaultAccount")) {
            phone = this.getIntent().getStringExtra("keyOfDefaultAccount");
        }
        if (this.getIntent().getExtras() != null && this.getIntent().getExtras().containsKey("keyOfDefaultCountry")) {
            defaultCountry = this.getIntent().getStringExtra("keyOfDefaultCountry");

        }

        if (StringUtils.isEmpty(phone)) {
            phoneEditText.setText((String) MmkvPrefs.get("login_account", ""));
        } else {
            phoneEditText.setText(phone);
        }
        passwordEditText.addTextChangedListener(inputWatcher);
        phoneEditText.addTextChangedListener(inputWatcher);
    }

    private void showProgress(String message, boolean cancelable,
                              DialogInterface.OnDismissListener listener) {
        if (!isFinishing()) {
            getDialogManager().showProgressDialog(message, cancelable, cancelable, listener);
        }
    }

    /**
     * True only when both views exist and each holds non-null, non-empty text.
     */
    private boolean hasValidInput() {
        return !(phoneEditText == null || phoneEditText.getText() == null
                || !StringUtils3.isNotEmpty(phoneEditText.getText().toString())
                || passwordEditText == null
                || passwordEditText.getText() == null
                || !StringUtils3.isNotEmpty(passwordEditText.getText().toString()));
    }

    /**
     * One watcher is shared by both fields, so every edit to either field recomputes the button
     * state.
     */
    private TextWatcherChangedListener inputWatcher = new TextWatcherChangedListener() {
        @Override
        public void afterTextChanged(Editable s) {
            loginButton.setEnabled(hasValidInput());
        }
    };

    /**
     * If there is no defaultCountry, no saved country name and the locale has a country, that
     * locale code is used. When the lookup finds no entry for it, AppConfig.defaultCountry is
     * shown instead, and the result is saved to prefs. Otherwise the saved region, or the app
     * default when nothing is saved, is looked up. onResume catches any exception thrown here.
     */
    public void initCountry() {
        // The country handed in with the account (the Facebook bind list's Login) shows until the user picks another.
        if (CountryLookup.getCountryByCode(defaultCountry) != null) {
            selectedCountry = CountryLookup.getCountryByCode(defaultCountry);
            AppConfig.currentCountry = defaultCountry;
            updateCountryDisplay(CountryLookup.getCountryName(selectedCountry), selectedCountry.getNationFlagStr(), selectedCountry.getCode());
            return;
        }
        String countryname = MmkvPrefs.getCountryString(this, "name");
        String countryCode = MmkvPrefs.getCountryString(this, "region_str");
        boolean isNoCountryId = TextUtils.isEmpty(countryname);
        if (isNoCountryId && StringUtils3.isNotEmpty(Locale.getDefault().getCountry())) {
            String country = Locale.getDefault().getCountry();
            selectedCountry = CountryLookup.getCountryByCode(country);
            AppConfig.currentCountry = selectedCountry == null ? AppConfig.defaultCountry : country;
            if (null == selectedCountry) {
                selectedCountry = CountryLookup.getCountryByCode(AppConfig.currentCountry);
            }
            updateCountryDisplay(CountryLookup.getCountryName(selectedCountry),
                    selectedCountry.getNationFlagStr(), selectedCountry.getCode());
            MmkvPrefs.saveCountry(this, selectedCountry.getName(),
                    selectedCountry.getNameAr(), selectedCountry.getNationFlagStr(),
                    selectedCountry.getAbbreviation(), selectedCountry.getCode());
        } else {
            AppConfig.currentCountry = isNoCountryId ? AppConfig.defaultCountry : countryCode;
            selectedCountry = CountryLookup.getCountryByCode(AppConfig.currentCountry);
        }
        updateCountryDisplay(CountryLookup.getCountryName(selectedCountry),
                selectedCountry.getNationFlagStr(), selectedCountry.getCode());
    }

    /**
     * Comes from the intent extra and is cleared on a country pick, so initCountry stops
     * preferring it.
     */
    private String defaultCountry;

    /**
     * Only acts when the request code matches the 10001 used in onClick and the result is
     * RESULT_OK. The pick sets AppConfig.currentCountry to its abbreviation and is saved. A
     * missing parcel sets selectedCountry to null and leaves the display unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            defaultCountry = null;
            selectedCountry = data.getParcelableExtra("selectedCountry");
            if (null != selectedCountry) {
                String countryName = CountryLookup.getCountryName(selectedCountry);
                AppConfig.currentCountry = selectedCountry.getAbbreviation();

                MmkvPrefs.saveCountry(this, selectedCountry.getName(),
                        selectedCountry.getNameAr(), selectedCountry.getNationFlagStr(),
                        selectedCountry.getAbbreviation(), selectedCountry.getCode());
                updateCountryDisplay(countryName,
                        selectedCountry.getNationFlagStr(), selectedCountry.getCode());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.root_layout:
                hideIME();
                break;
            // Checks the input before logging in. An empty phone is rejected, and the password
            // must be 6 to AppConfig.maxPasswordLength characters, so 5 fails and 6 passes. The
            // phone is saved as login_account before the result is known, so it prefills next time
            // even if login fails.
            case R.id.btn_login:
                StatisticManager.get().onEvent("click_phone_login_p");
                String phone = phoneEditText.getText().toString();
                String password = passwordEditText.getText().toString();
                if (StringUtils3.isEmpty(phone)) {
                    toast(getString(R.string.login_phone_empty_tip));
                    return;
                }
                if (password.length() < 6 || password.length() > AppConfig.maxPasswordLength) {
                    toast(getString(R.string.login_password_tip));
                    return;
                }
                DnsService.setUserId(phone);
                Map<String, String> map = new HashMap<>(1);
                MmkvPrefs.putSafely("login_account", phone);
                CoreManager.getCore(IAuthCore.class).login(phone, password, 3);
                showProgress(getString(R.string.logging_in), true, dialog -> {
                });
                map.put("loginType", "mobile");
                break;
            case R.id.btn_register:
                StatisticManager.get().onEvent("click_phone_register_p");
                openRegisterPage();
                break;
            case R.id.btn_forget:
                StatisticManager.get().onEvent("click_find_pw");
                PageNavigator.openForgetPsw(this);
                break;
            case R.id.rl_select_country:
                SelectCountryActivity.Companion.startForResult(this, 10001);
                break;
            default:
                break;
        }
    }

    /**
     * initViews must come before initListeners; the country display waits for onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_login);
        initTitleBar(getString(R.string.login));
        initViews();
        initListeners();
    }

    /**
     * Detaches the shared watcher from both fields before dropping it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (phoneEditText != null) {
            phoneEditText.removeTextChangedListener(inputWatcher);
        }

        if (passwordEditText != null) {
            passwordEditText.removeTextChangedListener(inputWatcher);
        }

        if (inputWatcher != null) {
            inputWatcher = null;
        }

        hideKeyboard();
    }

    /**
     * The DNS user id set to the phone in onClick is replaced with the numeric uid. Page type 3
     * follows the same profile-completeness routing as LoginActivity, but a failed check is
     * toasted here too. Any other page type just finishes this screen.
     */
    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onLogin(AccountInfo userInfo) {
        DnsService.setUserId(String.valueOf(userInfo.getUid()));
        if (userInfo.getPageType() == 3) {
            getMvpPresenter().checkUserInfo(userInfo, new CallBack<Boolean>() {
                @Override
                public void onSuccess(Boolean isComplete) {
                    getDialogManager().dismissDialog();
                    startActivityOfClass(isComplete ? MainActivity.class : RegisterUserInfoFirstActivity.class);
                    if (isComplete) {
                        finish();
                    }
                }

                @Override
                public void onFail(int code, String error) {
                    toast(error);
                    getDialogManager().dismissDialog();
                    CoreManager.getCore(IAuthCore.class).logout();
                    startActivityOfClass(LoginActivity.class);
                }
            });
        } else {
            getDialogManager().dismissDialog();
            finish();
        }
    }

    /**
     * Code 10081 offers an OK/cancel dialog that opens registration, code 20152 finishes this
     * screen, and every other code is toasted.
     */
    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onLoginFail(int code, String error) {
        getDialogManager().dismissDialog();
        if (10081 == code) {
            getDialogManager().showOkCancelDialog(
                    getString(R.string.login_not_find_phone),
                    true,
                    () -> openRegisterPage());
        } else if (code == 20152) {
            finish();
        } else {
            toast(error);
        }
    }

    /**
     * Also closes the dialog after the logout that a failed checkUserInfo triggers.
     */
    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onLogout() {
        getDialogManager().dismissDialog();
    }

    /**
     * Closing dialogs on pause keeps a progress dialog from staying up behind another screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        getDialogManager().dismissDialog();
    }

    /**
     * Runs after onActivityResult when returning from the picker; with defaultCountry cleared,
     * initCountry then resolves from prefs. Errors are logged and reported to Bugly instead of
     * crashing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            initCountry();
        } catch (Exception exception) {
            LogUtil.e("PhoneLoginActivity", exception.getLocalizedMessage());
            CrashReport.postCatchedException(exception);
        }
    }

    /**
     * The dial code is shown with a leading plus, so code "44" displays as "+44".
     */
    public void updateCountryDisplay(String countryName, String flagUrl, String countryId) {
        countryIconText.showNameAndIcon(countryName, flagUrl);
        countryCodeText.setText("+" + countryId);
    }
}
