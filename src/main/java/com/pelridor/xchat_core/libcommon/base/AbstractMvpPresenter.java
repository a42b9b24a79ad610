package com.pelridor.xchat_core.libcommon.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import io.reactivex.disposables.CompositeDisposable;

/**
 * <p> MVP presenter base: holds the view while it is attached and the subscriptions made for it</p>
 */
public class AbstractMvpPresenter<V extends IMvpBaseView> {

    private V mMvpView;

    /**
     * Disposed when the presenter is destroyed.
     */
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void attachMvpView(V mvpView) {
        this.mMvpView = mvpView;
    }

    public void detachMvpView() {
        this.mMvpView = null;
    }

    /**
     * Null while no view is attached (before resume, after destroy).
     */
    public V getMvpView() {
        return mMvpView;
    }

    public void onCreatePresenter(@Nullable Bundle savedState) {
    }

    public void onStartPresenter() {
    }

    public void onResumePresenter() {
    }

    public void onPausePresenter() {
    }

    public void onStopPresenter() {
    }

    public void onDestroyPresenter() {
        compositeDisposable.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
