// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit.session.SessionEventListener): what a chat screen asks the app to open.
package com.netease.nim.uikit.session;

import android.content.Context;

public interface SessionEventListener {
    void onAvatarClicked(Context context, String account);

    void onEnterWebView(String url);

    void onEnterRoom(long roomId);

    void onEnterCoupleSpace(String requestUid, String toUid);
}
