/*
 * Base of the app's MVP screens, built on AbstractMvpActivity with a view type V and a presenter
 * P. onCreate creates the disposable set, locks the screen to portrait, registers the activity
 * with CoreManager so that annotated methods such as onReceivedCustomNotification receive core
 * events, and routes chat-room events to onRoomEvent. onDestroy undoes this work in reverse order.
 * Status views are fragments swapped into one layout slot under a single tag, so each new one
 * replaces the last. The visible fragment gets the first chance at back, key, home and
 * activity-result events; it is the first fragment the fragment manager reports as visible.
 */
package com.pelridor.selnerex.base.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.qualerix.library_utils.log.LogUtil;
import com.netease.nim.uikit.StatusBarUtil;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.TitleBar;
import com.pelridor.selnerex.base.fragment.BaseDialogFragment;
import com.pelridor.selnerex.base.fragment.BaseFragment;
import com.pelridor.selnerex.base.fragment.BaseMvpFragment;
import com.pelridor.selnerex.common.AbsStatusFragment;
import com.pelridor.selnerex.common.LoadingFragment;
import com.pelridor.selnerex.common.NetworkErrorFragment;
import com.pelridor.selnerex.common.NoDataFragment;
import com.pelridor.selnerex.common.permission.PermissionActivity;
import com.pelridor.selnerex.common.permission.PermissionUtil;
import com.pelridor.selnerex.ui.user.dialog.UserLevelUpdateDialog;
import com.pelridor.xchat_core.BaseMvpPresenter;
import com.pelridor.xchat_core.GlideApp;
import com.pelridor.xchat_core.im.notification.INotificationCoreClient;
import com.pelridor.xchat_core.libcommon.base.AbstractMvpActivity;
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.libcommon.listener.IDisposableAddListener;
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager;
import com.pelridor.xchat_core.manager.IMNetEaseManager;
import com.pelridor.xchat_core.manager.RoomEvent;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_core.voice.IVoiceGroupClient;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Base activity for MVP screens (BaseMvpActivity2 without the data binding). It registers itself
 * with CoreManager in onCreate and removes itself in onDestroy, and offers the status views,
 * dialogs, title bar and permission helpers of BaseActivity.
 */
public abstract class BaseMvpActivity<V extends IMvpBaseView, P extends BaseMvpPresenter<V>> extends AbstractMvpActivity<V, P> implements PermissionUtil.PermissionCallbacks, IDisposableAddListener {
    /**
     * Set by initTitleBar from the view with id title_bar. It is null when the layout has no such
     * view, so subclasses must check it before use.
     */
    protected TitleBar titleBar;
    /**
     * Ensures addView inflates the system bar at most once per activity, even though onStart runs
     * each time the screen comes back.
     */
    private boolean systemBarAdded;
    /**
     * Created in onCreate, then disposed and nulled in onDestroy. After that, addDisposable
     * silently drops whatever it is given.
     */
    protected CompositeDisposable mCompositeDisposable;
    /**
     * Created lazily by getDialogManager. onDestroy closes it only if it was ever created.
     */
    private DialogManager dialogManager;
    /**
     * Holds the callback from the most recent checkPermission call. A later request replaces it,
     * and onPermissionsAllGranted calls whichever one is stored.
     */
    private PermissionActivity.PermissionCallback permissionCallback;
    /**
     * Set in onCreate to the window's android.R.id.content frame. addView inflates into it, so
     * addView must not run before onCreate.
     */
    private FrameLayout contentFrame;

    /**
     * Defaults to true. onStart then calls StatusBarUtil.StatusBarLightMode and passes its result
     * to addView.
     */
    public boolean blackStatusBar() {
        return true;
    }

    /**
     * Screens that return true get no in-app pop-ups (room invites, level-up).
     */
    protected boolean interceptorNotifyMsg() {
        return false;
    }

    /**
     * Empty hook that onCreate calls after the portrait lock and before CoreManager registration.
     */
    protected void setStatusBar() {
    }

    protected void onRoomEvent(RoomEvent event) {
        //子类实现 监听房间事件
    }

