/*
 * Login entry screen that plays a looping raw video behind the buttons, offers Facebook, Google
 * and phone sign-in, and shows a kicked-out notice when started with the KICK_OUT extra. Facebook
 * and Google results reach thirdPartyLogin, which hands the token and uid to the auth core with
 * type "2" or "1" and shows a progress dialog. The auth core answers through the @CoreEvent
 * methods onLogin and onLoginFail, which close that dialog and route on. onCreate must create the
 * Facebook CallbackManager before any sign-in starts, because onActivityResult forwards provider
 * results through it.
 */
package com.pelridor.selnerex.ui.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import thirdlogin.GoogleLoginCallback;
import googlelogin.GoogleLoginManager;
import facebooklogin.FacebookLoginManager;

import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.qualerix.library_utils.log.LogUtil;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.pelridor.selnerex.MainActivity;
import com.pelridor.selnerex.PageNavigator;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.activity.BaseMvpActivity;
import com.pelridor.selnerex.ui.splash.InitModel;
import com.pelridor.selnerex.ui.splash.InitPresenter;
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity;
import com.pelridor.selnerex.ui.widget.LLVideoView;
import com.pelridor.selnerex.ui.widget.LoginSelectDialog;
import com.pelridor.xchat_core.auth.AccountInfo;
import com.pelridor.xchat_core.auth.IAuthClient;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.common.BaseUrl;
import com.pelridor.xchat_core.initial.IInitView;
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.libcommon.listener.CallBack;
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import com.facebook.FacebookCallback;
import com.facebook.CallbackManager;

import app.filter2.ActionCallback;

import mediaplayer.MediaPlayerWrapper;

@CreatePresenter(InitPresenter.class)
public class LoginActivity extends BaseMvpActivity<IInitView, InitPresenter> implements View.OnClickListener, IInitView, FacebookCallback<LoginResult>, ActionCallback {
    private View facebookButton;
    private View googleButton;
    private View phoneButton;

    private TextView contactUsText;

    private LLVideoView videoView;
    /**
     * Built on the first phone tap and reused after that; onLogin dismisses it if it is still
     * showing.
     */
    private LoginSelectDialog loginMethodDialog;

    /**
     * Created in onCreate and registered with this activity as the FacebookCallback;
     * onActivityResult feeds results into it.
     */
    private CallbackManager callbackManager;

    /**
     * Registered in initData, so playback starts only once the player reports the source is
     * prepared.
     */
    private void onVideoPrepared(MediaPlayerWrapper player) {
        videoView.start();
    }

    private void startActivityByClass(Class<?> targetClass) {
        startActivity(new Intent(this, targetClass));
    }

    /**
     * Needs setContentView to have run; looping and full screen are set here before initData
     * assigns the video URI.
     */
    private void initViews() {
        facebookButton = findViewById(R.id.iv_facebook);
        googleButton = findViewById(R.id.iv_google);
        phoneButton = findViewById(R.id.iv_phone);
        videoView = findViewById(R.id.videoView);
        contactUsText = findViewById(R.id.tv_contact_us);

        videoView.setLooping(true);
        videoView.setFullScreen(true);
        videoView.setOvo(true);
    }

