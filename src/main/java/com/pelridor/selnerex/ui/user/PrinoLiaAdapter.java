/*
 * Binds a list of PrinoLiaInfo entries to RecyclerView rows, each showing a picture loaded from
 * the entry's URL and its received count. setGiftList only stores the list and sends no change
 * notification, so the rows refresh only after the adapter is notified.
 */
package com.pelridor.selnerex.ui.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.user.bean.PrinoLiaInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;

import java.util.List;

public class PrinoLiaAdapter extends RecyclerView.Adapter<PrinoLiaAdapter.PrinoLiaHolder> {

    private Context context;
    private List<PrinoLiaInfo> giftList;

    public PrinoLiaAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is kept by reference, so later changes to it show up on the next bind.
     */
    public void setGiftList(List<PrinoLiaInfo> giftList) {
        this.giftList = giftList;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be attached before any data arrives.
        if (giftList == null) return 0;
        return giftList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PrinoLiaHolder prinoLiaHolder, int i) {
        PrinoLiaInfo info = giftList.get(i);
        // Concatenating with "" turns the count into a String, so setText receives text rather
        // than a number.
        prinoLiaHolder.countText.setText(info.getReceivedCount() + "");
        ImageLoadUtils.loadImage(context, info.getPicUrl(), prinoLiaHolder.giftImage);
    }

    @NonNull
    @Override
    public PrinoLiaHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_gift_wall_info, viewGroup, false);
        return new PrinoLiaHolder(view);
    }

    public class PrinoLiaHolder extends RecyclerView.ViewHolder {

        private ImageView giftImage;
        private TextView countText;

        public PrinoLiaHolder(@NonNull View itemView) {
            super(itemView);
            giftImage = itemView.findViewById(R.id.gift_img);
            countText = itemView.findViewById(R.id.tv_count);
        }
    }

}
