/*
 * Sizes and loads each picture cell of a post according to how many pictures the post has. A
 * single picture gets a fixed 156x200dp box, or only a 200dp height when layoutType is non-empty
 * and not "1". Two or more pictures get a square-ish height of one half or one third of the screen
 * width left after fixed margins. After sizing, the image is loaded with rounded corners, a decode
 * size of one third of the screen width and a light placeholder. The layout passed in must contain
 * item_voice_group_picture_item_image_view inside a LinearLayout, since the layout params are cast
 * to LinearLayout.LayoutParams.
 */
package com.pelridor.selnerex.ui.voice.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.voice.PictureListInfo;
import com.pelridor.xchat_framework.util.ScreenUtil2;

import kotlin.Pair;

public class VoiceGroupPictureAdapter extends BaseQuickAdapter<PictureListInfo, BaseViewHolder> {

    public VoiceGroupPictureAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, PictureListInfo item) {
        ImageView ivPicture = helper.getView(R.id.item_voice_group_picture_item_image_view);
        // A picCount of 0 or below matches no branch, so a recycled view keeps whatever size it
        // was last given.
        if (item.getPicCount() == 1) {
            // Null or empty layoutType is treated like "1", the fixed-size single layout.
            if (!TextUtils.isEmpty(item.getLayoutType())) {
                if (item.getLayoutType().equals("1")) {
                    applyFixedSingleSize(ivPicture);
                } else {
                    applyDefaultHeight(ivPicture);
                }
            } else {
                applyFixedSingleSize(ivPicture);
            }
        } else if (item.getPicCount() == 2) {
            applyTwoGridSize(ivPicture);
        } else if (item.getPicCount() >= 3) {
            applyThreeGridSize(ivPicture);
        }
        // The decode size is a third of the screen width for every picCount, not the size just
        // applied to the view.
        ImageLoadUtils.loadRectangleImage(mContext, item.getUrl(), ivPicture, R.dimen.common_cover_round_size,
                new Pair<>(ScreenUtil2.INSTANCE.getScreenWidth() / 3, ScreenUtil2.INSTANCE.getScreenWidth() / 3),
                R.drawable.bga_pp_ic_holder_light);

    }

    /**
     * Only the height is set, so the width stays as the layout defines it. adjustViewBounds lets
     * the image keep its aspect ratio inside that height.
     */
    private void applyDefaultHeight(ImageView ivPicture) {
        ivPicture.setAdjustViewBounds(true);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivPicture.getLayoutParams();
        params.height = SizeUtils.dp2px(200);
        ivPicture.setLayoutParams(params);
    }

    /**
     * The grid sizing paths never reset adjustViewBounds, so a recycled view keeps the true set
     * here and in applyDefaultHeight.
     */
    private void applyFixedSingleSize(ImageView ivPicture) {
        ivPicture.setAdjustViewBounds(true);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivPicture.getLayoutParams();
        params.width = SizeUtils.dp2px(156);
        params.height = SizeUtils.dp2px(200);
        ivPicture.setLayoutParams(params);
    }



    private void applyThreeGridSize(View ivPicture) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivPicture.getLayoutParams();
        // Only the height is set: two of each margin are subtracted, then the rest is split in
        // three by integer division. With ScreenUtils.getScreenWidth() = 1080 and margins 30 and 40: (1080 - 60 - 80) /
        // 3 = 313.
        int size = (ScreenUtils.getScreenWidth()-(mContext.getResources().getDimensionPixelSize(R.dimen.dialog_list_contribution_nick_name_margin) * 2) - (mContext.getResources().getDimensionPixelSize(R.dimen.bill_item_view_text_margin_start) * 2)) / 3;
        params.height = size;
        ivPicture.setLayoutParams(params);
    }

    private void applyTwoGridSize(View ivPicture) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivPicture.getLayoutParams();
        // The first margin is subtracted once and the second twice before halving. With a 1080px
        // screen and margins of 30 and 40: (1080 - 30 - 80) / 2 = 485.
        int size = (ScreenUtils.getScreenWidth()-mContext.getResources().getDimensionPixelSize(R.dimen.dialog_list_contribution_nick_name_margin)-mContext.getResources().getDimensionPixelSize(R.dimen.bill_item_view_text_margin_start)*2) / 2;
        params.height = size;
        ivPicture.setLayoutParams(params);
    }
}