    /**
     * Sizes the video to cover the screen at a 9:16 ratio. Portrait 1080x2340 gives height 2340,
     * width 2340*9/16 = 1316 (integer division) and leftMargin -(1316-1080)/2 = -118, which
     * centres the overflow. Landscape 1920x1080 gives width 1920 and height 1920*16/9 = 3413, with
     * no margin change.
     */
    private void initData() {
        int screenWidth = ScreenUtil.getScreenWidth(this);
        int screenHeight = ScreenUtil.getScreenHeight(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoView
                .getLayoutParams();
        if (screenHeight > screenWidth) {
            // 9:16
            layoutParams.height = screenHeight;
            layoutParams.width = (screenHeight * 9) / 16;
            layoutParams.leftMargin = -(layoutParams.width - screenWidth) / 2;
        } else {
            // 16:9
            layoutParams.width = screenWidth;
            layoutParams.height = (screenWidth * 16) / 9;
        }

        videoView.setLayoutParams(layoutParams);
        // A failure to load or prepare the video is only logged, and the buttons still work
        // without the background.
        try {
            videoView.setVideoURI(R.raw.login);
            videoView.setOnPreparedListener(this::onVideoPrepared);
        } catch (Exception e) {
            Log.e("LoginActivity", e.getMessage());
        }
    }

    /**
     * Acts only when the intent carries KICK_OUT=true. Kicked client type 16 picks the web label,
     * 4 the computer label, 32 the server label, and any other value the mobile label; the text
     * reads login_account_at + label + login_kick_off_tip. The empty lambda means OK only closes
     * the dialog.
     */
    private void showKickedOutNotice() {
        if (getIntent().getBooleanExtra("KICK_OUT", false)) {
            int type = NIMClient.getService(AuthService.class).getKickedClientType();
            String client;
            switch (type) {
                case 16:
                    client = getString(R.string.login_web);
                    break;
                case 4:
                    client = getString(R.string.login_computer);
                    break;
                case 32:
                    client = getString(R.string.login_server);
                    break;
                default:
                    client = getString(R.string.login_mobile);
                    break;
            }
            getDialogManager().showOkAndLabelDialog(getString(R.string.login_account_at) +
                            client + getString(R.string.login_kick_off_tip),
                    getString(R.string.login_offline_notice), true, true, false, false, () -> {
                    });
        }
    }

    /**
     * layou_bottom is the user agreement area, and tapping it opens BaseUrl.USER_AGREEMENT.
     */
    private void setClickListeners() {
        facebookButton.setOnClickListener(this);
        googleButton.setOnClickListener(this);
        phoneButton.setOnClickListener(this);
        contactUsText.setOnClickListener(this);
        findViewById(R.id.layou_bottom).setOnClickListener(this);
    }

    /**
     * The isFinishing check keeps a dialog from being shown on a finishing activity; cancelable is
     * used for both cancel flags.
     */
    private void showProgress(String message, boolean cancelable,
                              DialogInterface.OnDismissListener listener) {
        if (!isFinishing()) {
            getDialogManager().showProgressDialog(message, cancelable, cancelable, listener);
        }
    }

    /**
     * The listener is this activity as ActionCallback: onConfirm opens the Facebook bind list and
     * onDismiss opens phone login.
     */
    private void showFacebookErrorDialog() {
        FacebookLoginErrorDialog errorDialog = FacebookLoginErrorDialog.newInstance();
        errorDialog.setListener(this);
        errorDialog.show(getSupportFragmentManager().beginTransaction(), "FacebookLoginErrorDialog");
    }


    public static void start(Context context) {
        startWithKickOut(context, false);
    }

    /**
     * One dialog instance: "register" opens registration and "login" opens PhoneLoginActivity,
     * each logging its own statistic first.
     */
    private void showLoginMethodDialog() {
        if (loginMethodDialog == null) {
            loginMethodDialog = new LoginSelectDialog(this);
            loginMethodDialog.setListener(new LoginSelectDialog.LoginSelectListener() {
                @Override
                public void onRegister() {
                    StatisticManager.get().onEvent("click_phone_register");
                    PageNavigator.openRegister(LoginActivity.this);
                }

                @Override
                public void onLogin() {
                    StatisticManager.get().onEvent("click_phone_login");
                    Intent intent = new Intent(LoginActivity.this, PhoneLoginActivity.class);
                    startActivity(intent);
                }
            });
        }

        if (!loginMethodDialog.isShowing()) {
            loginMethodDialog.show();
        }
    }

    /**
     * The extra set here is what showKickedOutNotice reads.
     */
    public static void startWithKickOut(Context context, boolean kickOut) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("KICK_OUT", kickOut);
        context.startActivity(intent);
    }

    /**
     * Sets the callback on the GoogleLoginManager singleton; results arrive after onActivityResult
     * forwards them. Both outcomes close the waiting dialog opened in onClick. A null result
     * closes it without trying to log in, and success passes the id token and account id with type
     * "1".
     */
    private void setupGoogleSignIn() {
        GoogleLoginManager.getInstance().setCallback(new GoogleLoginCallback() {
            @Override
            public void onSuccess(Task<GoogleSignInAccount> task) {
                getDialogManager().dismissDialog();
                if (task.getResult() != null) {
                    thirdPartyLogin(task.getResult().getIdToken(), task.getResult().getId(), "1", "");
                }
            }

            @Override
            public void onError(Exception e) {
                getDialogManager().dismissDialog();
                toast("google  " + getString(R.string.third_login_fail));
                LogUtil.e("\u7b2c\u4e09\u65b9\u767b\u9646\u5931\u8d25google", e.getMessage());
            }
        });
    }

    /**
     * Argument order differs: this method takes (token, uid, type) but overseasThirdLogin receives
     * (token, type, uid, pur). The progress dialog stays up until onLogin or onLoginFail dismisses
     * it.
     */
    private void thirdPartyLogin(String token, String uid, String type, String pur) {
        CoreManager.getCore(IAuthCore.class).overseasThirdLogin(token, type, uid, pur);
        showProgress(getString(R.string.logging_in), true, dialog -> {
        });
    }

    @Override
    public void onConfirm() {
        startActivity(FacebookBindListActivity.Companion.createIntent(this));
    }

    @Override
    protected boolean interceptorNotifyMsg() {
        return true;
    }

    /**
     * Facebook success logs in with type "2"; a null access token does nothing, and no dialog is
     * shown.
     */
    @Override
    public void onSuccess(LoginResult loginResult) {
        if (loginResult.getAccessToken() != null) {
            thirdPartyLogin(loginResult.getAccessToken().getToken(),
                    loginResult.getAccessToken().getUserId(), "2", "");
        }
    }

