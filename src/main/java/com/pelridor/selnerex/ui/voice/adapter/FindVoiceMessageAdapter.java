package com.pelridor.selnerex.ui.voice.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.voice.FindVoiceMessageBean;
import com.pelridor.xchat_framework.util.util.DateTimeUtils;

/**
 * Rows of the moments message screen: who acted on which moment and when. The avatar and the follow
 * button are child clicks; the follow button shows only while the sender is not followed yet.
 */
public class FindVoiceMessageAdapter extends BaseQuickAdapter<FindVoiceMessageBean, BaseViewHolder> {

    public FindVoiceMessageAdapter(Context context) {
        super(R.layout.item_find_voice_message);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FindVoiceMessageBean item) {
        ImageLoadUtils.loadAvatar(mContext, item.getFromAvatar(), (ImageView) helper.getView(R.id.iv_avatar), true);
        helper.setText(R.id.tv_nick, item.getFromNick())
                .setText(R.id.tv_content, item.getContext())
                .setText(R.id.tv_time, DateTimeUtils.formatRelativeTime(mContext, item.getCreateDate(), false, false))
                .setGone(R.id.btn_attention, !item.isLike())
                .addOnClickListener(R.id.iv_avatar, R.id.btn_attention);
    }
}
