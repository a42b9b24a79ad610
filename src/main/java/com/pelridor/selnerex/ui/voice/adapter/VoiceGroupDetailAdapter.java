/*
 * Binds one comment row per PlayerListBean in a voice-group detail list: a circular avatar that
 * opens the author's profile, the nickname, a relative time, the comment text and a like button
 * with its count. For type 2 items the text gets a reply prefix built from a title string and the
 * player nick, and part of it is coloured. The order of the prefix depends on whether the system
 * language is Arabic. If building that text throws, the row falls back to plain content and the
 * exception is reported to Bugly. Like taps are passed on by item id to the listener given to
 * setLikeListener.
 */
package com.pelridor.selnerex.ui.voice.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.bugly.crashreport.CrashReport;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.voice.VoiceGroupDetailInfo;
import com.pelridor.xchat_framework.util.LanguageType;
import com.pelridor.xchat_framework.util.ScreenUtil2;
import com.pelridor.xchat_framework.util.util.DateTimeUtils;
import com.pelridor.xchat_framework.util.util.LocaleUtils;

import kotlin.Pair;

public class VoiceGroupDetailAdapter extends BaseQuickAdapter<VoiceGroupDetailInfo.PlayerListBean, BaseViewHolder> {

    public VoiceGroupDetailAdapter() {
        super(R.layout.item_voice_group_comment_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, VoiceGroupDetailInfo.PlayerListBean item) {
        ImageView ivUserHead = helper.getView(R.id.iv_user_head);
        // The avatar is decoded as a 58dp square, and ic_no_avatar is the fallback drawable.
        ImageLoadUtils.loadCircleImage(mContext, item.getAvatar(), ivUserHead,true,
                new Pair<>(ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px()), R.drawable.ic_no_avatar);
        // Listeners are set again on every bind because row views are recycled, so each click
        // reads the item bound to that row now.
        ivUserHead.setOnClickListener(view -> onAvatarClick(item, view));
        helper.setText(R.id.nick_name_text_view, item.getNick());
        helper.setText(R.id.tv_time, DateTimeUtils.formatRelativeTime(mContext, item.getCreateDate(), true, false));
        TextView tvContent = helper.getView(R.id.tv_content);
        try {
            // Only type 2 items get the coloured prefix; every other type shows getContext()
            // unchanged.
            if (item.getType() == 2) {
                // In Arabic the nick comes before the title, so the coloured range is measured
                // from the prefix itself.
                if (LocaleUtils.getSystemLanguageType() == LanguageType.AR) {
                    // Arabic prefix layout: "nick title: ".
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(item.getPlayerNick() + " " + mContext.getResources().getString(R.string.voice_detail_comment_replay_title) + ": ");
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_fcad22));
                    // The end is the prefix length, measured before the content is appended.
                    int length = spannableString.length();
                    spannableString.append(item.getContext());
                    // The span is set after the content is appended but ends at the prefix.
                    spannableString.setSpan(foregroundColorSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvContent.setText(spannableString);
                } else {
                    // Non-Arabic prefix layout: "title" + nick + ": ".
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(mContext.getResources().getString(R.string.voice_detail_comment_replay_title) + item.getPlayerNick() + ": ");
                    // The coloured end comes from a different resource, voice_detail_replay_title
                    // formatted with the nick. If that string is 10 characters long, length is 12
                    // and the span covers indices 0 to 10.
                    int length = mContext.getString(R.string.voice_detail_replay_title, item.getPlayerNick()).length() + 2;
                    // The span is set before the content is appended, so its end is checked
                    // against the prefix alone. An end past the prefix makes setSpan throw, and
                    // the catch below handles it.
                    spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_fcad22)), 0, length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.append(item.getContext());
                    tvContent.setText(spannableString);
                }
            } else {
                tvContent.setText(item.getContext());
            }
        } catch (Exception e) {
            // On failure tvContent shows the plain content.
            tvContent.setText(item.getContext());
            // The exception is not rethrown, so the like button below is still bound for this row.
            CrashReport.postCatchedException(new Throwable("VoiceGroupDetailAdapter convert catch failed: " + e.getLocalizedMessage()));
        }
        // A RadioButton serves as the like toggle; its checked state mirrors isIsLike() on every
        // bind.
        final RadioButton radioButton = helper.getView(R.  id. rb_like);
        radioButton.setOnClickListener(view -> onLikeClick(item, view));
        radioButton.setChecked(item.isIsLike());
        // Counts are capped for display: 1000 shows "999+", while 999 shows "999".
        if (item.getLikeNum() > 999) {
            radioButton.setText("999+");
        } else {
            radioButton.setText(String.valueOf(item.getLikeNum()));
        }
    }

    private void onAvatarClick(VoiceGroupDetailInfo.PlayerListBean recommendModuleInfo, View view) {
        UserInfoActivity.Companion.start(mContext, recommendModuleInfo.getUid());
    }

    /**
     * Null until setLikeListener is called; likes are then dropped silently.
     */
    private OnLikeClickListener likeListener;

    /**
     * Only the item id reaches the listener. The view and its checked state are not read here.
     */
    private void onLikeClick(VoiceGroupDetailInfo.PlayerListBean recommendModuleInfo, View view) {
        if (likeListener != null) {
            likeListener.onLike(recommendModuleInfo.getId());
        }
    }

    public void setLikeListener(OnLikeClickListener likeListener) {
        this.likeListener = likeListener;
    }

    // 点击点赞事件
    public interface OnLikeClickListener {
        void onLike(int id);
    }
}
