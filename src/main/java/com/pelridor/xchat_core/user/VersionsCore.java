/*
 * Declares the version and global-config core: start an update check or config fetch, then read
 * the kick value, the stored config, or a room tag by id.
 */
package com.pelridor.xchat_core.user;

import com.pelridor.xchat_core.room.bean.RoomTag;
import com.pelridor.xchat_framework.coremanager.Core;
import com.pelridor.xchat_framework.util.util.SafeJson;

public interface VersionsCore extends Core{
    // 机器审问开关
    public int checkKick();
    /**
     * 检测版本更新
     */
    public void checkVersion(boolean direct);
    /*
    获取全局配置
     */
    void getConfig();

    SafeJson getConfigData();
    /*
     * 获取房间标签颜色
     */
    RoomTag getRoomTagColor(int id);
}
