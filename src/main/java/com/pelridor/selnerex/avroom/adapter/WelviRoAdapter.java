/*
 * Binds a list of user bundles (avatar, nick, experience level, uid) to rows that each carry an
 * invite button and a selection icon. Invite status comes from the shared inviteHelper bundle,
 * keyed by uid. Selection is stored as a "select" flag inside each row's own bundle. Tapping a row
 * flips that flag, redraws the list and calls back into the owning activity. Tapping the invite
 * button passes the uid to inviteListener, but only while the user is not yet invited.
 */
package com.pelridor.selnerex.avroom.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.welviro.WelviRoActivity;
import com.pelridor.selnerex.ui.user.LevelView;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_framework.util.util.ExtrasBundle;

import java.util.List;

public class WelviRoAdapter extends BaseQuickAdapter<ExtrasBundle, WelviRoAdapter.ViewHolder> {

    public OnInviteClickListener inviteListener;
    private boolean selectMode = false;
    // invite status per uid; 1 means already invited
    public ExtrasBundle inviteHelper = new ExtrasBundle();
    private WelviRoActivity activity;

    public WelviRoAdapter(@Nullable List<ExtrasBundle> data, WelviRoActivity activity) {
        super(R.layout.item_share_fans, data);
        this.activity = activity;
    }

    /**
     * Every row is redrawn because the mode decides whether each row shows the button or the
     * selection icon.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder helper, ExtrasBundle item) {

        ImageLoadUtils.loadCircleImage(mContext,
                item.getString("avatar"),
                helper.avatar, R.drawable.ic_no_avatar);
        helper.nameText.setText(item.getString("nick"));
        helper.levelView.setExperLevel(item.getInt("experLevel"));

        // Any value other than 1 is handled as not yet invited.
        int inviteStatus = inviteHelper.getInt(item.getString("uid"));

        // Example: outside select mode every row shows the button. In select mode a row with
        // status 1 still shows the grey invited button, while a row with status 0 swaps the button
        // for the selection icon.
        boolean showInviteBtn = !selectMode || inviteStatus == 1;
        helper.inviteButton.setVisibility(showInviteBtn ? View.VISIBLE : View.GONE);
        helper.selectIcon.setVisibility(showInviteBtn ? View.GONE : View.VISIBLE);
        if (inviteStatus == 1) {
            helper.inviteButton.setText("已邀请");
            helper.inviteButton.setTextColor(Color.parseColor("#666666"));
            // The background is cleared here and restored in the else because a recycled row can
            // move between the two states.
            helper.inviteButton.setBackground(null);
        } else {
            helper.inviteButton.setText(mContext.getResources().getString(R.string.invite_text));
            helper.inviteButton.setTextColor(Color.WHITE);
            helper.inviteButton.setBackgroundResource(R.drawable.shape_car_pay);
        }

        boolean bl = item.getBoolean("select");
        helper.selectIcon.setImageResource(bl ? R.drawable.ic_share_select : R.drawable.ic_share_unselect);

        long uid = item.getLong("uid");
        // inviteStatus is captured when the row is bound, so after inviteHelper changes, the rows
        // must be rebound before a repeat tap is blocked.
        helper.inviteButton.setOnClickListener(view -> {
            if (inviteListener != null && inviteStatus != 1) {
                inviteListener.onInvite(uid);
            }
        });

        helper.itemView.setOnClickListener(v -> {
            // The flag toggles in either mode, even while the selection icon is hidden. The
            // activity is called after the flag is written, so it reads the new value.
            item.putBoolean("select", !item.getBoolean("select"));
            notifyDataSetChanged();
            activity.onSelectionChanged();
        });
    }


    public class ViewHolder extends BaseViewHolder {
        ImageView avatar;
        TextView nameText;
        Button inviteButton;
        ImageView selectIcon;
        LevelView levelView;

        public ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.imageView);
            nameText = itemView.findViewById(R.id.tv_item_name);
            inviteButton = itemView.findViewById(R.id.bu_invite);
            selectIcon = itemView.findViewById(R.id.iv_share_fans_option);
            levelView = itemView.findViewById(R.id.level_view_new_user_list);
        }
    }

    public interface OnInviteClickListener {
        void onInvite(long uid);
    }
}
