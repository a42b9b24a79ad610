/*
 * Base voice group list screen: it owns a RecyclerView backed by RecommendAdapter, asks
 * RecommendPresenter for pages, and renders the replies through the RecommendView callbacks.
 * Subclasses pick the feed by overriding refreshData, loadMore and openDetail. loadData and the
 * refresh layout listener both go through refreshData, while the adapter's load-more listener goes
 * through loadMore. Methods marked @CoreEvent receive app-wide notifications and patch the
 * adapter's list in place by id, uid or position, then notify the adapter. onFindViews must run
 * before onSetListener and before any data callback, since those use the adapter and refresh
 * layout it creates.
 */
package com.pelridor.selnerex.ui.voice.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import contract.RecommendView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualerix.library_utils.log.LogUtil;
import com.netease.nim.uikit.common.ui.recyclerview.decoration.SpacingDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import app.refresh.OnLoadMoreListener;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.fragment.BaseMvpFragment;
import com.pelridor.selnerex.ui.avroom.AVRoomActivity;
import com.pelridor.selnerex.ui.voice.activity.VoiceGroupDetailActivity;
import com.pelridor.selnerex.ui.voice.adapter.RecommendAdapter;
import com.pelridor.selnerex.ui.voice.adapter.VoiceGroupHeaderTopicAdapter;
import com.pelridor.selnerex.ui.voice.presenter.RecommendPresenter;
import com.pelridor.xchat_core.im.friend.IIMFriendCoreClient;
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.praise.IPraiseClient;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_core.voice.IVoiceGroupClient;
import com.pelridor.xchat_core.voice.VoiceGroupInfo;
import com.pelridor.xchat_core.voice.VoiceGroupTopic;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(RecommendPresenter.class)
public class RecommendFragment extends BaseMvpFragment<RecommendView, RecommendPresenter> implements RecommendView {
    protected RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private final int spanCount = 3;
    /**
     * Shared with subclasses, which change its settings after calling super.onFindViews. It is
     * null until onFindViews runs, which the null checks in the event handlers guard against.
     */
    protected RecommendAdapter adapter;
    /**
     * Inflated on the first showTopics call and added once as the adapter header; later calls
     * reuse it together with topicAdapter.
     */
    private View headerView;
    private VoiceGroupHeaderTopicAdapter topicAdapter;

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void onFindViews() {
        recyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);

        refreshLayout = (SmartRefreshLayout) mView.findViewById(R.id.swipe_refresh);

