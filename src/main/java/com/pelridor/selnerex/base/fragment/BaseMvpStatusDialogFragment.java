/*
 * Base MVP dialog fragment that shows a loading or no-data overlay as a child fragment inside the
 * status_layout view, always using the tag "STATUS_TAG" so only one overlay exists at a time. The
 * content comes from getLayoutId, or from createContentView when that id is 0. onCreate passes the
 * arguments to onArgumentsReceived, and onViewCreated calls initView, initListeners and
 * onDataReady in that order. The dialog window is set up again on every resume. show, dismiss and
 * the overlay transactions all commit allowing state loss, and the shared CompositeDisposable is
 * cleared on dismiss.
 */
package com.pelridor.selnerex.base.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.qualerix.library_utils.log.LogUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.activity.BaseActivity;
import com.pelridor.selnerex.base.activity.BaseMvpActivity;
import com.pelridor.selnerex.common.AbsStatusFragment;
import com.pelridor.selnerex.common.LoadingFragment;
import com.pelridor.selnerex.common.NoDataFragment;
import com.pelridor.xchat_core.libcommon.base.AbstractMvpDialogFragment;
import com.pelridor.xchat_core.libcommon.base.AbstractMvpPresenter;
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager;
import com.pelridor.xchat_framework.util.util.ToastUtils2;

import io.reactivex.disposables.CompositeDisposable;

import tb.ActivityContract;

/**
 * <p> Fragment基类</p>
 *
 */
