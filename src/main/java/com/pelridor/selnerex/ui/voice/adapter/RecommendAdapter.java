/*
 * Renders a mixed feed of three row kinds, chosen by item type: voice group posts (0), a strip of
 * popular users (1) and a strip of recommended users (2). Any other type falls back to the post
 * layout. convert sends each item to its bind method, and the views inside it get click handlers.
 * Likes, comment, content and picture taps, and room entry are passed to the
 * VoiceGroupActionListener, while profile, chat, photo viewer, room and list screens are started
 * directly. Shared state is the selected uid recorded when a post's popup opens, the topicEnabled
 * switch checked by topic taps, and a CompositeDisposable that is disposed when the adapter is
 * detached from its RecyclerView.
 */
package com.pelridor.selnerex.ui.voice.adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnerex.uikit.utils.Dimens;
import com.qualerix.androidx.widget.DrawableTextView;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.NimUIKitExt;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.avroom.AVRoomActivity;
import com.pelridor.selnerex.ui.user.ShowPhotoActivity;
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity;
import com.pelridor.selnerex.ui.voice.activity.PopularStarActivity;
import com.pelridor.selnerex.ui.voice.view.VoiceGroupItemTagImageView;
import com.pelridor.selnerex.ui.voice.widget.DynamicLiveView;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.praise.IPraiseCore;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_core.user.bean.UserPhoto;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.voice.IVoiceGroupClient;
import com.pelridor.xchat_core.voice.PictureListInfo;
import com.pelridor.xchat_core.voice.RecommendModuleInfo;
import com.pelridor.xchat_core.voice.VoiceGroupInfo;
import com.pelridor.xchat_core.voice.VoiceGroupTopic;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.util.util.LanguageUtils;
import com.pelridor.xchat_framework.util.util.ToastUtils2;
import com.pelridor.xchat_framework.util.util.StringUtils3;
import com.pelridor.xchat_framework.util.util.DateTimeUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import api.UserListApi;
import rankinglayout.AppConfig;
import app.voice.popup.VoiceMorePopupWindow;

/**
 * 推荐适配器
 */
public class RecommendAdapter extends BaseMultiItemQuickAdapter<VoiceGroupInfo, BaseViewHolder> {

    private final int recommendType = 2;
    private VoiceGroupActionListener listener;
    private long selectedUid;
    private boolean topicEnabled = true;
    /**
     * Handed to the chat launcher in onChatClick; onDetachedFromRecyclerView disposes it and sets
     * the field to null.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private UserListApi roomRequester = new UserListApi();

    /**
     * The layout ids registered here must match the values getItemType returns, which convert also
     * switches on.
     */
    public RecommendAdapter(List<VoiceGroupInfo> data) {
        super(data);
        addItemType(0, R.layout.item_voice_group_item);
        addItemType(1, R.layout.item_popularity_star);
        addItemType(2, R.layout.item_recommend_module);
    }

    /**
     * 查看更多
     */
    private void openPopularStarActivity(View view) {
        mContext.startActivity(new Intent(mContext, PopularStarActivity.class));
    }

    /**
     * 用户列表 查看TA
     */
    private void onLookForUserClick(List<UserInfo> userInfoList, int adapterPosition, View view) {
        // The index is the row's position inside the strip, which is captured when the row is
        // built, not the adapter position.
        enterRoomOfUser(userInfoList.get(adapterPosition));
    }

    private void onAvatarClick(VoiceGroupInfo item, View v) {
        // A room is entered only for another user whose roomUid is positive, and only if a
        // listener is set; your own avatar or a missing or non-positive room opens the profile
        // page instead.
        if (!AvRoomDataManager.get().isSelf(item.getUid()) && item.getRoomUid() != null && item.getRoomUid() > 0) {
            if (listener != null) {
                listener.onEnterRoom(item);
            }
        } else {
            // 无房间，进入个人页面
            UserInfoActivity.Companion.start(mContext, item.getUid());
        }
    }

    /**
     * Opens a one-to-one chat with the uid through NimUIKit and returns null as its Unit result,
     * so it can be the body of the lambda in onChatClick.
     */
    private Unit startP2PSession(int uid) {
        NimUIKit.startP2PSession(mContext, String.valueOf(uid));
        return null;
    }

