/*
 * Renders gift spending entries in a BillBaseAdapter list. The constructor registers the
 * list_expend_gift_item layout for item type 2, and bindBillItem fills each row from the entry's
 * mGiftExpendInfo: the amount, the recipient, the gift name and date, a fixed gold icon, and the
 * gift picture.
 */
package com.pelridor.selnerex.ui.bills.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.bills.bean.BillItemEntity;
import com.pelridor.xchat_core.bills.bean.ExpendInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.utils.ResizeMode;
import com.pelridor.xchat_framework.util.ScreenUtil2;
import com.pelridor.xchat_framework.util.util.DateTimeUtils;

import java.util.List;

public class GiftExpendAdapter extends BillBaseAdapter {

    public GiftExpendAdapter(List<BillItemEntity> expendInfos) {
        super(expendInfos);
        addItemType(2, R.layout.list_expend_gift_item);
    }

    @Override
    public void bindBillItem(BaseViewHolder layout, BillItemEntity expendInfo) {

        ExpendInfo giftExpendInfo = expendInfo.mGiftExpendInfo;
        // An entry without gift data is left unbound, so the recycled row keeps whatever it showed
        // before.
        if (null == giftExpendInfo) {
            return;
        }
        // A minus sign marks the amount as spent, so a goldNum of 30 shows as "-30". The
        // recipient's nickname is appended directly to the localized label with no separator.
        layout.setText(R.id.tv_gift_income, "-" + giftExpendInfo.getGoldNum())
                .setText(R.id.second_text_view, this.mContext.getResources().getString(R.string.receive_gift_people) + giftExpendInfo.getTargetNick())
                .setText(R.id.user_name_text_view, giftExpendInfo.getGiftName())
                .setText(R.id.gift_date, DateTimeUtils.formatDate(giftExpendInfo.getRecordTime(), "yyyy-MM-dd HH:mm:ss"))
                .setImageResource(R.id.image, R.drawable.icon_gold_num);
        // The gift picture is loaded into the img_avatar view at a 58dp square size with the FILL
        // resize mode.
        ImageView img_avatar = layout.getView(R.id.img_avatar);
        ImageLoadUtils.loadImage(mContext, giftExpendInfo.getGiftPic(), ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(), img_avatar);
    }
}
