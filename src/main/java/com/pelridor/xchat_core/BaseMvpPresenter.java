/*
 * Base presenter with helpers that read the current uid, ticket and cached user from the auth and
 * user cores, and the current room from AvRoomDataManager. Resource strings come from the
 * application context instead of a view.
 */
package com.pelridor.xchat_core;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.file.FileUploadModel;
import com.pelridor.xchat_core.libcommon.base.AbstractMvpPresenter;
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.config.BasicConfig;

import java.util.Objects;

public class BaseMvpPresenter<V extends IMvpBaseView> extends AbstractMvpPresenter<V> {

    public long getCurrentUserId() {
        return CoreManager.getCore(IAuthCore.class).getCurrentUid();
    }

    @Nullable
    public UserInfo getCurrentUserInfo() {
        return CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
    }

    /**
     * Uses the application context, so it works when no view is attached.
     */
    protected String getString(@StringRes int stringRes) {
        return BasicConfig.INSTANCE.getAppContext().getResources().getString(stringRes);
    }

    protected String getString(@StringRes int stringRes, Object... objects) {
        return BasicConfig.INSTANCE.getAppContext().getResources().getString(stringRes, objects);
    }

    /**
     * 获取某人的用户信息
     *
     * @param uid     获取目标用户ID
     */
    @Nullable
    public UserInfo getCacheUserInfoByUid(long uid, boolean refresh) {
        return CoreManager.getCore(IUserCore.class).getCacheUserInfoByUid(uid, refresh);
    }

    @Nullable
    public UserInfo getUserInfoByUid(long uid) {
        return getCacheUserInfoByUid(uid, false);
    }

    public String getCurrentUserTicket() {
        return CoreManager.getCore(IAuthCore.class).getTicket();
    }

    /**
     * Returns false when no logged-in user is cached.
     */
    public boolean isOuterTube() {
        UserInfo userInfo = getCurrentUserInfo();
        if (userInfo == null) {
            return false;
        }
        return userInfo.isOuterTube();
    }

    public String getCurrentUserIdByStr() {
        return String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid());
    }

    /**
     * Compares decimal strings, which for two longs matches numeric equality.
     */
    public boolean isMySelf(long targetUid) {
        return Objects.equals(String.valueOf(targetUid), String.valueOf(getCurrentUserId()));
    }

    /**
     * The comparison is exact text, so a null uid or a padded form such as "007" against uid 7
     * returns false.
     */
    public boolean isMySelf(String targetUid) {
        return Objects.equals(targetUid, String.valueOf(getCurrentUserId()));
    }

    @Nullable
    public RoomInfo getCurrentRoomInfo() {
        return AvRoomDataManager.get().getCurrentRoomInfo();
    }

    public void uploadClientLog(int type) {
        // Each call builds a new FileUploadModel and passes null as its first argument.
        new FileUploadModel().uploadClientLog(null, type);
    }

    // 获取当前房间信息
    @Nullable
    public RoomInfo getCurrentServiceRoomInfo() {
        // Reads the same source as getCurrentRoomInfo.
        return AvRoomDataManager.get().getCurrentRoomInfo();
    }
}
