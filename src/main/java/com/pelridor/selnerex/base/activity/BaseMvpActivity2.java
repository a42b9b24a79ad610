/*
 * Base activity that ties an MVP presenter to Android lifecycle hooks. onCreate creates the
 * disposable container, fixes portrait orientation, registers with CoreManager and subscribes to
 * chat room events. onDestroy disposes, unbinds and unregisters in turn. Custom notifications
 * arrive through onReceivedCustomNotification and are routed by their "first" code to CP list
 * edits, a log upload, a room-invite NotifyView or a level dialog. Back, key, menu and
 * activity-result events go to the first visible fragment before the default handling runs, and
 * permission results are relayed through EasyPermissions.
 */
package com.pelridor.selnerex.base.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.qualerix.library_utils.log.LogUtil;
import com.netease.nim.uikit.StatusBarUtil;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.TitleBar;
import com.pelridor.selnerex.base.view.ActivityCallback;
import com.pelridor.selnerex.base.view.BackPressHandler;
import com.pelridor.selnerex.base.view.FragmentHelper;
import com.pelridor.selnerex.base.fragment.BaseDialogFragment;
import com.pelridor.selnerex.base.fragment.BaseFragment;
import com.pelridor.selnerex.base.fragment.BaseMvpFragment;
import com.pelridor.selnerex.common.permission.EasyPermissions;
import com.pelridor.selnerex.common.permission.PermissionActivity;
import com.pelridor.selnerex.ui.user.dialog.UserLevelUpdateDialog;
import com.pelridor.selnerex.ui.widget.NotifyView;
import com.pelridor.xchat_core.BaseMvpPresenter;
import com.pelridor.xchat_core.GlideApp;
import com.pelridor.xchat_core.im.notification.INotificationCoreClient;
import com.pelridor.xchat_core.libcommon.base.AbstractMvpActivity;
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.libcommon.listener.IDisposableAddListener;
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.manager.IMNetEaseManager;
import com.pelridor.xchat_core.manager.RoomEvent;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_core.voice.IVoiceGroupClient;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.pelridor.xchat_framework.util.util.ActivityUtils;
import com.pelridor.xchat_framework.util.util.StringUtils3;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * V and P are handed to AbstractMvpActivity; as an IDisposableAddListener it lets callers attach
 * subscriptions that end in onDestroy.
 */
public abstract class BaseMvpActivity2<V extends IMvpBaseView, P extends BaseMvpPresenter<V>, D extends ViewDataBinding> extends AbstractMvpActivity<V, P> implements ActivityCallback, EasyPermissions.PermissionCallbacks, IDisposableAddListener {
    @Nullable
    private ViewDataBinding binding;
    protected TitleBar titleBar;
    /**
     * Guards addView so the system bar layout is inflated at most once per activity instance, even
     * though onStart runs on each return to the foreground.
     */
    private boolean systemBarAdded;
    /**
     * Exists only between onCreate and onDestroy; addDisposable ignores calls outside that window.
     */
    protected CompositeDisposable compositeDisposable;

    /**
     * Subclasses return false to skip the status bar setup done in onStart.
     */
    public boolean blackStatusBar() {
        return true;
    }

    /**
     * The room-invite fragment last shown; removeNotifyView forgets it only when it is still
     * visible.
     */
    private NotifyView notifyView;

    /**
     * Run by onAllPermissionsGranted when non-null.
     */
    private PermissionActivity.PermissionRequest permissionRequest;

    private FrameLayout contentFrame;

    /**
     * When a subclass returns true, room-invite and level-up notifications are ignored.
     */
    protected boolean shouldIntercept() {
        return false;
    }

    /**
     * A fragment that is not added or not visible keeps its reference. commitAllowingStateLoss
     * lets this run from onStop, after state may already be saved.
     */
    private void removeNotifyView() {
        if (notifyView != null && notifyView.isAdded() && notifyView.isVisible()) {
            getSupportFragmentManager().beginTransaction().remove(notifyView).commitAllowingStateLoss();
            notifyView = null;
        }
    }

    protected void onRoomEvent(RoomEvent event) {
        //子类实现 监听房间事件
    }

