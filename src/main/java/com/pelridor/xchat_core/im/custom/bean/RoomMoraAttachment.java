/*
 * Models a room rock-paper-scissors round as a custom attachment. Scalar fields go straight into
 * the fastjson payload, while the bet options and the two players are first turned into JSON text
 * by a shared Gson instance and stored as string values. Parsing reverses this, with the helper
 * methods mapping empty text or "{}" to an empty list or a null user. Every key is optional on
 * parse, so absent keys keep the current values; a formatting getter and toString serve display
 * and logging.
 */
package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.util.util.StringUtils3;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 猜拳attachment
 */
public class RoomMoraAttachment extends CustomAttachment {

    /**
     * One Gson per attachment, shared by the two pack helpers and the two parse helpers.
     */
    private Gson mGson = new Gson();

    /**
     * 猜拳游戏id
     */
    private long fingerGuessingId;

    /**
     * 房主uid
     */
    private long roomUid;

    /**
     * 压注的钱
     */
    private int betGold;

    /**
     * 赢后获得的钱
     */
    private double bonusGold;

    /**
     * 获胜者uid
     */
    private long winUid;

    /**
     * 标记是否和局
     */
    private boolean tieFlag;

    /**
     * 下注选项
     */
    private List<String> bets;

    /**
     * 开始猜拳用户
     */
    private UserInfo startUser;

    /**
     * 开始用户剪刀石头布选择
     */
    private int startChoice;

    /**
     * 加入猜拳用户
     */
    private UserInfo joinUser;

    /**
     * 加入用户剪刀石头布选择
     */
    private int joinChoice;

    /**
     * 未完成游戏数量
     */
    private int unfinishedCount;

    public RoomMoraAttachment(int first, int second) {
        super(first, second);
    }

    private String packBets() {
        // A null or empty list is written as the text "{}" rather than "[]", the same marker
        // parseBets maps back to an empty list; otherwise the result is a JSON array string such
        // as ["a","b"].
        if (ListUtils.isListEmpty(bets)) {
            return "{}";
        }
        List<String> betList = bets;
        // The anonymous TypeToken subclass keeps the List<String> element type that erasure would
        // drop, so Gson knows how to write the list.
        return mGson.toJson(betList, new TypeToken<List<String>>() {
        }.getType());
    }

    private String packUserInfo(UserInfo userInfo) {
        // A null user becomes the same "{}" marker that parseUserInfo turns back into null.
        if (userInfo == null) {
            return "{}";
        }
        return mGson.toJson(userInfo);
    }

    /**
     * Empty, null or "{}" text yields a new empty list, so bets is not null after a parse with an
     * empty "bets" value.
     */
    private List<String> parseBets(String strBets) {
        List<String> betList;
        if (StringUtils3.isEmpty(strBets) || "{}".equals(strBets)) {
            // The capacity of 3 only presizes the list and places no limit on it.
            betList = new ArrayList<>(3);
        } else {
            // Expects JSON array text, such as the output of packBets.
            betList = mGson.fromJson(strBets, new TypeToken<List<String>>() {
            }.getType());
        }
        return betList;
    }

    /**
     * Empty, null or "{}" text yields null, so callers must handle a missing user.
     */
    private UserInfo parseUserInfo(String strUserInfo) {
        UserInfo userInfo;
        if (StringUtils3.isEmpty(strUserInfo) || "{}".equals(strUserInfo)) {
            userInfo = null;
        } else {
            userInfo = mGson.fromJson(strUserInfo, UserInfo.class);
        }
        return userInfo;
    }

    public int getBetGold() {
        return betGold;
    }

    public List<String> getBets() {
        return bets;
    }

    public double getBonusGold() {
        return bonusGold;
    }

    public String getBonusGoldFormatted() {
        // Rounds to a whole number with half-up rounding, so 12.5 gives "13" and 12.4 gives "12";
        // Locale.US fixes the digits and formatting whatever the device locale is.
        return String.format(Locale.US, "%.0f", bonusGold);
    }

    public long getFingerGuessingId() {
        return fingerGuessingId;
    }

    public int getJoinChoice() {
        return joinChoice;
    }

    public UserInfo getJoinUser() {
        return joinUser;
    }

    public long getRoomUid() {
        return roomUid;
    }

    public int getStartChoice() {
        return startChoice;
    }

    public UserInfo getStartUser() {
        return startUser;
    }

    public int getUnfinishedCount() {
        return unfinishedCount;
    }

    public long getWinUid() {
        return winUid;
    }

    public boolean isTieFlag() {
        return tieFlag;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("fingerGuessingId", fingerGuessingId);
        data.put("roomUid", roomUid);
        data.put("betGold", betGold);
        data.put("bonusGold", bonusGold);
        data.put("winUid", winUid);
        data.put("tieFlag", tieFlag);
        // bets, startUser and joinUser are stored as JSON text strings, not nested objects, so a
        // reader has to parse them a second time, as parseData does.
        data.put("bets", packBets());
        data.put("startUser", packUserInfo(startUser));
        data.put("startChoice", startChoice);
        data.put("joinUser", packUserInfo(joinUser));
        data.put("joinChoice", joinChoice);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Each key is read only when present, so parsing a partial update onto an existing
        // instance changes just the supplied fields.
        if (data.containsKey("fingerGuessingId")) {
            fingerGuessingId = data.getLongValue("fingerGuessingId");
        }
        if (data.containsKey("roomUid")) {
            roomUid = data.getLongValue("roomUid");
        }
        if (data.containsKey("betGold")) {
            betGold = data.getIntValue("betGold");
        }
        if (data.containsKey("bonusGold")) {
            bonusGold = data.getDoubleValue("bonusGold");
        }
        if (data.containsKey("winUid")) {
            winUid = data.getLongValue("winUid");
        }
        if (data.containsKey("tieFlag")) {
            tieFlag = data.getBooleanValue("tieFlag");
        }
        if (data.containsKey("bets")) {
            // getString also yields JSON text when the value arrived as a nested array or object,
            // so the parse helpers accept either form.
            bets = parseBets(data.getString("bets"));
        }
        if (data.containsKey("startUser")) {
            startUser = parseUserInfo(data.getString("startUser"));
        }
        if (data.containsKey("startChoice")) {
            startChoice = data.getIntValue("startChoice");
        }
        if (data.containsKey("joinUser")) {
            joinUser = parseUserInfo(data.getString("joinUser"));
        }
        if (data.containsKey("joinChoice")) {
            joinChoice = data.getIntValue("joinChoice");
        }
        if (data.containsKey("unfinishedCount")) {
            unfinishedCount = data.getIntValue("unfinishedCount");
        }
    }

    @Override
    public String toString() {
        // startUser and joinUser print through UserInfo's own toString, and null values print as
        // "null".
        return "RoomMoraAttachment{" +
                "fingerGuessingId='" + fingerGuessingId + '\'' +
                ", roomUid=" + roomUid +
                ", betGold=" + betGold +
                ", bonusGold=" + bonusGold +
                ", winUid=" + winUid +
                ", tieFlag=" + tieFlag +
                ", bets=" + bets +
                ", startUser=" + startUser +
                ", startChoice=" + startChoice +
                ", joinUser=" + joinUser +
                ", joinChoice=" + joinChoice +
                '}';
    }
}
