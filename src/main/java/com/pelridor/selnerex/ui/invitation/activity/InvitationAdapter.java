/*
 * Binds each InvitationInfo to one invitation_item row, filling in the nickname, a 48dp avatar
 * loaded through ImageLoadUtils and the registration date as year-month-day. Tapping the row's
 * root hands the row's item to the listener given to setListener, if one is set.
 */
package com.pelridor.selnerex.ui.invitation.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnerex.uikit.utils.Dimens;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.invitation.InvitationInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_framework.util.util.DateTimeUtils;

import java.util.List;

public class InvitationAdapter extends BaseQuickAdapter<InvitationInfo, BaseViewHolder> {


    public InvitationAdapter(List<InvitationInfo> data) {
        super(R.layout.invitation_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitationInfo item) {
        // The listener is set again on every bind because rows are recycled, so the lambda always
        // captures the item now shown in that row.
        helper.getView(R.id.ly_root).setOnClickListener(v -> dispatchClick(item, v));
        ((TextView) helper.getView(R.id.tv_nickname)).setText(item.getNick());
        ImageView avatar = helper.getView(R.id.iv_user_head);
        Context context = mContext;
        // The same dp48 value is used for width and height, so the avatar is requested as a
        // square.
        ImageLoadUtils.loadImage(context, item.getAvatar(), Dimens.INSTANCE.getDp48(), Dimens.INSTANCE.getDp48(), avatar);
        ((TextView) helper.getView(R.id.tv_time)).setText(DateTimeUtils.formatDate(item.getRegisterTime(), "yyyy-MM-dd"));
    }

    private OnInvitationClickListener listener;

    public void setListener(OnInvitationClickListener listener) {
        this.listener = listener;
    }

    private void dispatchClick(InvitationInfo infoBean, View v) {
        // With no listener set, taps are ignored.
        if (listener != null) {
            listener.onInvitationClick(infoBean);
        }
    }

    public interface OnInvitationClickListener {
        void onInvitationClick(InvitationInfo infoBean);
    }
}
