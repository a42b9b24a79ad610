/*
 * Shows a paged list of invited users under two header counts: new invitations and total
 * invitations. It also lets the user share an invite link built from the current uid and the
 * invite code passed in under the "key" extra. Paging uses the same page field for refresh,
 * load-more and the result callbacks. A first page replaces the rows, later pages are appended,
 * and a failed later page steps page back. Share outcomes arrive as CoreEvent callbacks for
 * IShareCoreClient and are shown as toasts.
 */
package com.pelridor.selnerex.ui.invitation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.activity.BaseMvpActivity;
import com.pelridor.selnerex.ui.invitation.persenter.InvitationPresenter;
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity;
import com.pelridor.selnerex.ui.widget.ShareDialog2;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.invitation.InvitationInfo;
import com.pelridor.xchat_core.invitation.InvitationResult;
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.share.IShareCore;
import com.pelridor.xchat_core.share.IShareCoreClient;
import com.pelridor.xchat_core.share.Platform;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.LanguageUtils;

import java.util.ArrayList;
import java.util.List;

import invitation.InvitationResultView;

@CreatePresenter(InvitationPresenter.class)
public class InvitationActivity extends BaseMvpActivity<InvitationResultView, InvitationPresenter>
        implements InvitationResultView, View.OnClickListener, ShareDialog2.ShareListener, InvitationAdapter.OnInvitationClickListener {

    private RecyclerView recyclerView;

    private SwipeRefreshLayout swipeRefreshLayout;

    private InvitationAdapter adapter;

    private List<InvitationInfo> invitationList = new ArrayList<>();
    private TextView inviteNumText;
    private TextView inviteTotalText;
    /**
     * One-based. It is raised before a load-more request, reset to 1 on refresh, and lowered again
     * when a later page fails.
     */
    private int page = 1;

    /**
     * Read from the "key" extra in onCreate; while it is null, choosing a share platform does
     * nothing.
     */
    private String inviteCode;

    private void initViews() {
        findViewById(R.id.invitation_fr).setOnClickListener(this);
        inviteNumText = findViewById(R.id.invite_num);
        inviteTotalText = findViewById(R.id.invite_num_total);
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new InvitationAdapter(invitationList);
        adapter.setListener(this);
        adapter.setOnLoadMoreListener(this::loadNextPage, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this::refreshData);
    }

    private void loadNextPage() {
        page++;
        getMvpPresenter().loadInvitationPage(page);
    }

    private void refreshData() {
        page = 1;
        getMvpPresenter().loadInvitationPage(page);
    }

    /**
     * The invite code travels under the "key" extra, which onCreate reads back.
     */
    public static void start(Activity mActivity, String key) {
        Intent intent = new Intent(mActivity, InvitationActivity.class);
        intent.putExtra("key", key);
        mActivity.startActivity(intent);
    }


    @Override
    public void onInvitationClick(InvitationInfo item) {
        // A null item is ignored; any other item opens that user's profile.
        if (item != null) {
            UserInfoActivity.Companion.start(this, item.getUid());
        }
    }

    @Override
    public void showInvitationResult(InvitationResult result) {
        swipeRefreshLayout.setRefreshing(false);
        // An empty first page shows the no-data state, while an empty later page ends load-more.
        if (ListUtils.isListEmpty(result.getRecordList())) {
            if (page == 1) {
                showNoData(getString(R.string.invitation_no_data));
            } else {
                adapter.loadMoreEnd(true);
            }
            return;
        }
        hideStatus();
        // A first page resets both header counts and replaces the rows with the new record list.
        if (page == 1) {
            this.invitationList.clear();
            inviteNumText.setText(String.valueOf(result.getInvitationNew()));
            inviteTotalText.setText(String.valueOf(result.getInvitationTotal()));
            List<InvitationInfo> recordList = result.getRecordList();
            this.invitationList.addAll(recordList);
            adapter.setNewData(recordList);
            // Fewer than 10 records on the first page is taken as the last page, so load-more is
            // switched off.
            if (recordList.size() < 10) {
                adapter.setEnableLoadMore(false);
            }
        } else {
            adapter.loadMoreComplete();
            adapter.addData(result.getRecordList());
        }

    }

    @Override
    public void showInvitationError(String error) {
        if (page == 1) {
            swipeRefreshLayout.setRefreshing(false);
            showNetworkErr();
        } else {
            // A failed later page rolls back: a failed page 2 sets page to 1, so the next scroll
            // asks for page 2 again.
            page--;
            adapter.loadMoreFail();
            toast(error);
        }
    }

    @Override
    public void onPlatformSelected(Platform platform) {
        // The query string is added straight onto the base URL: lang=ar when the language is
        // Arabic and lang=en otherwise, then uid and code.
        String url = UriProvider.getInvite();
        if (inviteCode != null) {
            if (LanguageUtils.isArabic()) {
                url = url + "?lang=ar&uid=" + CoreManager.getCore(IAuthCore.class).getCurrentUid() + "&code=" + inviteCode;
            } else {
                url = url + "?lang=en&uid=" + CoreManager.getCore(IAuthCore.class).getCurrentUid() + "&code=" + inviteCode;
            }
            // The link is shared only when an invite code exists, using the invitation_share_title
            // string as the title.
            CoreManager.getCore(IShareCore.class).shareToOverseasH5(this, platform, getString(R.string.invitation_share_title), null, url);
        }
    }

    /**
     * 加载邀请列表
     */
    public void loadData() {
        swipeRefreshLayout.setRefreshing(true);
        getMvpPresenter().loadInvitationPage(page);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded to Platform so a share started from here can finish its
        // callback.
        Platform.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.invitation_fr:
                // The share event is recorded before the dialog opens, so every tap counts even if
                // the user then cancels.
                StatisticManager.get().onEvent("invitation_share");
                ShareDialog2 shareDialog = new ShareDialog2(this, true);
                shareDialog.setShareListener(this);
                shareDialog.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The invite code is read before any view is built, so it is ready before the user can
        // open the share dialog.
        inviteCode = getIntent().getStringExtra("key");
        setContentView(R.layout.activity_invitation);
        initTitleBar(getString(R.string.invitation_title));
        initViews();
        loadData();
    }


    /**
     * Called through the core event dispatch for each share outcome; this one and the two below
     * only show a toast.
     */
    @CoreEvent(coreClientClass = IShareCoreClient.class)
    public void onShareH5(String shareType) {
        toast(getString(R.string.common_share_success));
    }

    @CoreEvent(coreClientClass = IShareCoreClient.class)
    public void onShareH5Fail() {
        toast(getString(R.string.common_share_failed));
    }

    @CoreEvent(coreClientClass = IShareCoreClient.class)
    public void onShareH5Cancel() {
        toast(getString(R.string.common_share_cancel));
    }

    /**
     * Receives the share-report event and does nothing with it.
     */
    @CoreEvent(coreClientClass = IShareCoreClient.class)
    public void onShareReport() {
    }


}
