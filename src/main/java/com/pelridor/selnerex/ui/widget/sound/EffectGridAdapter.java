/*
 * Backs a grid with a fixed list of effects: getCount and getItem read that list, and getView
 * builds a cell once, as an icon above a centred name, then refills it whenever the cell is
 * reused. The click listener is read at tap time, not at bind time, so setting it after the grid
 * is shown still takes effect.
 */
package com.pelridor.selnerex.ui.widget.sound;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.pelridor.xchat_core.room.effect.EffectInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;

import java.util.List;

/**
 * One page of the sound-effect grid: each cell shows an effect's icon and name, and a tap hands
 * the effect to the click listener.
 */
public class EffectGridAdapter extends BaseAdapter {

    private final Context context;
    private final List<EffectInfo> effects;
    private EffectClickListener clickListener;

    public EffectGridAdapter(Context context, List<EffectInfo> effects) {
        this.context = context;
        this.effects = effects;
    }

    public void setClickListener(EffectClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid instead of throwing.
        return effects == null ? 0 : effects.size();
    }

    @Override
    public EffectInfo getItem(int position) {
        return effects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list keeps its order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell must be one this method built, with the image as child 0 and the name as
        // child 1.
        LinearLayout cell = (LinearLayout) convertView;
        if (cell == null) {
            cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            // The size scales with screen density, e.g. 48 dp is 144 px at density 3.
            int size = ConvertUtils.dp2px(48.0F);
            cell.addView(new ImageView(context), new LinearLayout.LayoutParams(size, size));
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            cell.addView(name);
        }
        EffectInfo effect = getItem(position);
        ImageLoadUtils.loadImage(context, effect.getIconUrl(), (ImageView) cell.getChildAt(0));
        ((TextView) cell.getChildAt(1)).setText(effect.getName());
        // Each bind sets a new listener holding this position's effect, so a reused cell never
        // reports the item it showed before.
        cell.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onEffectClick(effect);
        });
        return cell;
    }

    public interface EffectClickListener {
        void onEffectClick(EffectInfo effectInfo);
    }
}
