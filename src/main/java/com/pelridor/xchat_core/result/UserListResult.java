package com.pelridor.xchat_core.result;

import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import java.util.List;

/**
 * The reply of a request for several users' info.
 */
public class UserListResult extends ServiceResult<List<UserInfo>> {
}
