/*
 * Binds VoiceGroupTopic items from the list given at construction into voice_group_topic_item
 * rows. Each row gets a cover image with corners rounded by app_dp_10, a fixed
 * voice_topic_header_bg overlay drawn on top of it, and the topic title as text.
 */
package com.pelridor.selnerex.ui.voice.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.voice.VoiceGroupTopic;

import java.util.List;

public class VoiceGroupHeaderTopicAdapter extends BaseQuickAdapter<VoiceGroupTopic, BaseViewHolder> {

    public VoiceGroupHeaderTopicAdapter(List<VoiceGroupTopic> data) {
        super(R.layout.voice_group_topic_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoiceGroupTopic item) {
        // 加载封面图片
        ImageLoadUtils.loadRectangleImage(mContext, item.getPicUrl(), (ImageView) helper.getView(R.  id. voice_group_topic_pic),
                R.dimen.app_dp_10);
        // 设置封面图片填充
        helper.setImageResource(R.id.voice_group_topic_pic_forward, R.drawable.voice_topic_header_bg);
        // 设置文字（话题名）
        helper.setText(R.  id. voice_group_topic, item.getTitle());
    }
}
