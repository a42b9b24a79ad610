package com.netease.nim.uikit.session.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.R;
import com.pelridor.xchat_framework.util.util.StringUtils3;

import java.util.List;

public class ChatTipsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ChatTipsAdapter(List<String> mDataSource) {
        super(R.layout.layout_chat_tips_list_item, mDataSource);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Empty tips clear the text, so a recycled row does not keep the text it last showed.
        if (StringUtils3.isEmpty(item)) {
            helper.setText(R.id.tv_content, "");
            return;
        }
        helper.setText(R.id.tv_content, item);
    }
}
