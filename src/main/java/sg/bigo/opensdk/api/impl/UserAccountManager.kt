/*
 * Resolves user info by uid or user account, answering from a local cache when it can and
 * otherwise sending a request through mAVContext.lbs cast to k.a.b.h.b.e. Server results pass
 * through checkAndAddUserInfo, which keeps the cache free of entries sharing a uid or account with
 * the newest one. A successful or cached registration also sets the local user through
 * setLocalUserInfo and reports a UserEvent(22) to the statistics manager. All cache reads and
 * writes lock mUserInfos.
 */
package sg.bigo.opensdk.api.impl

import android.text.TextUtils

import k.a.b.d.a
import k.a.b.h.a.c
import k.a.b.h.a.d
import k.a.b.h.a.e
import k.a.b.h.a.g_2
import k.a.b.h.a.h_2
import k.a.b.h.a.i_2
import k.a.b.h.b.b
import k.a.c.f_2

import sg.bigo.opensdk.api.IUserAccountManagerEx
import sg.bigo.opensdk.api.callback.OnUserInfoListNotifyCallback
import sg.bigo.opensdk.api.callback.OnUserInfoNotifyCallback
import sg.bigo.opensdk.api.struct.AppConfig
import sg.bigo.opensdk.api.struct.UserInfo
import sg.bigo.opensdk.utils.Log

import z.z.z.y.m

class UserAccountManager(@JvmField var mAVContext: AVContext) : IUserAccountManagerEx {
    /**
     * The local user starts as uid 0 with an empty account until setLocalUserInfo replaces it.
     */
    @JvmField var mUserInfo: UserInfo = UserInfo(0, "")
    /**
     * Cache of resolved users; a lookup hit needs both a non-zero uid and a non-empty account.
     */
    @JvmField val mUserInfos: MutableSet<UserInfo> = HashSet()
    @JvmField var mAppConfig: AppConfig = AppConfig()

    override fun getUserInfoByUid(uid: Long, callback: OnUserInfoNotifyCallback?) {
        queryUserInfoByUid(uid, callback)
    }

    override fun getUserInfoByUserAccount(account: String?, callback: OnUserInfoNotifyCallback?) {
       queryUserInfoByAccount(account, callback)
    }

    /**
     * Unlike the single lookups, this skips the cache, does not add results to it, and takes a
     * non-null callback.
     */
    override fun getUserInfoListByUids(
        uid: Long,
        uidList: List<Long>?,
        callback: OnUserInfoListNotifyCallback
    ) {
        val getUserInfoList = k.a.b.h.a.f_2()
        getUserInfoList.b = uid
        if (uidList != null) {
            getUserInfoList.c.addAll(uidList)
        }
        getUserInfoList.d = mAVContext.developerInfo.appIdStr
        (mAVContext.lbs as k.a.b.h.b.e).a(getUserInfoList, object : b<g_2>() {
            override fun onRes(res: g_2) {
                // When res.a() is true, res.d is passed on whole; otherwise the code in res.a goes
                // to onFailed.
                if (res.a()) {
                    callback.onNotifyUserInfoList(res.d)
                } else {
                    callback.onFailed(res.a)
                }
            }
        })
    }

    /**
     * A null callback throws before any lookup. A cache hit calls back at once on the calling
     * thread; otherwise the callback runs when the server response arrives.
     */
    override fun queryUserInfoByAccount(account: String?, callback: OnUserInfoNotifyCallback?) {
        if (callback == null) {
            throw IllegalArgumentException("queryUserInfoByAccount OnUserInfoNotifyCallback should not null")
        }
        val userInfo = findUseInfoByUserAccount(account)
        if (userInfo != null) {
            Log.e(
                TAG,
                "queryUserInfoByAccount: is already registered userAccount $account callback $callback"
            )
            callback.onNotifyUserInfo(userInfo)
            return
        }
        // Null or empty accounts always reach the server, because the cache lookup returns null
        // for them.
        queryUserInfoFormServer(account, callback)
    }

