/*
 * Pairs each of three message channels with a layout resource id, kept in layoutResId.
 */
package com.pelridor.selnerex.ui.homepartyroom.messagechannel

enum class ChannelType constructor(val layoutResId: Int) {
    ALL(com.pelridor.selnerex.R.layout.fragment_room_chat_message_list_panel),
    CHAT(com.pelridor.selnerex.R.layout.fragment_chat_channel),
    GIFT(com.pelridor.selnerex.R.layout.fragment_room_gift_message)
}
