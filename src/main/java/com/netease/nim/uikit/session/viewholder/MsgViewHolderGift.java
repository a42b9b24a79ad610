/*
 * Renders a gift message as the gift image plus an "X" count taken from the attachment's
 * GiftReceiveInfo, and colors the count by message direction.
 */
package com.netease.nim.uikit.session.viewholder;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.pelridor.xchat_core.gift.GiftReceiveInfo;
import com.pelridor.xchat_core.im.custom.bean.GiftAttachment;
import com.pelridor.xchat_core.utils.ImageLoadUtils;

public class MsgViewHolderGift extends MsgViewHolderBase {

    private ImageView avatar;
    private TextView number;
    private LinearLayout container;

    public MsgViewHolderGift(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.layout_msg_view_holder_gift;
    }

    @Override
    protected void inflateContentView() {
        avatar = findViewById(R.id.user_avatar_circle_image_view);
        number = findViewById(R.id.gift_number);
        container = findViewById(R.id.layout_container);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindContentView() {
        GiftAttachment attachment = (GiftAttachment) message.getAttachment();
        GiftReceiveInfo receiveInfo = attachment.giftRecieveInfo;
        // When the attachment carries no receive info, nothing is set, so a recycled row keeps the
        // image and count it last showed.
        if (receiveInfo != null) {
            ImageLoadUtils.loadImage(avatar.getContext(), receiveInfo.getGiftOptimizedUrl(), avatar);
            if (message.getDirect() == MsgDirectionEnum.Out) {
                // Outgoing messages get opaque white text (ARGB 0xFFFFFFFF) and incoming ones
                // opaque black (0xFF000000), both with full alpha.
                number.setTextColor(0xFFFFFFFF);
            } else {
                number.setTextColor(0xFF000000);
            }
            // A gift count of 3, for example, shows as X3.
            number.setText("X" + receiveInfo.getGiftNum());
        }
    }
}
