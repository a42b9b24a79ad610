/*
 * Renders a fan invitation to join a room: a tip line chosen by room type, the room title, and the
 * inviter's avatar loaded with Glide. One click handler is shared by the background, the title and
 * the join button. It dispatches the join event through CoreManager to IWelviRoCoreClient and logs
 * a click statistic. The bubble is always drawn with the left-side selector, whatever the message
 * direction.
 */
package com.netease.nim.uikit.session.viewholder;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.module.IWelviRoCoreClient;
import com.netease.nim.uikit.view.ChatMessageBubbleUIModel;
import com.pelridor.xchat_core.GlideApp;
import com.pelridor.xchat_core.im.custom.bean.WelviRoNewAttachment;
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager;
import com.pelridor.xchat_framework.coremanager.CoreManager;

public class MsgViewHolderInvitationFansNew extends MsgViewHolderBase {

    protected TextView bodyTextView;
    protected TextView tvTip;
    private ImageView imageViewIcon;
    private View bg;
    private View buJoin;

    public MsgViewHolderInvitationFansNew(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindContentView() {
        WelviRoNewAttachment datas = (WelviRoNewAttachment) this.message.getAttachment();
        String tip;
        // room type 6: video room
        if (datas.getRoomType() == 6) {
            tip = context.getResources().getString(R.string.i_invite_you_to_video);
        } else {
            tip = context.getResources().getString(R.string.i_invite_you);
        }
        tvTip.setText(tip);
        bodyTextView.setText(datas.getTitle());
        // LinkMovementMethod lets links inside the title text respond to taps, and the inherited
        // long-click listener keeps long-press handling on the title.
        bodyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        bodyTextView.setOnLongClickListener(longClickListener);
        GlideApp.with(context)
                .load(datas.getAvatar())
                .into(imageViewIcon);
        View.OnClickListener onClickListener = v -> {
            // Dispatches onWelviRoJoin through CoreManager with the attachment's uid and room type
            // as arguments.
            CoreManager.notifyClients(IWelviRoCoreClient.class, IWelviRoCoreClient.onWelviRoJoin, datas.getUid(), datas.getRoomType());
            // Records the click statistic, keyed by the room uid, after the join notification has
            // been sent.
            StatisticManager.get().putParams("roomUid", String.valueOf(datas.getUid()))
                    .putParams("share_fans_type", String.valueOf(100035))
                    .putParams("share_fans_event", "new_fans_share")
                    .onEventWithParams("click_custom_netease_room");
        };
        // Because all three views share this listener, a tap on the card, the title or the button
        // starts the same join.
        bg.setOnClickListener(onClickListener);
        bodyTextView.setOnClickListener(onClickListener);
        buJoin.setOnClickListener(onClickListener);
        chatMessageBubbleLayout.bind(ChatMessageBubbleUIModel.Companion.init(null, R.drawable.nim_message_item_left_selector));
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_share_fans;
    }

    @Override
    protected void inflateContentView() {
        bodyTextView = findViewById(R.id.title_text_view);
        tvTip = findViewById(R.id.tv_title_invite);
        imageViewIcon = findViewById(R.id.iv_user_icon);
        bg = findViewById(R.id.ll_bg);
        buJoin = findViewById(R.id.tv_enter_room);
    }

}
