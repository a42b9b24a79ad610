/*
 * Shows chat room members in a RecyclerView list, one row per ChatRoomMember, with avatar, nick,
 * gender icon and level badges. The owner passes the list in through setMembers and registers two
 * callbacks. Binding reads each member's extension map for gender and vipGrade. A tap on the whole
 * row goes to the remove listener. A tap on the remove icon goes to the click listener through
 * onClick, which reads the member back from the icon's tag.
 */
package com.pelridor.selnerex.avroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.user.LevelView;
import com.pelridor.selnerex.ui.widget.SquareImageView;
import com.pelridor.xchat_core.utils.ImageLoadUtils;

import java.util.List;
import java.util.Map;

public class RoomNormalListAdapter extends RecyclerView.Adapter<RoomNormalListAdapter.RoomNormalListHolder> implements View.OnClickListener {

    private List<ChatRoomMember> members;
    private Context context;

    public RoomNormalListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only the reference is replaced and nothing is notified here, so the caller must refresh the
     * adapter afterwards or the list keeps showing the old rows.
     */
    public void setMembers(List<ChatRoomMember> members) {
        this.members = members;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setMembers is called.
        return members == null ? 0 : members.size();
    }

    @Override
    public void onClick(View v) {
        // Only the remove icon registers this adapter as its listener, and onBindViewHolder puts
        // the bound member in its tag. A view without a ChatRoomMember tag is ignored.
        if (v.getTag() != null
                && v.getTag() instanceof ChatRoomMember) {
            ChatRoomMember roomMember = (ChatRoomMember) v.getTag();
            if (clickListener != null) {
                clickListener.onMemberClick(roomMember);
            }
        }
    }

    public List<ChatRoomMember> getMembers() {
        return members;
    }

    @Override
    public RoomNormalListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_room_normal, parent, false);
        return new RoomNormalListHolder(view);
    }

    public void setOnMemberClickListener(OnMemberClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnMemberRemoveListener(OnMemberRemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    public void onBindViewHolder(RoomNormalListHolder holder, int position) {
        ChatRoomMember userInfo = members.get(position);
        // The lambda captures this row's member, so when a recycled holder is rebound the listener
        // is replaced with one for the new member.
        holder.itemLayout.setOnClickListener((v) -> {
            if (removeListener != null) {
                removeListener.onMemberRemove(userInfo);
            }
        });
        holder.nickText.setText(userInfo.getNick());
        Map<String, Object> extension = userInfo.getExtension();
        // Only an Integer equal to 1 selects the man icon. A missing map, a missing key, any other
        // value or another number type such as Long falls back to the women icon.
        if ((extension != null) && Integer.valueOf(1).equals(extension.get("gender"))) {
            holder.genderIcon.setImageResource(R.drawable.icon_man);
        } else {
            holder.genderIcon.setImageResource(R.drawable.icon_women);
        }
        // A vipGrade above 0 colours the nick and sets the VIP level. Otherwise the default colour
        // is applied and the VIP level is hidden.
        if (extension != null
                && extension.get("vipGrade") != null
                && (Integer) extension.get("vipGrade") > 0) {
            // Both branches set the colour and VIP level on every bind because holders are
            // recycled; without the else, a plain member could keep a previous VIP row's colour. A
            // stored vipGrade that is not an Integer makes the cast throw.
            holder.nickText.setTextColor(context.getResources().getColor(R.color.color_F4B146));
            holder.levelView.setVipLevel((Integer) extension.get("vipGrade"));
        } else {
            holder.nickText.setTextColor(context.getResources().getColor(R.color.color_1A1A1A));
            holder.levelView.setVipLevel(0);
        }
        holder.levelView.setExperLevel(userInfo.getMemberLevel());

        // onClick finds the member through this tag, so the tag must be set on every bind.
        holder.removeIcon.setTag(userInfo);
        holder.removeIcon.setOnClickListener(this);
        ImageLoadUtils.loadSmallRoundBackground(context, userInfo.getAvatar(), holder.avatarImage);
    }

    private OnMemberClickListener clickListener;
    private OnMemberRemoveListener removeListener;

    public interface OnMemberClickListener {
        void onMemberClick(ChatRoomMember member);
    }

    public interface OnMemberRemoveListener {
        void onMemberRemove(ChatRoomMember member);
    }

    public class RoomNormalListHolder extends RecyclerView.ViewHolder {
        private RelativeLayout itemLayout;
        private SquareImageView avatarImage;
        private ImageView genderIcon;
        private TextView nickText;
        private LevelView levelView;
        private ImageView removeIcon;

        /**
         * Each child view is looked up once per inflated row, so binding does not search the
         * layout again.
         */
        public RoomNormalListHolder(View itemView) {
            super(itemView);
            this.itemLayout = itemView.findViewById(R.id.rl_item);
            this.avatarImage = itemView.findViewById(R.id.user_avatar_circle_image_view);
            this.genderIcon = itemView.findViewById(R.id.iv_gender);
            this.nickText = itemView.findViewById(R.id.nick_text_view);
            this.levelView = itemView.findViewById(R.id.lv);
            TextView selnerexNoView = itemView.findViewById(R.id.selnerex_no);
            this.removeIcon = itemView.findViewById(R.id.remove_opration);
        }
    }
}
