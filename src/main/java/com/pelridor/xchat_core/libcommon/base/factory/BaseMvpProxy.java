package com.pelridor.xchat_core.libcommon.base.factory;

import android.os.Bundle;

import com.pelridor.xchat_core.libcommon.base.AbstractMvpPresenter;
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView;

/**
 * <p> Holds a view's presenter and drives it through the view's lifecycle</p>
 */
public class BaseMvpProxy<V extends IMvpBaseView, P extends AbstractMvpPresenter<V>>
        implements PresenterProxyInterface<V, P> {

    private static final String PRESENTER_KEY = "presenter_key";

    private PresenterMvpFactory<V, P> mFactory;
    private P mPresenter;
    private Bundle mBundle;
    private boolean mIsAttachedView;

    public BaseMvpProxy(PresenterMvpFactory<V, P> presenterMvpFactory) {
        this.mFactory = presenterMvpFactory;
    }

    @Override
    public void setPresenterFactory(PresenterMvpFactory<V, P> presenterFactory) {
        if (mPresenter != null) {
            throw new IllegalArgumentException("setPresenterFactory() must be called before getMvpPresenter()");
        }
        this.mFactory = presenterFactory;
    }

    @Override
    public PresenterMvpFactory<V, P> getPresenterFactory() {
        return mFactory;
    }

    /**
     * Made on first use; null when the view names no presenter.
     */
    @Override
    public P getMvpPresenter() {
        if (mFactory != null && mPresenter == null) {
            mPresenter = mFactory.createMvpPresenter();
            mPresenter.onCreatePresenter(mBundle == null ? null : mBundle.getBundle(PRESENTER_KEY));
        }
        return mPresenter;
    }

    public void onStart() {
        P presenter = getMvpPresenter();
        if (presenter != null) {
            presenter.onStartPresenter();
        }
    }

    public void onResume(V mvpView) {
        P presenter = getMvpPresenter();
        if (presenter != null && !mIsAttachedView) {
            presenter.attachMvpView(mvpView);
            mIsAttachedView = true;
        }
        if (presenter != null) {
            presenter.onResumePresenter();
        }
    }

    public void onPause() {
        if (mPresenter != null) {
            mPresenter.onPausePresenter();
        }
    }

    public void onStop() {
        if (mPresenter != null) {
            mPresenter.onStopPresenter();
        }
    }

    private void onDetachMvpView() {
        if (mPresenter != null && mIsAttachedView) {
            mPresenter.detachMvpView();
            mIsAttachedView = false;
        }
    }

    public void onDestroy() {
        if (mPresenter != null) {
            onDetachMvpView();
            mPresenter.onDestroyPresenter();
            mPresenter = null;
        }
    }

    public Bundle onSaveInstanceState() {
        Bundle bundle = new Bundle();
        P presenter = getMvpPresenter();
        if (presenter != null) {
            Bundle presenterBundle = new Bundle();
            presenter.onSaveInstanceState(presenterBundle);
            bundle.putBundle(PRESENTER_KEY, presenterBundle);
        }
        return bundle;
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        mBundle = savedInstanceState;
    }
}
