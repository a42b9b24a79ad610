/*
 * Base of the app's non-MVP fragments. onCreate creates the disposable set, registers with
 * CoreManager and runs the argument hooks. onCreateView builds the content through the
 * onCreateContentView chain, and onViewCreated then runs the empty set-up hooks in a fixed order.
 * onDestroy disposes, closes the progress dialog and unregisters. Status fragments live in the
 * child fragment manager under the tag STATUS_TAG, so each show replaces the previous one.
 */
package com.pelridor.selnerex.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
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
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the app's plain fragments. The content view comes from onCreateContentView, by default the
 * layout of getLayoutId (or getRootLayoutId); once it exists the set-up hooks run in this order:
 * find views, init views, listeners, initiate, data. Status views (loading, no data, network error)
 * go into the layout's status_layout view.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onAttach. Subclasses use it where getContext is not at hand.
     */
    protected Context mContext;
    protected View mView;
    /**
     * Always the same view as mView; both names are kept for subclasses.
     */
    protected View mRootView;
    protected CompositeDisposable mCompositeDisposable;
    private DialogManager dialogManager;

    public int getLayoutId() {
        return 0;
    }

    public int getLayoutResId() {
        return 0;
    }

    public int getRootLayoutId() {
        // getLayoutId wins when it is non-zero. If both ids are 0, createView returns null and the
        // fragment has no view, so onViewCreated and its set-up hooks never run.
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

    /**
     * Subclasses may override any of the three levels of this chain to supply their own view.
     */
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

    @Override
    public void onClick(View v) {
    }

    /**
     * Called on every resume while the fragment is shown.
     */
    protected void onFragmentVisible() {
    }

    //用于重新加载数据的方法
    public void onReloadData() {
        reloadData();
    }

    public void reloadData() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the argument hooks, so subclasses can add subscriptions from them.
        mCompositeDisposable = new CompositeDisposable();
        CoreManager.addClient(this);
        readArguments(getArguments());
        // Both hooks receive the same arguments bundle, which is null when none was set.
        onInitArguments(getArguments());
        // A first creation restores from the arguments its creator set.
        restoreState(savedInstanceState != null ? savedInstanceState : getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both fields hold the view from the chain. They stay null here if it returned null.
        mView = onCreateContentView(inflater, container, savedInstanceState);
        mRootView = mView;
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the fields from the framework's view when a subclass returned a view without going
        // through this class's onCreateView.
        if (mView == null) {
            mView = view;
            mRootView = view;
        }
        // Each stage exists under several names so subclasses can override any of them. Views are
        // found before they are initialised, listeners are attached before initiate, and data
        // loads last.
        findViews();
        onFindViews();
        initView();
        initViews();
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
        // Hidden fragments are skipped. No onHiddenChanged override exists, so showing a hidden
        // fragment does not call onFragmentVisible until the next resume.
        if (!isHidden()) {
            onFragmentVisible();
        }
    }

    @Override
    public void onDestroy() {
        // Disposes before super.onDestroy and nulls the field so later use of
        // getCompositeDisposable is visible as null.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
        if (dialogManager != null) {
            dialogManager.dismissDialog();
        }
        CoreManager.removeClient(this);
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
            // Built with getActivity at first use, so it must first be called while attached.
            dialogManager = new DialogManager(getActivity());
        }
        return dialogManager;
    }

    public void toast(String message) {
        // Does nothing while detached, when getContext is null.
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
        // Uses the child fragment manager and is skipped when the fragment is not added.
        if (dialog != null && isAdded()) {
            dialog.show(getChildFragmentManager(), dialog.getClass().getSimpleName());
        }
    }

    public View.OnClickListener getLoadListener() {
        // A retry tap goes to onReloadData and then to reloadData.
        return v -> onReloadData();
    }

    /**
     * The view a list adapter shows while its list is empty: the message centred over the list.
     */
    public View getEmptyView(ViewGroup parent, CharSequence message) {
        TextView textView = new TextView(parent.getContext());
        // Fills the parent and centres the text in it.
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER);
        textView.setText(message);
        return textView;
    }

    public void showLoading() {
        showStatus(LoadingFragment.newInstance(0, 0));
    }

    public void showNoData() {
        showNoData(null);
    }

    /** The empty status covers the list's old rows (white, as a screen that wants them seen sets its own). */
    public void showNoData(CharSequence message) {
        // The third argument to NoDataFragment is the white background colour resource.
        AbsStatusFragment fragment = NoDataFragment.newInstance(0, message, R.color.white);
        fragment.setLoadListener(getLoadListener());
        showStatus(fragment);
    }

    public void showNetworkErr() {
        AbsStatusFragment fragment = new NetworkErrorFragment();
        fragment.setLoadListener(getLoadListener());
        showStatus(fragment);
    }

    public void hideStatus() {
        // When not added, the child manager must not be touched, so the call returns.
        if (!isAdded()) return;
        Fragment statusFragment = getChildFragmentManager().findFragmentByTag("STATUS_TAG");
        if (statusFragment != null) {
            getChildFragmentManager().beginTransaction().remove(statusFragment).commitAllowingStateLoss();
        }
    }

    private void showStatus(Fragment fragment) {
        // Nothing is shown, and nothing is logged, when the view is not created, has no
        // status_layout, or the fragment is not added.
        View servView = mView != null ? mView.findViewById(R.id.status_layout) : null;
        if (isAdded() && servView != null) {
            getChildFragmentManager().beginTransaction().replace(servView.getId(), fragment, "STATUS_TAG").commitAllowingStateLoss();
        }
    }
}
