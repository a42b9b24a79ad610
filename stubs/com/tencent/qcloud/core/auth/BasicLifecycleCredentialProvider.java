// Stand-in for Tencent Cloud's credential provider base (com.tencent.qcloud.core.auth, COS SDK; not served):
// subclasses fetch new credentials.
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

public abstract class BasicLifecycleCredentialProvider {
    protected abstract QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException;
}
