package com.pelridor.xchat_core.player;

import com.pelridor.xchat_core.player.bean.LocalMusicInfo;
import com.pelridor.xchat_core.player.bean.PlayMode;
import com.pelridor.xchat_framework.coremanager.Core;

import java.util.List;

/**
 * <p> The room's music player: the songs found on the device, the player list, playing them into
 * the room's audio mixing and the volumes</p>
 * States: 0 stopped, 1 playing, 2 paused, 3 finished, 4 error, 5 mixing started. Changes reach
 * IPlayerCoreClient.
 */
public interface IPlayerCore extends Core {

    /**
     * Called by the RTC engine when the audio mixing state changes.
     */
    void playStateChanged(int state);

    int getCurrentState();

    LocalMusicInfo getCurrentLocalMusicInfo();

    boolean isRefresh();

    /**
     * Scans the device for songs again; the result reaches IPlayerCoreClient.onRefreshLocalMusic.
     */
    void refreshLocalMusic(List<LocalMusicInfo> localMusicInfos);

    List<LocalMusicInfo> requestLocalMusicInfos();

    List<LocalMusicInfo> requestPlayerListLocalMusicInfos();

    List<LocalMusicInfo> getPlayerListMusicInfos();

    void addMusicToPlayerList(LocalMusicInfo localMusicInfo);

    void addMusicToPlayerListByIds(Long[] localIds);

    void deleteMusicFromPlayerList(LocalMusicInfo localMusicInfo);

    void deleteMusicFromPlayerList(Long[] localIds);

    /**
     * The play calls return the index played, or a negative value: -3 when the player list is
     * empty, another when playing failed.
     */
    int playNext();

    int playPrevious();

    int playResume();

    void pause();

    PlayMode getPlayMode();

    void setPlayMode(PlayMode playMode);

    int getCurrentVolume();

    void seekVolume(int volume);

    int getCurrentRecordingVolume();

    void seekRecordingVolume(int volume);

    /**
     * The birthday song of the room's birthday mode: 1 while it plays.
     */
    int getBirthdayMusicState();

    void onPlayBirthdayMusicClick();

    boolean isHappyBirthdayPlaying();

    void setHappyBirthdayPlaying(boolean playing);
}