    @CoreEvent(coreClientClass = INotificationCoreClient.class)
    public void onReceivedCustomNotification(JSONObject json) {
        LogUtil.d("BaseActivity", "onReceivedCustomNotification >> " + json.toString());
        // Dispatches on the integer under "first". fastjson's getIntValue yields 0 for a missing
        // key, so a message without "first" matches no branch and is ignored.
        int first = json.getIntValue("first");
        int second = json.getIntValue("second");
        if (first == 10008) {
            // Here "second" is the operation for updateCpList (0 adds the session id, 1 removes
            // it), and "sessionId" is the entry to change.
            updateCpList(second, json.getString("sessionId"));
        } else if (first == 100037) {
            // Without a "data" object there is nothing to pass, so the message is dropped.
            if (!json.containsKey("data")) {
                return;
            }
            JSONObject dataObj = json.getJSONObject("data");
            int day = dataObj.getIntValue("day");
            // Passes the "day" value from "data" straight to the presenter's uploadClientLog. It
            // is 0 when "day" is absent.
            getMvpPresenter().uploadClientLog(day);
        } else if (first == 100044) {
            // The level-up dialog is skipped on screens that intercept notifications, or while the
            // activity is finishing or destroyed.
            if (interceptorNotifyMsg() || !isActivityValid()) {
                return;
            }
            // For example, {"first":100044,"data":3} shows the level-up dialog for level 3. A
            // missing or non-positive "data" shows nothing.
            int level = json.containsKey("data") ? json.getIntValue("data") : 0;
            if (level <= 0) {
                return;
            }
            showDialog(UserLevelUpdateDialog.newInstance(level));
        } else if (first == 91) {
            // Tells every registered IVoiceGroupClient to run showVoiceGroupRedPoint with true.
            CoreManager.notifyClients(IVoiceGroupClient.class, "showVoiceGroupRedPoint", true);
        }
    }

