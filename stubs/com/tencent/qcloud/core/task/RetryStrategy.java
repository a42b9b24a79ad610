// Stand-in for Tencent Cloud's retry strategy (com.tencent.qcloud.core.task, COS SDK; not served).
package com.tencent.qcloud.core.task;

public class RetryStrategy {
    public static final RetryStrategy DEFAULT = new RetryStrategy(3);

    public final int maxAttempts;

    public RetryStrategy(int maxAttempts) {
        this.maxAttempts = maxAttempts;
    }
}
