// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit.session.SessionCustomization): what a chat screen offers (input
// actions, stickers); it travels in the screen's arguments.
package com.netease.nim.uikit.session;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.session.actions.BaseAction;

import java.io.Serializable;
import java.util.ArrayList;

public class SessionCustomization implements Serializable {
    public ArrayList<BaseAction> actions;
    public boolean withSticker;

    /** Hands a result to the actions; each action checks whether the request was its own. */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (actions == null) return;
        for (BaseAction action : actions) {
            action.onActivityResult(requestCode, resultCode, data);
        }
    }
}
