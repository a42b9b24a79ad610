/*
 * Turns a launch Intent into one stored PushExtras, picked by the first matching branch: a push
 * action with "MessageExtra", then any intent with "notify_extra", then a VIEW action whose data
 * URI may carry a roomId query parameter. The two JSON payloads also report their pushId to the
 * server through updateFirePushId before the extras are built. The stored object lasts until a
 * later putPushData that matches a branch replaces it, or until clearPushExtras sets it to null.
 * An intent that matches no branch leaves the earlier value in place, and getPushExtras returns
 * whatever is held, which may be null.
 */
package com.pelridor.xchat_core.linked;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.qualerix.library_utils.log.LogUtil;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil;
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;
import com.pelridor.xchat_framework.util.util.SafeJson;

import java.util.Map;

public class PushCoreImpl extends AbstractBaseCore implements IPushCore {
    private static final String TAG = "PushCoreImpl";

    /**
     * The last parsed payload. It is null before any branch matches and after clearPushExtras, and
     * each parse replaces it with a new object instead of merging.
     */
    private PushExtras pushExtras;

    @Override
    public void putPushData(Intent intent) {
        // Intents without extras still reach the branches below, so VIEW links whose room id sits
        // only in the data URI are kept.
        if (null == intent) {
            return;
        }
        String action = intent.getAction();
        // The push branch is tested first, so a push-action intent that also carries
        // "notify_extra" is parsed as TYPE_PUSH.
        if (PushExtras.TYPE_PUSH_EXTRAS_ACTION.equals(action)
                && intent.hasExtra("MessageExtra")) {//push
            Bundle bundle = intent.getExtras();
            String extras = bundle.getString("MessageExtra");
            SafeJson safeJson = SafeJson.fromVarargs(extras);
            parsePushExtras(safeJson, PushExtras.TYPE_PUSH);
        } else if (intent.hasExtra("notify_extra")) {//notification click
            Bundle bundle = intent.getExtras();
            String extras = bundle.getString("notify_extra");
            SafeJson safeJson = SafeJson.fromVarargs(extras);
            parsePushExtras(safeJson, PushExtras.TYPE_NOTIFY);
        } else if (PushExtras.TYPE_BROW_SABLE_EXTRAS_ACTION.equals(action)) {
            //h5 web url call,获取roomid
            Uri uri = intent.getData();
            // The empty default makes setRoomIdStr store roomUid 0 when the VIEW intent has no
            // data URI.
            String tmpRoomId = "";
            if (null != uri) {
                tmpRoomId = uri.getQueryParameter("roomId");
            }
            // Even without a usable roomId, a new TYPE_BROW_SABLE object replaces any earlier
            // extras.
            parsePushExtras(tmpRoomId);
        }
    }

    @Override
    public void clearPushExtras() {
        pushExtras = null;
    }

    @Override
    public PushExtras getPushExtras() {
        return pushExtras;
    }

    private void parsePushExtras(SafeJson safeJson, int type) {
        LogUtil.d(TAG, "onClickEvent-json:" + safeJson);
        // Every push or notify payload triggers the server update before any field is read, and
        // the request runs without its result being awaited.
        String pushId = safeJson.getStringSafe("pushId");
        //添加更新服务端的推送id
        updateFirePushId(pushId);
        int pageType = safeJson.getIntSafe("start_page");
        long roomUid = safeJson.getLongSafe("roomUid");
        int livetype = safeJson.getIntSafe("roomType");
        pushExtras = new PushExtras();
        pushExtras.setLocalType(type);
        pushExtras.setPageType(pageType);
        // Room fields are kept only when both conditions hold. For example, start_page 2 with
        // roomUid 0 takes the else branch and stores activity, url and params instead.
        if (pageType == 2 && roomUid > 0) {//聊天室
            pushExtras.setRoomUid(roomUid);
            pushExtras.setType(livetype);
        } else {//其他获取跳转传参
            pushExtras.setActivity(safeJson.getStringSafe("activity"));
            pushExtras.setUrl(safeJson.getStringSafe("url"));
            pushExtras.setParams(safeJson.getObjectOrEmpty("params"));
        }
    }

    /**
     * Room id taken from a browsable link.
     */
    private void parsePushExtras(String roomIdStr) {
        pushExtras = new PushExtras();
        pushExtras.setLocalType(PushExtras.TYPE_BROW_SABLE);
        pushExtras.setRoomIdStr(roomIdStr);
    }

    /**
     * Posts the default common parameters plus pushId. Errors and non-200 codes are only logged,
     * so a failed update never changes the stored extras.
     */
    public void updateFirePushId(String firePushId) {
        Map<String, String> params = CommonParamUtil.getDefaultParam();
        params.put("pushId", firePushId);
        OkHttpManager.getInstance().doPostRequest(UriProvider.updateFirePushId(),
                params, new OkHttpManager.MyCallBack<SafeJson>() {
                    @Override
                    public void onError(Exception e) {
                        LogUtil.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(SafeJson response) {
                        if (response.getIntSafe("code") != 200) {
                            LogUtil.e(response.getStringSafe("message"));
                        }
                    }
                });
    }


}
