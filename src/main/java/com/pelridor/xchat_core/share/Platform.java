/*
 * Static share helper. Facebook sharing goes through the Facebook SDK's ShareDialog, while Line
 * and WhatsApp sharing sends a plain-text ACTION_SEND intent aimed at that app's package. All
 * state is static: the dialog, the callback manager, the listener, the single Platform instance
 * and the current name are shared across every call. A caller sets the listener with
 * getPlatform(...).setPlatformActionListener and then shares. The host activity must forward
 * onActivityResult here for the Facebook callback to fire. Results reach the listener as
 * onComplete with the platform, onCancel, or onError.
 */
package com.pelridor.xchat_core.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.qualerix.library_utils.log.LogUtil;
import com.pelridor.xchat_core.GlideApp;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.pelridor.xchat_framework.util.util.StringUtils3;

public class Platform {

    /**
     * This field is static, so every Platform reference shares one name, and it holds whatever
     * getPlatform or setName stored last.
     */
    public static String name;

    public static String Facebook = "facebook";
    public static String Fans = "fans";
    public static String Twitter = "twitter";
    public static String Friends = "friends";
    public static String Line = "line";
    public static String WhatsApp = "whatsapp";

    /**
     * Single shared listener. It stays null until setPlatformActionListener is called, and while
     * it is null every result is dropped.
     */
    private static PlatformActionListener mPlatformActionListener;

    /**
     * initFacebook rebuilds this dialog on every Facebook share, bound to the activity passed in.
     */
    private static ShareDialog shareDialog;

    private static CallbackManager callBackManager;

    private static Platform platform;

    private final static String TWEETSUCCESSACTION = "com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS";
    private final static String TWEETFAILUREACTION = "com.twitter.sdk.android.tweetcomposer.UPLOAD_FAILURE";

    public final static String TWITTER_KEY = "YOUR_TWITTER_KEY";
    public final static String TWITTER_SECRET = "YOUR_TWITTER_SECRET";

    static PlatformActionListener getPlatformActionListener() {
        return mPlatformActionListener;
    }

    static ShareDialog getShareDialog() {
        return shareDialog;
    }

    /**
     * Lazily creates the one shared instance and then overwrites the static name. After
     * getPlatform(Line) and then getPlatform(Facebook), both returned references are the same
     * object, and getName on it returns "facebook".
     */
    public static Platform getPlatform(String plateform) {
        if (platform == null) {
            platform = new Platform();
        }
        setName(plateform);
        return platform;
    }


