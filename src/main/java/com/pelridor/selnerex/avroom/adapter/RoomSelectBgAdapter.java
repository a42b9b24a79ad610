/*
 * Shows background images as a single-choice list in which only the row at selectedPosition shows
 * the selection icon. convert sets each row's image, and onBindViewHolder adds the icon state and
 * a tap handler. A tap stores that row's position and redraws every row, so the icon moves from
 * the old row to the new one. The first row starts selected.
 */
package com.pelridor.selnerex.avroom.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.selnerex.R;

import roombg.BgItem;

public class RoomSelectBgAdapter extends BaseQuickAdapter<BgItem, RoomSelectBgAdapter.ViewHolder> {

    /**
     * Public, so outside code can read the chosen row or preset it before binding.
     */
    public int selectedPosition = 0;

    public RoomSelectBgAdapter() {
        super(R.layout.item_select_chat_room_bg);
    }

    private void onSelectedChanged(int position, View view) {
        selectedPosition = position;
        // A full refresh is needed so the previously selected row hides its icon as well.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(RoomSelectBgAdapter.ViewHolder helper, BgItem item) {
        helper.mIvSelectBg.setImageResource(item.imageRes);
    }

    @Override
    public void onBindViewHolder(RoomSelectBgAdapter.ViewHolder helper, int position) {
        super.onBindViewHolder(helper, position);
        helper.mIvSelectIcon.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        // Captures the position from bind time, so a tap reports the row's position as of its last
        // bind.
        helper.rootView.setOnClickListener(view -> onSelectedChanged(position, view));
    }

    /**
     * ButterKnife.bind fills the annotated fields, so they are set once the constructor returns.
     */
    public class ViewHolder extends BaseViewHolder {

        public View rootView;
        @BindView(R.id.iv_select_bg)
        ImageView mIvSelectBg;
        @BindView(R.id.iv_select_icon)
        ImageView mIvSelectIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
