/*
 * Shows one voice-group post and its paged comment list, and lets the user like, comment, reply,
 * delete, hide, report, chat or enter the poster's room. The screen opens with either a parcelled
 * VoiceGroupInfo or a "newCommentId" string extra, and either one leads to initList, which builds
 * the adapter, wires the listeners and requests the first page. The presenter answers through the
 * view callbacks: onDetailLoaded binds the post into one header view that later reloads reuse, and
 * onPlayerListLoaded fills or appends comment rows. Every request is keyed by newCommentId when it
 * is present, otherwise by the id of groupInfo. Local like and fan changes are broadcast to
 * IVoiceGroupClient listeners as "publishVoiceGroupRefreshList".
 */
package com.pelridor.selnerex.ui.voice.activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnerex.uikit.utils.Dimens;
import com.qualerix.androidx.widget.AppToolBar;
import com.qualerix.androidx.widget.DrawableTextView;
import com.qualerix.androidx.widget.SwipeRefreshLayoutAtViewPager2;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.NimUIKitExt;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.activity.BaseMvpActivity;
import com.pelridor.selnerex.ui.avroom.AVRoomActivity;
import com.pelridor.selnerex.ui.user.ShowPhotoActivity;
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity;
import com.pelridor.selnerex.ui.voice.adapter.VoiceGroupDetailAdapter;
import com.pelridor.selnerex.ui.voice.adapter.VoiceGroupPictureAdapter;
import com.pelridor.selnerex.ui.voice.presenter.VoiceGroupDetailPresenter;
import com.pelridor.selnerex.ui.voice.widget.DynamicLiveView;
import com.pelridor.selnerex.ui.widget.CustomLinearLayoutManager;
import com.pelridor.selnerex.ui.widget.RoomModeration;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.libcommon.widget.ButtonItem;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.praise.IPraiseClient;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_core.user.bean.UserPhoto;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.voice.IVoiceGroupClient;
import com.pelridor.xchat_core.voice.PictureListInfo;
import com.pelridor.xchat_core.voice.VoiceGroupDetailInfo;
import com.pelridor.xchat_core.voice.VoiceGroupInfo;
import com.pelridor.xchat_core.voice.VoiceGroupTopic;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.DateTimeUtils;
import com.pelridor.xchat_framework.util.util.LanguageUtils;
import com.pelridor.xchat_framework.util.util.StringUtils3;
import com.pelridor.xchat_framework.util.util.ToastUtils2;

import app.voice.popup.VoiceMorePopupWindow;

