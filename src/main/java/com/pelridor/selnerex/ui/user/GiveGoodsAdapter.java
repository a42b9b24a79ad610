/*
 * Renders fan entries, each a SafeJson with "avatar", "nick", "uid" and "experLevel", into
 * list_item_share_fans rows. Each row shows an avatar, a name, a level badge and a send button. A
 * tap on the button passes that row's uid and nick to the optional GiveClickListener; with no
 * listener the tap does nothing. The nested ViewHolder looks up the row's views once, when the row
 * is created.
 */
package com.pelridor.selnerex.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.CorneredImageView;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.utils.ResizeMode;
import com.pelridor.xchat_framework.util.ScreenUtil2;
import com.pelridor.xchat_framework.util.util.SafeJson;

import java.util.List;

public class GiveGoodsAdapter extends BaseQuickAdapter<SafeJson, GiveGoodsAdapter.ViewHolder> {

    public interface GiveClickListener {
        void onGive(String uid, String nick);
    }

    /**
     * Assigned by the hosting screen after construction. It is read at tap time, so it only needs
     * to be set before the first tap.
     */
    public GiveClickListener listener;

    public GiveGoodsAdapter(List<SafeJson> data) {
        super(R.layout.list_item_share_fans, data);
    }

    private void onGiveClick(final String uid, final String nick, View v) {
        if (listener != null) {
            listener.onGive(uid, nick);
        }
    }

    @Override
    protected void convert(ViewHolder helper, SafeJson item) {
        ImageLoadUtils.loadImage(mContext, item.getStringSafe("avatar"), ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(), helper.avatar);
        final String nick = item.getStringSafe("nick");
        helper.nameText.setText(nick);
        helper.inviteButton.setText(mContext.getResources().getString(R.string.gift_send_text));
        // The level badge receives the row's experLevel as an int; LevelView decides how values
        // such as 0 are shown.
        helper.levelView.setExperLevel(item.getIntSafe("experLevel"));
        final String uid = item.getStringSafe("uid");
        // uid and nick are captured on each bind, so a recycled row's button reports the entry it
        // last showed, not an earlier one.
        helper.inviteButton.setOnClickListener((v) -> onGiveClick(uid, nick, v));
    }

    public class ViewHolder extends BaseViewHolder {
        CorneredImageView avatar;
        TextView nameText;
        Button inviteButton;
        ImageView optionIcon;
        LevelView levelView;

        public ViewHolder(View itemView) {
            super(itemView);
            avatar = (CorneredImageView) itemView.findViewById(R.id.imageView);
            nameText = (TextView) itemView.findViewById(R.id.tv_item_name);
            inviteButton = (Button) itemView.findViewById(R.id.bu_invite);
            optionIcon = (ImageView) itemView.findViewById(R.id.iv_share_fans_option);

            levelView = (LevelView) itemView.findViewById(R.id.level_view_new_user_list);
        }
    }
}
