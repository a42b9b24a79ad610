// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit.session.actions.ImageAction): sends each picked picture as an
// image message of the session.
package com.netease.nim.uikit.session.actions;

import com.netease.nimlib.sdk.msg.MessageBuilder;

import java.io.File;

public class ImageAction extends PickImageAction {
    public ImageAction() {
        super(android.R.drawable.ic_menu_gallery, 0, true);
    }

    @Override
    protected void onPicked(File file) {
        sendMessage(MessageBuilder.createImageMessage(getAccount(), getSessionType(), file, file.getName()));
    }
}
