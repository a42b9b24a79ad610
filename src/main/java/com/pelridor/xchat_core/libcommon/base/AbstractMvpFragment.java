/*
 * Base navigation fragment that gives each lifecycle callback to a BaseMvpProxy, which holds a
 * presenter built by a factory made from the runtime subclass. It differs from the dialog variant
 * in one way: onAttach fetches the presenter and attaches this fragment as its view. The proxy is
 * told after super when the fragment starts or resumes, and before super when it pauses, stops or
 * is destroyed. Presenter state goes into a nested bundle under one key and comes back in
 * onCreate.
 */
package com.pelridor.xchat_core.libcommon.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelridor.xchat_core.libcommon.base.factory.BaseMvpProxy;
import com.pelridor.xchat_core.libcommon.base.factory.PresenterMvpFactory;
import com.pelridor.xchat_core.libcommon.base.factory.PresenterMvpFactoryImpl;
import com.pelridor.xchat_core.libcommon.base.factory.PresenterProxyInterface;

/**
 * <p> MVPAbstractMvpFragment 基类</p>
 *
 */
public class AbstractMvpFragment<V extends IMvpBaseView, P extends AbstractMvpPresenter<V>>
        extends BaseNavOptionsFragment
        implements PresenterProxyInterface<V, P> {

    @SuppressWarnings("unused")
    private static final String TAG_LOG = "Super-mvp";
    private static final String KEY_SAVE_PRESENTER = "key_save_presenter";


    /**
     * Tag built from the runtime subclass's simple name.
     */
    protected final String SUPER_TAG = getClass().getSimpleName();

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
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreate, so the presenter is fetched and given its view before any
        // saved presenter state is restored.
        getMvpPresenter().attachMvpView((V) this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Passes back the bundle stored by onSaveInstanceState; it is null if that key is
            // absent.
            mMvpProxy.onRestoreInstanceState(savedInstanceState.getBundle(KEY_SAVE_PRESENTER));
        }
    }

    @Override
    public void onDestroy() {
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
        // The view is handed to the proxy again on each resume, in addition to the attach in
        // onAttach.
        mMvpProxy.onResume((V) this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreate reads.
        outState.putBundle(KEY_SAVE_PRESENTER, mMvpProxy.onSaveInstanceState());
    }

    @Override
    public void onStart() {
        super.onStart();
        mMvpProxy.onStart();
    }

    @Override
    public void onStop() {
        // Proxy stops first, while the fragment is still started.
        mMvpProxy.onStop();
        super.onStop();
    }

    @Override
    public void setPresenterFactory(PresenterMvpFactory<V, P> presenterFactory) {
        mMvpProxy.setPresenterFactory(presenterFactory);
    }
}
