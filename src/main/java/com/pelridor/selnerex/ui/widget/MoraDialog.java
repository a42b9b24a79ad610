/*
 * Shows a full-screen dialog where the user picks one of three options from a grid and submits it
 * against a challenge from another user. The challenge arrives either from a chat room message
 * attachment or as a ready MoraItemInfo. Both paths store it in moraItem, then call
 * refreshContent, which fills avatars, nicknames, the gold amount and a gift icon and builds the
 * option grid; after that the choice is reset to the first option. Grid taps map the tapped
 * position into selectedIndex, and the OK button hands the room uid, selectedIndex and the item id
 * to the registered listener.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.adapter.FingerSortAdapter;
import com.pelridor.xchat_core.im.custom.bean.RoomMoraAttachment;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.result.MoraItemInfo;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.utils.ResizeMode;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.ScreenUtil2;

import java.util.Arrays;
import java.util.List;

public class MoraDialog extends AppCompatDialog implements View.OnClickListener {

    private Context context;
    private ImageView userAvatarView;
    private ImageView otherAvatarView;
    private ImageView giftImageView;
    private TextView giftNumView;
    private TextView nickView;
    private TextView otherNickView;
    private RecyclerView fingerListView;
    private FingerSortAdapter fingerAdapter;
    private OnMoraSubmitListener listener;
    private MoraItemInfo moraItem;
    /**
     * Starts at 1, but both show methods overwrite it with 2 through selectFinger(0) before the
     * user can tap.
     */
    private int selectedIndex = 1;

    public MoraDialog(Context context) {
        super(context, R.style.mateDialogStyle);
        initView(context);
    }

    /**
     * Maps a grid position to the value sent on submit: position 0 gives 2, 1 gives 1 and 2 gives
     * 3. Any other position leaves selectedIndex unchanged.
     */
    private void selectFinger(int index) {
        switch (index){
            case 0:
                selectedIndex=2;
                break;
            case 1:
                selectedIndex=1;
                break;
            case 2:
                selectedIndex=3;
                break;
        }
    }

    /**
     * Positions outside 0 to 2 fall back to the first icon.
     */
    private int getGiftIcon(int index){
        switch (index){
            case 0:
                return R.drawable.ic_mora_gift_first;
            case 1:
                return R.drawable.ic_mora_gift_second;
            case 2:
                return R.drawable.ic_mora_gift_third;
            default:
                return R.drawable.ic_mora_gift_first;
        }
    }


    /**
     * Finds the position of key in fingerList and picks one of three icons by that position. A
     * missing key, an empty list or a position past 2 all give the first icon. For example, key
     * "50" in ["10", "50", "100"] sits at position 1 and yields the second icon.
     */
    private int resolveGiftIcon(String key, List<String> fingerList){
        int index = -1;
        if(ListUtils.isNotEmpty(fingerList)){
            for(int i = 0;i<fingerList.size();i++){
                // The loop stops at the first match, so when a key appears twice its earlier
                // position decides the icon.
                if(fingerList.get(i).equals(key)){
                    index=i;
                    break;
                }
            }
        }

        if(index>-1&&index<=2){
            return getGiftIcon(index);
        }else {
            return R.drawable.ic_mora_gift_first;
        }
    }


    private void initView(Context context) {
        this.context = context;

        setContentView(R.layout.dialog_pk_mora);

        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        otherAvatarView = findViewById(R.id.other_avatar);
        userAvatarView = (ImageView) findViewById(R.id.user_avatar_circle_image_view);
        giftImageView = findViewById(R.id.iv_gift);
        giftNumView = findViewById(R.id.tv_gift_num);
        nickView = findViewById(R.id.nick_text_view);
        otherNickView = findViewById(R.id.tv_other_nick);
        fingerListView = findViewById(R.id.rv_finger_list);
        // The content area gets a listener so that taps on it are consumed there and don't fall
        // through to root_layout, which would dismiss. onClick ignores this id.
        findViewById(R.id.ll_content).setOnClickListener(this);
        findViewById(R.id.root_layout).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);
    }


    private void refreshContent() {
        UserInfo userInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
        // With no logged-in user or no challenge there is nothing to show, so the dialog closes
        // instead of showing empty views.
        if (userInfo == null || moraItem == null) {
            this.dismiss();
            return;
        }

        giftNumView.setText("x" + moraItem.getTotalGoldNum());
        ImageLoadUtils.loadImage(context.getApplicationContext(), userInfo.getAvatar(), ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(), userAvatarView);
        ImageLoadUtils.loadImage(context.getApplicationContext(), moraItem.getAvatar(), ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(), otherAvatarView);
        // The total gold number, turned into a string, is the key searched in the item's
        // fingerGuess list to choose the gift icon.
        giftImageView.setImageResource(resolveGiftIcon(String.valueOf(moraItem.getTotalGoldNum()),moraItem.getFingerGuess()));
        nickView.setText(userInfo.getNick());
        otherNickView.setText(moraItem.getNick());

        // Each refresh builds a new adapter and layout manager, so the grid restarts unselected
        // with the finger_item titles, three per row.
        fingerAdapter = new FingerSortAdapter();
        fingerListView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        List<String> titles = Arrays.asList(getContext().getResources().getStringArray(R.array.finger_item));
        fingerAdapter.setOnItemClickListener((adapter, view, position) -> onFingerItemClick(adapter, view, position));
        fingerListView.setAdapter(fingerAdapter);
        fingerAdapter.setNewData(titles);
    }

    private void onFingerItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps are ignored before the adapter exists or while it has no data.
        if (fingerAdapter == null || ListUtils.isListEmpty(fingerAdapter.getData())) {
            return;
        }
        // The tapped cell is highlighted first, then the mapped value that tv_ok will submit is
        // recorded.
        fingerAdapter.setSelectedPosition(position);
        selectFinger(position);
    }

    public void showMoraMessage(ChatRoomMessage message) {
        // The message's attachment must be a RoomMoraAttachment, or this cast throws.
        RoomMoraAttachment attachment = (RoomMoraAttachment) message.getAttachment();

        UserInfo startUser = attachment.getStartUser();
        // A message without a start user can't be shown, so the dialog closes.
        if (startUser == null) {
            this.dismiss();
            return;
        }
        moraItem = new MoraItemInfo();
        moraItem.setUid(startUser.getUid());
        moraItem.setNick(startUser.getNick());
        moraItem.setAvatar(startUser.getAvatar());
        moraItem.setRoomUid(attachment.getRoomUid());
        moraItem.setFingerGuess(attachment.getBets());
        moraItem.setTotalGoldNum(attachment.getBetGold());
        moraItem.setFingerGuessingId(attachment.getFingerGuessingId());

        // refreshContent may dismiss the dialog; the default choice below is still set either way.
        refreshContent();
        //默认选择第一个
        selectFinger(0);
    }

    public void showMoraItem(MoraItemInfo item, List<String> fingerList) {


        // item must not be null. Its fingerGuess list is replaced with the caller's list, so the
        // gift icon is resolved against fingerList.
        item.setFingerGuess(fingerList);
        moraItem = item;

        refreshContent();
        //默认选择第一个
        selectFinger(0);
    }

    public void setOnMoraSubmitListener(OnMoraSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Taps on ll_content reach the default branch and do nothing.
        switch (v.getId()) {
            case R.id.root_layout: {
                dismiss();
                break;
            }
            case R.id.tv_ok: {
                // Submitting doesn't close the dialog; nothing is sent when no listener or item is
                // set.
                if (listener != null && moraItem != null) {
                    listener.onSubmit(moraItem.getRoomUid(), selectedIndex, moraItem.getId());
                }
                break;
            }
            default:
                break;
        }
    }


    @Override
    public void show() {
        super.show();
    }


    /**
     * Called from the OK button; selectIndex is the mapped value stored by selectFinger.
     */
    public interface OnMoraSubmitListener {
        void onSubmit(long roomUid, int selectIndex, long moraId);
    }
}
