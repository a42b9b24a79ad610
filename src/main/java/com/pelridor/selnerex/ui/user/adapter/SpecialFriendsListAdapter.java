/*
 * Lists current special friends as two kinds of grid rows: type 0 rows show a friend and type 1
 * rows show an invite prompt. convert dispatches on each item's type, and onAttachedToRecyclerView
 * sets how many columns each type spans in a GridLayoutManager. removeFriendItem drops a friend
 * after checking its uid. The showLock flag given to the constructor fixes whether the lock button
 * is shown for the adapter's whole lifetime.
 */
package com.pelridor.selnerex.ui.user.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnerex.uikit.utils.Dimens;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.user.bean.SpecialFriendInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_framework.util.util.DateTimeUtils;

import androidx.core.content.res.ResourcesCompat;

public class SpecialFriendsListAdapter extends BaseMultiItemQuickAdapter<SpecialFriendInfo, BaseViewHolder> {
    private boolean showLock;

    public SpecialFriendsListAdapter(boolean showLock) {
        // Starts with no data; items are supplied later through the base adapter, and each item's
        // getItemType picks layout 0 or layout 1.
        super(null);
        this.showLock =showLock;
        addItemType(0, R.layout.activity_special_friends_list_item);
        addItemType(1, R.layout.activity_special_friends_list_item_empty);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialFriendInfo item) {
        if (item == null) return;
        if (item.getItemType() == 0) {
            bindFriendItem(helper, item);
        } else {
            bindInviteItem(helper, item);
        }
    }

    private void bindInviteItem(BaseViewHolder helper, SpecialFriendInfo item) {
        // The invite row only registers its button as a child click; none of the item's fields are
        // read.
        helper.addOnClickListener(R.id.tv_invite_more);
    }

    private void bindFriendItem(BaseViewHolder helper, SpecialFriendInfo item) {
        // The deadline text adds one to the day count, as in the history list, so a day value of 2
        // is shown as 3.
        helper.addOnClickListener(R.id.tv_lock)
                .setVisible(R.id.tv_lock, showLock)
                .setImageResource(R.id.head_wear_image_view, getHeadWearRes(item.getLevel()))
                .setText(R.id.tv_time, DateTimeUtils.formatDate(item.getCreateTime(), "yyy.MM.dd"))
                .setText(R.id.tv_deadline, mContext.getString(R.string.special_item_deadline,(item.getDay()+1)));

        ((VipExclusiveTextView) helper.getView(R.id.nick_text_view))
                .setVipNick(item.getVipGrade(),item.getNick(), ResourcesCompat.getColor(mContext.getResources(), R.color.color_333333, null));

        ImageLoadUtils.loadAvatar(mContext,item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar), Dimens.INSTANCE.getDp48(),Dimens.INSTANCE.getDp48(),true);
    }

    private int getHeadWearRes(int level) {
        // Uses the same level mapping as SpecialFriendsAdapter: levels 2 to 5 have their own
        // frame, and every other value uses the first.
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

    public void removeFriendItem(SpecialFriendInfo friendInfo, int position) {
        if (!ListUtils.isListEmpty(getData())) {
            SpecialFriendInfo item = getData().get(position);
            // The uid check keeps a stale position from removing a different friend; position must
            // be within range whenever the list is not empty.
            if (friendInfo.getUid() == item.getUid()) {
                remove(position);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The lookup is installed only if the RecyclerView already has a GridLayoutManager when
        // the adapter is attached; with any other manager, or with one set later, every row keeps
        // the default span.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // friend items take one column, the invite item spans the full row
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Returning 2 fills the whole row only when the grid's span count is 2; every
                    // view type other than 0 gets 2.
                    if (getItemViewType(position) == 0) {
                        return 1;
                    } else {
                        return 2;
                    }
                }
            });
        }
    }
}
