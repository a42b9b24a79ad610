/*
 * Binds each FansInfo row of the fans list: the nickname and level badges by VIP grade, a divider,
 * the avatar, and an attention button whose state comes from the IM friend core. A user already
 * counted as a friend gets a disabled button with the already-followed background and text. Any
 * other user gets an enabled follow button. Row and button taps pass through private helpers to
 * one FansItemListener, and row taps also carry the holder and its current adapter position.
 */
package com.pelridor.selnerex.ui.fans.adapter;

import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnerex.uikit.utils.Dimens;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.user.LevelView;
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView;
import com.pelridor.xchat_core.im.friend.IIMFriendCore;
import com.pelridor.xchat_core.user.bean.FansInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FansViewAdapter extends BaseQuickAdapter<FansInfo, BaseViewHolder> {

    private FansItemListener listener;

    public FansViewAdapter(List<FansInfo> data) {
        super(R.layout.fans_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FansInfo info) {
        if (info == null) {
            return;
        }
        VipExclusiveTextView vipExclusiveTextView = holder.getView(R.id.tv_userName);
        vipExclusiveTextView.setText(info.getNick());
        vipExclusiveTextView.setVipNick(info.getVipGrade(), info.getNick(), mContext.getResources().getColor(R.color.color_333333));

        LevelView levelView = holder.getView(R.id.level_view);
        levelView.setVipLevel(info.getVipGrade());
        levelView.setExperLevel(info.getExperLevel());

        // The lambdas capture this holder and info, so each bind replaces the previous click
        // handlers. The divider is hidden only on the last position.
        holder.setVisible(R.id.view_line, holder.getLayoutPosition() != getItemCount() - 1)
                .setOnClickListener(R.id.rly, view -> onItemClick(holder, info, view))
                .setOnClickListener(R.id.bt_attention, view -> onAttentionClick(info, view));
        Button button = holder.getView(R.id.bt_attention);
        // The friend check is keyed by the uid converted to a string and runs on every bind. A
        // change in friendship only shows once the row is bound again.
        boolean isMyFriend = CoreManager.getCore(IIMFriendCore.class).isMyFriend(String.valueOf(info.getUid()));

        // A disabled button does not deliver clicks, so onAttentionClick can fire only for users
        // who are not yet friends.
        button.setEnabled(!isMyFriend);
        if (!isMyFriend) {
            button.setBackgroundResource(R.drawable.shape_pay_attention);
            button.setText(R.string.main_attention);
        } else {
            button.setBackgroundResource(R.drawable.shape_re_pay_attention);
            button.setText(R.string.has_attention);
        }
        CircleImageView circleImageView = holder.getView(R.id.imageView);
        ImageLoadUtils.loadAvatar(mContext, info.getAvatar(),
                circleImageView, Dimens.INSTANCE.getDp48(), Dimens.INSTANCE.getDp48(), true);
    }

    /**
     * The position is read at tap time rather than bind time, so it reflects moves since binding.
     * It can be RecyclerView.NO_POSITION (-1) while an update is pending.
     */
    private void onItemClick(BaseViewHolder holder, FansInfo info, View view) {
        if (listener != null) {
            listener.onItemClick(holder, info, holder.getAdapterPosition());
        }
    }

    private void onAttentionClick(FansInfo info, View view) {
        if (listener != null) {
            listener.onAttentionClick(info);
        }
    }

    /**
     * Replaces any earlier listener. With null, both helpers return without doing anything.
     */
    public void setListener(FansItemListener listener) {
        this.listener = listener;
    }

    public interface FansItemListener {

        void onItemClick(BaseViewHolder holder, FansInfo info, int position);

        void onAttentionClick(FansInfo info);
    }
}
