/*
 * Shows a paged history of special friends: the presenter loads pages by getCurrentPage() and
 * hands each page back through onFriendsRefreshed, and tapping a row opens that friend's profile.
 */
package com.pelridor.selnerex.ui.specialfriends;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.activity.BaseMvpListActivity;
import com.pelridor.selnerex.ui.me.presenter.SpecialFriendPresenter;
import com.pelridor.selnerex.ui.user.adapter.SpecialFriendsHistoryAdapter;
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity;
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.user.bean.SpecialFriendInfo;

import app.room.SpecialFriendView;

import java.util.List;

/**
 * 特别好友历史列表
 */
@CreatePresenter(SpecialFriendPresenter.class)
public class SpecialFriendsHistoryActivity extends BaseMvpListActivity<SpecialFriendsHistoryAdapter, SpecialFriendView, SpecialFriendPresenter> implements SpecialFriendView{

    @Override
    public int getTitleResId() {
        return R.string.special_history;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SpecialFriendsHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onInitViews() {
        // Only row taps are wired here; there is no child-click or long-click handling.
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void loadInitialData() {
        // The first load and later pages make the same presenter call, and the page number comes
        // from getCurrentPage().
        getMvpPresenter().loadSpecialFriendList(getCurrentPage());
    }

    @Override
    public void requestPageData() {
        getMvpPresenter().loadSpecialFriendList(getCurrentPage());
    }

    @Override
    public void onFriendsRefreshed(List<SpecialFriendInfo> noblePeerageList) {
        setData(noblePeerageList);
    }

    @Override
    protected SpecialFriendsHistoryAdapter createAdapter() {
        return new SpecialFriendsHistoryAdapter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores taps while the adapter is empty; otherwise it opens the profile for the row's
        // getfUid().
        if (isAdapterEmpty()) return;
        SpecialFriendInfo info = this.adapter.getData().get(position);
        UserInfoActivity.Companion.start(this, info.getfUid());
    }

}
