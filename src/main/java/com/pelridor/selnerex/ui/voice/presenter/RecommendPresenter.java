/*
 * Runs the recommend feed. It loads pages of voice-group posts by filter, tag and topic through
 * RecommendModel. After each successful page for filter "3" it also fetches eight recommended
 * users for the header. It opens rooms after a server check, likes posts, loads and clears the
 * voice message list and loads topics, and each result reaches the view only while a view is
 * attached. pageIndex is the last voice-group page that loaded: loadFirstPage asks for page 1, and
 * loadNextPage asks for pageIndex + 1.
 */
package com.pelridor.selnerex.ui.voice.presenter;

import api.UserListApi;

import contract.RecommendView;

import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.BaseMvpPresenter;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_core.room.model.RecommendModel;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_core.voice.FindVoiceMessageBean;
import com.pelridor.xchat_core.voice.VoiceGroupInfo;
import com.pelridor.xchat_core.voice.VoiceGroupTopic;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import java.util.List;
import java.util.Map;

public class RecommendPresenter extends BaseMvpPresenter<RecommendView> {

    private final UserListApi starApi = new UserListApi();
    private final RecommendModel recommendModel = new RecommendModel();
    /**
     * Last voice-group page that loaded successfully. Only loadVoiceGroups changes it.
     */
    private int pageIndex = 1;

    /**
     * 打开房间
     *
     * @param roomUid 房间号
     * @param type    房间类型
     */
    public void openRoom(long roomUid, int type) {
        // A room opens only when the returned RoomInfo has a uid above zero. A null RoomInfo or a
        // uid of 0 shows room_out_error, and a request failure shows the server message.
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
                        getMvpView().onOpenRoom(response);
                    }
                } else {
                    if (getMvpView() != null) {
                        getMvpView().toast(getString(R.string.room_out_error));
                    }
                }
            }
        });
    }

    public void loadVoiceGroups(final int page, String filterIndex, String tagIndex, long topicId) {
        // The page == 1 flag goes to the view on both success and failure, so it can tell a first
        // load from a later one.
        recommendModel.loadData(page, filterIndex, tagIndex, topicId, new OkHttpManager.MyCallBack<ServiceResult<List<VoiceGroupInfo>>>() {
            @Override
            public void onError(Exception e) {
                if (getMvpView() != null) {
                    getMvpView().onGetVoiceGroupListFail(page == 1);
                }
            }

            @Override
            public void onResponse(ServiceResult<List<VoiceGroupInfo>> response) {
                // pageIndex moves only on a successful response, so a failed next page is
                // requested again by the following loadNextPage.
                if (response.isSuccess()) {
                    // pageIndex advances before the view check. With no view attached the page
                    // still counts as loaded, and the inner onError finds no view, so nothing is
                    // shown.
                    pageIndex = page;
                    if (getMvpView() != null) {
                        getMvpView().onDataLoaded(response.getData(), page == 1);
                        // The header users are refreshed after every successful page when the
                        // filter is "3", later pages included, and always after the list has been
                        // handed over. filterIndex must not be null here.
                        if (filterIndex.equals("3")) {
                            refreshRecommend();
                        }
                    } else {
                        onError(new Exception());
                    }
                } else {
                    onError(new Exception());
                }
            }
        });
    }

    //推荐头部用户
    private void refreshRecommend() {
        // Always page 1 with eight users. Errors are ignored, so the header keeps what it showed
        // before. Users are shown only for a successful response with non-null data.
        starApi.loadUsers(1, 8, new OkHttpManager.MyCallBack<ServiceResult<List<UserInfo>>>() {

            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(ServiceResult<List<UserInfo>> response) {
                if (getMvpView() != null && response != null && response.isSuccess() && null != response.getData()) {
                    getMvpView().showRecommendUsers(response.getData());
                }
            }
        });
    }

    public void requestEmptyVoiceMessages() {
        // Sends only the default params to the clearing endpoint. On success the view is told to
        // reload rather than given any data.
        Map<String, String> params = CommonParamUtil.getDefaultParam();
        OkHttpManager.getInstance().doPostRequest(UriProvider.emptyFindVoiceMessageList(), params, new HttpRequestCallBack<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().toast(msg);
                }
            }

            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    getMvpView().onRetryLoad();
                }
            }
        });
    }

    public void loadVoiceMessages(int page) {
        Map<String, String> params = CommonParamUtil.getDefaultParam();
        // The page goes out as a string. This list does not use pageIndex, so the caller keeps
        // track of its own page.
        params.put("page", String.valueOf(page));
        OkHttpManager.getInstance().doPostRequest(UriProvider.getFindVoiceMessageList(), params, new HttpRequestCallBack<List<FindVoiceMessageBean>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().toast(msg);
                }
            }

            @Override
            public void onSuccess(String message, List<FindVoiceMessageBean> response) {
                if (getMvpView() != null) {
                    getMvpView().showList(response);
                }
            }
        });
    }

    public void loadVoiceGroupTopics() {
        Map<String, String> params = CommonParamUtil.getDefaultParam();
        // The current user's uid and ticket from the auth core are added to the default params.
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        OkHttpManager.getInstance().doPostRequest(UriProvider.getVoiceGroupTopicList(), params, new HttpRequestCallBack<List<VoiceGroupTopic>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().toast(msg);
                }
            }

            @Override
            public void onSuccess(String message, List<VoiceGroupTopic> response) {
                if (getMvpView() != null) {
                    getMvpView().showTopics(response);
                }
            }
        });
    }

    public void loadNextPage(String filterIndex, String tabIndex) {
        // The two-argument overloads send topicId 0.
        loadNextPage(filterIndex, tabIndex, 0);
    }

    public void loadNextPage(String filterIndex, String tabIndex, long topicId) {
        // The next page is one past the last page that loaded.
        loadVoiceGroups(pageIndex + 1, filterIndex, tabIndex, topicId);
    }

    public void loadFirstPage(String filterIndex, String tabIndex) {
        loadFirstPage(filterIndex, tabIndex, 0);
    }

    public void loadFirstPage(String filterIndex, String tabIndex, long topicId) {
        loadVoiceGroups(1, filterIndex, tabIndex, topicId);
    }

    public void likeVoiceGroup(int momentId) {
        // The id goes to the server as a string. onLikeSuccess gets the original int so the view
        // can find the liked post.
        recommendModel.voiceGroupLike(String.valueOf(momentId), new HttpRequestCallBack<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().toast(msg);
                }
            }

            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    getMvpView().onLikeSuccess(momentId);
                }
            }
        });
    }
}
