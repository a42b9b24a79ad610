package com.pelridor.xchat_core.player;

import com.pelridor.xchat_core.player.bean.LocalMusicInfo;
import com.pelridor.xchat_framework.coremanager.CoreClient;
import java.util.List;

/**
 * Callbacks of the core, dispatched by name through CoreManager.notifyClients.
 */
public interface IPlayerCoreClient extends CoreClient {

    void onCurrentMusicUpdate(LocalMusicInfo localMusicInfo);

    void onMusicPause(LocalMusicInfo localMusicInfo);

    void onMusicPlaying(LocalMusicInfo localMusicInfo);

    void onMusicStop();

    void onRefreshLocalMusic(List<LocalMusicInfo> musicInfos);

    void onRefreshPlayerList(List<LocalMusicInfo> list);
}
