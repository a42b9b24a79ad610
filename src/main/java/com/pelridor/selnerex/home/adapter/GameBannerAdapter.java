/*
 * Supplies the pages of a looping banner with one card for each NewestGameInfo in the
 * constructor's list. Each card takes its gradient background and title from the game type, loads
 * the game icon and the player avatar, and opens the game list screen for that type when tapped.
 * The list is kept by reference and may be null, which counts as no pages.
 */
package com.pelridor.selnerex.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.moralist.MoraListActivity;
import com.pelridor.xchat_core.home.NewestGameInfo;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.utils.ImageLoadUtils;

import java.util.List;

public class GameBannerAdapter extends LoopPagerAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<NewestGameInfo> games;

    /**
     * Being protected, this constructor can only be called from this package or from subclasses.
     */
    protected GameBannerAdapter(Context context, RollPagerView viewPager, List<NewestGameInfo> games) {
        super(viewPager);
        this.context = context;
        this.games = games;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getRealCount() {
        // A null or empty list gives 0 pages.
        if (ListUtils.isNotEmpty(games)) {
            return games.size();
        }
        return 0;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // Kept final so the click listener can read its game type. position must be a valid index
        // into games.
        final NewestGameInfo gameItem = games.get(position);
        View view = inflater.inflate(R.layout.game_banner_page_item, container, false);

        View background = view.findViewById(R.id.v_background);
        ImageView ivAvatar = view.findViewById(R.id.iv_avatar);
        TextView tvType = view.findViewById(R.id.tv_type);
        ImageView ivGameType = view.findViewById(R.id.iv_game_type);
        background.setBackgroundResource(getGameBackgroundRes(gameItem.getGameType()));
        tvType.setText(context.getString(getGameTitleRes(gameItem.getGameType())));
        // The icon list is passed as it is to the image loader.
        ImageLoadUtils.loadImage(context, gameItem.getIconList(), ivGameType);
        ImageLoadUtils.loadAvatar(context, gameItem.getAvatar(), ivAvatar, true);
        // The same activity opens for every game type; only the type passed to it changes.
        view.setOnClickListener(v -> MoraListActivity.start(context, gameItem.getGameType()));
        return view;
    }

    /**
     * Type 1 is the turntable gradient, 2 the PK gradient and 3 the mora gradient. Anything else
     * falls back to the turntable gradient, matching the title fallback below.
     */
    @DrawableRes
    private int getGameBackgroundRes(int gameType) {
        switch (gameType) {
            case 1:
                return R.drawable.shape_main_turn_table_gradient;
            case 2:
                return R.drawable.shape_main_pk_gradient;
            case 3:
                return R.drawable.shape_main_mora_gradient;

            default:
                return R.drawable.shape_main_turn_table_gradient;
        }
    }

    /**
     * For example, type 5 gets the turntable title.
     */
    @StringRes
    private int getGameTitleRes(int gameType) {
        switch (gameType) {
            case 1:
                return R.string.on_room_play_turn_table;
            case 2:
                return R.string.on_room_play_pk;
            case 3:
                return R.string.on_room_play_mora;

            default:
                return R.string.on_room_play_turn_table;
        }
    }
}
