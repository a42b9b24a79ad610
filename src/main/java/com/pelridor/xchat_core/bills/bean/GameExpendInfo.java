/*
 * Serializable record for one consumption row in a list, carrying amount, user id, icon, name and
 * record time, plus two int constants that tell title rows from content rows.
 */
package com.pelridor.xchat_core.bills.bean;

import java.io.Serializable;

/**
 * 接口返回的实体类，listView中显示消费数据
 */

public class GameExpendInfo implements Serializable {

    /**
     * Boxed Long, so it stays null until set.
     */
    private Long recordTime;

    /**
     * TITLE and CONTENT are static row-type values, and getTITLE and getCONTENT only return them.
     */
    public static final int TITLE = 0;
    public static final int CONTENT = 1;

    private String goldNum;
    private String uid;
    private String icon;
    private String name;

    public String getGoldNum() {
        return goldNum;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public Long getRecordTime() {
        return recordTime;
    }

    public String getUid() {
        return uid;
    }

    public void setGoldNum(String goldNum) {
        this.goldNum = goldNum;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecordTime(Long recordTime) {
        this.recordTime = recordTime;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public static int getCONTENT() {
        return CONTENT;
    }

    public static int getTITLE() {
        return TITLE;
    }
}
