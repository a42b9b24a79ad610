// Stand-in for Tencent Cloud's time-limited credentials (com.tencent.qcloud.core.auth, COS SDK; not served).
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {
}
