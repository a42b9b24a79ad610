/*
 * Shows IM user records as data-bound cards with an avatar, a name and a send-gift button. A tap
 * on that button is passed to an optional GiftClickListener with that user's account and name.
 */
package com.pelridor.selnerex.ui.user;

import android.view.View;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.bindadapter.BaseAdapter;
import com.pelridor.selnerex.bindadapter.BindingViewHolder;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.utils.ResizeMode;
import com.pelridor.xchat_framework.util.ScreenUtil2;

import app.databinding.UserCardBinding;

public class FriendListGiftAdapter extends BaseAdapter<NimUserInfo> {
    public FriendListGiftAdapter(int layoutResId, int column) {
        super(layoutResId, column);
    }

    public interface GiftClickListener {
        void onGift(String account, String name);
    }

    /**
     * Public and assigned from outside; while it is null, taps on the send button are ignored.
     */
    public GiftClickListener listener;

    private void onGiftClick(final String account, final String name, View v) {
        if (listener != null) {
            listener.onGift(account, name);
        }
    }

    @Override
    protected void convert(BindingViewHolder helper, NimUserInfo item) {
        super.convert(helper, item);
        // The cast requires that the layout id given to the constructor generates UserCardBinding;
        // any other layout fails here for every row.
        UserCardBinding binding = (UserCardBinding) helper.getBinding();

        ImageLoadUtils.loadImage(mContext, item.getAvatar(), ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(), binding.cornerImage);
        final String userName = item.getName();
        final String account = item.getAccount();
        binding.titleText.setText(userName);
        binding.actionButton.setText(mContext.getResources().getString(R.string.gift_send_text));
        // account and userName are captured at bind time, so a recycled card reports the user it
        // currently shows.
        binding.actionButton.setOnClickListener((v) -> onGiftClick(account, userName, v));
    }
}
