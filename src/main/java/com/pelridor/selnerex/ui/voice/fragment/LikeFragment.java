/*
 * Reuses RecommendFragment's list for the attention tab. It loads pages with type "4", opens
 * VoiceGroupDetailActivity for item details, and clears the attention red point whenever it
 * refreshes. After a non-empty first page it scrolls to the top. A praise core event removes the
 * praised user from recommendation rows.
 */
package com.pelridor.selnerex.ui.voice.fragment;

import com.pelridor.selnerex.ui.voice.activity.VoiceGroupDetailActivity;
import com.pelridor.selnerex.ui.voice.presenter.RecommendPresenter;
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.praise.IPraiseClient;
import com.pelridor.xchat_core.voice.IVoiceGroupClient;
import com.pelridor.xchat_core.voice.RecommendModuleInfo;
import com.pelridor.xchat_core.voice.VoiceGroupInfo;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

@CreatePresenter(RecommendPresenter.class)
public class LikeFragment extends RecommendFragment {

    /**
     * The timer's tick value is ignored; only the delay matters.
     */
    private void scrollToTop(Long aLong) throws Exception {
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void onDataLoaded(List<VoiceGroupInfo> voiceGroupInfoList, boolean isFirstPage) {
        super.onDataLoaded(voiceGroupInfoList, isFirstPage);
        // An empty first page or any later page does not scroll.
        if (voiceGroupInfoList.size() > 0 && isFirstPage) {
            // The timer emits once after 300ms. The last observeOn wins, so scrolling runs on the
            // main thread. The subscription is kept in mCompositeDisposable with the fragment's
            // other subscriptions.
            mCompositeDisposable.add(Observable.timer(300L, TimeUnit.MILLISECONDS).observeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> scrollToTop(aLong)));
        }
    }

    @Override
    protected void loadMore() {
        getMvpPresenter().loadNextPage("4", "");
    }

    @Override
    protected void refreshData() {
        // All IVoiceGroupClient listeners receive showVoiceGroupRedPoint(false), which includes
        // FindVoiceGroupFragment hiding the attention red point. This happens before the first
        // page is requested.
        CoreManager.notifyClients(IVoiceGroupClient.class, "showVoiceGroupRedPoint", new Object[]{Boolean.FALSE});
        getMvpPresenter().loadFirstPage("4", "");
    }

    @Override
    protected void openDetail(VoiceGroupInfo info, int position) {
        VoiceGroupDetailActivity.start(getContext(), info, position);
    }


    @CoreEvent(coreClientClass = IPraiseClient.class)
    public void onRecommendModulePraise(long uid) {
        if (adapter != null) {
            List<VoiceGroupInfo> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                VoiceGroupInfo voiceGroupInfo = data.get(i);
                if (voiceGroupInfo != null && voiceGroupInfo.getItemType() == 2) {
                    List<RecommendModuleInfo> recommendModuleInfoList = voiceGroupInfo.getRecommendModuleInfoList();
                    if (recommendModuleInfoList != null && recommendModuleInfoList.size() > 0) {
                        for (int j = 0; j < recommendModuleInfoList.size(); j++) {
                            RecommendModuleInfo recommendModuleInfo = recommendModuleInfoList.get(j);
                            if (recommendModuleInfo.getUid() == uid) {
                                recommendModuleInfoList.remove(j);
                                if (recommendModuleInfoList.size() <= 0) {
                                    data.remove(i);
                                }
                                adapter.notifyDataSetChanged();
                                return;
                            }
                        }
                    } else {
                        data.remove(i);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        }
    }

    @CoreEvent(coreClientClass = IPraiseClient.class)
    public void onRecommendModulePraiseFail(String error) {
        // Failure messages arrive as text and are shown as they are.
        toast(error);
    }
}
