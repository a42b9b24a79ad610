/*
 * Shows chat room members as rows with avatar, nick, gender and age, VIP and experience levels,
 * and icons on the operation text view. The caller hands in the list with setMembers and the tap
 * handler with setMemberClickListener. Both are stored as references, and setMembers does not
 * notify the RecyclerView, so the caller must trigger the refresh. Each bind reads the member's
 * extension map and asks AvRoomDataManager whether the account is on a mic. Row taps pass through
 * dispatchMemberClick to the single registered listener.
 */
package com.pelridor.selnerex.avroom.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.selnerex.uikit.utils.Dimens;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;
import com.pelridor.selnerex.ui.user.LevelView;
import com.pelridor.selnerex.ui.user.UserGenderView;
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.utils.ImageLoadUtils;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

public class RoomAdministratorListAdapter extends RecyclerView.Adapter<RoomAdministratorListAdapter.RoomNormalListHolder> {

    /**
     * Receives the member of the tapped row. Only one listener is held, so setting another
     * replaces the first.
     */
    public interface MemberClickListener {
        void onMemberClick(ChatRoomMember member);
    }
    /**
     * Stored by reference, not copied. It stays null until setMembers is called, and getItemCount
     * then reports zero rows.
     */
    private List<ChatRoomMember> members;
    private AdminListChangeListener changeListener;
    private Context context;
    private RoomAdministratorListAdapter.MemberClickListener memberClickListener;
    public RoomAdministratorListAdapter(Context context) {
        super();
        this.context = context;
    }
    /**
     * With no listener set, a tap does nothing. The tapped view is accepted but not forwarded.
     */
    private void dispatchMemberClick(ChatRoomMember member, View v) {
        if (memberClickListener != null) {
            memberClickListener.onMemberClick(member);
        }
    }
    public List<ChatRoomMember> getMembers() {
        return members;
    }

    @Override
    public void onBindViewHolder(@NonNull RoomAdministratorListAdapter.RoomNormalListHolder roomNormalListHolder, int i) {
        //init data
        ChatRoomMember member = members.get(i);
        // The click listener is set again on every bind, so a recycled row reports the member at
        // its current position rather than a stale one.
        roomNormalListHolder.getRootLayout().setOnClickListener(v -> dispatchMemberClick(member, v));
        Map<String, Object> ext = member.getExtension();
        // Without its key, gender falls back to the view's default and the age is cleared, so a
        // recycled row keeps nothing of its previous member. The casts throw if the extension
        // holds another type.
        if (ext != null && ext.containsKey("gender")) {
            roomNormalListHolder.getGenderView().setUserGender((Integer) ext.get("gender"));
        } else {
            roomNormalListHolder.getGenderView().setUserGender(1);
        }
        if (ext != null && ext.containsKey("birth")) {
            roomNormalListHolder.getGenderView().setUserBirth((Long) ext.get("birth"));
        } else {
            roomNormalListHolder.getGenderView().setText("");
        }
        roomNormalListHolder.getNickView().setText(member.getNick());
        // vipGradeV2 takes precedence over vipGrade. With neither key, the level view and the nick
        // are both set with grade 0.
        int vipGrade = 0;
        // A key present with a non-integer or null value makes the cast or unboxing throw, the
        // same as the gender cast above.
        if (ext != null && ext.containsKey("vipGradeV2")) {
            vipGrade = (int) ext.get("vipGradeV2");
            roomNormalListHolder.getLevelView().setVipLevel(vipGrade);

        } else if (ext != null && ext.containsKey("vipGrade")) {
            vipGrade = (int) ext.get("vipGrade");
            roomNormalListHolder.getLevelView().setVipLevel(vipGrade);

        } else {
            roomNormalListHolder.getLevelView().setVipLevel(vipGrade);
        }
        // Passes the grade chosen above, so the nick styling always matches the level view. For
        // example, vipGradeV2 = 3 gives both views grade 3 even if vipGrade is also present.
        roomNormalListHolder.getNickView().setVipNick(vipGrade, member.getNick(), context.getResources().getColor(R.color.color_1A1A1A));
        roomNormalListHolder.getLevelView().setExperLevel(member.getMemberLevel());
        //to set operation state of manager
        Drawable managerDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_room_manager);
        Drawable seatDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_room_seat);
        if (AvRoomDataManager.get().isOnMic(member.getAccount())) {
            roomNormalListHolder.getRemoveView().setCompoundDrawablesRelativeWithIntrinsicBounds(
                    managerDrawable,
                    null,
                    seatDrawable,
                    null);
        } else {
            // Passing null for the end slot removes a seat icon left on a recycled row by a member
            // who was on a mic.
            roomNormalListHolder.getRemoveView().setCompoundDrawablesRelativeWithIntrinsicBounds(
                    managerDrawable,
                    null,
                    null,
                    null);
        }
        // Loads the avatar as a circle, sized the shared avatar dimension in both width and
        // height, and passes content_empty to the loader.
        ImageLoadUtils.loadCircleImage(context, member.getAvatar(), roomNormalListHolder.getAvatarView(), false,
                new Pair<>(Dimens.INSTANCE.getAvatarSize(), Dimens.INSTANCE.getAvatarSize()), R.drawable.content_empty);
    }

    @NonNull
    @Override
    public RoomAdministratorListAdapter.RoomNormalListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent is passed so the XML layout params resolve. attachToRoot is false because
        // RecyclerView attaches rows itself.
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_room_normal,
                viewGroup,
                false);
        return new RoomAdministratorListAdapter.RoomNormalListHolder(view);
    }

    public void setChangeListener(AdminListChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setMembers(List<ChatRoomMember> members) {
        this.members = members;
    }

    @Override
    public int getItemCount() {
        return members == null ? 0 : members.size();
    }

    public void setMemberClickListener(RoomAdministratorListAdapter.MemberClickListener memberClickListener) {
        this.memberClickListener = memberClickListener;
    }

    public interface AdminListChangeListener {

    }

    /**
     * Each child view is looked up once, when the holder is created, so binds never repeat
     * findViewById.
     */
    public class RoomNormalListHolder extends RecyclerView.ViewHolder{

        private RelativeLayout rootLayout;
        private CircleImageView avatarView;
        private LevelView levelView;
        private VipExclusiveTextView nickView;
        private AppCompatTextView removeView;
        private UserGenderView genderView;


        public RoomNormalListHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl_item);
            avatarView = itemView.findViewById(R.id.user_avatar_circle_image_view);
            nickView = itemView.findViewById(R.id.nick_text_view);
            levelView = itemView.findViewById(R.id.lv);
            removeView = itemView.findViewById(R.id.remove_opration);
            genderView = itemView.findViewById(R.id.user_gender_view);

        }

        public CircleImageView getAvatarView() {
            return avatarView;
        }

        public LevelView getLevelView() {
            return levelView;
        }

        public VipExclusiveTextView getNickView() {
            return nickView;
        }

        public AppCompatTextView getRemoveView() {
            return removeView;
        }

        public RelativeLayout getRootLayout() {
            return rootLayout;
        }

        public UserGenderView getGenderView() {
            return genderView;
        }
    }
}
