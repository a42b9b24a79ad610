/*
 * Drives the user's own profile page and a set of user actions for a view that implements
 * RoomView. Most public methods send one request through the shared UserActionModel. In its
 * callback they check that a view is still attached before dismissing the loading dialog, showing
 * a toast and calling one view hook, so nothing is delivered once the view is gone. The cached
 * userInfo field is filled only by loadUserData and read by onItemClick for the profile-header
 * clicks, so loadUserData must run before those clicks can open the profile. onItemClick maps
 * clicked view ids to page launches, most of them logging a statistics event first.
 */
package com.pelridor.selnerex.ui.me.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import com.qualerix.library_utils.log.LogUtil;
import com.netease.nim.uikit.session.client.INimCoreClient;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.PageNavigator;
import com.pelridor.selnerex.ui.login.LoginHelperActivity;
import com.pelridor.selnerex.ui.medalauthority.MedalAuthorityActivity;
import com.pelridor.selnerex.ui.shopmall.ShopMallActivity;
import com.pelridor.selnerex.ui.user.activity.LikeDetailListActivity;
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity;
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity;
import com.pelridor.xchat_core.BaseMvpPresenter;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.common.BaseUrl;
import com.pelridor.xchat_core.file.FileUploadModel;
import com.pelridor.xchat_core.guild.GuildInfo;
import com.pelridor.xchat_core.home.InitNewUserInfo;
import com.pelridor.xchat_core.libcommon.listener.CallBack;
import com.pelridor.xchat_core.libcommon.listener.MultiCallBack;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager;
import com.pelridor.xchat_core.nim.INimMsgCore;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.UserLikeItemInfo;
import com.pelridor.xchat_core.user.bean.BanInfo;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.pelridor.xchat_framework.util.util.LanguageUtils;

import app.model.UserActionModel;
import app.model.NetRequestKt;

import app.room.RoomView;

import java.util.List;

public class MePresenter extends BaseMvpPresenter<RoomView> {
    /**
     * Snapshot of the current user taken by loadUserData. It stays null until then, and
     * onItemClick's header cases do nothing while it is null.
     */
    private UserInfo userInfo;

    /**
     * Single model instance that issues the network requests of this presenter, created with the
     * presenter and shared by every call.
     */
    private UserActionModel meModel = new UserActionModel();

    public MePresenter() {
    }

    /**
     * Shared end step of uploadLogAndFinish. It dismisses the dialog and finishes the view whether
     * or not the upload succeeded. The localized submit-success toast is shown only when success
     * is true.
     */
    private void handleSubmitResult(Boolean success) {
        if (getMvpView() != null) {
            getMvpView().dismissDialog();
            if (success) {
                getMvpView().toast(BasicConfig.INSTANCE.getAppContext().getString(R.string.submit_success));
                getMvpView().finish();
            }
            getMvpView().finish();
        }
    }

    /**
     * Delivers a guild invitation to uid. When the chat page reports it is resumed, the invite
     * goes to registered INimCoreClient listeners through onInviteJoinGuild. Otherwise a message
     * carrying the login user's avatar is built and sent through the IM MsgService, with false as
     * the SDK's resend flag, marking it as a new send.
     */
    private void sendInviteAnchorMessage(long uid, GuildInfo guildInfo) {
        // A null guild from the server leaves nothing to invite to, so this only logs and sends
        // nothing.
        if (guildInfo == null) {
            LogUtil.d("sendInviteAnchorMessage", "GuildInfo == null");
            return;
        }
        if (CoreManager.getCore(INimMsgCore.class).chatPageIsResume()) {
            CoreManager.notifyClients(INimCoreClient.class, "onInviteJoinGuild", uid, guildInfo);
        } else {
            IMMessage message = CoreManager.getCore(INimMsgCore.class).buildInviteAnchorMessage(uid, getLoginUserAvatar(), guildInfo);
            NIMClient.getService(MsgService.class).sendMessage(message, false);
        }
    }