    @CoreEvent(coreClientClass = INotificationCoreClient.class)
    public void onReceivedCustomNotification(JSONObject json) {
        LogUtil.d("BaseActivity", "onReceivedCustomNotification >> " + json.toString());
        // getIntValue yields 0 for a missing key, so a notification without "first" matches no
        // branch.
        int first = json.getIntValue("first");
        int second = json.getIntValue("second");
        if (first == 10008) {
            // For this code "second" is the operation type: 0 adds the session id to the CP list
            // and 1 removes it.
            updateCpList(second, json.getString("sessionId"));
        } else if (first == 100037) {
            if (!json.containsKey("data")) {
                return;
            }
            JSONObject dataObj = json.getJSONObject("data");
            int day = dataObj.getIntValue("day");
            // Passes the nested "day" value to the presenter; a missing day gives 0.
            getMvpPresenter().uploadClientLog(day);
        } else if (first == 100042) {
            if (shouldIntercept()) {
                return;
            }
            // The invite is dropped while the presenter reports a current room or once the
            // activity is no longer valid.
            if (getMvpPresenter().getCurrentRoomInfo() != null || !isActivityValid()) {
                return;
            }
            if (!json.containsKey("data")) {
                return;
            }
            JSONObject dataInner = json.getJSONObject("data");
            String avatar = dataInner.getString("avatar");
            String title = dataInner.getString("title");
            long uid = dataInner.getLongValue("uid");
            // All three fields must be usable: an empty avatar or title, or a uid of zero or less,
            // drops the invite.
            if (StringUtils3.isEmpty(avatar) || StringUtils3.isEmpty(title) || uid <= 0) {
                return;
            }
            showRoomInviteNotify(avatar, title, uid);
        } else if (first == 100044) {
            if (shouldIntercept()) {
                return;
            }
            if (!isActivityValid()) {
                return;
            }
            // Here "data" is the level number itself, not an object. For example, data 3 opens
            // UserLevelUpdateDialog with level 3, while a missing or non-positive value shows
            // nothing.
            int level = json.containsKey("data") ? json.getIntValue("data") : 0;
            if (level <= 0) {
                return;
            }
            showDialog(UserLevelUpdateDialog.newInstance(level));
        } else if (first == 91) {
            // Notifies registered IVoiceGroupClient listeners, by method name, with the argument
            // true.
            CoreManager.notifyClients(IVoiceGroupClient.class, "showVoiceGroupRedPoint", true);
        }
    }

