/*
 * Message view holder that adds nothing to MsgViewHolderContent; all its rendering comes from
 * there.
 */
package com.netease.nim.uikit.session.viewholder

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter

class MsgViewHolderRoomActivityInvitation(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderContent(adapter)
