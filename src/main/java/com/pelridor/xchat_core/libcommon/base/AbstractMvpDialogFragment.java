/*
 * Base dialog fragment that hands each lifecycle callback to a BaseMvpProxy, which holds the
 * presenter built by a factory made from the runtime subclass. The proxy is told after super in
 * onStart and onResume, and before super in onPause, onStop and onDestroy. Presenter state is
 * saved in a nested bundle under one key and passed back in onCreate. The concrete subclass must
 * implement V, because the fragment passes itself as the view.
 */
package com.pelridor.xchat_core.libcommon.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.pelridor.xchat_core.libcommon.base.factory.BaseMvpProxy;
import com.pelridor.xchat_core.libcommon.base.factory.PresenterMvpFactory;
import com.pelridor.xchat_core.libcommon.base.factory.PresenterMvpFactoryImpl;
import com.pelridor.xchat_core.libcommon.base.factory.PresenterProxyInterface;

/**
 * <p> MVPDialogFragment 基类</p>
 *
 */
public class AbstractMvpDialogFragment<V extends IMvpBaseView, P extends AbstractMvpPresenter<V>>
        extends AppCompatDialogFragment
        implements PresenterProxyInterface<V, P> {

    @SuppressWarnings("unused")
    private static final String TAG_LOG = "Super-mvp";

    private static final String KEY_SAVE_PRESENTER = "key_save_presenter";


    /**
     * Uses the runtime subclass's simple name, so each subclass gets its own tag.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Presenter ProxyInterface
     */
    private BaseMvpProxy<V, P> mMvpProxy = new BaseMvpProxy<>(PresenterMvpFactoryImpl.createFactory(getClass()));
    /**
     * Fragment 名字
     */
    private String mFragmentName = getClass().getName();

    @Override
    public P getMvpPresenter() {
        return mMvpProxy.getMvpPresenter();
    }

    @Override
    public PresenterMvpFactory<V, P> getPresenterFactory() {
        return mMvpProxy.getPresenterFactory();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Hands over the nested bundle written in onSaveInstanceState; getBundle yields null
            // if that key was never stored.
            mMvpProxy.onRestoreInstanceState(savedInstanceState.getBundle(KEY_SAVE_PRESENTER));
        }
    }

    @Override
    public void onDestroy() {
        // The proxy is torn down while the fragment is still alive, before super.onDestroy runs.
        mMvpProxy.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        mMvpProxy.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is an unchecked cast, so the fragment itself becomes the presenter's view and the
        // subclass must implement V.
        mMvpProxy.onResume((V) this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under KEY_SAVE_PRESENTER so that onCreate can find it again after recreation.
        outState.putBundle(KEY_SAVE_PRESENTER, mMvpProxy.onSaveInstanceState());
    }

    @Override
    public void onStart() {
        super.onStart();
        mMvpProxy.onStart();
    }

    @Override
    public void onStop() {
        mMvpProxy.onStop();
        super.onStop();
    }

    @Override
    public void setPresenterFactory(PresenterMvpFactory<V, P> presenterFactory) {
        // Replaces the factory on the proxy. This matters only for presenters the proxy creates
        // after this call.
        mMvpProxy.setPresenterFactory(presenterFactory);
    }
}
