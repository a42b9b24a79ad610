/*
 * Binds each UserInfo to a row with a voice player, nickname, charm level, description, avatar,
 * gender icon and a find button. Every bound AudioPlayView is kept by adapter position so the two
 * bulk methods can reach all players at once. The listener given to setClickListener is put on
 * each find button, and the button carries the user's uid as its tag.
 */
package com.pelridor.selnerex.ui.voice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.voice.widget.AudioPlayView;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;

public class PopularStarListAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {
    private final Context context;
    /**
     * Players are keyed by the adapter position they were last bound at, so binding another item
     * at the same position replaces that entry.
     */
    private final SparseArray<AudioPlayView> audioViews;
    private View.OnClickListener clickListener;

    public PopularStarListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
        audioViews = new SparseArray<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfo item) {
        AudioPlayView player = helper.getView(R.id.audio_play_view);
        audioViews.put(helper.getAdapterPosition(), player);
        // Rows with no voice URL hide the player; visibility is set in both branches because row
        // views are reused.
        if (TextUtils.isEmpty(item.getUserVoice())) {
            player.setVisibility(View.GONE);
        } else {
            player.setVisibility(View.VISIBLE);
            player.setData(item.getVoiceDura(), item.getUserVoice());
        }
        ((TextView)helper.getView(R.id.nickname)).setText(item.getNick());
        ((TextView)helper.getView(R.id.charm_level)).setText(String.valueOf(item.getCharmLevel()));
        ((TextView)helper.getView(R.id.user_desc)).setText(item.getUserDesc());
        ImageLoadUtils.loadAvatar(context, item.getAvatar(), helper.getView(R.id.user_avatar_circle_image_view), true);
        ImageView genderView = helper.getView(R.id.ic_gender);
        // Gender 0 hides the icon, 2 shows the women icon, and any other value shows the man icon.
        if (item.getGender() == 0) {
            genderView.setVisibility(View.GONE);
        } else {
            genderView.setVisibility(View.VISIBLE);
            genderView.setImageResource(item.getGender() == 2 ? R.drawable.icon_women : R.drawable.icon_man);
        }
        // The uid is stored as a String tag so the single shared listener can tell which user was
        // tapped.
        helper.getView(R.id.to_find_her).setTag(String.valueOf(item.getUid()));
        // The listener is read at bind time, so rows bound before setClickListener is called keep
        // the old value.
        helper.getView(R.id.to_find_her).setOnClickListener(clickListener);
    }

    public void pauseAllAudio() {
        for (int i = 0; i < audioViews.size(); i++) {
            audioViews.valueAt(i).release();
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void releaseAllAudio() {
        for (int i = 0; i < audioViews.size(); i++) {
            audioViews.valueAt(i).stopPlay();
        }
    }
}
