/*
 * Core service contract for outward sharing of web pages, activity pages and rooms to a chosen
 * Platform, plus reporting a completed share. The longer overloads add a DeepLinkGenProxy and, for
 * pages, a forLocalSdk flag.
 */
package com.pelridor.xchat_core.share;

import android.app.Activity;

import com.pelridor.xchat_core.share.deeplinkgen.DeepLinkGenProxy;
import com.pelridor.xchat_framework.coremanager.Core;

public interface IShareCore extends Core {

    void shareToOverseasH5(Activity activity, Platform friend, String url, String coverImg, String title);

    void shareToOverseasH5(Activity activity, Platform friend, String url, String coverImg, String title, DeepLinkGenProxy deepLinkGenProxy, boolean forLocalSdk);

    void shareActToOverseasH5(Activity activity, Platform friend, String url, String coverImg, String title, DeepLinkGenProxy deepLinkGenProxy, boolean forLocalSdk);

    void shareRoomForOverseas(Activity activity, Platform info, long uid, String coverImg, String title, DeepLinkGenProxy deepLinkGenProxy);

    void reportShare(int type, Platform info);
}
