/*
 * Lets callers check an IM message attachment through isInviteMsg, which returns a String.
 */
package com.pelridor.xchat_core.listener;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.pelridor.xchat_core.libcommon.ICommonOperation;

public interface ICheckInviteMsg extends ICommonOperation {

    String isInviteMsg(MsgAttachment attachment);
}