    /**
     * 点赞记录
     */
    public void loadUserLikes(int userId) {
        // The success callback carries the list together with an Integer user id, and both are
        // forwarded to the view unchanged.
        meModel.getUserLikeRank(userId, new MultiCallBack<List<UserLikeItemInfo>, Integer>() {

            @Override
            public void onSuccess(List<UserLikeItemInfo> data, Integer userId) {
                if (getMvpView() != null) {
                    getMvpView().onUserLikeListLoaded(data, userId);
                }
            }

            @Override
            public void onFail(int code, String error) {
                // Failure is routed through the success path with a null list and user id 0, so
                // the view gets one callback shape for both outcomes and must accept a null list.
                onSuccess(null, 0);
            }
        });
    }

    /**
     * 更新用户信息
     *
     * @param photoId 顺序
     */
    public void updateUserInfo(String photoId) {
        // Both outcomes dismiss the dialog and call onRoomRefresh. Only success also reloads the
        // current user through getCacheUserInfoByUid and shows the localized update-success text.
        meModel.sortPhotos(photoId, new HttpRequestCallBack<Object>() {

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(msg);
                    getMvpView().onRoomRefresh();
                }
            }

            @Override
            public void onSuccess(String msg, Object response) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();

                    getMvpView().onRoomRefresh();
                    getCacheUserInfoByUid(getCurrentUserId(), true);
                    getMvpView().toast(getString(R.string.update_success));
                }
            }
        });
    }

    /**
     * The switch compares against R.id constants. The lint suppression covers the warning that
     * resource ids are not compile-time constants in library modules.
     */
    @SuppressLint("NonConstantResourceId")
    public void onItemClick(int id, Context context) {
        switch (id) {
            // All four header views open the profile of the cached userInfo. If loadUserData has
            // not filled it yet, the statistics event is still logged but no page opens.
            case R.id.rl_user_enter:
            case R.id.iv_user_head:
            case R.id.iv_user_head_wear:
            case R.id.iv_user_head_wear_svg:
                StatisticManager.get().onEvent("in_my_user_page");
                UserInfo currentUserInfo = userInfo;
                if (currentUserInfo != null) {
                    UserInfoActivity.Companion.start(context,currentUserInfo.getUid());
                }
                break;
            case R.id.rl_id_shop: {  //ID商店
                StatisticManager.get().onEvent("in_id_shop_page");

                // ID_SHOP is concatenated directly with "uid=" and the current user id, and no
                // separator is added here. For example, uid 1024 gives ID_SHOP + "uid=1024".
                CommonWebViewActivity.start(context, BaseUrl.ID_SHOP + "uid=" + getCurrentUserId());
                break;
            }
            case R.id.me_car:  //座驾商城
                StatisticManager.get().onEvent("in_shop_page");
                context.startActivity(new Intent(context, ShopMallActivity.class));
                break;
            case R.id.tv_member: // vip
                StatisticManager.get().onEvent("in_vip_page");
                CommonWebViewActivity.start(context, UriProvider.getVipPager());
                break;
            // The wallet, agency, like-list, medal and anchor entries log no statistics event,
            // unlike the other entries.
            case R.id.me_item_wallet: // 钱包
                PageNavigator.openMyWallet(context);
                break;
            case R.id.me_item_setting: //设置
                StatisticManager.get().onEvent("in_setting_page");
                PageNavigator.openSetting(context);
                break;
            case R.id.me_item_newcomer: //新人必看
                StatisticManager.get().onEvent("click_home_new_guide");
                CommonWebViewActivity.start(context, BaseUrl.NEWCOMER_GUIDE);
                break;
            case R.id.me_item_recharge_share: //充值分享
                StatisticManager.get().onEvent("click_me_recharge_share");
                PageNavigator.openRechargeShare(context);
                break;
            // The feedback row opens LoginHelperActivity.
            case R.id.rly_content: //反馈
                StatisticManager.get().onEvent("in_feedback_page");
                context.startActivity(new Intent(context, LoginHelperActivity.class));
                break;
            case R.id.me_item_my_guild:    //我的房间（家族）
                StatisticManager.get().onEvent("click_home_guild");
                CommonWebViewActivity.start(context, UriProvider.family());
                break;
            case R.id.me_item_task:  //每日任务
                StatisticManager.get().onEvent("in_gold_coins_page");
                CommonWebViewActivity.start(context, BaseUrl.getTask());
                break;
            case R.id.me_item_turn:  //转盘抽奖
                StatisticManager.get().onEvent("in_lucky_draw_page");
                // The Arabic locale gets its own turntable URL, and every other language shares
                // the default one.
                if (LanguageUtils.isArabic()) {
                    CommonWebViewActivity.start(context, UriProvider.getTurntableAr());
                } else {
                    CommonWebViewActivity.start(context, UriProvider.getTurntable());
                }
                break;
            case R.id.me_item_agency:  // 公会
                CommonWebViewActivity.start(context, BaseUrl.GUILD_HOME);
                break;
            // Unlike the header cases, this opens the profile by getCurrentUserId, so it does not
            // depend on the cached userInfo field.
            case R.id.rl_user_info: //个人资料
                StatisticManager.get().onEvent("in_my_user_page");
                UserInfoActivity.Companion.start(context, getCurrentUserId());
                break;
            case R.id.tv_user_like_text:
            case R.id.tv_user_like:
                LikeDetailListActivity.start(context);
                break;
            case R.id.me_medal:
                // The medal page needs the current user's real VIP grade, so with no current user
                // info the click does nothing.
                UserInfo info = getCurrentUserInfo();
                if (info != null) {
                    MedalAuthorityActivity.startActivity(context, getCurrentUserId(), info.getRealVipGrade());
                }
                break;
            case R.id.me_item_anchor:
                CommonWebViewActivity.start(context, BaseUrl.GUILD_ANCHOR);
                break;
            default:
                break;
        }
    }

    /**
     * Returns the cached login user's avatar, or an empty string when no login user is cached, so
     * sendInviteAnchorMessage gets no null from that case.
     */
    public String getLoginUserAvatar() {
        UserInfo info = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
        if (info == null) {
            return "";
        }
        return info.getAvatar();
    }

    /**
     * Reads the current user from the model, stores it for onItemClick, then pushes it to the
     * view. Call it again to show changed user data.
     */
    public void loadUserData() {
        userInfo = meModel.getCurrentUserInfo();
        setupUserData();
    }

    public void requestGuildInfo(long uid) {
        // On success the invite is sent before the view check, so it goes out even after the view
        // is detached. Only the dialog and toast depend on an attached view.
        meModel.fetchGuildInvite(uid, new HttpRequestCallBack<GuildInfo>() {
            @Override
            public void onSuccess(String msg, GuildInfo response) {
                sendInviteAnchorMessage(uid, response);
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(msg);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(msg);
                }
            }
        });
    }

    /**
     * 是否是家族长
     */
    public boolean isGuildPresident() {
        // With no current user info this reports false.
        UserInfo userInfo1 = getCurrentUserInfo();
        if (userInfo1 == null) {
            return false;
        }
        return userInfo1.isGuildPresident();
    }

    public void loadNewUserInfo() {
        // A null response or a detached view delivers nothing. Failures are ignored, so the view
        // gets no callback on error.
        meModel.loadNewUserShow(new HttpRequestCallBack<InitNewUserInfo>() {
            @Override
            public void onSuccess(String msg, InitNewUserInfo response) {
                if (getMvpView() != null && response != null) {
                    getMvpView().onNewUserInit(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * No callback is passed, so neither the view nor this presenter learns the outcome.
     */
    public void reportNewUserTips(int state, int isOnTips) {
        meModel.newUserTips(state, isOnTips);
    }

    /**
     * Sends the request through blockUser, and on success passes the unblock byte to
     * onSeatAvailable. On failure the code is appended to the server message, e.g. code 500 with
     * "failed" gives "failed, Error Code : 500".
     */
    public void updateUserPermission(long uid, byte unblock, byte fSeatOpen, byte b) {
        meModel.blockUser(uid, unblock, fSeatOpen, b, new HttpRequestCallBack<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(msg + ", Error Code : " + code);
                }
            }

            @Override
            public void onSuccess(String msg, Object response) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(msg);
                    getMvpView().onSeatAvailable(unblock);
                }
            }
        });
    }

    /**
     * Same handling as updateUserPermission, but the request goes through blockUserBehavior.
     */
    public void revokeUserPermission(long uid, byte unblock, byte fSeatOpen, byte b) {
        meModel.blockUserBehavior(uid, unblock, fSeatOpen, b, new HttpRequestCallBack<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(msg + ", Error Code : " + code);
                }
            }

            @Override
            public void onSuccess(String msg, Object response) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(msg);
                    getMvpView().onSeatAvailable(unblock);
                }
            }
        });
    }

    public void submitCompositeRequest(long uid, int unblock) {
        // Unlike the other requests, this goes through the subscribeRequest helper, which is
        // handed the model, the presenter's compositeDisposable and the trailing 3 unchanged.
        NetRequestKt.subscribeRequest(meModel, uid, unblock, new HttpRequestCallBack<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(msg + ", Error Code : " + code);
                }
            }

            @Override
            public void onSuccess(String msg, Object response) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(msg);
                }
            }
        },compositeDisposable,3);
    }

    public void checkBlockStatus(long uid) {
        // Only the block flag of the result reaches the view. Failures are logged and the view is
        // not told.
        meModel.searchBannedUser(uid, new HttpRequestCallBack<BanInfo>() {
            @Override
            public void onSuccess(String msg, BanInfo response) {
                if (getMvpView() != null) {
                    getMvpView().onMuteChanged(response.isBlock());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtil.d("officialSearch", "onFailure >> msg : " + msg + ", code : " + code);
            }
        });
    }

    /**
     * On success this calls onSeatClosed with the byte. revokeFlag, built the same way on
     * unblockUserBehavior, calls onSeatAvailable instead.
     */
    public void updateFlag(long uid, byte unblock) {
        meModel.unblockUser(uid, unblock, new HttpRequestCallBack<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(msg + ", Error Code : " + code);
                }
            }

            @Override
            public void onSuccess(String msg, Object response) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(msg);
                    getMvpView().onSeatClosed(unblock);
                }
            }
        });
    }

    public void revokeFlag(long uid, byte unblock) {
        meModel.unblockUserBehavior(uid, unblock, new HttpRequestCallBack<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(msg + ", Error Code : " + code);
                }
            }

            @Override
            public void onSuccess(String msg, Object response) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(msg);
                    getMvpView().onSeatAvailable(unblock);
                }
            }
        });
    }

    public void refreshData(long uid) {
        // Success only calls onRoomLeft and failure only toasts. Neither branch dismisses a
        // dialog.
        meModel.likeUser(uid, new HttpRequestCallBack<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().toast(msg);
                }
            }

            @Override
            public void onSuccess(String msg, Object response) {
                if (getMvpView() != null) {
                    getMvpView().onRoomLeft();
                }
            }
        });
    }

    public void toggleSetting(boolean newState) {
        // newState is sent as 2 when true and 1 when false, and on success the view receives its
        // negation. For example, toggleSetting(true) sends 2 and then calls
        // onFollowChanged(false).
        meModel.openGuidance(newState ? 2 : 1, new HttpRequestCallBack<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(msg);
                }
            }

            @Override
            public void onSuccess(String msg, Object response) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().onFollowChanged(!newState);
                }
            }
        });
    }

    public void refreshCurrentUser() {
        refreshUser(getCurrentUserId());
    }

    public void loadRoomInfo(long uid) {
        // Failures are ignored, so only a successful response reaches onRoomEntered.
        meModel.requestRoomInfo(uid, new HttpRequestCallBack<RoomInfo>() {
            @Override
            public void onSuccess(String msg, RoomInfo response) {
                if (getMvpView() != null) {
                    getMvpView().onRoomEntered(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    public void refreshUser(long uid) {
        // No callback is given, so this presenter does not report the refresh result to the view.
        meModel.refreshUserInfo(uid);
    }

    public void setupUserData() {
        // A null userInfo is logged but still forwarded, so onUserInfoLoaded must accept null.
        if (userInfo == null) {
            LogUtil.e("setupUserData", "用户信息不存在！");
        }
        if (getMvpView() != null) {
            getMvpView().onUserInfoLoaded(userInfo);
        }
    }

    /**
     * 上传日志信息
     */
    public void uploadClientLog2(CallBack<Boolean> callback, int type) {
        // A new FileUploadModel is created for each call, and the callback and type are passed
        // through unchanged.
        new FileUploadModel().uploadClientLog(callback, type);
    }

    /**
     * 上传日志信息
     */
    public void uploadLogAndFinish() {
        // Uploads with type -1. On either outcome, handleSubmitResult closes the view, with a
        // failure counted as false.
        uploadClientLog2(new CallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean b) {
                handleSubmitResult(b);
            }

            @Override
            public void onFail(int code, String error) {
                handleSubmitResult(false);
            }
        }, -1);

    }
}