    /**
     * Results from every request code go to both the Facebook CallbackManager and
     * GoogleLoginManager; this is how the Facebook callbacks on this activity get called.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
        GoogleLoginManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A Facebook cancel is handled like an error but without a toast: it closes the progress
     * dialog and offers the error dialog.
     */
    @Override
    public void onCancel() {
        getDialogManager().dismissDialog();
        FacebookLoginErrorDialog errorDialog = FacebookLoginErrorDialog.newInstance();
        errorDialog.setListener(this);
        showDialogFragment(errorDialog);
    }

    /**
     * Facebook: when the cached init info has its fb check set, the error dialog is shown instead
     * of the Facebook login; a null InitModel or null cached info falls through to a normal login.
     * Both paths log the same event. Google shows a waiting dialog first, and setupGoogleSignIn's
     * callback dismisses it.
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_facebook:
                InitModel cachedManager = InitModel.getInstance();
                if (cachedManager != null && cachedManager.getCachedInitInfo() != null && InitModel.getInstance().getCachedInitInfo().isFbCheck()) {
                    StatisticManager.get().onEvent("click_facebook_login");
                    showFacebookErrorDialog();
                } else {
                    StatisticManager.get().onEvent("click_facebook_login");
                    FacebookLoginManager.getInstance().login(this);
                }
                break;
            case R.id.iv_google:
                StatisticManager.get().onEvent("click_google_login");
                if (!isFinishing()) {
                    getDialogManager().showProgressDialog(getString(R.string.waiting_text));
                }
                GoogleLoginManager.getInstance().login(this);
                break;
            case R.id.iv_phone:
                showLoginMethodDialog();
                break;
            case R.id.tv_contact_us:
                startActivity(new Intent(this, LoginHelperActivity.class));
                break;
            case R.id.layou_bottom:
                CommonWebViewActivity.start(this, BaseUrl.USER_AGREEMENT);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, this);
        // Mode 0 leaves both the soft input state and the adjust mode unspecified.
        getWindow().setSoftInputMode(0);
        setContentView(R.layout.activity_login);
        showKickedOutNotice();
        initViews();
        setClickListeners();
        setupGoogleSignIn();
        initData();
    }

    /**
     * Releases both login manager singletons when this screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        FacebookLoginManager.getInstance().release();
        GoogleLoginManager.getInstance().release();
    }

    /**
     * Closes the progress dialog, toasts, logs the message and then offers the same error dialog
     * as onCancel.
     */
    @Override
    public void onError(FacebookException error) {
        getDialogManager().dismissDialog();
        toast("facebook  " + getString(R.string.third_login_fail));
        LogUtil.e("facebook login failed: ", error.getMessage());
        FacebookLoginErrorDialog errorDialog = FacebookLoginErrorDialog.newInstance();
        errorDialog.setListener(this);
        showDialogFragment(errorDialog);
    }

    /**
     * Back sends the whole task to the background instead of finishing the login screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only page type 2 is routed here. If the presenter reports a complete profile, MainActivity
     * opens and this screen finishes; otherwise RegisterUserInfoFirstActivity opens and this
     * screen stays below it. A failed check logs out and starts a fresh LoginActivity. Any other
     * page type, such as the 3 that PhoneLoginActivity passes and handles itself, just closes
     * dialogs and finishes this screen.
     */
    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onLogin(AccountInfo userInfo) {
        if (userInfo.getPageType() == 2) {
            getMvpPresenter().checkUserInfo(userInfo, new CallBack<Boolean>() {
                @Override
                public void onSuccess(Boolean isComplete) {
                    getDialogManager().dismissDialog();
                    startActivityByClass(isComplete ? MainActivity.class : RegisterUserInfoFirstActivity.class);
                    if (isComplete) {
                        finish();
                    }
                }

                @Override
                public void onFail(int code, String error) {
                    getDialogManager().dismissDialog();
                    CoreManager.getCore(IAuthCore.class).logout();
                    startActivityByClass(LoginActivity.class);
                }
            });
        } else {
            getDialogManager().dismissDialog();
            if (null != loginMethodDialog && loginMethodDialog.isShowing()) {
                loginMethodDialog.dismiss();
            }
            finish();
        }
    }

    /**
     * Code 20152 shows ForbiddenLoginDialog with the server's message. Code 10081 is silent here,
     * since PhoneLoginActivity handles it with a register prompt. Every other code is toasted.
     */
    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onLoginFail(int code, String error) {
        getDialogManager().dismissDialog();
        if (20152 == code) {
            ForbiddenLoginDialog dialog = ForbiddenLoginDialog.newInstance(error);
            dialog.show(getSupportFragmentManager(), null);
        } else if (10081 != code) {
            toast(error);
        }
    }

    /**
     * Each resume logs the page event, hides the keyboard and checks free storage.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatisticManager.get().onEvent("in_login_page");
        hideKeyboard();
        StorageUtil.checkStorageSpace(this);

    }

    /**
     * Dismissing the Facebook error dialog falls back to phone login.
     */
    @Override
    public void onDismiss() {
        startActivity(new Intent(this, PhoneLoginActivity.class));
    }
}
