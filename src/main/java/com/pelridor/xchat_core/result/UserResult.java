package com.pelridor.xchat_core.result;

import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

/**
 * The reply of a user-info request.
 */
public class UserResult extends ServiceResult<UserInfo> {
}