import contract.VoiceGroupDetailView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@CreatePresenter(VoiceGroupDetailPresenter.class)
public class VoiceGroupDetailActivity extends BaseMvpActivity<VoiceGroupDetailView, VoiceGroupDetailPresenter>
        implements VoiceGroupDetailView {
    /**
     * The view fields are looked up in onCreate before initList runs, because bindListeners
     * attaches listeners to publishCommentView, refreshLayout and recyclerView.
     */
    AppToolBar appToolBar;
    DrawableTextView publishCommentView;
    EditText contentEdit;
    SwipeRefreshLayoutAtViewPager2 refreshLayout;
    RecyclerView recyclerView;
    /**
     * 评论列表
     */
    private VoiceGroupDetailAdapter adapter;
    /**
     * Holds the latest post detail from the presenter and stays null until the first
     * onDetailLoaded call, which is why showMoreMenu, onLikeSuccess and the praise handlers check
     * it first.
     */
    private VoiceGroupDetailInfo detailInfo;
    /**
     * Read from the "commentId" extra; its id is the request key whenever newCommentId is null.
     */
    private VoiceGroupInfo groupInfo;
    /**
     * 为1时打开键盘
     */
    private int openKeyboardType = 0;
    /**
     * 评论哪个人
     */
    private long replyUid = 0;

    /**
     * Read from the "isTopicCanClick" extra, which defaults to true; when false, openTopic ignores
     * taps on the topic label.
     */
    private boolean topicCanClick = true;

    /**
     * Posts the delayed keyboard request from showKeyboard2; onDestroy clears it so a pending
     * runnable does not outlive the screen.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * When set, it takes precedence over groupInfo's id in every load, comment and delete path.
     */
    private String newCommentId = null;
    /**
     * Recomputed on each refreshed comment page and used by showMoreMenu and showReplyMenu to
     * decide whether delete options appear; it stays false until the first page arrives.
     */
    private boolean isMySelf = false;

    /**
     * Reached from the own-post menu; the request uses the loaded post id, and onDeleteSuccess is
     * the view callback for a finished delete.
     */
    private void deleteBlackGroup() {
        getMvpPresenter().deleteVoiceGroup(String.valueOf(detailInfo.getId()));
    }

    /**
     * Sends the same delete request as deleteBlackGroup, but is reached from the moderator branch
     * of showMoreMenu.
     */
    private void deleteGroup() {
        getMvpPresenter().deleteVoiceGroup(String.valueOf(detailInfo.getId()));
    }

    /**
     * Hiding does not start straight away; it goes through a confirmation dialog first.
     */
    private void hideGroupInfo() {
        showHideGroupDialog(detailInfo);
    }

    /**
     * Removes the user's own comment without confirmation, keyed by the comment's moment id and
     * its own id.
     */
    private void deletePlayerReply(VoiceGroupDetailInfo.PlayerListBean patisPlayer) {
        getMvpPresenter().quitVoiceGroup(String.valueOf(patisPlayer.getMomentId()), String.valueOf(patisPlayer.getId()));
    }

    /**
     * Records replyUid so that the next sendComment sends it as the reply target, then points the
     * hint at that user and opens the keyboard.
     */
    private void replyToPlayer(VoiceGroupDetailInfo.PlayerListBean patisPlayer) {
        contentEdit.setHint(getString(R.string.voice_detail_replay_title, patisPlayer.getNick()));
        replyUid = patisPlayer.getUid();
        showKeyboard2(contentEdit);
    }

    /**
     * Sends the same request as deletePlayerReply, but is reached from the menu on another user's
     * comment.
     */
    private void deleteReplyConfirmed(VoiceGroupDetailInfo.PlayerListBean patisPlayer) {
        getMvpPresenter().quitVoiceGroup(String.valueOf(patisPlayer.getMomentId()), String.valueOf(patisPlayer.getId()));
    }

    /**
     * Only the OK button runs requestHideGroup; cancelling leaves the post untouched.
     */
    private void showHideGroupDialog(VoiceGroupDetailInfo groupDetailInfo) {
        getDialogManager().showOkCancelDialog(getString(R.string.confirm_hide_group_info), true, () -> requestHideGroup(groupDetailInfo));
    }

    /**
     * Copies only the picture list and layout type, the two fields bindPictures reads; every other
     * field keeps its default.
     */
    private VoiceGroupInfo buildPicInfo(VoiceGroupDetailInfo detailInfo) {
        VoiceGroupInfo groupInfo = new VoiceGroupInfo();
        groupInfo.setPicList(detailInfo.getPicList());
        groupInfo.setLayoutType(detailInfo.getLayoutType());
        return groupInfo;
    }

    /**
     * This needs the views already found and either groupInfo or newCommentId set, since the final
     * onReloadData builds its request key from one of them.
     */
    private void initList() {
        adapter = new VoiceGroupDetailAdapter();
        adapter.setLikeListener(this::onAdapterLike);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        bindListeners();
        onReloadData();
    }

    /**
     * Sends a broadcast with no arguments by method name, so list screens holding this post can
     * reload after likes, fan changes and replies.
     */
    private void notifyGroupRefresh() {
        CoreManager.notifyClients(IVoiceGroupClient.class, "publishVoiceGroupRefreshList");
    }

    /**
     * 绑定头部视图及点击头像之类的事件
     */
    private void bindHeaderView(View headerView, VoiceGroupDetailInfo detailInfo) {
        // Tapping empty header space drops any pending reply target.
        headerView.setOnClickListener(this::onHeaderClick);
        ImageView avatarView = headerView.findViewById(R.id.iv_user_head);
        Dimens dimens = Dimens.INSTANCE;
        ImageLoadUtils.loadAvatar(this, detailInfo.getAvatar(), avatarView, dimens.getDp48(), dimens.getDp48(), true);
        //去个人资料点 点击头像之类的操作
        avatarView.setOnClickListener(v -> onAvatarClick(detailInfo, v));
        ImageView chatView = headerView.findViewById(R.id.voice_iv_chat);
        DynamicLiveView dlvOnline = headerView.findViewById(R.id.dlv_online);
        ImageView ivMore = headerView.findViewById(R.id.voice_iv_more);
        // The poster's own post shows no chat button and no live indicator; for other users the
        // room id decides between the chat button and the live indicator.
        if (AvRoomDataManager.get().isSelf(detailInfo.getUid())) {
            ivMore.setVisibility(View.INVISIBLE);
            chatView.setVisibility(View.GONE);
            dlvOnline.setupDynamicView(false);
        } else {
            // Only null and -1 count as "not in a room" here, so a roomUid of 0 takes the live
            // branch; onAvatarClick, by contrast, requires a value above 0.
            if (detailInfo.getRoomUid() == null || detailInfo.getRoomUid() == -1) {
                dlvOnline.setupDynamicView(false);
                chatView.setVisibility(View.VISIBLE);
            } else {
                dlvOnline.setupDynamicView(true);
                chatView.setVisibility(View.GONE);
            }
            // The more icon is set invisible on both branches, although its click listener is
            // still attached.
            ivMore.setVisibility(View.INVISIBLE);
            chatView.setOnClickListener(v -> startChat(detailInfo, v));
            ivMore.setOnClickListener(view -> showUserCard(detailInfo, ivMore, view));
        }
        TextView nickView = headerView.findViewById(R.id.nick_name_text_view);
        nickView.setText(detailInfo.getNick());
        ImageView ivGender = headerView.findViewById(R.id.iv_gender);
        // Gender 1 shows the male icon and 2 the female one; any other value leaves whatever image
        // the reused header already had.
        if (detailInfo.getGender() == 1) {
            ivGender.setImageResource(R.drawable.icon_mic_male);
        } else if (detailInfo.getGender() == 2) {
            ivGender.setImageResource(R.drawable.icon_mic_female);
        }
        //更新时间
        TextView tvTime = headerView.findViewById(R.id.tv_time);
        // The creation date is shown as a relative time through DateTimeUtils.
        tvTime.setText(DateTimeUtils.formatRelativeTime(this, detailInfo.getCreateDate(), true, false));

        DrawableTextView dtTopic = headerView.findViewById(R.id.dt_topic);
        //关联着话题
        if (detailInfo.getTopicId() != null && detailInfo.getTopicId() > 0 && StringUtils3.isNotEmpty(detailInfo.getTitle())) {
            dtTopic.setVisibility(View.VISIBLE);
            dtTopic.setText(detailInfo.getTitle());
            dtTopic.setOnClickListener(v -> openTopic(detailInfo, v));
        } else {
            dtTopic.setVisibility(View.GONE);
        }

        TextView tvContent = headerView.findViewById(R.id.tv_content);
        tvContent.setText(detailInfo.getContext());
        //点击直播视图，进入房间
        dlvOnline.setOnClickListener(v -> enterRoom(detailInfo, v));
        // The detail screen shows the full post text with no line limit.
        int detailContentMaxLines = Integer.MAX_VALUE;
        tvContent.setMaxLines(detailContentMaxLines);
        RadioButton rbLike = (RadioButton) headerView.findViewById(R.id.rb_like);
        rbLike.setOnClickListener(v -> onLikeClick(detailInfo, v));
        rbLike.setChecked(detailInfo.isIsLike());
        // Counts above 999 are capped in the label: for example 1000 becomes "999+", while 999 is
        // shown as "999".
        if (detailInfo.getLikeNum() > 999) {
            rbLike.setText("999+");
        } else {
            rbLike.setText(String.valueOf(detailInfo.getLikeNum()));
        }
        RadioButton rbComment = (RadioButton) headerView.findViewById(R.id.rb_comment);
        if (detailInfo.getPlayerNum() > 999) {
            rbComment.setText("999+");
        } else {
            rbComment.setText(String.valueOf(detailInfo.getPlayerNum()));
        }
        // The comment button looks checked once the post has at least one comment.
        rbComment.setChecked(detailInfo.getPlayerNum() <= 0 ? false : true);
        rbComment.setOnClickListener(this::onCommentClick);
        bindPictures(headerView,buildPicInfo(detailInfo));
    }
    /**
     * Load-more is bound to recyclerView, so the adapter fires onLoadMore when the user scrolls to
     * the end of that list.
     */
    private void bindListeners() {
        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(adapter1, view, position));
        publishCommentView.setOnClickListener(this::sendComment);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        adapter.setOnLoadMoreListener(this::onLoadMore, recyclerView);
    }

    /**
     * The left button closes the screen and the right button opens showMoreMenu.
     */
    private void initToolBar() {
        appToolBar.setOnLeftImgBtnClickListener(this::finish);
        appToolBar.getTvTitle().setText(getString(R.string.voice_group_detail_title));
        appToolBar.setRightBtnImage(R.drawable.user_info_menu_black);
        appToolBar.setOnRightImgBtnClickListener(this::showMoreMenu);
        appToolBar.getTvTitle().getPaint().setFakeBoldText(true);
    }

    /**
     * Writes the layout type and the total picture count into every PictureListInfo of the list it
     * is given, and builds a parallel UserPhoto list whose pid is the index, for the photo viewer.
     */
    private void bindPictures(View view, VoiceGroupInfo voiceGroupInfo) {
        RecyclerView recyclerView1 = view.findViewById(R.id.recycler_view);
        List<PictureListInfo> picListInfos = voiceGroupInfo.getPicList();
        if (picListInfos != null && picListInfos.size() > 0) {
            ArrayList<UserPhoto> list = new ArrayList<>();
            for (int i = 0; i < picListInfos.size(); i++) {
                picListInfos.get(i).setLayoutType(voiceGroupInfo.getLayoutType());
                picListInfos.get(i).setPicCount(picListInfos.size());
                UserPhoto userPhoto = new UserPhoto();
                userPhoto.setPhotoUrl(picListInfos.get(i).getUrl());
                userPhoto.setPid(i);
                list.add(userPhoto);
            }
            recyclerView1.setVisibility(View.VISIBLE);
            VoiceGroupPictureAdapter pictureAdapter = new VoiceGroupPictureAdapter(R.layout.item_voice_group_picture_item);
            // The grid has six spans, so a cell of span 3 is half the width and a cell of span 2
            // is a third of it.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
            recyclerView1.setLayoutManager(layoutManager);
            recyclerView1.setAdapter(pictureAdapter);
            // Only the first nine pictures are shown; with 12 pictures the grid shows 9, but the
            // viewer list built above still holds all 12.
            if (picListInfos.size() > 9) {
                pictureAdapter.setNewData(picListInfos.subList(0, 9));
            } else {
                pictureAdapter.setNewData(picListInfos);
            }
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // One or two pictures take 3 spans each, i.e. half width; any larger count
                    // uses 2 spans, so 5 pictures lay out as a row of 3 and a row of 2.
                    if (picListInfos.size() == 1 && position == 0) {
                        return 3;
                    }
                    if (picListInfos.size() == 2 && position == 0) {
                        return 3;
                    }
                    if (picListInfos.size() == 2 && position == 1) {
                        return 3;
                    }
                    return 2;
                }
            });
            // The tapped position indexes into the full photo list, so the viewer opens on the
            // matching picture.
            pictureAdapter.setOnItemClickListener((adapter, view1, position) -> openPhotoViewer(list,adapter, view1, position));
        } else {
            recyclerView1.setVisibility(View.GONE);
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // UI Events
    ///////////////////////////////////////////////////////////////////////////

    private void requestHideGroup(VoiceGroupDetailInfo groupDetailInfo) {
        // A progress dialog is shown before the hide request, and the post is sent together with
        // listIndex.
        getDialogManager().showProgressDialog();
        getMvpPresenter().hideVoiceGroupMoment(groupDetailInfo,listIndex);
    }


    private void onHeaderClick(View v) {
        if (replyUid != 0) {
            clearReplyTarget();
        }
    }

    /**
     * 更多菜单
     */
    private void showMoreMenu() {
        if (detailInfo == null) return;
        List<ButtonItem> items = new ArrayList<>();
        // As the post's own author, only delete is offered; other users always get report, and
        // isOuterTube users additionally get delete and hide.
        if (isMySelf) {
            //我的动态，只能删除
            items.add(new ButtonItem(getString(R.string.black_delete), this::deleteBlackGroup));
        } else {
            UserInfo userInfo = getMvpPresenter().getCurrentUserInfo();
            if (userInfo != null && userInfo.isOuterTube()) {
                //全局，可以删除，可以隐藏
                items.add(new ButtonItem(getString(R.string.black_delete), this::deleteGroup));
                items.add(new ButtonItem(getString(R.string.group_operator_hide), this::hideGroupInfo));
            }
            items.add(RoomModeration.createVoiceReportItem(this, getString(R.string.dialog_user_info_report_text), String.valueOf(detailInfo.getId()), String.valueOf(detailInfo.getUid())));
        }
        getDialogManager().showCommonPopupDialog(items, getString(R.string.cancel), true);
    }

    /**
     * 点击自己发出的评论，只会出现删除评论
     */
    private void showPlayerMenu(VoiceGroupDetailInfo.PlayerListBean patisPlayer) {
        // Shown for the user's own comment, so delete is the only choice.
        List<ButtonItem> items = new ArrayList<>();
        items.add(new ButtonItem(getString(R.string.black_delete), () -> deletePlayerReply(patisPlayer)));
        getDialogManager().showCommonPopupDialog(items, getString(R.string.cancel), false);
    }

    /**
     * For someone else's post whose author has a room id above 0, the presenter opens that room;
     * in every other case, including the user's own avatar, the profile screen is opened.
     */
    private void onAvatarClick(VoiceGroupDetailInfo detailInfo, View view) {
        if (!AvRoomDataManager.get().isSelf(detailInfo.getUid())) {
            //当圈子动态的发出者正处于房间中，则去往其所在的房间
            if (detailInfo.getRoomUid() != null && detailInfo.getRoomUid() > 0) {
                getMvpPresenter().openRoom(detailInfo.getUid(), detailInfo.getRoomType());
                return;
            }
        }
        UserInfoActivity.Companion.start(VoiceGroupDetailActivity.this, detailInfo.getUid());
    }

    /**
     * 点击其他人的评论时的菜单：删除、举报、回复
     */
    private void showReplyMenu(VoiceGroupDetailInfo.PlayerListBean patisPlayer) {
        //回复
        ButtonItem replyItem = new ButtonItem(getString(R.string.voice_detail_replay_title, patisPlayer.getNick()), () -> replyToPlayer(patisPlayer));
        //删除评论
        ButtonItem deleteItem = new ButtonItem(getString(R.string.black_delete), () -> deleteReplyConfirmed(patisPlayer));
        ButtonItem reportItem;
        List<ButtonItem> items = new ArrayList<>();

        UserInfo userInfo = getMvpPresenter().getCurrentUserInfo();
        // Since && binds tighter than ||, delete appears either for isOuterTube users or when the
        // post is the user's own.
        if (userInfo != null && userInfo.isOuterTube() || isMySelf) {
            items.add(deleteItem);
        }
        //举报
        reportItem = RoomModeration.createUserReportItem(this, getString(R.string.dialog_user_info_report_text), 1);
        items.add(reportItem);
        items.add(replyItem);

        getDialogManager().showCommonPopupDialog(items, getString(R.string.cancel), false);
        // The statistic event is logged every time this menu opens, whatever the user picks.
        StatisticManager.get().onEvent("click_square_delete_review");
    }


    /**
     * 跳转并发起点对点聊天的对话
     *
     * @param uid 目标uid
     */
    private Unit startP2pChat(int uid) {
        // Returns Unit so it can serve as the Kotlin callback that startChat passes on.
        NimUIKit.startP2PSession(this, String.valueOf(uid));
        return null;
    }

    /**
     * Copies the detail fields into a VoiceGroupInfo and passes index -1, so on a later delete
     * onDeleteSuccess skips the list-index broadcast for this entry.
     */
    public static void startFromDetail(Activity context, VoiceGroupDetailInfo detailInfo) {
        VoiceGroupInfo groupInfo = new VoiceGroupInfo();
        groupInfo.setId(detailInfo.getId());
        groupInfo.setAvatar(detailInfo.getAvatar());
        groupInfo.setLayoutType(detailInfo.getLayoutType());
        groupInfo.setContext(detailInfo.getContext());
        groupInfo.setCreateDate(detailInfo.getCreateDate());
        groupInfo.setGender(detailInfo.getGender());
        groupInfo.setFans(detailInfo.isFans());
        groupInfo.setIsLike(detailInfo.isIsLike());
        groupInfo.setLikeNum(detailInfo.getLikeNum());
        groupInfo.setNick(detailInfo.getNick());
        groupInfo.setPlayerNum(detailInfo.getPlayerNum());
        groupInfo.setStatus(detailInfo.getStatus());
        groupInfo.setUid(detailInfo.getUid());
        groupInfo.setPicList(detailInfo.getPicList());
        groupInfo.setTopicId(detailInfo.getTopicId());
        groupInfo.setTitle(detailInfo.getTitle());
        groupInfo.setRoomUid(detailInfo.getRoomUid());
        groupInfo.setPicUrl(detailInfo.getPicUrl());
        groupInfo.setDescription(detailInfo.getDescription());
        start(context, groupInfo, -1);
    }

    /**
     * Logs the chat event, then passes startP2pChat as the callback to NimUIKitExt together with
     * the activity's composite disposable.
     */
    private void startChat(VoiceGroupDetailInfo detailInfo, View view) {
        final int uid = detailInfo.getUid();
        StatisticManager.get().onEvent("click_voice_group_chat");
        NimUIKitExt.startP2PMessageUI(uid, mCompositeDisposable, () -> startP2pChat(uid));
    }

    private void showUserCard(VoiceGroupDetailInfo detailInfo, ImageView anchor, View v) {
        // The popup is built from the poster's uid, the fans flag and the post id.
        VoiceMorePopupWindow morePopupWindow = (VoiceMorePopupWindow) VoiceMorePopupWindow.create(this, detailInfo.getUid(), detailInfo.isFans(), detailInfo.getId()).createPopup();
        morePopupWindow.showAtAnchorView(anchor, 0, LanguageUtils.isRtlLanguage() ? 2 : 1);
    }

    /**
     * Opens with the topic label clickable and the keyboard closed.
     */
    public static void start(Context context, VoiceGroupInfo groupInfo, int index) {
        startWithOpenKeyboard(context, groupInfo, index, true);
    }

    /**
     * Passes 0 as openKeyboardType, so the keyboard never opens automatically from here; only
     * startWithIndex with operationType 1 does that.
     */
    public static void startWithOpenKeyboard(Context context, VoiceGroupInfo commentId, int index, boolean canClick) {
        launchActivity(context, commentId, 0, index, canClick);
    }

    /**
     * 点击话题，打开话题下的动态
     */
    private void openTopic(VoiceGroupDetailInfo detailInfo, View view) {
        // With topic clicks enabled, it broadcasts "openTopicVoiceGroup" with a topic built from
        // the post's topic id, title, description and picture url.
        if (topicCanClick) {
            VoiceGroupTopic voiceGroupTopic = new VoiceGroupTopic(detailInfo.getTopicId(), detailInfo.getTitle(), detailInfo.getDescription(), detailInfo.getPicUrl());
            CoreManager.notifyClients(IVoiceGroupClient.class, "openTopicVoiceGroup", voiceGroupTopic);
        }
    }

    /**
     * An operationType of 1 makes onPlayerListLoaded open the keyboard once, after the first
     * comment page arrives.
     */
    public static void startWithIndex(Context context, VoiceGroupInfo groupInfo, int operationType, int voiceGroupIndex) {
        launchActivity(context, groupInfo, operationType, voiceGroupIndex, true);
    }

    private void enterRoom(VoiceGroupDetailInfo detailInfo, View view) {
        //加入房间
        getMvpPresenter().openRoom(detailInfo.getUid(), detailInfo.getRoomType());
    }

    /**
     * Only sends the request; the local like state and count flip later, in onLikeSuccess.
     */
    private void onLikeClick(VoiceGroupDetailInfo detailInfo, View v) {
        getMvpPresenter().likeVoiceGroup(detailInfo.getId());
        StatisticManager.get().onEvent("click_voice_group_like");
    }

    private void onCommentClick(View v) {
        showKeyboard2(contentEdit);
    }

    /**
     * Likes on a comment go through followVoiceGroup with the comment id, and onPlayerLikeSuccess
     * updates the row.
     */
    private void onAdapterLike(int playerId) {
        StatisticManager.get().onEvent("click_voice_group_like");
        getMvpPresenter().followVoiceGroup(playerId);
    }

    /**
     * A comment whose uid equals the current user gets the delete-only menu; any other comment
     * gets the reply/report menu.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        VoiceGroupDetailInfo.PlayerListBean patisPlayer = ((VoiceGroupDetailAdapter) adapter).getItem(position);
        if (patisPlayer != null) {
            if (patisPlayer.getUid() == CoreManager.getCore(IAuthCore.class).getCurrentUid()) {
                showPlayerMenu(patisPlayer);
            } else {
                //不是自己
                showReplyMenu(patisPlayer);
            }
        }
    }

    /**
     * Does nothing when there is no id source at all; empty text shows a toast, and a groupInfo id
     * of 0 or less shows a data error.
     */
    private void sendComment(View view) {
        if (groupInfo == null && newCommentId == null) return;
        String content = contentEdit.getText().toString();
        if (TextUtils.isEmpty(content)) {
            toast(getString(R.string.comment_content_not_empty));
            return;
        }
        // When newCommentId is null, groupInfo cannot be null here, because the first check
        // already returned in that case.
        if (newCommentId == null && groupInfo.getId() <= 0) {
            toast(getString(R.string.return_data_error));
            return;
        }
        // With no reply target (replyUid 0), an empty tuid is sent, so the comment goes on the
        // post itself.
        String tuid = replyUid > 0 ? String.valueOf(replyUid) : "";
        StatisticManager.get().onEvent("click_push_voice_group_moment");
        // The progress dialog stays up until onReplySent dismisses it.
        getDialogManager().showProgressDialog(getString(R.string.waiting_text), true);
        if (newCommentId != null) {
            getMvpPresenter().reportVoiceGroup(content, newCommentId, tuid);
        } else {
            getMvpPresenter().reportVoiceGroup(content, String.valueOf(groupInfo.getId()), tuid);
        }

    }

    /**
     * 下拉刷新
     */
    private void onRefresh() {
        // Reloads the first page of the post and its comments, using the same key as every other
        // request.
        if (newCommentId != null) {
            getMvpPresenter().loadFirstDetail(newCommentId);
        } else {
            getMvpPresenter().loadFirstDetail(String.valueOf(groupInfo.getId()));
        }
    }
    /**
     * Requests the next comment page, which comes back through onPlayerListLoaded with needRefresh
     * false.
     */
    private void onLoadMore() {
        if (newCommentId != null) {
            getMvpPresenter().loadNextDetail(newCommentId);
        } else {
            getMvpPresenter().loadNextDetail(String.valueOf(groupInfo.getId()));
        }
    }
    private void openPhotoViewer(ArrayList<UserPhoto> userPhotos, BaseQuickAdapter adapter, View view, int position) {
        // The transition name on the tapped view matches the name given to
        // makeSceneTransitionAnimation, which links the two views for the shared-element
        // animation.
        view.setTransitionName("photo_recyclerView");
        startActivity(ShowPhotoActivity.newIntent(this, position, userPhotos),
                ActivityOptions.makeSceneTransitionAnimation(this, view, "photo_recyclerView").toBundle());
    }

    /**
     * The extra keys must match what onCreate reads; note that "commentId" holds the
     * VoiceGroupInfo parcel, not a string id.
     */
    public static void launchActivity(Context context, VoiceGroupInfo groupInfo, int openKeyboardType, int voiceGroupIndex, boolean isTopicCanClick) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("commentId", groupInfo);
        bundle.putInt("operation_type_open_keyboard", openKeyboardType);
        bundle.putInt("voice_group_list_index", voiceGroupIndex);
        bundle.putBoolean("isTopicCanClick", isTopicCanClick);
        Intent intent = new Intent(context, VoiceGroupDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    ///////////////////////////////////////////////////////////////////////////
    // View Callback
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onDetailLoaded(int loadState, VoiceGroupDetailInfo detailInfo) {
        // A null detail shows the no-data state and leaves the previous detailInfo untouched.
        if (detailInfo == null) {
            showNoData();
            return;
        }
        this.detailInfo = detailInfo;
        // Only loadState 1 rebinds the header; the header is inflated once, and later calls rebind
        // child 0 of the existing header layout instead of adding another header.
        if (loadState == 1) {
            ViewGroup headerLayout = adapter.getHeaderLayout();
            if (headerLayout == null) {
                View headerView = LayoutInflater.from(this).inflate(R.layout.item_voice_group_item, null);
                bindHeaderView(headerView, detailInfo);
                adapter.addHeaderView(headerView, 0);
            } else {
                View child = headerLayout.getChildAt(0);
                bindHeaderView(child, detailInfo);
            }
        }
    }

    /**
     * Clears both the reply target and any typed text, and restores the default hint.
     */
    public void clearReplyTarget() {
        replyUid = 0;
        contentEdit.setHint(getString(R.string.input_replay_content));
        contentEdit.setText("");
    }

    @Override
    public void onDeleteSuccess() {
        // On the newCommentId path it always broadcasts "voiceGroupDeleted"; on the groupInfo path
        // only when the id is non-zero and listIndex is not -1. In both cases the screen then
        // closes.
        ToastUtils2.showLong(getString(R.string.delete_success));
        if (newCommentId != null) {
            CoreManager.notifyClients(IVoiceGroupClient.class, "voiceGroupDeleted", newCommentId, listIndex);
        } else {
            if (groupInfo.getId() != 0 && listIndex != -1) {
                CoreManager.notifyClients(IVoiceGroupClient.class, "voiceGroupDeleted", groupInfo.getId(), listIndex);
            }
        }

        finish();
    }

    @Override
    public void onLikeSuccess(int id) {
        // Flips the like flag, then adjusts the count: for example, liked with 5 gives unliked
        // with 4, and unliked with 5 gives liked with 6. Then it rebinds the header and broadcasts
        // a refresh.
        if (detailInfo != null) {
            detailInfo.setIsLike(!detailInfo.isIsLike());
            if (detailInfo.isIsLike()) {
                detailInfo.setLikeNum(detailInfo.getLikeNum() + 1);
            } else {
                if (detailInfo.getLikeNum() < 0) {
                    detailInfo.setLikeNum(0);
                } else {
                    detailInfo.setLikeNum(detailInfo.getLikeNum() - 1);
                }
            }
            onDetailLoaded(1, detailInfo);
            notifyGroupRefresh();
        }
    }

    @Override
    public void onLoadError(boolean needRefreshing, int errorCode, String errorMsg) {
        // A failed refresh stops the spinner and shows the network error state, while a failed
        // page load marks load-more as failed. Error code 29995 also shows the server message and
        // closes the screen.
        if (needRefreshing) {
            refreshLayout.setRefreshing(false);
            showNetworkErr();
        } else {
            adapter.loadMoreFail();
        }
        if (errorCode == 29995) {
            toast(errorMsg);
            finish();

        }
    }

    /**
     * Focus is taken at once, but the soft keyboard is requested 300 ms later through the main
     * handler; any exception from the input manager is printed rather than thrown.
     */
    public void showKeyboard2(final EditText editText) {
        if (editText != null) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            handler.postDelayed(() -> {
                try {
                    InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (null != inputManager) {
                        inputManager.showSoftInput(editText, 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, 300);
        }
    }

    @Override
    public void onPlayerListLoaded(List<VoiceGroupDetailInfo.PlayerListBean> list, boolean needRefresh) {
        // On refresh, a null or empty list is swapped for an empty one so setNewData clears old
        // rows, and isMySelf is recomputed from detailInfo, which must therefore already be
        // loaded.
        hideStatus();
        if (needRefresh) {
            refreshLayout.setRefreshing(false);
            if (ListUtils.isListEmpty(list)) {
                list = new ArrayList<>();
            }
            adapter.setNewData(list);
            isMySelf = getMvpPresenter().isMySelf(detailInfo.getUid());
        } else {
            adapter.loadMoreComplete();
            if (!ListUtils.isListEmpty(list)) {
                adapter.addData(list);
            }
        }
        // Pages hold up to 10 rows, so a short page ends paging: 7 rows, or a null next page,
        // switches load-more off.
        if (list == null || list.size() < 10) {
            adapter.setEnableLoadMore(false);
        }
        // The keyboard opens only once, because the flag is reset right after it is used.
        if (openKeyboardType == 1) {
            showKeyboard2(contentEdit);
            openKeyboardType = 0;
        }
    }

    @Override
    public void onEnterRoom(RoomInfo roomInfo) {
        //统计数据
        StatisticManager.get().onEvent("click_voice_group_enter_home");
        //房间入场逻辑
        AVRoomActivity.start(this, roomInfo.getUid(), roomInfo.getType());
    }

    @Override
    public void onPlayerLikeSuccess(int playerId) {
        if (adapter != null) {
            List<VoiceGroupDetailInfo.PlayerListBean> patisPlayers = adapter.getData();
            for (int i = 0; i < patisPlayers.size(); i++) {
                VoiceGroupDetailInfo.PlayerListBean patisPlayer = patisPlayers.get(i);
                if (patisPlayer.getId() == playerId) {
                    patisPlayer.setIsLike(!patisPlayer.isIsLike());
                    if (patisPlayer.isIsLike()) {
                        patisPlayer.setLikeNum(patisPlayer.getLikeNum() + 1);
                    } else {
                        if (patisPlayer.getLikeNum() < 0) {
                            patisPlayer.setLikeNum(0);
                        } else {
                            patisPlayer.setLikeNum(patisPlayer.getLikeNum() - 1);
                        }
                    }
                    patisPlayers.set(i, patisPlayer);
                    adapter.notifyDataSetChanged();
                    notifyGroupRefresh();
                    break;
                }
            }
        }
    }

    @Override
    public void onRetry() {
        // Retrying reruns the full first-page load.
        onReloadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views first, then the toolbar, then the extras, because initList
        // needs both the views and the id source.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_group_detail);
        StatisticManager.get().onEvent("voice_group_detail_show");
        appToolBar = findViewById(R.id.app_tool_bar);
        publishCommentView = findViewById(R.id.dt_publish_comment);
        contentEdit = findViewById(R.id.et_content);
        refreshLayout = findViewById(R.id.swipe_refresh);
        recyclerView = findViewById(R.id.recycler_view);
        initToolBar();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Reads the parcel under the key "commentId", where launchActivity stored it.
            groupInfo = bundle.getParcelable("commentId");
            //为1时打开键盘
            openKeyboardType = bundle.getInt("operation_type_open_keyboard");
            //主题是否可点
            topicCanClick = bundle.getBoolean("isTopicCanClick", true);
            //在列表中的位置
            listIndex = bundle.getInt("voice_group_list_index", -1);
            if (groupInfo != null) {
                initList();
            }
        }
        // A separate string extra; when present, initList runs here as well, and this id is used
        // in place of groupInfo's id.
        newCommentId = getIntent().getStringExtra("newCommentId");
        if (newCommentId != null) {
            initList();
        }

        // Pan mode keeps the input field visible above the keyboard without resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
    /**
     * Set from the "voice_group_list_index" extra, which defaults to -1; it stays 0 if the intent
     * carries no extras.
     */
    private int listIndex;

    @Override
    protected void onDestroy() {
        // Removes any pending keyboard runnable before the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * A praise for the post's author marks the user as a fan, rebinds the header and broadcasts a
     * refresh; events for other uids are ignored.
     */
    @CoreEvent(coreClientClass = IPraiseClient.class)
    public void onPraise(long uid) {
        if (detailInfo != null && uid == detailInfo.getUid()) {
            detailInfo.setFans(true);
            onDetailLoaded(1, detailInfo);
            notifyGroupRefresh();
        }
    }

    @CoreEvent(coreClientClass = IPraiseClient.class)
    public void onPraiseFail(String error) {
        toast(error);
    }

    @CoreEvent(coreClientClass = IPraiseClient.class)
    public void onCanceledPraise(long uid) {
        // The reverse of onPraise: it clears the fan flag for the matching author only.
        if (detailInfo != null && uid == detailInfo.getUid()) {
            detailInfo.setFans(false);
            onDetailLoaded(1, detailInfo);
            notifyGroupRefresh();
        }
    }

    @Override
    public void onReloadData() {
        // Shows the loading state, then requests the first page with newCommentId or groupInfo's
        // id.
        super.onReloadData();
        showLoading();
        if (newCommentId != null) {
            getMvpPresenter().loadFirstDetail(newCommentId);
        } else {
            getMvpPresenter().loadFirstDetail(String.valueOf(groupInfo.getId()));
        }
    }

    @Override
    public void onReplySent() {
        clearReplyTarget();
        getDialogManager().dismissDialog();
        if (newCommentId != null) {
            getMvpPresenter().loadFirstDetail(newCommentId);
        } else {
            getMvpPresenter().loadFirstDetail(String.valueOf(groupInfo.getId()));
        }
        notifyGroupRefresh();
    }
}
