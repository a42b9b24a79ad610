/*
 * Renders a list of strings as selectable rows whose icon, highlight background and tag visibility
 * all come from the row's adapter position, not from the string. The host moves the highlight with
 * setSelectedPosition, which redraws every row.
 */
package com.pelridor.selnerex.ui.widget.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.selnerex.R;

import java.util.List;

public class FaceSortAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted until the host picks another.
     */
    private int selectedPosition = 0;

    public FaceSortAdapter(List<String> data) {
        super(R.layout.layout_face_sort_item, data);
    }

    /**
     * Positions 2 and 1 get their own icons. Position 0 and any position past 2 fall back to the
     * normal icon.
     */
    private int getFaceIcon(int position) {
        if (position == 2) {
            return R.drawable.ic_dynamic_nobile_face;
        } else if (position == 1) {
            return R.drawable.ic_dynamic_13_face;
        } else {
            return R.drawable.ic_dynamic_normal_face;
        }
    }

    /**
     * No bounds check is done, so a value outside the list simply leaves no row highlighted. A
     * full refresh is used because both the old and the new row must be redrawn.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // A null item is skipped, so a recycled holder keeps whatever it showed last.
        if (item == null) return;
        // The dt_vip_tag visibility is set from whether this row sits at position 2, the same
        // position that gets its own icon above.
        helper.setVisible(R.id.background, selectedPosition == helper.getAdapterPosition())
                .setImageResource(R.id.iv_type, getFaceIcon(helper.getAdapterPosition()))
                .setGone(R.id.dt_vip_tag, helper.getAdapterPosition() == 2);
    }
}
