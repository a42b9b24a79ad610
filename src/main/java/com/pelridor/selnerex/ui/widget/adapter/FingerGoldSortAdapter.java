/*
 * Binds string items into rows that show the string as text, an icon chosen by position and a
 * background that marks the selected row. The selected index is kept here and changed by the host
 * through setSelectedPosition, which redraws every row.
 */
package com.pelridor.selnerex.ui.widget.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_framework.util.util.StringUtils3;

public class FingerGoldSortAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int selectedPosition = 0;

    /**
     * The constructor passes no list, so items must reach the base adapter later.
     */
    public FingerGoldSortAdapter() {
        super(R.layout.layout_dialog_send_mora_gold_item);
    }

    /**
     * Positions 1 and 2 have their own icons. Position 0 and any other position share the first
     * one, so a fourth row at position 3 shows the same icon as row 0.
     */
    private int getGiftIcon(int position) {
        switch (position) {
            case 1:
                return R.drawable.ic_mora_gift_second;
            case 2:
                return R.drawable.ic_mora_gift_third;
            case 0:
            default:
                return R.drawable.ic_mora_gift_first;
        }
    }

    /**
     * Any int is accepted. The whole list is refreshed so the previously selected row loses its
     * highlight.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Items that StringUtils3.isEmpty rejects are skipped, leaving a recycled holder as it was
        // last bound.
        if (StringUtils3.isEmpty(item)) {
            return;
        }
        // One comparison drives two views: the selected row gets the shape_mora_icon_bg_s
        // background, and iv_select's visibility follows the same test. For example, with
        // selectedPosition 1, only row 1 gets the selected background.
        helper.setBackgroundRes(R.id.v_select_bg, helper.getAdapterPosition() == selectedPosition ? R.drawable.shape_mora_icon_bg_s : R.drawable.shape_mora_icon_bg)
                .setImageResource(R.id.iv_first_gift, getGiftIcon(helper.getAdapterPosition()))
                .setGone(R.id.iv_select, selectedPosition == helper.getAdapterPosition())
                .setText(R.id.tv_gift_gold, item);
    }
}
