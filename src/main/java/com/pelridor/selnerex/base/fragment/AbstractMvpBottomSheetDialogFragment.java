/*
 * Bottom sheet dialog fragment that delegates presenter creation, lifecycle and saved state to a
 * BaseMvpProxy built from a factory for the concrete class. Start and resume reach the proxy after
 * the framework call, while pause, stop and destroy reach it before. Attach registers the fragment
 * with CoreManager, and detach removes it and replaces the disposable set. Toast helpers, a dialog
 * manager lookup through the host activity and a show that tolerates state loss are also provided.
 */
package com.pelridor.selnerex.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelridor.selnerex.base.activity.BaseActivity;
import com.pelridor.selnerex.base.activity.BaseMvpActivity;
import com.pelridor.xchat_core.libcommon.base.AbstractMvpPresenter;
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.libcommon.base.factory.BaseMvpProxy;
import com.pelridor.xchat_core.libcommon.base.factory.PresenterMvpFactory;
import com.pelridor.xchat_core.libcommon.base.factory.PresenterMvpFactoryImpl;
import com.pelridor.xchat_core.libcommon.base.factory.PresenterProxyInterface;
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.pelridor.xchat_framework.util.util.ToastUtils2;

import io.reactivex.disposables.CompositeDisposable;

/**
 * <p> 底部弹出的Dialog， 支持MVP模式 <p>
 *
 */
public class AbstractMvpBottomSheetDialogFragment<V extends IMvpBaseView, P extends AbstractMvpPresenter<V>> extends BottomSheetDialogFragment implements PresenterProxyInterface<V, P> {
    /**
     * Built in the constructor from getClass(), so the factory receives the concrete subclass
     * rather than this base class.
     */
    private BaseMvpProxy<V, P> mvpProxy;
    private DialogManager dialogManager;
    protected final String tag = this.getClass().getSimpleName();
    /**
     * Subscriptions tied to one attach; onDetach disposes this set and replaces it.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();

    public AbstractMvpBottomSheetDialogFragment() {
        this.mvpProxy = new BaseMvpProxy(PresenterMvpFactoryImpl.createFactory(getClass()));
    }

    public void dismissDialog() {
        getDialogManager2().dismissDialog();
    }

    public void finish() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public P getMvpPresenter() {
        return mvpProxy.getMvpPresenter();
    }

    @Override
    public PresenterMvpFactory<V, P> getPresenterFactory() {
        return mvpProxy.getPresenterFactory();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with removeClient in onDetach, so the fragment is registered only while attached.
        CoreManager.bindClient(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Presenter state is restored only when the fragment is recreated, under the same key that
        // onSaveInstanceState writes.
        if (savedInstanceState != null) {
            Bundle bundle = savedInstanceState.getBundle("key_save_presenter");
            mvpProxy.onRestoreInstanceState(bundle);
        }
    }

    @Override
    public void onDestroy() {
        mvpProxy.onDestroy();
        super.onDestroy();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The set is disposed here and replaced, so subscriptions added after a later attach
        // still run.
        this.disposables.dispose();
        this.disposables.clear();
        this.disposables = new CompositeDisposable();
        CoreManager.removeClient(this);
    }

    @Override
    public void onPause() {
        mvpProxy.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((BaseMvpProxy) mvpProxy).onResume((IMvpBaseView) this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle bundle = mvpProxy.onSaveInstanceState();
        outState.putBundle("key_save_presenter", bundle);
    }

    @Override
    public void onStart() {
        super.onStart();
        mvpProxy.onStart();
    }

    @Override
    public void onStop() {
        mvpProxy.onStop();
        super.onStop();
    }

    /**
     * Reuses the host activity's dialog manager when the host is a BaseActivity or
     * BaseMvpActivity. Otherwise it lazily creates one for this fragment that ignores taps outside
     * the dialog, and reuses it on later calls.
     */
    protected DialogManager getDialogManager2() {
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

    public void showToastRes(int s, int duration) {
        ToastUtils2.show2(BasicConfig.INSTANCE.getAppContext().getString(s), duration);
    }

    public void showToastText(String s, int duration) {
        ToastUtils2.show2(s, duration);
    }

    @Override
    public void setPresenterFactory(PresenterMvpFactory<V, P> factory) {
        mvpProxy.setPresenterFactory(factory);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setTransition(4097);
        transaction.add(this, tag);
        // Committing with state loss lets show be called after the host has saved its state
        // without throwing, at the price that the sheet may be missing after a restore.
        transaction.commitAllowingStateLoss();
    }

    public void toast(int s) {
        showToastRes(s, 0);
    }

    public void toast(String s) {
        showToastText(s, 0);
    }
}
