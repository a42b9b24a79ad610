/*
 * Renders a guild invitation for an anchor and lets the receiver accept or decline it. The
 * invitation state lives in the message's local extension under "status". bindContentView reads
 * it, treating a missing value as 0, and picks which buttons and labels to show. Declining writes
 * status 3 back through MsgService and rebinds the row. Accepting and entering the guild are
 * handed to NimUIKit's view-holder click listener.
 */
package com.netease.nim.uikit.session.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.view.ChatMessageBubbleUIModel;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelridor.xchat_core.im.custom.bean.InviteAnchorAttachment;
import com.pelridor.xchat_core.utils.ImageLoadUtils;

import java.util.HashMap;
import java.util.Map;

public class MsgViewHolderInviteAnchor extends MsgViewHolderBase {

    private ImageView ivAvatar;
    private TextView btnCancel;
    private TextView btnOk;
    private TextView btnEnter;
    private TextView tvReject;
    private TextView tvNick;

    public MsgViewHolderInviteAnchor(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * Replaces the whole local extension with status 3, persists it with
     * MsgService.updateIMMessage, and refreshes the row so bindContentView redraws it in that
     * state.
     */
    private void updateImMessage(IMMessage mMessage) {
        Map<String, Object> map = new HashMap<>(1);
        map.put("status", 3);
        mMessage.setLocalExtension(map);
        NIMClient.getService(MsgService.class).updateIMMessage(mMessage);
        refreshCurrentItem();
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_invite_anchor;
    }

    @Override
    protected void inflateContentView() {
        ivAvatar = findViewById(R.id.iv_avatar);
        btnOk = findViewById(R.id.btn_ok);
        btnCancel = findViewById(R.id.btn_cancel);
        btnEnter = findViewById(R.id.btn_enter);
        tvReject = findViewById(R.id.tv_reject);
        tvNick = findViewById(R.id.nick_text_view);
    }

    @Override
    protected void bindContentView() {
        InviteAnchorAttachment attachment = (InviteAnchorAttachment) this.message.getAttachment();
        ImageLoadUtils.loadCornersAvatar(context, attachment.getGuildAvatar(), ivAvatar);
        tvNick.setText(attachment.getGuildName());
        int status = 0;
        Map<String, Object> extension = this.message.getLocalExtension();
        if (extension != null && extension.containsKey("status")) {
            // The stored value is cast straight to int, so the status must be saved as an Integer,
            // as updateImMessage does.
            status = (int) extension.get("status");
        }
        if (isReceivedMessage()) {
            tvNick.setTextColor(ContextCompat.getColor(context, R.color.color_ff2b2c40));
            tvReject.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
            // Status 0, the pending invite, shows the accept and decline buttons and hides the
            // enter button.
            if (status == 0) {
                btnOk.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.VISIBLE);
                btnEnter.setVisibility(View.GONE);
                tvReject.setText(context.getString(R.string.invite_join_guild));
            } else if (status == 1) {
                btnOk.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
                btnEnter.setVisibility(View.VISIBLE);
                tvReject.setText(context.getString(R.string.join_guild));
                btnEnter.setText(context.getString(R.string.enter_the_guild));
                btnEnter.setEnabled(true);
            } else if (status == 2 || status == 3) {
                btnOk.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
                btnEnter.setVisibility(View.VISIBLE);
                tvReject.setText(context.getString(status == 2 ? R.string.join_other_guild : R.string.reject_invite));
                btnEnter.setText(context.getString(R.string.disagree));
                btnEnter.setEnabled(false);
            }
        } else {
            // The sender's side always shows a disabled invited button, whatever the status.
            tvNick.setTextColor(ContextCompat.getColor(context, R.color.white));
            tvReject.setTextColor(ContextCompat.getColor(context, R.color.white));
            btnEnter.setEnabled(false);
            btnOk.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
            btnEnter.setVisibility(View.VISIBLE);
            btnEnter.setText(R.string.invited_guild);
            tvReject.setText(context.getString(R.string.join_guild));
        }
        // Accepting changes no stored status in this holder; the listener receives the guild id,
        // the president uid and the message itself.
        btnOk.setOnClickListener(v -> {
            if (NimUIKit.getViewHolderOperaClickListener() != null) {
                NimUIKit.getViewHolderOperaClickListener().onInviteAnchorClick(attachment.getGuildId(), attachment.getPresidentUid(), this.message);
            }
        });

        btnCancel.setOnClickListener(v -> updateImMessage(this.message));

        // A disabled view ignores taps, so this fires only while the enter button is enabled,
        // which on the receiver's side is status 1.
        btnEnter.setOnClickListener(v -> {
            if (NimUIKit.getViewHolderOperaClickListener() != null) {
                NimUIKit.getViewHolderOperaClickListener().onEnterGuild(attachment.getGuildId());
            }
        });

        chatMessageBubbleLayout.bind(ChatMessageBubbleUIModel.Companion.init(null, R.drawable.nim_message_item_left_selector));
    }
}
