/*
 * Measures how often printFps is called and logs the rate about every two seconds under the given
 * tag. serialize and serialize2 append the last computed rate, which stays 0 until the first
 * window closes.
 */
package com.ralbevan.mobile.videosdk.utils;

import android.os.SystemClock;

import l.a.a.b.b;

public class FPSPrinter {
    public static final String TAG = "FPSPrinter";

    public int mPreviewFps = 0;
    public long mPrePreviewTS = 0;
    public long mTotalPreviewTS = 0; // MS
    public long mPreviewFrameCount = 0;
    public boolean mStartPreview = false;
    public final static long LOG_MS_INTERVAL = 2000;
    public String FpsTag;

    public FPSPrinter(String tag) {
        this.FpsTag = tag;
    }

    /**
     * The first call only opens the window with a count of 1. Later calls count frames and, once
     * more than 2000 ms have passed, compute count times 1000 over the elapsed ms with integer
     * division: 61 calls over 2030 ms give 30. The window then restarts at count 0.
     */
    public void printFps() {
        if(!mStartPreview) {
            mStartPreview = true;
            mPreviewFrameCount = 1;
            mPrePreviewTS = android.os.SystemClock.elapsedRealtime();
        } else {
            mPreviewFrameCount++;
            long now = android.os.SystemClock.elapsedRealtime();
            mTotalPreviewTS = now - mPrePreviewTS;
            if (mTotalPreviewTS > LOG_MS_INTERVAL) {
                mPreviewFps = (int) ((mPreviewFrameCount * 1000)/mTotalPreviewTS);
                mPrePreviewTS = now;
                mPreviewFrameCount = 0;
                b.e(TAG, String.format("[" + FpsTag + "] %d ", mPreviewFps));
            }
        }
    }

    public void serialize(StringBuilder sb) {
        sb.append(String.format("[" + FpsTag + "] %d \n", mPreviewFps));
    }

    /**
     * Appends the same value in a tag=value form, with no newline.
     */
    public void serialize2(StringBuilder sb) {
        sb.append(String.format(" " + FpsTag + "=%d ", mPreviewFps));
    }
}
