/*
 * Shows chat-room members in a RecyclerView, each row with avatar, nickname, gender icon and
 * divider, and hides the identity of stealth members from everyone but the current user. The list
 * is seeded through addMembers and then kept in sync by a room-event subscription that opens in
 * onAttachedToRecyclerView and stays open until dispose is called. Leave events remove rows, an
 * enter event appends the member taken from AvRoomDataManager, and each such change reports the
 * new row count to the count listener. A row tap reaches the click listener unless the member is
 * in stealth, which shakes the row and shows a toast instead.
 */
package com.pelridor.selnerex.avroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selnerex.uikit.utils.Dimens;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.ChatMemberDiffUtilCallback;
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView;
import com.pelridor.selnerex.utils.ViewShakeUtils;
import com.pelridor.selnerex.utils.ImageLoader;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.manager.IMNetEaseManager;
import com.pelridor.xchat_core.manager.RoomEvent;
import com.pelridor.xchat_core.nim.cache.NimUserInfoCache;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_framework.util.util.AccountUtils;
import com.pelridor.xchat_framework.util.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import io.reactivex.disposables.Disposable;

public class RoomInviteAdapter extends RecyclerView.Adapter<RoomInviteAdapter.MemberViewHolder> {

    /**
     * Stays null until the first addMembers call. After that the adapter holds the caller's list
     * itself and appends to it and removes from it in place.
     */
    private List<ChatRoomMember> members;
    private LayoutInflater inflater;
    private Context context;
    private OnMemberClickListener clickListener;
    private OnMemberCountListener countListener;
    /**
     * The room-event subscription from the latest attach; dispose releases it.
     */
    private Disposable disposable;

    public RoomInviteAdapter(Context context, OnMemberClickListener clickListener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.clickListener = clickListener;

    }

    /**
     * Event handler for the subscription. A null event is ignored, and event types other than the
     * listed ones fall through both branches with no effect.
     */
    private void handleRoomEvent(RoomEvent roomEvent) throws Exception {
        if (roomEvent == null) {
            return;
        }

        int event = roomEvent.getEvent();
        // these events drop the member from the list; event 34 adds it
        if (roomEvent.getEvent() == 8
                || roomEvent.getEvent() == 6
                || event == 35
                || roomEvent.getEvent() == 2) {
            // An empty or null list returns before the refresh, so the count listener is not
            // called.
            if (ListUtils.isListEmpty(members)) {
                return;
            }

            // Removes through the iterator so the list can change during traversal without a
            // ConcurrentModificationException. Every entry with the event's account is removed, so
            // for the list [a, b, a] and an event for a, only [b] remains and the count reported
            // is 1.
            ListIterator<ChatRoomMember> listIterator = members.listIterator();
            while (listIterator.hasNext()) {
                ChatRoomMember member = listIterator.next();
                if (member != null && Objects.equals(member.getAccount(), roomEvent.getAccount())) {
                    listIterator.remove();
                }
            }

            // A full refresh is used because any number of positions may have gone.
            notifyDataSetChanged();
            if (countListener != null) {
                countListener.onCountChanged(getItemCount());
            }
        } else if (event == 34) {
            addEnteredMember(roomEvent);
        }

    }

    /**
     * Nothing happens without a click listener, not even the shake and toast for a stealth member.
     */
    private void onItemClick(boolean isStealth, ChatRoomMember member, View view) {
        if (clickListener != null) {
            if (isStealth) {
                ViewShakeUtils.shake(view);
                ToastUtils2.show(R.string.s_1790_this_user_has_hidden_his_profile);
            } else {
                clickListener.onMemberClick(member);
            }
        }
    }

    /**
     * Appends the entering member unless AvRoomDataManager has no record of that account or the
     * account is already listed, so a repeated enter event adds no second row.
     */
    private void addEnteredMember(RoomEvent roomEvent) {
        ChatRoomMember chatRoomMember = AvRoomDataManager.get()
                .getChatRoomMember(roomEvent.getAccount());

        if (chatRoomMember == null) {
            return;
        }

        if (ListUtils.isNotEmpty(members)) {
            for (ChatRoomMember member : members) {
                if (Objects.equals(member.getAccount(), chatRoomMember.getAccount())) {
                    return;
                }
            }
        }

        List<ChatRoomMember> addedRoomMember = new ArrayList<>(1);
        addedRoomMember.add(chatRoomMember);
        addMembers(addedRoomMember);

        if (countListener != null) {
            countListener.onCountChanged(getItemCount());
        }
    }

    /**
     * The first branch keeps the given list as the backing list and so needs it to be non-null.
     * Later calls take a copy of the old list before appending, because without it old and new
     * would be one object and DiffUtil would find no change. For old [a, b] plus [c], the diff
     * dispatches one insert at position 2.
     */
    public void addMembers(List<ChatRoomMember> members) {
        if (ListUtils.isListEmpty(this.members)) {
            this.members = members;
            notifyItemRangeChanged(0, members.size());
        } else {
            List<ChatRoomMember> oldMembers = new ArrayList<>(this.members);
            this.members.addAll(members);
            DiffUtil.calculateDiff(new ChatMemberDiffUtilCallback(oldMembers, this.members), true)
                    .dispatchUpdatesTo(this);
        }
    }

    public List<ChatRoomMember> getMembers() {
        return members;
    }

