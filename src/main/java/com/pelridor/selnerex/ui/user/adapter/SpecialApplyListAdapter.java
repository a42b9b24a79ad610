/*
 * Shows special-relation requests with avatar, nickname, message and an action button whose state
 * follows the request status, and removes a row once the request has been handled.
 */
package com.pelridor.selnerex.ui.user.adapter;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.user.bean.SpecialApplyInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;

public class SpecialApplyListAdapter extends BaseQuickAdapter<SpecialApplyInfo, BaseViewHolder> {
    public SpecialApplyListAdapter() {
        super(R.layout.list_item_new_fans);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialApplyInfo item) {
        if (item == null) return;
        helper.setText(R.id.nick_name_text_view, item.getNick())
                .setText(R.id.tv_time,item.getMessage())
                .addOnClickListener(R.id.bt_attention);

        AppCompatButton button = helper.getView(R.id.bt_attention);
        // Status 0 gives an enabled agree button; status 1 a disabled approved label; any other
        // value a disabled disagree label.
        button.setEnabled(item.getStatus() ==0);
        button.setText(mContext.getString(item.getStatus()==0?R.string.agree:item.getStatus() ==1? R.string.approved: R.string.disagree));

        ImageLoadUtils.loadAvatar(mContext,item.getAvatar(), (ImageView) helper.getView(R.id.imageView),true);

    }

    public void removeApplyItem(SpecialApplyInfo applyInfo, int position) {
        if (!ListUtils.isListEmpty(getData())) {
            SpecialApplyInfo item = getData().get(position);
            // Removing only when the ids match keeps a stale position from deleting a different
            // row; position must lie within the list whenever the list is not empty.
            if (applyInfo.getId() == item.getId()) {
                remove(position);
            }
        }
    }
}