    /**
     * 更新修改的cp列表
     */
    private void updateCpList(int opType, String sessionId) {
        // Edits the current user's cp list in place and does nothing when there is no current
        // user. Op 0 adds sessionId once, creating the list if it is null. Op 1 removes every
        // equal entry. Any other op is ignored.
        UserInfo userInfo = getMvpPresenter().getCurrentUserInfo();
        if (userInfo != null) {
            if (opType == 0) {
                if (userInfo.getCpList() == null) {
                    userInfo.setCpList(new ArrayList<>());
                }
                if (!userInfo.getCpList().contains(sessionId))
                    userInfo.getCpList().add(sessionId);
            } else if (1 == opType) {
                if (ListUtils.isListEmpty(userInfo.getCpList())) {
                    return;
                }
                // Removal goes through the iterator so the list can shrink during the loop without
                // a ConcurrentModificationException, and every duplicate is removed, not just the
                // first.
                Iterator<String> iterator = userInfo.getCpList().iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().equals(sessionId)) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // initTitleBar has to run after the layout is inflated, otherwise findViewById cannot find
        // title_bar. This applies the default immersive styling on every setContentView call.
        super.setContentView(layoutResID);
        initTitleBar();
    }

    public DialogManager getDialogManager() {
        if (dialogManager == null) {
            dialogManager = new DialogManager(this);
            // A tap outside the progress dialog does not cancel it.
            dialogManager.setCanceledOnClickOutside(false);
        }
        return dialogManager;
    }

    private long lastClickTime;

    /** True for a tap that follows the screen's last one within half a second, which the screen drops. */
    protected boolean isFastClick() {
        // Uses elapsedRealtime, so changing the wall clock has no effect. The time is stored even
        // for a fast tap: with taps at 1000, 1300 and 1700 ms, the last two both count as fast
        // because each gap is under 500 ms.
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    public void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void toast(@StringRes int message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a full-screen fragment over the screen, sliding in from the right; dismiss removes it.
     */
    public void present(int containerId, Fragment fragment) {
        // The fragment is added on top of the current content (not a replace) with no exit
        // animation, and it is not put on the back stack, so only dismiss or the fragment itself
        // removes it.
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.anim_right_in, R.anim.anim_none)
                .add(containerId, fragment).commit();
    }

    public void dismiss(Fragment fragment) {
        // Removes with no enter animation and a slide-out exit, which mirrors present.
        getSupportFragmentManager().beginTransaction().setCustomAnimations(0, R.anim.anim_right_out)
                .remove(fragment).commit();
    }

    public Fragment getVisibleFragment() {
        // Returns the first fragment, in fragment-manager order, whose isVisible is true, or null
        // if none is visible. The status fragments count too.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragmentList) {
            if (fragment != null && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        // Nothing happens when no view has focus, since there is no window token to close the
        // keyboard from.
        if (null != view) {
            hideIME(view);
        }
    }

    public void initTitleBar() {
        // The default styling: immersive with primary colours, no title and no back arrow.
        titleBar = findViewById(R.id.title_bar);
        if (titleBar != null) {
            titleBar.setImmersive(true);
            titleBar.setBackgroundColor(getResources().getColor(R.color.primary));
            titleBar.setTitleColor(getResources().getColor(R.color.text_primary));
        }
    }

    public void initTitleBar(String title) {
        // Styling for a plain screen: not immersive, with a back arrow that calls
        // onLeftClickListener. A null title shows as empty.
        titleBar = findViewById(R.id.title_bar);
        if (titleBar != null) {
            titleBar.setTitle(title != null ? title : "");
            titleBar.setImmersive(false);
            titleBar.setTitleColor(getResources().getColor(R.color.back_font));
            titleBar.setLeftImageResource(R.drawable.uilib_arrow_left);
            titleBar.setLeftClickListener(v -> onLeftClickListener());
        }
    }

    protected void onLeftClickListener() {
        // Default back-arrow action; subclasses override it to do something other than close the
        // screen.
        finish();
    }

    public boolean isActivityValid() {
        // False once finish has been called or the activity is destroyed. Dialog and status
        // helpers use it to avoid fragment transactions on a dying screen.
        return !isFinishing() && !isDestroyed();
    }

    public boolean isValid() {
        return isActivityValid();
    }

    protected boolean checkActivityValid() {
        return isActivityValid();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // A null disposable is ignored. So is any disposable added after onDestroy, and this class
        // never disposes that one.
        if (mCompositeDisposable != null && null != disposable) {
            mCompositeDisposable.add(disposable);
        }
    }

    public void addView(int statusBarHeight) {
        // Inflates layout_system_bar into the content frame only when the value passed is 0 and no
        // bar has been added yet.
        if (statusBarHeight == 0 && !systemBarAdded) {
            systemBarAdded = true;
            View systemBar = LayoutInflater.from(this).inflate(R.layout.layout_system_bar, contentFrame, false);
            contentFrame.addView(systemBar);
        }
    }

    /**
     * The status views (loading, no data, network error) are fragments put into the layout's
     * status_layout view under the tag STATUS_TAG, as in BaseActivity.
     */
    public void showLoading() {
        // Shows the loading fragment with both of its arguments 0.
        showStatus(LoadingFragment.newInstance(0, 0));
    }

    public void showNoData() {
        // Shows the no-data view with icon 0 and no message.
        showNoData(0, null);
    }

    public void showNoData(CharSequence message) {
        showNoData(0, message);
    }

    public void showNoData(int icon, CharSequence message) {
        AbsStatusFragment fragment = NoDataFragment.newInstance(icon, message);
        // Tapping the no-data view calls onReloadData, which subclasses override to fetch again.
        fragment.setLoadListener(getLoadListener());
        showStatus(fragment);
    }

    public void showNetworkErr() {
        AbsStatusFragment fragment = new NetworkErrorFragment();
        fragment.setLoadListener(getLoadListener());
        showStatus(fragment);
    }

    private void showStatus(Fragment fragment) {
        // Each status fragment replaces the one before it in status_layout under the tag
        // STATUS_TAG. commitAllowingStateLoss lets it run after the state is saved, but such a
        // change is not restored. Without status_layout, only an error is logged.
        if (!checkActivityValid()) return;
        View servView = findViewById(R.id.status_layout);
        if (servView != null && servView.getId() > 0) {
            getSupportFragmentManager().beginTransaction().replace(servView.getId(), fragment, "STATUS_TAG").commitAllowingStateLoss();
        } else {
            LogUtil.e("BaseActivity", "jdoe, had not set layout id ");
        }
    }

    public void hideStatus() {
        // Removes whichever status fragment currently holds the tag. It does nothing if none is
        // shown.
        Fragment statusFragment = getSupportFragmentManager().findFragmentByTag("STATUS_TAG");
        if (statusFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(statusFragment).commitAllowingStateLoss();
        }
    }

    public View.OnClickListener getLoadListener() {
        // Each call builds a new listener that forwards the tap to onReloadData.
        return v -> onReloadData();
    }

    //用于重新加载数据的方法
    public void onReloadData() {
    }

    public void hideLoading() {
        hideStatus();
    }

    public void hideIME() {
        hideKeyboard();
    }

    public void hideIME(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 means the keyboard is closed regardless of how it was opened.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void checkPermission(PermissionActivity.PermissionCallback permissionCallback, @StringRes int rationale, String... permissions) {
        // If any permission is missing, it asks with request code 123 and the rationale string.
        // The answer comes back through onRequestPermissionsResult to onPermissionsAllGranted or
        // onPermissionsDenied. If all are already granted, the callback runs at once.
        this.permissionCallback = permissionCallback;
        if (!PermissionUtil.hasPermissions(this, permissions)) {
            PermissionUtil.requestPermissions(this, getString(rationale), 123, permissions);
        } else if (this.permissionCallback != null) {
            this.permissionCallback.onGranted();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Fragment fragment = getVisibleFragment();
        // Only the visible BaseFragment or BaseMvpFragment receives the result here. super then
        // does its usual dispatch.
        if (fragment instanceof BaseFragment || fragment instanceof BaseMvpFragment) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden first. Then a visible BackPressHandler returning true consumes
        // the press; otherwise the default back runs. Any exception is logged and that press does
        // nothing.
        hideKeyboard();
        try {
            Fragment topFragment = getVisibleFragment();
            if (!(topFragment instanceof backpress.BackPressHandler) || !((backpress.BackPressHandler) topFragment).onBackPressed()) {
                super.onBackPressed();
            }
        } catch (Exception e) {
            LogUtil.e("BaseActivity", e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any subclass code that runs after super.onCreate, so addDisposable works
        // there.
        mCompositeDisposable = new CompositeDisposable();
        contentFrame = ((ViewGroup) getWindow().getDecorView()).findViewById(android.R.id.content);
        // The orientation is fixed here for every subclass, which cannot pick another unless it
        // overrides it after super.onCreate.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setStatusBar();
        //订阅接受消息
        CoreManager.addClient(this);
        //设置云信事件接收
        IMNetEaseManager.get().subscribeChatRoomEventObservable(event -> {
            // Null events are dropped. Every other event goes to the onRoomEvent hook.
            if (event == null) {
                return;
            }
            onRoomEvent(event);
        }, this);
    }

    /**
     * Closes the progress dialog that getDialogManager shows, if one is up.
     */
    public void dismissDialog() {
        // Creates the manager if none exists yet, so it is safe to call before any dialog has been
        // shown.
        getDialogManager().dismissDialog();
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are disposed and the progress dialog is closed before super.onDestroy. The
        // CoreManager registration is removed last.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
        if (dialogManager != null) {
            dialogManager.dismissDialog();
        }
        super.onDestroy();
        LogUtil.i(BaseMvpActivity.class.getName(), "onDestroy");
        CoreManager.removeClient(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a visible BaseFragment gets the key first. If it returns true, the activity does
        // not handle it.
        Fragment fragment = getVisibleFragment();
        if (fragment instanceof BaseFragment && ((BaseFragment) fragment).onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        // Feature id 8 is Window.FEATURE_ACTION_BAR. The platform's MenuBuilder hides overflow
        // icons, and calling its hidden setOptionalIconsVisible by reflection shows them. If that
        // fails, the stack trace is printed and the menu opens without icons.
        if (featureId == 8 && menu != null && "MenuBuilder".equals(menu.getClass().getSimpleName())) {
            try {
                Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
                m.setAccessible(true);
                m.invoke(menu, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // For the home button, a visible BaseFragment gets the first chance. Otherwise it acts as
        // back. Home is always reported as handled.
        if (android.R.id.home == item.getItemId()) {
            Fragment fragment = getVisibleFragment();
            if (!(fragment instanceof BaseFragment) || !fragment.onOptionsItemSelected(item)) {
                onBackPressed();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Image loads for this activity pause while it is not in the foreground and resume in
        // onResume.
        GlideApp.with(this).pauseRequests();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GlideApp.with(this).resumeRequests();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (blackStatusBar()) {
            // This runs on every onStart. The systemBarAdded flag in addView stops the bar being
            // added again.
            addView(StatusBarUtil.StatusBarLightMode(this));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onPermissionsAllGranted() {
        // Calls the callback stored by the last checkPermission call.
        if (permissionCallback != null) {
            permissionCallback.onGranted();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // For permissions denied with "never ask again", PermissionUtil shows the perm_tip message
        // with settings and cancel buttons.
        PermissionUtil.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.perm_tip), R.string.setting,
                R.string.cancel, null, perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to PermissionUtil, which calls this activity's onPermissions...
        // methods.
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Shows any dialog fragment with its simple class name as the tag, while the screen is valid.
     */
    public void showDialogFragment(DialogFragment dialog) {
        if (dialog != null && isActivityValid()) {
            // The tag is the simple class name, so two dialogs of the same class share one tag.
            dialog.show(getSupportFragmentManager(), dialog.getClass().getSimpleName());
        }
    }

    public void showDialog(BaseDialogFragment dialog) {
        // Unlike showDialogFragment, it does not check isActivityValid. The level-up path checks
        // that itself before calling here.
        if (dialog != null) {
            dialog.show(getSupportFragmentManager(), dialog.getClass().getSimpleName());
        }
    }
}
