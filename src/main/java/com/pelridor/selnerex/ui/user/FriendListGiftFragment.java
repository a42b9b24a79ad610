/*
 * Lists the current user's friends in a single-column RecyclerView through FriendListGiftAdapter
 * and forwards a gift tap to a listener set by the host. initData uses the RecyclerView found in
 * initView, so initView must have run first. The friend list is read once, synchronously, from the
 * IM friend core.
 */
package com.pelridor.selnerex.ui.user;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.fragment.BaseFragment;
import com.pelridor.xchat_core.im.friend.IIMFriendCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.List;

public class FriendListGiftFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private FriendListGiftAdapter adapter;
    /**
     * Must be assigned before initData runs, because it is copied into the adapter only there; a
     * later assignment does not reach the adapter.
     */
    public FriendListGiftAdapter.GiftClickListener listener;


    @Override
    public void initView() {

        recyclerView = mView.findViewById(R.id.rv_list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        adapter = new FriendListGiftAdapter(R.layout.list_item_share_fans, 1);
        if (listener != null) {
            adapter.listener = listener;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setEmptyView(getEmptyView(recyclerView, getString(R.string.no_frenids_text)));
        recyclerView.setAdapter(adapter);
        showFriendList(CoreManager.getCore(IIMFriendCore.class).getMyFriends());
    }

    private void showFriendList(List<NimUserInfo> friendList) {
        // A null or empty friend list leaves the adapter without data, so its empty view with the
        // no-friends text stays; hideStatus runs only when there are friends.
        if (friendList != null && friendList.size() > 0) {
            hideStatus();
            adapter.setNewData(friendList);
            adapter.notifyDataSetChanged();
        }
    }
}
