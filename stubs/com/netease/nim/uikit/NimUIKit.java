// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit.NimUIKit): the UIKit's global settings (listeners, user-info
// provider, the default chat customization, the message view holders) and the chat launchers.
package com.netease.nim.uikit;

import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.contact.ContactEventListener;
import com.netease.nim.uikit.provider.NimUserInfoProvider;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.SessionEventListener;
import com.netease.nim.uikit.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderCoupleSpaceInvitation;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderFriend;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderGift;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderInvitationFansNew;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderInviteAnchor;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderMatching;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderPicture;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderRecommend;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderRoomActivityInvitation;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelridor.xchat_core.im.custom.bean.CoupleSpaceInvitationNoticeAttachment;
import com.pelridor.xchat_core.im.custom.bean.FriendAttachment;
import com.pelridor.xchat_core.im.custom.bean.GiftAttachment;
import com.pelridor.xchat_core.im.custom.bean.InviteAnchorAttachment;
import com.pelridor.xchat_core.im.custom.bean.MatchingAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomActivityInvitationNoticeAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomRecommendAttachment;
import com.pelridor.xchat_core.im.custom.bean.WelviRoNewAttachment;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps every setting in static fields and needs no setup call, unlike the UIKit, where
 * NimUIKit.init must run with a context before its other methods are used.
 */
public class NimUIKit {
    public interface UserInfoChangeListener {
        void onUserInfoChange(Map<String, Object> info);
    }

    public interface OnServerEmojiOperaListener {
        void onNeedInitEmojiFromServer(long uid);
    }

    public static OnServerEmojiOperaListener onServerEmojiOperaListener;

    private static SessionEventListener sessionEventListener;
    private static ContactEventListener contactListener;
    private static NimUserInfoProvider nimUserInfoProvider;
    private static ViewHolderOperaClickListener operaClickListener;
    private static UserInfoChangeListener infoChangeListener;
    private static SessionCustomization p2pCustomization = new SessionCustomization();
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolders = new HashMap<>();

    // The UIKit's picture row, and the app's own messages and the rows the UIKit shows them with.
    static {
        // This stub registers the app's own attachment types by itself; the UIKit cannot know
        // them, so with the library the app registers each through registerMsgItemViewHolder.
        registerMsgItemViewHolder(ImageAttachment.class, MsgViewHolderPicture.class);
        registerMsgItemViewHolder(GiftAttachment.class, MsgViewHolderGift.class);
        registerMsgItemViewHolder(MatchingAttachment.class, MsgViewHolderMatching.class);
        registerMsgItemViewHolder(FriendAttachment.class, MsgViewHolderFriend.class);
        registerMsgItemViewHolder(RoomRecommendAttachment.class, MsgViewHolderRecommend.class);
        registerMsgItemViewHolder(CoupleSpaceInvitationNoticeAttachment.class, MsgViewHolderCoupleSpaceInvitation.class);
        registerMsgItemViewHolder(RoomActivityInvitationNoticeAttachment.class, MsgViewHolderRoomActivityInvitation.class);
        registerMsgItemViewHolder(WelviRoNewAttachment.class, MsgViewHolderInvitationFansNew.class);
        registerMsgItemViewHolder(InviteAnchorAttachment.class, MsgViewHolderInviteAnchor.class);
    }

    public static void startP2PSession(Context context, String account) {
        startP2PSession(context, account, null, null);
    }

    public static void startP2PSession(Context context, String account, String name) {
        startP2PSession(context, account, name, null);
    }

    /** Opens the one-to-one chat with account; fromProfile is handed to the chat screen. */
    public static void startP2PSession(Context context, String account, String name, Boolean fromProfile) {
        Intent intent = P2PMessageActivity.intent(context, account, name, p2pCustomization, null,
                fromProfile != null && fromProfile, false);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens a team chat, scrolled to anchor when given; it uses the same chat screen. */
    public static void startTeamSession(Context context, String teamId, IMMessage anchor) {
        // The UIKit opens its own team chat activity here; this stub only tags the one-to-one
        // chat's intent with a "type" extra.
        Intent intent = P2PMessageActivity.intent(context, teamId, null, p2pCustomization, anchor, false, false);
        intent.putExtra("type", SessionTypeEnum.Team);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static SessionEventListener getSessionListener() {
        return sessionEventListener;
    }

    public static void setSessionListener(SessionEventListener listener) {
        sessionEventListener = listener;
    }

    public static void setContactEventListener(ContactEventListener listener) {
        contactListener = listener;
    }

    public static void initNimUserInfoProvider(NimUserInfoProvider provider) {
        nimUserInfoProvider = provider;
    }

    public static NimUserInfoProvider getUserInfoProvider() {
        return nimUserInfoProvider;
    }

    public static ViewHolderOperaClickListener getViewHolderOperaClickListener() {
        return operaClickListener;
    }

    public static void setViewHolderOperaClickListener(ViewHolderOperaClickListener listener) {
        operaClickListener = listener;
    }

    public static UserInfoChangeListener getUserInfoChangeListener() {
        return infoChangeListener;
    }

    public static SessionCustomization getCommonP2PSessionCustomization() {
        return p2pCustomization;
    }

    public static void setCommonP2PSessionCustomization(SessionCustomization customization) {
        p2pCustomization = customization;
    }

    /** Which view holder shows messages whose attachment is of the given class. */
    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        viewHolders.put(attach, viewHolder);
    }

    public static Class<? extends MsgViewHolderBase> getMsgItemViewHolder(MsgAttachment attachment) {
        if (attachment == null) return null;
        for (Class<?> c = attachment.getClass(); c != null; c = c.getSuperclass()) {
            Class<? extends MsgViewHolderBase> holder = viewHolders.get(c);
            if (holder != null) return holder;
        }
        return null;
    }
}
