/*
 * Binds each grid cell with a user's nickname, avatar, age badge (styled by gender and text
 * direction) and country flag. Tapping the cell or its chat button passes the bound item to the
 * listener from setListener. Nothing happens until a listener is set.
 */
package com.pelridor.selnerex.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.reusable.view.CountryIconTextView;
import com.pelridor.selnerex.utils.CountryLookup;
import com.pelridor.xchat_core.bean.ClientCountryV2Item;
import com.pelridor.xchat_core.libcommon.utils.TextViewDrawableUtils;
import com.pelridor.xchat_core.user.bean.MateUserInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.utils.ResizeMode;
import com.pelridor.xchat_framework.util.ScreenUtil2;
import com.pelridor.xchat_framework.util.util.LanguageUtils;

import java.util.List;

public class MatchingUserAdapter extends BaseQuickAdapter<MateUserInfo, BaseViewHolder> {

    private OnMatchingUserListener listener;

    public MatchingUserAdapter(List<MateUserInfo> mateUserInfoList) {
        super(R.layout.matching_user_item, mateUserInfoList);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MateUserInfo item) {
        // Listeners are set on every bind so a recycled cell reports its current item. The chat
        // button has its own handler, separate from the cell's.
        helper.getView(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
        helper.getView(R.id.to_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChat(item);
                }
            }
        });
        ((TextView) helper.getView(R.id.nick_name_text_view)).setText(item.getNick());
        // The avatar is loaded at the pixel size of 58dp and filled into the view.
        ImageLoadUtils.loadImage(mContext, item.getAvatar(), ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(), (ImageView) helper.getView(R.id.iv_avatar));
        TextView birthText = (TextView) helper.getView(R.id.birth_text_view);
        birthText.setText(String.valueOf(item.getAge()));
        int resId;
        // Gender 1 selects the male styling, and any other value selects the female styling.
        if (1 == item.getGender()) {
            birthText.setBackgroundResource(R.drawable.bg_mate_man_brith);
            resId = R.drawable.mate_male22;
        } else {
            birthText.setBackgroundResource(R.drawable.bg_mate_brith);
            resId = R.drawable.mate_woman22;
        }
        // The icon sits on the right in right-to-left layouts and on the left otherwise.
        if (LanguageUtils.isRtl()) {
            birthText.setCompoundDrawables(null, null, TextViewDrawableUtils.getCompoundDrawables(mContext, resId), null);
        } else {
            birthText.setCompoundDrawables(TextViewDrawableUtils.getCompoundDrawables(mContext, resId), null, null, null);
        }

        CountryIconTextView textView = (CountryIconTextView) helper.getView(R.id.iv_country);

        ClientCountryV2Item countryByCode = CountryLookup.getCountryByCode(item.getRegion());
        // Only the flag is shown, with an empty name. The flag is hidden when the region code is
        // unknown.
        if (null != countryByCode) {
            textView.setVisibility(View.VISIBLE);
            textView.showNameAndIcon("", countryByCode.getNationFlagStr());
        } else {
            // INVISIBLE keeps the flag's space in the cell, whereas MatchingLikeMeAdapter removes
            // that space with GONE.
            textView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Replaces any earlier listener. It is read at click time, so cells bound earlier also use the
     * new one.
     */
    public void setListener(OnMatchingUserListener listener) {
        this.listener = listener;
    }

    public interface OnMatchingUserListener {
        public void onChat(MateUserInfo userInfo);

        public void onItemClick(MateUserInfo userInfo);
    }
}
