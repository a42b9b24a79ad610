/*
 * Shows special friends as avatars framed by a head-wear image chosen from each friend's level. An
 * item with no avatar gets the default avatar and no frame.
 */
package com.pelridor.selnerex.ui.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.user.bean.SpecialFriendInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_framework.util.util.StringUtils3;

public class SpecialFriendsAdapter extends BaseQuickAdapter<SpecialFriendInfo, BaseViewHolder> {

    public SpecialFriendsAdapter() {
        super(R.layout.layout_special_friends_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialFriendInfo item) {
        if (item == null) return;
        if (StringUtils3.isEmpty(item.getAvatar())) {
            helper.setImageResource(R.id.iv_avatar, R.drawable.ic_special_friends_default_avatar)
                    .setVisible(R.id.head_wear_image_view, false);
            // Returning here skips the avatar load and leaves the head wear hidden; the non-empty
            // path makes it visible again, because recycled rows may have hidden it.
            return;
        }
        helper.setVisible(R.id.head_wear_image_view, true)
                .setImageResource(R.id.head_wear_image_view, getHeadWearRes(item.getLevel()));
        ImageLoadUtils.loadAvatar(mContext,item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar),true);
    }

    private int getHeadWearRes(int level) {
        // Levels 2 to 5 each pick their own frame; level 1 and any other value, such as 0 or 6,
        // fall back to the first frame.
        int resource = R.drawable.ic_special_head_wear_first;
        switch (level) {
            case 1:
            default:
                resource = R.drawable.ic_special_head_wear_first;
                break;
            case 2:
                resource = R.drawable.ic_special_head_wear_second;
                break;
            case 3:
                resource = R.drawable.ic_special_head_wear_third;
                break;
            case 4:
                resource = R.drawable.ic_special_head_wear_fourth;
                break;
            case 5:
                resource = R.drawable.ic_special_head_wear_fifth;
                break;
        }
        return resource;
    }

}
