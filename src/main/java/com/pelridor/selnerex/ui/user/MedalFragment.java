/*
 * Shows a two-column grid of one user's medals for one medal category, both taken from the
 * arguments that newInstance stores. initView connects the adapter to the medals list and sends an
 * asynchronous request through IUserCore. The results come back through the two CoreEvent
 * handlers, which ignore events whose type differs, so several instances can exist side by side.
 * Pull-to-refresh repeats the request. While editable, a tap hands the medal to the select
 * listener; otherwise it opens a detail dialog, but only when the shown uid is the current user.
 */
package com.pelridor.selnerex.ui.user;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.netease.nim.uikit.common.ui.recyclerview.decoration.SpacingDecoration;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.fragment.BaseFragment;
import com.pelridor.selnerex.ui.widget.MedalDialog;
import com.pelridor.selnerex.ui.widget.RecyclerRefreshLayout;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.user.IUserClient;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.bean.Medal;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.ArrayList;
import java.util.List;

public class MedalFragment extends BaseFragment implements UserMedalAdapter.OnMedalClickListener {

    private RecyclerRefreshLayout refreshLayout;

    private RecyclerView recyclerView;

    private UserMedalAdapter medalAdapter;

    private int type;
    private int pageIndex;
    private long uid;

    private MedalDialog medalDialog;

    private MedalSelectListener selectListener;

    /**
     * onRequestMedalList refills this list in place and then only notifies the adapter, so it
     * relies on the adapter reading the same list object that initView passed to it.
     */
    private List<Medal> medals = new ArrayList<>();

    /**
     * Chooses what a tap does in onMedalClick: true forwards the medal to selectListener, false
     * may open the detail dialog.
     */
    private boolean editable = false;


    /**
     * Creates the dialog once and reuses it. The medal is set before the visibility check, so a
     * tap while the dialog is already open just swaps its content.
     */
    private void showMedalDialog(Medal medal) {
        if (medalDialog == null) {
            medalDialog = new MedalDialog(context);
        }
        medalDialog.setMedal(medal);
        if (!medalDialog.isShowing()){
            medalDialog.show();
        }

    }

    /**
     * 获取勋章数据
     */
    private void requestMedalList() {
        // The viewer is the logged-in user and the profile owner is uid. Nothing is returned here;
        // the answer arrives in onRequestMedalList or onRequestMedalListFail, tagged with type.
        CoreManager.getCore(IUserCore.class).getMedalList(CoreManager.getCore(IAuthCore.class).getCurrentUid(), uid, type);
    }

    /**
     * Before initView the adapter is null, so only the field is stored. Afterwards the adapter's
     * selection markers are toggled and every row is redrawn.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        if (null != medalAdapter) {
            medalAdapter.setShowSelection(editable);
            medalAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Changes which medals the adapter marks as selected, not the list that is shown, and has no
     * effect until initView has created the adapter.
     */
    public void updateMedalList(List<Medal> medals) {
        if (null != medalAdapter) {
            medalAdapter.setSelectedMedals(medals);
            medalAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {
        // Uses recyclerView, so findViews must already have run.
        medalAdapter = new UserMedalAdapter(context);
        medalAdapter.setMedals(medals);
        medalAdapter.setOnMedalClickListener(this);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        int space = context.getResources().getDimensionPixelOffset(R.dimen.dp_20);
        recyclerView.addItemDecoration(new SpacingDecoration(space, space, true));
        recyclerView.setAdapter(medalAdapter);
        // First load; the grid stays empty until the response event arrives.
        requestMedalList();
    }

    @Override
    public void findViews() {
        refreshLayout = (RecyclerRefreshLayout) rootView.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.lv);
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                requestMedalList();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_medal;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is dereferenced directly, so the fragment must be built with newInstance or
        // given an equivalent Bundle, or this line throws.
        type = getArguments().getInt("type");
        uid = getArguments().getLong("uid");
    }


    /**
     * Example: a fragment created with type 1 ignores an event carrying type 2. A null or empty
     * list shows the no-data view and returns early, leaving any medals from an earlier load in
     * place.
     */
    @CoreEvent(coreClientClass = IUserClient.class)
    public void onRequestMedalList(List<Medal> medals, int type) {
        if (this.type == type) {
            refreshLayout.setRefreshing(false);
            if (ListUtils.isListEmpty(medals)) {
                showNoData(getString(R.string.medal_no_data));
                return;
            }
            this.medals.clear();
            this.medals.addAll(medals);
            medalAdapter.notifyDataSetChanged();
        }
    }

    @CoreEvent(coreClientClass = IUserClient.class)
    public void onRequestMedalListFail(String message, int type) {
        if (this.type == type) {
            refreshLayout.setRefreshing(false);
            toast(message);
        }
    }

    public static MedalFragment newInstance(int type, long uid) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putLong("uid", uid);
        MedalFragment fragment = new MedalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onMedalClick(int position, Medal item) {
        if (editable) {
            if (null != selectListener) {
                selectListener.onMedalSelected(item);
            }
        } else {
            // Outside edit mode, taps on another user's medals do nothing; only the owner of the
            // profile gets the dialog.
            if(uid == CoreManager.getCore(IAuthCore.class).getCurrentUid()) {
                showMedalDialog(item);
            }
        }

    }

    public void setMedalSelectListener(MedalSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface MedalSelectListener{
        void onMedalSelected(Medal medal);
    }
}
