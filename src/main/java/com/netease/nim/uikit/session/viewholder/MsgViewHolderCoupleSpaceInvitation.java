/*
 * Renders a couple-space invitation card in a chat message list and opens that space when tapped.
 * inflateContentView looks up the card views once. bindContentView fills the title from the
 * message's CoupleSpaceInvitationNoticeAttachment and wires the clicks. onClick reads the two user
 * ids from the attachment data and hands them to the session listener.
 */
package com.netease.nim.uikit.session.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.pelridor.xchat_core.im.custom.bean.CoupleSpaceInvitationNoticeAttachment;
import com.pelridor.xchat_core.im.custom.bean.CustomAttachment;

public class MsgViewHolderCoupleSpaceInvitation extends MsgViewHolderBase implements View.OnClickListener {

    private ImageView bg;
    private TextView title;
    private TextView desc;
    private ConstraintLayout container;
    private AppCompatTextView tv_preview;

    public MsgViewHolderCoupleSpaceInvitation(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.layout_msg_view_holder_cp_space_share_content;
    }

    @Override
    protected void inflateContentView() {
        bg = findViewById(R.id.bg_image);
        title = findViewById(R.id.title);
        desc = findViewById(R.id.desc);
        container = findViewById(R.id.root_view);
        tv_preview = findViewById(R.id.tv_preview);
    }

    @Override
    protected void bindContentView() {
        // The cast expects this holder to be bound only to messages carrying this attachment type;
        // any other attachment throws ClassCastException.
        CoupleSpaceInvitationNoticeAttachment attachment = (CoupleSpaceInvitationNoticeAttachment) message.getAttachment();
        bg.setImageResource(R.drawable.bg_couple_space_share_card);
        title.setText(attachment.getTitle());
        container.setOnClickListener(this);
        // The preview label forwards its tap to the card, so both taps reach the single onClick
        // below.
        tv_preview.setOnClickListener(v -> container.performClick());
    }

    @Override
    public void onClick(View view) {
        CustomAttachment datas = (CoupleSpaceInvitationNoticeAttachment) this.message.getAttachment();
        // With no session listener registered, the tap does nothing.
        if (NimUIKit.getSessionListener() != null) {
            String uid = datas.getData().getString("uid");
            String cpUid = datas.getData().getString("cpUid");
            NimUIKit.getSessionListener().onEnterCoupleSpace(uid, cpUid);
        }
    }
}
