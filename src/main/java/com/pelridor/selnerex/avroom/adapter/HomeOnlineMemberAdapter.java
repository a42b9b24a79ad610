/*
 * Shows online room members as avatar cells with a VIP medal and a wealth count, and turns chat
 * room events into callbacks on an optional listener. The constructor subscribes to the room event
 * stream straight away, so the owner must later call releaseSubscription to dispose it. Events
 * pass through onRoomEvent, which uses the event code to either redraw the whole list or call one
 * dispatch helper. Every helper hands the listener the adapter's own data list, not a copy, so
 * changes the listener makes land in the list the adapter shows.
 */
package com.pelridor.selnerex.avroom.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.library_utils.log.LogUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;
import com.pelridor.selnerex.ui.widget.VipLevelMedalView;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.manager.IMNetEaseManager;
import com.pelridor.xchat_core.manager.RoomEvent;
import com.pelridor.xchat_core.result.RoomOnlineMember;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.ScreenUtil2;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class HomeOnlineMemberAdapter extends BaseQuickAdapter<RoomOnlineMember, BaseViewHolder> {

    /**
     * Optional receiver of member callbacks. Whether it is set also decides if codes 8 and 2 can
     * be dropped in onRoomEvent.
     */
    private OnOnlineMemberChangeListener listener;
    /**
     * Updated on each bind to the bound row's 1-based index among data rows.
     */
    private int lastVisiblePosition;
    /**
     * Kept so that releaseSubscription can dispose the subscription made in the constructor.
     */
    private Disposable chatRoomEventDisposable;

    public HomeOnlineMemberAdapter(int layoutResId) {
        super(layoutResId);
        subscribeRoomEvents();
    }

    private void subscribeRoomEvents() {
        chatRoomEventDisposable = IMNetEaseManager.get().getChatRoomEventObservable()
                .subscribe(roomEvent -> onRoomEvent(roomEvent));
    }

    /**
     * Routes one event by its code: 8, 6 and 2 share the first block, 11 and 12 go to mic changes,
     * 9 to an admin change, 34 to removal and 35 to addition. Any other code does nothing.
     */
    private void onRoomEvent(RoomEvent roomEvent) throws Exception {
        if (roomEvent == null) {
            return;
        }
        int event = roomEvent.getEvent();
        if (roomEvent.getEvent() == 8 ||
                roomEvent.getEvent() == 6 ||
                roomEvent.getEvent() == 2) {
            // For codes 8 and 2, the event is dropped when a listener is set and isMyself reports
            // false for the current user. With no listener set, these codes always get past this
            // check.
            if ((roomEvent.getEvent() == 8 || roomEvent.getEvent() == 2) && listener != null && !AvRoomDataManager.get().isMyself(CoreManager.getCore(IAuthCore.class).getCurrentUid())) {
                return;
            }
            // With no rows bound there is nothing to redraw or report, so the first block stops
            // here.
            if (ListUtils.isListEmpty(mData)) {
                return;
            }
            // Code 6 reports a state change with isAdmin false instead of redrawing.
            if (roomEvent.getEvent() == 6) {
                dispatchMemberStateChanged(roomEvent.getAccount(), false);
                return;
            }
            // Only codes 8 and 2 reach this point, and they redraw every row.
            notifyDataSetChanged();
            return;
        }
        if (roomEvent.getEvent() == 11 || roomEvent.getEvent() == 12) {
            // isUpMic is true for code 12 and false for code 11.
            dispatchMicStateChanged(roomEvent);
            return;
        }

        if (roomEvent.getEvent() == 9) {
            // Code 9 is the isAdmin-true counterpart of code 6, but unlike code 6 it is dispatched
            // even when the list is empty.
            dispatchMemberStateChanged(roomEvent.getAccount(), true);
            return;
        }
        if (event == 34) {//删除成员
            dispatchMemberRemoved(roomEvent);
            return;
        } else if (event == 35 || event == 2) {
            dispatchMemberAdded(roomEvent);
            return;
        }
    }

    /**
     * Like the other dispatch helpers, this does nothing when no listener is set.
     */
    private void dispatchMemberStateChanged(String account, boolean isAdmin) {
        if (listener != null) {
            listener.onMemberStateChanged(account, isAdmin, mData);
        }
    }

    private void dispatchMicStateChanged(RoomEvent roomEvent) {
        if (listener != null) {
            listener.onMicStateChanged(roomEvent.getAccount(), roomEvent.getEvent() == 12, mData);
        }
    }

    private void dispatchMemberAdded(RoomEvent roomEvent) {
        if (listener != null) {
            listener.onMemberAdded(roomEvent.getAccount(), mData);
        }
    }

    private void dispatchMemberRemoved(RoomEvent roomEvent) {
        if (listener != null) {
            listener.onMemberRemoved(roomEvent.getAccount(), mData);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomOnlineMember item) {
        // Grade and wealth are set inside the try block, so a failure there is reported to crash
        // reporting and logged while the avatar below is still bound.
        CircleImageView onlineAvatar = helper.getView(R.id.civ_online_avatar);
        VipLevelMedalView onlineAristocracy = helper.getView(R.id.iv_online_aristocracy);
        TextView onlineContributeNum = helper.getView(R.id.tv_online_contribute_num);
        try {
            onlineAristocracy.setVipGrade(item.getGrade());
            // INVISIBLE keeps the count's space, so cells with zero wealth keep the same layout as
            // the others.
            if (item.getWealth() != 0) {
                onlineContributeNum.setText(item.getWealth() + "");
                onlineContributeNum.setVisibility(View.VISIBLE);
            } else {
                onlineContributeNum.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            LogUtil.e(HomeOnlineMemberAdapter.class.getSimpleName(), e.getLocalizedMessage());
        }

        // A member with entry stealth shows a fixed placeholder avatar unless AvRoomDataManager
        // reports them on a mic. Otherwise the real avatar loads at a 58dp square.
        if (item.isIntoRoomStealth() && !AvRoomDataManager.get().isOnMic(item.getUid())) {
            onlineAvatar.setImageResource(R.drawable.ic_incognito_rank_default_avatar);
        } else {
            ImageLoadUtils.loadAvatar(mContext, item.getAvatar(), onlineAvatar, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(), false);
        }
    }

    /**
     * Nulling the field makes later calls no-ops. After this call the adapter no longer reacts to
     * room events.
     */
    public void releaseSubscription() {
        if (chatRoomEventDisposable != null) {
            chatRoomEventDisposable.dispose();
            chatRoomEventDisposable = null;
        }
    }

    /**
     * Every method has an empty default, so a listener overrides only the methods it needs. The
     * list argument is the adapter's live data.
     */
    public interface OnOnlineMemberChangeListener {
        default void onMemberAdded(String account, List<RoomOnlineMember> list) {
        }

        default void onMemberRemoved(String account, List<RoomOnlineMember> list) {
        }

        default void onMicStateChanged(String account, boolean isUpMic, List<RoomOnlineMember> list) {
        }

        default void onMemberStateChanged(String account, boolean isAdmin, List<RoomOnlineMember> list) {
        }
    }

    public void setListener(OnOnlineMemberChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Subtracts the header rows and adds one. For example, with one header, position 1 (the
        // first data row) gives 1.
        lastVisiblePosition = position - getHeaderLayoutCount() + 1;

    }
}