    private void onChatClick(VoiceGroupInfo item, View view) {
        final int uid = item.getUid();
        StatisticManager.get().onEvent("click_voice_group_chat");
        NimUIKitExt.startP2PMessageUI(uid, disposables, () -> startP2PSession(uid));
    }

    private void removeItem(BaseViewHolder helper) {
        // The holder's binding position includes header rows, so the header count is subtracted to
        // get the data index. For example, with 1 header and binding position 3, index 2 is
        // removed; if the data holds only 2 items, 3 - 1 >= 2 and nothing happens. A negative
        // position means the holder is no longer bound.
        if (ListUtils.isListEmpty(getData()) || helper.getBindingAdapterPosition() < 0
                || helper.getBindingAdapterPosition() - getHeaderLayoutCount() >= getData().size()) {
            return;
        }

        remove(helper.getBindingAdapterPosition() - getHeaderLayoutCount());
    }

    private void onMoreClick(VoiceGroupInfo item, BaseViewHolder helper, ImageView view, View v) {
        VoiceMorePopupWindow popupView = (VoiceMorePopupWindow) VoiceMorePopupWindow.createFromGroup(mContext, item).createPopup();
        // The delegate looks up the holder's position when it fires, so removal hits whichever
        // item the holder shows at that moment.
        popupView.setDelegate(() -> {
            removeItem(helper);
        });
        // The last argument is 2 under a right-to-left layout and 1 otherwise.
        popupView.showAtAnchorView(view, 0, LanguageUtils.isRtl() ? 2 : 1);

        setSelectedUid(item.getUid());
    }

    private void onDynamicLiveClick(VoiceGroupInfo item, View view) {
        if (listener != null) {
            listener.onEnterRoom(item);
        }
    }

    private void onTopicClick(VoiceGroupInfo item, View v) {
        if (topicEnabled) {
            CoreManager.notifyClients(IVoiceGroupClient.class, "openTopicVoiceGroup", new VoiceGroupTopic(item.getTopicId(), item.getTitle(), item.getDescription(), item.getPicUrl()));
        }
    }

    private void onCommentClick(VoiceGroupInfo item, BaseViewHolder helper, View v) {
        // Action code 1 marks a comment tap; content and picture taps send 0. The listener is
        // called without a null check, so it must be set before these rows can be tapped.
        listener.onItemAction(item, 1, helper.getAdapterPosition());
    }

    private void onContentClick(VoiceGroupInfo item, BaseViewHolder helper, View v) {
        listener.onItemAction(item, 0, helper.getAdapterPosition());
    }

    private class LikeClickListener implements View.OnClickListener {

        /**
         * The post id is captured when the row is bound, so a recycled row gets a new listener
         * with the current id on every bind.
         */
        private final int voiceGroupId;

