/*
 * Base of the app's MVP fragments, built on AbstractMvpFragment with view V and presenter P, with
 * the same lifecycle, set-up order and status helpers as BaseFragment. It also runs initListView
 * between initViews and setListener. Here restoreState receives only saved state, retries go
 * through onRetry, and no-data views use statusBackgroundColor and may target any container.
 */
package com.pelridor.selnerex.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.AbsStatusFragment;
import com.pelridor.selnerex.common.LoadingFragment;
import com.pelridor.selnerex.common.NetworkErrorFragment;
import com.pelridor.selnerex.common.NoDataFragment;
import com.pelridor.xchat_core.libcommon.base.AbstractMvpFragment;
import com.pelridor.xchat_core.libcommon.base.AbstractMvpPresenter;
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the app's MVP fragments: BaseFragment on AbstractMvpFragment (presenter from
 * CreatePresenter). The content view comes from onCreateContentView, by default the
 * layout of getLayoutId (or getRootLayoutId); once it exists the set-up hooks run in this order:
 * find views, init views, listeners, initiate, data. Status views (loading, no data, network error)
 * go into the layout's status_layout view.
 */
public abstract class BaseMvpFragment<V extends IMvpBaseView, P extends AbstractMvpPresenter<V>> extends AbstractMvpFragment<V, P> {
    protected Context mContext;
    protected View mView;
    protected View mRootView;
    /**
     * The same value as mContext, set in onAttach.
     */
    protected Context context;
    /**
     * The same view as mView and mRootView, all set together.
     */
    protected View rootView;
    /** The background of the status views (no data), a colour resource; 0 keeps them clear. */
    protected int statusBackgroundColor;
    /**
     * Created in onCreate, then disposed and nulled in onDestroy.
     */
    protected CompositeDisposable mCompositeDisposable;
    private DialogManager dialogManager;

    public int getLayoutId() {
        return 0;
    }

    public int getLayoutResId() {
        return 0;
    }

    public int getRootLayoutId() {
        // getLayoutId wins when it is non-zero. If both ids are 0, no view is inflated and the
        // set-up hooks in onViewCreated do not run.
        return getLayoutId() != 0 ? getLayoutId() : getLayoutResId();
    }

    public View getRootView() {
        return mView;
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    protected void readArguments(Bundle arguments) {
    }

    protected void onInitArguments(Bundle arguments) {
    }

    protected void restoreState(Bundle savedInstanceState) {
    }

    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createContentView(inflater, container, savedInstanceState);
    }

    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    protected View createView(LayoutInflater inflater, ViewGroup container) {
        int layoutId = getRootLayoutId();
        return layoutId != 0 ? inflater.inflate(layoutId, container, false) : null;
    }

    protected void findViews() {
    }

    public void onFindViews() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    /** Sets up the screen's list, once its views are found. */
    protected void initListView() {
    }

    protected void setListener() {
    }

    public void onSetListener() {
    }

    protected void initListener() {
    }

    protected void initListeners() {
    }

    protected void addListeners() {
    }

    public void bindListeners() {
    }

    public void initiate() {
    }

    protected void initData() {
    }

    protected void loadData() {
    }

    /**
     * Called on every resume while the fragment is shown.
     */
    protected void onFragmentVisible() {
    }

    //用于重新加载数据的方法
    protected void onReloadData() {
        // The path runs onRetry, then onReloadData, then reloadData, so a subclass can override
        // any of these levels.
        reloadData();
    }

    /**
     * Tapping a no-data or network-error view retries through here.
     */
    public void onRetry() {
        onReloadData();
    }

    /** The screen's view closes its activity. */
    public void finish() {
        // Does nothing when the fragment has no activity.
        if (getActivity() != null) getActivity().finish();
    }

