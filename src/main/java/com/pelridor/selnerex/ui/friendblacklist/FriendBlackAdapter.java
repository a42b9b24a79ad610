/*
 * Binds blacklisted IM users as rows showing the name, a circular avatar and a remove control, and
 * reports remove taps to one FriendBlackListener. The constructor takes only a layout id, so the
 * adapter starts empty and rows arrive later through its data setters.
 */
package com.pelridor.selnerex.ui.friendblacklist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import app.ui.DensityUtils;

public class FriendBlackAdapter extends BaseQuickAdapter<NimUserInfo, BaseViewHolder> {

    private FriendBlackListener listener;

    public FriendBlackAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, final NimUserInfo info) {
        holder.setText(R.id.tv_userName, info.getName());

        // If the avatar cannot be shown, ic_no_avatar is used as the placeholder.
        ImageLoadUtils.loadCircleImage(mContext, info.getAvatar(), (ImageView) holder.getView(R.id.imageView), R.drawable.ic_no_avatar);
        // On every bind the container's width is set to the full screen width in pixels,
        // overriding whatever the layout declares.
        View view = holder.getView(R.id.super_gift_container);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = DensityUtils.getScreenWidth(mContext);
        view.setLayoutParams(layoutParams);

        // A new listener is set on each bind. info is captured, so the remove tap reports the user
        // this row currently shows. With no listener set, the tap is ignored.
        holder.getView(R.id.dt_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRemove(info);
                }
            }
        });
    }

    public void setListener(FriendBlackListener listener) {
        this.listener = listener;
    }

    public interface FriendBlackListener {

        void onRemove(NimUserInfo info);
    }
}
