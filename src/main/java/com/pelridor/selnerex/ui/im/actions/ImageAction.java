/*
 * A chat action that lets the user pick an image and sends it to the current session as an image
 * message named after the picked file. It also logs a statistic event each time it is clicked.
 */
package com.pelridor.selnerex.ui.im.actions;

import com.netease.nim.uikit.session.actions.PickImageAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager;

import java.io.File;

public class ImageAction extends PickImageAction {
    public ImageAction() {
        super(R.drawable.icon_pic_action, R.string.input_panel_photo, true);
    }

    @Override
    public void onClick() {
        // The base class handles the click first; the event is logged afterwards.
        super.onClick();
        StatisticManager.get().onEvent("click_chat_image");
    }

    @Override
    protected void onPicked(File pictureFile) {
        sendMessage(MessageBuilder.createImageMessage(getAccount(), getSessionType(), pictureFile, pictureFile.getName()));
    }
}