        // Starts empty; data only arrives through onDataLoaded.
        adapter = new RecommendAdapter(null);
        // Row actions work as follows. A like goes to the presenter, whose success reply is
        // onLikeSuccess. An item action opens the detail screen at the tapped index with the
        // action id. Entering a room asks the presenter for the room, which comes back through
        // onOpenRoom.
        adapter.setListener(new RecommendAdapter.VoiceGroupActionListener() {
            @Override
            public void onLike(int moment_id) {
                StatisticManager.get().onEvent("click_voice_group_like");
                getMvpPresenter().likeVoiceGroup(moment_id);
            }

            @Override
            public void onItemAction(VoiceGroupInfo voiceGroupInfo, int position, int actionId) {
                VoiceGroupDetailActivity.startWithIndex(mContext, voiceGroupInfo, position, actionId);
            }

            @Override
            public void onEnterRoom(VoiceGroupInfo voiceGroupInfo) {
                getMvpPresenter().openRoom(voiceGroupInfo.getUid(), voiceGroupInfo.getRoomType());
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);

        Bundle arguments = getArguments();
        // Adds 70dp of bottom padding only when the arguments carry isFromUserInfoActivity as
        // true. Missing arguments or a missing key read as false and leave the padding unchanged.
        if (arguments != null && arguments.getBoolean("isFromUserInfoActivity")) {
            recyclerView.setPadding(0, 0, 0, SizeUtils.dp2px(70f));
        }


    }

    @Override
    protected void onReloadData() {
        super.onReloadData();
        // A reload takes the same path as the first load: loading state first, then the first
        // page.
        loadData();
    }

    @Override
    public void loadData() {
        super.loadData();
        // The loading state is cleared by onDataLoaded or by the failure callback.
        showLoading();
        refreshData();
    }

    @Override
    public void onDataLoaded(List<VoiceGroupInfo> infoList, boolean isRefresh) {
        hideStatus();
        if (isRefresh) {
            refreshLayout.finishRefresh();
            if (ListUtils.isListEmpty(infoList)) {
                showNoData();
                infoList = new ArrayList<VoiceGroupInfo>();
            }
            adapter.setNewData(infoList);
        } else {
            adapter.loadMoreComplete();
            if (!ListUtils.isListEmpty(infoList)) {
                adapter.addData(infoList);
            }
        }
        // A page with fewer than 10 items is treated as the last one: 7 items disables load-more,
        // and an empty refresh reaches here with size 0 and disables it too.
        if (infoList == null || infoList.size() < 10) {
            adapter.setEnableLoadMore(false);
        }
    }

    @CoreEvent(coreClientClass = IIMFriendCoreClient.class)
    public void addBlackListSuccess(String account) {
        updateFansStatus(account, false);
    }

    /**
     * Updates only the first item whose uid, written as a decimal string, equals uid; for example,
     * 1024 matches "1024". Other items by the same user keep their old state. Does nothing before
     * onFindViews creates the adapter.
     */
    public void updateFansStatus(String uid, boolean isFans) {
        if (adapter != null) {
            List<VoiceGroupInfo> dataList = adapter.getData();
            for (int i = 0; i < dataList.size(); i++) {
                VoiceGroupInfo voiceGroupInfo = dataList.get(i);
                if (String.valueOf(voiceGroupInfo.getUid()).equals(uid)) {
                    voiceGroupInfo.setFans(isFans);
                    dataList.set(i, voiceGroupInfo);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public void onOpenRoom(RoomInfo roomInfo) {
        // 进入房间
        StatisticManager.get().onEvent("click_voice_group_enter_home");
        AVRoomActivity.start(mContext, roomInfo.getUid(), roomInfo.getType());
    }

    @Override
    public void showRecommendUsers(List<UserInfo> userInfos) {
        if (adapter != null && userInfos != null && userInfos.size() > 0) {
            VoiceGroupInfo container = new VoiceGroupInfo();
            container.setItemType(1);
            container.setUserInfoList(userInfos);

            List<VoiceGroupInfo> dataList = adapter.getData();
            if (!replaceFirstOfType(dataList, 1, container)) {
                if (dataList.size() < 4) {
                    adapter.addData(container);
                } else {
                    adapter.addData(3, container);
                }
            }
        }
    }

    /**
     * Swaps the first item of the given type for replaceData and refreshes the adapter. Returns
     * false, leaving the list unchanged, when the list is empty or no item has that type.
     */
    private boolean replaceFirstOfType(List<VoiceGroupInfo> dataList, int type, VoiceGroupInfo replaceData) {
        if (!ListUtils.isListEmpty(dataList)) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getItemType() == type) {
                    dataList.set(i, replaceData);
                    adapter.notifyDataSetChanged();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * This class pages with "3" and an empty id; subclasses override this and refreshData to
     * choose their own feed.
     */
    protected void loadMore() {
        getMvpPresenter().loadNextPage("3", "");
    }

    protected void refreshData() {
        getMvpPresenter().loadFirstPage("3", "");
    }

    /**
     * Records the tapped item's uid as the adapter's selected uid, which onPraise and
     * onCanceledPraise later match against. The subclasses in this package override this method
     * without recording it.
     */
    protected void openDetail(VoiceGroupInfo voiceGroupInfo, int position) {
        if (adapter != null) {
            adapter.setSelectedUid(voiceGroupInfo.getUid());
        }
        VoiceGroupDetailActivity.start(getContext(), voiceGroupInfo, position);
    }

    @Override
    public void showTopics(List<VoiceGroupTopic> voiceGroupTopicList) {
        // The header is built on the first call only. Afterwards the existing header and click
        // listener stay, and only the topic data is replaced.
        if (headerView == null) {
            headerView = View.inflate(mContext, R.layout.voice_group_topic_header, null);
            RecyclerView rv = headerView.findViewById(R.id.topic_recycler_view);
            rv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            topicAdapter = new VoiceGroupHeaderTopicAdapter(voiceGroupTopicList);
            topicAdapter.setOnItemClickListener((adapter, view, position) -> {
                onTopicClick(adapter, view, position);
            });
            rv.setAdapter(topicAdapter);
            rv.addItemDecoration(new SpacingDecoration(SizeUtils.dp2px(5f), 0, false));
            adapter.addHeaderView(headerView);
        } else {
            topicAdapter.setNewData(voiceGroupTopicList);
        }
    }

    /**
     * The clicked topic is read from topicAdapter's data, not from the adapter parameter, and
     * broadcast as openTopicVoiceGroup.
     */
    private void onTopicClick(BaseQuickAdapter adapter, View view, int position) {
        VoiceGroupTopic topic = topicAdapter.getData().get(position);
        CoreManager.notifyClients(IVoiceGroupClient.class, "openTopicVoiceGroup", topic);
    }

    @Override
    public void onLikeSuccess(int voiceGroupId) {
        if (adapter != null) {
            List<VoiceGroupInfo> dataList = adapter.getData();
            for (int i = 0; i < dataList.size(); i++) {
                VoiceGroupInfo voiceGroupInfo = dataList.get(i);
                if (voiceGroupInfo.getId() == voiceGroupId) {
                    voiceGroupInfo.setIsLike(!voiceGroupInfo.isIsLike());
                    if (voiceGroupInfo.isIsLike()) {
                        voiceGroupInfo.setLikeNum(voiceGroupInfo.getLikeNum() + 1);
                    } else {
                        if (voiceGroupInfo.getLikeNum() < 0) {
                            voiceGroupInfo.setLikeNum(0);
                        } else {
                            voiceGroupInfo.setLikeNum(voiceGroupInfo.getLikeNum() - 1);
                        }
                    }
                    dataList.set(i, voiceGroupInfo);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @CoreEvent(coreClientClass = IVoiceGroupClient.class)
    public void hideMoment(int momentId, int position) {
        LogUtil.d("RecommendFragment onVoiceGroupDeletedEvent：" + momentId + " ; index: " + position);
        if (momentId <= 0 || position < 0 || adapter == null) {
            return;
        }
        List<VoiceGroupInfo> dataList = adapter.getData();
        if (ListUtils.isListEmpty(dataList) || position > dataList.size() - 1) {
            return;
        }

        VoiceGroupInfo data = dataList.get(position);
        if (data != null && data.getId() == momentId) {
            adapter.remove(position);
        }
    }

    @Override
    public void onGetVoiceGroupListFail(boolean isRefresh) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
            showNetworkErr();
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onSetListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
        // The OnLoadMoreListener given here reloads the first page through refreshData. The
        // adapter's own load-more listener below fetches further pages through loadMore.
        refreshLayout.T(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                refreshData();
            }
        });
        adapter.setOnLoadMoreListener(() -> {
            loadMore();
        }, recyclerView);

    }

    @Override
    public void initiate() {

    }

    @CoreEvent(coreClientClass = IPraiseClient.class)
    public void onCanceledPraise(long uid) {
        if (adapter != null && uid == adapter.getSelectedUid()) {
            List<VoiceGroupInfo> dataList = adapter.getData();
            for (int i = 0; i < dataList.size(); i++) {
                VoiceGroupInfo voiceGroupInfo = dataList.get(i);

                if (voiceGroupInfo.getUid() == uid) {
                    voiceGroupInfo.setFans(false);
                    dataList.set(i, voiceGroupInfo);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @CoreEvent(coreClientClass = IPraiseClient.class)
    public void onPraise(long uid) {
        if (adapter != null && uid == adapter.getSelectedUid()) {
            List<VoiceGroupInfo> dataList = adapter.getData();
            for (int i = 0; i < dataList.size(); i++) {
                VoiceGroupInfo voiceGroupInfo = dataList.get(i);

                if (voiceGroupInfo.getUid() == uid) {
                    voiceGroupInfo.setFans(true);
                    dataList.set(i, voiceGroupInfo);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @CoreEvent(coreClientClass = IPraiseClient.class)
    public void onPraiseFail(String s) {
        toast(s);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only type 0 rows open the detail screen, so the type 1 recommended-users row is ignored.
        // A row with an id of 0 or less shows the data error toast instead.
        VoiceGroupInfo voiceGroupInfo = ((RecommendAdapter) adapter).getItem(position);
        if (voiceGroupInfo != null && voiceGroupInfo.getItemType() == 0) {
            if (voiceGroupInfo.getId() > 0) {
                openDetail(voiceGroupInfo, position);
            } else {
                toast(getResources().getString(R.string.return_data_error));
            }
        }
    }

    @CoreEvent(coreClientClass = IVoiceGroupClient.class)
    public void publishVoiceGroupRefreshList() {
        refreshData();
    }

    @CoreEvent(coreClientClass = IVoiceGroupClient.class)
    public void voiceGroupDeleted(int voiceGroupId, int pos) {
        LogUtil.d("RecommendFragment onVoiceGroupDeletedEvent：" + voiceGroupId);
        if (voiceGroupId == 0 || pos == -1 || pos >= adapter.getData().size() || adapter.getData().get(pos) == null) {
            return;
        }
        VoiceGroupInfo tempVoiceGroup = adapter.getData().get(pos);
        if (tempVoiceGroup.getId() == voiceGroupId) {
            adapter.remove(pos);
        }
    }
}
