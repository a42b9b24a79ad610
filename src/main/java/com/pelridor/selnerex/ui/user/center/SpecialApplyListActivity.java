/*
 * Shows a paged list of special-friend applications, using the shared SpecialFriendView and
 * SpecialFriendPresenter. This list receives its data through showApplyList, updateApply and
 * removeApply. The friend and blocked-friend callbacks are forwarded to SpecialFriendNavigator. A
 * tap opens the applicant's profile. The child-view tap and the long-press confirmation lead into
 * presenter requests that show a progress dialog first.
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
import com.pelridor.selnerex.ui.user.adapter.SpecialApplyListAdapter;
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.user.bean.SpecialApplyInfo;
import com.pelridor.xchat_core.user.bean.SpecialFriendInfo;

import java.util.List;

@CreatePresenter(SpecialFriendPresenter.class)
public class SpecialApplyListActivity
        extends BaseMvpListActivity<SpecialApplyListAdapter, SpecialFriendView, SpecialFriendPresenter>
        implements SpecialFriendView,
        BaseQuickAdapter.OnItemLongClickListener {

    public static void start(Context context) {
        Intent intent = new Intent(context, SpecialApplyListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getTitleRes() {
        return R.string.system_name;
    }

    @Override
    protected SpecialApplyListAdapter initAdapter() {
        return new SpecialApplyListAdapter();
    }

    @Override
    protected void initListeners() {
        // Registers this activity for all three adapter events; the handlers are the overrides
        // below.
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemLongClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void loadData() {
        // The first load and a refresh both ask the presenter for the page the base list currently
        // reports.
        getMvpPresenter().loadApplyList(getPage());
    }

    @Override
    public void refreshData() {
        getMvpPresenter().loadApplyList(getPage());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // When canOperate returns false the child tap does nothing.
        if (canOperate()) {
            deleteApply((SpecialApplyInfo) ((SpecialApplyListAdapter) this.mAdapter).getData().get(position), position);
        }
    }

    private void deleteApply(SpecialApplyInfo applyInfo, int index) {
        // The row index is sent along with the application, so the presenter knows which row the
        // request is about.
        getDialogManager().showProgressDialog(this);
        this.getMvpPresenter().handleApply(applyInfo, index);
    }

    @Override
    public void showApplyList(List<SpecialApplyInfo> result) {
        setListData(result);
    }

    @Override
    public void showFriends(List<SpecialFriendInfo> result) {
        SpecialFriendNavigator.showFriends(this, result);
    }

    @Override
    public void showBlockedFriends(List<SpecialFriendInfo> result) {
        SpecialFriendNavigator.showBlockedFriends(this, result);
    }

    @Override
    public void updateFriend(SpecialFriendInfo friendInfo, int index) {
        SpecialFriendNavigator.updateFriend(this, friendInfo, index);
    }

    @Override
    public void updateApply(SpecialApplyInfo applyInfo, int index) {
        // Skipped once the page is invalid, so a late presenter result does not touch the adapter.
        if (!isPageInvalid()) {
            mAdapter.a(applyInfo, index);

        }
    }

    @Override
    public void removeApply(SpecialApplyInfo applyInfo) {
        if (!isPageInvalid()) {
            // The row is found by looking up the object in the adapter data, not by a passed
            // index.
            mAdapter.remove(mAdapter.getData().indexOf(applyInfo));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!isPageInvalid()) {
            SpecialApplyInfo applyInfo = (SpecialApplyInfo) ((SpecialApplyListAdapter) this.mAdapter).getData().get(position);
            UserInfoActivity.launcher.start(this,applyInfo.getUid());
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        if (canOperate()) {
            // The confirmation dialog receives this activity and the row position; returning true
            // marks the long press as handled whether or not the dialog was shown.
            getDialogManager().showOkCancelDialog(this.getString(R.string.delete_apply_msg), true, new DeleteApplyListener(this, position));
        }

        return true;
    }

    public void onApplyItemAction(int position) {
        // Reads the application at the given position. For any status other than 1, the delete
        // goes through the presenter behind a progress dialog.
        SpecialApplyInfo applyInfo = (SpecialApplyInfo) ((SpecialApplyListAdapter) this.mAdapter).getData().get(position);
        // Status 1 entries are only dropped from the list locally
        if (applyInfo.getStatus() == 1) {
            removeApply(applyInfo);
        } else {
            getDialogManager().showProgressDialog(this);
            getMvpPresenter().deleteApply(applyInfo);
        }

    }
}
