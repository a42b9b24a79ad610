/*
 * Shows a friend notice in the chat list as a middle item whose text is a fixed string resource,
 * ignoring the message body.
 */
package com.netease.nim.uikit.session.viewholder;

import android.util.Log;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderFriend extends MsgViewHolderBase {
    protected TextView bodyTextView;
    public MsgViewHolderFriend(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindContentView() {
        Log.e("bodyTextView", " FromAccount " + message.getFromAccount()
                + " SessionId " + message.getSessionId() + " isReceivedMessage " +isReceivedMessage());
        // bodyTextView is assigned only in inflateContentView, so that must have run before
        // binding; the text is the same for every message.
        bodyTextView.setText(context.getString(R.string.im_friend_msg));
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_matching;
    }

    @Override
    protected void inflateContentView() {
        bodyTextView = findViewById(R.id.tv_msg);
    }
}
