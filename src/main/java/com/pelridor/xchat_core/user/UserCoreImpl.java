/*
 * Fetches, caches and edits user profiles, and calls the matching and photo endpoints, all over
 * OkHttpManager with the default parameters from CommonParamUtil. Profiles are kept in a uid-keyed
 * LruCache. Most results reach listeners as IUserClient events sent by notifyClients under a
 * string event name; checkUserInfoValid and the two-argument requestUserInfo use callbacks
 * instead, and the matching like/unlike calls show toasts and update AppConfig.residueDegree.
 * Profiles enter the cache through saveCache, which also tracks the login user in myUserInfo and
 * then syncs that user's bubble URL to the NIM user service. checkUserInfoValid stores the uid
 * under cache_uid, and requestCompleteUserInfo reads it back when the profile it is given has no
 * uid.
 */
package com.pelridor.xchat_core.user;

import android.util.Log;
import android.util.LruCache;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.pelridor.xchat_core.R;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.AccountInfo;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.libcommon.listener.CallBack;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil;
import com.pelridor.xchat_core.result.UserListResult;
import com.pelridor.xchat_core.result.UserResult;
import com.pelridor.xchat_core.user.bean.MatchingResult;
import com.pelridor.xchat_core.user.bean.MateConfig;
import com.pelridor.xchat_core.user.bean.MateUserInfo;
import com.pelridor.xchat_core.user.bean.Medal;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.pelridor.xchat_framework.util.util.SafeJson;
import com.pelridor.xchat_framework.util.util.ToastUtils2;
import com.pelridor.xchat_framework.util.util.MmkvPrefs;
import com.pelridor.xchat_framework.util.util.StringUtils3;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import rankinglayout.AppConfig;
public class UserCoreImpl extends AbstractBaseCore implements IUserCore {
    private final static String TAG = "UserCoreImpl";
    /**
     * Login user's profile as last stored by saveCache. It is set only when the stored entry's uid
     * equals AppConfig.currentUid, and getCacheUserInfoByUid returns it on a cache miss for that
     * uid.
     */
    private UserInfo myUserInfo;
    /**
     * Profile of the logged-in account. checkUserInfoValid seeds it from the cache, where it may
     * be null. A successful refresh, completion or update replaces it. updateCurrentUserInfo reads
     * it to decide whether a failed refresh is reported.
     */
    private UserInfo currentUserInfo;
    /**
     * Passed to LruCache as maxSize. sizeOf isn't overridden, so each entry counts as 1 and the
     * bound is 5,242,880 entries.
     */
    int cacheSize = 5 * 1024 * 1024; // 5MiB
    LruCache<Long, UserInfo> userInfoCache;
    /**
     * Value of the type argument that sends the three-argument requestUserInfoMapByUidList to its
     * Attention events; any other value goes to the Home events.
     */
    public static final int TYPE_ATTENTION = 2; //关注列表

    public UserCoreImpl() {
        userInfoCache = new LruCache<>(cacheSize);
        CoreManager.bindClient(this);
    }

    /**
     * 检测UserIfno是否有效
     */
    @Override
    public void checkUserInfoValid(AccountInfo accountInfo, final CallBack<Boolean> callBack) {
        long uid = accountInfo.getUid();
        // Storing the uid lets requestCompleteUserInfo send it later when the profile it gets has
        // no uid of its own.
        MmkvPrefs.put(getContext(), "cache_uid", String.valueOf(uid));
        // On a hit nothing is requested here. On a miss the lookup already starts the broadcast
        // requestUserInfo(uid), and the callback request below runs as well.
        currentUserInfo = getCacheUserInfoByUid(uid);
        if (currentUserInfo != null) {
            // A cached profile counts as complete only when nick, avatar and country are all
            // non-empty. Then the callback gets true at once, and updateCurrentUserInfo refreshes
            // in the background, reporting through IUserClient events. An incomplete cached
            // profile gets false and no refresh.
            if (StringUtils3.isNotEmpty(currentUserInfo.getNick())
                    && StringUtils3.isNotEmpty(currentUserInfo.getAvatar())
                    && StringUtils3.isNotEmpty(currentUserInfo.getCountry())) {
                updateCurrentUserInfo(currentUserInfo.getUid());
                callBack.onSuccess(true);
            } else {
                callBack.onSuccess(false);
            }
            return;
        }
        // Cache-miss path: the answer waits for the server and currentUserInfo stays null. An
        // incomplete profile gives false; a null profile arrives as onFailure(-1, …) and goes to
        // onFail. For uid <= 0 requestUserInfo returns without calling back, so callBack never
        // fires.
        requestUserInfo(uid, new HttpRequestCallBack<UserInfo>() {
            @Override
            public void onSuccess(String message, UserInfo response) {
                if (response != null
                        && StringUtils3.isNotEmpty(response.getNick())
                        && StringUtils3.isNotEmpty(response.getAvatar())
                        && StringUtils3.isNotEmpty(response.getCountry())) {
                    callBack.onSuccess(true);
                    return;
                }
                callBack.onSuccess(false);
            }

            @Override
            public void onFailure(int code, String msg) {
                callBack.onFail(code, msg);
            }
        });
    }

