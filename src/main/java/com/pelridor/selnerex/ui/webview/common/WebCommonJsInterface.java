/*
 * Bridge object for H5 pages in a WebView: each @JavascriptInterface method lets page script open
 * native screens, read session, locale and device values, start sharing, save an image or show an
 * effect. These calls arrive on a WebView background thread, so many methods pass their view and
 * dialog work to host.getActivity().runOnUiThread. The host ShareActivityView supplies the
 * activity, context, share button and share handlers. JSON string arguments are parsed with Gson
 * or SafeJson, and the parse failures these methods catch end in a toast, a log line or a
 * CrashReport entry.
 */
package com.pelridor.selnerex.ui.webview.common;

import io.reactivex.Single;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.google.gson.reflect.TypeToken;
import com.qualerix.library_utils.log.LogUtil;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.tencent.bugly.crashreport.CrashReport;
import com.pelridor.selnerex.MainActivity;
import com.pelridor.selnerex.PageNavigator;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.avroom.AVRoomActivity;
import com.pelridor.selnerex.ui.couplespace.CoupleSpaceActivity;
import com.pelridor.selnerex.ui.couplespace.CoupleSpacePreloadModel;
import com.pelridor.selnerex.ui.rank.RankActivity;
import com.pelridor.selnerex.ui.reusable.dialog.PreviewEffectsDialog;
import com.pelridor.selnerex.ui.reusable.dialog.PreviewEffectsUIModel;
import com.pelridor.selnerex.ui.wallet.activity.MyWalletNewActivity;
import com.pelridor.selnerex.ui.webview.BaseJSInterface;
import com.pelridor.selnerex.ui.widget.ShareDialog2;
import com.pelridor.xchat_core.DemoCache;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.bean.ActivityShareToThirdPlatform;
import com.pelridor.xchat_core.data.service.PurchaseService;
import com.pelridor.xchat_core.libcommon.utils.DeviceUuidFactory;
import com.pelridor.xchat_core.libcommon.utils.WordFilterUtil;
import com.pelridor.xchat_core.user.IUserClient;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.pelridor.xchat_framework.util.util.SafeJson;
import com.pelridor.xchat_framework.util.util.StringUtils3;
import com.pelridor.xchat_framework.util.util.ToastUtils2;

import java.lang.reflect.Type;

import json.GsonHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import scheduling.Schedulers;
import rankinglayout.AppConfig;

/**
 * H5页面的js交互
 */
public class WebCommonJsInterface extends BaseJSInterface {

    private static final String TAG = "i0";

    /**
     * Supplies the activity, base context, share button and share handlers used by the bridge
     * methods.
     */
    private ShareActivityView host;
    /**
     * Set natively through setPosition and handed to the page as a decimal string by getPosition;
     * 0 until set.
     */
    private int position;


    public WebCommonJsInterface(ShareActivityView host) {
        this.host = host;
    }

    @JavascriptInterface
    public  void openSharePage() {
        if (host != null) {

            ShareDialog2 shareDialog = new ShareDialog2(host.getActivity(), true);
            shareDialog.setShareListener(host.getShareDialog());
            shareDialog.show();
        }
    }

    @JavascriptInterface
    public void toCharge() {
        // Goes through PageNavigator with the base context, whereas openChargePage starts
        // MyWalletNewActivity from the activity.
        PageNavigator.openMyWallet(host.getBaseContext());
    }

    @JavascriptInterface
    public void closeWin() {
        host.getActivity().finish();
    }

    @JavascriptInterface
    public void openChargePage() {
        if (host != null) {
            Intent intent = new Intent(host.getActivity(), MyWalletNewActivity.class);
            host.getActivity().startActivity(intent);
        }

    }

