package com.pelridor.xchat_core.libcommon.base.factory;

import com.pelridor.xchat_core.libcommon.base.AbstractMvpPresenter;
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView;

/**
 * <p> What a view with a presenter offers: its factory and its presenter</p>
 */
public interface PresenterProxyInterface<V extends IMvpBaseView, P extends AbstractMvpPresenter<V>> {

    /**
     * Replaces the factory; only allowed before the presenter was made.
     */
    void setPresenterFactory(PresenterMvpFactory<V, P> presenterFactory);

    PresenterMvpFactory<V, P> getPresenterFactory();

    P getMvpPresenter();
}
