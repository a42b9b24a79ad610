/*
 * Lists chat room members with an avatar, nickname, gender icon and levels, reading gender and VIP
 * grade from each member's extension map. A custom holder looks up its views once, and convert
 * fills them on each bind. Each row's remove view carries its member as a tag and uses the adapter
 * itself as its click listener. onClick recovers the member from the tapped view and hands it to
 * an optional listener.
 */
package com.pelridor.selnerex.avroom.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.user.LevelView;
import com.pelridor.selnerex.ui.widget.SquareImageView;
import com.pelridor.xchat_core.utils.ImageLoadUtils;

import java.util.List;
import java.util.Map;

public class RoomVipListAdapter extends BaseQuickAdapter<ChatRoomMember, RoomVipListAdapter.RoomVipListHolder>
        implements View.OnClickListener {
    private Context context;
    private OnMemberClickListener listener;

    public RoomVipListAdapter(List<ChatRoomMember> datas, Context context) {
        super(R.layout.list_item_room_normal, datas);
        this.context = context;
    }

    public void setListener(OnMemberClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(RoomVipListHolder helper, ChatRoomMember item) {
        helper.nickView.setText(item.getNick());
        Map<String, Object> extension = item.getExtension();
        // A missing gender or vipGrade counts as not 1 and not VIP. Any gender other than 1, or no
        // extension, shows the women icon.
        if (extension != null && Integer.valueOf(1).equals(extension.get("gender"))) {
            helper.genderView.setImageResource(R.drawable.icon_man);
        } else {
            helper.genderView.setImageResource(R.drawable.icon_women);
        }
        // A vipGrade above 0 colours the nickname and sets that VIP level, and the cast expects
        // the stored value to be an Integer. A missing, zero or negative grade falls back to the
        // dark colour and level 0, which also clears a recycled row.
        if (extension != null && extension.get("vipGrade") != null && (int) extension.get("vipGrade") > 0) {
            helper.nickView.setTextColor(context.getResources().getColor(R.color.color_F4B146));
            helper.levelView.setVipLevel((Integer) extension.get("vipGrade"));
        } else {
            helper.nickView.setTextColor(context.getResources().getColor(R.color.color_1A1A1A));
            helper.levelView.setVipLevel(0);
        }
        // The experience level comes from the member itself, not from the extension map.
        helper.levelView.setExperLevel(item.getMemberLevel());

        // The tag is replaced on every bind, so a recycled remove view always points at the member
        // it now shows.
        helper.removeView.setTag(item);
        helper.removeView.setOnClickListener(this);
        ImageLoadUtils.loadSmallRoundBackground(context, item.getAvatar(), helper.avatarView);
    }

    @Override
    public void onClick(View v) {
        // Views without a ChatRoomMember tag are ignored, and so is any tap when no listener is
        // set.
        if (v.getTag() == null || !(v.getTag() instanceof ChatRoomMember)) {
            return;
        }
        ChatRoomMember member = (ChatRoomMember) v.getTag();
        if (listener != null) {
            listener.onMemberClick(member);
        }
    }

    public interface OnMemberClickListener {
        void onMemberClick(ChatRoomMember member);
    }

    /**
     * Looks up the row's views once per holder, so convert only sets their values.
     */
    public class RoomVipListHolder extends BaseViewHolder {
        private RelativeLayout itemLayout;
        private SquareImageView avatarView;
        private ImageView genderView;
        private TextView nickView;
        private LevelView levelView;
        private ImageView removeView;

        public RoomVipListHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.rl_item);
            avatarView = view.findViewById(R.id.user_avatar_circle_image_view);
            genderView = view.findViewById(R.id.iv_gender);
            nickView = view.findViewById(R.id.nick_text_view);
            levelView = view.findViewById(R.id.lv);
            removeView = view.findViewById(R.id.remove_opration);
        }
    }

}
