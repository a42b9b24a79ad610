/*
 * Shows a challenge dialog with the logged-in user's avatar and nick beside the challenger's, the
 * stake as "x" plus the total gold, a gift icon and a three-column grid of choices taken from the
 * finger_item string array. A caller fills it from a chat-room message attachment
 * (showMoraFromMessage) or from an existing MoraItemInfo (showMora). Both paths store moraItem,
 * run bindData to fill the views and then reset the chosen bet. Tapping a grid cell updates
 * selectedOption, and tapping OK passes the room uid, that option and the item id to the
 * registered OnMoraConfirmListener.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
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
import com.pelridor.xchat_framework.util.Dimens;

import java.util.Arrays;
import java.util.List;

public class PKMoraDialog extends AppCompatDialog implements View.OnClickListener {

    private Context context;
    private ImageView otherAvatarView;
    private ImageView userAvatarView;
    private ImageView giftImageView;
    private TextView giftNumView;
    private TextView nickView;
    private TextView otherNickView;
    private FingerSortAdapter fingerAdapter;
    private RecyclerView fingerListView;
    /**
     * Bet value passed to onConfirm; setSelectedOption only ever stores 1, 2 or 3, and the initial
     * 1 is the value it maps grid position 1 to.
     */
    private int selectedOption = 1;

    /**
     * Null until a show method runs; bindData and onClick both check it before use.
     */
    @Nullable
    private MoraItemInfo moraItem;
    private PKMoraDialog.OnMoraConfirmListener confirmListener;

    /**
     * Finds the index of guess in finger by string equality and maps indexes 0 to 2 to their gift
     * icons. A null or empty list, no match, or an index above 2 all fall back to the first icon.
     * Example: guess "100" with finger ["10", "100", "1000"] stops at index 1 and yields
     * ic_mora_gift_second.
     */
    @DrawableRes
    private int getGiftIconForGuess(String guess, List<String> finger) {
        int position = -1;
        if (ListUtils.isNotEmpty(finger)) {
            for (int i = 0; i < finger.size(); i++) {
                if (finger.get(i).equals(guess)) {
                    position = i;
                    break;
                }
            }
        }
        if (position > -1 && position <= 2) {
            return getGiftIconRes(position);
        }
        return R.drawable.ic_mora_gift_first;
    }

    /**
     * Only ids 0, 1 and 2 have distinct icons; any other value gets the same icon as 0.
     */
    @DrawableRes
    private int getGiftIconRes(int giftId) {
        switch (giftId) {
            case 0:
                return R.drawable.ic_mora_gift_first;
            case 1:
                return R.drawable.ic_mora_gift_second;
            case 2:
                return R.drawable.ic_mora_gift_third;
        }
        return R.drawable.ic_mora_gift_first;
    }

    public PKMoraDialog(Context context) {
        super(context, R.style.mateDialogStyle);
        initView(context);
    }

    /**
     * Views are looked up in the constructor, right after setContentView, so they exist before
     * either show method calls bindData.
     */
    private void initView(Context context) {
        this.context = context;
        setContentView(R.layout.dialog_pk_mora);
        // The full-screen window lets root_layout cover the whole screen, so a tap outside the
        // content can reach its dismiss listener.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        otherAvatarView = findViewById(R.id.other_avatar);
        userAvatarView = findViewById(R.id.user_avatar_circle_image_view);
        giftImageView = findViewById(R.id.iv_gift);
        giftNumView = findViewById(R.id.tv_gift_num);
        nickView = findViewById(R.id.nick_text_view);
        otherNickView = findViewById(R.id.tv_other_nick);
        fingerListView = findViewById(R.id.rv_finger_list);
        // Giving ll_content a listener makes it consume its own taps, which onClick ignores, so
        // only taps outside it reach root_layout and dismiss the dialog.
        findViewById(R.id.ll_content).setOnClickListener(this);
        findViewById(R.id.root_layout).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);
    }

    /**
     * Needs both the cached logged-in user and moraItem; if either is missing, the dialog
     * dismisses instead of showing partial data. A new adapter and layout manager are made on
     * every call, replacing any earlier grid state.
     */
    private void bindData() {
        UserInfo current = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
        if (current == null || moraItem == null) {
            dismiss();
            return;
        }

        giftNumView.setText("x" + moraItem.getTotalGoldNum());
        ImageLoadUtils.loadImage(context.getApplicationContext(),
                current.getAvatar(), ResizeMode.FILL.INSTANCE, Dimens.instance.getMediumAvatarSize(), Dimens.instance.getMediumAvatarSize(), userAvatarView);

        ImageLoadUtils.loadImage(context.getApplicationContext(),
                moraItem.getAvatar(), ResizeMode.FILL.INSTANCE, Dimens.instance.getMediumAvatarSize(), Dimens.instance.getMediumAvatarSize(), otherAvatarView);

        // The icon comes from looking up the stake, as text, among the item's finger guesses.
        giftImageView.setImageResource(getGiftIconForGuess(String.valueOf(moraItem.getTotalGoldNum()), moraItem.getFingerGuess()));

        nickView.setText(current.getNick());
        otherNickView.setText(moraItem.getNick());

        fingerAdapter = new FingerSortAdapter();
        fingerListView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        List<String> fingerList = Arrays.asList(getContext().getResources().getStringArray(R.array.finger_item));
        fingerAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> onFingerItemClick(adapter, view, position));
        fingerListView.setAdapter(fingerAdapter);
        fingerAdapter.setNewData(fingerList);
    }

    /**
     * Ignores taps until the adapter has data; otherwise it highlights the cell and records its
     * bet value.
     */
    private void onFingerItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (fingerAdapter == null || ListUtils.isListEmpty(fingerAdapter.getData())) {
            return;
        }
        fingerAdapter.setSelectedPosition(position);
        setSelectedOption(position);
    }

    /**
     * Positions outside 0 to 2 leave selectedOption unchanged; for example position 0 stores 2 and
     * position 2 stores 3.
     */
    private void setSelectedOption(int position) {
        // Maps the selected finger position to the bet value sent on confirm
        switch (position) {
            case 0:
                selectedOption = 2;
                break;
            case 1:
                selectedOption = 1;
                break;
            case 2:
                selectedOption = 3;
                break;
        }
    }

    public void showMoraFromMessage(ChatRoomMessage message) {
        // The cast requires a RoomMoraAttachment; any other attachment type throws
        // ClassCastException here.
        RoomMoraAttachment attachment = (RoomMoraAttachment) message.getAttachment();
        UserInfo startUser = attachment.getStartUser();
        if (startUser == null) {
            dismiss();
            return;
        }
        // A fresh MoraItemInfo is built from the attachment's starter and bet fields, so nothing
        // from an earlier item carries over.
        moraItem = new MoraItemInfo();
        moraItem.setUid(startUser.getUid());
        moraItem.setNick(startUser.getNick());
        moraItem.setAvatar(startUser.getAvatar());
        moraItem.setRoomUid(attachment.getRoomUid());
        moraItem.setFingerGuess(attachment.getBets());
        moraItem.setTotalGoldNum(attachment.getBetGold());
        moraItem.setFingerGuessingId(attachment.getFingerGuessingId());
        bindData();
        // Runs after bindData and sets the bet to the value for position 0, which is 2.
        setSelectedOption(0);
    }

    public void showMora(MoraItemInfo moraItem, List<String> bets) {
        // The bets are written into the caller's own MoraItemInfo object before it is stored.
        moraItem.setFingerGuess(bets);
        this.moraItem = moraItem;
        bindData();
        setSelectedOption(0);
    }

    public void setConfirmListener(OnMoraConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // tv_ok does not dismiss the dialog itself, and it does nothing when there is no listener
        // or no item.
        if (id == R.id.root_layout) {
            dismiss();
        } else if (id == R.id.tv_ok) {
            if (confirmListener != null && moraItem != null) {
                confirmListener.onConfirm(moraItem.getRoomUid(), selectedOption, moraItem.getId());
            }
        }
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * roomUid and moraId come from moraItem; selectedOption is 1, 2 or 3.
     */
    public interface OnMoraConfirmListener {
        void onConfirm(long roomUid, int selectedOption, long moraId);
    }
}