    /**
     * Creates a fresh CallbackManager and ShareDialog on each call, replacing the previous ones.
     * It registers a callback that maps success, cancel and error onto the listener. On success it
     * reports getPlatform(Facebook), which also resets the shared name.
     */
    public static void initFacebook(Activity activity) { // 初始化Facebook分享
        callBackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(activity);
        shareDialog.registerCallback(callBackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                if (getPlatformActionListener() != null) {
                    getPlatformActionListener().onComplete(getPlatform(Facebook));
                }
            }

            @Override
            public void onCancel() {
                if (getPlatformActionListener() != null) {
                    getPlatformActionListener().onCancel();
                }
            }

            @Override
            public void onError(FacebookException error) {
                if (getPlatformActionListener() != null) {
                    getPlatformActionListener().onError(error);
                }
            }
        });
    }


    /**
     * Forwards activity results to the most recent CallbackManager. Before any initFacebook call
     * this does nothing. Without this forwarding, the registered Facebook callback never runs.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (callBackManager != null) {
            callBackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static void setName(String name) {
        Platform.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * 分享到facebook有封面
     *
     * @param activity 上下文
     * @param fbUrl    连接地址
     * @param coverImg 封面图片
     * @param title    标题
     */
    public static void shareToFacebook(final Activity activity, final String title, final String coverImg, final String fbUrl) {
        // Uses the content URL itself as the deep-link text.
        shareToFacebook(activity, title, coverImg, fbUrl, fbUrl);
    }

    public static void shareToFacebook(final Activity activity, final String title, final String coverImg, final String fbUrl, final String deepLink) {
        // Runs before the branch, so both the cover path and the link path show a dialog bound to
        // this activity.
        initFacebook(activity);
        if (StringUtils3.isNotEmpty(coverImg)) {
            // Glide loads the cover with the application context, and the share only happens in
            // onResourceReady. onLoadFailed is not overridden, so a failed load shows nothing and
            // notifies no listener.
            GlideApp.with(BasicConfig.INSTANCE.getAppContext()).asBitmap().load(coverImg).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // 等待加载完成之后再调用分享操作
                    if (ShareDialog.canShow(SharePhotoContent.class)) {
                        SharePhotoContent.Builder builder = new SharePhotoContent.Builder();
                        // The title and deep link are joined by a newline and go into the hashtag
                        // field. For example, title "Room" and link L give "Room\nL". The photo
                        // content carries no URL.
                        builder.addPhoto(new SharePhoto.Builder().setBitmap(resource).build())
                                .setShareHashtag(new ShareHashtag.Builder().setHashtag(title + "\n" + deepLink).build());
                        if (getShareDialog() != null) {
                            getShareDialog().show(builder.build());
                        }
                    }
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
        } else {
            //----------------------Facebook无封面图片地址
            if (ShareDialog.canShow(ShareLinkContent.class)) {
                // Without a cover, the title becomes the quote and fbUrl becomes the link;
                // deepLink is not used on this path.
                ShareLinkContent content = new ShareLinkContent.Builder()
                        .setQuote(title)
                        .setContentUrl(Uri.parse(fbUrl))
                        .build();

                if (shareDialog != null)
                    shareDialog.show(content);
            }
        }
    }

    /**
     * facebook 分享封面地址、分享地址
     */
    public static void shareToFacebook(final Fragment fragment, final String title, final String coverImg
            , final String fbUrl, final String deepLink) {

        // Same flow as the Activity overload, but using the fragment's activity. The fragment must
        // be attached, because getActivity() returns null otherwise.
        initFacebook(fragment.getActivity());
        if (StringUtils3.isNotEmpty(coverImg)) {
            GlideApp.with(BasicConfig.INSTANCE.getAppContext()).asBitmap().load(coverImg).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // 等待加载完成之后再调用分享操作
                    if (ShareDialog.canShow(SharePhotoContent.class)) {
                        SharePhotoContent content = new SharePhotoContent.Builder()
                                .addPhoto(new SharePhoto.Builder().setBitmap(resource).build())
                                .setShareHashtag(new ShareHashtag.Builder().setHashtag(title + "\n" + deepLink).build())
                                .build();
                        if (getShareDialog() != null)
                            getShareDialog().show(content);
                    }
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }

            });
        } else {
            //----------------------Facebook无封面图片地址
            if (ShareDialog.canShow(ShareLinkContent.class)) {
                // Unlike the Activity overload, this link share sets no quote, so the title is
                // dropped when there is no cover.
                ShareLinkContent content = new ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse(fbUrl))
                        .build();

                if (shareDialog != null)
                    shareDialog.show(content);
            }
        }
    }

    /**
     * 分享Line
     *
     * @param activity 上下文
     * @param title    标题
     * @param fbUrl    地址
     */
    public static void shareToLine(final Activity activity, final String title, final String fbUrl) {
        // onComplete fires as soon as startActivity returns, so it means Line was launched, not
        // that anything was sent. If Line is not installed, startActivity throws
        // ActivityNotFoundException, which is caught here and passed to onError and the debug log.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setPackage("jp.naver.line.android");
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + fbUrl);
            activity.startActivity(intent);
            if (mPlatformActionListener != null) {
                mPlatformActionListener.onComplete(getPlatform(Platform.Line));
            }
        } catch (Exception e) {
            if (mPlatformActionListener != null) {
                mPlatformActionListener.onError(e);
            }
            LogUtil.d("overseas", " shareToLine e = " + e.toString());
        }
    }

    /**
     * 分享Line 说明文字并不需要
     *
     * @param activity 上下文
     * @param title    标题
     * @param text     说明文字（未使用）
     * @param fbUrl    地址
     */
    public static void shareToLine(final Activity activity, final String title, final String text, final String fbUrl) {
        // Behaves exactly like the three-argument overload; text is accepted but never put into
        // the intent.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setPackage("jp.naver.line.android");
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + fbUrl);
            activity.startActivity(intent);
            if (mPlatformActionListener != null) {
                mPlatformActionListener.onComplete(getPlatform(Platform.Line));
            }
        } catch (Exception e) {
            if (mPlatformActionListener != null) {
                mPlatformActionListener.onError(e);
            }
            LogUtil.d("overseas", " shareToLine e = " + e.toString());
        }
    }

    /**
     * 分享WhatsApp
     *
     * @param activity 上下文
     * @param title    标题
     * @param fbUrl    地址
     */
    public static void shareToWhatsapp(final Activity activity, final String title, final String fbUrl) {
        // Same intent flow as Line, but targeting the WhatsApp package. A missing app ends in
        // onError and a debug log, and success again only means the app was opened.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setPackage("com.whatsapp");
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + fbUrl);
            activity.startActivity(intent);
            if (mPlatformActionListener != null) {
                mPlatformActionListener.onComplete(getPlatform(Platform.WhatsApp));
            }
        } catch (Exception e) {
            if (mPlatformActionListener != null) {
                mPlatformActionListener.onError(e);
            }
            LogUtil.d("overseas", " shareToWhatsapp e = " + e.toString());
        }
    }


    /**
     * An instance method that writes a static field, so setting a listener through any Platform
     * reference replaces it for every later share.
     */
    public void setPlatformActionListener(PlatformActionListener listener) {
        mPlatformActionListener = listener;
    }

    /**
     * onComplete receives the shared instance, whose name was just set to the platform being
     * reported.
     */
    public interface PlatformActionListener {
        void onComplete(Platform plat);

        void onError(Exception ex);

        void onCancel();
    }
}
