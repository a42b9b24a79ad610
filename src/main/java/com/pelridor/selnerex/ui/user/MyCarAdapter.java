/*
 * Lists a user's owned items, each stored as an ExtrasBundle, and lets the user pick one to wear.
 * The isPurse value drives both drawing and selection: 1 draws an item on a gray card with its
 * in-use label hidden, and 2 draws it on a green card with the label shown. carType is put in
 * front of several key names, so the same adapter can read different item kinds. setNewData
 * records which row is worn and convert draws each row. onBindViewHolder attaches click handlers
 * that flip isPurse, update selectedCarId and redraw everything, while the listeners receive
 * purchase and type clicks.
 */
package com.pelridor.selnerex.ui.user;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.library_utils.log.LogUtil;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.bugly.crashreport.CrashReport;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.utils.SvgaLoader;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_framework.util.util.DecodeUtils;
import com.pelridor.xchat_framework.util.util.ExtrasBundle;

import java.util.List;

public class MyCarAdapter extends BaseQuickAdapter<ExtrasBundle, MyCarAdapter.ViewHolder> {

    private final Context context;
    private PurchaseListener purchaseListener;
    /**
     * Index of the row whose isPurse is 2, or -1 before any data arrives. It is used to set that
     * row back to 1 when another row is chosen.
     */
    private int selectedPosition = -1;
    /**
     * Empty after setNewData, the chosen item's id after a row is picked, and "-1" after the worn
     * row is unpicked, so callers can tell no change apart from a removal.
     */
    public String selectedCarId = "";
    public String carType = "";
    private CarTypeListener carTypeListener;
    public boolean selectable;

    public MyCarAdapter(Context context) {
        super(R.layout.item_mycar_select);
        this.context = context;
    }

    public void setOnCarTypeListener(CarTypeListener carTypeListener) {
        this.carTypeListener = carTypeListener;
    }

