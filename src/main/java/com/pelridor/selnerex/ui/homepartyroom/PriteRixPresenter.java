/*
 * Drives the party-room screen. Most public methods start one request through PriteRixModel,
 * PkModel or IMNetEaseManager, and their callbacks pass the outcome to the attached IPriteRixView.
 * Before touching the view, callbacks check getMvpView() for null, because the view may have gone
 * away while a request was pending. Room context (current room, owner and admin status, mic queue,
 * online members) is read from the AvRoomDataManager singleton, not kept here. The only state this
 * presenter changes is two flags that stop a second mic lock or unlock from starting before the
 * first one's callback runs. Reconnect handling chains loadMicQueueOnReconnect into
 * restoreMicQueue, which rebuilds the shared mic queue and then calls upMic to put the user back
 * on a seat.
 */
package com.pelridor.selnerex.ui.homepartyroom;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualerix.library_utils.log.LogUtil;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.util.Entry;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.BaseMvpPresenter;
import com.pelridor.xchat_core.Constants;
import com.pelridor.xchat_core.bean.RoomMicInfo;
import com.pelridor.xchat_core.bean.RoomQueueInfo;
import com.pelridor.xchat_core.home.NewcomerInfo;
import com.pelridor.xchat_core.home.SignGift;
import com.pelridor.xchat_core.im.custom.bean.CustomAttachment;
import com.pelridor.xchat_core.libcommon.listener.CallBack;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.libcommon.utils.WordFilterUtil;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.manager.IMNetEaseManager;
import com.pelridor.xchat_core.manager.RtcEngineComponent;
import com.pelridor.xchat_core.redpacket.ActionDialogInfo;
import com.pelridor.xchat_core.result.MoraHistoryInfo;
import com.pelridor.xchat_core.result.MoraInfo;
import com.pelridor.xchat_core.result.MoraItemInfo;
import com.pelridor.xchat_core.result.MoraResult;
import com.pelridor.xchat_core.result.PkDetails;
import com.pelridor.xchat_core.result.RoomOnlineMember;
import com.pelridor.xchat_core.result.TurntableCreateInfo;
import com.pelridor.xchat_core.result.TurntableDetails;
import com.pelridor.xchat_core.room.bean.DailyTask;
import com.pelridor.xchat_core.room.bean.DailyTaskInfo;
import com.pelridor.xchat_core.room.bean.RecommendRoomInfo;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_core.room.constellation.ConstellationReward;
import com.pelridor.xchat_core.room.lucky.LuckyBagInfo;
import com.pelridor.xchat_core.room.model.PriteRixModel;
import com.pelridor.xchat_core.room.model.PkModel;
import com.pelridor.xchat_core.room.model.RecommendModel;
import com.pelridor.xchat_core.room.view.IPriteRixView;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.pelridor.xchat_framework.util.util.SafeJson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class PriteRixPresenter extends BaseMvpPresenter<IPriteRixView> {

    /**
     * Sends the room, lucky bag, guidance, broadcast, mic and finger-guess requests. One instance
     * serves every call on this presenter.
     */
    private final PriteRixModel priteRixModel = new PriteRixModel();
    /**
     * Sends the PK and turntable requests, which include join, add, start, close and detail
     * queries.
     */
    private PkModel pkModel = new PkModel();

    /**
     * Guard for lockMicPhone. A lock request clears it when it starts, and both callbacks set it
     * back. A tap made while a request is pending is dropped, not queued.
     */
    private boolean canLockMic = true;
    /**
     * Guard for unlockMicPhone. Every exit path of that method sets it back to true, including the
     * early returns, so the flag never stays false once a call has finished.
     */
    private boolean canUnlockMic = true;

    public PriteRixPresenter() {
        new RecommendModel();
    }

    /**
     * Asks whether any newcomer daily task has a reward waiting to be claimed. The view gets true
     * as soon as one DailyTask reports hasUnReceived. It gets false for an empty daily list, or
     * when no task has an unclaimed reward. A failure produces no view call at all, so the view
     * keeps whatever it showed before.
     */
    public void loadNewUserDailyTaskStatus() {
        priteRixModel.getNewUserDailyTaskStatus(new HttpRequestCallBack<DailyTaskInfo>() {
            @Override
            public void onSuccess(String message, DailyTaskInfo response) {
                if (getMvpView() == null) {
                    return;
                }
                if (ListUtils.isListEmpty(response.getDaily())) {
                    getMvpView().onGetNewUserDailyTaskStatueResult(false);
                } else {
                    boolean couldGetReward = false;
                    // Stops at the first unclaimed task. For example, tasks [claimed, unclaimed,
                    // claimed] yield true after two iterations, and the third task is never
                    // checked.
                    for (DailyTask dailyTask : response.getDaily()) {
                        if (dailyTask.hasUnReceived()) {
                            couldGetReward = true;
                            break;
                        }
                    }
                    getMvpView().onGetNewUserDailyTaskStatueResult(couldGetReward);
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * Only the first recommended room is handed to the view. An empty response or a failure leaves
     * the view untouched.
     */
    public void loadRecommendRooms() {
        priteRixModel.getRecommendRoomInfo(new HttpRequestCallBack<List<RecommendRoomInfo>>() {
            @Override
            public void onSuccess(String message, List<RecommendRoomInfo> response) {
                if (getMvpView() != null && ListUtils.isNotEmpty(response)) {
                    getMvpView().onGetRecommendRoomListResult(response.get(0));
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * This callback receives raw SafeJson instead of a typed result, so the envelope is checked
     * here. Only a response whose "code" reads 200 passes its "data" object on to the view.
     * Network errors are only logged, and any other code is dropped silently.
     */
    public void loadRoomCharmList(long roomUid) {
        priteRixModel.getRoomCharmList(roomUid, new OkHttpManager.MyCallBack<SafeJson>() {

            @Override
            public void onError(Exception e) {
                LogUtil.d("getRoomCharmList", "msg = " + e.getMessage());
            }

            @Override
            public void onResponse(SafeJson response) {
                if (response != null && response.getIntSafe("code") == 200) {
                    //成功
                    SafeJson data = response.getObjectOrEmpty("data");
                    if (getMvpView() != null) {
                        getMvpView().onGetRoomCharmList(data);
                    }
                }
            }
        });
    }

    /**
     * Returns without a request when there is no current room. The bag and page are passed to the
     * model unchanged.
     */
    public void loadRoomLuckyDetailList(LuckyBagInfo bagInfo, int page) {
        RoomInfo currentRoomInfo = getCurrentRoomInfo();
        if (currentRoomInfo == null) {
            return;
        }

        priteRixModel.getRoomLuckyDetailList(bagInfo, page, new CallBack<List<LuckyBagInfo>>() {
            @Override
            public void onSuccess(List<LuckyBagInfo> response) {
                if (getMvpView() != null) {
                    getMvpView().onGetRoomLuckyDetailListResult(response);
                }
            }

            @Override
            public void onFail(int code, String message) {
                // A failure is turned into a success with a null list, so the view must treat null
                // as meaning no details were loaded.
                onSuccess(null);
            }
        });
    }

    /**
     * Reads the online member list straight from AvRoomDataManager on each call; this presenter
     * keeps no copy of it.
     */
    public List<RoomOnlineMember> getOnlineMembers() {
        return AvRoomDataManager.get().getRoomOnlineMembers();
    }

    /**
     * The view's pkDetail receives the data on success, and null for both a network error and a
     * server-side failure. A null argument therefore means only that no PK details were obtained,
     * not which failure occurred.
     */
    public void loadPkDetails() {
        pkModel.getPkDetails(new OkHttpManager.MyCallBack<ServiceResult<PkDetails>>() {
            @Override
            public void onError(Exception e) {
                if (getMvpView() != null) {
                    getMvpView().pkDetail(null);
                }
            }

            @Override
            public void onResponse(ServiceResult<PkDetails> response) {
                PkDetails data;
                if (response.isSuccess()) {
                    data = response.getData();
                    if (getMvpView() != null) {
                        getMvpView().pkDetail(data);
                    }
                } else {
                    if (getMvpView() != null) {
                        getMvpView().pkDetail(null);
                    }
                }
            }

        });
    }

    /**
     * A server-side failure is treated as the turntable being closed: the view gets
     * closeTurntableSuccess instead of an error. A network error shows the exception message with
     * code -1.
     */
    public void loadTurntableInfo() {
        pkModel.getTurntableInfo(new OkHttpManager.MyCallBack<ServiceResult<TurntableDetails>>() {
            @Override
            public void onError(Exception e) {
                if (getMvpView() != null) {
                    getMvpView().showErrorMsg(-1, e.getMessage());
                }
            }

            @Override
            public void onResponse(ServiceResult<TurntableDetails> response) {
                TurntableDetails data;
                if (response.isSuccess()) {
                    data = response.getData();
                    if (getMvpView() != null) {
                        getMvpView().turntableDetail(data);
                    }
                } else if (getMvpView() != null) {
                    getMvpView().closeTurntableSuccess();
                }
            }

        });
    }

    /**
     * Fetches the creation info for a new turntable and hands it to getTurntableInit. A server
     * failure forwards the server's own code and message. A network error uses code -1 with the
     * exception text.
     */
    public void initTurntable() {
        pkModel.getTurntableInit(new OkHttpManager.MyCallBack<ServiceResult<TurntableCreateInfo>>() {
            @Override
            public void onError(Exception e) {
                if (getMvpView() != null) {
                    getMvpView().showErrorMsg(-1, e.getMessage());
                }
            }

            @Override
            public void onResponse(ServiceResult<TurntableCreateInfo> response) {
                TurntableCreateInfo data;
                if (response.isSuccess()) {
                    data = response.getData();
                    if (getMvpView() != null) {
                        getMvpView().getTurntableInit(data);
                    }
                } else {
                    if (getMvpView() != null) {
                        getMvpView().showErrorMsg(response.getCode(), response.getMessage());
                    }
                }
            }

        });
    }

    /**
     * Grabs the given bag in the current room and passes the Integer result straight to the view.
     * Failure codes split three ways. Code 12011 is reported as a grab result of 0, with no toast.
     * Code 12013 shows the toast and then marks the bag as already received. Any other code shows
     * the toast and asks the view to reset its grab state.
     */
    public void grabRoomLuckyBag(LuckyBagInfo bagInfo) {
        RoomInfo currentRoomInfo = getCurrentRoomInfo();
        if (currentRoomInfo == null) {
            return;
        }

        priteRixModel.grabRoomLuckyBag(currentRoomInfo.getUid(), bagInfo, new HttpRequestCallBack<Integer>() {
            @Override
            public void onSuccess(String message, Integer response) {
                if (getMvpView() != null) {
                    getMvpView().onGrabRoomLuckyBagResult(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    if (code == 12011) {
                        getMvpView().onGrabRoomLuckyBagResult(0);
                    } else if (code == 12013) {
                        getMvpView().toast(msg);
                        getMvpView().onGrabRoomLuckyBagAlreadyReceived();
                    } else {
                        getMvpView().toast(msg);
                        getMvpView().onGrabRoomLuckyBagReset();
                    }
                }
            }
        });
    }

    /**
     * Binds the user to the guider whose uid is in info, so info must not be null. On success the
     * dialog closes, the server message is shown, and loadBindTaskList refreshes the task list.
     * That refresh only happens while a view is attached. On failure the dialog closes and the
     * error is shown, with no reload.
     */
    public void bindGuidance(NewcomerInfo info) {
        priteRixModel.guidanceBind(info.getUid(), new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(message);
                    loadBindTaskList();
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
     * Loads the newcomer bind info. A failure passes null to onGetBindTaskListResult, so null is
     * the view's only failure signal.
     */
    public void loadBindTaskList() {
        priteRixModel.guidanceBindInfo(new HttpRequestCallBack<NewcomerInfo>() {
            @Override
            public void onSuccess(String message, NewcomerInfo response) {
                if (getMvpView() != null) {
                    getMvpView().onGetBindTaskListResult(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().onGetBindTaskListResult(null);
                }
            }
        });
    }

    /**
     * Sends the refusal with the room, the guider and the user's number. Both outcomes close the
     * dialog and show a toast; only the toast text differs, the server message on success and the
     * error text on failure.
     */
    public void refuseGuidance(long roomUid, long guiderUid, long selnerexNo) {
        priteRixModel.guidanceRefuse(roomUid, guiderUid, selnerexNo, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(message);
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
     * Asks for the current room's lucky bag. A failure is only logged with its code and message,
     * so the view keeps its earlier lucky-bag state.
     */
    public void initRoomLuckyBag() {
        RoomInfo currentRoomInfo = getCurrentRoomInfo();
        if (currentRoomInfo == null) {
            return;
        }

        priteRixModel.initRoomLuckyBag(currentRoomInfo.getUid(), new HttpRequestCallBack<LuckyBagInfo>() {
            @Override
            public void onSuccess(String message, LuckyBagInfo response) {
                if (getMvpView() != null) {
                    getMvpView().onInitRoomLuckyBagResult(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtil.d("initRoomLuckyBag", "onFailure >> code : " + code + " ; msg : " + msg);
            }
        });
    }

    /**
     * Captures the current room's uid before the request. Both outcomes simply show the server's
     * text as a toast.
     */
    public void inviteFansEnterRoom() {
        RoomInfo currentRoomInfo = getCurrentRoomInfo();
        if (currentRoomInfo == null) {
            return;
        }
        final long roomUId = currentRoomInfo.getUid();
        priteRixModel.inviteFansEnterRoom(roomUId, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    getMvpView().toast(message);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().toast(msg);
                }
            }
        });
    }

    /**
     * Handles three cases, in this order. A uid already on a mic returns at once, with no request.
     * The current user is seated directly through upMic, with isOwner set to true. Anyone else
     * gets an SDK invite for that position, and its outcome is only logged.
     */
    public void inviteToMic(long uid, int position) {
        if (AvRoomDataManager.get().isOnMic(uid)) {
            return;
        }
        //如果是自己，直接上麦
        if (AvRoomDataManager.get().isMyself(uid)) {
            upMic(position, String.valueOf(uid), true);
            return;
        }
        // The two-argument subscribe receives either the result or a throwable; only throwable is
        // checked, to choose between the two log lines.
        IMNetEaseManager.get().inviteMicroPhoneBySdk(uid, position).subscribe((aVoid, throwable) -> {
            if (throwable != null) {
                LogUtil.i("IMNetEaseManager", "邀请用户%d上麦失败!!!" + uid);
            } else {
                LogUtil.i("IMNetEaseManager", "邀请用户%d上麦成功!!!" + uid);
            }
        });
    }

    /**
     * Joins bet betId with the chosen gesture num and its description. The MoraResult payload is
     * not read; success only triggers joinFingerGuessSuccess.
     */
    public void joinFingerGuess(long betId, int num, String betDesc) {
        priteRixModel.joinFingerGuess(betId, num, betDesc, new OkHttpManager.MyCallBack<ServiceResult<MoraResult>>() {
            @Override
            public void onError(Exception e) {
                if (getMvpView() != null) {
                    getMvpView().showErrorMsg(-1, e.getMessage());
                }
            }

            @Override
            public void onResponse(ServiceResult<MoraResult> response) {
                if (response.isSuccess()) {
                    if (getMvpView() != null) {
                        getMvpView().joinFingerGuessSuccess();
                    }
                } else {
                    if (getMvpView() != null) {
                        getMvpView().showErrorMsg(response.getCode(), response.getMessage());
                    }
                }
            }

        });
    }

    /**
     * On success, the returned details go through turntableDetail, the same path loadTurntableInfo
     * uses. A server failure goes to joinTurntableFail with the server code, not to showErrorMsg.
     */
    public void joinTurntable() {
        pkModel.joinTurntable(new OkHttpManager.MyCallBack<ServiceResult<TurntableDetails>>() {
            @Override
            public void onError(Exception e) {
                if (getMvpView() != null) {
                    getMvpView().showErrorMsg(-1, e.getMessage());
                }
            }

            @Override
            public void onResponse(ServiceResult<TurntableDetails> response) {
                TurntableDetails data;
                if (response.isSuccess()) {
                    data = response.getData();
                    if (getMvpView() != null) {
                        getMvpView().turntableDetail(data);
                    }
                } else if (getMvpView() != null) {
                    getMvpView().joinTurntableFail(response.getCode(), response.getMessage());
                }
            }

        });
    }

    /**
     * A second call while a lock is pending returns before any request is built. The seat is
     * locked for waitUserId, sent to the model as a string. Both onError and onResponse set the
     * flag back, so one failed request does not block later locks. The view is never notified;
     * results appear only in the log.
     */
    public void lockMicPhone(int position, long waitUserId) {
        if (canLockMic) {
            canLockMic = false;
        } else {
            return;
        }
        OkHttpManager.MyCallBack myCallBack = new OkHttpManager.MyCallBack<ServiceResult<String>>() {
            @Override
            public void onError(Exception e) {
                LogUtil.i("IMNetEaseManager", "用户 " + waitUserId + " 锁坑失败: " + e.getMessage());
                canLockMic = true;
            }

            @Override
            public void onResponse(ServiceResult<String> response) {
                if (response != null && response.isSuccess()) {
                    LogUtil.i("IMNetEaseManager", "用户 " + waitUserId + " 锁坑成功: " + response);
                } else {
                    LogUtil.i("IMNetEaseManager", "用户 " + waitUserId + " 锁坑失败: " + response.getErrorMessage());
                }
                canLockMic = true;
            }
        };
        priteRixModel.lockMicroPhone(position, String.valueOf(waitUserId), myCallBack);
    }

    /**
     * Package-private. Looks up the queue entry for the seat and, if there is one, opens the
     * owner's action dialog with that seat's mic info, the waiting user and the manager flag. A
     * position with no queue entry does nothing.
     */
    void showOwnerClickDialog2(int position, long waitingMicUserId, boolean isManager) {
        RoomQueueInfo roomQueueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(position);
        if (roomQueueInfo == null) {
            return;
        }

        if (getMvpView() != null) {
            getMvpView().showOwnerClickDialog(roomQueueInfo.getRoomMicInfo(), position, waitingMicUserId, isManager);
        }
    }

    /**
     * Sends the open request for the seat, together with the current room's uid. Without a current
     * room nothing is sent. Both outcomes are only logged and the view is not told.
     */
    public void openMicPhone(int position) {
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo == null) {
            return;
        }
        OkHttpManager.MyCallBack myCallBack = new OkHttpManager.MyCallBack<ServiceResult<String>>() {
            @Override
            public void onError(Exception e) {
                LogUtil.i("IMNetEaseManager", "用户 " + roomInfo.getUid() + " 闭麦失败: " + e.getMessage());
            }

            @Override
            public void onResponse(ServiceResult<String> response) {
                if (response != null && response.isSuccess()) {
                    LogUtil.i("IMNetEaseManager", "用户 " + roomInfo.getUid() + " 闭麦成功: " + response);
                } else {
                    LogUtil.i("IMNetEaseManager", "用户 " + roomInfo.getUid() + " 闭麦失败: " + response.getErrorMessage());
                }
            }
        };
        priteRixModel.openMicroPhone(position, roomInfo.getUid(), myCallBack);
    }

    /**
     * Appends to the list held by AvRoomDataManager. No duplicate check is made here.
     */
    public void addOnlineMember(RoomOnlineMember onlineMember) {
        AvRoomDataManager.get().getRoomOnlineMembers().add(onlineMember);
    }

    public void filterMessages() {
        // Passes the fixed argument 30 to filterMsg. What that value limits is decided inside
        // IMNetEaseManager.
        IMNetEaseManager.get().filterMsg(30);
    }

    /**
     * Needs a current room; otherwise nothing is sent. The text goes through WordFilterUtil with
     * FILTER_TYPE_2 first, so the server receives the filtered content, not the raw input. A
     * server failure shows the server code and message, and a network error uses -1.
     */
    public void sendRoomBroadcast(String broadcast) {
        RoomInfo mCurrentRoomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (mCurrentRoomInfo == null) {
            return;
        }

        String filterContent = WordFilterUtil.wordFilter(broadcast, WordFilterUtil.FILTER_TYPE_2);

        priteRixModel.sendBroadcast(String.valueOf(mCurrentRoomInfo.getUid()), filterContent, new OkHttpManager.MyCallBack<ServiceResult>() {
            @Override
            public void onError(Exception e) {
                if (getMvpView() != null) {
                    getMvpView().showErrorMsg(-1, e.getMessage());
                }
            }

            @Override
            public void onResponse(ServiceResult response) {
                if (response.isSuccess()) {
                    if (getMvpView() != null) {
                        getMvpView().sendBroadcastSuccess();
                    }
                } else {
                    if (getMvpView() != null) {
                        getMvpView().showErrorMsg(response.getCode(), response.getMessage());
                    }
                }
            }

        });
    }

    /**
     * Creates a finger guess. The model takes num, guessId and betDesc in that order, which
     * differs from this method's parameter order. The returned Long is not read; success only
     * calls sendFingerGuessSuccess.
     */
    public void sendFingerGuess(int num, String betDesc, long guessId) {
        priteRixModel.sendFingerGuess(num, guessId, betDesc, new OkHttpManager.MyCallBack<ServiceResult<Long>>() {
            @Override
            public void onError(Exception e) {
                if (getMvpView() != null) {
                    getMvpView().showErrorMsg(-1, e.getMessage());
                }
            }

            @Override
            public void onResponse(ServiceResult<Long> response) {
                if (response.isSuccess()) {
                    if (getMvpView() != null) {
                        getMvpView().sendFingerGuessSuccess();
                    }
                } else {
                    if (getMvpView() != null) {
                        getMvpView().showErrorMsg(response.getCode(), response.getMessage());
                    }
                }
            }

        });
    }

    /**
     * Sends the file to the current room's chat room. On success the returned message is also
     * appended locally through addMessagesImmediately. Failures are only logged, and no current
     * room means no send.
     */
    public void sendRoomImageMessage(File imageFile) {
        RoomInfo currentRoomInfo = getCurrentRoomInfo();
        if (currentRoomInfo == null) {
            return;
        }

        IMNetEaseManager.get().sendImageMsg(currentRoomInfo.getRoomId(), imageFile)
                .subscribe((chatRoomMessage, throwable) -> {
                    if (throwable == null) {
                        IMNetEaseManager.get().addMessagesImmediately(chatRoomMessage);
                        LogUtil.d("PriteRixPresenter", "发送房间图片信息成功:" + chatRoomMessage);
                    } else {
                        LogUtil.e("PriteRixPresenter", "发送房间图片信息失败:" + throwable.getMessage());
                    }
                });
    }

    /**
     * Builds a custom message of type 100043 with the room uid as sender and passes it straight to
     * addMessagesImmediately. This method makes no send call of its own. info must not be null; it
     * supplies both the room id and the sender uid.
     */
    public void sendRoomCustomMessage(RoomInfo info) {
        CustomAttachment attachment = new CustomAttachment(100043, 0);
        ChatRoomMessage chatRoomMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(String.valueOf(info.getRoomId()), attachment);
        chatRoomMessage.setFromAccount(String.valueOf(info.getUid()));
        IMNetEaseManager.get().addMessagesImmediately(chatRoomMessage);
    }

    /**
     * Skipped for the room owner. Every other user gets a custom message of type 1001, stamped
     * with the room uid as sender and appended locally.
     */
    public void sendRoomEntryMessage() {
        RoomInfo currentRoomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (currentRoomInfo == null) {
            return;
        }

        if (!AvRoomDataManager.get().isRoomOwner()) {
            CustomAttachment attachment = new CustomAttachment(1001, 0);
            ChatRoomMessage chatRoomMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(String.valueOf(currentRoomInfo.getRoomId()), attachment);
            chatRoomMessage.setFromAccount(String.valueOf(currentRoomInfo.getUid()));
            IMNetEaseManager.get().addMessagesImmediately(chatRoomMessage);
        }
    }

    /**
     * Same pattern as sendRoomEntryMessage, but with type 1000: the owner gets nothing, and other
     * users get the message appended locally.
     */
    public void sendPelvoViaMessage() {
        RoomInfo currentRoomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (currentRoomInfo == null) {
            return;
        }

        if (!AvRoomDataManager.get().isRoomOwner()) {
            CustomAttachment attachment = new CustomAttachment(1000, 0);
            ChatRoomMessage chatRoomMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(String.valueOf(currentRoomInfo.getRoomId()), attachment);
            chatRoomMessage.setFromAccount(String.valueOf(currentRoomInfo.getUid()));
            IMNetEaseManager.get().addMessagesImmediately(chatRoomMessage);
        }
    }

    /**
     * Needs a current room. Empty or null text is dropped before any SDK call, because
     * TextUtils.isEmpty covers both. On success the sent message is appended locally; a failure is
     * only logged.
     */
    public void sendRoomTextMessage(String messageContent) {
        RoomInfo currentRoomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (currentRoomInfo == null) {
            return;
        }

        if (!TextUtils.isEmpty(messageContent)) {
            IMNetEaseManager.get().sendTextMsg(currentRoomInfo.getRoomId(), messageContent)
                    .subscribe((chatRoomMessage, throwable) -> {
                        if (throwable != null) {
                            LogUtil.d("PriteRixPresenter", "发送房间信息失败:" + throwable.getMessage());
                        } else {
                            IMNetEaseManager.get().addMessagesImmediately(chatRoomMessage);
                            LogUtil.e("PriteRixPresenter", "发送房间信息成功:" + chatRoomMessage);
                        }
                    });
        }
    }

    /**
     * Starts the turntable. The TurntableDetails payload is not read; success only calls
     * startTurntableSuccess. Both kinds of failure go to showErrorMsg, with code -1 for a network
     * error.
     */
    public void startTurntable() {
        pkModel.startTurntable(new OkHttpManager.MyCallBack<ServiceResult<TurntableDetails>>() {
            @Override
            public void onError(Exception e) {
                if (getMvpView() != null) {
                    getMvpView().showErrorMsg(-1, e.getMessage());
                }
            }

            @Override
            public void onResponse(ServiceResult<TurntableDetails> response) {
                if (response.isSuccess()) {
                    if (getMvpView() != null) {
                        getMvpView().startTurntableSuccess();
                    }
                } else {
                    if (getMvpView() != null) {
                        getMvpView().showErrorMsg(response.getCode(), response.getMessage());
                    }
                }
            }

        });
    }

    /**
     * Uses the same pending-request guard as lockMicPhone, but with its own flag. The request is
     * sent only when the user is a room admin, or is the owner according to isRoomOwner called
     * with the room uid. Anyone else returns quietly with the flag restored. The view is never
     * notified.
     */
    public void unlockMicPhone(int position) {
        if (canUnlockMic) {
            canUnlockMic = false;
        } else {
            return;
        }
        RoomInfo mCurrentRoomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (mCurrentRoomInfo == null) {
            canUnlockMic = true;
            return;
        }
        String account = String.valueOf(mCurrentRoomInfo.getUid());
        boolean isRoomAdmin = AvRoomDataManager.get().isRoomAdmin();

        if (isRoomAdmin || AvRoomDataManager.get().isRoomOwner(account)) {
            OkHttpManager.MyCallBack myCallBack = new OkHttpManager.MyCallBack<ServiceResult<String>>() {
                @Override
                public void onError(Exception e) {
                    canUnlockMic = true;
                }

                @Override
                public void onResponse(ServiceResult<String> response) {
                    if (response != null && response.isSuccess()) {
                        canUnlockMic = true;
                    } else {
                        canUnlockMic = true;
                    }
                }
            };

            priteRixModel.unLockMicroPhone(position, account, myCallBack);
        } else {
            canUnlockMic = true;
        }
    }

    /**
     * The normal entry to requestUpMic, with reconnect set to false. inviteToMic and
     * restoreMicQueue both use it.
     */
    public void upMic(int position, String account, boolean isOwner) {
        requestUpMic(position, account, isOwner, false);
    }

    /**
     * Runs two independent checks against the current room. First, a non-owner who does not follow
     * the room (getIsFollow() == 0), in a room with isScreen() set, gets a local custom message of
     * type 30. Second, an admin or owner in a room with isScreen() set triggers
     * checkInviteFansStatus, which may append the type-100043 message. A user can meet both
     * conditions and receive both.
     */
    public void sendFollowNotice() {
        RoomInfo mCurrentRoomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (mCurrentRoomInfo != null) {
            LogUtil.d("PriteRixPresenter", "addFollowMsg");
            if (mCurrentRoomInfo.getIsFollow() == 0) {
                if (!AvRoomDataManager.get().isRoomOwner() && mCurrentRoomInfo.isScreen()) {
                    CustomAttachment attachment = new CustomAttachment(30, 0);
                    ChatRoomMessage chatRoomMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(String.valueOf(mCurrentRoomInfo.getRoomId()), attachment);
                    chatRoomMessage.setFromAccount(String.valueOf(mCurrentRoomInfo.getUid()));
                    IMNetEaseManager.get().addMessagesImmediately(chatRoomMessage);
                }
            }
            if (AvRoomDataManager.get().isRoomAdmin() || AvRoomDataManager.get().isRoomOwner()) {
                if (mCurrentRoomInfo.isScreen()) {
                    checkInviteFansStatus(mCurrentRoomInfo);
                }
            }
        }
    }

    /**
     * Asks the model to seat the account at the position in the current room. The room id is sent
     * as a string, and reconnect is passed through unchanged. Success is only logged. Failure
     * shows the returned code and text on the view, and is logged too.
     */
    public void requestUpMic(int position, String account, boolean isOwner, boolean reconnect) {
        RoomInfo currentRoomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (currentRoomInfo == null) {
            return;
        }

        priteRixModel.upMicroPhone(position, account, String.valueOf(currentRoomInfo.getRoomId()), isOwner,
                new CallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        LogUtil.i("IMNetEaseManager", "用户" + account + "上麦成功：" + response);
                    }

                    @Override
                    public void onFail(int code, String error) {
                        if (getMvpView() != null) {
                            getMvpView().showErrorMsg(code, error);
                        }
                        LogUtil.i("IMNetEaseManager", "用户 " + account + " 上麦失败：" + error);
                    }
                }, reconnect);
    }

    /**
     * Creates a turntable with the given buy and limit values and the notTurning flag. Success
     * passes the new details to addTurntableSuccess. A server failure reuses joinTurntableFail,
     * the same path a failed join takes.
     */
    public void addTurntable(int buy, int limit, boolean notTurning) {
        pkModel.addTurntable(buy, limit, notTurning, new OkHttpManager.MyCallBack<ServiceResult<TurntableDetails>>() {
            @Override
            public void onError(Exception e) {
                if (getMvpView() != null) {
                    getMvpView().showErrorMsg(-1, e.getMessage());
                }
            }

            @Override
            public void onResponse(ServiceResult<TurntableDetails> response) {
                TurntableDetails data;
                if (response.isSuccess()) {
                    data = response.getData();
                    if (getMvpView() != null) {
                        getMvpView().addTurntableSuccess(data);
                    }
                } else {
                    if (getMvpView() != null) {
                        getMvpView().joinTurntableFail(response.getCode(), response.getMessage());
                    }
                }
            }

        });
    }

    /**
     * Resolves the member and the mic info for a seat before opening the user dialog. At position
     * -1, a seat with no member gets a placeholder member: the room_owner_text string as nick, an
     * empty avatar, and the room uid as account. At any other position a missing member stops
     * here. A missing mic info always stops here, and no dialog opens.
     */
    public void showMicUserDialog(int position) {
        RoomInfo currentRoomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (currentRoomInfo == null) {
            return;
        }
        RoomQueueInfo roomQueueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(position);
        if (roomQueueInfo == null) {
            return;
        }
        ChatRoomMember chatRoomMember = roomQueueInfo.getChatRoomMember();
        RoomMicInfo roomMicInfo = roomQueueInfo.getRoomMicInfo();

        if (chatRoomMember == null && position == -1) {
            chatRoomMember = new ChatRoomMember();
            RoomInfo mCurrentRoomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
            // 更改房主的用户信息
            chatRoomMember.setNick(BasicConfig.INSTANCE.getAppContext().getResources().getString(R.string.room_owner_text));
            chatRoomMember.setAvatar("");
            if (mCurrentRoomInfo != null) {
                chatRoomMember.setAccount(mCurrentRoomInfo.getUid() + "");
            }
            if (roomQueueInfo.getChatRoomMember() != null) {
                chatRoomMember.setExtension(roomQueueInfo.getChatRoomMember().getExtension());
            }
        }

        if (chatRoomMember == null || roomMicInfo == null) {
            return;
        }

        if (getMvpView() != null) {
            getMvpView().showUserDialog(position, chatRoomMember, currentRoomInfo, roomMicInfo);
        }
    }

    /**
     * Joins the PK for waitingUserId. Both kinds of error go to joinPkFail as text only: the
     * exception message for a network error, the server message otherwise. No code reaches the
     * view.
     */
    public void joinPk(long waitingUserId) {
        pkModel.joinPk(waitingUserId, new OkHttpManager.MyCallBack<ServiceResult<String>>() {
            @Override
            public void onError(Exception e) {
                if (getMvpView() != null) {
                    getMvpView().joinPkFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(ServiceResult<String> response) {
                if (response.isSuccess()) {
                    if (getMvpView() != null) {
                        getMvpView().joinPkSuccess();
                    }
                } else {
                    if (getMvpView() != null) {
                        getMvpView().joinPkFail(response.getMessage());
                    }
                }
            }

        });
    }

    /**
     * Fetches the server's mic queue for the current room and delays the result by one second. It
     * then switches to the main thread before restoreMicQueue runs, so AvRoomDataManager and the
     * view are updated on the UI thread. mineRoomQueueInfo should be the user's own seat as it was
     * before the connection dropped. Any error, including an exception thrown inside
     * restoreMicQueue, reaches the second consumer and is only printed and logged.
     */
    @SuppressLint("CheckResult")
    public void loadMicQueueOnReconnect(RoomQueueInfo mineRoomQueueInfo) {
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo == null) {
            return;
        }
        // Apply the server's mic queue one second later
        priteRixModel.queryRoomMicInfo(String.valueOf(roomInfo.getRoomId()))
                .delay(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entries -> {
                    restoreMicQueue(mineRoomQueueInfo, entries);
                }, throwable -> {
                    throwable.printStackTrace();
                    LogUtil.e("PriteRixPresenter", "断网重连获取队列信息失败...., falied: " + throwable.getLocalizedMessage());

                });
    }

    /**
     * Rebuilds the mic seats from server entries. Each entry's key is a seat position and its
     * value is a JSON object describing the user on that seat. Short numeric keys that match a
     * local queue entry get a new member built from the JSON. Each such seat is stored back
     * through addRoomQueueInfo, and that user's remote audio is unmuted. An empty entry list
     * clears every mic member instead. Afterwards the view redraws, and the user may be put back
     * on a former seat.
     */
    private void restoreMicQueue(RoomQueueInfo mineInfo, List<Entry<String, String>> entries) throws Exception {
        //当前状态是有人在麦上
        if (!ListUtils.isListEmpty(entries)) {
            JsonParser jsonParser = new JsonParser();
            for (Entry<String, String> entry : entries) {
                // Only keys of one or two characters are treated as seat numbers; longer keys are
                // skipped. For example "3" and "-1" pass, while "abc" is skipped.
                if (entry.key != null && entry.key.length() > 2) {
                    continue;
                }
                // parseInt throws on a short key that is not numeric. That exception leaves this
                // method and ends in the error consumer of loadMicQueueOnReconnect, so the
                // remaining entries are not processed.
                RoomQueueInfo itemQueueInfo = AvRoomDataManager.get().getMicQueueMemberMap().get(Integer.parseInt(entry.key));
                if (itemQueueInfo == null) {
                    continue;
                }
                // 获取麦上用户
                JsonElement jsonElement = jsonParser.parse(entry.value);
                // getAsJsonObject throws when the value is not a JSON object, and that exception
                // also ends in the reconnect error consumer.
                JsonObject asJsonObject = jsonElement.getAsJsonObject();
                if (asJsonObject != null) {
                    ChatRoomMember member = new ChatRoomMember();
                    if (asJsonObject.has("uid")) {
                        // The uid is read as an int and stored as the account string. The same
                        // account is later parsed back to an int for muteRemoteAudioStream.
                        member.setAccount(String.valueOf(asJsonObject.get("uid").getAsInt()));
                    }
                    if (asJsonObject.has("nick")) {
                        member.setNick(asJsonObject.get("nick").getAsString());
                    }
                    if (asJsonObject.has("avatar")) {
                        member.setAvatar(asJsonObject.get("avatar").getAsString());
                    }
                    if (asJsonObject.has("gender")) {
                        itemQueueInfo.setGender(asJsonObject.get("gender").getAsInt());
                    }

                    // vipGradeV2 wins over vipGrade, which is read only when the V2 field is
                    // absent. For example, {"vipGradeV2":5,"vipGrade":3} sets 5, and
                    // {"vipGrade":3} sets 3.
                    if (asJsonObject.has("vipGradeV2")) {
                        itemQueueInfo.setVipGrade(asJsonObject.get("vipGradeV2").getAsInt());
                    } else if (asJsonObject.has("vipGrade")) {
                        itemQueueInfo.setVipGrade(asJsonObject.get("vipGrade").getAsInt());
                    }

                    //头饰音波
                    Map<String, Object> map = new HashMap<>();
                    if (asJsonObject.has("headwearUrl")) {
                        map.put("headwearUrl", asJsonObject.get("headwearUrl").getAsString());
                        if (asJsonObject.has("headwearVGGUrl")) {
                            map.put("headwearVGGUrl", asJsonObject.get("headwearVGGUrl").getAsString());
                        }
                    }
                    if (asJsonObject.has("bubbleUrl")) {
                        map.put("bubbleUrl", asJsonObject.get("bubbleUrl").getAsString());
                    }
                    if (asJsonObject.has("waveUrl")) {
                        map.put("waveUrl", asJsonObject.get("waveUrl").getAsString());
                    }
                    if (asJsonObject.has("headCustomize")) {
                        map.put("headCustomize", asJsonObject.get("headCustomize").getAsInt());
                    }
                    if (asJsonObject.has("headCustomizeContent")) {
                        map.put("headCustomizeContent", asJsonObject.get("headCustomizeContent").getAsString());
                    }
                    if (asJsonObject.has("carCustomize")) {
                        map.put("carCustomize", asJsonObject.get("carCustomize").getAsInt());
                    }
                    if (asJsonObject.has("carCustomizeContent")) {
                        map.put("carCustomizeContent", asJsonObject.get("carCustomizeContent").getAsString());
                    }
                    if (asJsonObject.has("showId")) {
                        map.put("showId", asJsonObject.get("showId").getAsString());
                    }

                    // The car flag is read as a boolean. The custom flags above are read as ints,
                    // and the content fields as strings.
                    if (asJsonObject.has("isCpCar2")) {
                        map.put("isCpCar2", asJsonObject.get("isCpCar2").getAsBoolean());
                    }

                    //cp座驾信息
                    if (asJsonObject.has("cpCar2Avatar")) {
                        map.put("cpCar2Avatar", asJsonObject.get("cpCar2Avatar").getAsString());
                    }

                    if (asJsonObject.has("cpCar2Nick")) {
                        map.put("cpCar2Nick", asJsonObject.get("cpCar2Nick").getAsString());
                    }

                    // cpCar2ErbanId is read as an int, unlike the other car fields, which are
                    // strings.
                    if (asJsonObject.has("cpCar2ErbanId")) {
                        map.put("cpCar2ErbanId", asJsonObject.get("cpCar2ErbanId").getAsInt());
                    }
                    // A new map replaces the member's extension as a whole, so nothing from a
                    // previous member on this seat carries over.
                    member.setExtension(map);

                    // extension
                    itemQueueInfo.setChatRoomMember(member);
                }
                // Queue
                AvRoomDataManager.get().addRoomQueueInfo(entry.key, itemQueueInfo);
                // Mic
                if (itemQueueInfo.getChatRoomMember() != null) {
                    RtcEngineComponent.INSTANCE.muteRemoteAudioStream(Integer.parseInt(itemQueueInfo.getChatRoomMember().getAccount()), false);
                } else {
                    LogUtil.e("PriteRixPresenter", "chatRoomReConnect() RtcEngineComponent.INSTANCE.muteRemoteAudioStream failed, mChatRoomMember is null");
                }
            }
        } else {
            // With no entries from the server, nobody is seated, so every local mic member is
            // cleared.
            AvRoomDataManager.get().resetMicMembers();
        }
        // The view is told to redraw after the queue is rebuilt and before any attempt to reseat
        // the user.
        if (getMvpView() != null) {
            getMvpView().chatRoomReConnectView();
        }

        // Put myself back on my former mic seat if it is free or still mine
        if ((mineInfo != null && mineInfo.getChatRoomMember() != null && mineInfo.getRoomMicInfo() != null)) {
            if (!mineInfo.getRoomMicInfo().isMicLock()) {
                RoomQueueInfo userCurrentQueueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(mineInfo.getRoomMicInfo().getPosition());
                String userId = mineInfo.getChatRoomMember().getAccount();
                if (userCurrentQueueInfo != null && (userCurrentQueueInfo.getChatRoomMember() == null ||
                        Objects.equals(userId, userCurrentQueueInfo.getChatRoomMember().getAccount()))) {
                    LogUtil.d("remove  mChatRoomMember", "5");
                    userCurrentQueueInfo.setChatRoomMember(null);
                    upMic(mineInfo.getRoomMicInfo().getPosition(), userId, true);
                }
            }
        }
        LogUtil.w("PriteRixPresenter", "断网重连获取队列信息成功...." + entries);
    }


    /**
     * Sends the close request for the seat with the current room's uid. Without a current room
     * nothing is sent. Both outcomes are only logged and the view is not told.
     */
    public void closeMicPhone(int position) {
        RoomInfo mCurrentRoomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (mCurrentRoomInfo == null) {
            return;
        }
        OkHttpManager.MyCallBack myCallBack = new OkHttpManager.MyCallBack<ServiceResult<String>>() {
            @Override
            public void onError(Exception e) {
                LogUtil.e("IMNetEaseManager", "用户 " + mCurrentRoomInfo.getUid() + " 闭麦失败: " + e.getMessage());
            }

            @Override
            public void onResponse(ServiceResult<String> response) {
                if (response != null && response.isSuccess()) {
                    LogUtil.i("IMNetEaseManager", "用户 " + mCurrentRoomInfo.getUid() + " 闭麦成功: " + response);
                } else {
                    LogUtil.i("IMNetEaseManager", "用户 " + mCurrentRoomInfo.getUid() + " 闭麦失败: " + response.getErrorMessage());
                }

            }


        };
        priteRixModel.closeMicroPhone(position, mCurrentRoomInfo.getUid(), myCallBack);
    }

    /**
     * Closes the turntable. Success calls closeTurntableSuccess. A server failure shows the server
     * code and message, and a network error uses code -1.
     */
    public void closeTurntable() {
        pkModel.closeTurntable(new OkHttpManager.MyCallBack<ServiceResult<TurntableDetails>>() {
            @Override
            public void onError(Exception e) {
                if (getMvpView() != null) {
                    getMvpView().showErrorMsg(-1, e.getMessage());
                }
            }

            @Override
            public void onResponse(ServiceResult<TurntableDetails> response) {
                if (response.isSuccess()) {
                    if (getMvpView() != null) {
                        getMvpView().closeTurntableSuccess();
                    }
                } else {
                    if (getMvpView() != null) {
                        getMvpView().showErrorMsg(response.getCode(), response.getMessage());
                    }
                }
            }

        });
    }

    /**
     * Creates a bag in the current room, passing the name, the content and the newcomer flag to
     * the model. Both outcomes close the dialog and show the server text. Without a current room
     * nothing happens, and the dialog stays open.
     */
    public void createRoomLuckyBag(String name, String bagContent, boolean toNewcomer) {
        RoomInfo currentRoomInfo = getCurrentRoomInfo();
        if (currentRoomInfo == null) {
            return;
        }
        priteRixModel.createRoomLuckyBag(currentRoomInfo.getUid(), name, bagContent, toNewcomer, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(message);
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
     * Shortcut for a bag with empty content and toNewcomer set to false.
     */
    public void createRoomLuckyBagDefault(String name) {
        createRoomLuckyBag(name, "", false);
    }

    /**
     * The request has three outcomes. Success forwards the returned SignGift. Code 182 is not
     * shown as an error; instead dutyRocketBlastSuccess receives a new SignGift whose type is -1,
     * so the view must check the type to tell the two apart. Any other failure shows the server
     * code and message.
     */
    public void sendRocketBlast() {
        RoomInfo currentRoomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (currentRoomInfo == null) {
            return;
        }
        priteRixModel.dutyRocketBlast(currentRoomInfo.getUid(), new OkHttpManager.MyCallBack<ServiceResult<SignGift>>() {

            @Override
            public void onError(Exception e) {
                if (getMvpView() != null) {
                    getMvpView().showErrorMsg(-1, e.getMessage());
                }
            }

            @Override
            public void onResponse(ServiceResult<SignGift> response) {
                SignGift signGift;
                if (response.isSuccess()) {
                    signGift = response.getData();
                    if (getMvpView() != null) {
                        getMvpView().dutyRocketBlastSuccess(signGift);
                    }
                } else if (182 == response.getCode()) {
                    signGift = new SignGift();
                    signGift.setType(-1);
                    if (getMvpView() != null) {
                        getMvpView().dutyRocketBlastSuccess(signGift);
                    }
                } else { //其他弹窗提示情况
                    if (getMvpView() != null) {
                        getMvpView().showErrorMsg(response.getCode(), response.getMessage());
                    }
                }
            }

        });
    }

    public void loadActionDialog() {
        priteRixModel.getActionDialog(new HttpRequestCallBack<List<ActionDialogInfo>>() {
            @Override
            public void onSuccess(String msg, List<ActionDialogInfo> response) {
                if (getMvpView() != null) {

                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * Success does not notify the view. It stores response.getData().toString() in the global
     * Constants.SEND_BROADCASE_COST, where later readers pick it up, and that store happens only
     * while a view is attached. A failure shows the server code and message.
     */
    public void loadBroadcastCost() {
        priteRixModel.getBroadcastPayMoney(new OkHttpManager.MyCallBack<ServiceResult>() {
            @Override
            public void onError(Exception e) {
                if (getMvpView() != null) {
                    getMvpView().showErrorMsg(-1, e.getMessage());
                }
            }

            @Override
            public void onResponse(ServiceResult response) {
                if (response.isSuccess()) {
                    if (getMvpView() != null) {
                        Constants.SEND_BROADCASE_COST = response.getData().toString();
                    }
                } else {
                    if (getMvpView() != null) {
                        getMvpView().showErrorMsg(response.getCode(), response.getMessage());
                    }
                }
            }

        });
    }

    /**
     * createGuess is not sent to the server. It is handed back to the view with the bet list, so
     * the view can tell which flow made the request.
     */
    public void loadFingerGuessBets(final boolean createGuess) {
        priteRixModel.getFingerGuessBets(new HttpRequestCallBack<ArrayList<String>>() {
            @Override
            public void onSuccess(String message, ArrayList<String> response) {
                if (getMvpView() != null) {
                    getMvpView().getFingerGuessBetsSuccess(response, createGuess);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().showErrorMsg(code, msg);
                }
            }
        });

    }

    /**
     * The chat message is not sent. It is carried through to getFingerGuessState so the view can
     * match the returned state to that message. Failures show the code and message.
     */
    public void loadFingerGuessState(long roomUid, long guessId, ChatRoomMessage chatRoomMessage) {
        priteRixModel.getFingerGuessState(roomUid, guessId, new HttpRequestCallBack<Integer>() {
            @Override
            public void onSuccess(String message, Integer response) {
                if (getMvpView() != null) {
                    getMvpView().getFingerGuessState(response, chatRoomMessage);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().showErrorMsg(code, msg);
                }
            }
        });
    }

    /**
     * Same state request as loadFingerGuessState, keyed from the item's roomUid and id. The item
     * itself is passed back to the view, which receives it in place of a chat message.
     */
    public void loadFingerGuessStateByItem(final MoraItemInfo itemInfo) {
        priteRixModel.getFingerGuessState(itemInfo.getRoomUid(), itemInfo.getId(), new HttpRequestCallBack<Integer>() {
            @Override
            public void onSuccess(String message, Integer response) {
                if (getMvpView() != null) {
                    getMvpView().getFingerGuessState(response, itemInfo);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().showErrorMsg(code, msg);
                }
            }
        });
    }

    /**
     * Queries the status using the current room's uid, not roomInfo's; roomInfo only supplies the
     * message built by sendRoomCustomMessage. Any non-null, non-zero status appends the
     * type-100043 custom message. Zero, null and failures do nothing.
     */
    public void checkInviteFansStatus(RoomInfo roomInfo) {
        RoomInfo currentRoomInfo = getCurrentRoomInfo();
        if (currentRoomInfo == null) {
            return;
        }
        priteRixModel.getInviteFansStatus(currentRoomInfo.getUid(), new HttpRequestCallBack<Integer>() {
            @Override
            public void onSuccess(String message, Integer response) {
                // For example, a status of 1 or 2 appends the message, while 0 does not.
                if (response != null && response != 0) {
                    sendRoomCustomMessage(roomInfo);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * A failure is delivered as onSuccess with a null list, so the view gets one callback either
     * way and must accept null.
     */
    public void loadLuckyZodiacRewards() {
        priteRixModel.getLuckyZodiacPalacesReward(new HttpRequestCallBack<List<ConstellationReward>>() {
            @Override
            public void onSuccess(String message, List<ConstellationReward> response) {
                if (getMvpView() != null) {
                    getMvpView().onLuckyZodiacPalacesRewardResult(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                onSuccess(msg, null);
            }
        });
    }

    /**
     * Without a current room there is no request. Success passes only getUnfinishedCount to the
     * view; failures are ignored and the view is not called.
     */
    public void loadFingerGuessUnfinishedCount() {
        RoomInfo currentRoomInfo = getCurrentRoomInfo();
        if (currentRoomInfo == null) {
            return;
        }
        priteRixModel.getFingerGuessUnfinishedCount(currentRoomInfo.getUid(), new HttpRequestCallBack<MoraInfo>() {
            @Override
            public void onSuccess(String message, MoraInfo response) {
                if (getMvpView() != null) {
                    getMvpView().onGetFingerCreateCountSuccess(response.getUnfinishedCount());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * Asks for a page of the current room's unfinished guesses, with the page size fixed at 20. A
     * failure reaches the view as a null list through onSuccess.
     */
    public void loadFingerGuessUnfinishedList(int page) {
        RoomInfo currentRoomInfo = getCurrentRoomInfo();
        if (currentRoomInfo == null) {
            return;
        }
        priteRixModel.getFingerGuessUnFinishedList(currentRoomInfo.getUid(), page, 20, new CallBack<List<MoraItemInfo>>() {
            @Override
            public void onSuccess(List<MoraItemInfo> response) {
                if (getMvpView() != null) {
                    getMvpView().onGetFingerCreateListSuccess(response);
                }
            }

            @Override
            public void onFail(int code, String message) {
                onSuccess(null);
            }
        });
    }

    /**
     * Loads one page of the user's own guess history, without a room check. A failure reaches the
     * view as a null list through onSuccess, so the view gets one callback either way.
     */
    public void loadMyFingerGuessHistory(int page) {
        priteRixModel.getMyFingerGuessHistoryList(page, new HttpRequestCallBack<List<MoraHistoryInfo>>() {
            @Override
            public void onSuccess(String message, List<MoraHistoryInfo> response) {
                if (getMvpView() != null) {
                    getMvpView().onGetMoraHistoryListSuccess(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                onSuccess(msg, null);
            }
        });
    }
}
