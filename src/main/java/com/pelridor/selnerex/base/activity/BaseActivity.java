/*
 * Abstract base activity that gives subclasses shared lifecycle, status-screen, title bar,
 * keyboard, permission and dialog handling. On create it makes a disposable container, registers
 * with CoreManager, applies an optional window background and locks portrait; on destroy it
 * disposes, dismisses dialogs and unregisters. Loading, no-data and network-error screens are
 * fragments swapped into the view with id status_layout under the tag STATUS_TAG, so hideStatus
 * can find and remove whichever is showing. Key presses, the home menu item and activity results
 * are first offered to the visible BaseFragment returned by getTopFragment.
 */
package com.pelridor.selnerex.base.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.qualerix.library_utils.log.LogUtil;
import com.netease.nim.uikit.common.activity.UI;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.TitleBar;
import com.pelridor.selnerex.base.fragment.BaseFragment;
import com.pelridor.selnerex.common.AbsStatusFragment;
import com.pelridor.selnerex.common.LoadingFragment;
import com.pelridor.selnerex.common.NetworkErrorFragment;
import com.pelridor.selnerex.common.NoDataFragment;
import com.pelridor.selnerex.common.permission.PermissionActivity;
import com.pelridor.selnerex.common.permission.PermissionUtil;
import com.pelridor.xchat_core.GlideApp;
import com.pelridor.xchat_core.libcommon.utils.StatusBarUtil;
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.pelridor.xchat_framework.util.util.UiUtils;

import java.lang.reflect.Method;
import java.util.List;

import tb.ActivityContract;

public abstract class BaseActivity extends UI implements ActivityContract, PermissionUtil.PermissionCallbacks, View.OnClickListener {
    protected TitleBar titleBar;
    /**
     * Created in onCreate and disposed then nulled in onDestroy, so it is null before creation and
     * after destruction.
     */
    protected io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Built lazily by getDialogManager; read it through that method, never directly.
     */
    private DialogManager dialogManager;
    /**
     * Only the most recent callback is kept, so a second checkPermission call replaces the first
     * one's callback.
     */
    private PermissionActivity.PermissionCallback permissionCallback;

    /**
     * 获取activity 对应的布局activityo的background id
     */
    protected int getBackgroundResId() {
        // Zero or a negative value leaves the window background unchanged, because onCreate
        // applies only values above zero.
        return 0;
    }

    protected boolean checkActivityValid() {
        return UiUtils.isActivityAlive(this);
    }

    /**
     * The rationale resource is resolved to text before the request; request code 123 is passed on
     * to PermissionUtil with the permissions.
     */
    public void checkPermission(PermissionActivity.PermissionCallback permissionCallback, @StringRes int rationale, String... permissions) {
        this.permissionCallback = permissionCallback;
        if (!PermissionUtil.hasPermissions(this, permissions)) {
            PermissionUtil.requestPermissions(this, this.getString(rationale), 123,
                    permissions);
        } else {
            // When every permission is already held, the callback runs at once and no request is
            // made; a null callback is allowed.
            if (this.permissionCallback != null) {
                this.permissionCallback.onGranted();
            }
        }
    }

    public DialogManager getDialogManager() {
        if (dialogManager == null) {
            dialogManager = new DialogManager(this);
            // Dialogs from this manager do not close on a touch outside them.
            dialogManager.setCanceledOnClickOutside(false);
        }
        return dialogManager;
    }

    public View.OnClickListener getLoadListener() {
        // Retry buttons in the status fragments end up in onReloadData, which subclasses override
        // to reload.
        return v -> BaseActivity.this.onReloadClick(v);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    /**
     * Returns the first visible fragment in the manager's list order, or null when the list is
     * empty or none is visible.
     */
    public Fragment getTopFragment() {
        List<Fragment> fragList = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragList) {
            if (fragment != null && fragment.isVisible()) return fragment;
        }
        return null;
    }

    /**
     * 隐藏系统键盘
     */
    public void hideIME() {
        View view = getCurrentFocus();
        if (view != null) {
            hideIME(view);
        }
    }

    public void hideIME(View focusView) {
        // Hiding uses the view's window token, so the view must be attached for the keyboard to
        // close.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0); //隐藏键盘
    }

    public void showLoading() {
        showLoading(0, 0);
    }

    public void showLoading(int icon, int message) {
        // Does nothing once the activity is no longer alive, which keeps fragment transactions off
        // a dead activity.
        if (!checkActivityValid()) return;
        View servView = findViewById(R.id.status_layout);

        // The layout must contain a view with id status_layout; without it an error is logged and
        // nothing is shown.
        if (servView != null && servView.getId() > 0) {
            LoadingFragment fragment = LoadingFragment.newInstance(icon, message);
            // Replace under the shared tag keeps at most one status fragment in the container;
            // commitAllowingStateLoss lets this run even after state has been saved.
            getSupportFragmentManager().beginTransaction().replace(servView.getId(), fragment, "STATUS_TAG").commitAllowingStateLoss();
        } else {
            LogUtil.e("BaseActivity", "jdoe, had not set layout id ");
        }
    }

    public void showLoading(View servView) {
        showLoading(servView, 0, 0);
    }

    public void showLoading(View servView, int icon, int message) {
    }

    public void showNoData(CharSequence message) {
        showNoData(0, message);
    }

    public void showNoData(int icon, CharSequence message) {
        if (!checkActivityValid()) return;
        View servView = findViewById(R.id.status_layout);

        if (servView != null && servView.getId() > 0) {
            AbsStatusFragment fragment = NoDataFragment.newInstance(icon, message);
            // Gives the no-data screen the reload listener so its retry calls onReloadData.
            fragment.setLoadListener(getLoadListener());
            getSupportFragmentManager().beginTransaction().replace(servView.getId(), fragment, "STATUS_TAG").commitAllowingStateLoss();
        } else {
            LogUtil.e("BaseActivity", "jdoe, had not set layout id ");
        }
    }

