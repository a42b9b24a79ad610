/*
 * Shows search results as a list of rows, one per HomeRoom. Each row has an avatar, VIP medal and
 * name, a room title, a number, and a blocked label. Tapping a row's container opens that user's
 * profile and then reports the row position to an optional listener. The list can be swapped
 * through setRooms, and a null list shows as empty.
 */
package com.pelridor.selnerex.ui.search;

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

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchViewHolder> {

  private Context context;
  private List<HomeRoom> rooms;
  public OnItemClickListener listener;

  public SearchAdapter(Context context, List<HomeRoom> rooms) {
    this.context = context;
    this.rooms = rooms;
  }

  @Override
  @SuppressLint("SetTextI18n")
  public void onBindViewHolder(SearchViewHolder holder, int position) {
    // Only called for positions below getItemCount, which is 0 when rooms is null, so rooms is
    // non-null here.
    final HomeRoom data = rooms.get(position);
    ImageLoadUtils.loadCircleImage(holder.avatar.getContext(), data.getAvatar(), holder.avatar, R.drawable.ic_no_avatar);
    holder.vipLevelMedal.setVipLevel(data.getVipGrade());
    holder.nickName.setVipText(data.getVipGrade(), data.getNick(), context.getResources().getColor(R.color.grey));

    // Both branches set visibility because holders are reused; a row whose title was hidden must
    // show it again when it is rebound to a valid room.
    if (!data.isValid()) {
      holder.titleText.setVisibility(View.GONE);
    } else {
      holder.titleText.setVisibility(View.VISIBLE);
      holder.titleText.setText(data.getTitle());
    }
    holder.selnerexNoText.updateDisplayFromString(data.getSelnerexNo(), data.isHasPrettySelnerexNo(), false, context.getResources().getColor(R.color.grey));


    // The lambda captures the position at bind time, so it is the position the row had when last
    // bound.
    holder.superGiftContainer.setOnClickListener(view -> {
      openUserInfo(data, position, view);
    });
    // As with the title, both states are set explicitly so a recycled row doesn't keep the
    // previous row's blocked label.
    if (data.getBlock()) {
      holder.blockTypeText.setVisibility(View.VISIBLE);
    } else {
      holder.blockTypeText.setVisibility(View.GONE);
    }
  }

  private void openUserInfo(HomeRoom data, int position, View view) {
    UserInfoActivity.Companion.start(context, data.getUid());
    // The listener is a public field that may be left unset; the profile opens either way.
    if (listener != null) {
      listener.onItemClick(position);
    }
  }

  @Override
  public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView attaches the item view itself.
    View itemView = LayoutInflater.from(context).inflate(R.layout.list_item_search, parent, false);
    return new SearchViewHolder(itemView);
  }

  /**
   * Only replaces the reference; nothing here tells the view to redraw, so the caller has to
   * notify the adapter.
   */
  public void setRooms(List<HomeRoom> rooms) {
    this.rooms = rooms;
  }

  @Override
  public int getItemCount() {
    return rooms != null ? rooms.size() : 0;
  }

  @Override
  public int getItemViewType(int position) {
    // A single row layout is used for every position.
    return 0;
  }

  /**
   * Looks up each row's views once by id, so binding doesn't search the layout again.
   */
  static class SearchViewHolder extends RecyclerView.ViewHolder {
    VipLevelMedalView vipLevelMedal;
    CorneredImageView avatar;
    VipExclusiveTextView nickName;
    TextView titleText;
    IDTextView selnerexNoText;
    RelativeLayout superGiftContainer;
    TextView blockTypeText;

    public SearchViewHolder(View itemView) {
      super(itemView);
      vipLevelMedal = itemView.findViewById(R.id.iv_my_vip_level);
      avatar = itemView.findViewById(R.id.user_avatar_circle_image_view);
      nickName = itemView.findViewById(R.id.user_name);
      titleText = itemView.findViewById(R.id.room_title_text_view);
      selnerexNoText = itemView.findViewById(R.id.id_text_view);
      superGiftContainer = itemView.findViewById(R.id.super_gift_container);
      blockTypeText = itemView.findViewById(R.id.tv_block_type);
    }
  }
}