    @JavascriptInterface
    public void openPersonPage(String uid) {
        LogUtil.i(TAG, "openPersonPage：" + uid);
        // Empty ids are ignored and non-numeric ones such as "abc" end in a printed
        // NumberFormatException; "1024" opens the profile of uid 1024.
        if (!TextUtils.isEmpty(uid)) {
            try {
                PageNavigator.openUserInfo(host.getActivity(), Long.parseLong(uid));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    public void openRoom(String roomUid) {
        LogUtil.i(TAG, "openRoom：" + roomUid);
        // Same parsing as openPersonPage: the id must be a decimal long or nothing opens.
        if (!TextUtils.isEmpty(roomUid)) {
            try {
                AVRoomActivity.start(host.getActivity(), Long.parseLong(roomUid));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    public void openPurse() {
        LogUtil.i(TAG, "openPurse：");
    }

    @JavascriptInterface
    public void openHomePage() {
        // Opens the main screen on tab index 0, then closes the web page's activity.
        MainActivity.Companion.startWithIndex(host.getActivity(), 0);
        host.getActivity().finish();
    }

    @JavascriptInterface
    public String getLanguage() {
       return AppConfig.language;
    }

    @JavascriptInterface
    public String getArea() {
        return AppConfig.area;
    }

    @JavascriptInterface
    public String getTicket() {
        // Only the fact of the call is logged, not the ticket value.
        String ticket = CoreManager.getCore(IAuthCore.class).getTicket();
        LogUtil.d(TAG, "call getTicket");
        return ticket;
    }

    @JavascriptInterface
    public String getUid() {
        long uid = CoreManager.getCore(IAuthCore.class).getCurrentUid();
        LogUtil.d(TAG, "call getUid: " + uid);
        // The uid is returned as its decimal string.
        return String.valueOf(uid);
    }

    @JavascriptInterface
    public String getToken() {
        LoginInfo loginInfo = DemoCache.readLoginInfo(BasicConfig.INSTANCE.getAppContext());
        // Null when no login info is stored.
        return loginInfo != null ? loginInfo.getToken() : null;
    }

    @JavascriptInterface
    public String getDeviceId() {
        return DeviceUuidFactory.getDeviceId(BasicConfig.INSTANCE.getAppContext());
    }

    @JavascriptInterface
    public void giftCollection() {
        // Only triggers a refresh of the recharge status in the shared PurchaseService; nothing is
        // returned to the page.
        PurchaseService.Companion.getShared().refreshRechargeStatus();
    }

    @JavascriptInterface
    public void openShareDialog(String data) {
        // The three JSON share entry points follow one pattern. Empty input shows a failure toast,
        // and the string is parsed into ActivityShareToThirdPlatform with Gson. A parse error
        // shows the toast and is reported to CrashReport, while a parsed bean goes to the host on
        // the UI thread; this one ends in host.shareToPlatform with the activity.
        if (StringUtils3.isEmpty(data)) {
            host.getActivity().runOnUiThread(() -> ToastUtils2.showShortRes(R.string.common_share_failed));
            return;
        }
        try {
            final ActivityShareToThirdPlatform bean = GsonHolder.gson.fromJson(data, ActivityShareToThirdPlatform.class);
            host.getActivity().runOnUiThread(() -> showShareDialog(bean));
        } catch (Exception e) {
            host.getActivity().runOnUiThread(() -> ToastUtils2.showShortRes(R.string.common_share_failed));
            CrashReport.postCatchedException(e);
        }
    }

    @JavascriptInterface
    public void shareActToThirdPlatform(String data) {
        if (StringUtils3.isEmpty(data)) {
            host.getActivity().runOnUiThread(() -> ToastUtils2.showShortRes(R.string.common_share_failed));
            return;
        }
        try {
            // Same pattern as openShareDialog, ending in host.share(bean).
            final ActivityShareToThirdPlatform bean = GsonHolder.gson.fromJson(data, ActivityShareToThirdPlatform.class);
            host.getActivity().runOnUiThread(() -> shareActivityToPlatform(bean));
        } catch (Exception e) {
            host.getActivity().runOnUiThread(() -> ToastUtils2.showShortRes(R.string.common_share_failed));
            CrashReport.postCatchedException(e);
        }
    }

    @JavascriptInterface
    public void shareToThirdPlatform(String data) {
        if (StringUtils3.isEmpty(data)) {
            host.getActivity().runOnUiThread(() -> ToastUtils2.showShortRes(R.string.common_share_failed));
            return;
        }
        try {
            // Same pattern, ending in host.showShareResult(bean).
            final ActivityShareToThirdPlatform bean = GsonHolder.gson.fromJson(data, ActivityShareToThirdPlatform.class);
            host.getActivity().runOnUiThread(() -> shareToPlatform(bean));
        } catch (Exception e) {
            host.getActivity().runOnUiThread(() -> ToastUtils2.showShortRes(R.string.common_share_failed));
            CrashReport.postCatchedException(e);
        }
    }

    @JavascriptInterface
    public String getPosition() {
        return String.valueOf(position);
    }

    @JavascriptInterface
    public void lotteryCallback(String any) {
        LogUtil.e("lotteryCallback:$any");
        // Notifies IUserClient listeners through CoreManager with the method name
        // onUpdateInitDialogInfo.
        CoreManager.notifyClients(IUserClient.class, "onUpdateInitDialogInfo");
    }

    @JavascriptInterface
    public void openRoomWithLudoGame(String gameMessage) {
        LogUtil.v(TAG, "openRoomWithLudoGame: " + gameMessage);
        if(host == null || StringUtils3.isEmpty(gameMessage))
            return;
        // Reads roomUid, roomType and behavior from the JSON, and a roomUid of -1 or a roomType of
        // 1 ends the call. So {"roomUid":88,"roomType":2,"behavior":1} opens room 88 with type 2
        // and behavior 1.
        SafeJson json = SafeJson.fromVarargs(gameMessage);
        long roomUid = json.getLongSafe("roomUid");
        int roomType = json.getIntSafe("roomType");
        int behavior = json.getIntSafe("behavior");
        if(roomUid == -1 || roomType == 1)
            return;
        AVRoomActivity.startWithBehavior(host.getActivity(), roomUid, roomType, behavior);
    }

    @JavascriptInterface
    public void saveImage(String base64Str) {
        LogUtil.d(TAG, "saveImage");
        if(TextUtils.isEmpty(base64Str)){
            ToastUtils2.showLong("no data");
            return;
        }
        // Asks for READ_MEDIA_IMAGES on API 33 (TIRAMISU) and later and WRITE_EXTERNAL_STORAGE
        // before it; the save runs only once permission is granted.
        PermissionUtils.permission(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU?Manifest.permission.READ_MEDIA_IMAGES: Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    @SuppressLint("CheckResult")
                    public void onGranted() {
                        // Decoding and saving run on the io scheduler and yield 0 for success or
                        // -1 for any failure, which the main-thread subscriber turns into a toast.
                        Single.just(base64Str).subscribeOn(Schedulers.io()).map(input -> {
                            int result = 0;
                            try {
                                // Expects a data URL such as data:image/png;base64,... where the
                                // part before the first comma gives the type between "/" and ";",
                                // here png, and the part after it is decoded. A string missing the
                                // comma, slash or semicolon throws, and the catch turns that into
                                // -1.
                                String []splArr = base64Str.split(",");
                                String imgType = splArr[0].substring(splArr[0].indexOf("/") + 1,splArr[0].indexOf(";"));
                                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                                // Case is ignored, so PNG or png saves as PNG; every other type,
                                // jpeg or gif alike, is saved as JPEG.
                                if("png".equals(imgType.toLowerCase()))
                                    format = Bitmap.CompressFormat.PNG;
                                byte[] b = EncodeUtils.base64Decode(splArr[1]);
                                Bitmap bm = BitmapFactory.decodeByteArray(b, 0, b.length);
                                if (ImageUtils.save2Album(bm, format,true) == null)
                                    result = -1;
                            } catch (Exception e){
                                result = -1;
                            }
                            return result;
                        }).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                            if(result == 0)
                                ToastUtils2.showLongRes(R.string.ludo_save_image_success);
                            else
                                ToastUtils2.showLongRes(R.string.picture_save_fail);
                        }, err -> ToastUtils2.showLongRes(R.string.picture_save_fail));

                    }

                    @Override
                    public void onDenied() {
                        ToastUtils2.showLong("no permission");
                    }
                }).request();
    }


    /**
     * H5显示帧动画
     */
    @JavascriptInterface
    public void showVapAnim(String animParams) {
        if (host != null) {
            AppCompatActivity activity = host.getActivity();
            // Skips the effect when the activity is finishing or destroyed, since a dialog cannot
            // be shown on it then.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.runOnUiThread(() -> {
                    // The raw parameter string goes to PreviewEffectsUIModel with type 2, and the
                    // dialog is built and shown on the UI thread.
                    PreviewEffectsUIModel model = PreviewEffectsUIModel.Companion.createWithType(animParams, 2);
                    PreviewEffectsDialog dialog = new PreviewEffectsDialog(activity, model);
                    dialog.show();
                });
            }
        }

    }

