/*
 * Shows a list of HomeRoom entries in a RecyclerView, one row layout per entry. Each row gets the
 * avatar, VIP medal, VIP-styled name, optional title, display number and a block label. A row
 * click opens the user info screen for that entry's uid and then notifies the optional public
 * onItemClickListener with the row position. The list can be swapped through setRooms, and a null
 * list counts as empty.
 */
package app.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.res.widget.IDTextView;
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity;
import com.pelridor.selnerex.ui.widget.CorneredImageView;
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView;
import com.pelridor.selnerex.ui.widget.VipLevelMedalView;
import com.pelridor.xchat_core.home.HomeRoom;
import com.pelridor.xchat_core.utils.ImageLoadUtils;

import java.util.List;

import listener.OnItemClickListener;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.SearchResultViewHolder> {
    /**
     * Optional and public; when null, a click still opens the user info screen but nothing else is
     * told.
     */
    public OnItemClickListener onItemClickListener;
    private Context context;
    private List<HomeRoom> rooms;

    /**
     * Keeps the given list reference as it is; the list may be null, and getItemCount then reports
     * 0.
     */
    public SearchResultAdapter(Context context, List<HomeRoom> rooms) {
        this.context = context;
        this.rooms = rooms;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(SearchResultViewHolder holder, final int position) {
        // Throws if the position is outside the current list, so the list must not shrink without
        // the adapter being told.
        final HomeRoom room = rooms.get(position);
        ImageLoadUtils.loadCircleImage(holder.avatarView.getContext(), room.getAvatar(), holder.avatarView, R.drawable.ic_no_avatar);
        holder.vipLevelMedal.setVipLevel(room.getVipGrade());
        holder.nameView.setVipText(room.getVipGrade(), room.getNick(), context.getResources().getColor(R.color.grey));
        // Visibility is set in both branches because holders are recycled; leaving one branch out
        // would let a hidden or shown title carry over from an earlier row.
        if (!room.isValid()) {
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(room.getTitle());
        }
        holder.idView.updateDisplayFromString(room.getSelnerexNo(), room.isHasPrettySelnerexNo(), false, context.getResources().getColor(R.color.grey));
        // The lambda captures this room and the position passed to this bind call.
        holder.container.setOnClickListener(v -> onRoomClick(room, position, v));

        // Set both ways for the same recycling reason as the title.
        if (room.getBlock()) {
            holder.blockView.setVisibility(View.VISIBLE);
        } else {
            holder.blockView.setVisibility(View.GONE);
        }

    }

    /**
     * Starts UserInfoActivity first, then calls the listener only if one is set.
     */
    private void onRoomClick(HomeRoom room, int position, View view) {
        UserInfoActivity.Companion.start(context, room.getUid());
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position);
        }
    }

    @Override
    public SearchResultViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_search, viewGroup, false);
        return new SearchResultViewHolder(view);
    }

    /**
     * Replaces the list reference; getItemCount and later binds read from the new list.
     */
    public void setRooms(List<HomeRoom> rooms) {
        this.rooms = rooms;
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows instead of a NullPointerException.
        return null != rooms ? rooms.size() : 0;
    }


    @Override
    public int getItemViewType(int position) {
        // Every row uses the same view type, so onCreateViewHolder ignores viewType.
        return 0;
    }

    /**
     * Looks up each child view once per inflated row so binds do not search the tree again.
     */
    static class SearchResultViewHolder extends RecyclerView.ViewHolder {
        VipLevelMedalView vipLevelMedal;
        CorneredImageView avatarView;
        VipExclusiveTextView nameView;
        TextView titleView;
        IDTextView idView;
        RelativeLayout container;
        TextView blockView;

        public SearchResultViewHolder(View itemView) {
            super(itemView);
            vipLevelMedal = itemView.findViewById(R.id.iv_my_vip_level);
            avatarView = itemView.findViewById(R.id.user_avatar_circle_image_view);
            nameView = itemView.findViewById(R.id.user_name);
            titleView = itemView.findViewById(R.id.room_title_text_view);
            idView = itemView.findViewById(R.id.id_text_view);
            // The click target for the whole row is the view with this id.
            container = itemView.findViewById(R.id.super_gift_container);
            blockView = itemView.findViewById(R.id.tv_block_type);
        }
    }
}
