/*
 * Backs a list of headwear that starts with one action tile. Position 0 is a Buy or Send tile
 * chosen by showBuy, and later positions show headwear entries with their day count and an image
 * sized to the medium avatar size. Tile clicks are dropped while no listener is set. Headwear row
 * clicks call the listener directly. Neither setHeadwearList nor setShowBuy notifies the
 * RecyclerView.
 */
package com.pelridor.selnerex.ui.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.GlideApp;
import com.pelridor.xchat_core.user.bean.HeadWearInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.utils.ResizeMode;
import com.pelridor.xchat_framework.util.Dimens;

import java.util.List;

public class HeadwearWallAdapter extends RecyclerView.Adapter<HeadwearWallAdapter.HeadwearHolder>{

    private List<HeadWearInfo> headwearList;
    private HeadwearWallListener listener;
    private boolean showBuy;
    private Context context;

    public HeadwearWallAdapter(Context context) {
        this.context = context;
    }

    @Override
    public HeadwearHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Reuses the car-wall row layout, so the holder looks up the same view ids as the car
        // adapter.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_car_wall_info, viewGroup, false);
        return new HeadwearHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // One tile plus one row per headwear: null gives 1, and 5 items give 6.
        return headwearList == null ? 1 : headwearList.size() + 1;
    }

    @Override
    public void onBindViewHolder(HeadwearHolder headwearHolder, int position) {
        if(position == 0) {
            if(showBuy) {
                headwearHolder.getLayout().setOnClickListener(v -> onBuyClick(v));
                headwearHolder.getImage().setImageResource(R.drawable.profile_btn_buy);
                GlideApp.with(headwearHolder.getImage().getContext()).load(R.drawable.profile_btn_buy).into(headwearHolder.getImage());
                headwearHolder.getButtonText().setText(context.getResources().getString(R.string.buy));
            } else {
                headwearHolder.getLayout().setOnClickListener(v -> onSendClick(v));
                headwearHolder.getImage().setImageResource(R.drawable.profile_btn_send);
                GlideApp.with(headwearHolder.getImage().getContext()).load(R.drawable.profile_btn_send).into(headwearHolder.getImage());
                headwearHolder.getButtonText().setText(context.getResources().getString(R.string.send_to_ta));
            }
            // Resets state a recycled headwear row may have left: background, time label and
            // button label.
            headwearHolder.getLayout().setBackground(null);
            headwearHolder.getTimeText().setVisibility(View.GONE);
            headwearHolder.getButtonText().setVisibility(View.VISIBLE);
        } else {
            // position - 1 skips the tile: position 1 reads headwearList index 0.
            HeadWearInfo headWearInfo = headwearList.get(position - 1);
            headwearHolder.getLayout().setBackground(context.getResources().getDrawable(R.drawable.shape_stroke_d6dce1_6));
            headwearHolder.getTimeText().setVisibility(View.VISIBLE);
            headwearHolder.getButtonText().setVisibility(View.GONE);
            headwearHolder.getTimeText().setText(context.getString(R.string.room_background_d,
            "" + headWearInfo.getDay()));
            // The URL is rewritten to fit a square of the medium avatar size.
            ImageLoadUtils.loadImage(context, ResizeMode.MFIT.INSTANCE.getUrl(headWearInfo.getUrl(), Dimens.INSTANCE.getMediumAvatarSize(), Dimens.INSTANCE.getMediumAvatarSize()),headwearHolder.getImage());
            // Captures this bind's headWearInfo; rebinding replaces the click listener.
            headwearHolder.getLayout().setOnClickListener(v -> onHeadwearClick(headWearInfo, v));
        }
    }

    private void onHeadwearClick(HeadWearInfo headWearInfo, View v) {
        listener.onHeadwearSelected(headWearInfo);
    }

    /**
     * Send and Buy clicks do nothing until setListener has been called.
     */
    private void onSendClick(View v) {
        if(listener != null) {
            listener.onSend();
        }
    }

    private void onBuyClick(View v) {
        if(listener != null) {
            listener.onBuy();
        }
    }

    public void setListener(HeadwearWallListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the list without notifying, so rows on screen change only when the caller triggers a
     * refresh or the rows are bound again.
     */
    public void setHeadwearList(List<HeadWearInfo> headwearList) {
        this.headwearList = headwearList;
    }

    /**
     * Also does not notify; it affects the tile at its next bind.
     */
    public void setShowBuy(boolean showBuy) {
        this.showBuy = showBuy;
    }

    public class HeadwearHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private TextView timeText;
        private TextView buttonText;
        private LinearLayout layout;

        /**
         * Looks up the four views used by both the tile and headwear rows once per inflated row.
         */
        public HeadwearHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.ll_car);
            image = itemView.findViewById(R.id.gift_img);
            timeText = itemView.findViewById(R.id.tv_time);
            buttonText = itemView.findViewById(R.id.tv_buysend);
        }

        LinearLayout getLayout() {
            return layout;
        }

        ImageView getImage() {
            return image;
        }

        TextView getTimeText() {
            return timeText;
        }

        TextView getButtonText() {
            return buttonText;
        }
    }

    /**
     * Callbacks for choosing a headwear and for the Send and Buy tiles.
     */
    public interface HeadwearWallListener {
        void onHeadwearSelected(HeadWearInfo headWearInfo);

        void onSend();

        void onBuy();
    }

}
