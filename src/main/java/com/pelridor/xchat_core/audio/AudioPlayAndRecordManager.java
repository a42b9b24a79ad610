/*
 * A single shared instance creates NetEase AudioPlayers for the caller's listener and keeps them
 * in a list until they are released. Both methods lock on the instance, so creating and releasing
 * players from different threads keeps the list consistent.
 */
package com.pelridor.xchat_core.audio;

import android.content.Context;

import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.media.player.OnPlayListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands out the audio players of the voice messages and releases them.
 */
public class AudioPlayAndRecordManager {

    private static final AudioPlayAndRecordManager INSTANCE = new AudioPlayAndRecordManager();

    private final List<AudioPlayer> players = new ArrayList<>();

    private AudioPlayAndRecordManager() {
    }

    public static AudioPlayAndRecordManager getInstance() {
        return INSTANCE;
    }

    public synchronized AudioPlayer createAudioPlayer(Context context, OnPlayListener listener) {
        AudioPlayer player = new AudioPlayer(context, null, listener);
        players.add(player);
        return player;
    }

    public synchronized void releaseAudioPlayer(AudioPlayer player) {
        // Null is ignored. A player that is playing is stopped before removal, even when it is not
        // in the list.
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.stop();
        }
        players.remove(player);
    }
}
