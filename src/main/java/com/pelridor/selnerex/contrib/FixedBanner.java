/*
 * Wraps the banner view's touch dispatch and interception so that any Exception thrown by the
 * parent class is sent to Bugly as a caught exception and logged, not allowed to crash the app.
 */
package com.pelridor.selnerex.contrib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.qualerix.library_utils.log.LogUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.youth.banner.Banner;

public class FixedBanner extends Banner {

    public FixedBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            return super.dispatchTouchEvent(event);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            LogUtil.e(e.getLocalizedMessage());
        }
        // After a failure, returning true marks the event as consumed, so it is not passed on to
        // other views.
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            LogUtil.e(e.getLocalizedMessage());
        }
        return true;
    }
}
