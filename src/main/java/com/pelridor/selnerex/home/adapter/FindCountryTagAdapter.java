/*
 * Binds country entries to rows of the list_item_home_find_room_country layout, showing each
 * country's name and loading its image from a URL into the iv_country_url view.
 */
package com.pelridor.selnerex.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.home.CountryInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;

//新的发现页-更多国家
public class FindCountryTagAdapter extends BaseQuickAdapter<CountryInfo, BaseViewHolder> {

    public FindCountryTagAdapter() {
        super(R.layout.list_item_home_find_room_country);
    }

    @Override
    protected void convert(BaseViewHolder helper, CountryInfo item) {
        // A null entry is skipped, so a recycled row keeps the content it showed before.
        if (item == null) return;
        helper.setText(R.id.tv_country_name,item.getCountryName());
        ImageLoadUtils.loadImageTag(item.getCountryUrl(), null, (ImageView) helper.getView(R.id.iv_country_url));
    }
}
