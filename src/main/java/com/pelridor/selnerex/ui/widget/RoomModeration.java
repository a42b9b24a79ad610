/*
 * Static helpers behind room moderation menus: kicking a member, adding or removing a room
 * blacklist entry, reporting a user or a voice moment, and wrapping actions as ButtonItem menu
 * entries. A kick goes through the server first in kickOutOfRoom, and only a successful reply
 * passes on to kickFromRoom and kickMember. Those take the target off the mic, remove them with
 * the chat-room SDK and announce the kick in the room. Requests carry the default parameters from
 * CommonParamUtil plus the current uid from IAuthCore, and error replies are shown through the
 * calling activity's DialogManager.
 */
package com.pelridor.selnerex.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;

import com.qualerix.library_utils.log.LogUtil;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.activity.BaseActivity;
import com.pelridor.selnerex.base.activity.BaseMvpActivity;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.im.custom.bean.RoomKitOutAttachment;
import com.pelridor.xchat_core.im.room.IIMRoomCore;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager;
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil;
import com.pelridor.xchat_core.libcommon.widget.ButtonItem;
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.manager.IMNetEaseManager;
import com.pelridor.xchat_core.room.IRoomCore;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.pelridor.xchat_framework.util.util.SafeJson;
import com.pelridor.xchat_framework.util.util.ToastUtils2;
import com.pelridor.xchat_framework.util.util.AccountUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.rank.RoomRepository;
import schedulers.RxSchedulers;

public class RoomModeration {


    /**
     * Callback run when a menu entry made by the create methods is clicked.
     */
    public interface ClickAction {
        void execute();
    }

    /**
     * Package-level entry for the SDK side of a kick, used once the server has accepted it;
     * timeType is passed through unchanged.
     */
    static void kickFromRoom(String uid, ChatRoomMember member, UserInfo userInfo, String roomUid, int timeType) {
        kickMember(uid, member, userInfo, roomUid, timeType);
    }

