/*
 * Supplies the pages of a looping banner of weekly rank cards, one page for each RankItemInfo in
 * the list given to the constructor. For each page, getView picks a layout by rank type: type 4
 * gets a three-avatar card, and every other type gets a two-avatar card whose background, title,
 * subtitle and header decorations come from the switch lookups at the bottom. Missing avatar URLs
 * are replaced by one shared default drawable. Tapping a page opens a web page chosen by its rank
 * type. The list is kept by reference, so pages are built from whatever it holds at that time.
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
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity;
import com.pelridor.xchat_core.common.BaseUrl;
import com.pelridor.xchat_core.home.RankItemInfo;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.utils.ImageLoadUtils;

import java.util.List;

public class FindRoomBannerAdapter extends LoopPagerAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * May be null or empty, in which case getRealCount reports no pages.
     */
    private List<RankItemInfo> rankItems;

    public FindRoomBannerAdapter(Context context, RollPagerView viewPager, List<RankItemInfo> items) {
        super(viewPager);
        this.context = context;
        this.rankItems = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getRealCount() {
        // A null list counts as empty, so the pager gets 0 pages instead of a NullPointerException
        // from size().
        if (ListUtils.isNotEmpty(rankItems)) {
            return rankItems.size();
        }
        return 0;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // position is used directly as a list index, so it must lie between 0 and getRealCount() -
        // 1.
        RankItemInfo item = rankItems.get(position);
        View view;
        // Rank type 4 uses the three-avatar layout
        if (item.getRankType() == 4) {
            view = inflater.inflate(R.layout.find_room_banner_page_item_rank, container, false);
        } else {
            view = inflater.inflate(R.layout.find_room_banner_page_item, container, false);
        }

        // This test must stay in step with the layout choice above, because each binder looks up
        // the view IDs of the layout that branch inflated.
        if (item.getRankType() == 4) {
            bindRankTopView(view, item);
        } else {
            bindStandardRankView(view, item);
        }
        return view;
    }

    /**
     * Avatar URLs fill the slots in a fixed order: wealth, then charm, then room. For example, a
     * list of two URLs loads the first into the wealth slot and the second into the charm slot,
     * and the room slot gets the default image. Tapping the card always opens the weekly rank
     * page, whatever the list holds.
     */
    private void bindRankTopView(View view, RankItemInfo item) {
        ImageView ivRoomAvatar = view.findViewById(R.id.iv_room_avatar);
        ImageView ivCharmAvatar = view.findViewById(R.id.iv_charm_avatar);
        ImageView ivWealthAvatar = view.findViewById(R.id.iv_wealth_avatar);

        if (!ListUtils.isListEmpty(item.getAvatars())) {
            List<String> items = item.getAvatars();
            ImageLoadUtils.loadAvatar(context, items.get(0), ivWealthAvatar, true);
            // Entries beyond the third are ignored.
            if (items.size() >= 3) {
                ImageLoadUtils.loadAvatar(context, items.get(1), ivCharmAvatar, true);
                ImageLoadUtils.loadAvatar(context, items.get(2), ivRoomAvatar, true);
            } else if (items.size() >= 2) {
                ImageLoadUtils.loadAvatar(context, items.get(1), ivCharmAvatar, true);
                ivRoomAvatar.setImageResource(R.drawable.ic_special_friends_default_avatar);
            } else {
                ivRoomAvatar.setImageResource(R.drawable.ic_special_friends_default_avatar);
                ivCharmAvatar.setImageResource(R.drawable.ic_special_friends_default_avatar);
            }
        } else {
            ivRoomAvatar.setImageResource(R.drawable.ic_special_friends_default_avatar);
            ivCharmAvatar.setImageResource(R.drawable.ic_special_friends_default_avatar);
            ivWealthAvatar.setImageResource(R.drawable.ic_special_friends_default_avatar);
        }
        view.setOnClickListener(v -> CommonWebViewActivity.start(context, BaseUrl.WEEK_RANK));
    }

    /**
     * Every resource on this card comes from rankType. Types other than 1 to 3 fall back to the CP
     * background, title, subtitle and decorations. The first avatar URL goes on the left and the
     * second on the right.
     */
    private void bindStandardRankView(View view, RankItemInfo item) {
        View ivBackground = view.findViewById(R.id.v_background);
        TextView tvTitle = view.findViewById(R.id.title_text_view);
        TextView tvSubTitle = view.findViewById(R.id.tv_sub_title);
        ImageView ivLeftAvatar = view.findViewById(R.id.iv_left_avatar);
        ImageView ivRightAvatar = view.findViewById(R.id.iv_right_avatar);
        ImageView ivFirstWear = view.findViewById(R.id.iv_first_header_wear);
        ImageView ivSecondWear = view.findViewById(R.id.iv_second_header_wear);
        // Kept final so the click listener below can capture it.
        final int rankType = item.getRankType();
        ivBackground.setBackgroundResource(getRankBackgroundRes(rankType));
        tvTitle.setText(context.getString(getRankTitleRes(rankType)));
        tvSubTitle.setText(context.getString(getRankSubTitleRes(rankType)));
        // true selects the first-slot variant and false the second. For type 2 both slots get the
        // same PK image.
        ivFirstWear.setImageResource(getRankWearRes(rankType, true));
        ivSecondWear.setImageResource(getRankWearRes(rankType, false));

        if (!ListUtils.isListEmpty(item.getAvatars())) {
            List<String> avatars = item.getAvatars();
            ImageLoadUtils.loadAvatar(context, avatars.get(0), ivLeftAvatar, true);
            if (avatars.size() >= 2) {
                ImageLoadUtils.loadAvatar(context, avatars.get(1), ivRightAvatar, true);
            } else {
                ivRightAvatar.setImageResource(R.drawable.ic_special_friends_default_avatar);
            }
        } else {
            ivLeftAvatar.setImageResource(R.drawable.ic_special_friends_default_avatar);
            ivRightAvatar.setImageResource(R.drawable.ic_special_friends_default_avatar);
        }

        // A rank type outside 1 to 4 leaves a listener that does nothing when tapped.
        view.setOnClickListener(v -> {
            if (rankType == 1) {
                CommonWebViewActivity.start(context, BaseUrl.CP_RANK);
            } else if (rankType == 2) {
                CommonWebViewActivity.start(context, BaseUrl.PK_KING);
            } else if (rankType == 3) {
                CommonWebViewActivity.start(context, BaseUrl.WEEK_START);
            } else if (rankType == 4) {
                CommonWebViewActivity.start(context, BaseUrl.WEEK_RANK);
            }
        });
    }

    /**
     * Type 3 maps to the weekly background and 2 to the PK background. Any other value, for
     * example 7, gets the CP background.
     */
    @DrawableRes
    private int getRankBackgroundRes(int rankType) {
        switch (rankType) {
            case 1:
                return R.drawable.ic_find_header_cp_rank_bg;
            case 3:
                return R.drawable.ic_find_header_week_rank_bg;
            case 2:
                return R.drawable.ic_find_header_pk_rank_bg;

            default:
                return R.drawable.ic_find_header_cp_rank_bg;
        }
    }

    @DrawableRes
    private int getRankWearRes(int rankType, boolean isMale) {
        switch (rankType) {
            case 2:
                return R.drawable.ic_find_header_pk_rank_wear;
            case 1:
                return isMale ? R.drawable.ic_find_header_cp_rank_wear_male : R.drawable.ic_find_header_cp_rank_wear_female;
            case 3:
                return isMale ? R.drawable.ic_find_header_week_rank_wear_male : R.drawable.ic_find_header_week_rank_wear_female;

            default:
                return isMale ? R.drawable.ic_find_header_cp_rank_wear_male : R.drawable.ic_find_header_cp_rank_wear_female;
        }
    }

    /**
     * Unknown rank types fall back to the weekly CP title, which matches the CP background chosen
     * for them.
     */
    @StringRes
    private int getRankTitleRes(int rankType) {
        switch (rankType) {
            case 1:
                return R.string.weekly_cp;
            case 2:
                return R.string.weekly_pk_king;
            case 3:
                return R.string.weekly_star;

            default:
                return R.string.weekly_cp;
        }
    }

    /**
     * Uses the same fallback as the title, so an unknown type shows the CP subtitle.
     */
    @StringRes
    private int getRankSubTitleRes(int rankType) {
        switch (rankType) {
            case 1:
                return R.string.last_week_top_lovers;
            case 2:
                return R.string.last_week_top_pk;
            case 3:
                return R.string.last_week_top_star;

            default:
                return R.string.last_week_top_lovers;
        }
    }
}