    /**
     * 更新修改的cp列表
     */
    private void updateCpList(int opType, String sessionId) {
        // Edits the current user's CP list in place; nothing happens when there is no current user
        // or opType is neither 0 nor 1.
        UserInfo userInfo = getMvpPresenter().getCurrentUserInfo();
        if (userInfo != null) {
            if (opType == 0) {
                // 添加cp
                if (userInfo.getCpList() == null) {
                    userInfo.setCpList(new ArrayList<>());
                }
                // Duplicates are skipped, so repeated add notifications keep one entry.
                if (!userInfo.getCpList().contains(sessionId))
                    userInfo.getCpList().add(sessionId);
            } else if (1 == opType) {
                // 删除cp
                if (ListUtils.isListEmpty(userInfo.getCpList())) {
                    return;
                }
                // The iterator removes every matching entry, not just the first, without a
                // ConcurrentModificationException.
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
        super.setContentView(layoutResID);
        // The title bar is looked up after the layout is inflated, because findViewById finds
        // nothing before that.
        initTitleBar();
    }


    /**
     * Returns the first visible fragment in the fragment manager's list order, or null. The key,
     * back, menu and result forwarding all act on this one fragment.
     */
    public Fragment getVisibleFragment() {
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
        if (null != view) {
            hideIME(view);
        }
    }

    public void initTitleBar() {
        // Layouts without a tb_view view leave titleBar null, and the styling is skipped.
        titleBar = findViewById(R.id.tb_view);
        if (titleBar != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                titleBar.setImmersive(true);
            }
            titleBar.setBackgroundColor(getResources().getColor(R.color.primary));
            titleBar.setTitleColor(getResources().getColor(R.color.text_primary));
        }
    }

    public boolean isActivityValid() {
        return ActivityUtils.isValid(this);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Null disposables and calls after onDestroy are dropped without being tracked.
        if (compositeDisposable != null && null != disposable) {
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Inflates the system bar layout into the content frame only when the given height is 0 and it
     * is not yet added; any other value leaves the frame unchanged. Needs contentFrame from
     * onCreate.
     */
    public void addView(int statusBarHeight) {
        if (statusBarHeight == 0 && !systemBarAdded) {
            systemBarAdded = true;
            View systemBar = LayoutInflater.from(this).inflate(R.layout.layout_system_bar, contentFrame, false);
            contentFrame.addView(systemBar);
        }
    }

    public void showLoading(View progress) {
        showLoadingAt(progress, 0, 0);
    }

    public void showLoadingAt(View progress, int yOffset, int gravity) {

    }

    @Override
    public void hideLoading() {
        FragmentHelper.hideLoading(this);
    }

    public void hideIME(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard however it was shown.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only BaseFragment and BaseMvpFragment get the result forwarded here; super still runs
        // afterward in every case.
        Fragment fragment = getVisibleFragment();
        if (fragment instanceof BaseFragment || fragment instanceof BaseMvpFragment) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onBackPressed() {
        // The keyboard is hidden first, so it closes even when the fragment consumes the back
        // press.
        hideKeyboard();
        try {
            Fragment topFragment = getVisibleFragment();
            // Default back handling runs only when the visible fragment is not a BackPressHandler
            // or its handler returns false.
            if (!(topFragment instanceof BackPressHandler) || !((BackPressHandler) topFragment).onBackPressed()) {
                super.onBackPressed();
            }
        } catch (Exception e) {
            // Exceptions from the fragment or from super are logged and swallowed, so the back
            // press may then do nothing.
            LogUtil.e("BaseActivity", e);
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before the subscription below, which receives this activity as its
        // IDisposableAddListener argument.
        compositeDisposable = new CompositeDisposable();
        // Cached for addView, which inflates the system bar into it.
        contentFrame = ((ViewGroup) getWindow().getDecorView()).findViewById(android.R.id.content);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //订阅接受消息
        CoreManager.addClient(this);
        //设置云信事件接收
        IMNetEaseManager.get().subscribeChatRoomEventObservable(event -> {
            // Null events are filtered, so onRoomEvent overrides never see them.
            if (event == null) {
                return;
            }
            onRoomEvent(event);
        }, this);
    }

    protected void onDestroy() {
        // Disposing and nulling first makes later addDisposable calls no-ops.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
        super.onDestroy();
        if (null != binding) {
            binding.unbind();
        }
        LogUtil.i(BaseMvpActivity2.class.getName(), "onDestroy");
        // Matches the addClient call in onCreate, ending delivery of custom notifications.
        CoreManager.removeClient(this);
        if (BasicConfig.INSTANCE.isDebuggable()) {

        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment fragment = getVisibleFragment();
        // A visible BaseFragment can consume the key by returning true; otherwise the default
        // handling runs.
        if (fragment instanceof BaseFragment && ((BaseFragment) fragment).onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public boolean onMenuOpened(int featureId, Menu menu) {
        // Only for feature id 8 and a menu class named MenuBuilder, setOptionalIconsVisible is
        // called through reflection with setAccessible; any failure is printed and the menu opens
        // anyway.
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

    public boolean onOptionsItemSelected(MenuItem item) {
        // For item id 16908332 a visible BaseFragment gets the first chance, and otherwise the
        // item acts as a back press; either way the item is reported handled.
        if (16908332 == item.getItemId()) {
            Fragment fragment = getVisibleFragment();
            if (fragment instanceof BaseFragment && ((BaseFragment) fragment).onOptionsItemSelected(item)) {
                return true;
            } else {
                onBackPressed();
                return true;
            }
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    protected void onPause() {
        super.onPause();
        // Image requests pause while the activity is not in the foreground and resume in onResume.
        GlideApp.with(this).pauseRequests();
    }

    protected void onResume() {
        super.onResume();
        GlideApp.with(this).resumeRequests();
    }

    protected void onStart() {
        super.onStart();
        if (blackStatusBar()) {
            // The result of StatusBarLightMode goes to addView, which adds the system bar only
            // when that value is 0.
            addView(StatusBarUtil.StatusBarLightMode(this));
        }
    }

    @Override
    protected void onStop() {
        // Runs before super so a visible invite does not remain when the user returns.
        removeNotifyView();
        super.onStop();
    }

    @Override
    public void onAllPermissionsGranted() {
        if (permissionRequest != null) {
            permissionRequest.onGranted();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Hands denied permissions to EasyPermissions with the tip text and the settings and
        // cancel labels, to prompt about any that are permanently denied.
        EasyPermissions.somePermissionPermanentlyDenied(this, getString(R.string.perm_tip),
                R.string.setting, R.string.cancel, null, perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Routes the results to EasyPermissions with this activity as the callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void showRoomInviteNotify(String avatar, String title, long uid) {
        // An invite already showing takes precedence, and the new one is dropped instead of
        // replacing it.
        if (notifyView != null && notifyView.isAdded() && notifyView.isVisible()) {
            return;
        }

        // Clears any old reference before the new fragment is created; the statistic event is
        // logged only when an invite is actually shown.
        removeNotifyView();
        notifyView = NotifyView.newInstance(avatar, title, uid);
        StatisticManager.get().onEvent("home_room_msg_invite_fans");
        showDialog(notifyView);
    }

    public void showDialog(BaseDialogFragment dialog) {
        if (dialog != null) {
            // The dialog's simple class name is its fragment tag.
            dialog.show(getSupportFragmentManager(), dialog.getClass().getSimpleName());
        }
    }
}
