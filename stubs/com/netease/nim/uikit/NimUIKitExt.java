// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit.NimUIKitExt): opens a one-to-one chat.
package com.netease.nim.uikit;

import io.reactivex.disposables.CompositeDisposable;

public class NimUIKitExt {
    /**
     * Opens the chat with account through openChat. disposables is where a pending check before
     * opening would be kept; this stand-in has no check to make, so the chat opens at once.
     */
    public static void startP2PMessageUI(String account, CompositeDisposable disposables, Runnable openChat) {
        openChat.run();
    }

    public static void startP2PMessageUI(long uid, CompositeDisposable disposables, Runnable openChat) {
        startP2PMessageUI(String.valueOf(uid), disposables, openChat);
    }
}
