/*
 * Holds one guild's id, name and president uid as a Serializable value; it exposes getters only,
 * no setters, and toString prints all three fields.
 */
package com.pelridor.xchat_core.guild;

import java.io.Serializable;

public class GuildInfo implements Serializable {
    private int guildId;
    private String guildName;
    private int presidentUid;//会长uid

    public int getGuildId() {
        return guildId;
    }

    public String getGuildName() {
        return guildName;
    }

    public int getPresidentUid() {
        return presidentUid;
    }

    @Override
    public String toString() {
        return "GuildInfo{" +
                "guildId=" + guildId +
                ", guildName='" + guildName + '\'' +
                ", presidentUid=" + presidentUid +
                '}';
    }
}
