package com.pelridor.xchat_core.result;

import com.pelridor.xchat_core.home.HomeRoom;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import java.util.List;

/**
 * The reply of a request for the rooms of a home tab (tag).
 */
public class HomeTabResult extends ServiceResult<List<HomeRoom>> {
}