        public LikeClickListener(int voiceGroupId) {
            this.voiceGroupId = voiceGroupId;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onLike(voiceGroupId);
            }
        }
    }

    public long getSelectedUid() {
        return selectedUid;
    }

    /**
     * Takes an int uid but stores it in a long field.
     */
    public void setSelectedUid(int selectedUid) {
        this.selectedUid = selectedUid;
    }

    public void setTopicEnabled(boolean topicEnabled) {
        this.topicEnabled = topicEnabled;
    }

    public void setListener(VoiceGroupActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        disposables.dispose();
        disposables = null;
    }

    private void enterRoomOfUser(UserInfo userInfo) {
        final DialogManager dialogManager = new DialogManager(mContext);
        // The progress dialog stays up until the request either succeeds or fails.
        dialogManager.showProgressDialog(mContext.getResources().getString(R.string.waiting_text), true);
        roomRequester.getUserRoom(userInfo.getUid(), new OkHttpManager.MyCallBack<ServiceResult<RoomInfo>>() {
            @Override
            public void onError(Exception e) {
                dialogManager.dismissDialog();
                ToastUtils2.showLong(mContext.getResources().getString(R.string.load_failure));
            }

            @Override
            public void onResponse(ServiceResult<RoomInfo> response) {
                // A missing response or missing data goes through onError, which dismisses the
                // dialog and shows the failure toast.
                if (response == null || response.getData() == null) {
                    onError(new Exception());
                    return;
                }
                dialogManager.dismissDialog();
                // Only a positive room uid opens the room; anything else is treated as a failure.
                if (response.getData().getUid() > 0) {
                    AVRoomActivity.start(mContext, response.getData().getUid(), response.getData().getType());
                } else {
                    onError(new Exception());
                }
            }
        });
    }

    private void bindPictures(BaseViewHolder helper, VoiceGroupInfo item) {
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        List<PictureListInfo> picList = item.getPicList();
        if (picList != null && picList.size() > 0) {
            ArrayList<UserPhoto> photos = new ArrayList<>();
            for (int i = 0; i < picList.size(); i++) {
                // Each picture is marked with the post's layout type and the total picture count
                // before it is handed to the picture adapter.
                picList.get(i).setLayoutType(item.getLayoutType());
                picList.get(i).setPicCount(picList.size());

                UserPhoto photoInfo = new UserPhoto();
                photoInfo.setPhotoUrl(picList.get(i).getUrl());
                // The pid is the picture's index in the full list, and the viewer opens at the
                // tapped index within this list.
                photoInfo.setPid(i);
                photos.add(photoInfo);
            }
            recyclerView.setVisibility(View.VISIBLE);
            // A fresh adapter and layout manager are created on every bind, so a recycled row
            // never keeps the previous post's pictures.
            VoiceGroupPictureAdapter photoAdapter = new VoiceGroupPictureAdapter(R.layout.item_voice_group_picture_item);
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 6);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(photoAdapter);
            recyclerView.setNestedScrollingEnabled(false);
            // Returns false, so touches still reach the picture cells. The release of a touch on
            // the grid also counts as a content tap.
            recyclerView.setOnTouchListener((v, event) -> {
                return onPictureTouch(item, helper, v, event);
            });
            // At most 9 pictures are shown. The photos list passed to the viewer still holds all
            // of them.
            if (picList.size() > 9) {
                photoAdapter.setNewData(picList.subList(0, 9));
            } else {
                photoAdapter.setNewData(picList);
            }

            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (picList.size() == 1 && position == 0) {
                        return 3;
                    }
                    if (picList.size() == 2 && position == 0) {
                        return 3;
                    }
                    if (picList.size() == 2 && position == 1) {
                        return 3;
                    }
                    return 2;
                }
            });
            photoAdapter.setOnItemClickListener((adapter, v, idx) -> {
                onPhotoClick(photos, recyclerView, adapter, v, idx);
            });
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void bindUserInfoList(BaseViewHolder helper, VoiceGroupInfo item) {
        //查询更多
        TextView tvMore = helper.getView(R.id.more_text_view);
        // The more link opens the popular star screen, whatever the item holds.
        tvMore.setOnClickListener(this::openPopularStarActivity);

        LinearLayout llContainer = helper.getView(R.id.ll_container);
        // Rows are rebuilt from scratch because the container may still hold the rows of the item
        // this holder showed before.
        llContainer.removeAllViews();
        List<UserInfo> userInfoList = item.getUserInfoList();
        if (userInfoList != null && userInfoList.size() > 0) {
            for (int i = 0; i < userInfoList.size(); i++) {
                View view1 = LayoutInflater.from(mContext).inflate(R.layout.item_popularity_star_items, null);
                llContainer.addView(view1);

                TextView tvNickname = view1.findViewById(R.id.nick_name_text_view);
                tvNickname.setText(userInfoList.get(i).getNick());

                TextView lookForIt = view1.findViewById(R.id.tv_look_for_it);
                // Copies the loop index into a variable the lambda can capture.
                int adapterPosition = i;
                lookForIt.setOnClickListener((view) -> this.onLookForUserClick(userInfoList, adapterPosition, view));

                ImageView userHeader = view1.findViewById(R.id.iv_user_head);
                ImageLoadUtils.loadCircleImage(mContext, userInfoList.get(i).getAvatar(), userHeader, R.drawable.ic_no_avatar);

            }
        }
    }

    private void bindRecommendModules(BaseViewHolder helper, VoiceGroupInfo item) {
        LinearLayout llContainer = helper.getView(R.id.ll_container);
        llContainer.removeAllViews();
        List<RecommendModuleInfo> recommendModuleInfoList = item.getRecommendModuleInfoList();
        if (recommendModuleInfoList != null && recommendModuleInfoList.size() > 0) {
            for (int i = 0; i < recommendModuleInfoList.size(); i++) {
                View view1 = LayoutInflater.from(mContext).inflate(R.layout.item_popularity_star_items, null);
                // The row's index in the list is stored as its tag.
                view1.setTag(i);
                llContainer.addView(view1);
                ImageView userHeader = view1.findViewById(R.id.iv_user_head);
                ImageLoadUtils.loadCircleImage(mContext, recommendModuleInfoList.get(i).getAvatar(), userHeader, R.drawable.ic_no_avatar);

                TextView tvNickname = view1.findViewById(R.id.nick_name_text_view);
                tvNickname.setText(recommendModuleInfoList.get(i).getNick());

                TextView lookForIt = view1.findViewById(R.id.tv_look_for_it);
                int index = i;
                lookForIt.setOnClickListener((view) -> {
                    // Sends the recommended user's uid to the praise core; no screen is opened
                    // from here.
                    CoreManager.getCore(IPraiseCore.class).recommendFriends(recommendModuleInfoList.get(index).getUid());
                });

            }
        }
    }

    private boolean onPictureTouch(VoiceGroupInfo item, BaseViewHolder helper, View v, MotionEvent event) {
        // Only the release of a touch on a view with a nonzero id is reported, as action 0 with
        // the holder's current position.
        if (v.getId() != 0 && event.getAction() == MotionEvent.ACTION_UP) {
            listener.onItemAction(item, 0, helper.getAdapterPosition());
        }
        return false;
    }

    private void onPhotoClick(ArrayList<UserPhoto> photos, RecyclerView recyclerView, BaseQuickAdapter adapter, View v, int idx) {
        // Casts mContext to Activity for the shared-element transition, so the adapter must run in
        // an Activity context. The shared name ties the grid to the viewer's transition.
        mContext.startActivity(ShowPhotoActivity.newIntent(mContext, idx, photos), ActivityOptions.makeSceneTransitionAnimation(((Activity) mContext), recyclerView, "photo_recyclerView").toBundle());
    }

    private String buildTagUrl(int type) {
        String ar;
        // The Arabic language code selects the _ar variant of the image; every other language gets
        // the plain webp.
        if (Objects.equals(AppConfig.language, "ar")) {
            ar = "_ar.webp";
        } else {
            ar = ".webp";
        }
        // Type 2 and type 3 have their own images; any other type, including 1, gets the official
        // image.
        switch (type) {
            case 2:
                return "https://res.app.example/base_resource/image/voice_group_item_tag_recommend" + ar;
            case 3:
                return "https://res.app.example/base_resource/image/voice_group_item_tag_popular" + ar;
            default:
                return "https://res.app.example/base_resource/image/voice_group_item_tag_official" + ar;
        }
    }

    private int tagBackgroundRes(int type) {
        // Types 1 to 3 get their own background; anything else, such as tag 4, gets the custom
        // one. The next three methods follow the same mapping.
        switch (type) {
            case 1:
                return R.drawable.voice_group_item_bg_official;
            case 2:
                return R.drawable.voice_group_item_bg_recommend;
            case 3:
                return R.drawable.voice_group_item_bg_popular;
        }
        return R.drawable.voice_group_item_bg_custom;
    }

    private int tagTopBackgroundRes(int type) {
        switch (type) {
            case 1:
                return R.drawable.voice_group_item_bg_top_official;
            case 2:
                return R.drawable.voice_group_item_bg_top_recommend;
            case 3:
                return R.drawable.voice_group_item_bg_top_popular;
        }
        return R.drawable.voice_group_item_bg_top_custom;
    }

    private int tagIconRes(int type) {
        switch (type) {
            case 1:
                return R.drawable.bg_moment_item_official;
            case 2:
                return R.drawable.bg_moment_item_recommend;
            case 3:
                return R.drawable.bg_moment_item_popular;
        }
        return R.drawable.bg_moment_item_custom;
    }

    private String tagTitle(int type) {
        switch (type) {
            case 1:
                return mContext.getString(R.string.voice_group_tag_official);
            case 2:
                return mContext.getString(R.string.voice_group_tag_Recommend);
            case 3:
                return mContext.getString(R.string.voice_group_tag_popular);
        }
        return mContext.getString(R.string.voice_group_tag_custom);
    }

    private void bindItem(BaseViewHolder helper, VoiceGroupInfo item) {

        // Reported posts are collapsed to a 0 by 0 size, not removed from the data; the next line
        // restores the full size when a reused holder shows a post that was not reported.
        if (item.isReported()) {
            helper.itemView.setLayoutParams(new FrameLayout.LayoutParams(0, 0));
            return;
        }

        helper.itemView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView tagTextView = helper.getView(R.id.tagTextView);
        ImageView tagImageView = helper.getView(R.id.tagImageView);
        View backgroundImage = helper.getView(R.id.backgroundImage);
        View backgroundTopImage = helper.getView(R.id.backgroundTopImage);
        VoiceGroupItemTagImageView tagBackgroundImageView = helper.getView(R.id.tagBackgroundImageView);

        // Tags 1 to 4 show the tag banner, and tag 4 takes its image from the post's own tag URL.
        // Every other tag hides the banner, clears the backgrounds and image, and shows the
        // divider, so a reused row keeps nothing from the last post.
        if (item.getTag() == 1 || item.getTag() == 2 || item.getTag() == 3 || item.getTag() == 4) {
            backgroundImage.setVisibility(View.VISIBLE);
            backgroundTopImage.setVisibility(View.VISIBLE);
            tagTextView.setVisibility(View.VISIBLE);
            tagImageView.setVisibility(View.VISIBLE);
            helper.getView(R.id.divider).setVisibility(View.GONE);
            tagTextView.setText(tagTitle(item.getTag()));

            backgroundImage.setBackgroundResource(tagBackgroundRes(item.getTag()));
            backgroundTopImage.setBackgroundResource(tagTopBackgroundRes(item.getTag()));

            String tagImageUrl;

            if (item.getTag() == 4) {
                tagImageUrl = item.getTagUrl();
            } else {
                tagImageUrl = buildTagUrl(item.getTag());
            }

            ImageLoadUtils.loadImage(mContext, tagImageUrl, tagImageView);

            tagBackgroundImageView.setVisibility(View.VISIBLE);
            tagBackgroundImageView.setImageResource(tagIconRes(item.getTag()));

        } else {
            tagTextView.setVisibility(View.GONE);
            tagImageView.setVisibility(View.GONE);
            backgroundImage.setBackgroundDrawable(null);
            backgroundImage.setVisibility(View.INVISIBLE);
            backgroundTopImage.setBackgroundDrawable(null);
            backgroundTopImage.setVisibility(View.INVISIBLE);
            helper.getView(R.id.divider).setVisibility(View.VISIBLE);
            tagBackgroundImageView.clearImage();
            tagBackgroundImageView.setVisibility(View.GONE);
        }

        ImageView ivUserHead = helper.getView(R.id.iv_user_head);
        ImageLoadUtils.loadAvatar(mContext, item.getAvatar(), ivUserHead, Dimens.INSTANCE.getDp48(), Dimens.INSTANCE.getDp48(), true);
        ivUserHead.setOnClickListener(v -> {
            onAvatarClick(item, v);
        });

        ImageView ivChat = helper.getView(R.id.voice_iv_chat);
        DynamicLiveView dlvOnline = helper.getView(R.id.dlv_online);
        ImageView ivMore = helper.getView(R.id.voice_iv_more);

        // For your own post the more button keeps its space but is hidden, and neither chat nor
        // live is shown.
        if (AvRoomDataManager.get().isSelf(item.getUid())) {
            ivMore.setVisibility(View.INVISIBLE);
            ivChat.setVisibility(View.GONE);
            dlvOnline.setupDynamicView(false);
        } else {
            // A room uid that is present and not -1 shows the live indicator in place of the chat
            // button. Avatar taps use a stricter positive check, so a room uid of 0 shows live
            // here, yet the avatar tap opens the profile.
            if (item.getRoomUid() != null && item.getRoomUid() != -1) {
                dlvOnline.setupDynamicView(true);
                ivChat.setVisibility(View.GONE);
            } else {
                dlvOnline.setupDynamicView(false);
                ivChat.setVisibility(View.VISIBLE);
            }

            ivMore.setVisibility(View.VISIBLE);

            //点击聊天
            ivChat.setOnClickListener(v -> {
                onChatClick(item, v);
            });

            ivMore.setOnClickListener(v -> {
                onMoreClick(item, helper, ivMore, v);
            });

            // Taps on the live indicator go to the listener's onEnterRoom, with no check for self
            // or room.
            dlvOnline.setOnClickListener(v -> {
                onDynamicLiveClick(item, v);
            });
        }

        helper.setText(R.id.nick_name_text_view, item.getNick());
        //性别判断
        ImageView ivGender = helper.getView(R.id.iv_gender);

        if (item.getGender() == 1) {
            ivGender.setVisibility(View.VISIBLE);
            ivGender.setImageResource(R.drawable.icon_mic_male);
        } else if (item.getGender() == 2) {
            ivGender.setVisibility(View.VISIBLE);
            ivGender.setImageResource(R.drawable.icon_mic_female);
        } else {
            ivGender.setVisibility(View.GONE);
        }

        // Shows the creation date as relative time through DateTimeUtils.
        helper.setText(R.id.tv_time, DateTimeUtils.formatRelativeTime(mContext, item.getCreateDate(), true, false));

        TextView contentTextView = helper.getView(R.id.tv_content);

        DrawableTextView topicView = helper.getView(R.id.dt_topic);

        // A topic appears only with a positive topic id and a non-empty title; a tap does anything
        // only while topicEnabled is true.
        if (item.getTopicId() != null && item.getTopicId() > 0
                && StringUtils3.isNotEmpty(item.getTitle())) {
            topicView.setVisibility(View.VISIBLE);
            topicView.setText(item.getTitle());
            topicView.setOnClickListener(v -> {
                onTopicClick(item, v);
            });
        } else {
            topicView.setVisibility(View.GONE);
        }

        contentTextView.setText(item.getContext());

        RadioButton rbLike = helper.getView(R.id.rb_like);
        // Counts above 999 are capped for display; for example, 1500 likes show as 999+.
        if (item.getLikeNum() > 999) {
            rbLike.setText("999+");
        } else {
            rbLike.setText(String.valueOf(item.getLikeNum()));
        }

        rbLike.setOnClickListener(new LikeClickListener(item.getId()));
        // The checked state follows the post's like flag. The like count shown here only changes
        // when the row is bound again.
        rbLike.setChecked(item.isIsLike());

        RadioButton rbComment = helper.getView(R.id.rb_comment);
        if (item.getPlayerNum() > 999) {
            rbComment.setText("999+");
        } else {
            rbComment.setText(String.valueOf(item.getPlayerNum()));
        }
        // The comment button looks checked whenever the post has at least one, counted by
        // getPlayerNum.
        rbComment.setChecked(item.getPlayerNum() > 0);
        rbComment.setOnClickListener(v -> {
            onCommentClick(item, helper, v);
        });

        contentTextView.setOnClickListener(v -> {
            onContentClick(item, helper, v);
        });

        bindPictures(helper, item);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoiceGroupInfo item) {
        // Dispatch uses the item's own type, the same values registered in the constructor; an
        // unknown type is bound as a post.
        int itemViewType = item.getItemType();
        switch (itemViewType) {
            case 0:
                bindItem(helper, item);
                break;
            case 1:
                bindUserInfoList(helper, item);
                break;
            case 2:
                bindRecommendModules(helper, item);
                break;
            default:
                bindItem(helper, item);
                break;
        }
    }

    /**
     * Implemented by the screen that owns the list.
     */
    public interface VoiceGroupActionListener {
        void onLike(int id);

        /**
         * The action is 0 for content or picture taps and 1 for comment taps. The position is the
         * holder's adapter position, which includes any header rows.
         */
        void onItemAction(VoiceGroupInfo item, int action, int position);

        void onEnterRoom(VoiceGroupInfo item);
    }
}
