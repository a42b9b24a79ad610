/*
 * Holds startup configuration that Gson fills from JSON, and picks which splash entry to show from
 * a position kept in MMKV storage. When the class loads, the static block reads the stored
 * position and at once writes back that value plus one, so each new process moves the rotation one
 * entry forward. getCurrentSplashVo then uses that shared position as an index into the splash
 * list and wraps it to the start when it runs past the end. The other members are plain accessors
 * for face, sound, game-access and login settings.
 */
package com.pelridor.xchat_core.initial;

import com.google.gson.annotations.SerializedName;
import com.qualerix.library_utils.log.LogUtil;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_framework.util.util.MmkvPrefs;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 初始化启动实体
 *
 */
public class InitInfo implements Serializable {

    /**
     * MMKV key under which the next splash index is stored between launches.
     */
    public static final String keyOfCurrentSplashPosition = "keyOfCurrentSplashPosition";
    /**
     * Static, so every instance shares it; it is set once at class load and is reset to 0 only by
     * the wrap in getCurrentSplashVo.
     */
    static int currentSplashPosition;

    static {
        // 读取本次闪屏位置，并为下次启动保存下一个位置
        currentSplashPosition = (int) MmkvPrefs.get(keyOfCurrentSplashPosition, 0);
        // The next position is written before this launch uses the current one. A stored 2 shows
        // entry 2 now and leaves 3 for the next start.
        MmkvPrefs.putSafely(keyOfCurrentSplashPosition, currentSplashPosition + 1);
    }

    /**
     * Gson reads the JSON key "coopenList" into this field; the Java name is not used for mapping.
     */
    @SerializedName("coopenList")
    private List<SplashComponent> splashVo;
    private FaceComponent faceJson;
    /**
     * 音效
     */
    private EffectComponent soundJson;

    private String gameCountryLimit;
    /**
     * 配置游戏准入的等级
     */
    private int gameLevelLimit = 5;
    /**
     * 准入游戏uid用户的配置
     */

    private String gameUidLimit;

    /**
     * 屏蔽FB登录
     */
    private boolean fbCheck;

    /**
     * 是否关联图灵
     */
    private boolean isAssociatedTuring;

    /**
     * 静态资源
     */
    private HashMap<String, String> staticResource;
    /**
     * 获取当前闪屏
     */
    public SplashComponent getCurrentSplashVo() {
        // A null or empty list returns null, so callers must handle having no splash to show.
        if (ListUtils.isListEmpty(splashVo))
            return null;
        // Wraps an out-of-range index to the first entry. Example: 3 entries and a stored value of
        // 3 shows entry 0 and stores 1 as the next position.
        if (currentSplashPosition >= splashVo.size()) {
            currentSplashPosition = 0;
            MmkvPrefs.putSafely(keyOfCurrentSplashPosition, 1);
        }
        LogUtil.d("splashVo", "currentSplashPosition: " + currentSplashPosition);
        return splashVo.get(currentSplashPosition);
    }
    /**
     * 获取音效
     */
    public com.pelridor.xchat_core.initial.EffectComponent getEffectComponent() {
        // The accessor name differs from the field; Gson maps by field, so the JSON key is
        // "soundJson".
        return soundJson;
    }

    public void setEffectComponent(com.pelridor.xchat_core.initial.EffectComponent soundJson) {
        this.soundJson = soundJson;
    }

    public FaceComponent getFaceJson() {
        return faceJson;
    }

    public void setFaceJson(FaceComponent faceJson) {
        this.faceJson = faceJson;
    }

    public String getGameCountryLimit() {
        return gameCountryLimit;
    }

    public void setGameCountryLimit(String gameCountryLimit) {
        this.gameCountryLimit = gameCountryLimit;
    }

    public int getGameLevelLimit() {
        return gameLevelLimit;
    }

    public void setGameLevelLimit(int gameLevelLimit) {
        this.gameLevelLimit = gameLevelLimit;
    }

    public String getGameUidLimit() {
        return gameUidLimit;
    }

    public void setGameUidLimit(String gameUidLimit) {
        this.gameUidLimit = gameUidLimit;
    }

    public boolean isFbCheck() {
        return fbCheck;
    }

    public void setFbCheck(boolean fbCheck) {
        this.fbCheck = fbCheck;
    }

    public boolean isAssociatedTuring() {
        return isAssociatedTuring;
    }

    public void setAssociatedTuring(boolean associatedTuring) {
        isAssociatedTuring = associatedTuring;
    }

    /**
     * Returns the field's own map reference, so changes made through it show up in this object.
     */
    public HashMap<String, String> getStaticResource() {
        return staticResource;
    }

    public void setSplashVo(List<SplashComponent> splashVo) {
        this.splashVo = splashVo;
    }

    @Override
    public String toString() {
        // Only face, sound and splash data are printed; the game limits, fbCheck,
        // isAssociatedTuring and staticResource are left out.
        return "InitInfo{" +
                "faceJson=" + faceJson +
                ", effectComponent=" + soundJson +
                ", splashVo=" + splashVo +
                '}';
    }


}
