package com.pelridor.xchat_core.result;

import com.pelridor.xchat_core.auth.AccountInfo;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

/**
 * The reply of a login: the account.
 */
public class LoginResult extends ServiceResult<AccountInfo> {
}
