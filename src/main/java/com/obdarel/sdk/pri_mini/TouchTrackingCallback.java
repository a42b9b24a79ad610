/*
 * Wraps a window's callback to sample every touch while the recorder is running, handing one
 * pooled record per event to the recorder's handler, and can swallow events from an unknown tool
 * type.
 */
package com.obdarel.sdk.pri_mini;

import android.os.Build;
import android.view.MotionEvent;
import android.view.Window;

public class TouchTrackingCallback extends WindowCallbackDelegate {

    
    public final String eventTag;
    public final TouchRecorder tracker;
    
    public TouchTrackingCallback(Window.Callback callback, String tag, TouchRecorder onTouchEventRecorder) {
        super(callback);
        this.eventTag = tag;
        this.tracker = onTouchEventRecorder;
    }

    
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The recorder must be a TouchCollector.Recorder; any other TouchRecorder throws
        // ClassCastException here.
        TouchCollector.Recorder recorder = (TouchCollector.Recorder) tracker;
        if (!recorder.stopped.get()) {
            // reuse a pooled record when one is available
            TouchEventRecord record;
            // The pool is a static linked list shared by all instances, so it is taken under
            // poolLock; next is cleared so the record no longer links into it.
            synchronized (TouchEventRecord.poolLock) {
                record = TouchEventRecord.pool;
                if (record == null) {
                    record = new TouchEventRecord();
                } else {
                    TouchEventRecord.pool = record.next;
                    TouchEventRecord.poolSize--;
                    record.next = null;
                }
            }
            record.tag = eventTag;
            record.action = event.getAction();
            record.deviceId = event.getDeviceId();
            record.toolType = event.getToolType(0);
            record.pressure = event.getPressure();
            record.size = event.getSize();
            record.timestamp = System.currentTimeMillis();
            record.eventId = 0;
            // MotionEvent.getId exists from API 30, so it is called reflectively, and eventId
            // stays 0 on older releases or when the call returns no Integer.
            if (Build.VERSION.SDK_INT >= 30) {
                Object id = ReflectUtil.invokeMethod(event.getClass(), "getId", null, event, null);
                if (id instanceof Integer) {
                    record.eventId = (Integer) id;
                }
            }
            recorder.handler.obtainMessage(2, record).sendToTarget();
            // With the switch on, tool type 0 (unknown) is consumed here and never reaches the
            // wrapped callback, though it was still recorded.
            if (TouchSwitch.blockUnknownToolType.get() && record.toolType == 0) {
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
