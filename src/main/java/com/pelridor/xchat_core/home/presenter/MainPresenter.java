/*
 * Drives the main screen. Public methods start requests through MainModel, AvRoomModel, IUserCore
 * or OkHttpManager, and when a reply arrives they push the result to the attached IMainView. Every
 * view call is guarded by getMvpView() != null, since replies arrive asynchronously and the view
 * may be gone by then. Two flags hold state across calls: isInitRecommend records whether the
 * recommendation post was accepted, and isShowUseToast limits the success toast for newcomer gift
 * use to once per presenter. Polling intervals are read from the VersionsCore config, with fixed
 * fallbacks.
 */
package com.pelridor.xchat_core.home.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.installations.FirebaseInstallations;
import com.qualerix.library_utils.log.LogUtil;
import com.pelridor.xchat_core.BaseMvpPresenter;
import com.pelridor.xchat_core.R;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.home.InitDialogInfo;
import com.pelridor.xchat_core.home.SignGift;
import com.pelridor.xchat_core.home.model.MainModel;
import com.pelridor.xchat_core.home.view.IMainView;
import com.pelridor.xchat_core.libcommon.listener.CallBack;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.manager.RtcEngineComponent;
import com.pelridor.xchat_core.result.SpecialEffectSsettingResult;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_core.room.model.AvRoomModel;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.VersionsCore;
import com.pelridor.xchat_core.user.bean.FansMsgInfo;
import com.pelridor.xchat_core.user.bean.RoomBackground;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.util.util.SafeJson;
import com.pelridor.xchat_framework.util.util.StringUtils3;

import java.util.List;
import java.util.Map;

public class MainPresenter extends BaseMvpPresenter<IMainView> {
    private static final String TAG = "MainPresenter";

    private final AvRoomModel mAvRoomModel;
    private final MainModel mainModel;
    /**
     * Set to true once the recommendation post succeeds or the server answers with code 12008. It
     * is never reset and is read through initRecommend().
     */
    private boolean isInitRecommend;
    /**
     * Once true, later successful gift uses show no toast and trigger no user refresh for the rest
     * of the presenter's life.
     */
    private boolean isShowUseToast = false;

    public MainPresenter() {
        mainModel = new MainModel();
        mAvRoomModel = new AvRoomModel();
    }

    public void loadNewcomerReward() {

    }

