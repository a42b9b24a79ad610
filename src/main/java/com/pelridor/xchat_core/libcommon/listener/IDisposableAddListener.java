package com.pelridor.xchat_core.libcommon.listener;

import io.reactivex.disposables.Disposable;

/**
 * Something that keeps subscriptions and disposes them when it goes away (a screen, a view).
 */
public interface IDisposableAddListener {

    void addDisposable(Disposable disposable);
}
