package com.pelridor.xchat_core.share.deeplinkgen

/**
 * Adding or reordering entries changes each constant's ordinal value.
 */
enum class SharePlatformType {
    FACEBOOK_MESSAGER,//Facebook messager
    FACEBOOK,//Facebook
    WHATSAPP,//whatsapp
    TWITTER,//twitter
    MORE,//more
    ROOM,//room
    FANS,//fans
    COMMUNITY,//community
    INVITATION,//invitation
}