    @Override
    public void onBindViewHolder(RoomInviteAdapter.MemberViewHolder holder, final int position) {
        final ChatRoomMember member = members.get(position);
        if (member == null) {
            return;
        }

        NimUserInfo nimUserInfo = NimUserInfoCache.getInstance().getUserInfo(member.getAccount());   //优先从缓存中获取

        final ImageView genderView = MemberViewHolder.getGenderView(holder);

        if (nimUserInfo == null) {    //缓存中没有信息则尝试从云信服务器获取
            NimUserInfoCache.getInstance().getUserInfoFromRemote(member.getAccount(), new RequestCallbackWrapper<NimUserInfo>() {
                @Override
                public void onResult(int i, NimUserInfo nimUserInfo, Throwable throwable) {
                    // A null result leaves the gender icon as it was.
                    if (nimUserInfo != null) {
                        if (nimUserInfo.getGenderEnum() == GenderEnum.MALE) {
                            genderView.setVisibility(View.VISIBLE);
                            genderView.setImageResource(R.drawable.icon_man);
                        } else if (nimUserInfo.getGenderEnum() == GenderEnum.FEMALE) {
                            genderView.setVisibility(View.VISIBLE);
                            genderView.setImageResource(R.drawable.icon_women);
                        } else {
                            genderView.setVisibility(View.GONE);
                        }
                    }
                }
            });
        } else {
            // Cached path, with the same mapping: male and female show their icons and any other
            // gender hides the icon.
            if (nimUserInfo.getGenderEnum() == GenderEnum.MALE) {
                genderView.setVisibility(View.VISIBLE);
                genderView.setImageResource(R.drawable.icon_man);
            } else if (nimUserInfo.getGenderEnum() == GenderEnum.FEMALE) {
                genderView.setVisibility(View.VISIBLE);
                genderView.setImageResource(R.drawable.icon_women);
            } else {
                genderView.setVisibility(View.GONE);
            }

        }

        // Hides the divider only on the last row, so with 5 items position 4 has none.
        holder.dividerView.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);

        // The extension value goes through String.valueOf first, so a number 1 or the text "1"
        // both mark stealth.
        final boolean isStealth;
        if (member.getExtension() != null
                && member.getExtension().containsKey("intoRoomStealth")
                && Integer.parseInt(String.valueOf(member.getExtension().get
                ("intoRoomStealth"))) == 1) {
            isStealth = true;
        } else {
            isStealth = false;
        }
        boolean self = AvRoomDataManager.get().isSelf(AccountUtils.stringToLong(member.getAccount()));
        // A stealth member is masked only for other viewers; the current user sees their own row
        // normally. Both branches set the avatar scale because recycled holders keep the scale
        // from their previous row.
        if (isStealth && !self) {
            ImageLoader.setScale(MemberViewHolder.getAvatarView(holder), 1.15f);
            MemberViewHolder.getAvatarView(holder).setImageResource(R.drawable.ic_incognito_rank_default_avatar);
            MemberViewHolder.getNameView(holder).setText("******");
            genderView.setVisibility(View.GONE);
        } else {
            ImageLoader.setScale(MemberViewHolder.getAvatarView(holder), 1.0f);
            ImageLoadUtils.loadAvatar(context, member.getAvatar(), MemberViewHolder.getAvatarView(holder), Dimens.INSTANCE
                    .getAvatarSize(), Dimens.INSTANCE.getAvatarSize(), false);
            MemberViewHolder.getNameView(holder).setText(member.getNick());
            genderView.setVisibility(View.VISIBLE);
        }
        // The lambda captures this bind's member and stealth flag.
        holder.itemView.setOnClickListener(view -> onItemClick(isStealth, member, view));
    }

    @Override
    public int getItemCount() {
        return members != null ? members.size() : 0;
    }

    @Override
    public RoomInviteAdapter.MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RoomInviteAdapter.MemberViewHolder(inflater.inflate(R.layout.room_invite_list_item_layout,
                parent, false));
    }

    /**
     * Nulls the field after disposing, so a second call does nothing.
     */
    public void dispose() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    public void setCountListener(OnMemberCountListener countListener) {
        this.countListener = countListener;
    }

    /**
     * Each attach opens a new subscription and overwrites the field; events reach handleRoomEvent
     * on whatever thread the observable emits on.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        disposable = IMNetEaseManager.get().getChatRoomEventObservable()
                .subscribe(this::handleRoomEvent);
    }

    /**
     * Looks up the row's views once by id, and the static getters hand them to the adapter.
     */
    static class MemberViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarView;
        private VipExclusiveTextView nameView;
        private ImageView genderView;
        View dividerView;

        MemberViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_avatar);
            genderView = (ImageView) itemView.findViewById(R.id.sex);
            nameView = (VipExclusiveTextView) itemView.findViewById(R.id.tv_member_name);
            dividerView = itemView.findViewById(R.id.view_line);
        }

        static ImageView getAvatarView(MemberViewHolder viewHolder) {
            return viewHolder.avatarView;
        }

        static VipExclusiveTextView getNameView(MemberViewHolder viewHolder) {
            return viewHolder.nameView;
        }

        static ImageView getGenderView(MemberViewHolder viewHolder) {
            return viewHolder.genderView;
        }
    }

    public interface OnMemberClickListener {
        void onMemberClick(ChatRoomMember member);
    }

    /**
     * Receives the row count after each list change driven by a room event.
     */
    public interface OnMemberCountListener {
        void onCountChanged(int count);
    }
}
