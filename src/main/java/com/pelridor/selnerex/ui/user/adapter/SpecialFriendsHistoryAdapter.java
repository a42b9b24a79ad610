/*
 * Binds past special-friend records: how many days the relation lasted, its start and end dates, a
 * VIP-styled nickname and a 48 dp avatar.
 */
package com.pelridor.selnerex.ui.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnerex.uikit.utils.Dimens;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView;
import com.pelridor.xchat_core.user.bean.SpecialFriendInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_framework.util.util.DateTimeUtils;

import androidx.core.content.res.ResourcesCompat;

public class SpecialFriendsHistoryAdapter extends BaseQuickAdapter<SpecialFriendInfo, BaseViewHolder> {

    public SpecialFriendsHistoryAdapter() {
        super(R.layout.activity_layout_special_history_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialFriendInfo item) {
        if (item == null) return;
        // The day count is shown plus one, so a day value of 0 reads as 1; the create time and
        // record time fill the two date slots of special_history_time.
        helper.setText(R.id.tv_date, mContext.getString(R.string.special_item_deadline,(item.getDay()+1)))
                .setText(R.id.tv_time, mContext.getString(R.string.special_history_time
                            , DateTimeUtils.formatDate(item.getCreateTime(), "yyy.MM.dd")
                            , DateTimeUtils.formatDate(item.getRecordTime(), "yyy.MM.dd")));

        ((VipExclusiveTextView) helper.getView(R.id.nick_text_view))
                .setVipNick(item.getVipGrade(),item.getNick(), ResourcesCompat.getColor(mContext.getResources(), R.color.color_333333, null));

        ImageLoadUtils.loadAvatar(mContext,item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar), Dimens.INSTANCE.getDp48(),Dimens.INSTANCE.getDp48(),true);
    }
}