    @Override
    public void showNetworkErr() {
        if (!checkActivityValid()) return;
        View servView = findViewById(R.id.status_layout);

        if (servView != null && servView.getId() > 0) {
            AbsStatusFragment fragment = new NetworkErrorFragment();
            fragment.setLoadListener(getLoadListener());
            getSupportFragmentManager().beginTransaction().replace(servView.getId(), fragment, "STATUS_TAG").commitAllowingStateLoss();
        } else {
            LogUtil.e("BaseActivity", "jdoe, had not set layout id ");
        }
    }

    public void hideStatus() {
        Fragment statusFragment = getSupportFragmentManager().findFragmentByTag("STATUS_TAG");

        // Removes whichever status fragment is present; calling it when none is shown does
        // nothing.
        if (statusFragment != null) getSupportFragmentManager().beginTransaction().remove(statusFragment).commitAllowingStateLoss();
    }

    public void initTitleBar(String title) {
        titleBar = findViewById(R.id.title_bar);

        if (titleBar != null) {
            // A null title is shown as an empty string.
            titleBar.setTitle(title != null ? title : "");
            titleBar.setImmersive(false);
            titleBar.setTitleColor(getResources().getColor(R.color.back_font));
            titleBar.setLeftImageResource(R.drawable.uilib_arrow_left);
            // Back arrow clicks go through onLeftClick to onLeftClickListener, which finishes the
            // activity unless a subclass overrides it.
            titleBar.setLeftClickListener(v -> BaseActivity.this.onLeftClick(v));
        }
    }

    public void initTitleBar() {
        titleBar = findViewById(R.id.title_bar);

        if (titleBar != null) {
            // Default immersive style used by setContentView; a later initTitleBar(String) call
            // switches to the non-immersive style with the given title.
            titleBar.setImmersive(true);
            titleBar.setBackgroundColor(getResources().getColor(R.color.primary));
            titleBar.setTitleColor(getResources().getColor(R.color.text_primary));
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after the layout is inflated so findViewById can reach title_bar.
        initTitleBar();
    }

    //用于重新加载数据的方法
    public void onReloadData() {
    }

    private void onReloadClick(View v) {
        onReloadData();
    }

    private void onLeftClick(View view) {
        onLeftClickListener();
    }
    protected void onLeftClickListener(){
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Fragment fragment = getTopFragment();

        if (fragment instanceof BaseFragment) {
            // The visible BaseFragment gets the result first, then the normal activity handling
            // still runs.
            fragment.onActivityResult(requestCode, resultCode, data);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
    }

    public void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate so subclasses can add subscriptions from their own
        // onCreate.
        disposables = new io.reactivex.disposables.CompositeDisposable();
        CoreManager.addClient(this);
        if (getBackgroundResId() > 0) {
            getWindow().setBackgroundDrawableResource(getBackgroundResId());
        }
        // Every screen built on this class is forced into portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        LogUtil.d("UI", "当前Activity:" + this.getClass().getSimpleName());
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden first; any exception from the default back handling is logged and
        // swallowed so the activity does not crash.
        hideIME();
        try {
            super.onBackPressed();
        } catch (Exception e) {
            LogUtil.e("BaseActivity", e);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment fragment = getTopFragment();

        // A visible BaseFragment that returns true consumes the key; otherwise the default
        // handling runs.
        if (fragment instanceof BaseFragment && ((BaseFragment) fragment).onKeyDown(keyCode, event)) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Fragment fragment = getTopFragment();

            // Home is always consumed: if no visible BaseFragment handles it, it acts as a back
            // press.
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
        if (!checkActivityValid()) {
            return;
        }
        // Image loads are paused while the activity is not in front and resumed in onResume.
        GlideApp.with(this).pauseRequests();
    }

    @Override
    public void onPermissionsAllGranted() {
        if (permissionCallback != null) {
            permissionCallback.onGranted();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // For denied permissions, PermissionUtil is asked to check the never-ask-again case, with
        // settings and cancel button labels.
        PermissionUtil.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.perm_tip), R.string.setting,
                R.string.cancel, null, perms);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result to PermissionUtil, which reports back through this activity's
        // onPermissions callbacks.
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!checkActivityValid()) {
            return;
        }
        GlideApp.with(this).resumeRequests();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Subscriptions are disposed before super.onDestroy so no callback reaches a destroyed
        // activity.
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
        // getDialogManager makes a manager if none exists, so this line always has one to dismiss.
        getDialogManager().dismissDialog();
        super.onDestroy();
        LogUtil.i(this.getClass().getName(), "onDestroy");
        // Unregisters after the base destroy, mirroring the registration in onCreate.
        CoreManager.removeClient(this);
        BasicConfig.INSTANCE.isDebuggable();
    }

    @SuppressLint("PrivateApi")
    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        if (featureId == Window.FEATURE_ACTION_BAR && menu != null) {
            // The class is matched by simple name; when it matches, reflection turns on icons for
            // action bar menu items, and any failure is printed and ignored.
            if ("MenuBuilder".equals(menu.getClass().getSimpleName())) {
                try {
                    Method m = menu.getClass().getDeclaredMethod(
                            "setOptionalIconsVisible", Boolean.TYPE);
                    m.setAccessible(true);
                    m.invoke(menu, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return super.onMenuOpened(featureId, menu);
    }
}
