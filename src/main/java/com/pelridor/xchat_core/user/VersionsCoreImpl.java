/*
 * Fetches the app's update info and global configuration and publishes the results to shared
 * state. checkVersion sends a GET to the update endpoint. On a usable reply it stores an
 * upgrade-available flag and the serialized update info in MMKV, sets AppConfig.updateStatus and
 * the kick value, and may notify VersionsCoreClient listeners to show an update dialog. getConfig
 * passes the default request parameters to VersionsCoreImplKt. initOfficialUid reads configdata,
 * copies known keys into static AppConfig and UriProvider fields, and rebuilds roomTags, which
 * getRoomTagColor searches by id.
 */
package com.pelridor.xchat_core.user;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.qualerix.library_utils.log.LogUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.file.FileUploadModel;
import com.pelridor.xchat_core.libcommon.listener.CallBack;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.room.bean.RoomTag;
import com.pelridor.xchat_core.user.bean.CheckUpdataBean;
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.util.util.SafeJson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import json.JsonUtil;
import rankinglayout.AppConfig;

public class VersionsCoreImpl extends AbstractBaseCore implements VersionsCore {
    public static final String TAG = "VersionsCoreImpl";

    /**
     * Set only on a successful update response from isKickWaiting; it stays 0 until then, and an
     * error or unusable reply keeps the previous value.
     */
    private int checkKick = 0;

    public VersionsCoreImpl() {
        // Hands this instance to VersionsCoreImplKt as soon as the core is built; getConfig also
        // goes through that helper.
        VersionsCoreImplKt.init(this);
    }

    /**
     * 版本检测，提示更新
     */
    @Override
    public void checkVersion(final boolean direct) {
        // Each call builds a fresh map of the common default parameters for the request.
        Map<String, String> param = CommonParamUtil.getDefaultParam();
        // The reply arrives asynchronously in one of the two callbacks below, so checkVersion
        // returns before any state is updated.
        OkHttpManager.getInstance().getRequest(UriProvider.checkUpdata(), param, new OkHttpManager.MyCallBack<ServiceResult<CheckUpdataBean>>() {
            @Override
            public void onError(Exception e) {
                // A transport error clears the flag, so a true left by an earlier check does not
                // survive a failed one.
                MMKV.defaultMMKV().putBoolean("keyOfUpgradeAvailable", false);
            }

            @Override
            public void onResponse(ServiceResult<CheckUpdataBean> response) {
                // All four conditions must hold for the reply to count; for example, a successful
                // reply whose updateVersion is an empty string goes to the else branch and clears
                // the flag.
                if (response != null && response.isSuccess() && response.getData() != null
                        && !TextUtils.isEmpty(response.getData().getUpdateVersion())) {
                    MMKV.defaultMMKV().putBoolean("keyOfUpgradeAvailable", true);

                    CheckUpdataBean data = response.getData();
                    // The status is written to a static AppConfig field, so any reader sees the
                    // latest check's status.
                    AppConfig.updateStatus = data.getStatus();

                    //存储版本更新信息
                    String resultStr = JsonUtil.gson.toJson(response.getData());
                    // The MMKV key is the endpoint URL returned by UriProvider.checkUpdata(), so
                    // any reader of the cached JSON must use that same value as the key.
                    MMKV.defaultMMKV().putString(UriProvider.checkUpdata(), resultStr);

                    // With direct false, the update info is still stored but no dialog
                    // notification is sent.
                    if (direct) {
                        notifyClients(VersionsCoreClient.class, VersionsCoreClient.METHOD_VERSION_UPDATE_DIALOG,
                                new Object[]{data});
                    }
                    checkKick = data.isKickWaiting();
                } else {
                    MMKV.defaultMMKV().putBoolean("keyOfUpgradeAvailable", false);
                }
            }
        });
    }

    @Override
    public int checkKick() {
        return checkKick;
    }

    /**
     * 全局配置信息
     */
    protected SafeJson configdata; // 暂存

    /**
     * Returns the shared configdata object itself; it is null until something assigns it.
     */
    @Override
    public SafeJson getConfigData() {
        return configdata;
    }

    /**
     * 获取全局配置
     */
    @Override
    public void getConfig() {
        // Does no parsing here; the fetch is handed to VersionsCoreImplKt with this instance and
        // the default parameters.
        VersionsCoreImplKt.getConfig(this, CommonParamUtil.getDefaultParam());
    }


