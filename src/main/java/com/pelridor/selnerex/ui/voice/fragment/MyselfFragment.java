/*
 * Shows the current user's own voice group feed. Paging goes through the shared presenter with "2"
 * and the current user id as a string. Row taps open the detail screen, and a successful like also
 * broadcasts publishVoiceGroupRefreshList so subscribed list fragments reload.
 */
package com.pelridor.selnerex.ui.voice.fragment;

import com.pelridor.selnerex.ui.voice.activity.VoiceGroupDetailActivity;
import com.pelridor.selnerex.ui.voice.presenter.RecommendPresenter;
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.voice.IVoiceGroupClient;
import com.pelridor.xchat_core.voice.VoiceGroupInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;

@CreatePresenter(RecommendPresenter.class)
public class MyselfFragment extends RecommendFragment {

    public static MyselfFragment newInstance() {
        return new MyselfFragment();
    }


    @Override
    protected void loadMore() {
        getMvpPresenter().loadNextPage("2", getMvpPresenter().getCurrentUserIdByStr());
    }

    @Override
    public void refreshData() {
        getMvpPresenter().loadFirstPage("2", getMvpPresenter().getCurrentUserIdByStr());
    }

    @Override
    protected void openDetail(VoiceGroupInfo voiceGroupInfo, int position) {
        VoiceGroupDetailActivity.start(getContext(),voiceGroupInfo,position);
    }

    @Override
    public void onLikeSuccess(int voiceGroupId) {
        // The base handler first flips the like state and count locally. The broadcast then
        // reaches each subscribed RecommendFragment, whose publishVoiceGroupRefreshList calls
        // refreshData, so this list is reloaded too.
        super.onLikeSuccess(voiceGroupId);
        CoreManager.notifyClients(IVoiceGroupClient.class, "publishVoiceGroupRefreshList");
    }
}
