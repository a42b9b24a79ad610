/*
 * Shows a user's special friends as a two-column paged grid; the user is named by the "uid" extra.
 * showBlockedFriends fills this list, and updateFriend gives the adapter one entry and its
 * position. The other callbacks of the shared view interface are forwarded to
 * SpecialFriendNavigator. Whether uid belongs to the signed-in user decides how the adapter is
 * built. Child taps open the rule page or send a lock change to the presenter, and openHistory
 * opens SpecialFriendsHistoryActivity.
 */
package com.pelridor.selnerex.ui.user.center;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualerix.library_utils.DisplayUtils;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.activity.BaseMvpListActivity;
import com.pelridor.selnerex.mvp.special.presenter.SpecialFriendPresenter;
import com.pelridor.selnerex.mvp.special.view.SpecialFriendNavigator;
import com.pelridor.selnerex.mvp.special.view.SpecialFriendView;
import com.pelridor.selnerex.ui.user.adapter.SpecialFriendsListAdapter;
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity;
import com.pelridor.selnerex.ui.widget.CustomGridLayoutManager;
import com.pelridor.xchat_core.common.BaseUrl;
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.user.bean.SpecialApplyInfo;
import com.pelridor.xchat_core.user.bean.SpecialFriendInfo;

import java.util.List;

@CreatePresenter(SpecialFriendPresenter.class)
public class SpecialFriendsActivity
        extends BaseMvpListActivity<SpecialFriendsListAdapter, SpecialFriendView, SpecialFriendPresenter>
        implements SpecialFriendView {

    /**
     * Id of the user whose friends are listed; 0 when the extra is missing.
     */
    private long uid;

    public static void startWithUid(Context context, long uid) {
        Intent intent = new Intent(context, SpecialFriendsActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    protected void setupPadding() {
        // Adds 6dp of padding on the left and right of the list, none at top or bottom.
        int padding = DisplayUtils.dip2px(this, 6.0F);
        rvList.setPadding(padding, 0, padding, 0);
    }

    @Override
    protected void readIntent(Intent intent) {
        uid = intent.getLongExtra("uid", 0);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.special_friend_history;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new CustomGridLayoutManager(this, 2);
    }

    @Override
    protected SpecialFriendsListAdapter initAdapter() {
        // Reads uid, so readIntent must already have stored it; otherwise the own-user check is
        // made against 0.
        return new SpecialFriendsListAdapter(getMvpPresenter().isMySelf(uid));
    }

    @Override
    protected void initListeners() {
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void loadData() {
        // The first load and a refresh both load the page the base list reports, for uid.
        getMvpPresenter().loadFriends(uid, getPage());
    }

    @Override
    public void refreshData() {
        getMvpPresenter().loadFriends(uid, getPage());
    }

    @Override
    public void showApplyList(List<SpecialApplyInfo> applyInfos) {
        SpecialFriendNavigator.showApplyList(this, applyInfos);
    }

    @Override
    public void showFriends(List<SpecialFriendInfo> result) {
        SpecialFriendNavigator.showFriends(this, result);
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
    public void showBlockedFriends(List<SpecialFriendInfo> list) {
        // On this screen the blocked-friends result is the list that gets displayed.
        setListData(list);
    }

    @Override
    public void updateFriend(SpecialFriendInfo friendInfo, int position) {
        // Skipped once the page is invalid, so a late result does not touch the adapter.
        if (!isPageInvalid()) {
            mAdapter.a(friendInfo, position);
        }
    }


    @Override
    public int getTitleRes() {
        return R.string.special_friends;
    }

    @Override
    protected void loadFirstPage() {
        // The first page is loaded through startRefresh, replacing the base class's first-page
        // load.
        startRefresh();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (!isPageInvalid()) {
            // The row is read before the child id is checked; taps on any other child id do
            // nothing.
            SpecialFriendInfo friendInfo = (SpecialFriendInfo) ((SpecialFriendsListAdapter) this.mAdapter).getData().get(position);
            switch (view.getId()) {
                case R.id.tv_invite_more:
                    openRule();
                    break;

                case R.id.tv_lock:
                    // Shows a progress dialog, then asks the presenter to change the lock on this
                    // friend, passing the row position.
                    getDialogManager().showProgressDialog(this);
                    getMvpPresenter().changeLock(friendInfo, position);
                    return;
            }

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!isPageInvalid()) {
            SpecialFriendInfo friendInfo = (SpecialFriendInfo) ((SpecialFriendsListAdapter) this.mAdapter).getData().get(position);
            // Opens the profile of the listed friend (getfUid), not the profile of uid.
            UserInfoActivity.launcher.start(this, friendInfo.getfUid());
        }
    }

    private void openRule() {
        // Opens the special-friend rule page in the common web view.
        CommonWebViewActivity.start(this, BaseUrl.SPECIAL_FRIEND_RULE);
    }

    @Override
    protected void openHistory() {
        SpecialFriendsHistoryActivity.startActivity(this);
    }

}
