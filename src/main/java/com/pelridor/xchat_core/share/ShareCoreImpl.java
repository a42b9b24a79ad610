/*
 * Picks the link to share and hands it to one platform's share call. Every public overload ends in
 * the seven-argument shareToOverseasH5, which either shares the given url at once or waits for the
 * deep-link generator's result. The private share method then registers the outcome listener and
 * picks the platform call by name.
 */
package com.pelridor.xchat_core.share;

import android.app.Activity;
import android.text.TextUtils;

import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.share.deeplinkgen.DeepLinkGenPreloadModel;
import com.pelridor.xchat_core.share.deeplinkgen.DeepLinkGenProxy;
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;

/**
 * Shares a web page or a room to Facebook, WhatsApp or Line through Platform; the outcome goes to
 * IShareCoreClient (onShareH5 with the shared link, onShareH5Fail, onShareH5Cancel). The callers
 * pass the text first and the link last to the short overload, and the text, link and cover to
 * the long ones. With a deep-link generator the link shared is the one it builds.
 */
public class ShareCoreImpl extends AbstractBaseCore implements IShareCore {

    @Override
    public void shareToOverseasH5(Activity activity, Platform friend, String title, String coverImg, String url) {
        // The short overload takes the cover before the url but passes them to the long one in the
        // other order, with no generator, so the url itself is shared.
        shareToOverseasH5(activity, friend, title, url, coverImg, null, false);
    }

    @Override
    public void shareToOverseasH5(Activity activity, Platform friend, String title, String url, String coverImg,
                                  DeepLinkGenProxy deepLinkGenProxy, boolean forLocalSdk) {
        // Without a generator, or with no url to link to, nothing is generated and the url is
        // shared as both page and link.
        if (deepLinkGenProxy == null || TextUtils.isEmpty(url)) {
            share(activity, friend, title, coverImg, url, url);
            return;
        }
        // A null cover is sent to the generator as "", while share still gets the original
        // coverImg.
        deepLinkGenProxy.genDeepLink(activity, DeepLinkGenPreloadModel.Companion.init(title, url, coverImg == null ? "" : coverImg),
                result -> {
                    // When the generator returns no deep link, the plain url is shared instead, so
                    // sharing still happens.
                    share(activity, friend, title, coverImg, url, result.getDeepLink() == null ? url : result.getDeepLink());
                    return null;
                }, forLocalSdk);
    }

    @Override
    public void shareActToOverseasH5(Activity activity, Platform friend, String title, String url, String coverImg,
                                     DeepLinkGenProxy deepLinkGenProxy, boolean forLocalSdk) {
        shareToOverseasH5(activity, friend, title, url, coverImg, deepLinkGenProxy, forLocalSdk);
    }

    @Override
    public void shareRoomForOverseas(Activity activity, Platform info, long uid, String coverImg, String title, DeepLinkGenProxy deepLinkGenProxy) {
        // A room is shared as the web page with the sharer's uid in the shareUid query. It is
        // never built for the local SDK.
        shareToOverseasH5(activity, info, title, UriProvider.JAVA_WEB_URL + "?shareUid=" + uid, coverImg, deepLinkGenProxy, false);
    }

    @Override
    public void reportShare(int type, Platform info) {
        // The type and platform are not read; every call only notifies onShareReport.
        notifyClients(IShareCoreClient.class, "onShareReport");
    }

    private void share(Activity activity, Platform platform, String title, String coverImg, String url, String link) {
        // The listener is set before the platform call, so the outcome reaches clients. onComplete
        // reports the link actually shared, such as the deep link, not the page url.
        platform.setPlatformActionListener(new Platform.PlatformActionListener() {
            @Override
            public void onComplete(Platform plat) {
                notifyClients(IShareCoreClient.class, "onShareH5", link);
            }

            @Override
            public void onError(Exception ex) {
                notifyClients(IShareCoreClient.class, "onShareH5Fail");
            }

            @Override
            public void onCancel() {
                notifyClients(IShareCoreClient.class, "onShareH5Cancel");
            }
        });
        String name = platform.getName();
        // Facebook gets the title, cover, page url and link. WhatsApp and Line get only the title
        // and link.
        if (Platform.Facebook.equals(name)) {
            Platform.shareToFacebook(activity, title, coverImg, url, link);
        } else if (Platform.WhatsApp.equals(name)) {
            Platform.shareToWhatsapp(activity, title, link);
        } else if (Platform.Line.equals(name)) {
            Platform.shareToLine(activity, title, link);
        } else {
            // For any other platform name nothing is shared, and a failure is reported at once.
            notifyClients(IShareCoreClient.class, "onShareH5Fail");
        }
    }
}
