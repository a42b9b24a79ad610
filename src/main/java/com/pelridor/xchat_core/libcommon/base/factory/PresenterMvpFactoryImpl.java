package com.pelridor.xchat_core.libcommon.base.factory;

import com.pelridor.xchat_core.libcommon.base.AbstractMvpPresenter;
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView;

/**
 * <p> Factory that builds the presenter named by the view's {@link CreatePresenter}</p>
 */
public class PresenterMvpFactoryImpl<V extends IMvpBaseView, P extends AbstractMvpPresenter<V>>
        implements PresenterMvpFactory<V, P> {

    private final Class<P> mPresenterClass;

    private PresenterMvpFactoryImpl(Class<P> presenterClass) {
        this.mPresenterClass = presenterClass;
    }

    /**
     * Reads {@link CreatePresenter} from the view class (or a superclass); null when none is given.
     */
    @SuppressWarnings("unchecked")
    public static <V extends IMvpBaseView, P extends AbstractMvpPresenter<V>> PresenterMvpFactoryImpl<V, P> createFactory(Class<?> viewClazz) {
        CreatePresenter annotation = viewClazz.getAnnotation(CreatePresenter.class);
        Class<P> presenterClass = null;
        if (annotation != null) {
            presenterClass = (Class<P>) annotation.value();
        }
        return presenterClass == null ? null : new PresenterMvpFactoryImpl<V, P>(presenterClass);
    }

    @Override
    public P createMvpPresenter() {
        try {
            java.lang.reflect.Constructor<P> constructor = mPresenterClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new RuntimeException("Presenter creation failed: " + mPresenterClass.getName(), e);
        }
    }
}
