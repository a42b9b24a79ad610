/*
 * Supplies the pages of a looping rank banner, one page per RankItemInfo. getView picks a layout
 * from the rank type. Type 4 gets the three-avatar layout filled by bindWeekRank, and every other
 * type gets the two-avatar layout filled by bindRankItem, which takes its background, texts and
 * header decorations from four switch helpers keyed on the same type. Both binders fall back to a
 * default avatar where the avatar list runs short, and both set a click listener that opens a web
 * page. getView reads the context, inflater and rankItems fields, and getRealCount gives the
 * number of real pages.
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

import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity;
import com.pelridor.xchat_core.common.BaseUrl;
import com.pelridor.xchat_core.home.RankItemInfo;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.utils.ImageLoadUtils;

import java.util.List;

public class ActivityBannerPicAdapter extends LoopPagerAdapter {
    private Context context;
    private List<RankItemInfo> rankItems;
    private LayoutInflater inflater;

    @Override
    public View getView(ViewGroup container, int position) {
        // position is used directly as an index into rankItems, so it must be below getRealCount.
        RankItemInfo rankItemInfo = rankItems.get(position);
        View rankPageItem;
        // rank type 4 is the weekly rank with three avatars
        if (rankItemInfo.getRankType() == 4) {
            rankPageItem = inflater.inflate(R.layout.find_room_banner_page_item_rank, container, false);
        } else {
            rankPageItem = inflater.inflate(R.layout.find_room_banner_page_item, container, false);
        }
        // Repeating the type test keeps each binder paired with the layout whose view ids it looks
        // up.
        if (rankItemInfo.getRankType() == 4) {
            bindWeekRank(rankPageItem, rankItemInfo);
        } else {
            bindRankItem(rankPageItem, rankItemInfo);
        }
        return rankPageItem;
    }

    private void bindRankItem(View view, RankItemInfo rankItem) {
        View vBackground = view.findViewById(R.id.v_background);
        TextView subTiteTextView = view.findViewById(R.id.title_text_view);
        // The view with id tv_sub_title receives the title string and the view with id
        // title_text_view receives the subtitle; the variable names follow that assignment, not
        // the ids.
        TextView titleTextView = view.findViewById(R.id.tv_sub_title);
        ImageView leftAvatarImageView = view.findViewById(R.id.iv_left_avatar);
        ImageView rightAvatarImageView = view.findViewById(R.id.iv_right_avatar);
        ImageView firstHeader = view.findViewById(R.id.iv_first_header_wear);
        ImageView secondHeader = view.findViewById(R.id.iv_second_header_wear);

        int rankType = rankItem.getRankType();
        vBackground.setBackgroundResource(backgroundForRank(rankType));
        titleTextView.setText(context.getString(titleResForRank(rankType)));
        subTiteTextView.setText(context.getString(subtitleResForRank(rankType)));
        // The two header decorations differ only by the isFirst flag. For type 2, both get the
        // same PK drawable.
        firstHeader.setImageResource(headerWearForRank(rankType, true));
        secondHeader.setImageResource(headerWearForRank(rankType, false));

        // With a null or empty list, both sides get the default avatar. One avatar loads the left
        // side and keeps the default on the right. Two or more load the first two and ignore the
        // rest.
        if (ListUtils.isListEmpty(rankItem.getAvatars())) {
            leftAvatarImageView.setImageResource(R.drawable.ic_special_friends_default_avatar);
            rightAvatarImageView.setImageResource(R.drawable.ic_special_friends_default_avatar);
        } else {
            List<String> userAvatarList = rankItem.getAvatars();
            ImageLoadUtils.loadAvatar(context, userAvatarList.get(0), leftAvatarImageView, true);
            if (userAvatarList.size() >= 2) {
                ImageLoadUtils.loadAvatar(context, userAvatarList.get(1), rightAvatarImageView, true);
            } else {
                rightAvatarImageView.setImageResource(R.drawable.ic_special_friends_default_avatar);
            }
        }
        // rankType is captured per page, so each page opens its own URL: 1 opens the CP rank, 2
        // the PK king, 3 the week star and 4 the week rank. Any other type makes the click do
        // nothing.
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

    private void bindWeekRank(View view, RankItemInfo rankItem) {
        ImageView roomAvatarImageView = view.findViewById(R.id.iv_room_avatar);
        ImageView charmAvatarImageView = view.findViewById(R.id.iv_charm_avatar);
        ImageView wealthAvatarImageView = view.findViewById(R.id.iv_wealth_avatar);

        if (ListUtils.isListEmpty(rankItem.getAvatars())) {
            roomAvatarImageView.setImageResource(R.drawable.ic_special_friends_default_avatar);
            charmAvatarImageView.setImageResource(R.drawable.ic_special_friends_default_avatar);
            wealthAvatarImageView.setImageResource(R.drawable.ic_special_friends_default_avatar);
        } else {
            List<String> avatars = rankItem.getAvatars();
            // The list order is wealth, charm, room. For example, a list of two loads wealth and
            // charm and puts the default on room, while a single avatar leaves both charm and room
            // on the default.
            ImageLoadUtils.loadAvatar(context, avatars.get(0), wealthAvatarImageView, true);
            if (avatars.size() >= 3) {
                ImageLoadUtils.loadAvatar(context, avatars.get(1), charmAvatarImageView, true);
                ImageLoadUtils.loadAvatar(context, avatars.get(2), roomAvatarImageView, true);
            } else if (avatars.size() >= 2) {
                ImageLoadUtils.loadAvatar(context, avatars.get(1), charmAvatarImageView, true);
                roomAvatarImageView.setImageResource(R.drawable.ic_special_friends_default_avatar);
            } else {
                roomAvatarImageView.setImageResource(R.drawable.ic_special_friends_default_avatar);
                charmAvatarImageView.setImageResource(R.drawable.ic_special_friends_default_avatar);
            }
        }
        view.setOnClickListener(v -> CommonWebViewActivity.start(context, BaseUrl.WEEK_RANK));
    }

    @Override
    public int getRealCount() {
        // A null or empty list yields 0 real pages instead of calling size() on it.
        if (ListUtils.isNotEmpty(rankItems)) {
            return rankItems.size();
        } else {
            return 0;
        }
    }


    @DrawableRes
    private int backgroundForRank(int rankType) {
        @DrawableRes int resId;
        // Types 1, 2 and 3 each have their own background; any other value falls back to the CP
        // background.
        switch (rankType) {
            case 1:
                resId = R.drawable.ic_find_header_cp_rank_bg;
                break;
            case 3:
                resId = R.drawable.ic_find_header_week_rank_bg;
                break;
            case 2:
                resId = R.drawable.ic_find_header_pk_rank_bg;
                break;
            default:
                resId = R.drawable.ic_find_header_cp_rank_bg;
                break;
        }
        return resId;
    }

    @DrawableRes
    private int headerWearForRank(int rankType, boolean isFirst) {
        @DrawableRes int resId;
        switch (rankType) {
            case 1:
                resId = isFirst ? R.drawable.ic_find_header_cp_rank_wear_male : R.drawable.ic_find_header_cp_rank_wear_female;
                break;
            case 3:
                resId = isFirst ? R.drawable.ic_find_header_week_rank_wear_male : R.drawable.ic_find_header_week_rank_wear_female;
                break;
            case 2:
                resId = R.drawable.ic_find_header_pk_rank_wear;
                break;
            default:
                resId = isFirst ? R.drawable.ic_find_header_cp_rank_wear_male : R.drawable.ic_find_header_cp_rank_wear_female;
                break;
        }
        return resId;
    }

    @StringRes
    private int titleResForRank(int rankType) {
        @StringRes int resId;
        // This uses the same type mapping as the other helpers, with unknown types falling back to
        // the CP title.
        switch (rankType) {
            case 1:
                resId = R.string.last_week_top_lovers;
                break;
            case 3:
                resId = R.string.last_week_top_star;
                break;
            case 2:
                resId = R.string.last_week_top_pk;
                break;
            default:
                resId = R.string.last_week_top_lovers;
                break;
        }
        return resId;
    }

    @StringRes
    private int subtitleResForRank(int rankType) {
        @StringRes int resId;
        switch (rankType) {
            case 1:
                resId = R.string.weekly_cp;
                break;
            case 3:
                resId = R.string.weekly_star;
                break;
            case 2:
                resId = R.string.weekly_pk_king;
                break;
            default:
                resId = R.string.weekly_cp;
                break;
        }
        return resId;
    }

    protected ActivityBannerPicAdapter() {
        super(null);
    }
}