    //初始化官方uid
    void initOfficialUid() {
        // The whole body runs in one try, so the first failing key stops the rest, while values
        // applied before it stay in place.
        try {
            // Each key is checked with has() first, so a key the config lacks leaves the current
            // AppConfig value unchanged.
            if (configdata.has("customerService")) {
                AppConfig.customerService = configdata.getString("customerService");
            }
            // The activity notices' account, beside the official one.
            if (configdata.has("activityService")) {
                AppConfig.activityContactId = configdata.getString("activityService");
            }

            if (configdata.has("birthdayBackground")) {
                AppConfig.birthdayProfileBgUrl = configdata.getString("birthdayBackground");
            }
            if (configdata.has("logFlag")) {
                if (configdata.getBoolean("logFlag")) {
                    // When logFlag is true, a client log upload starts each time this method runs;
                    // the -1 argument is passed as is, and a failure is silently ignored.
                    new FileUploadModel().uploadClientLog(new CallBack<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aVoid) {
                            LogUtil.i(TAG, "uploadClientLog-flow-startup.");
                        }

                        @Override
                        public void onFail(int code, String error) {
                        }
                    }, -1);
                }
            }
            if (configdata.has("customerServiceName")) {
                AppConfig.customerServiceName = configdata.getString("customerServiceName");
            }

            // shareUrl and downloadUrl both write UriProvider.JAVA_WEB_URL, and an empty value is
            // skipped; when both are non-empty, downloadUrl wins because it is applied second.
            if (configdata.has("shareUrl")) {
                String shareUrl = configdata.getString("shareUrl");
                if (!TextUtils.isEmpty(shareUrl)) {
                    UriProvider.JAVA_WEB_URL = shareUrl;
                }
            }
            if (configdata.has("downloadUrl")) {
                String downloadUrl = configdata.getString("downloadUrl");
                if (!TextUtils.isEmpty(downloadUrl)) {
                    UriProvider.JAVA_WEB_URL = downloadUrl;
                }

            }
            if (configdata.has("isOpenSensitiveWord")) {
                String isOpenSensitiveWord = configdata.getString("isOpenSensitiveWord");
                // Only the exact string "1" turns filtering on; "0", "true" or any other value
                // sets it false.
                AppConfig.isOpenWordFilter = "1".equals(isOpenSensitiveWord);
            }
            //房间管理员
            if (configdata.has("roomAdmin")) {
                // Each uid in the array is added in turn; nothing here clears admins added by an
                // earlier run.
                JSONArray array = configdata.getJSONArray("roomAdmin");
                int length = array.length();
                if (length > 0) {
                    for (int i = 0; i < length; i++) {
                        String uid = array.getString(i);
                        AppConfig.addRoomAdmin(uid);
                    }
                }
            }


            if (configdata.has("blastRocket")) {
                JSONObject blastRocket = configdata.getJSONObject("blastRocket");
                // The show value and grades 1 to 7 use getLong, which throws when a key is missing
                // and ends the whole method in the catch block; grades 8 to 11 use optLong, which
                // gives 0 instead.
                AppConfig.rocketWaterThreshold = blastRocket.getLong("show");
                AppConfig.BOMB_LEVEL_1 = blastRocket.getLong("grade1");
                AppConfig.BOMB_LEVEL_2 = blastRocket.getLong("grade2");
                AppConfig.BOMB_LEVEL_3 = blastRocket.getLong("grade3");
                AppConfig.BOMB_LEVEL_4 = blastRocket.getLong("grade4");
                AppConfig.BOMB_LEVEL_5 = blastRocket.getLong("grade5");
                AppConfig.BOMB_LEVEL_6 = blastRocket.getLong("grade6");
                AppConfig.BOMB_LEVEL_7 = blastRocket.getLong("grade7");
                //后面几个注意使用optLong方法-防止线上数据不存在导致崩溃
                AppConfig.BOMB_LEVEL_8 = blastRocket.optLong("grade8");
                AppConfig.BOMB_LEVEL_9 = blastRocket.optLong("grade9");
                AppConfig.BOMB_LEVEL_10 = blastRocket.optLong("grade10");
                AppConfig.BOMB_LEVEL_11 = blastRocket.optLong("grade11");
            }
            if (configdata.has("fullScaleBannerMap")) {
                // The local reuses the name blastRocket but holds fullScaleBannerMap, and all five
                // grades are required, since a missing one throws.
                JSONObject blastRocket = configdata.getJSONObject("fullScaleBannerMap");
                AppConfig.GIFT_EFFECT_LEVEL_1 = blastRocket.getLong("grade1");
                AppConfig.GIFT_EFFECT_LEVEL_2 = blastRocket.getLong("grade2");
                AppConfig.GIFT_EFFECT_LEVEL_3 = blastRocket.getLong("grade3");
                AppConfig.GIFT_EFFECT_LEVEL_4 = blastRocket.getLong("grade4");
                AppConfig.GIFT_EFFECT_LEVEL_5 = blastRocket.getLong("grade5");
            }
            if (configdata.has("turntableProportion")) {
                // Both turntable ratios are read as doubles with getDouble, which throws on a
                // value that cannot be parsed as a number.
                AppConfig.turntableProportion = configdata.getDouble("turntableProportion");
            }
            if (configdata.has("turntableLaunchProportion")) {

                AppConfig.turntableLaunchProportion = configdata.getDouble("turntableLaunchProportion");
            }

