// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit.session.viewholder.MsgViewHolderText): a text message, and any
// message no other holder is registered for (shown by its text or its attachment's data).
package com.netease.nim.uikit.session.viewholder;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderText extends MsgViewHolderBase {
    private TextView text;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return 0;
    }

    @Override
    protected void inflateContentView() {
        text = new TextView(context);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        contentContainer.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void bindContentView() {
        String content = message.getContent();
        if (TextUtils.isEmpty(content) && message.getAttachment() != null) content = message.getAttachment().toJson(false);
        text.setText(content);
    }
}
