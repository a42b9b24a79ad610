/*
 * Serves the detail screen of one voice group. It loads the group's detail and player list page by
 * page by topic id, and sends follow, quit, delete, report, hide and like actions, each reporting
 * back to the view. pageIndex records the last page that loaded, so loadNextDetail asks for the
 * one after it and loadFirstDetail starts again from page 1. Room opening uses the same
 * RecommendModel check as the recommend feed. Hiding a moment also notifies IVoiceGroupClient
 * clients before the screen finishes.
 */
package com.pelridor.selnerex.ui.voice.presenter;

import api.VoiceGroupDetailApi;

import contract.VoiceGroupDetailView;

import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.BaseMvpPresenter;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_core.room.model.RecommendModel;
import com.pelridor.xchat_core.voice.IVoiceGroupClient;
import com.pelridor.xchat_core.voice.VoiceGroupDetailInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;

public class VoiceGroupDetailPresenter extends BaseMvpPresenter<VoiceGroupDetailView> {

    private final VoiceGroupDetailApi detailApi = new VoiceGroupDetailApi();
    private final RecommendModel recommendModel = new RecommendModel();
    /**
     * Last detail page that loaded successfully. Only loadDetail changes it.
     */
    private int pageIndex = 1;

    /**
     * 打开房间
     *
     * @param roomUid 房间号
     * @param type    房间类型
     */
    public void openRoom(long roomUid, int type) {
        // The room is entered only when the returned uid is above zero. A null RoomInfo or a uid
        // of 0 shows room_out_error, and a request failure shows the server message.
        recommendModel.checkRoomAndOpen(roomUid, type, new HttpRequestCallBack<RoomInfo>() {
            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().toast(msg);
                }
            }

            @Override
            public void onSuccess(String message, RoomInfo response) {
                if (response == null) {
                    if (getMvpView() != null) {
                        getMvpView().toast(getString(R.string.room_out_error));
                    }
                } else if (response.getUid() > 0) {
                    if (getMvpView() != null) {
                        getMvpView().onEnterRoom(response);
                    }
                } else {
                    if (getMvpView() != null) {
                        getMvpView().toast(getString(R.string.room_out_error));
                    }
                }
            }
        });
    }

    /**
     * 关注声昔圈
     */
    public void followVoiceGroup(int uid) {
        // The uid is sent as a string. On success the same int uid goes to onPlayerLikeSuccess.
        detailApi.follow(String.valueOf(uid), new HttpRequestCallBack<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().toast(msg);
                }
            }

            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    getMvpView().onPlayerLikeSuccess(uid);
                }
            }
        });
    }

    /**
     * 退出声昔圈
     */
    public void quitVoiceGroup(String topicId, String uid) {
        // On success the view is asked to retry its load, not handed the changed data.
        detailApi.quit(topicId, uid, new HttpRequestCallBack<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().toast(msg);
                }
            }

            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    getMvpView().onRetry();
                }
            }
        });
    }


    /**
     * 删除声昔圈
     */
    public void deleteVoiceGroup(String topicId) {
        // On success the view is only told that the delete went through; no data comes back.
        detailApi.delete(topicId, new HttpRequestCallBack<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().toast(msg);
                }
            }

            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    getMvpView().onDeleteSuccess();
                }
            }
        });
    }

    /**
     * 举报声昔圈
     */
    public void reportVoiceGroup(final String topicId, final String reason, final String others) {
        // Both outcomes dismiss the view's dialog first, before the toast or onReplySent.
        detailApi.report(topicId, reason, others, new HttpRequestCallBack<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(msg);
                }
            }

            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().onReplySent();
                }
            }
        });
    }

    public void loadDetail(final int page, String topicId) {
        detailApi.loadDetail(page, topicId, new HttpRequestCallBack<VoiceGroupDetailInfo>() {
            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    // A failure passes the first-page flag with the server code and message, so
                    // the view can react to specific codes.
                    getMvpView().onLoadError(page == 1, code, msg);
                }
            }

            @Override
            public void onSuccess(String message, VoiceGroupDetailInfo response) {
                // pageIndex moves on every successful response, even when no view is attached, so
                // the next loadNextDetail asks for the page after this one.
                pageIndex = page;
                if (getMvpView() != null) {
                    // onDetailLoaded gets the page number before the player list is added, and page 1
                    // replaces the list rather than appending to it. The response is used without
                    // a null check.
                    getMvpView().onDetailLoaded(page, response);
                    getMvpView().onPlayerListLoaded(response.getPlayerList(), page == 1);
                }
            }
        });
    }

    /**
     * 隐藏声昔圈
     */
    public void hideVoiceGroupMoment(VoiceGroupDetailInfo info, int type) {
        // The moment's id goes to the server as a string.
        detailApi.hideMoment(String.valueOf(info.getId()), new HttpRequestCallBack<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(msg);
                }
            }

            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    // Runs only with a view attached. It sends hideMoment with the moment id and
                    // the caller's type to IVoiceGroupClient clients through CoreManager, then
                    // closes the dialog and finishes the screen.
                    CoreManager.notifyClients(IVoiceGroupClient.class, "hideMoment", new Object[]{info.getId(), type});
                    getMvpView().dismissDialog();
                    getMvpView().finish();
                }
            }
        });
    }

    public void loadNextDetail(String topicId) {
        // Asks for one page past the last one that loaded, so a failed page is asked for again on
        // the next call.
        loadDetail(pageIndex + 1, topicId);
    }

    public void loadFirstDetail(String topicId) {
        loadDetail(1, topicId);
    }

    public void likeVoiceGroup(int id) {
        // The id is sent as a string. onLikeSuccess gets the original int.
        recommendModel.voiceGroupLike(String.valueOf(id), new HttpRequestCallBack<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().toast(msg);
                }
            }

            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    getMvpView().onLikeSuccess(id);
                }
            }
        });
    }
}
