package com.pelridor.xchat_core.libcommon.base.factory;

import com.pelridor.xchat_core.libcommon.base.AbstractMvpPresenter;
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView;

/**
 * <p> Makes the presenter of a view</p>
 */
public interface PresenterMvpFactory<V extends IMvpBaseView, P extends AbstractMvpPresenter<V>> {

    P createMvpPresenter();
}
