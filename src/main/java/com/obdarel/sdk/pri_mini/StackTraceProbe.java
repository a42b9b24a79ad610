/*
 * Unless cancelled, captures the current call stack by throwing and catching an exception. It
 * compares each frame's class and method name, joined by an underscore, against a decoded target
 * and sets found to TRUE on any match. It then calls notify on lock, so one thread waiting on that
 * monitor wakes and can read found.
 */
package com.obdarel.sdk.pri_mini;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/* ====================================================================
 * 调用栈探测任务。
 *
 * 未取消时构造异常并检查当前调用栈：若某一帧的 "类名_方法名"
 * 与解码后的目标一致，则在 found 中置 TRUE，随后唤醒在 lock 上等待的线程。
 * ==================================================================== */
public class StackTraceProbe implements Runnable
{
    public final AtomicBoolean cancelled;
    public final AtomicReference found;
    public final Object lock;

    @Override
    public void run()
    {
        if (!cancelled.get())
        {
            try
            {
                // The exception serves only to capture the stack, whose first frame is this run
                // method.
                throw new Exception("");
            } catch (Exception e)
            {
                String targetStr = StringDecoder.decode(StringDecoder.FRAME_SIGNATURE);
                StackTraceElement[] trace = e.getStackTrace();
                for (StackTraceElement elem : trace)
                {
                    String className = elem.getClassName();
                    String opName = className + "_" + elem.getMethodName();
                    if (targetStr.equals(opName))
                    {
                        found.set(Boolean.TRUE);
                    }
                }
                // notify runs whether or not a frame matched, but not when the probe was
                // cancelled.
                synchronized (lock)
                {
                    lock.notify();
                }
            }
        }
    }

    public StackTraceProbe(AtomicBoolean cancelled, AtomicReference found, Object lock)
    {
        this.cancelled = cancelled;
        this.found = found;
        this.lock = lock;
    }
}
