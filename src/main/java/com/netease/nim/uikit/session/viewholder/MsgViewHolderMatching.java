/*
 * Builds the text of a matching notice and colors the other party's nickname green inside it.
 * Received messages take the nickname from the sender's nick. Sent messages start from the peer's
 * title name for the P2P session and switch to "matchingNick" from the attachment's "data" field
 * when that key holds a value. Every branch formats the same string resource with the nickname and
 * colors its first occurrence.
 */
package com.netease.nim.uikit.session.viewholder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.pelridor.xchat_core.nim.uinfo.UserInfoHelper;

/**
 * 匹配消息，高亮显示对方昵称
 */

public class MsgViewHolderMatching extends MsgViewHolderBase {

    protected TextView bodyTextView;

    public MsgViewHolderMatching(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_matching;
    }

    @Override
    protected void inflateContentView() {
        bodyTextView = findViewById(R.id.tv_msg);
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected void bindContentView() {

        Log.e("bodyTextView"," FromAccount "+message.getFromAccount()+" SessionId "+message.getSessionId()+" isReceivedMessage "+isReceivedMessage());
        if (isReceivedMessage()) {
            String nick = message.getFromNick();
            String string = context.getString(R.string.im_matching_msg,nick);
            SpannableString spannableString = new SpannableString(string);
            // The highlight starts at the first match of the nickname in the formatted text, so
            // the same characters appearing earlier in the template would be colored instead. For
            // nick "Amy" found at index 10, the span covers indexes 10 to 13.
            int start = string.indexOf(nick);
            int end = start + nick.length();
            // Exclusive-exclusive bounds keep the color from spreading to characters inserted
            // right before or after the nickname.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0BC998")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bodyTextView.setText(spannableString);
        } else {
            // Fallback name for sent messages, looked up from the session id as a one-to-one peer.
            String playTogetherName = UserInfoHelper.getUserTitleName(message.getSessionId(), SessionTypeEnum.P2P);

            // The attachment is serialized to JSON text and parsed back so its fields can be read
            // by key.
            JSONObject jsonobject = JSON.parseObject(message.getAttachment().toJson(true));
            String nick = playTogetherName;
            if (jsonobject.containsKey("data")) {
                // The "data" value is read as a string and parsed again as its own JSON object.
                JSONObject data = JSON.parseObject(jsonobject.getString("data"));
                // When "data" carries this key, its value replaces the peer title name.
                nick = data.getString("matchingNick");
                // Handles a "data" object with no "matchingNick" or a null one, keeping the title
                // name.
                if (nick == null) {
                    nick = playTogetherName;
                }

                String string = context.getString(R.string.im_matching_msg,nick);
                SpannableString spannableString = new SpannableString(string);
                int start = string.indexOf(nick);
                int end = start + nick.length();
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0BC998")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                bodyTextView.setText(spannableString);
            } else {

                String string = context.getString(R.string.im_matching_msg,nick);
                SpannableString spannableString = new SpannableString(string);
                int start = string.indexOf(nick);
                int end = start + nick.length();
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0BC998")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                bodyTextView.setText(spannableString);

            }

        }
    }
}