    private fun queryUserInfoFormServer(account: String?, callback: OnUserInfoNotifyCallback) {
        val req = d()
        req.b = mAVContext.developerInfo.appIdStr
        req.c = account
        f_2.b(TAG, "queryUserInfoFormServer: req $req")
        (mAVContext.lbs as k.a.b.h.b.e).a(req, object : b<e>() {
            override fun onRes(res: e) {
                f_2.b(TAG, "queryUserInfoFormServer\$onNotifyUserInfo: $res")
                if (res.a()) {
                    val userInfo = UserInfo(res.e, res.d)
                    // The cache is updated before the callback, so a lookup made inside it already
                    // finds this user if its uid and account are both set.
                    checkAndAddUserInfo(userInfo)
                    callback.onNotifyUserInfo(userInfo)
                } else {
                    Log.e(TAG, "queryUserInfoFormServer\$onFailed: $res")
                    callback.onFailed(res.a)
                }
            }
        })
    }

    /**
     * Same flow as queryUserInfoByAccount, keyed by uid; uid 0 always goes to the server.
     */
    override fun queryUserInfoByUid(uid: Long, callback: OnUserInfoNotifyCallback?) {
        if (callback == null) {
            throw IllegalArgumentException("queryUserInfoByUid OnUserInfoNotifyCallback should not null")
        }
        val userInfo = findUseInfoByUid(uid)
        if (userInfo != null) {
            f_2.b(TAG, "queryUserInfoByUid: is already registered uid $uid callback $callback")
            callback.onNotifyUserInfo(userInfo)
            return
        }
        queryUserInfoFormServer(uid, callback)
    }

    private fun queryUserInfoFormServer(uid: Long, callback: OnUserInfoNotifyCallback) {
        val req = k.a.b.h.a.b()
        req.b = uid
        req.c = mAVContext.developerInfo.appIdStr
        f_2.b(TAG, "queryUserInfoFormServer: req $req")
        (mAVContext.lbs as k.a.b.h.b.e).a(req, object : b<c>() {
            override fun onRes(res: c) {
                f_2.b(TAG, "queryUserInfoFormServer\$onNotifyUserInfo: $res")
                if (res.a()) {
                    val userInfo = UserInfo(res.c, res.e)
                    checkAndAddUserInfo(userInfo)
                    callback.onNotifyUserInfo(userInfo)
                } else {
                    Log.e(TAG, "queryUserInfoFormServer\$onFailed: $res")
                    // Failures here always report -2 rather than a code from the response.
                    callback.onFailed(-2)
                }
            }
        })
    }

    /**
     * A cached account is reused without a server call and reported with resCode 200, regTime 0
     * and useLocal true; otherwise the server registers it.
     */
    override fun registerLocalUserAccount(account: String?, callback: OnUserInfoNotifyCallback?) {
        if (callback == null) {
            throw IllegalArgumentException("registerLocalUserAccount OnUserInfoNotifyCallback should not null")
        }
        val userInfo = findUseInfoByUserAccount(account)
        if (userInfo != null) {
            Log.e(
                TAG,
                "registerLocalUserAccount: is already registered userAccount $account callback $callback"
            )
            setLocalUserInfo(userInfo)
            callback.onNotifyUserInfo(userInfo)
            val event: kit.av.core.stat.event.Event = kit.av.core.stat.event.UserEvent(22)
            event.put("resCode", 200)
            event.put("regTime", 0)
            event.put("useLocal", true)
            event.put("uid", userInfo.uid)
            event.put("userAccount", userInfo.userAccount)
            mAVContext.statisticsManager.notifyEvent(event)
            return
        }
        registerLocalUserAccountToServer(account, callback)
    }

