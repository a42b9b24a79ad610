// Stand-in for the FaceUnity module's texture processing helper (beauty SDK module, not served). No GL
// renderer stands behind it, and the app submits no frame task: a pending task is processed in turn (its
// texture passes through unchanged) and its callback gets the texture id; release drops what is pending.
package com.lorretec.faceunity.utils.egl;

import java.util.ArrayDeque;

public class TextureProcessHelper {
    public interface Callback {
        void onProcessed(int textureId);
    }

    public static class Task {
        private int textureId;
        private Callback callback;

        public Callback getCallback() {
            return callback;
        }
    }

    private final ArrayDeque<Task> mPending = new ArrayDeque<>();
    private Task mCurrentTask;

    public synchronized Task getCurrentTask() {
        return mCurrentTask;
    }

    /** Processes the current frame task and moves on to the next. */
    public void processFrame() {
        Task task;
        synchronized (this) {
            task = mCurrentTask;
            mCurrentTask = mPending.poll();
        }
        if (task != null && task.callback != null) task.callback.onProcessed(task.textureId);
    }

    public synchronized void releaseResources() {
        mPending.clear();
        mCurrentTask = null;
    }
}
