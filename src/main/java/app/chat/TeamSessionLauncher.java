/*
 * Opens a team chat session through NimUIKit, optionally with a starting message; the two-argument
 * form passes null for that message.
 */
package app.chat;

import android.content.Context;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class TeamSessionLauncher {
    public static void startTeamSession(Context context, String teamId) {
        startTeamSessionWithMessage(context, teamId, null);
    }

    public static void startTeamSessionWithMessage(Context context, String teamId, IMMessage iMMessage) {
        NimUIKit.startTeamSession(context, teamId, iMMessage);
    }
}
