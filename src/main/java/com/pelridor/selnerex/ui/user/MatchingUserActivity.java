/*
 * Shows a screen with two lists fed from one matching result: a horizontal list from its love
 * list, whose rows can be liked or unliked, and a three-column grid from its pick list, each
 * paired with an empty-state view. onCreate wires the views and adapters, then asks the user core
 * for data. The answer arrives through the onRequestMatchingMessage core event, which refills both
 * lists in place. A like or unlike sends a request and updates the lists locally without
 * reloading, and a like moves the user to the front of the grid and opens a dialog. The adapters
 * hold the same list objects as the activity, so each change is followed by a notify call.
 */
package com.pelridor.selnerex.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.common.ui.recyclerview.decoration.SpacingDecoration;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.activity.BaseActivity;
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity;
import com.pelridor.selnerex.ui.widget.MateGuideDialog;
import com.pelridor.selnerex.ui.widget.MateInfoDialog;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.im.friend.IIMFriendCore;
import com.pelridor.xchat_core.user.IUserClient;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.bean.MatchingResult;
import com.pelridor.xchat_core.user.bean.MateUserInfo;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.MmkvPrefs;
import com.pelridor.xchat_framework.util.util.ToastUtils2;
import rankinglayout.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class MatchingUserActivity extends BaseActivity implements MatchingUserAdapter.OnMatchingUserListener, MatchingLikeMeAdapter.OnMatchingLikeListener {

    private TextView likeNumView;
    private RecyclerView likeMeList;
    private RecyclerView matchingList;
    private View likeNoDataView;
    private View matchingNoDataView;

    private MatchingUserAdapter matchingAdapter;
    private MatchingLikeMeAdapter likeMeAdapter;

    /**
     * Shared with matchingAdapter and changed in place. Assigning a new list would leave the
     * adapter showing the old one.
     */
    private List<MateUserInfo> matchingData = new ArrayList<>();
    /**
     * Shared with likeMeAdapter in the same way as matchingData.
     */
    private List<MateUserInfo> likeMeData = new ArrayList<>();

    private MateGuideDialog guideDialog;
    private MateInfoDialog matchDialog;

    /**
     * The guide shows only while the stored MATCHING_GUIDE flag is true, which is its default when
     * unset. The flag is written as false right after showing, so later visits skip the guide.
     */
    private void showGuideOnce() {
        if ((Boolean) MmkvPrefs.get("MATCHING_GUIDE", true)) {
            if (null == guideDialog) {
                guideDialog = new MateGuideDialog(this);
            }
            if (!guideDialog.isShowing()) {
                guideDialog.show();
                MmkvPrefs.putSafely("MATCHING_GUIDE", false);
            }
        }
    }

    /**
     * One dialog is reused and its user is updated on every call. If it is already showing, only
     * its content changes.
     */
    private void showMatchDialog(MateUserInfo userInfo) {
        if (null == matchDialog) {
            matchDialog = new MateInfoDialog(this);
        }
        matchDialog.setMateInfo(userInfo);
        if (!matchDialog.isShowing()) {
            matchDialog.show();
        }
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MatchingUserActivity.class);
        activity.startActivity(intent);
    }

    private void init() {
        // Three columns, with common_space used for both spacing values.
        GridLayoutManager matchingUserLayoutManger = new GridLayoutManager(this, 3);
        matchingList.setLayoutManager(matchingUserLayoutManger);
        int spaceSize = getResources().getDimensionPixelOffset(R.dimen.common_space);
        matchingList.addItemDecoration(new SpacingDecoration(spaceSize, spaceSize, true));
        matchingAdapter = new MatchingUserAdapter(matchingData);
        matchingAdapter.setListener(this);
        matchingList.setAdapter(matchingAdapter);

        LinearLayoutManager likeMeLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        likeMeList.setLayoutManager(likeMeLayoutManager);
        likeMeAdapter = new MatchingLikeMeAdapter(likeMeData);
        likeMeAdapter.setListener(this);
        likeMeList.setAdapter(likeMeAdapter);

        showGuideOnce();
    }

    /**
     * The request is asynchronous. The lists only fill when the core delivers
     * onRequestMatchingMessage.
     */
    private void loadData() {
        CoreManager.getCore(IUserCore.class).getMatchingData(CoreManager.getCore(IAuthCore.class).getCurrentUid());
    }

    @Override
    public void onLike(MateUserInfo userInfo) {
        // Sends the like for the current user with 2 as the last argument. It then moves the user
        // from the first list to the top of the grid without waiting for a reply.
        CoreManager.getCore(IUserCore.class).requestMatchingLove(CoreManager.getCore(IAuthCore.class).getCurrentUid(), userInfo.getUid(), 2);
        likeMeData.remove(userInfo);
        matchingData.add(0, userInfo);
        // The grid now holds at least this user, so its empty-state view is hidden without a
        // check.
        matchingNoDataView.setVisibility(View.GONE);
        matchingList.setVisibility(View.VISIBLE);
        likeMeAdapter.notifyDataSetChanged();
        matchingAdapter.notifyDataSetChanged();
        showMatchDialog(userInfo);
        // Removing the last entry switches the first list to its empty-state view.
        if (ListUtils.isListEmpty(likeMeData)) {
            likeNoDataView.setVisibility(View.VISIBLE);
            likeMeList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onChat(MateUserInfo userInfo) {
        // With message restriction 1, chat opens only if the user is already a friend or the
        // current user's id is on the chat whitelist. Otherwise a toast is shown and no session
        // starts. Both checks take ids as strings.
        if (userInfo.getMessageRestriction() == 1) {
            if (!CoreManager.getCore(IIMFriendCore.class).isMyFriend("" + userInfo.getUid()) && !AppConfig.isChatWhitelisted("" + CoreManager.getCore(IAuthCore.class).getCurrentUid())) {
                ToastUtils2.showLong(getString(R.string.to_chat_message_check));
                return;
            }
        }
        NimUIKit.startP2PSession(this, String.valueOf(userInfo.getUid()), userInfo.getNick(), null);
    }

    @Override
    public void onItemClick(MateUserInfo userInfo) {
        UserInfoActivity.Companion.start(this, userInfo.getUid());
    }

    @Override
    public void onUnlike(MateUserInfo userInfo) {
        // Same request pattern as onLike. The user is only dropped from the first list and is not
        // added to the grid.
        CoreManager.getCore(IUserCore.class).requestMatchingUnLove(CoreManager.getCore(IAuthCore.class).getCurrentUid(), userInfo.getUid(), 2);
        likeMeData.remove(userInfo);
        likeMeAdapter.notifyDataSetChanged();
        if (ListUtils.isListEmpty(likeMeData)) {
            likeNoDataView.setVisibility(View.VISIBLE);
            likeMeList.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_matching_user);

        initTitleBar(getString(R.string.matching_message_title));

        likeNumView = (TextView) findView(R.id.like_num);
        likeMeList = (RecyclerView) findView(R.id.like_me);
        matchingList = (RecyclerView) findView(R.id.matching_user);
        likeNoDataView = findView(R.id.like_no_data);
        matchingNoDataView = findView(R.id.matching_no_data);

        // init needs the views found above, and loadData runs last so the adapters exist before
        // the result event refreshes them.
        init();

        loadData();
    }


    @CoreEvent(coreClientClass = IUserClient.class)
    public void onRequestMatchingMessage(MatchingResult result) {
        // The counter comes from the result's own count, not from the size of the list.
        likeNumView.setText(String.valueOf(result.getLoveNum()));
        // Both lists are cleared and refilled in place, so the adapters, which hold these same
        // objects, see the new data after the notify calls below.
        likeMeData.clear();
        likeMeData.addAll(result.getLoveList());
        matchingData.clear();
        matchingData.addAll(result.getPickList());

        // Each list switches between its RecyclerView and its empty-state view depending on
        // whether it has items.
        if (ListUtils.isListEmpty(likeMeData)) {
            likeNoDataView.setVisibility(View.VISIBLE);
            likeMeList.setVisibility(View.GONE);
        } else {
            likeNoDataView.setVisibility(View.GONE);
            likeMeList.setVisibility(View.VISIBLE);
        }
        if (ListUtils.isListEmpty(matchingData)) {
            matchingNoDataView.setVisibility(View.VISIBLE);
            matchingList.setVisibility(View.GONE);
        } else {
            matchingNoDataView.setVisibility(View.GONE);
            matchingList.setVisibility(View.VISIBLE);
        }

        likeMeAdapter.notifyDataSetChanged();
        matchingAdapter.notifyDataSetChanged();
    }


    @CoreEvent(coreClientClass = IUserClient.class)
    public void onRequestMatchingMessageFail(String error) {
    }

}