            if (configdata.has("roomLuckyBagGolds")) {
                List<String> roomLuckyBagGolds = configdata.getStringList("roomLuckyBagGolds");
                // An empty or missing list keeps the previous AppConfig value; the same rule
                // applies to allRoomLuckyBagGolds and luckyBagNum below.
                if (ListUtils.isNotEmpty(roomLuckyBagGolds)) {
                    AppConfig.roomLuckyBagGolds = roomLuckyBagGolds;
                }
            }

            if (configdata.has("allRoomLuckyBagGolds")) {
                List<String> allRoomLuckyBagGolds = configdata.getStringList("allRoomLuckyBagGolds");
                if (ListUtils.isNotEmpty(allRoomLuckyBagGolds)) {
                    AppConfig.allRoomLuckyBagGolds = allRoomLuckyBagGolds;
                }
            }
            if (configdata.has("micNum")) {
                String micNum = configdata.getStringSafe("micNum");
                // As with the sensitive-word switch, only "1" enables the mic count; getStringSafe
                // is used for the read.
                AppConfig.micNumEnabled = "1".equals(micNum);
            }
            if (configdata.has("luckyBagNum")) {
                List<String> luckyBagNum = configdata.getStringList("luckyBagNum");
                if (ListUtils.isNotEmpty(luckyBagNum)) {
                    AppConfig.luckyBagNum = luckyBagNum;
                }
            }
            if (configdata.has("luckyBagMedalPic")) {
                AppConfig.luckyBagMedalPic = configdata.getStringSafe("luckyBagMedalPic");
            }
            if (configdata.has("luckyBagSwitch")) {
                // The switch is read through safeGetBoolean instead of getBoolean.
                AppConfig.luckyBagSwitch = configdata.safeGetBoolean("luckyBagSwitch");
            }

            // Cleared before tagList is read, so a config without tagList leaves no tags and
            // getRoomTagColor returns defaults; an exception earlier in the method skips this step
            // and keeps the old list.
            roomTags.clear();
            if (configdata.has("tagList")) {
                JSONArray tagList = configdata.getJSONArray("tagList");
                Type type = new TypeToken<List<RoomTag>>() {
                }.getType();
                // Gson needs the TypeToken to keep the List<RoomTag> element type; the list is
                // replaced by a new instance rather than filled in place.
                roomTags = JsonUtil.gson.fromJson(tagList.toString(), type);
                LogUtil.d("overseas", "---roomTags---" + roomTags.toString());
            }
            if (configdata.has("identification")) {
                // Each element is an object holding one url and a data array; every string in that
                // array is registered against that url.
                JSONArray identification = configdata.getJSONArray("identification");
                if (identification != null && identification.length() > 0) {
                    for (int i = 0; i < identification.length(); i++) {
                        JSONObject o = identification.getJSONObject(i);
                        String url = o.getString("url");
                        JSONArray data = o.getJSONArray("data");
                        for (int j = 0; j < data.length(); j++) {
                            String dataInfo = data.getString(j);
                            AppConfig.addIdentification(dataInfo, url);
                        }
                    }
                }
            }
            if (configdata.has("auditing")){
                // Read with getBoolean, so a value that is neither a boolean nor a parsable string
                // throws into the catch block.
                boolean isOpen = configdata.getBoolean("auditing");
                AppConfig.setAuditing(isOpen);
            }
        } catch (Exception e) {
            // The error is printed, logged and reported to Bugly as a caught exception, and is not
            // rethrown, so callers cannot tell that parsing stopped early.
            e.printStackTrace();
            LogUtil.e(TAG, e.getLocalizedMessage());
            CrashReport.postCatchedException(new Throwable(TAG + ", e: " + e.getLocalizedMessage()));
        }
    }

    /**
     * Starts empty, so getRoomTagColor gives only defaults until initOfficialUid has read a
     * tagList.
     */
    private List<RoomTag> roomTags = new ArrayList<>();

    /*
     * 根据id来获取房间类型标签color
     */
    @Override
    public RoomTag getRoomTagColor(int id) {
        // A linear scan returns the first tag whose id matches. If none matches, a new tag with
        // colour "#F4548F" and the requested id is built; for example, id 3 with no match gives a
        // tag with id 3 and that colour.
        try {
            RoomTag roomTag = null;
            for (RoomTag bean : roomTags) {
                if (bean.id == id) {
                    roomTag = bean;
                    break;
                }
            }
            if (roomTag == null) {
                //默认颜色
                roomTag = new RoomTag();
                roomTag.colour = "#F4548F";
                roomTag.id = id;
            }
            return roomTag;
        } catch (Exception e) {//出错时返回默认颜色
            // Any exception during the scan, such as a null element in the list, yields the same
            // default tag.
            RoomTag roomTag = new RoomTag();
            roomTag.colour = "#F4548F";
            roomTag.id = id;
            return roomTag;
        }
    }
}
