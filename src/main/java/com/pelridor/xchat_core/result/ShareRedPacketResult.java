/*
 * Binds the generic service result to a ShareRedBagInfo payload and adds nothing.
 */
package com.pelridor.xchat_core.result;

import com.pelridor.xchat_core.redpacket.ShareRedBagInfo;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

public class ShareRedPacketResult extends ServiceResult<ShareRedBagInfo> {

}
