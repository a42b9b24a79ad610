/*
 * Binds each RoomOnlineMember to an online-user row and keeps the list in step with chat-room
 * events. While attached to a RecyclerView it holds one subscription to the IMNetEaseManager
 * chat-room event stream. The code of each event picks a branch that either edits mData in place
 * and redraws, or hands the account and the live mData list to the OnlineMemberListener. The
 * listener set through setListener is read at every event, so when it is null only the branch that
 * removes rows has any effect. The host calls unsubscribeRoomEvents to end the subscription.
 */
package com.pelridor.selnerex.avroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.library_utils.log.LogUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.user.UserGenderView;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.manager.IMNetEaseManager;
import com.pelridor.xchat_core.manager.RoomEvent;
import com.pelridor.xchat_core.result.RoomOnlineMember;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

public class OnlineMemberAdapter extends BaseQuickAdapter<RoomOnlineMember, BaseViewHolder> {

    /**
     * Receives every callback. When null, all callbacks are skipped and the room-exit check for
     * codes 8 and 2 is bypassed, so those codes fall through to row removal.
     */
    private OnlineMemberListener listener;

    private Disposable eventSubscription;

    /**
     * Selects how code 6 is handled. When true, the row stays and the listener is told the account
     * went offline; when false, the row is removed as for codes 8 and 2.
     */
    private boolean removeOnLeave;

    /**
     * Rows are inflated from list_item_online_user. removeOnLeave is private and only assigned
     * here, so it is fixed for the adapter's life.
     */
    public OnlineMemberAdapter(boolean removeOnLeave) {
        super(R.layout.list_item_online_user);
        this.removeOnLeave = removeOnLeave;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Each attach subscribes again, replacing any earlier subscription. Disposal is otherwise
        // left to unsubscribeRoomEvents().
        unsubscribeRoomEvents();
        subscribeRoomEvents();
    }

    /**
     * Disposes the subscription and nulls the field, so repeated calls do nothing and the next
     * attach starts a fresh subscription.
     */
    public void unsubscribeRoomEvents() {
        if (eventSubscription != null) {
            eventSubscription.dispose();
            eventSubscription = null;
        }
    }

