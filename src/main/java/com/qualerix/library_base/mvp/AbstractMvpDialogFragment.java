/*
 * Base dialog fragment that forwards each of its Android lifecycle callbacks to a presenter proxy,
 * which is built from the presenter class that ProxyFactory resolves for the concrete subclass.
 * onCreate restores any saved presenter state and then attaches this dialog as the view.
 * onSaveInstanceState stores the proxy's state under the same bundle key that onCreate reads.
 * Start and resume reach the proxy after the superclass call; pause, stop and destroy reach it
 * before.
 */
package com.qualerix.library_base.mvp;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatDialogFragment;

import presenter.MvpPresenter;
import presenter.TaskItem;

import proxy.ProxyFactory;
import proxy.PresenterProxy;

/**
 *  MVP  Dialog 框架
 */
public class AbstractMvpDialogFragment<V extends TaskItem, P extends MvpPresenter<V>> extends AppCompatDialogFragment  {

    protected final String simpleClassName = this.getClass().getSimpleName();
    /**
     * Built during field initialisation, so getClass() already returns the concrete subclass whose
     * presenter class is looked up.
     */
    private PresenterProxy<V, P> presenterProxy = new PresenterProxy<V, P>(
            ProxyFactory.<V, P>presenterClass(this.getClass())
    );
    private String qualifiedClassName = this.getClass().getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Runs before attachView, so saved state reaches the proxy before the view is
            // attached.
            presenterProxy.restoreState(savedInstanceState.getBundle("key_save_presenter"));
        }
        // The cast is unchecked, so each subclass is expected to implement V itself.
        presenterProxy.attachView((V) this);
    }

    @Override
    public void onDestroy() {
        presenterProxy.destroy();
        super.onDestroy();
        Log.d("Super-mvp", qualifiedClassName + " V onDestroy...");
    }

    @Override
    public void onPause() {
        presenterProxy.pause();
        super.onPause();
        Log.d("Super-mvp", qualifiedClassName + " V onPause...");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("Super-mvp", qualifiedClassName + " V onResume...");
        presenterProxy.resume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d("Super-mvp", qualifiedClassName + " V onSaveInstanceState...");
        outState.putBundle("key_save_presenter", presenterProxy.saveState());
    }

    @Override
    public void onStart() {
        try {
            // An exception from the superclass onStart is printed and swallowed, so the presenter
            // is still started.
            super.onStart();
        }catch (Exception e){
            e.printStackTrace();
        }
        Log.d("Super-mvp", qualifiedClassName + " V onStart...");
        presenterProxy.start();
    }

    @Override
    public void onStop() {
        presenterProxy.stop();;
        super.onStop();
        Log.e("Super-mvp", qualifiedClassName + " V onStop...");
    }

}
