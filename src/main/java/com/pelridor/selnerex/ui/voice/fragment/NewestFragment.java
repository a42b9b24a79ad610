/*
 * Lists voice groups by passing "1" with an empty id to the shared presenter, and fetches the
 * header topics again along with each first page.
 */
package com.pelridor.selnerex.ui.voice.fragment;

import com.pelridor.selnerex.ui.voice.activity.VoiceGroupDetailActivity;
import com.pelridor.selnerex.ui.voice.presenter.RecommendPresenter;
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.voice.VoiceGroupInfo;

@CreatePresenter(RecommendPresenter.class)
public class NewestFragment extends RecommendFragment {

    @Override
    protected void loadMore() {
        getMvpPresenter().loadNextPage("1", "");
    }

    @Override
    protected void refreshData() {
        getMvpPresenter().loadFirstPage("1", "");
        // Topics return through showTopics, which builds the header once and afterwards only swaps
        // its data.
        getMvpPresenter().loadVoiceGroupTopics();
    }

    @Override
    protected void openDetail(VoiceGroupInfo voiceGroupInfo, int position) {
        VoiceGroupDetailActivity.start(getContext(),voiceGroupInfo,position);
    }
}
