/*
 * Binds each Language row: the name goes into tv_language and the tick image is shown only for the
 * selected entry. Clicks are handled by the owning activity through the adapter's item listener.
 */
package com.pelridor.selnerex.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.setting.Language;

import java.util.List;

public class LanguageAdapter extends BaseQuickAdapter<Language, BaseViewHolder> {

    public LanguageAdapter(int layoutResId, List<Language> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Language item) {
        TextView tvLanguage = helper.itemView.findViewById(R.id.tv_language);
        tvLanguage.setText(item.getLanguageName());
        ImageView imageView = helper.itemView.findViewById(R.id.iv_select_icon);
        // Views are recycled between rows, so both branches set the visibility; otherwise a reused
        // view could keep an old tick.
        if (item.isSelect()) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

}
