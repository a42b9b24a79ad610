/*
 * Binds the mic members offered as gift recipients into rows that show an avatar, a nick and a
 * checkbox. Each tap toggles the selection flag stored on that MicMemberInfo and adjusts a running
 * selectedCount. The count is reported to an optional listener together with a multiple-selection
 * flag, and then every row is rebound so the checkboxes follow the flags.
 */
package com.pelridor.selnerex.ui.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;
import com.pelridor.xchat_core.room.queue.bean.MicMemberInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;

public class GiftAvatarAdapterNew extends BaseQuickAdapter<MicMemberInfo, BaseViewHolder> {


    /**
     * Starts at 1 and is never recounted from the items; each tap adds or subtracts one.
     */
    private int selectedCount = 1;
    private OnSelectedCountChangedListener listener;

    public interface OnSelectedCountChangedListener {
        void onSelectedCountChanged(boolean isMultiple, int selectedCount);
    }

    public GiftAvatarAdapterNew() {
        super(R.layout.list_item_gift_avatar);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MicMemberInfo item) {
        final TextView userName = helper.getView(R.id.user_name);
        CircleImageView userAvatarCircleImageView = helper.getView(R.id.user_avatar_circle_image_view);
        RelativeLayout avatarContainer = helper.getView(R.id.avatar_container);
        String avatar = item.getAvatar();
        ImageLoadUtils.loadAvatar(mContext, avatar, userAvatarCircleImageView);
        CheckBox cbSelectMember = helper.getView(R.id.cb_member_select);
        userName.setText(item.getNick());
        // The checkbox and the selected state of the name both mirror the item's flag, so
        // rebinding after a tap redraws them.
        if (item.isSelect()) {
            cbSelectMember.setChecked(true);
            userName.setSelected(true);
        } else {
            cbSelectMember.setChecked(false);
            userName.setSelected(false);
        }
        avatarContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isSelect()) {
                    item.setSelect(false);
                    selectedCount--;
                } else {
                    item.setSelect(true);
                    selectedCount++;
                }
                // 选中数量等于列表数量减一且多于一个时视为多选
                if (selectedCount == 0) {
                    if (listener != null)
                        listener.onSelectedCountChanged(false,selectedCount);
                } else if (selectedCount == getItemCount() - 1){
                    if (listener != null) {
                        if (selectedCount == 1) {
                            listener.onSelectedCountChanged(false,selectedCount);
                        } else {
                            listener.onSelectedCountChanged(true,selectedCount);
                        }
                    }
                } else {
                    if (listener != null)
                        listener.onSelectedCountChanged(false,selectedCount);
                }
                // Rebinds every row so the tapped row's checkbox and name reflect the flag that
                // was just changed.
                notifyDataSetChanged();
            }
        });
    }

}
