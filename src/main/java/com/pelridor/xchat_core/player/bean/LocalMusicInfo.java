package com.pelridor.xchat_core.player.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A song found on the device, kept in the local_music_info table; localId is the media store id.
 */
@Entity(tableName = "local_music_info")
public class LocalMusicInfo extends BaseMusicInfo {

    @PrimaryKey
    private long localId;

    public long getLocalId() {
        return localId;
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }

    /**
     * Same as isInPlayerList(), under the name the database code reads.
     */
    public boolean getInPlayerList() {
        return isInPlayerList();
    }
}
