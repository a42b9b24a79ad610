/*
 * A compound view that inflates level_view_large and shows a user's experience-level badge, a VIP
 * badge and up to three medal images. Each setter works on its own views. setExperLevel shows or
 * hides the level badge together with the public seatView. setVipLevel maps the level onto eight
 * VIP drawables, and setMedal hides all medal slots before showing one per URL. The only
 * constructor takes an AttributeSet, the form used when the view is inflated from XML.
 */
package com.pelridor.selnerex.ui.user;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.utils.ResizeMode;
import com.pelridor.xchat_framework.util.ColorUtils;
import com.pelridor.xchat_framework.util.ScreenUtil2;

import java.util.List;

public class LevelViewLarge extends LinearLayout {
    ImageView experLevelView;
    private ImageView vipLevelView, medal1View, medal2View, medal3View;
    private View rootView;

    /**
     * Public so callers can reach it directly; setExperLevel shows and hides it in step with the
     * level badge.
     */
    public View seatView;
    private Context context;


    public LevelViewLarge(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        rootView = inflate(context, R.layout.level_view_large, this);
        experLevelView = rootView.findViewById(R.id.exper_level);
        vipLevelView = rootView.findViewById(R.id.iv_vip_level);
        medal1View = rootView.findViewById(R.id.ll_iv_medal_1);
        medal2View = rootView.findViewById(R.id.ll_iv_medal_2);
        medal3View = rootView.findViewById(R.id.ll_iv_medal_3);
        seatView = rootView.findViewById(R.id.seat);
    }

    /**
     * Clamps the level into 1 to 8 before the switch, so every value lands on a case, e.g. -3
     * gives vip1 and 12 gives vip8.
     */
    private int getVipDrawable(int vipLeve) {
        int vipResId = R.drawable.vip1;
        int vipLeve1 = Math.max(vipLeve, 1);
        int vipLeve2 = vipLeve1 > 8 ? 8 : vipLeve1;
        switch (vipLeve2) {
            case 1:
                vipResId = R.drawable.vip1;
                break;
            case 2:
                vipResId = R.drawable.vip2;
                break;
            case 3:
                vipResId = R.drawable.vip3;
                break;
            case 4:
                vipResId = R.drawable.vip4;
                break;
            case 5:
                vipResId = R.drawable.vip5;
                break;
            case 6:
                vipResId = R.drawable.vip6;
                break;
            case 7:
                vipResId = R.drawable.vip7;
                break;
            case 8:
                vipResId = R.drawable.vip8;
                break;
            default:
                break;
        }
        return vipResId;
    }

    public ImageView getExperLevel() {
        return experLevelView;
    }

    public void setExperLevel(int level) {
        // Levels below 1 hide both the badge and the seat view, and leave the previous background
        // in place.
        if (level < 1) {
            experLevelView.setVisibility(GONE);
            seatView.setVisibility(GONE);
            return;
        }
        // Levels above 130 are capped, e.g. 200 shows the drawable that ColorUtils returns for
        // level 130.
        if (level > 130) {
            level = 130;
        }
        experLevelView.setVisibility(VISIBLE);
        seatView.setVisibility(VISIBLE);
        experLevelView.setBackgroundResource(ColorUtils.getLevelDrawable(level));
    }

    public void setMedal(List<String> medalList) {
        // All three slots are hidden first, so a shorter list than on the last call leaves no
        // stale medals, and a null or empty list ends with all three hidden.
        medal1View.setVisibility(GONE);
        medal2View.setVisibility(GONE);
        medal3View.setVisibility(GONE);
        if (ListUtils.isListEmpty(medalList)) {
            return;
        }

        // Slots fill in list order, e.g. two URLs show slots 1 and 2 and leave slot 3 hidden;
        // entries after the third are ignored.
        if (medalList.size() > 0) {
            medal1View.setVisibility(VISIBLE);
            ImageLoadUtils.loadImage(context, medalList.get(0), ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(), medal1View);
        }

        if (medalList.size() > 1) {
            medal2View.setVisibility(VISIBLE);
            ImageLoadUtils.loadImage(context, medalList.get(1), ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(), medal2View);
        }

        if (medalList.size() > 2) {
            medal3View.setVisibility(VISIBLE);
            ImageLoadUtils.loadImage(context, medalList.get(2), ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(), medal3View);
        }
    }

    public void setVipLevel(int level) {
        // Levels below 1 hide the VIP badge rather than showing vip1.
        if (level < 1) {
            vipLevelView.setVisibility(GONE);
            return;
        }
        vipLevelView.setVisibility(VISIBLE);
        vipLevelView.setImageResource(getVipDrawable(level));
    }
}
