/*
 * Runs work on one background thread in submission order and, for NimTask jobs, posts the result
 * back to the main thread. A lazily created singleton holds the single-thread executor and a
 * Handler on the app's main looper.
 */
package com.pelridor.xchat_core.nim;

import android.os.Handler;

import com.pelridor.xchat_framework.util.config.BasicConfig;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class NimSingleThreadExecutor {
    private Handler uiHandler;
    private static NimSingleThreadExecutor instance;
    private Executor executor;

    private NimSingleThreadExecutor() {
        // Needs BasicConfig's app context to be set before the first getInstance call.
        uiHandler = new Handler(BasicConfig.INSTANCE.getAppContext().getMainLooper());
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public synchronized static NimSingleThreadExecutor getInstance() {
        if (null == instance) {
            instance = new NimSingleThreadExecutor();
        }
        return instance;
    }

    public <T> void execute(NimTask<T> task) {
        if (executor != null) {
            executor.execute(new NimRunnable<T>(task));
        }
    }

    /**
     * Plain Runnables use the same thread but get no main-thread callback.
     */
    public void execute(Runnable runnable) {
        if (executor != null) {
            executor.execute(runnable);
        }
    }

    private class NimRunnable<T> implements Runnable {
        private NimTask<T> task;

        public NimRunnable(NimTask<T> task) {
            this.task = task;
        }

        @Override
        public void run() {
            // Runs on the worker thread; if it throws, onCompleted is never posted.
            final T res = task.runInBackground();
            if (uiHandler != null) {
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        task.onCompleted(res);
                    }
                });
            }
        }
    }

    public interface NimTask<T> {
        T runInBackground();

        void onCompleted(T t);
    }
}