    private fun registerLocalUserAccountToServer(account: String?, callback: OnUserInfoNotifyCallback) {
        val req = h_2()
        req.b = mAVContext.developerInfo.appIdStr
        req.c = account
        req.d = m.b()
        req.e = 5338
        f_2.b(TAG, "registerLocalUserAccountToServer: $req")
        // The start time is taken just before sending, so regTime covers the whole round trip to
        // onRes.
        val registerStartTs = a.a()
        (mAVContext.lbs as k.a.b.h.b.e).a(req, object : b<i_2>() {
            override fun onRes(res: i_2) {
                f_2.b(TAG, "registerLocalUserAccountToServer\$onNotifyUserInfo $res")
                // Measured as the difference of two a.a() readings and narrowed to Int.
                val regTime = (a.a() - registerStartTs).toInt()
                val userInfo: UserInfo
                if (res.a()) {
                    userInfo = UserInfo(res.c, res.d)
                    checkAndAddUserInfo(userInfo)
                    setLocalUserInfo(userInfo)
                    callback.onNotifyUserInfo(userInfo)
                } else {
                    // On failure neither the cache nor the local user changes; only the callback
                    // and the event report the code.
                    Log.e(TAG, "registerLocalUserAccountToServer\$onFailed $res")
                    userInfo = UserInfo(0, account)
                    callback.onFailed(res.a)
                }
                // The event is sent for both outcomes, with useLocal false to mark a server round
                // trip.
                val event: kit.av.core.stat.event.Event = kit.av.core.stat.event.UserEvent(22)
                event.put("resCode", res.a)
                event.put("regTime", regTime)
                event.put("useLocal", false)
                // uid and account are only reported for a successful registration
                if (res.a == 200) {
                    event.put("uid", userInfo.uid)
                    event.put("userAccount", userInfo.userAccount)
                }
                mAVContext.statisticsManager.notifyEvent(event)
            }
        })
    }

    /**
     * Replaces the local user without touching the cache.
     */
    override fun setLocalUserInfo(userInfo: UserInfo) {
        mUserInfo = userInfo
    }

    /**
     * Drops every cached entry that shares this uid or account, then adds the new one; e.g. with
     * (1, "a") and (2, "b") cached, adding (1, "b") removes both and leaves only (1, "b").
     */
    private fun checkAndAddUserInfo(userInfo: UserInfo) {
        val uid = userInfo.uid
        val userAccount = userInfo.userAccount
        synchronized(mUserInfos) {
            // Matches are collected first and removed after the loop, because removing from the
            // set while iterating it would throw ConcurrentModificationException.
            val removeUserAccounts: MutableList<UserInfo> = ArrayList()
            for (left in mUserInfos) {
                val currentUid = left.uid
                val currentUserAccount = left.userAccount
                if (currentUid == uid || currentUserAccount == userAccount) {
                    removeUserAccounts.add(left)
                }
            }
            mUserInfos.removeAll(removeUserAccounts)
            mUserInfos.add(userInfo)
        }
    }

    private fun findUseInfoByUid(uid: Long): UserInfo? {
        // Uid 0 never matches, so such lookups always fall through to the server.
        if (uid == 0L) {
            return null
        }
        synchronized(mUserInfos) {
            for (userInfo in mUserInfos) {
                // Entries with an empty account are skipped, e.g. a cached (42, "") does not
                // satisfy a lookup for 42.
                if (userInfo.uid == uid && !TextUtils.isEmpty(userInfo.userAccount)) {
                    return userInfo
                }
            }
        }
        return null
    }

    private fun findUseInfoByUserAccount(userAccount: String?): UserInfo? {
        // Null or empty accounts never match.
        if (TextUtils.isEmpty(userAccount)) {
            return null
        }
        synchronized(mUserInfos) {
            for (currentUserInfo in mUserInfos) {
                val currentUserAccount = currentUserInfo.userAccount
                // TextUtils.equals handles nulls, and entries with uid 0 are skipped even when the
                // account matches.
                if (TextUtils.equals(currentUserAccount, userAccount)
                    && currentUserInfo.uid != 0L
                ) {
                    return currentUserInfo
                }
            }
        }
        return null
    }

    companion object {
        @JvmField
        val TAG: String = Constants.getLogTag(UserAccountManager::class.java)
    }
}