public abstract class BaseMvpStatusDialogFragment<V extends IMvpBaseView, P extends AbstractMvpPresenter<V>> extends AbstractMvpDialogFragment<V, P>
        implements ActivityContract {
    /**
     * Assigned in onAttach; it is null before the fragment is attached.
     */
    protected Context context;
    protected CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Used only when the host is neither BaseActivity nor BaseMvpActivity; it is created lazily
     * and then reused.
     */
    private DialogManager dialogManager;

    protected abstract void initView(View view, Bundle savedInstanceState);

    protected abstract void initListeners();

    private void onRetryClick(View v) {
        onRetry();
    }

    protected void onRetry() {

    }

    /**
     * 0 means no layout, and onCreateView then returns createContentView instead of inflating.
     */
    protected int getLayoutId() {
        return 0;
    }

    protected View createContentView() {
        return null;
    }

    protected void onArgumentsReceived(@NonNull Bundle args) {

    }

    /**
     * 一个Activity中有可能有多个DialogFragment，检验该DialogFragment对应的Activity是否处于活动状态
     *
     * @return DialogFragment对应的Activity是否处于活动状态
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public boolean isActivityAlive() {
        // Returns false with no activity or a finishing or destroyed one; if any of these checks
        // throws, the exception is logged and true is returned. Activity.isDestroyed needs API 17,
        // hence the TargetApi annotation.
        try {
            Activity activity = getActivity();
            if (activity == null) {
                return false;
            }
            if (activity.isFinishing()) {
                LogUtil.w("BaseStatusDialogFragment", "activity is finishing");
                return false;
            }
            if (activity.isDestroyed()) {
                LogUtil.w("BaseStatusDialogFragment", "activity is isDestroyed");
                return false;
            }
        } catch (Exception e) {
            LogUtil.w("BaseStatusDialogFragment", e);
            return true;
        }
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Returns the host activity's shared DialogManager when it has one; otherwise it returns this
     * fragment's own manager, which does not cancel on outside taps.
     */
    public DialogManager getDialogManager3() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            return ((BaseActivity) activity).getDialogManager();
        } else if (activity instanceof BaseMvpActivity) {
            return ((BaseMvpActivity) activity).getDialogManager();
        } else {
            if (dialogManager == null) {
                dialogManager = new DialogManager(activity);
                dialogManager.setCanceledOnClickOutside(false);
            }
            return dialogManager;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(this, tag);
        // Committing with state loss keeps show from throwing after the host saved its state, but
        // a dialog added then may not be restored.
        transaction.commitAllowingStateLoss();
    }

    @SuppressLint("ResourceType")
    public void showLoadingStatus(View parent, int loadingLayoutId, int loadingBackgroundId) {
        if (!isActivityAlive() || parent == null) {
            return;
        }
        View statusLayout = parent.findViewById(R.id.status_layout);
        if (null == statusLayout) {
            return;
        }
        LoadingFragment loadingFragment;
        // A background id of 0 selects the default loading fragment and ignores loadingLayoutId;
        // showLoading passes 0 for both.
        if (loadingBackgroundId == 0) {
            loadingFragment = LoadingFragment.defaultInstance();
        } else {
            loadingFragment = LoadingFragment.newInstance(loadingLayoutId, loadingBackgroundId);
        }
        // Replacing with the fixed tag swaps out any existing overlay, and removeStatusFragment
        // finds it again by that tag.
        getChildFragmentManager().beginTransaction().replace(statusLayout.getId(), loadingFragment, "STATUS_TAG").commitAllowingStateLoss();
    }

    public View.OnClickListener createRetryListener() {
        return v -> onRetryClick(v);
    }

    public void showNoData(int noDataRes, CharSequence tip) {
        // getView is null until onCreateView has returned, so the no-data view can only appear
        // after that.
        showNoData(getView(), noDataRes, tip);
    }

    /**
     * should called after onViewCreated
     */
    @SuppressLint("ResourceType")
    public void showNoData(View parent, int noDataRes, CharSequence tip) {
        if (!isActivityAlive()) {
            return;
        }
        if (parent == null) {
            LogUtil.e(TAG, "xuwakao, showNoData view is NULL");
            return;
        }
        View statusLayout = parent.findViewById(R.id.status_layout);
        // Shown only when the container exists and has a positive id, since that id is the
        // transaction's target.
        if (null != statusLayout && statusLayout.getId() > 0) {
            AbsStatusFragment noDataFg = NoDataFragment.newInstance(noDataRes, tip, R.color.transparent);
            // Tapping retry calls onRetry through onRetryClick, so subclasses react by overriding
            // onRetry.
            noDataFg.setRetryListener(createRetryListener());
            getChildFragmentManager().beginTransaction().replace(statusLayout.getId(), noDataFg, "STATUS_TAG").commitAllowingStateLoss();
            return;
        }
        LogUtil.e(TAG, "xuwakao, had not set layout id ");
    }


    public void removeStatusFragment() {
        try {
            // Any exception from the lookup or the commit is printed and swallowed, so removal
            // never throws.
            Fragment fragment = getChildFragmentManager().findFragmentByTag("STATUS_TAG");
            if (fragment != null) {
                getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            } else {
                LogUtil.d("BaseStatusDialogFragment", "xuwakao, status fragment is NULL");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void toast(String text) {
        ToastUtils2.showLong(text);
    }

    public void toast(@StringRes int textId) {
        ToastUtils2.showLong(getString(textId));
    }

    @Override
    public void dismiss() {
        // Clearing disposes current subscriptions and keeps the CompositeDisposable usable.
        disposables.clear();
        try {
            // Exceptions from dismissing are logged and sent to Bugly instead of being rethrown.
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            LogUtil.e(TAG, e);
            CrashReport.postCatchedException(e);
        }
    }

    public void dismissDialog() {
        getDialogManager3().dismissDialog();
    }

    public void finish() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            onArgumentsReceived(bundle);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        // When no layout id is set, the subclass must build the view itself; returning null leaves
        // the fragment without a view and without initView.
        if (layoutId == 0) {
            return createContentView();
        }
        return inflater.inflate(getLayoutId(), container, false);
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    protected boolean isCancelableOnTouchOutside() {
        return false;
    }

    protected int getWindowAnimationStyle() {
        return R.style.WindowScaleAnimationStyle;
    }

    protected void setupDialogWindow() {
        // Makes the window full width with a transparent background, so the layout draws its own
        // background; gravity, animation and cancelability come from the overridable hooks below.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setWindowAnimations(getWindowAnimationStyle());
        getDialog().getWindow().setGravity(getGravity());
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setAttributes(lp);
        setCancelable(isCancelableOnTouchOutside());
    }

    @Override
    public void onResume() {
        // Runs on every resume, before super.onResume, and needs getDialog to return a dialog with
        // a window.
        setupDialogWindow();
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initListeners relies on the adapter and views that initView creates, and onDataReady may
        // start loading, so this order must stay.
        initView(view, savedInstanceState);
        initListeners();
        onDataReady();
    }

    protected void onDataReady() {
    }

    public void showLoading() {
        showLoadingStatus(getView(), 0, 0);
    }
}