    public void loadShow() {
        // Failures are ignored, so the view only hears about a successful reply, which is passed
        // to showCountry.
        mainModel.loadShow(new HttpRequestCallBack<InitDialogInfo>() {
            @Override
            public void onSuccess(String message, InitDialogInfo data) {
                if (getMvpView() != null) {
                    getMvpView().showCountry(data);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    public void exitRoom() {
        LogUtil.i(TAG, "exitRoom");
        // Only a successful exit reaches the view; a failure leaves the view untouched.
        mAvRoomModel.exitRoom(new CallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (getMvpView() != null) {
                    getMvpView().exitRoom();
                }
            }

            @Override
            public void onFail(int code, String error) {

            }
        });
    }

    public void refreshCurrentUserInfo() {
        // Both callbacks are empty, so nothing here reacts to the reply. useSuccess calls this
        // after the first successful gift use.
        CoreManager.getCore(IUserCore.class).requestUserInfo(getCurrentUserId(), new HttpRequestCallBack<UserInfo>() {

            @Override
            public void onSuccess(String message, UserInfo response) {

            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    public int getHomeStayMilliSecond() {
        // Returns the homeStayMilliSecond config value, or 30000 (30 seconds) when the config is
        // missing or lacks the key.
        SafeJson jsonObject = CoreManager.getCore(VersionsCore.class).getConfigData();
        if (null != jsonObject) {
            if (jsonObject.has("homeStayMilliSecond")) {
                return jsonObject.getIntSafe("homeStayMilliSecond");
            }
        }
        return 30000;
    }

    public int getHotRecommendMilliSecond() {
        // Same lookup for notInRoomStayMilliSecond, with a fallback of 300000, which is 5 minutes.
        SafeJson jsonObject = CoreManager.getCore(VersionsCore.class).getConfigData();
        if (null != jsonObject) {
            if (jsonObject.has("notInRoomStayMilliSecond")) {
                return jsonObject.getIntSafe("notInRoomStayMilliSecond");
            }
        }
        return 300000;
    }

    public void requestRoomInfoFromService(String roomId) {
        // An empty or null room id sends no request and reports nothing to the view.
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        mAvRoomModel.requestRoomInfoFromService(roomId, new OkHttpManager.MyCallBack<ServiceResult<RoomInfo>>() {
            @Override
            public void onError(Exception e) {
                if (getMvpView() != null) {
                    getMvpView().requestRoomInfoFailView(e.getMessage());
                }
            }

            @Override
            public void onResponse(ServiceResult<RoomInfo> response) {
                if (response != null && response.isSuccess()) {
                    // A successful reply with no data or a room id of 0 is dropped silently, so
                    // neither the success nor the failure view callback runs.
                    if (getMvpView() != null && response.getData() != null && response.getData().getRoomId() != 0) {
                        // Stores the room's hideFace flag in the shared AvRoomDataManager before
                        // the view is told, so the flag is already set when the view reacts.
                        AvRoomDataManager.get().setHideFace(response.getData().getHideFace());
                        getMvpView().requestRoomInfoSuccessView(response.getData());
                    }
                } else {
                    // A null response reports nothing, while an unsuccessful one passes the
                    // server's error message to the view.
                    if (getMvpView() != null && response != null) {
                        getMvpView().requestRoomInfoFailView(response.getErrorMessage());
                    }
                }
            }
        });
    }

    // 获取在线红娘
    public void getOnlineMatchingData() {
        mainModel.getOnlineMatchingData(new HttpRequestCallBack<UserInfo>() {
            @Override
            public void onSuccess(String message, UserInfo response) {
                // A null user in the reply is not forwarded, and failures are only logged.
                if (getMvpView() != null && response != null) {
                    getMvpView().onGetOnlineMatchingUserResult(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtil.i("getOnlineMatchingData", msg + ", Error Code : " + code);
            }
        });
    }

    public void setCountry(String country) {
        // Both outcomes call updateCountryState with a string, either the success message or the
        // error message, so the view gets text either way rather than a success flag.
        mainModel.setCountry(country, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    getMvpView().updateCountryState(message);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().updateCountryState(msg);
                }
            }
        });
    }

    public void getHotRecommendRoom() {
        mainModel.getHotRecommendRoom(new HttpRequestCallBack<RoomInfo>() {
            @Override
            public void onSuccess(String message, RoomInfo response) {
                // The loading dialog is dismissed on either outcome, and a null room on success is
                // simply not shown.
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    if (null != response) {
                        getMvpView().onGetHotRecommendRoomInfoResult(response);
                    }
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

    public boolean initRecommend() {
        // Stays false until getNimRecommendRoom has received a success or code 12008; any other
        // failure keeps it false.
        return isInitRecommend;
    }

    public void getNimRecommendRoom() {
        mainModel.getNimRecommendRoom(new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                isInitRecommend = true;
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only code 12008 counts as done; every other failure code leaves isInitRecommend
                // unchanged.
                switch (code) {
                    case 12008:
                        //已经推荐，不需要处理
                        isInitRecommend = true;
                        break;
                }
            }
        });
    }

    public void getSpecialEffects(long sessionId, long uid) {
        // Built by hand here instead of through MainModel, adding the auth ticket and the current
        // room type to the default parameters.
        Map<String, String> params = CommonParamUtil.getDefaultParam();
        params.put("uid", String.valueOf(sessionId));
        params.put("roomUid", String.valueOf(uid));
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("roomType", "" + AvRoomDataManager.get().getCurrentRoomType());
        OkHttpManager.getInstance().getRequest(UriProvider.getSpecialEffects(), params, new OkHttpManager.MyCallBack<SpecialEffectSsettingResult>() {
            @Override
            public void onError(Exception e) {
                if (getMvpView() != null) {
                    getMvpView().toast(e.getMessage());
                }
            }

            @Override
            public void onResponse(SpecialEffectSsettingResult response) {
                // On success the view receives only the isOpenSpecial flag from the data;
                // otherwise the server's message is shown as a toast.
                if (response.isSuccess()) {
                    if (getMvpView() != null) {
                        boolean open = response.getData().isOpenSpecial();
                        getMvpView().getSpecialEffectsSuccess(open);
                    }
                } else {
                    if (getMvpView() != null) {
                        getMvpView().toast(response.getMessage());
                    }
                }
            }
        });
    }

    public void upLoadExceptionUser(String kuids, long kuid) {
        // A non-empty kuids is parsed as one long id, so it must hold a single number. If that id
        // is the current user, the local RTC role drops to audience before the report is sent.
        if (StringUtils3.isNotEmpty(kuids)) {
            if (AvRoomDataManager.get().isSelf(Long.parseLong(kuids))) {
                RtcEngineComponent.INSTANCE.setRole(RtcEngineComponent.INSTANCE.getRtcEngineRoleAudience());
            }
        }
        // The outcome of the report is ignored.
        mainModel.upLoadExceptionUser(kuids, kuid, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    public void updateFireToken() {

        // Uses the Firebase Installations id as the token. The lookup is asynchronous, so the
        // upload happens inside the completion listener.
        FirebaseInstallations.getInstance().getId().addOnCompleteListener(task -> {
            // A failed lookup is only logged, and no token is uploaded.
            if (!task.isSuccessful()) {
                Log.w("updateFireToken", "getInstanceId failed", task.getException());
                return;
            }

            // Falls back to the current user id as text if the task succeeds but returns a null
            // result.
            String token = String.valueOf(getCurrentUserId());
            if (task.getResult() != null) {
                token = task.getResult();
            }
            mainModel.updateFireToken(token, new HttpRequestCallBack<Object>() {
                @Override
                public void onSuccess(String message, Object response) {
                    LogUtil.d(message);
                }

                @Override
                public void onFailure(int code, String msg) {
                    LogUtil.d(msg);
                }
            });

            Log.d("updateFireToken", "firebase token = " + token);
        });
    }

    public void updateFirePushId(String pushId) {
        // The outcome is only logged at debug level.
        mainModel.updateFirePushId(pushId, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                LogUtil.d(message);
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtil.d(msg);
            }
        });
    }

    //新人礼物使用
    public void useHeadwear(List<SignGift> useHeadWearList) {
        // Sends one request per item, all started without waiting for each other. Types 1 and 2 go
        // to useHeadWear, type 4 goes to useRoomBackground with the id narrowed to int, and any
        // other type is skipped. Example: a headwear and a car that both succeed give one success
        // toast and one user refresh. If one of them fails, the failure toast appears as well.
        for (SignGift bean : useHeadWearList) {
            if (bean.getType() == 1 || bean.getType() == 2) {
                mainModel.useHeadWear(bean.getType(), String.valueOf(bean.getId()), new HttpRequestCallBack<Object>() {
                    @Override
                    public void onSuccess(String message, Object response) {
                        useSuccess();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        useFailed();
                    }
                });
            } else if (bean.getType() == 4) {
                mainModel.useRoomBackground((int) bean.getId(), new HttpRequestCallBack<RoomBackground>() {
                    @Override
                    public void onSuccess(String message, RoomBackground response) {
                        useSuccess();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        useFailed();
                    }
                });
            }
        }
    }

    public void useFailed() {
        // Shows the failure toast on every failed use, unlike useSuccess, which is limited by
        // isShowUseToast.
        if (getMvpView() != null) {
            getMvpView().dismissDialog();
            getMvpView().toast(getString(R.string.newcomer_use_failed));
        }
    }

    private void useSuccess() {
        if (getMvpView() != null && !isShowUseToast) {
            getMvpView().dismissDialog();
            getMvpView().toast(getString(R.string.s_1960_wearing_successful));
            isShowUseToast = true;
            refreshCurrentUserInfo();
        }
    }

    public void getFansData() {
        // The response goes to the view even when it is null, while a failure is only logged.
        mainModel.getFansData(new HttpRequestCallBack<FansMsgInfo>() {
            @Override
            public void onSuccess(String message, FansMsgInfo response) {
                if (getMvpView() != null) {
                    getMvpView().onGetNewFansDataResult(response);
                    LogUtil.d("getFansData", response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtil.d("getFansData", "onSuccess >> response = null");
            }
        });
    }
}
