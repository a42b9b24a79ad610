/*
 * Shows a room recommendation card in chat, with the room avatar, a title line and a nickname
 * taken from the message attachment, plus a join button. Pressing join notifies registered core
 * clients with the room's uid and then logs a click statistic.
 */
package com.netease.nim.uikit.session.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.module.IWelviRoCoreClient;
import com.pelridor.xchat_core.im.custom.bean.RoomRecommendAttachment;
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_framework.coremanager.CoreManager;

/**
 * 热门房间推荐
 */

public class MsgViewHolderRecommend extends MsgViewHolderBase {

    /**
     * Views are found once in inflateContentView and refilled on every bind.
     */
    private ImageView ivAvatar;
    private TextView tvTips;
    private TextView tvJoin;
    private TextView tvNick;

    public MsgViewHolderRecommend(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_hot_recommend;
    }

    @Override
    protected void inflateContentView() {
        ivAvatar = findViewById(R.id.iv_avatar);
        tvTips = findViewById(R.id.tv_tips);
        tvJoin = findViewById(R.id.tv_join);
        tvNick = findViewById(R.id.nick_text_view);
    }

    @Override
    protected void bindContentView() {
        // The message attachment must be a RoomRecommendAttachment; any other type makes this cast
        // throw ClassCastException.
        final RoomRecommendAttachment attachment = (RoomRecommendAttachment) message.getAttachment();
        ImageLoadUtils.loadSmallRoundBackground(context, attachment.getRoomAvatar(), ivAvatar);
        tvTips.setText(attachment.getTitle());
        tvNick.setText(attachment.getNick());
        // The click handler reads the attachment captured at bind time. It notifies
        // onWelviRoJoin clients with the room uid before it records the hot_room_recommend click
        // statistic.
        tvJoin.setOnClickListener(v -> {
            CoreManager.notifyClients(IWelviRoCoreClient.class, "onWelviRoJoin", attachment.getUid());
            // The uid is sent in its string form, together with fixed type and event values, under
            // the click_custom_netease_room event.
            StatisticManager.get().putParams("roomUid", String.valueOf(attachment.getUid()))
                    .putParams("share_fans_type", String.valueOf(100036))
                    .putParams("share_fans_event", "hot_room_recommend")
                    .onEventWithParams("click_custom_netease_room");
        });
    }
}