    @JavascriptInterface
    public void showShareButton(boolean visible) {
        // Only posts when the host has a share image, and setShareButtonVisible checks again on
        // the UI thread. Hiding uses GONE, so the hidden button frees its space.
        if (host != null && host.getShareImage() != null) {
            host.getActivity().runOnUiThread(() -> setShareButtonVisible(visible));
        }
    }

    @JavascriptInterface
    public void openRoomWithLudoGame() {
        // This no-argument overload only logs; opening a room needs the JSON variant above.
        LogUtil.v(TAG, "openRoomWithLudoGame");
    }

    @JavascriptInterface
    public void openCoupleSpace(String uids) {
        try {
            // Expects a JSON object such as {"uid":1,"cpUid":2}, read as string-to-long pairs.
            Type keyToken = new TypeToken<ArrayMap<String, Long>>() {
            }.getType();
            ArrayMap<String, Long> map = GsonHolder.gson.fromJson(uids, keyToken);
            if(!map.isEmpty()){
                long uid = map.get("uid");
                long cpUid = map.get("cpUid");
                // isSelf is true when uid matches the cached logged-in user; a missing uid or
                // cpUid key unboxes null and throws, which the catch logs and reports.
                boolean isSelf = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo().getUid() == uid;
                Intent intent = CoupleSpaceActivity.Companion.createIntent(host.getBaseContext(), CoupleSpacePreloadModel.Companion.createWithUids(uid, cpUid, isSelf));
                // The intent is built from the base context with FLAG_ACTIVITY_NEW_TASK and
                // started from the activity on the UI thread.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                host.getActivity().runOnUiThread(()-> {
                    startIntentActivity(intent);
                });
            }else{
                // An empty object shows the data_error toast; null or malformed input ends in the
                // catch block.
                ToastUtils2.showLongRes(R.string.data_error);
            }

        } catch (Exception e) {
            LogUtil.e(TAG, e.getLocalizedMessage());
            CrashReport.postCatchedException(e);
        }
    }

    private void startIntentActivity(Intent intent){
        host.getActivity().startActivity(intent);
    }

    private void setShareButtonVisible(boolean visible) {
        ImageView shareButton = host.getShareImage();
        if (shareButton != null) {
            shareButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void showShareDialog(ActivityShareToThirdPlatform bean) {
        host.shareToPlatform(host.getActivity(), bean);
    }

    private void shareActivityToPlatform(ActivityShareToThirdPlatform bean) {
        host.share(bean);
    }

    private void shareToPlatform(ActivityShareToThirdPlatform bean) {
        host.showShareResult(bean);
    }

    /**
     * @param gameMessage Json 格式的数据
     */
    @JavascriptInterface
    public void openChargePage(String gameMessage) {
        if (host != null) {
            Intent intent = new Intent(host.getBaseContext(), MyWalletNewActivity.class);
            try {
                String id = "";
                boolean arouse = false;
                // Without JSON the wallet opens plainly; with it, id and arouse are read and
                // passed as extras under FLAG_ACTIVITY_SINGLE_TOP.
                if (!TextUtils.isEmpty(gameMessage)) {
                    SafeJson json = SafeJson.fromVarargs(gameMessage);
                    id = json.getStringSafe("id");
                    arouse = json.safeGetBoolean("arouse");
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("id", id);
                    intent.putExtra("arouse", arouse);
                }
                // When arouse is true and id is non-empty, the host handles the id through
                // showMessage and no activity starts. For example, {"id":"p1","arouse":true} calls
                // showMessage("p1"), while {"id":"p1","arouse":false} opens the wallet with both
                // extras.
                if (arouse && !TextUtils.isEmpty(id)) {
                    host.showMessage(id);
                } else {
                    host.getActivity().startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 跳转排位页面
     */
    @JavascriptInterface
    public void skipRankPager(int type) {
        // Accepts rank types 0 to 3 only; any other value is ignored.
        if (type < 0 || type > 3) return;
        RankActivity.start(host.getActivity(), type);
    }

    /**
     * Not annotated, so only native code can set it; the page reads it through getPosition.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    @JavascriptInterface
    public String wordFilter(String content, int type) {
        // Returns WordFilterUtil's result for the content and type to the page unchanged.
        return WordFilterUtil.wordFilter(content, type);
    }
}