    @SuppressLint("CheckResult")
    private static void kickMember(String uid, ChatRoomMember member, UserInfo userInfo, String roomUid, int timeType) {
        // Extension data sent with the SDK kick. It always holds reason and the operator uid, and
        // adds mic position, target account and timeType when the target holds a mic.
        Map<String, Object> map = new HashMap<>(2);
        map.put("reason", "kick");
        map.put("administratorsUid", "" + CoreManager.getCore(IAuthCore.class).getCurrentUid());

        long micUid = AccountUtils.toLong(uid);
        // Only a member on a mic is first taken down by mic position. Once that completes, the mic
        // kick is reported to RoomRepository on a background scheduler, and its result is only
        // logged.
        if (AvRoomDataManager.get().isOnMic(micUid)) {
            int micPosition = AvRoomDataManager.get().getMicPosition(AccountUtils.toLong(uid));
            map.put("micPosition", micPosition);
            map.put("account", uid);
            map.put("timeType", String.valueOf(timeType));
            IMNetEaseManager.get().downMicroPhoneBySdk(micPosition, uid, 1, aVoid -> new io.reactivex.disposables.CompositeDisposable().add(
                    RoomRepository.Companion.getInstance().reportMicKick(micUid, roomUid).observeOn(RxSchedulers.background())
                            .subscribeOn(RxSchedulers.background())
                            .subscribe(s -> LogUtil.i("kickUserDownMicReport kuid" + micUid + ", roomId: " + roomUid), throwable -> LogUtil.e(throwable.getLocalizedMessage()))));
        }

        // The room id and target uid are parsed to longs for the SDK call. When the call fails,
        // the exception is dropped and no room message is sent.
        IMNetEaseManager.get().kickMemberFromRoomBySdk(AccountUtils.toLong(roomUid), AccountUtils.toLong(uid), map).subscribe((success, exception) -> {
            if (exception == null) {
                LogUtil.e("kick out mic and room: " + success);
                // Custom room message announcing the kick, filled with the operator's identity and
                // the kicked member's.
                RoomKitOutAttachment attachment = new RoomKitOutAttachment(100070, 0);
                UserInfo userInfo1 = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
                // Without a cached login user nothing is announced, although the SDK kick itself
                // has already succeeded.
                if (userInfo1 == null) return;
                // The owner flag is 1 when isMyself is true for the operator's uid, else 0.
                attachment.setOwner(AvRoomDataManager.get().isMyself(userInfo1.getUid()) ? 1 : 0);
                attachment.setAdminName(userInfo1.getNick());
                attachment.setUid(String.valueOf(userInfo1.getUid()));
                // The kicked identity comes from the chat-room member when given, else from
                // userInfo; with both null those fields stay unset.
                if (member != null) {
                    attachment.setBeKickedUid(member.getAccount());
                    attachment.setKitOutName(member.getNick());
                } else if (userInfo != null) {
                    attachment.setBeKickedUid(String.valueOf(userInfo.getUid()));
                    attachment.setKitOutName(userInfo.getNick());
                }

                // The message is both sent to the room and added to the local message list, then a
                // kick notice is raised for uid.
                ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomUid, attachment);
                CoreManager.getCore(IIMRoomCore.class).sendMessage(message);
                CoreManager.getCore(IRoomCore.class).addMessages(message);
                IMNetEaseManager.get().noticeKickOutChatMember(null, uid);
            }

        });
    }

    /**
     * Asks the server to remove uid from roomUid for timeType, sending the operator's ticket and
     * uid plus the room type. A success reply runs the SDK kick, an error reply shows the server
     * message, and a network failure toasts. The error path casts context to BaseMvpActivity, so
     * callers need to pass one.
     */
    public static void kickOutOfRoom(final Context context, final String uid, final ChatRoomMember member, UserInfo userInfo, final String roomUid, final int timeType) {
        Map<String, String> params = CommonParamUtil.getDefaultParam();
        params.put("roomId", roomUid);
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("uid", "" + CoreManager.getCore(IAuthCore.class).getCurrentUid());
        params.put("passiveUid", String.valueOf(uid));
        params.put("timeType", String.valueOf(timeType));
        params.put("roomType", AvRoomDataManager.get().getCurrentRoomType() + "");
        OkHttpManager.getInstance().doPostRequest(UriProvider.kitOutRoom(), params, new OkHttpManager.MyCallBack<ServiceResult<String>>() {

            @Override
            public void onError(Exception e) {
                ToastUtils2.showLong(context.getString(R.string.room_network_anomaly));
            }

            @Override
            public void onResponse(ServiceResult<String> response) {
                if (response.isSuccess()) {
                    RoomModeration.kickFromRoom(uid, member, userInfo, roomUid, timeType);
                } else {
                    ((BaseMvpActivity) context).getDialogManager().showOkDialog(response.getMessage(), () -> {
                    });
                }
            }

        });
    }

    /**
     * Adds (type 1) or removes (type 2) passiveUid on the room's blacklist through the server.
     */
    public static void setRoomBlacklist(final Context context, String roomId, final String passiveUid, boolean isAdd) {
        Map<String, String> params = CommonParamUtil.getDefaultParam();
        params.put("roomId", roomId);
        params.put("uid", "" + CoreManager.getCore(IAuthCore.class).getCurrentUid());
        params.put("passiveUid", String.valueOf(passiveUid));
        params.put("type", isAdd ? "1" : "2");
        params.put("roomType", AvRoomDataManager.get().getCurrentRoomType() + "");

        OkHttpManager.getInstance().doPostRequest(UriProvider.setBlacklist(), params, new OkHttpManager.MyCallBack<ServiceResult<String>>() {

            @Override
            public void onError(Exception e) {
                ToastUtils2.showLong(context.getString(R.string.room_network_anomaly));
            }

            @Override
            public void onResponse(ServiceResult<String> response) {
                // On success the target is also taken down from whatever mic position they hold. A
                // null reply is ignored, and an error reply is shown in a dialog that needs a
                // BaseMvpActivity context.
                if (response != null && response.isSuccess()) {
                    ToastUtils2.showLong(context.getString(R.string.add_room_blacklist));
                    int position = AvRoomDataManager.get().getMicPosition(passiveUid);
                    IMNetEaseManager.get().downMicroPhoneBySdk(position, passiveUid, 1, null);
                } else if (response != null) {

                    ((BaseMvpActivity) context).getDialogManager().showOkDialog(response.getMessage(), () -> {
                    });
                }

            }
        });
    }

    /**
     * Reports passiveUid with a reason code from 1 to 4. The success tip is shown before the
     * request goes out, and the reply, good or bad, is not handled.
     */
    public static void reportUser(Context context, int passiveUid, int type) {
        // The tip shows only for the two base activity types; any other context gets none, but the
        // report is still sent.
        if (context != null) {
            if (context instanceof BaseMvpActivity) {
                ((BaseMvpActivity) context).toast(context.getResources().getString(R.string.report_success_tip));
            } else if (context instanceof BaseActivity) {
                ToastUtils2.showShortRes(R.string.report_success_tip);
            }
        }
        Map<String, String> params = CommonParamUtil.getDefaultParam();
        params.put("reportType", "" + type);
        // The reported uid goes under the key type, and the reason code under reportType.
        params.put("type", "" + passiveUid);
        // Phone number is empty when there is no cached login user, and room uid is 0 when there
        // is no current room.
        params.put("phoneNo", CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo() == null ? "" : CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo().getPhone());
        params.put("reportUid", "" + CoreManager.getCore(IAuthCore.class).getCurrentUid());
        params.put("uid", AvRoomDataManager.get().getCurrentRoomInfo() == null ? "0" : "" + AvRoomDataManager.get().getCurrentRoomInfo().getUid());

        OkHttpManager.getInstance().doPostRequest(UriProvider.reportUserUrl(), params, new OkHttpManager.MyCallBack<SafeJson>() {

            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(SafeJson response) {

            }
        });
    }

    /**
     * Wraps action as a ButtonItem; createSecondaryActionButton and createPlainActionButton build
     * exactly the same item.
     */
    public static ButtonItem createActionButton(String text, final RoomModeration.ClickAction action) {
        return new ButtonItem(text, action::execute);
    }

    /**
     * Menu entry whose click logs a report event and opens a popup of four report reasons for a
     * voice moment. Each reason sends its own localized text as the reason, not a code.
     */
    public static ButtonItem createVoiceReportItem(final Context context, String val, String momentId, String uid) {
        return new ButtonItem(val, () -> {
            if (context != null) {
                StatisticManager.get().onEvent("click_room_report");
                List<ButtonItem> list = new ArrayList<>();
                ButtonItem buttonItem = new ButtonItem(context.getResources().getString(R.string.report_rule_political), () -> reportVoiceMoment(context, context.getResources().getString(R.string.report_rule_political), momentId, uid));
                ButtonItem buttonItem1 = new ButtonItem(context.getResources().getString(R.string.report_rule_vulgar), () -> reportVoiceMoment(context, context.getResources().getString(R.string.report_rule_vulgar), momentId, uid));
                ButtonItem buttonItem2 = new ButtonItem(context.getResources().getString(R.string.report_rule_adv), () -> reportVoiceMoment(context, context.getResources().getString(R.string.report_rule_adv), momentId, uid));
                ButtonItem buttonItem3 = new ButtonItem(context.getResources().getString(R.string.report_rule_attack), () -> reportVoiceMoment(context, context.getResources().getString(R.string.report_rule_attack), momentId, uid));
                list.add(buttonItem);
                list.add(buttonItem1);
                list.add(buttonItem2);
                list.add(buttonItem3);
                // The dialog manager comes from either base activity type; for any other context
                // the popup is not shown.
                DialogManager dialogManager = null;
                if (context instanceof BaseMvpActivity) {
                    dialogManager = ((BaseMvpActivity) context).getDialogManager();
                } else if (context instanceof BaseActivity) {
                    dialogManager = ((BaseActivity) context).getDialogManager();
                }
                if (dialogManager != null) {
                    dialogManager.showCommonPopupDialog(list, context.getResources().getString(R.string.cancel));
                }
            }
        });
    }

    /**
     * Same four-reason popup as the voice report, but each choice calls reportUser for uid with
     * codes 1 to 4 in the order of the four rule strings.
     */
    public static ButtonItem createUserReportItem(final Context context, String val, int uid) {
        return new ButtonItem(val, () -> {
            if (context != null) {
                StatisticManager.get().onEvent("click_room_report");
                List<ButtonItem> list = new ArrayList<>();
                ButtonItem buttonItem = new ButtonItem(context.getResources().getString(R.string.report_rule_political), () -> reportUser(context, uid, 1));
                ButtonItem buttonItem1 = new ButtonItem(context.getResources().getString(R.string.report_rule_vulgar), () -> reportUser(context, uid, 2));
                ButtonItem buttonItem2 = new ButtonItem(context.getResources().getString(R.string.report_rule_adv), () -> reportUser(context, uid, 3));
                ButtonItem buttonItem3 = new ButtonItem(context.getResources().getString(R.string.report_rule_attack), () -> reportUser(context, uid, 4));
                list.add(buttonItem);
                list.add(buttonItem1);
                list.add(buttonItem2);
                list.add(buttonItem3);
                DialogManager dialogManager = null;
                if (context instanceof BaseMvpActivity) {
                    dialogManager = ((BaseMvpActivity) context).getDialogManager();
                } else if (context instanceof BaseActivity) {
                    dialogManager = ((BaseActivity) context).getDialogManager();
                }
                if (dialogManager != null) {
                    dialogManager.showCommonPopupDialog(list, context.getResources().getString(R.string.cancel));
                }
            }
        });
    }

    /**
     * Same wrapping as createActionButton.
     */
    public static ButtonItem createSecondaryActionButton(String text, final RoomModeration.ClickAction action) {
        return new ButtonItem(text, action::execute);
    }

    public static ButtonItem createPlainActionButton(String text, final RoomModeration.ClickAction action) {
        return new ButtonItem(text, action::execute);
    }

    /**
     * Reports a voice moment with a free-text reason and the player's uid. The success tip is
     * shown at once for the two base activity types and toasted again from the app context when
     * the server confirms. A failure toasts the server's message.
     */
    public static void reportVoiceMoment(Context context, String reson, String momentId, String uid) {
        if (context != null) {
            if (context instanceof BaseMvpActivity) {
                ((BaseMvpActivity) context).toast(context.getResources().getString(R.string.report_success_tip));
            } else if (context instanceof BaseActivity) {
                ToastUtils2.showShortRes(R.string.report_success_tip);
            }
        }
        Map<String, String> params = CommonParamUtil.getDefaultParam();
        params.put("momentId", momentId);
        params.put("reason", reson);
        params.put("playerId", uid);

        OkHttpManager.getInstance().doPostRequest(UriProvider.getReportVoiceGroup(), params, new HttpRequestCallBack<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                ToastUtils2.showLong(msg);
            }

            @Override
            public void onSuccess(String message, Object response) {
                ToastUtils2.showLong(BasicConfig.INSTANCE.getAppContext().getResources().getString(R.string.report_success_tip));
            }
        });
    }
}
