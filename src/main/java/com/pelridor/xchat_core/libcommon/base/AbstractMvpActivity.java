package com.pelridor.xchat_core.libcommon.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.pelridor.xchat_core.libcommon.base.factory.BaseMvpProxy;
import com.pelridor.xchat_core.libcommon.base.factory.PresenterMvpFactory;
import com.pelridor.xchat_core.libcommon.base.factory.PresenterMvpFactoryImpl;
import com.pelridor.xchat_core.libcommon.base.factory.PresenterProxyInterface;

import java.lang.reflect.Field;

/**
 * <p> MVP Activity 基类: the presenter comes from the class's {@link com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter}</p>
 */
public abstract class AbstractMvpActivity<V extends IMvpBaseView, P extends AbstractMvpPresenter<V>>
        extends AppCompatActivity
        implements PresenterProxyInterface<V, P> {

    private static final String KEY_SAVE_PRESENTER = "key_save_presenter";

    // Static, as TakePhotoActivity's is: a Kotlin screen below both reads TAG as one field at run time.
    protected static final String TAG = AbstractMvpActivity.class.getSimpleName();

    private BaseMvpProxy<V, P> mMvpProxy = new BaseMvpProxy<>(PresenterMvpFactoryImpl.<V, P>createFactory(getClass()));

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mMvpProxy.onRestoreInstanceState(savedInstanceState.getBundle(KEY_SAVE_PRESENTER));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mMvpProxy.onStart();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onResume() {
        super.onResume();
        mMvpProxy.onResume((V) this);
    }

    @Override
    protected void onPause() {
        mMvpProxy.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mMvpProxy.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mMvpProxy.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle(KEY_SAVE_PRESENTER, mMvpProxy.onSaveInstanceState());
    }

    @Override
    public void setPresenterFactory(PresenterMvpFactory<V, P> presenterFactory) {
        mMvpProxy.setPresenterFactory(presenterFactory);
    }

    @Override
    public PresenterMvpFactory<V, P> getPresenterFactory() {
        return mMvpProxy.getPresenterFactory();
    }

    @Override
    public P getMvpPresenter() {
        return mMvpProxy.getMvpPresenter();
    }

    /**
     * Clears the views that InputMethodManager still holds for a finishing activity, so the
     * activity can be collected.
     */
    public static void fixInputMethodManagerLeak(Context destContext) {
        if (destContext == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        String[] fields = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        for (String name : fields) {
            try {
                Field field = imm.getClass().getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(imm);
                if (value instanceof View) {
                    View view = (View) value;
                    if (view.getContext() == destContext) {
                        field.set(imm, null);
                    } else {
                        break;
                    }
                }
            } catch (Throwable ignored) {
                // field absent on this platform version
            }
        }
    }
}
