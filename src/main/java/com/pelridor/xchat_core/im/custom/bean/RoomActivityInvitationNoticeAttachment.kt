/*
 * A NoticeAttachment subtype that adds no members and passes both constructor values through.
 */
package com.pelridor.xchat_core.im.custom.bean

class RoomActivityInvitationNoticeAttachment(first: Int, second: Int) :
    NoticeAttachment(first, second)