    /**
     * Subscribes to the chat-room event stream and keeps the Disposable for later disposal. Null
     * events are dropped. Codes 8, 6 and 2 change membership, 11 and 12 change mic state, 9 marks
     * an account online, 34 goes to onMemberEntered and 35 to onMemberLeft; any other code is
     * ignored.
     */
    private void subscribeRoomEvents() {
        eventSubscription = IMNetEaseManager.get().getChatRoomEventObservable().subscribe(roomEvent -> {
            if (roomEvent == null) {
                return;
            }
            int eventCode = roomEvent.getEvent();
            if (roomEvent.getEvent() == 8
                    || roomEvent.getEvent() == 6
                    || roomEvent.getEvent() == 2) {
                // For codes 8 and 2, a non-owner viewer gets onRoomExit and nothing else happens.
                // The owner, or any viewer when no listener is set, goes on to remove the
                // account's rows. This check runs before the empty-list check, so the exit fires
                // even when mData is empty.
                if (roomEvent.getEvent() == 8 || roomEvent.getEvent() == 2) {
                    if (listener != null) {
                        long myUid = CoreManager.getCore(IAuthCore.class).getCurrentUid();
                        if (!AvRoomDataManager.get().isOwner(myUid)) {
                            listener.onRoomExit();
                            return;
                        }
                    }
                }
                // Only reached when the exit was not taken; an empty list leaves nothing to
                // update.
                if (ListUtils.isListEmpty(mData)) {
                    return;
                }
                if (removeOnLeave && roomEvent.getEvent() == 6) {
                    notifyOnlineState(roomEvent.getAccount(), false);
                } else {
                    // Removal goes through the ListIterator so rows can be dropped while walking
                    // mData. Every matching row is removed, so duplicates all go.
                    ListIterator<RoomOnlineMember> iterator = mData.listIterator();
                    while (iterator.hasNext()) {
                        RoomOnlineMember member = iterator.next();
                        // The numeric uid becomes its decimal string to compare with the account,
                        // e.g. uid 2048 matches account "2048". Objects.equals makes a null
                        // account match no row.
                        if (Objects.equals("" + member.getUid(), roomEvent.getAccount())) {
                            iterator.remove();
                        }
                    }
                    // Redraws every row even when no row matched.
                    notifyDataSetChanged();
                }

            } else if (roomEvent.getEvent() == 11 || roomEvent.getEvent() == 12) {
                // Code 12 is passed on as muted=true and 11 as muted=false.
                dispatchMuteEvent(roomEvent);
            } else if (roomEvent.getEvent() == 9) {
                notifyOnlineState(roomEvent.getAccount(), true);
            } else if (eventCode == 34) {
                dispatchEnterEvent(roomEvent);
            } else if (eventCode == 35 || eventCode == 2) {
                dispatchLeaveEvent(roomEvent);
            }
        });
    }
    /**
     * Fills one row from item. The whole body sits in a try, so any exception is sent to
     * CrashReport instead of crashing the list, which can leave the row partly updated.
     */
    @Override
    protected void convert(BaseViewHolder holder, RoomOnlineMember item) {
        try {
            if (item == null) {
                return;
            }
            // Gender 1 and 2 show the gender view with the birth date; any other value hides it.
            // Setting both cases matters because RecyclerView reuses row views.
            UserGenderView mUserGenderLayout = holder.getView(R.id.utv);
            if (item.getGender() == 1) {
                mUserGenderLayout.setVisibility(View.VISIBLE);
                mUserGenderLayout.setUserGender(1);
                mUserGenderLayout.setUserBirth(item.getBirth());
            } else if (item.getGender() == 2) {
                mUserGenderLayout.setVisibility(View.VISIBLE);
                mUserGenderLayout.setUserGender(2);
                mUserGenderLayout.setUserBirth(item.getBirth());
            } else {
                mUserGenderLayout.setVisibility(View.GONE);
            }
            // The variable names do not follow the view ids: ivOnMicLogo is room_owner_logo and
            // ivAdminLogo is manager_logo.
            ImageView ivOnMicLogo = holder.getView(R.id.room_owner_logo);
            ImageView ivAdminLogo = holder.getView(R.id.manager_logo);
            // On mic, manager_logo gets the owner icon and its visibility follows isRoomOwner,
            // while room_owner_logo shows the seat icon only for non-owners. Off mic, manager_logo
            // is passed false and room_owner_logo shows the owner icon only for the owner.
            if (item.isOnMic()) {
                holder.setGone(R.id.manager_logo, item.isRoomOwner());
                ivAdminLogo.setImageResource(R.drawable.ic_room_owner);
                if (!item.isRoomOwner()) {
                    ivOnMicLogo.setImageResource(R.drawable.ic_room_seat);
                    ivOnMicLogo.setVisibility(View.VISIBLE);
                } else {
                    ivOnMicLogo.setVisibility(View.GONE);
                }
            } else {
                holder.setGone(R.id.manager_logo, false);
                ivOnMicLogo.setVisibility(item.isRoomOwner() ? View.VISIBLE : View.GONE);
                ivOnMicLogo.setImageResource(R.drawable.ic_room_owner);
            }


            holder.setText(R.id.nick_text_view, item.getNick());

            ImageView imageView = holder.getView(R.id.user_avatar_circle_image_view);
            ImageLoadUtils.loadAvatar(mContext, item.getAvatar(), imageView);

            TextView nickView = holder.getView(R.id.nick_text_view);
            // A grade above 0 colours the nick with color_F4B146 and anything else with
            // text_1A1A1A. Both branches set a colour, so a reused row never keeps the previous
            // one.
            if(item.getGrade() > 0){
                nickView.setTextColor(ContextCompat.getColor(mContext, R.color.color_F4B146));
            }else{
                nickView.setTextColor(ContextCompat.getColor(mContext, R.color.text_1A1A1A));
            }

            ImageView vip = holder.getView(R.id.user_vip);
            // Only grade 0 hides the badge. Any other grade loads the drawable named vip plus the
            // grade capped at 6, so grade 9 looks up "vip6".
            if(item.getGrade() == 0){
                vip.setVisibility(View.GONE);
            }else{
                vip.setVisibility(View.VISIBLE);
                int grade = item.getGrade();
                if(grade > 6){
                    grade = 6;
                }
                try{
                    // getIdentifier returns 0 rather than throwing when no drawable has that name.
                    int resourceId = mContext.getResources().getIdentifier("vip"+grade, "drawable", mContext.getPackageName());
                    vip.setImageResource(resourceId);
                }catch (Exception e){
                    LogUtil.e("资源图片不存在");
                }
            }

            ImageView rank = holder.getView(R.id.user_experlevel);
            // Levels below 1 hide the rank. Higher levels are capped at 99 and the cap is written
            // back into item, so level 150 becomes 99 and loads "lv99".
            if(item.getExperLevel() < 1){
                rank.setVisibility(View.GONE);
            }else{
                rank.setVisibility(View.VISIBLE);
                if(item.getExperLevel() > 99){
                    item.setExperLevel(99);
                }
                int resourceId = mContext.getResources().getIdentifier("lv" + item.getExperLevel(), "drawable", mContext.getPackageName());
                rank.setImageResource(resourceId);
            }
        }catch (Exception e){ CrashReport.postCatchedException(e);}

    }

