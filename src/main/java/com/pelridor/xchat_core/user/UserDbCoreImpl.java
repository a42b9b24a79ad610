/*
 * Reads and writes UserInfo records in the default Realm, matching on the uid field. The
 * constructor opens a Realm that the plain query and the save both reuse, so those two calls
 * belong on the thread that built the object. The work-thread query opens a fresh default Realm on
 * the calling thread instead.
 */
package com.pelridor.xchat_core.user;

import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.BaseDbCoreImpl;

import io.realm.Realm;
import io.realm.RealmQuery;

/**
 * <p> 用户数据库操作核心类
 * UserDbCoreImpl </p>
 */

public class UserDbCoreImpl extends BaseDbCoreImpl implements IUserDbCore {

    private final Realm mRealm;

    public UserDbCoreImpl() {
        mRealm = Realm.getDefaultInstance();
    }

    @Override
    public UserInfo queryDetailUserInfo(long uid) {
        RealmQuery<UserInfo> realmQuery = mRealm.where(UserInfo.class);
        realmQuery.equalTo("uid", uid);

        // findFirst gives null when no record has this uid; otherwise it returns a managed object
        // bound to mRealm's thread.
        return realmQuery.findFirst();
    }

    @Override
    public UserInfo queryDetailUserInfoInWorkThread(long uid) {
        // The Realm of this object belongs to its constructing thread, so the calling thread opens
        // its own.
        RealmQuery<UserInfo> realmQuery = Realm.getDefaultInstance().where(UserInfo.class);
        realmQuery.equalTo("uid", uid);

        // The result is bound to the Realm opened just above, so it is only usable on this calling
        // thread.
        return realmQuery.findFirst();
    }

    @Override
    public void saveDetailUserInfo(UserInfo userInfo) {
        // The write runs as a transaction on mRealm, so it must be called from the thread that
        // built this object.
        mRealm.executeTransaction( realm -> realm.b(userInfo));
    }
}
