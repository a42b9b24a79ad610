/*
 * Shows a list of LocalMusicInfo rows, each with the song name, its duration, the artist names
 * joined by commas, and an icon showing whether the song is in the player list. The adapter itself
 * is the click listener for every row's icon. Each bind stores the row's item in the icon's tag,
 * and a click reads it back to add the song to the player list or remove it through IPlayerCore.
 */
package com.pelridor.selnerex.ui.audio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;
import app.databinding.ItemDeletableMusicBinding;
import app.holder.SongViewHolder;
import com.pelridor.xchat_core.player.IPlayerCore;
import com.pelridor.xchat_core.player.bean.LocalMusicInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.DateTimeUtils;

import java.util.List;

public class LocalMusicListAdapter extends RecyclerView.Adapter<SongViewHolder> implements View.OnClickListener {

    private Context context;
    public List<LocalMusicInfo> musicList;

    public LocalMusicListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(SongViewHolder holder, int position) {
        LocalMusicInfo localMusicInfo = musicList.get(position);

        holder.musicName.setText(localMusicInfo.getSongName());

        holder.duration.setText(DateTimeUtils.formatTime(localMusicInfo.getDuration(), "min:sec"));

        // Joins the artists with a trailing comma, then drops the last char: [A, B] builds "A,B,"
        // and becomes "A,B". The size check keeps deleteCharAt off an empty buffer.
        if (localMusicInfo.getArtistNames() != null && localMusicInfo.getArtistNames().size() > 0) {
            StringBuffer artistName = new StringBuffer();
            for (int index=0; index<localMusicInfo.getArtistNames().size(); ++index) {
                artistName.append(localMusicInfo.getArtistNames().get(index));
                artistName.append(",");
            }
            artistName.deleteCharAt(artistName.length()-1);
            holder.artistName.setText(artistName.toString());
        } else {
            holder.artistName.setText("");
        }

        if (localMusicInfo.isInPlayerList()) {
            holder.operateImageView.setImageResource(R.drawable.icon_ok_music);
        } else {
            holder.operateImageView.setImageResource(R.drawable.icon_add_music);
        }

        // The tag is rewritten on every bind, so a recycled view always carries its current item
        // when clicked.
        holder.operateImageView.setTag(localMusicInfo);
        holder.operateImageView.setOnClickListener(this);
    }

    @Override
    public SongViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SongViewHolder(ItemDeletableMusicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void setMusicList(List<LocalMusicInfo> musicList) {
        // Only swaps the reference; no notify call is made here.
        this.musicList = musicList;
    }

    @Override
    public int getItemCount() {
        // A null list, as before setMusicList is called, shows zero rows, so onBindViewHolder
        // never reads it.
        if (musicList == null) {
            return  0;
        }
        return musicList.size();
    }

    @Override
    public void onClick(View v) {
        LocalMusicInfo localMusicInfo = (LocalMusicInfo)v.getTag();
        if (localMusicInfo.isInPlayerList()) {
            CoreManager.getCore(IPlayerCore.class).deleteMusicFromPlayerList(localMusicInfo);
        } else {
            CoreManager.getCore(IPlayerCore.class).addMusicToPlayerList(localMusicInfo);
        }
    }
}