    public void reloadData() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCompositeDisposable = new CompositeDisposable();
        // Registration happens before the argument hooks and is removed first in onDestroy.
        CoreManager.addClient(this);
        readArguments(getArguments());
        onInitArguments(getArguments());
        // Unlike BaseFragment, this receives null on first creation rather than the arguments.
        restoreState(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = onCreateContentView(inflater, container, savedInstanceState);
        mRootView = mView;
        // All three view fields hold the same view, or null if the chain built none.
        rootView = mView;
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills all three fields when a subclass supplied the view without this class's
        // onCreateView.
        if (mView == null) {
            mView = view;
            mRootView = view;
            rootView = view;
        }
        // initListView runs after the views are found and initialised, and before any listener
        // stage.
        findViews();
        onFindViews();
        initView();
        initViews();
        initListView();
        setListener();
        onSetListener();
        initListener();
        initListeners();
        addListeners();
        bindListeners();
        initiate();
        initData();
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while hidden. Showing the fragment again does not call it before the next
        // resume.
        if (!isHidden()) {
            onFragmentVisible();
        }
    }

    /**
     * Closes the progress dialog that getDialogManager shows, if one is up.
     */
    public void dismissDialog() {
        // Creates the manager if none exists. This needs the fragment to be attached, since it
        // uses getActivity.
        getDialogManager().dismissDialog();
    }

    @Override
    public void onDestroy() {
        // Unregisters before disposing, so no core event arrives after the subscriptions are gone.
        CoreManager.removeClient(this);
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
        if (dialogManager != null) {
            dialogManager.dismissDialog();
        }
        super.onDestroy();
    }

    /**
     * Gets the key before the activity; true consumes it.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public DialogManager getDialogManager() {
        if (dialogManager == null) {
            // Built with getActivity at first use.
            dialogManager = new DialogManager(getActivity());
        }
        return dialogManager;
    }

    public void toast(String message) {
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void toast(@StringRes int message) {
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showDialog(DialogFragment dialog) {
        if (dialog != null && isAdded()) {
            dialog.show(getChildFragmentManager(), dialog.getClass().getSimpleName());
        }
    }

    public View.OnClickListener getLoadListener() {
        // A retry tap goes through onRetry, so overriding onRetry changes every status view's
        // retry.
        return v -> onRetry();
    }

    public void showLoading() {
        showStatus(LoadingFragment.newInstance(0, 0));
    }

    public void showNoData() {
        showNoData(null);
    }

    public void showNoData(CharSequence message) {
        // Uses statusBackgroundColor, which is 0 unless a subclass sets it.
        AbsStatusFragment fragment = NoDataFragment.newInstance(0, message, statusBackgroundColor);
        fragment.setLoadListener(getLoadListener());
        showStatus(fragment);
    }

    public void showNetworkErr() {
        AbsStatusFragment fragment = new NetworkErrorFragment();
        fragment.setLoadListener(getLoadListener());
        showStatus(fragment);
    }

    public void hideStatus() {
        // Returns without touching the child manager when the fragment is not added.
        if (!isAdded()) return;
        Fragment statusFragment = getChildFragmentManager().findFragmentByTag("STATUS_TAG");
        if (statusFragment != null) {
            getChildFragmentManager().beginTransaction().remove(statusFragment).commitAllowingStateLoss();
        }
    }

    public void showNoData(int icon, CharSequence message) {
        // Container 0 means the default status_layout.
        showNoData(icon, message, 0);
    }

    public void showNoDataView(int icon, CharSequence message) {
        // Same as showNoData(icon, message).
        showNoData(icon, message, 0);
    }

    /**
     * The no-data view (icon and message) in the view with id containerId, or in status_layout
     * when containerId is 0.
     */
    public void showNoData(int icon, CharSequence message, int containerId) {
        AbsStatusFragment fragment = NoDataFragment.newInstance(icon, message, statusBackgroundColor);
        fragment.setLoadListener(getLoadListener());
        // For example, containerId 0 targets status_layout, while R.id.list_frame would target
        // that view instead.
        showStatus(fragment, containerId != 0 ? containerId : R.id.status_layout);
    }

    private void showStatus(Fragment fragment) {
        // The default container is status_layout.
        showStatus(fragment, R.id.status_layout);
    }

    private void showStatus(Fragment fragment, int containerId) {
        // The container is looked up inside this fragment's own view. If the view, container or
        // attachment is missing, the call returns silently. Every container uses the tag
        // STATUS_TAG.
        View servView = mView != null ? mView.findViewById(containerId) : null;
        if (isAdded() && servView != null) {
            getChildFragmentManager().beginTransaction().replace(servView.getId(), fragment, "STATUS_TAG").commitAllowingStateLoss();
        }
    }
}