    /**
     * 从缓存中拿登录的个人UserInfo
     */
    @Override
    public UserInfo getCacheLoginUserInfo() {
        // The login uid comes from IAuthCore, but the myUserInfo fallback in getCacheUserInfoByUid
        // compares against AppConfig.currentUid, so the fallback only applies when the two agree.
        return getCacheUserInfoByUid(CoreManager.getCore(IAuthCore.class).getCurrentUid());
    }

    @Override
    public void requestUserInfo(long uid) {
        // Fire-and-forget fetch: the result reaches listeners only as onRequestUserInfo or
        // onRequestUserInfoError. A uid of 0 or below is dropped without any event.
        if (uid <= 0) {
            return;
        }
        Map<String, String> param = CommonParamUtil.getDefaultParam();
        param.put("uid", String.valueOf(uid));
        // operatorId carries the logged-in uid, which can differ from the uid being fetched.
        param.put("operatorId", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));

        OkHttpManager.getInstance().getRequest(UriProvider.getUserInfo(), param, new OkHttpManager.MyCallBack<UserResult>() {

            @Override
            public void onError(Exception e) {
                notifyClients(IUserClient.class, "onRequestUserInfoError", e.getMessage());
            }

            @Override
            public void onResponse(UserResult response) {
                if (response != null) {
                    if (response.isSuccess()) {
                        // The profile is cached before listeners are told, so a listener that
                        // calls getCacheUserInfoByUid inside onRequestUserInfo hits the cache
                        // instead of starting another request. A success with null data is still
                        // notified, but saveCache skips storing it.
                        saveCache(uid, response.getData());
                        notifyClients(IUserClient.class, "onRequestUserInfo", response.getData());
                    } else {
                        notifyClients(IUserClient.class, "onRequestUserInfoError", response.getMessage());
                    }
                } else {
                    // A null parsed response is reported with the localized network-anomaly
                    // string, because there is no server message to pass on.
                    notifyClients(IUserClient.class, "onRequestUserInfoError",
                            BasicConfig.INSTANCE.getAppContext().getResources().getString(R.string.room_network_anomaly));
                }
            }
        });
    }

    @Override
    public UserInfo getCacheUserInfoByUid(long uid) {
        // Plain lookup: a request is started only on a miss.
        return getCacheUserInfoByUid(uid, false);
    }

    @Override
    public UserInfo getCacheUserInfoByUid(long uid, boolean isRequest) {
        // uid 0 returns null without a request. Negative uids still reach the cache and
        // requestUserInfo, which ignores them.
        if (uid == 0) {
            return null;
        }
        UserInfo userInfo = userInfoCache.get(uid);
        // The request is asynchronous, so this call returns what is held now: null on a miss, or
        // the possibly stale entry when isRequest forces a refresh. The fresh profile arrives
        // later through saveCache and the onRequestUserInfo event.
        if (userInfo == null || isRequest) {
            requestUserInfo(uid);
        }
        // On a miss for the login uid, this falls back to myUserInfo, when it is that user's: it may
        // still be null if saveCache never stored the login user, or hold the one logged in before.
        if (userInfo == null && uid == AppConfig.currentUid && myUserInfo != null && myUserInfo.getUid() == uid) {
            return myUserInfo;
        } else {
            return userInfo;
        }
    }

    @Override
    public void requestUserInfo(long uid, HttpRequestCallBack<UserInfo> callBack) {
        // Callback variant. With a null callBack it falls back to the same IUserClient events as
        // requestUserInfo(long). uid <= 0 returns before any callback or event.
        if (uid <= 0) {
            return;
        }
        Map<String, String> param = CommonParamUtil.getDefaultParam();
        param.put("uid", String.valueOf(uid));
        param.put("operatorId", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        OkHttpManager.getInstance().getRequest(UriProvider.getUserInfo(), param, new HttpRequestCallBack<UserInfo>() {


            @Override
            public void onSuccess(String message, UserInfo response) {
                // A null parsed profile is turned into failure code -1 with the server message, so
                // callers only ever see onSuccess with a non-null profile.
                if (response != null) {
                    saveCache(uid, response);
                    if (callBack != null) {
                        callBack.onSuccess(message, response);
                    } else {
                        notifyClients(IUserClient.class, "onRequestUserInfo", response);
                    }
                } else {
                    if (callBack != null) {
                        callBack.onFailure(-1, message);
                    } else {
                        notifyClients(IUserClient.class, "onRequestUserInfoError", message);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (callBack != null) {
                    callBack.onFailure(code, msg);
                } else {
                    notifyClients(IUserClient.class, "onRequestUserInfoError", msg);
                }
            }
        });
    }

    /**
     * Profiles enter the cache here under the uid argument, not userInfo.getUid(). The batch
     * callers pass userInfo.getUid(), so the two agree there. A null profile or uid <= 0 is
     * ignored, with no NIM sync.
     */
    private void saveCache(long uid, UserInfo userInfo) {
        if (uid <= 0 || userInfo == null) {
            return;
        }
        // Keeps myUserInfo in step with the login user, so the miss fallback in
        // getCacheUserInfoByUid still has the profile after its LRU entry is evicted.
        if (userInfo.getUid() == AppConfig.currentUid) {
            myUserInfo = userInfo;
        }
        // The put must come before updateNimUserInfo, which reads the login profile back from this
        // cache to take its bubbleUrl. In the other order it would sync the previous bubble URL.
        // The sync goes through the IUserCore that CoreManager returns.
        userInfoCache.put(uid, userInfo);
        CoreManager.getCore(IUserCore.class).updateNimUserInfo(userInfo);
    }

    /**
     * 检测更新用户最新的UserInfo
     */
    private void updateCurrentUserInfo(long uid) {
        // Refreshes the logged-in profile after checkUserInfoValid accepted a cached copy. It
        // reports through IUserClient events, not the caller's callback.
        Map<String, String> param = CommonParamUtil.getDefaultParam();
        param.put("uid", String.valueOf(uid));
        param.put("operatorId", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        OkHttpManager.getInstance().getRequest(UriProvider.getUserInfo(), param, new OkHttpManager.MyCallBack<UserResult>() {
            @Override
            public void onError(Exception e) {
                // Failures are reported only when currentUserInfo can't stand in: it is null or
                // lacks a nick or avatar. With a usable cached profile, a failed refresh stays
                // silent.
                if (currentUserInfo == null
                        || StringUtils3.isEmpty(currentUserInfo.getNick())
                        || StringUtils3.isEmpty(currentUserInfo.getAvatar())) {
                    notifyClients(IUserClient.class, "onCurrentUserInfoUpdateFail", e.getMessage());
                }
            }

            @Override
            public void onResponse(UserResult response) {
                if (response != null && response.isSuccess() && response.getData() != null) {
                    UserInfo userInfo = response.getData();
                    // A server profile missing nick or avatar is neither cached nor assigned;
                    // listeners get onNeedCompleteInfo instead. Country isn't checked here, unlike
                    // in checkUserInfoValid.
                    if (StringUtils3.isEmpty(userInfo.getNick()) || StringUtils3.isEmpty(userInfo.getAvatar())) {
                        notifyClients(IUserClient.class, "onNeedCompleteInfo");
                    } else {
                        saveCache(uid, response.getData());
                        currentUserInfo = response.getData();
                        notifyClients(IUserClient.class, "onCurrentUserInfoUpdate", response.getData());
                    }
                } else {
                    if (currentUserInfo == null
                            || StringUtils3.isEmpty(currentUserInfo.getNick())
                            || StringUtils3.isEmpty(currentUserInfo.getAvatar())) {
                        notifyClients(IUserClient.class, "onCurrentUserInfoUpdateFail", response != null ? response.getMessage()
                                : BasicConfig.INSTANCE.getAppContext().getResources().getString(R.string.room_network_anomaly));
                    }
                }
            }
        });
    }

    /**
     * 获取用户的个人信息
     */
    @Override
    public void requestUserInfoMapByUidList(final List<Long> uidList, final LinkedHashMap<Long, UserInfo> resultMap) {
        // Null or empty input emits resultMap as given, which is null when the caller passed null.
        if (uidList == null || uidList.isEmpty()) {
            notifyClients(IUserClient.class, "onRequestUserInfoMap", resultMap);
            return;
        }

        //计算resultMap
        final LinkedHashMap<Long, UserInfo> map;
        // The map is filled in place across all batches, so a caller-supplied map receives the
        // entries too. Keys are uids, in the order the server returns them.
        if (resultMap == null) {
            map = new LinkedHashMap<>(uidList.size());
        } else {
            map = resultMap;
        }

        //获取uidListToQuery
        final int count = uidList.size();
        int defaultCount = 50;
        // At most 50 uids go in each request, with batches chained by recursion. Example: 120 uids
        // send uids 0–49 and leave 70. The recursion sends uids 50–99 and leaves 20, then the last
        // 20 are sent and one event carries all entries.
        int dealNum = Math.min(count, defaultCount);
        // subList returns views backed by uidList, so the caller must not structurally change
        // uidList until the final event; later access to the views may throw
        // ConcurrentModificationException.
        List<Long> uidListToQuery = uidList.subList(0, dealNum);

        //计算leftCountToDeal
        final int leftCountToDeal = count - dealNum;

        //put params
        Map<String, String> param = CommonParamUtil.getDefaultParam();
        // The uids are joined with commas, so [7, 8, 9] becomes 7,8,9. This request adds no
        // operatorId or ticket to the default parameters.
        param.put("uids", StringUtils3.join(uidListToQuery, ","));

        OkHttpManager.getInstance().getRequest(UriProvider.getUserInfoListUrl(),
                param,
                new OkHttpManager.MyCallBack<UserListResult>() {
                    @Override
                    public void onError(Exception e) {
                        // Any failed batch ends the whole chain with an error event whose payload
                        // is an empty anonymous object. Entries from earlier batches stay in the
                        // map, but no onRequestUserInfoMap follows.
                        notifyClients(IUserClient.class, "onRequestUserInfoMapError", new Object() {
                        });
                    }

                    @Override
                    public void onResponse(UserListResult response) {
                        Log.d("UserCoreImpl", "外面的response===" + (response == null));
                        Log.d("UserCoreImpl", "response===" + response);
                        if (response != null && response.isSuccess()) {
                            Log.d("UserCoreImpl", "里面的response===" + (response == null));
                            List<UserInfo> userListResultData = response.getData();

                            if (userListResultData != null && userListResultData.size() >= 1) {
                                // Each profile is also cached, so later getCacheUserInfoByUid
                                // calls for these uids hit. A uid the server leaves out simply
                                // gets no entry, and a successful but empty batch still moves on
                                // to the next one.
                                for (UserInfo userInfo : userListResultData) {
                                    saveCache(userInfo.getUid(), userInfo);
                                    map.put(userInfo.getUid(), userInfo);
                                }
                            }

                                // leftCountToDeal was fixed when this request was built, and it
                                // decides between finishing here and recursing on the rest.
                                if (leftCountToDeal <= 0) {
                                    notifyClients(IUserClient.class, "onRequestUserInfoMap", map);
                                } else {
                                    // The same map is passed on, so one onRequestUserInfoMap
                                    // carries the results of every batch.
                                    requestUserInfoMapByUidList(uidList.subList(dealNum, count), map);
                                }
                        } else {
                            notifyClients(IUserClient.class, "onRequestUserInfoMapError", new Object() {
                            });
                        }
                    }
                });
    }

    @Override
    public void requestUserInfoMapByUidList(final List<Long> uidList, final LinkedHashMap<Long, UserInfo> resultMap, final int type) {
        // Same batching as the two-argument version; type only picks the event names. The Home
        // error event is named onRequestUserInfoErrorHome, without Map, unlike the Attention one.
        if (uidList == null || uidList.isEmpty()) {
            if (type == TYPE_ATTENTION) {
                notifyClients(IUserClient.class, "onRequestUserInfoMapAttention", resultMap);
            } else {
                notifyClients(IUserClient.class, "onRequestUserInfoMapHome", resultMap);
            }
            return;
        }

        //计算resultMap
        final LinkedHashMap<Long, UserInfo> map;
        if (resultMap == null) {
            map = new LinkedHashMap<>(uidList.size());
        } else {
            map = resultMap;
        }

        //获取uidListToQuery
        final int count = uidList.size();
        int defaultCount = 50;
        int dealNum = Math.min(count, defaultCount);
        List<Long> uidListToQuery = uidList.subList(0, dealNum);

        //计算leftCountToDeal
        final int leftCountToDeal = count - dealNum;

        //put params
        Map<String, String> param = CommonParamUtil.getDefaultParam();
        param.put("uids", StringUtils3.join(uidListToQuery, ","));

        OkHttpManager.getInstance().getRequest(UriProvider.getUserInfoListUrl(),
                param,
                new OkHttpManager.MyCallBack<UserListResult>() {
                    @Override
                    public void onError(Exception e) {
                        if (type == TYPE_ATTENTION) {
                            notifyClients(IUserClient.class, "onRequestUserInfoMapErrorAttention", new Object() {
                            });
                        } else {
                            notifyClients(IUserClient.class, "onRequestUserInfoErrorHome", new Object() {
                            });
                        }
                    }

                    @Override
                    public void onResponse(UserListResult response) {
                        if (response != null && response.isSuccess()) {
                            List<UserInfo> userListResultData = response.getData();

                            if (userListResultData != null && userListResultData.size() >= 1) {
                                for (UserInfo userInfo : userListResultData) {
                                    saveCache(userInfo.getUid(), userInfo);
                                    map.put(userInfo.getUid(), userInfo);
                                }
                            }

                                if (leftCountToDeal <= 0) {
                                    if (type == TYPE_ATTENTION) {
                                        notifyClients(IUserClient.class, "onRequestUserInfoMapAttention", map);
                                    } else {
                                        notifyClients(IUserClient.class, "onRequestUserInfoMapHome", map);
                                    }
                                } else {
                                    // type is passed on so every batch reports to the same event
                                    // family.
                                    requestUserInfoMapByUidList(uidList.subList(dealNum, count), map, type);
                                }
                        } else {
                            if (type == TYPE_ATTENTION) {
                                notifyClients(IUserClient.class, "onRequestUserInfoMapErrorAttention", new Object() {
                                });
                            } else {
                                notifyClients(IUserClient.class, "onRequestUserInfoErrorHome", new Object() {
                                });
                            }
                        }
                    }
                });
    }

    /**
     * 用户完善个人信息
     */
    @Override
    public void requestCompleteUserInfo(final UserInfo userInfo) {
        Map<String, String> param = CommonParamUtil.getDefaultParam();
        // First-time profile submission: the session ticket goes along, and only fields that are
        // set are sent.
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        String cacheUid = "";
        // Any exception from the read or the String cast leaves cacheUid empty, which leads to the
        // abandon branch below unless the profile carries its own uid.
        try {
            cacheUid = (String) MmkvPrefs.get("cache_uid", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The uid sent is the profile's own positive uid, else the cache_uid saved by
        // checkUserInfoValid. With neither, the request is abandoned with
        // onCurrentUserInfoCompleteFaith, a different event from the onAddUserInfoCompleteFaith
        // used for network and server failures.
        if (userInfo.getUid() > 0) {
            param.put("uid", String.valueOf(userInfo.getUid()));
        } else if (!StringUtils3.isEmpty(cacheUid)) {
            param.put("uid", cacheUid);
        } else {
            notifyClients(IUserClient.class, "onCurrentUserInfoCompleteFaith", BasicConfig.INSTANCE.getAppContext().getResources().getString(R.string.network_data_error_kill_process));
            return;
        }

        if (!StringUtils3.isEmpty(userInfo.getBirthStr())) {
            param.put("birth", String.valueOf(userInfo.getBirthStr()));
        }
        if (!StringUtils3.isEmpty(userInfo.getNick())) {
            param.put("nick", userInfo.getNick());
        }
        if (!StringUtils3.isEmpty(userInfo.getAvatar())) {
            param.put("avatar", userInfo.getAvatar());
        }
        // A gender of 0 or below counts as unset and isn't sent.
        if (userInfo.getGender() > 0) {
            param.put("gender", String.valueOf(userInfo.getGender()));
        }
        if (!StringUtils3.isEmpty(userInfo.getCountry())) {
            param.put("country", userInfo.getCountry());
        }
        OkHttpManager.getInstance().doPostRequest(UriProvider.updateUserInfo(), param, new OkHttpManager.MyCallBack<UserResult>() {
            @Override
            public void onError(Exception e) {
                notifyClients(IUserClient.class, "onAddUserInfoCompleteFaith",
                        BasicConfig.INSTANCE.getAppContext().getResources().getString(R.string.room_network_anomaly));
            }

            @Override
            public void onResponse(UserResult response) {
                if (response != null && response.isSuccess()) {
                    // The profile returned by the server, not the argument, is cached and becomes
                    // currentUserInfo. onCurrentUserInfoUpdate is sent before
                    // onCurrentUserInfoComplete, so general listeners already hold the new profile
                    // when completion is handled.
                    UserInfo userInfo = response.getData();
                    saveCache(userInfo.getUid(), userInfo);
                    currentUserInfo = response.getData();
                    notifyClients(IUserClient.class, "onCurrentUserInfoUpdate", response.getData());
                    notifyClients(IUserClient.class, "onCurrentUserInfoComplete", response.getData());
                } else {
                    notifyClients(IUserClient.class, "onAddUserInfoCompleteFaith", response != null ? response.getMessage()
                            : BasicConfig.INSTANCE.getAppContext().getResources().getString(R.string.room_network_anomaly));
                }
            }
        });
    }

    /**
     * 用户设置
     */
    @Override
    public void requestUpdateUserInfo(final UserInfo userInfo) {
        // Partial settings update. Empty strings and non-positive numbers are left out, so this
        // method can't clear a field by sending an empty value. It covers more fields than
        // requestCompleteUserInfo: signature, voice, voice duration, region and description.
        Map<String, String> param = CommonParamUtil.getDefaultParam();
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        if (!StringUtils3.isEmpty(String.valueOf(userInfo.getUid()))) {
            param.put("uid", String.valueOf(userInfo.getUid()));
        } else {
            return;
        }

        if (!StringUtils3.isEmpty(userInfo.getBirthStr())) {
            param.put("birth", String.valueOf(userInfo.getBirthStr()));
        }
        if (!StringUtils3.isEmpty(userInfo.getNick())) {
            param.put("nick", userInfo.getNick());
        }
        if (!StringUtils3.isEmpty(userInfo.getSignture())) {
            param.put("signture", userInfo.getSignture());
        }
        if (!StringUtils3.isEmpty(userInfo.getUserVoice())) {
            param.put("userVoice", userInfo.getUserVoice());
        }
        if (userInfo.getVoiceDura() > 0) {
            param.put("voiceDura", String.valueOf(userInfo.getVoiceDura()));
        }
        if (!StringUtils3.isEmpty(userInfo.getAvatar())) {
            param.put("avatar", userInfo.getAvatar());
        }
        if (!StringUtils3.isEmpty(userInfo.getRegion())) {
            param.put("region", userInfo.getRegion());
        }
        if (!StringUtils3.isEmpty(userInfo.getUserDesc())) {
            param.put("userDesc", userInfo.getUserDesc());
        }
        if (userInfo.getGender() > 0) {
            param.put("gender", String.valueOf(userInfo.getGender()));
        }
        if (!StringUtils3.isEmpty(userInfo.getCountry())) {
            param.put("country", String.valueOf(userInfo.getCountry()));
        }
        OkHttpManager.getInstance().doPostRequest(UriProvider.updateUserInfo(), param,
                new OkHttpManager.MyCallBack<UserResult>() {
                    @Override
                    public void onError(Exception e) {
                        notifyClients(IUserClient.class, "onRequestUserInfoUpdateError", e.getMessage());
                    }

                    @Override
                    public void onResponse(UserResult response) {
                        if (response != null && response.isSuccess()) {
                            // As in completion, the server's returned profile is cached and stored
                            // as currentUserInfo. onCurrentUserInfoUpdate is sent before
                            // onRequestUserInfoUpdate.
                            UserInfo userInfo = response.getData();
                            saveCache(userInfo.getUid(), userInfo);
                            currentUserInfo = response.getData();
                            notifyClients(IUserClient.class, "onCurrentUserInfoUpdate", response.getData());
                            notifyClients(IUserClient.class, "onRequestUserInfoUpdate", response.getData());
                        } else {
                            notifyClients(IUserClient.class, "onRequestUserInfoUpdateError", response != null ? response.getMessage()
                                    : BasicConfig.INSTANCE.getAppContext().getResources().getString(R.string.room_network_anomaly));
                        }
                    }
                });
    }

    /**
     * 请求勋章信息
     */
    @Override
    public void requestCustomerMsg(long uid) {
        Map<String, String> params = CommonParamUtil.getDefaultParam();
        params.put("uid", uid + "");
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        OkHttpManager.getInstance().doPostRequest(UriProvider.requestCustomerMsg(), params, new OkHttpManager.MyCallBack<ServiceResult<List<Medal>>>() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(ServiceResult<List<Medal>> response) {

            }
        });
    }

    @Override
    public void requestMatchingConfig(long uid) {
        // Reports the MateConfig through onRequestMatchConfig, or the exception or server message
        // through onRequestMatchConfigFail.
        Map<String, String> params = CommonParamUtil.getDefaultParam();
        params.put("uid", uid + "");
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        OkHttpManager.getInstance().doPostRequest(UriProvider.requestMatchingConfig(), params, new OkHttpManager.MyCallBack<ServiceResult<MateConfig>>() {
            @Override
            public void onError(Exception e) {
                notifyClients(IUserClient.class, "onRequestMatchConfigFail", e.getMessage());
            }

            @Override
            public void onResponse(ServiceResult<MateConfig> response) {
                if (response.isSuccess()) {
                    notifyClients(IUserClient.class, "onRequestMatchConfig", response.getData());
                } else {
                    notifyClients(IUserClient.class, "onRequestMatchConfigFail", response.getMessage());
                }
            }

        });
    }

    @Override
    public void saveMatchingConfig(long uid, String gender, String type, String region) {
        // The arguments are renamed for the server: type goes out as inMatch and region as
        // matchingRegion, both passed through unchanged.
        Map<String, String> params = CommonParamUtil.getDefaultParam();
        params.put("uid", uid + "");
        params.put("gender", gender);
        params.put("matchingRegion", region);
        params.put("inMatch", type);
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        OkHttpManager.getInstance().doPostRequest(UriProvider.sendMatchingConfig(), params, new OkHttpManager.MyCallBack<ServiceResult<MateConfig>>() {
            @Override
            public void onError(Exception e) {
                notifyClients(IUserClient.class, "onSaveMatchConfigFail", e.getMessage());
            }

            @Override
            public void onResponse(ServiceResult<MateConfig> response) {
                if (response.isSuccess()) {
                    notifyClients(IUserClient.class, "onSaveMatchConfig", response.getData());
                } else {
                    notifyClients(IUserClient.class, "onSaveMatchConfigFail", response.getMessage());
                }
            }

        });
    }

    @Override
    public void getMatchingData(long uid) {
        Map<String, String> params = CommonParamUtil.getDefaultParam();
        params.put("uid", uid + "");
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        // Success sends the MatchingResult through onRequestMatchingMessage; otherwise the
        // exception or server message goes to onRequestMatchingMessageFail.
        OkHttpManager.getInstance().doPostRequest(UriProvider.getMatchingMessage(), params, new OkHttpManager.MyCallBack<ServiceResult<MatchingResult>>() {
            @Override
            public void onError(Exception e) {
                notifyClients(IUserClient.class, "onRequestMatchingMessageFail", e.getMessage());
            }

            @Override
            public void onResponse(ServiceResult<MatchingResult> response) {
                if (response.isSuccess()) {
                    notifyClients(IUserClient.class, "onRequestMatchingMessage", response.getData());
                } else {
                    notifyClients(IUserClient.class, "onRequestMatchingMessageFail", response.getMessage());
                }
            }
        });
    }

    @Override
    public void getMatchingUser(String lat, String lng, long uid, int size) {
        Map<String, String> params = CommonParamUtil.getDefaultParam();
        params.put("uid", uid + "");
        params.put("size", size + "");
        params.put("longitude", lat);
        params.put("latitude", lng);
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        OkHttpManager.getInstance().doPostRequest(UriProvider.getMatchingPick(), params, new OkHttpManager.MyCallBack<ServiceResult<List<MateUserInfo>>>() {
            @Override
            public void onError(Exception e) {
                // Network errors report code -1, while server failures pass the server's code, so
                // listeners always get a code and a message.
                notifyClients(IUserClient.class, "onRequestMatchUserFail", -1, e.getMessage());
            }

            @Override
            public void onResponse(ServiceResult<List<MateUserInfo>> response) {
                if (response.isSuccess()) {
                    notifyClients(IUserClient.class, "onRequestMatchUser", response.getData());
                } else {
                    notifyClients(IUserClient.class, "onRequestMatchUserFail", response.getCode(), response.getMessage());
                }
            }

        });
    }

    @Override
    public void requestMatchingLove(long uid, long targetUId, int type) {
        Map<String, String> params = CommonParamUtil.getDefaultParam();
        params.put("uid", uid + "");
        params.put("type", type + "");
        params.put("matchingUid", targetUId + "");
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        OkHttpManager.getInstance().doPostRequest(UriProvider.getMatchingLove(), params, new OkHttpManager.MyCallBack<ServiceResult<SafeJson>>() {
            @Override
            public void onError(Exception e) {
                // Unlike the profile calls, like/unlike results are shown as toasts instead of
                // IUserClient events.
                ToastUtils2.showLong(BasicConfig.INSTANCE.getAppContext().getString(R.string.operate_failed_check_net));
            }

            @Override
            public void onResponse(ServiceResult<SafeJson> response) {
                if (response.isSuccess()) {
                    try {
                        // On success the remaining count from the response replaces
                        // AppConfig.residueDegree. If the field is missing or not an int, the
                        // JSONException is swallowed and the old value stays.
                        AppConfig.residueDegree = response.getData().getInt("residueDegree");
                    } catch (JSONException e) {
                    }
                } else {
                    // A failure with code 100001 also sets the count to 0 before the server
                    // message is toasted.
                    if (response.getCode() == 100001) {
                        AppConfig.residueDegree = 0;
                    }
                    ToastUtils2.showLong(response.getMessage());
                }
            }

        });
    }

    @Override
    public void requestMatchingUnLove(long uid, long targetUId, int type) {
        Map<String, String> params = CommonParamUtil.getDefaultParam();
        params.put("uid", uid + "");
        params.put("type", type + "");
        params.put("matchingUid", targetUId + "");
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        OkHttpManager.getInstance().doPostRequest(UriProvider.getMatchingUnLove(), params, new OkHttpManager.MyCallBack<ServiceResult<SafeJson>>() {
            @Override
            public void onError(Exception e) {
                ToastUtils2.showLong(BasicConfig.INSTANCE.getAppContext().getString(R.string.operate_failed_check_net));
            }

            @Override
            public void onResponse(ServiceResult<SafeJson> response) {
                if (response.isSuccess()) {
                    try {
                        // Same count update as requestMatchingLove, but here a failure only toasts
                        // the message and never resets the count.
                        AppConfig.residueDegree = response.getData().getInt("residueDegree");
                    } catch (JSONException e) {

                    }
                } else {
                    ToastUtils2.showLong(response.getMessage());
                }
            }

        });
    }

    @Override
    public void requestAddPhoto(String photoBase64) {
        Map<String, String> params = CommonParamUtil.getDefaultParam();
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        // The photo travels as a base64 string in the POST body, together with the logged-in uid.
        // The success event carries no data.
        params.put("photoStr", photoBase64);
        params.put("uid", CoreManager.getCore(IAuthCore.class).getCurrentUid() + "");
        OkHttpManager.getInstance().doPostRequest(UriProvider.addPhoto(), params, new OkHttpManager.MyCallBack<ServiceResult>() {
            @Override
            public void onError(Exception e) {
                notifyClients(IUserClient.class, "onRequestAddPhotoFaith", e.getMessage());
            }

            @Override
            public void onResponse(ServiceResult response) {
                if (response != null && response.isSuccess()) {
                    notifyClients(IUserClient.class, "onRequestAddPhoto");
                } else {
                    notifyClients(IUserClient.class, "onRequestAddPhotoFaith", response != null ? response.getMessage()
                            : BasicConfig.INSTANCE.getAppContext().getResources().getString(R.string.room_network_anomaly));
                }
            }

        });
    }

    @Override
    public void requestDeletePhoto(long photoId) {
        Map<String, String> params = CommonParamUtil.getDefaultParam();
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("uid", CoreManager.getCore(IAuthCore.class).getCurrentUid() + "");
        // The uid is always the logged-in one; pid identifies the photo to delete.
        params.put("pid", photoId + "");
        OkHttpManager.getInstance().doPostRequest(UriProvider.deletePhoto(), params, new OkHttpManager.MyCallBack<ServiceResult>() {
            @Override
            public void onError(Exception e) {
                notifyClients(IUserClient.class, "onRequestDeletePhotoFaith", e.getMessage());
            }

            @Override
            public void onResponse(ServiceResult response) {
                if (response != null && response.isSuccess()) {
                    notifyClients(IUserClient.class, "onRequestDeletePhoto");
                } else {
                    notifyClients(IUserClient.class, "onRequestDeletePhotoFaith", response != null ? response.getMessage()
                            : BasicConfig.INSTANCE.getAppContext().getResources().getString(R.string.room_network_anomaly));
                }
            }

        });
    }

    @Override
    public void updateCacheUserInfo(long uid, UserInfo userInfo) {
        // Public entry into saveCache, so the same rules apply: uid <= 0 or a null profile is
        // ignored, the login user also updates myUserInfo, and the NIM sync follows.
        saveCache(uid, userInfo);
    }

    @Override
    public void updateNimUserInfo(UserInfo userInfo) {
        // 只同步登录用户的气泡地址到云信扩展字段
        Map<UserInfoFieldEnum, Object> fields = new HashMap<>();

        Map<String, Object> extMap = new HashMap<>();
        // The lookup itself can start requestUserInfo on a miss. Only when the argument is the
        // logged-in user is anything sent; other users' profiles cause no NIM call.
        UserInfo loginUserInfo = getCacheLoginUserInfo();
        if (loginUserInfo != null && userInfo.getUid() == loginUserInfo.getUid()){
            // bubbleUrl comes from the cached login profile, not the argument. When saveCache
            // stored the argument under its own uid, the two are the same object.
            extMap.put("bubbleUrl",getCacheLoginUserInfo().getBubbleUrl());
            // The map is sent as the EXTEND field through NIMClient's UserService, carrying
            // bubbleUrl as its only key.
            fields.put(UserInfoFieldEnum.EXTEND, extMap);
            NIMClient.getService(UserService.class).updateUserInfo(fields);
        }
    }
}
