package com.pelridor.xchat_core.libcommon.listener;

import io.reactivex.disposables.Disposable;

/**
 * An owner of subscriptions: what it is given is disposed with it.
 */
public interface IDisposableAddListener {
    void addDisposable(Disposable disposable);
}
