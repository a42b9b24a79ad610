/*
 * Shows a paged list of special-friend applications and lets the user act on each row. A tap opens
 * the applicant's profile, a tap on a row's child view accepts the application, and a confirmed
 * long press either drops the row locally or asks the presenter to confirm it.
 * SpecialFriendPresenter loads pages by getCurrentPage(), and the SpecialFriendView callbacks
 * below update the adapter. The accept and confirm calls show a progress dialog first.
 */
package com.pelridor.selnerex.ui.specialfriends;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.activity.BaseMvpListActivity;
import com.pelridor.selnerex.ui.me.presenter.SpecialFriendPresenter;
import com.pelridor.selnerex.ui.user.adapter.SpecialApplyListAdapter;
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity;
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.user.bean.SpecialApplyInfo;

import app.room.SpecialFriendView;

import java.util.List;

/**
 * 特别好友申请处理
 */
@CreatePresenter(SpecialFriendPresenter.class)
public class SpecialApplyListActivity extends BaseMvpListActivity<SpecialApplyListAdapter, SpecialFriendView, SpecialFriendPresenter>
        implements SpecialFriendView, BaseQuickAdapter.OnItemLongClickListener {

    @Override
    public int getTitleResId() {
        return R.string.system_name;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SpecialApplyListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onInitViews() {
        // Click, long-click and child-click all land in this activity, which implements the
        // matching listeners.
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void loadInitialData() {
        // The first load and later page requests make the same presenter call, so getCurrentPage()
        // alone decides which page is fetched.
        getMvpPresenter().loadSpecialApplyList(getCurrentPage());
    }

    @Override
    public void requestPageData() {
        getMvpPresenter().loadSpecialApplyList(getCurrentPage());
    }

    @Override
    public void onApplyListLoaded(List<SpecialApplyInfo> noblePeerageList) {
        setData(noblePeerageList);
    }

    @Override
    public void onApplyHandled(SpecialApplyInfo info, int type) {
        if (isAdapterEmpty()){
            return;
        }
        adapter.removeApplyItem(info, type);
    }

    @Override
    public void onApplyLoaded(SpecialApplyInfo info) {
        if (isAdapterEmpty()){
            return;
        }
        int index = adapter.getData().indexOf(info);
        adapter.remove(index);
    }

    @Override
    protected SpecialApplyListAdapter createAdapter() {
        return new SpecialApplyListAdapter();
    }

    private void processApply(int position) {
        SpecialApplyInfo info = adapter.getData().get(position);
        // A status of 1 removes the row from the adapter straight away through onApplyLoaded. Any
        // other status goes to the presenter, with a progress dialog shown while it confirms.
        if (info.getStatus() == 1) {
            onApplyLoaded(info);
        } else {
            getDialogManager().showProgressDialog();
            getMvpPresenter().confirmSpecialApply(info);
        }
    }

    private void acceptApply(SpecialApplyInfo info, int position) {
        getDialogManager().showProgressDialog();
        getMvpPresenter().acceptSpecialApply(info, position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (isAdapterEmpty()) return;
        SpecialApplyInfo info = this.adapter.getData().get(position);
        UserInfoActivity.Companion.start(this, info.getUid());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (hasData()) {
            SpecialApplyInfo info = this.adapter.getData().get(position);
            acceptApply(info, position);
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        if (hasData()) {
            // position is captured when the dialog opens but read only when the user confirms, so
            // processApply looks up whatever row sits at that index at that moment.
            getDialogManager().showOkCancelDialog(getString(R.string.delete_apply_msg), true, () -> {
                processApply(position);
            });
        }
        // Returning true marks the long press as handled, whether or not a dialog was shown.
        return true;
    }
}
