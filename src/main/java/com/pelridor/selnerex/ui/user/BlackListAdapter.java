/*
 * Binds blacklist entries, each a SafeJson carrying "avatar" and "nick" strings, into rows of the
 * item_black_list layout through the quick adapter's convert hook. The nested ViewHolder looks up
 * the icon and name views once, when the row is created. convert then fills those views for each
 * entry and attaches a click listener to the whole row.
 */
package com.pelridor.selnerex.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.activity.BaseActivity;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.utils.ResizeMode;
import com.pelridor.xchat_framework.util.ScreenUtil2;
import com.pelridor.xchat_framework.util.util.SafeJson;

public class BlackListAdapter extends BaseQuickAdapter<SafeJson, BlackListAdapter.ViewHolder> {

    /**
     * Protected, so only classes in this package or subclasses can create the adapter; every row
     * uses item_black_list.
     */
    protected BlackListAdapter() {
        super(R.layout.item_black_list);
    }

    private BaseActivity activity;

    @Override
    protected void convert(ViewHolder helper, final SafeJson item) {
        // The avatar URL is loaded in fill mode at the 58dp pixel size for both width and height.
        ImageLoadUtils.loadImage(helper.itemView.getContext(), item.getStringSafe("avatar"), ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(), helper.icon);
        helper.nameText.setText(item.getStringSafe("nick"));
        helper.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getListener(BlackListAdapter.this);
            }
        });
    }

    public class ViewHolder extends BaseViewHolder {
        private View rootView;

        ImageView icon;
        TextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            // The whole inflated row is kept as rootView so that convert can attach the row click
            // to it.
            rootView = itemView;
            icon = itemView.findViewById(R.id.iv_black_list_icon);
            nameText = itemView.findViewById(R.id.tv_black_list_name);
        }
    }

    public interface ItemClickCallback {
    }

    // No callback is ever registered, so there is never a listener.
    static ItemClickCallback getListener(BlackListAdapter adapter) {
        return null;
    }

}