    /**
     * Scans for a row with isPurse 2 and stops at the first match. selectedCarId is cleared so
     * that a fresh list starts with no pending choice.
     */
    @Override
    public void setNewData(@Nullable List<ExtrasBundle> data) {
        super.setNewData(data);
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getInt("isPurse") == 2) {
                this.selectedPosition = i;
                break;
            }
        }
        selectedCarId = "";
    }

    @Override
    protected void convert(ViewHolder holder, ExtrasBundle item) {
        String name = item.getString(carType + "Name");
        holder.tvCarName.setText(name);
        // Days remaining, followed by the localized day suffix.
        holder.tvCarTime.setText(item.getString("daysRemaining") + context.getResources().getString(R.string.tian));
        String pic = item.getString("");
        ImageLoadUtils.loadImage(context, pic, holder.ivCarStyle);
        // Read with a default of 0; values other than 1 or 2 change neither the background nor the
        // label.
        int isWear = item.optInt("isPurse", 0);
        if(isWear ==1) {
            holder.tvCarUser.setVisibility(View.INVISIBLE);
            holder.view.setBackgroundResource(R.drawable.shape_gray_round_8);
        }else if(isWear == 2) {
            holder.tvCarUser.setVisibility(View.VISIBLE);
            holder.view.setBackgroundResource(R.drawable.shape_green_round_8);
        }
        String svg = item.getString("");
        // Stops any animation left over from the item this recycled holder showed before.
        holder.svgaImageView.stopAnimation();
        // With an empty carType only the static image is used. Otherwise an animation replaces the
        // static image whenever an animation source is present.
        if ("".equals(carType)) {
            holder.ivCarStyle.setVisibility(View.VISIBLE);
            holder.tvCarType.setVisibility(View.VISIBLE);
            holder.svgaImageView.setVisibility(View.GONE);
        } else {
            holder.tvCarType.setVisibility(View.VISIBLE);
            // SVGA播放
            if (!TextUtils.isEmpty(svg)){
                holder.ivCarStyle.setVisibility(View.GONE);
                holder.svgaImageView.setVisibility(View.VISIBLE);
                try {
                    // The stored source is decoded before loading; any failure is reported to the
                    // crash reporter and logged instead of breaking the bind.
                    String url = DecodeUtils.decode(svg, DecodeUtils.KEY);
                    SvgaLoader.load(url, context, holder.svgaImageView);
                } catch (Exception e) {
                    CrashReport.postCatchedException(e);
                    LogUtil.e("", e.getMessage());
                }
            }else {
                holder.svgaImageView.setVisibility(View.GONE);
                holder.ivCarStyle.setVisibility(View.VISIBLE);
            }
        }

        // 购买按钮
        if (item.getString("goldPrice").equals("0")) {
            holder.tvCarTime.setVisibility(View.GONE);
            holder.buCarBuy.setVisibility(View.GONE);
        } else {
            holder.tvCarTime.setVisibility(View.VISIBLE);
            holder.buCarBuy.setVisibility(View.VISIBLE);
        }

        String id = item.getString(carType + "");

        holder.buCarBuy.setText(context.getResources().getString(R.string.renewal_fee));

        int hornType = item.optInt("hornType", 0);
        int soldOut = item.getInt(carType + "Status");
        // Renewal is offered only when hornType is not 2 and the item's status is 1; otherwise the
        // button gets the disabled background. Example: hornType 0 with status 1 can be renewed,
        // but hornType 2 with status 1 cannot.
        if (hornType == 2 || !(soldOut == 1)) {
            holder.buCarBuy.setBackgroundResource(R.drawable.shape_car_nopay);
        } else {
            holder.buCarBuy.setBackgroundResource(R.drawable.shape_car_pay);
            holder.buCarBuy.setOnClickListener(v -> {
                if (purchaseListener == null) {
                    return;
                }
                // isWear is the value read when the row was bound. The click passes purchase type
                // 2 with the row's id and name.
                if (isWear == 1 ||isWear == 2) {
                    purchaseListener.onPurchaseClick(2, id, name, item);
                }
            });
        }

    }

    /**
     * The click handlers are attached here rather than in convert because they need the adapter
     * position. They capture isWear and listBean at bind time, and each handler ends with
     * notifyDataSetChanged so the rows are bound again and the next click sees the new state.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ExtrasBundle listBean = getData().get(position);
        int isWear = listBean.optInt("isPurse", 0);
        String carUserPure = listBean.getString("");
        holder.tvCarType.setOnClickListener(v -> {
            if (carTypeListener != null) {
                carTypeListener.onCarTypeClick(listBean.getString(""), carUserPure);
            }
            notifyDataSetChanged();
        });
        holder.ivCarStyle.setOnClickListener(v -> {
            // Picks this row: the previously worn row goes back to 1 and this row becomes 2.
            // Example: with row 0 worn, tapping row 3 sets row 0 to 1, row 3 to 2 and
            // selectedPosition to 3. Tapping the worn row unpicks it and sets selectedCarId to
            // "-1" but leaves selectedPosition unchanged.
            if (isWear == 1) {
                selectedCarId = listBean.getString(carType + "");
                if (selectedPosition > -1) {
                    getData().get(selectedPosition).putInt("isPurse", 1);
                }
                selectedPosition = position;
                listBean.putInt("isPurse", 2);
            } else if (isWear == 2) {
                listBean.putInt("isPurse", 1);
                selectedCarId = "-1";
            }
            // The outside child-click listener runs after the state change, so it can read the new
            // selectedCarId.
            if (getOnItemChildClickListener() != null) {
                getOnItemChildClickListener().onItemChildClick(this, v, position);
            }
            notifyDataSetChanged();
        });
        holder.svgaImageView.setOnClickListener(v -> {
            // Same selection toggle as the static image, for rows that show an animation instead.
            if (isWear == 1) {
                selectedCarId = listBean.getString(carType + "");
                if (selectedPosition > -1) {
                    getData().get(selectedPosition).putInt("isPurse", 1);
                }
                selectedPosition = position;
                listBean.putInt("isPurse", 2);
            } else if (isWear == 2) {
                listBean.putInt("isPurse", 1);
                selectedCarId = "-1";
            }
            if (getOnItemChildClickListener() != null) {
                getOnItemChildClickListener().onItemChildClick(this, v, position);
            }
            notifyDataSetChanged();
        });

    }

    static
    class ViewHolder extends BaseViewHolder {
        TextView tvCarUser;
        TextView tvCarType;
        ImageView ivCarStyle;
        TextView tvCarName;
        TextView tvCarTime;
        Button buCarBuy;
        View view;
        SVGAImageView svgaImageView;

        /**
         * ButterKnife.bind fills the fields through the generated binding class, so the field
         * names and types must match that class.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnPurchaseListener(PurchaseListener purchaseListener) {
        this.purchaseListener = purchaseListener;
    }

    public interface PurchaseListener {
        /**
         * type is 2 in every call this adapter makes.
         */
        void onPurchaseClick(int type, String id, String name, ExtrasBundle listBean);
    }

    public interface CarTypeListener {
        void onCarTypeClick(String carUser, String carUserPure);
    }


}
