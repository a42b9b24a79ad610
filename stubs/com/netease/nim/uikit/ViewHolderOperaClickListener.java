// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit.ViewHolderOperaClickListener): clicks on the guild-invitation card.
package com.netease.nim.uikit;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface ViewHolderOperaClickListener {
    void onEnterGuild(long guildId);

    void onInviteAnchorClick(long guildId, long presidentUid, IMMessage message);
}
