package com.pelridor.xchat_core.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Runs tasks on a shared worker pool; a task not yet finished can be cancelled by the same
 * Runnable it was started with.
 */
public class ThreadUtil {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Map<Runnable, Future<?>> RUNNING = new ConcurrentHashMap<>();

    public static void runInThread(final Runnable runnable) {
        if (runnable == null) {
            return;
        }
        final FutureTask<Void> task = new FutureTask<Void>(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } finally {
                    RUNNING.remove(runnable);
                }
            }
        }, null);
        RUNNING.put(runnable, task);
        EXECUTOR.execute(task);
    }

    /**
     * Cancels the task (interrupting it if it has started); nothing happens if it already ended.
     */
    public static void cancelThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        Future<?> future = RUNNING.remove(runnable);
        if (future != null) {
            future.cancel(true);
        }
    }
}
