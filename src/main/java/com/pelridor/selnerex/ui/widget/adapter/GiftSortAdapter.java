/*
 * Supplies the titles and selection state for a row of gift category tabs. Each row's label is
 * chosen by its position, not by the string item it holds, and setSelectedIndex redraws every row
 * so exactly one shows as selected.
 */
package com.pelridor.selnerex.ui.widget.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.selnerex.R;

public class GiftSortAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Position of the highlighted tab; starts on the first one.
     */
    private int selectedIndex = 0;

    public GiftSortAdapter() {
        super(R.layout.layout_gift_sort_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvTitle = helper.getView(R.id.title_text_view);
        // The selected state is what lets the item layout style the active tab differently.
        tvTitle.setSelected(helper.getAdapterPosition() == selectedIndex);
        // The bound string item is ignored; the title comes from the row position.
        helper.setText(R.id.title_text_view, mContext.getString(getTitleRes(helper.getAdapterPosition())));
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    /**
     * Positions 0 to 6 map to fixed string resources; any higher position throws, so the data set
     * must not hold more than seven items.
     */
    private int getTitleRes(int position) {
        switch (position) {
            case 0:
                return R.string.room_gift;
            case 1:
                return R.string.lucky_gift;
            case 2:
                return R.string.room_noble_gift;
            case 3:
                return R.string.room_special_gift;
            case 4:
                return R.string.room_custom_gift;
            case 5:
                return R.string.room_gift_country;
            case 6:
                return R.string.room_package_store;
            default:
                throw new RuntimeException("getTextTitle exception");
        }
    }
}
