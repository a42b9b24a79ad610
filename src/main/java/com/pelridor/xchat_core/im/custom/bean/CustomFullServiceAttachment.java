/*
 * Holds a custom message attachment that carries a list of service entries plus game, audio,
 * background and content-type settings read from a fastjson payload. parseData fills each field
 * only when its key is present, otherwise leaving the current value. packData writes back only the
 * service list, serialized with Gson as a JSON string under "content", so the other fields are not
 * part of the packed output.
 */
package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.qualerix.library_utils.log.LogUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.pelridor.xchat_core.contrib.glide.HeaderLoaderFactory;
import com.pelridor.xchat_core.nim.bean.CustomFullService;
import com.pelridor.xchat_framework.util.util.StringUtils3;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import json.GsonHolder;

public class CustomFullServiceAttachment extends CustomAttachment {

    /**
     * Compared against contentType by isContentTypeGame.
     */
    public static final String CONTENT_TYPE_GAME = "game";

    /**
     * Starts as an empty list rather than null, so parseData can append to it.
     */
    List<CustomFullService> fullService = new ArrayList<>();
    private Long gameUid;
    private Boolean audio;
    /**
     * Gson maps this field to "audioDelay", the same key parseData reads through fastjson.
     */
    @SerializedName("audioDelay")
    private long audioDelayInMills = 0;
    private String type;
    private String background;
    private String contentType;// 内容类型

    public CustomFullServiceAttachment(int first, int second) {
        super(first, second);
    }

    public Boolean getAudio() {
        return audio;
    }

    public long getAudioDelayInMills() {
        return audioDelayInMills;
    }

    public String getBackground() {
        return background;
    }

    public String getContentType() {
        return contentType;
    }

    public List<CustomFullService> getFullService() {
        return fullService;
    }

    public Long getGameUid() {
        return gameUid;
    }

    public String getType() {
        return type;
    }

    /**
     * The constant is the receiver of equals, so a null contentType gives false rather than an
     * exception.
     */
    public boolean isContentTypeGame() {
        return CONTENT_TYPE_GAME.equals(contentType);
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        // The list becomes a JSON string nested inside the object, matching how parseData decodes
        // "content" as a string.
        jsonObject.put("content", GsonHolder.gson.toJson(fullService));
        return jsonObject;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Each key is checked first, so a field keeps its earlier value when the payload lacks
        // that key.
        if (data.containsKey("gameUid")) {
            gameUid = data.getLong("gameUid");
        }
        if (data.containsKey("audioDelay")) {
            // A value that fails to convert to a long resets the delay to 0, and the error is
            // logged and reported to Bugly instead of being thrown.
            try {
                audioDelayInMills = data.getLong("audioDelay");
            } catch (Exception e) {
                audioDelayInMills = 0;
                LogUtil.e(e.getLocalizedMessage());
                CrashReport.postCatchedException(e);

            }
        }
        if (data.containsKey("audio")) {
            audio = data.getBoolean("audio");
        }
        if (data.containsKey("type")) {
            type = data.getString("type");
        }
        if (data.containsKey("background")) {
            // 适配webp版本url
            background = HeaderLoaderFactory.Companion.transformToWebpUrl(data.getString("background"));
            LogUtil.e("CustomFullServiceAttachment", "background url: " + background);
        }
        if (data.containsKey("content")) {
            String string = data.getString("content");
            // An empty content string is skipped, so the list stays as it was.
            if (StringUtils3.isNotEmpty(string)) {
                // The TypeToken keeps the generic element type, so Gson builds CustomFullService
                // objects rather than plain maps.
                Type listType = new TypeToken<List<CustomFullService>>() {
                }.getType();
                // The entries are appended, so any that are already in the list stay and come
                // before them.
                fullService.addAll((Collection<? extends CustomFullService>) GsonHolder.gson.fromJson(string, listType));
            }
        }
        if (data.containsKey("contentType")) {
            contentType = data.getString("contentType");
        }
    }

    public void setAudio(Boolean audio) {
        this.audio = audio;
    }

    public void setAudioDelayInMills(long audioDelayInMills) {
        this.audioDelayInMills = audioDelayInMills;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setGameUid(Long gameUid) {
        this.gameUid = gameUid;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // The text contains the service list and every other field except contentType.
        return "CustomFullServiceAttachment{" +
                "fullService=" + fullService +
                ", gameUid=" + gameUid +
                ", audio=" + audio +
                ", audioDelayInMills=" + audioDelayInMills +
                ", type='" + type + '\'' +
                ", background='" + background + '\'' +
                '}';
    }
}
