/*
 * Shows the voice groups of one topic. The topic id comes from the arguments or from setTopicId,
 * and each page request passes "5", an empty id and that topic id. Detail opens through
 * startWithOpenKeyboard with false.
 */
package com.pelridor.selnerex.ui.voice.fragment;

import com.pelridor.selnerex.ui.voice.activity.VoiceGroupDetailActivity;
import com.pelridor.selnerex.ui.voice.presenter.RecommendPresenter;
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.voice.VoiceGroupInfo;

@CreatePresenter(RecommendPresenter.class)
public class VoiceGroupTopicFragment extends RecommendFragment {
    private long topicId;

    @Override
    public void onFindViews() {
        super.onFindViews();
        adapter.setTopicEnabled(false);
        // Without arguments the id is -1, and arguments lacking topicId give 0. Because this
        // overwrites the field, a value from setTopicId only holds if it is set after onFindViews.
        topicId = getArguments() == null ? -1 : getArguments().getLong("topicId");
    }

    @Override
    protected void loadMore() {
        getMvpPresenter().
            loadNextPage("5", "", topicId);
    }

    @Override
    protected void refreshData() {
        getMvpPresenter().
            loadFirstPage("5", "", topicId);
    }

    @Override
    protected void openDetail(VoiceGroupInfo voiceGroupInfo, int position) {
        VoiceGroupDetailActivity.startWithOpenKeyboard(mContext, voiceGroupInfo, position, false);
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
        refreshData();
    }
}