    /**
     * Passes the entering account with the adapter's own mData list, not a copy. The adapter does
     * not refresh afterwards, so a listener that edits the list has to notify the adapter itself.
     */
    private void dispatchEnterEvent(RoomEvent roomEvent) {
        if (listener != null) {
            listener.onMemberEntered(roomEvent.getAccount(), mData);
        }
    }

    private void dispatchLeaveEvent(RoomEvent roomEvent) {
        if (listener != null) {
            listener.onMemberLeft(roomEvent.getAccount(), mData);
        }

    }

    private void dispatchMuteEvent(RoomEvent roomEvent) {
        if (listener != null) {
            listener.onMicStateChanged(roomEvent.getAccount(), roomEvent.getEvent() == 12, mData);
        }
    }
    /**
     * Shared by code 9 (online) and by code 6 when removeOnLeave is set (offline). Does nothing
     * without a listener.
     */
    private void notifyOnlineState(String uid, boolean online) {
        if (listener != null) {
            listener.onMemberOnlineChanged(uid, online, mData);
        }
    }

    /**
     * Can be called before or after attach, since the subscription reads the field at each event.
     */
    public void setListener(OnlineMemberListener listener) {
        this.listener = listener;
    }

    /**
     * Every callback except onRoomExit receives the adapter's own mData list.
     */
    public interface OnlineMemberListener {
        /**
         * 当前游客退出房间
         */
        void onRoomExit();

        /**
         * 有人进入房间
         *
         * @param account  进入房间的账号
         * @param members  房间人员列表
         */
        void onMemberEntered(String account, List<RoomOnlineMember> members);

        /**
         * 有人离开房间
         *
         * @param account  离开房间的账号
         * @param members  房间人员列表
         */
        void onMemberLeft(String account, List<RoomOnlineMember> members);

        /**
         * 有人麦位成员状态改变
         *
         * @param account 状态改变的账号
         * @param muted    是否静音
         * @param members 房间人员列表
         */
        void onMicStateChanged(String account, boolean muted, List<RoomOnlineMember> members);

        /**
         * Reports that the account came online (code 9) or went offline (code 6 with removeOnLeave
         * set), together with the adapter's row list.
         */
        void onMemberOnlineChanged(String account, boolean online, List<RoomOnlineMember> members);
    }


}
