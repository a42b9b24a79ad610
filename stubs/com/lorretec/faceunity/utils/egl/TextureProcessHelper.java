// Stand-in for the FaceUnity module's texture processing helper (beauty SDK module, not served). No GL
// renderer stands behind it: a submitted frame task is processed in turn (its texture passes through
// unchanged) and its callback gets the texture id; release drops what is pending.
package com.lorretec.faceunity.utils.egl;

import java.util.ArrayDeque;

public class TextureProcessHelper {
    public interface Callback {
        void onProcessed(int textureId);
    }

    public static class Task {
        private final int textureId;
        private final int width;
        private final int height;
        private final Callback callback;

        public Task(int textureId, int width, int height, Callback callback) {
            this.textureId = textureId;
            this.width = width;
            this.height = height;
            this.callback = callback;
        }

        public int getTextureId() {
            return textureId;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public Callback getCallback() {
            return callback;
        }
    }

    private final ArrayDeque<Task> mPending = new ArrayDeque<>();
    private Task mCurrentTask;

    public synchronized void submit(Task task) {
        if (mCurrentTask == null) mCurrentTask = task; else mPending.add(task);
    }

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
