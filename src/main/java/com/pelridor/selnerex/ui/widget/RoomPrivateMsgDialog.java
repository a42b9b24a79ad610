/*
 * Shows a bottom-anchored, full-width panel that hosts the recent-conversation list as a child
 * fragment and decides what happens when a conversation is tapped. onCreate registers with
 * CoreManager so that onCurrentUserInfoUpdate receives user events, and onDestroy unregisters.
 * onViewCreated installs the list and its tap listener. A tap on one of three configured accounts
 * closes the panel and opens a separate screen. Any other one-to-one contact opens a
 * RoomPrivateChatDialog on top, and activity results are passed on to that latest chat dialog.
 */
package com.pelridor.selnerex.ui.widget;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.im.recent.MyFansActivity;
import com.pelridor.selnerex.ui.im.recent.RecentMsgListFragment;
import com.pelridor.selnerex.ui.specialfriends.SpecialApplyListActivity;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.user.IUserClient;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import io.reactivex.disposables.CompositeDisposable;
import rankinglayout.AppConfig;

public class RoomPrivateMsgDialog extends AppCompatDialogFragment implements View.OnClickListener {
    private RecentMsgListFragment msgListFragment;
    private RoomPrivateChatDialog chatDialog;

    protected CompositeDisposable disposables;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes this fragment a receiver of @CoreEvent callbacks; the matching removeClient is in
        // onDestroy.
        CoreManager.bindClient(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A new container is made each time the dialog is built, because dismiss disposes the
        // previous one.
        disposables = new CompositeDisposable();
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        View view;
        try {
            // Inflating against the window's content view gives the root proper layout params; if
            // that lookup throws, the plain container is used instead.
            view = inflater.inflate(R.layout.dialog_room_private_msg, (ViewGroup) window.findViewById(android.R.id.content), false);
        } catch (Exception e) {
            view = inflater.inflate(R.layout.dialog_room_private_msg, container, false);
        }
        // Color 0 is fully transparent, so only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // The panel spans the full width and is only
        // as tall as its content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Zero turns off dimming of the room behind the panel.
        layoutParams.dimAmount = 0;
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(0);
        setCancelable(true);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.iv_close_dialog).setOnClickListener(this);
        msgListFragment = RecentMsgListFragment.newInstance(this);
        msgListFragment.setOnContactClickListener(contactClickListener);
        // replace keeps a single list in the container; commitAllowingStateLoss avoids an
        // exception if state was already saved.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_room_msg_container, msgListFragment).commitAllowingStateLoss();

        long currentId = CoreManager.getCore(IAuthCore.class).getCurrentUid();

        // A uid of 0 means no signed-in user, so server emoji setup is skipped.
        if (0 != currentId) {
            if (null != NimUIKit.onServerEmojiOperaListener) {
                NimUIKit.onServerEmojiOperaListener.onNeedInitEmojiFromServer(currentId);
            }
        }

    }

    private final RecentMsgListFragment.OnContactClickListener contactClickListener = (contact, position) -> handleRecentContact(contact, position);

    /**
     * Only P2P sessions are handled; taps on any other session type do nothing. The three special
     * accounts are checked in order, and each closes this panel before navigating, while an
     * ordinary contact keeps the panel open under a stacked chat dialog.
     */
    private void handleRecentContact(RecentContact recentContact, int position) {
        if (recentContact.getSessionType() == SessionTypeEnum.P2P) {
            if (recentContact.getContactId().equals(AppConfig.getSpecialApplyAccountId())) {
                dismiss();
                // The apply account opens a list screen rather than a chat, so its unread badge is
                // cleared here.
                NIMClient.getService(MsgService.class).clearUnreadCount(recentContact.getContactId(), SessionTypeEnum.P2P);
                SpecialApplyListActivity.start(getContext());
            } else if (recentContact.getContactId().equals(AppConfig.getFansAccountId())){
                dismiss();
                startActivity(MyFansActivity.intent(getContext()));
            } else if (recentContact.getContactId().equals(AppConfig.getSessionAccountId())){
                dismiss();
                NimUIKit.startP2PSession(getContext(), AppConfig.getSessionAccountId());
            } else {
                // Only the newest chat dialog is kept in chatDialog, so only it receives forwarded
                // activity results.
                chatDialog = RoomPrivateChatDialog.newInstance(recentContact.getContactId());
                chatDialog.show(getChildFragmentManager(), null);
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The container exists only after onCreateDialog has run.
        if (disposables != null) {
            disposables.clear();
            disposables.dispose();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chat dialog is a child of this fragment, so results for requests it started arrive
        // here and are passed down.
        if (chatDialog != null) {
            chatDialog.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @CoreEvent(coreClientClass = IUserClient.class)
    public void onCurrentUserInfoUpdate(UserInfo userInfo) {
        // Reloads only while the list is attached, since user events can arrive before it is added
        // or after it is removed.
        if (msgListFragment != null && msgListFragment.isAdded()) {
            msgListFragment.loadRecentMessages();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CoreManager.removeClient(this);
    }
}
