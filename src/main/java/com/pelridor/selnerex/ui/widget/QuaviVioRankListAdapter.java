/*
 * Fills each row of a list with one LuckyBox entry: the gender view, the nickname, the tol value
 * as text, and the avatar. Rows reuse the room consume item layout, and the auction number and
 * level views are switched through setGone.
 */
package com.pelridor.selnerex.ui.widget;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.user.UserGenderView;
import com.pelridor.xchat_core.user.bean.LuckyBox;
import com.pelridor.xchat_core.utils.ImageLoadUtils;

public class QuaviVioRankListAdapter extends BaseQuickAdapter<LuckyBox, BaseViewHolder> {

    public QuaviVioRankListAdapter() {
        // Reuses the room consume row layout, so every id used in convert must exist in that
        // layout.
        super(R.layout.list_item_room_consume);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, LuckyBox luckyBox) {
        // A null entry returns early, so a recycled row keeps whatever the previous item bound
        // into it.
        if (luckyBox == null) {
            return;
        }
        //性别
        UserGenderView tvSexModel = baseViewHolder.getView(R.id.tv_sex_model);
        tvSexModel.setUserGender(luckyBox.getGender());
        //昵称
        baseViewHolder.setText(R.id.nick_text_view, luckyBox.getNick())
                //不需要竞拍人
                .setGone(R.id.auction_number_text, false)
                .setGone(R.id.level_info_room_user_list, false)
                //麦元
                .setText(R.id.coin_text, String.valueOf(luckyBox.getTol()));
        //头像
        ImageView civDataHead = baseViewHolder.getView(R.id.user_avatar_circle_image_view);
        ImageLoadUtils.loadAvatar(mContext, luckyBox.getAvatar(), civDataHead, true);
    }
}
