package com.pelridor.selnerex.ui.widget

import com.pelridor.selnerex.R

/**
 * The entries of the share dialogs, each with the id of its view in dialog_share.
 */
enum class ShareMenu(val id: Int) {
    FACEBOOK(R.id.tv_facebook),
    LINE(R.id.tv_line),
    WHATSAPP(R.id.tv_whatsapp),
    FRIENDS(R.id.tv_share_friends),
    FANS(R.id.tv_share_fans),
}
