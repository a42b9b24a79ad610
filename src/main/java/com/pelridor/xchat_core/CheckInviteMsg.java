/*
 * Maps a message attachment to a short summary string. Only CustomAttachment values are inspected,
 * by their first type and, for type 25, by the second type. Most matches return a fixed string
 * resource. Notice and room-activity attachments return their own title, and red packets build a
 * phrase around the packet name. Anything unmatched, including non-custom attachments, falls
 * through to the generic custom message string.
 */
package com.pelridor.xchat_core;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.pelridor.xchat_core.im.custom.bean.CustomAttachment;
import com.pelridor.xchat_core.im.custom.bean.NoticeAttachment;
import com.pelridor.xchat_core.im.custom.bean.RedPacketAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomActivityInvitationNoticeAttachment;
import com.pelridor.xchat_core.listener.ICheckInviteMsg;
import com.pelridor.xchat_core.redpacket.RedPacketInfoV2;
import com.pelridor.xchat_framework.util.config.BasicConfig;

/**
 * 是否是邀请信息
 */

public class CheckInviteMsg implements ICheckInviteMsg {

    @Override
    public String isInviteMsg(MsgAttachment msgAttachment) {
        if (msgAttachment instanceof CustomAttachment) {
            // Types 18, 100035 and 100036 all map to the same room invite string.
            if (((CustomAttachment) msgAttachment).getFirst() == 18 ||
                    ((CustomAttachment) msgAttachment).getFirst() == 100035) {
                return BasicConfig.INSTANCE.getAppContext().getResources().getString(R.string.room_invite);
            }
            if (((CustomAttachment) msgAttachment).getFirst() == 100029) {
                return BasicConfig.INSTANCE.getAppContext().getResources().getString(R.string.invite_guild_msg);
            }
            if (((CustomAttachment) msgAttachment).getFirst() == 10009) {
                return BasicConfig.INSTANCE.getAppContext().getResources().getString(R.string.make_friends);
            }
            if (((CustomAttachment) msgAttachment).getFirst() == 100036) {
                return BasicConfig.INSTANCE.getAppContext().getResources().getString(R.string.room_invite);
            }
            if (((CustomAttachment) msgAttachment).getFirst() == 6) {
                return BasicConfig.INSTANCE.getAppContext().getResources().getString(R.string.ta_online_tip);
            }

            if (((CustomAttachment) msgAttachment).getFirst() == 3) {
                return BasicConfig.INSTANCE.getAppContext().getResources().getString(R.string.msg_gift_tip);
            }
            // Type 10 is read as a NoticeAttachment and returns its title, which may differ from
            // any resource string.
            if (((CustomAttachment) msgAttachment).getFirst() == 10) {
                return ((NoticeAttachment) msgAttachment).getTitle();
            }

            // Type 263 is read as a RoomActivityInvitationNoticeAttachment and returns its own
            // title.
            if (((CustomAttachment) msgAttachment).getFirst() ==
                    263) {
                return ((RoomActivityInvitationNoticeAttachment) msgAttachment).getTitle();
            }

            if (((CustomAttachment) msgAttachment).getFirst() == 11) {
                // Without packet info, a generic red packet string is returned. Otherwise the
                // result joins three parts: the msg_you_receive prefix, the packet name, and the
                // msg_red_package suffix.
                RedPacketInfoV2 redPacketInfo = ((RedPacketAttachment) msgAttachment).getRedPacketInfo();
                if (redPacketInfo == null) {
                    return BasicConfig.INSTANCE.getAppContext().getResources().getString(R.string.msg_you_receive_red_package);
                } else {
                    return BasicConfig.INSTANCE.getAppContext().getResources().getString(R.string.msg_you_receive)
                            + redPacketInfo.getPacketName() + BasicConfig.INSTANCE.getAppContext().getResources().getString(R.string.msg_red_package);
                }
            }
            if (((CustomAttachment) msgAttachment).getFirst() == 13) {
                return BasicConfig.INSTANCE.getAppContext().getResources().getString(R.string.msg_you_get_lucky);
            }

            // For type 25, second type 1 returns null, the only null result, and 2 returns the
            // matching title. Any other second type falls through to the generic string.
            if (((CustomAttachment) msgAttachment).getFirst() == 25) {
                if (1 == ((CustomAttachment) msgAttachment).getSecond()) {
                    return null;
                }
                if (2 == ((CustomAttachment) msgAttachment).getSecond()) {
                    return BasicConfig.INSTANCE.getAppContext().getResources().getString(R.string.matching_message_title);
                }
            }
        }
        // The fallback for non-custom attachments and for any first type not matched above.
        return BasicConfig.INSTANCE.getAppContext().getResources().getString(R.string.custom_msg);
    }
}
