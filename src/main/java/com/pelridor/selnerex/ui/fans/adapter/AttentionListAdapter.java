/*
 * Binds each AttentionInfo row of the attention list: the nickname styled by VIP grade, the
 * experience and VIP level badges, a divider, a find-him control and the avatar. Taps on the whole
 * row and on the find-him control go to a single AttentionListener set through setListener. The
 * click handlers read the listener field at tap time, so a listener set after binding still
 * receives taps, and with none set, taps do nothing.
 */
package com.pelridor.selnerex.ui.fans.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnerex.uikit.utils.Dimens;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.user.LevelView;
import com.pelridor.selnerex.ui.widget.CorneredImageView;
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView;
import com.pelridor.xchat_core.user.bean.AttentionInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;

import java.util.List;

public class AttentionListAdapter extends BaseQuickAdapter<AttentionInfo, BaseViewHolder> {


    private AttentionListener listener;

    public AttentionListAdapter(List<AttentionInfo> list) {
        super(R.layout.attention_item, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, final AttentionInfo info) {
        // A null entry returns before any view is touched, so the holder keeps the content it had
        // before.
        if (info == null) {
            return;
        }
        VipExclusiveTextView vipExclusiveTextView = holder.getView(R.id.tv_userName);
        vipExclusiveTextView.setVipNick(info.getVipGrade(), info.nick, mContext.getResources().getColor(R.color.color_333333));


        LevelView levelView = holder.getView(R.id.level_view);
        levelView.setExperLevel(info.getExperLevel());
        levelView.setVipLevel(info.getVipGrade());

        // The divider hides only for the last position: with 5 items, position 4 equals
        // getItemCount() - 1. The find-him control shows only when getUserInRoom() is non-null.
        holder.setVisible(R.id.view_line, holder.getLayoutPosition() != getItemCount() - 1)
                .setVisible(R.id.find_him_layout, info.getUserInRoom() != null)
                .setOnClickListener(R.id.find_him_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // info is captured when the row is bound, so the tap reports the item this
                        // holder last displayed, and each rebind installs fresh handlers.
                        if (listener != null) {
                            listener.onFindHimClick(info);
                        }
                    }
                })
                .setOnClickListener(R.id.rly, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(info);
                        }
                    }
                });
        CorneredImageView corneredImageView = holder.getView(R.id.imageView);


        // The avatar is requested at 48dp for both width and height, which match the row's avatar
        // slot.
        ImageLoadUtils.loadAvatar(mContext, info.getAvatar(), corneredImageView, Dimens.INSTANCE.getDp48(), Dimens.INSTANCE.getDp48(), true);
    }

    /**
     * Replaces any earlier listener. Passing null turns both callbacks off.
     */
    public void setListener(AttentionListener listener) {
        this.listener = listener;
    }

    /**
     * onItemClick fires for taps on the row container. onFindHimClick fires only from the find-him
     * control, which is visible only for users with room data.
     */
    public interface AttentionListener {

        void onItemClick(AttentionInfo attentionInfo);

        void onFindHimClick(AttentionInfo attentionInfo);
    }

}
