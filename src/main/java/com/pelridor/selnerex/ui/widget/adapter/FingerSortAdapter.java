/*
 * Shows one icon per row picked by adapter position, and gives the selected row a different
 * background. The host changes the selection through setSelectedPosition.
 */
package com.pelridor.selnerex.ui.widget.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.selnerex.R;

public class FingerSortAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int selectedPosition = 0;

    public FingerSortAdapter() {
        super(R.layout.layout_dialog_send_mora_finger_item);
    }

    /**
     * Only positions 1 and 2 map to their own icons. Position 0 and every other position use
     * icon_fist.
     */
    private int getFingerIcon(int position) {
        switch (position) {
            case 1:
                return R.drawable.icon_scissors;
            case 2:
                return R.drawable.icon_cloth;
            case 0:
            default:
                return R.drawable.icon_fist;
        }
    }

    /**
     * Refreshes every row so that both the old and the new selection are redrawn.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The item string is never read, so each row depends only on its position and the selected
        // index.
        helper.setBackgroundRes(R.id.v_select_bg, helper.getAdapterPosition() == selectedPosition ? R.drawable.shape_mora_icon_bg_s : R.drawable.shape_mora_icon_bg)
                .setImageResource(R.id.iv_finger, getFingerIcon(helper.getAdapterPosition()));
    }
}
