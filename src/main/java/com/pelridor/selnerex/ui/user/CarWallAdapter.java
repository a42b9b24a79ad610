/*
 * Backs a list of the user's cars that starts with one action tile. Position 0 is a Buy or Send
 * tile chosen by showBuy, and each later position i shows carList entry i - 1 with its day count
 * and a resized image. Clicks are passed to a CarWallListener and ignored while none is set.
 * setCarList refreshes the view, but setShowBuy does not.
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
import com.pelridor.xchat_core.user.bean.CarInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.utils.ResizeMode;
import com.pelridor.xchat_framework.util.Dimens;

import java.util.List;

public class CarWallAdapter extends RecyclerView.Adapter<CarWallAdapter.CarWallHolder>{

    private List<CarInfo> carList;
    private CarWallListener listener;
    /**
     * Chooses the position-0 tile; changing it does not notify, so it shows only once that item is
     * bound again.
     */
    private boolean showBuy;
    private Context context;

    public CarWallAdapter(Context context) {
        this.context = context;
    }

    @Override
    public CarWallHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_car_wall_info, viewGroup, false);
        return new CarWallHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // There is always at least the tile: a null list gives 1 item, and 3 cars give 4.
        return carList == null ? 1 : carList.size() + 1;
    }

    @Override
    public void onBindViewHolder(CarWallHolder carWallHolder, int i) {
        if(i == 0) {
            if(showBuy) {
                carWallHolder.getLayout().setOnClickListener(v -> onBuyClick(v));
                carWallHolder.getImage().setImageResource(R.drawable.profile_btn_buy);
                GlideApp.with(carWallHolder.getImage().getContext()).load(R.drawable.profile_btn_buy).into(carWallHolder.getImage());
                carWallHolder.getButtonText().setText(context.getResources().getString(R.string.buy));
            } else {
                carWallHolder.getLayout().setOnClickListener(v -> onSendClick(v));
                carWallHolder.getImage().setImageResource(R.drawable.profile_btn_send);
                GlideApp.with(carWallHolder.getImage().getContext()).load(R.drawable.profile_btn_send).into(carWallHolder.getImage());
                carWallHolder.getButtonText().setText(context.getResources().getString(R.string.send_to_ta));
            }
            // Holders are recycled, so the tile resets the background and visibility that car rows
            // set, and car rows set them back.
            carWallHolder.getLayout().setBackground(null);
            carWallHolder.getTimeText().setVisibility(View.GONE);
            carWallHolder.getButtonText().setVisibility(View.VISIBLE);
        } else {
            // Offset past the tile: position 1 reads carList index 0.
            CarInfo carInfo = carList.get(i - 1);
            carWallHolder.getLayout().setBackground(context.getResources().getDrawable(R.drawable.shape_stroke_d6dce1_6));
            carWallHolder.getTimeText().setVisibility(View.VISIBLE);
            carWallHolder.getButtonText().setVisibility(View.GONE);
            // The day count is passed as a string into the formatted resource text.
            carWallHolder.getTimeText().setText(context.getString(R.string.room_background_d,
            "" + carInfo.getDay()));
            // The image URL is rewritten to fit a square of the large avatar size before loading.
            ImageLoadUtils.loadImage(context ,ResizeMode.MFIT.INSTANCE.getUrl(carInfo.getUrl(), Dimens.INSTANCE.getLargeAvatarSize(), Dimens.INSTANCE.getLargeAvatarSize()),carWallHolder.getImage());
            // The lambda captures this bind's carInfo, and rebinding the holder replaces it.
            carWallHolder.getLayout().setOnClickListener(v -> onCarClick(carInfo, v));
        }
    }

    private void onCarClick(CarInfo carInfo, View v) {
        if(listener != null) {
            listener.onCarSelected(carInfo);
        }
    }

    private void onSendClick(View v) {
        // Clicks are ignored until a listener is set.
        if(listener != null) {
            listener.onSend();
        }
    }

    private void onBuyClick(View v) {
        if(listener != null) {
            listener.onBuy();
        }
    }

    /**
     * Replaces the list and redraws; null leaves only the tile.
     */
    public void setCarList(List<CarInfo> carList) {
        this.carList = carList;
        notifyDataSetChanged();
    }

    public void setListener(CarWallListener listener) {
        this.listener = listener;
    }

    /**
     * Does not notify; set it before setCarList, or before the adapter is attached, for it to show
     * at once.
     */
    public void setShowBuy(boolean showBuy) {
        this.showBuy = showBuy;
    }

    /**
     * Caches the four views of one list_item_car_wall_info row, used for both the tile and car
     * rows.
     */
    public class CarWallHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private TextView timeText;
        private TextView buttonText;
        private LinearLayout layout;

        public CarWallHolder(View itemView) {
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
     * Callbacks for choosing a car and for the Send and Buy tiles.
     */
    public interface CarWallListener {
        void onCarSelected(CarInfo carInfo);

        void onSend();

        void onBuy();
    }

}
