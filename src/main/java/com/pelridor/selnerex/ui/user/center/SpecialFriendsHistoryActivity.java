/*
 * Shows a paged history list of special friends, using the shared SpecialFriendView and
 * SpecialFriendPresenter. Results of loadHistory come back through showFriends, which fills this
 * list. The apply-list, blocked-friend and row-update callbacks are forwarded to
 * SpecialFriendNavigator. A tap on a row opens that friend's profile.
 */
package com.pelridor.selnerex.ui.user.center;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.activity.BaseMvpListActivity;
import com.pelridor.selnerex.mvp.special.presenter.SpecialFriendPresenter;
import com.pelridor.selnerex.mvp.special.view.SpecialFriendNavigator;
import com.pelridor.selnerex.mvp.special.view.SpecialFriendView;
import com.pelridor.selnerex.ui.user.adapter.SpecialFriendsHistoryAdapter;
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.user.bean.SpecialApplyInfo;
import com.pelridor.xchat_core.user.bean.SpecialFriendInfo;

import java.util.List;

@CreatePresenter(SpecialFriendPresenter.class)
public class SpecialFriendsHistoryActivity
        extends BaseMvpListActivity<SpecialFriendsHistoryAdapter, SpecialFriendView, SpecialFriendPresenter>
        implements SpecialFriendView {

    /**
     * No extras are passed, so the history request does not depend on a user id.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SpecialFriendsHistoryActivity.class);
        context.startActivity(intent);
    }


    @Override
    public int getTitleRes() {
        return R.string.special_history;
    }


    @Override
    protected SpecialFriendsHistoryAdapter initAdapter() {
        return new SpecialFriendsHistoryAdapter();
    }

    @Override
    protected void initListeners() {
        // Only row taps are handled here; no child-view or long-press listener is registered.
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void loadData() {
        // The first load and a refresh both request the page the base list reports, and the
        // results arrive in showFriends.
        getMvpPresenter().loadHistory(getPage());
    }

    @Override
    public void refreshData() {
        getMvpPresenter().loadHistory(getPage());
    }

    @Override
    public void showApplyList(List<SpecialApplyInfo> result) {
        SpecialFriendNavigator.showApplyList(this, result);
    }

    @Override
    public void showFriends(List<SpecialFriendInfo> result) {
        setListData(result);
    }

    @Override
    public void showBlockedFriends(List<SpecialFriendInfo> result) {
        SpecialFriendNavigator.showBlockedFriends(this, result);
    }

    @Override
    public void removeApply(SpecialApplyInfo applyInfo) {
        SpecialFriendNavigator.removeApply(this, applyInfo);
    }

    @Override
    public void updateApply(SpecialApplyInfo applyInfo, int index) {
        SpecialFriendNavigator.updateApply(this, applyInfo, index);
    }

    @Override
    public void updateFriend(SpecialFriendInfo friendInfo, int index) {
        SpecialFriendNavigator.updateFriend(this, friendInfo, index);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores taps once the page is invalid; otherwise opens the profile for the row's
        // getfUid.
        if (!isPageInvalid()) {
            SpecialFriendInfo friendInfo = ((SpecialFriendsHistoryAdapter) this.mAdapter).getData().get(position);
            UserInfoActivity.launcher.start(this, friendInfo.getfUid());
        }
    }
}
