/*
 * Base fragment that binds a presenter proxy to the fragment lifecycle, with the presenter class
 * resolved by ProxyFactory from the concrete subclass. onCreate restores presenter state from the
 * bundle that onSaveInstanceState wrote under a shared key, then attaches this fragment as the
 * view. Start and resume are forwarded after the superclass call, while pause, stop and destroy
 * are forwarded before it. The proxy reference is final, so one proxy serves the whole life of
 * each fragment instance.
 */
package com.qualerix.library_base.mvp;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import presenter.MvpPresenter;
import presenter.TaskItem;

import proxy.ProxyFactory;
import proxy.PresenterProxy;

/**
 *  MVP框架， 生命周期绑定Fragment
 */
public class AbstractMvpFragment<V extends TaskItem, P extends MvpPresenter<V>>  extends Fragment {


    protected final String simpleClassName = this.getClass().getSimpleName();
    /**
     * Created while fields are initialised, before any lifecycle callback runs, using the runtime
     * subclass.
     */
    private final PresenterProxy<V, P> presenterProxy = new PresenterProxy<V, P>(
            ProxyFactory.<V, P>presenterClass(this.getClass())
    );
    private final String qualifiedClassName = this.getClass().getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logging the proxy and the hash code lets a recreated fragment be told apart from the old
        // instance.
        Log.d("Super-mvp", qualifiedClassName + " V onCreate... mProxy=" + presenterProxy + " this = " + this.hashCode());
        if(savedInstanceState != null) {
            presenterProxy.restoreState(savedInstanceState.getBundle("key_save_presenter"));
        }

        // The cast is unchecked and only valid when the subclass implements V.
        presenterProxy.attachView((V)this);
    }

    @Override
    public void onDestroy() {
        this.presenterProxy.destroy();
        super.onDestroy();
        Log.d("Super-mvp", qualifiedClassName + " V onDestroy...");
    }

    @Override
    public void onPause() {
        this.presenterProxy.pause();
        super.onPause();
        Log.d("Super-mvp", qualifiedClassName + " V onPause...");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("Super-mvp", qualifiedClassName + " V onResume...");
        this.presenterProxy.resume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d("Super-mvp", qualifiedClassName + " V onSaveInstanceState...");
        // Written under the key that onCreate reads back when the fragment is recreated.
        outState.putBundle("key_save_presenter", this.presenterProxy.saveState());
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("Super-mvp", qualifiedClassName + " V onStart...");
        this.presenterProxy.start();
    }

    @Override
    public void onStop() {
        this.presenterProxy.stop();
        super.onStop();
        Log.d("Super-mvp", qualifiedClassName + " V onStop...");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("Super-mvp", qualifiedClassName + " V onViewCreated... mProxy=" + presenterProxy + " this = " + this.hashCode());

    }
}
