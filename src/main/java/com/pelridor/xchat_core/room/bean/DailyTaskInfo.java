/*
 * Wraps the list of daily tasks in one object; the list stays null until setDaily is called.
 */
package com.pelridor.xchat_core.room.bean;

import java.util.List;

public class DailyTaskInfo {

    private List<DailyTask> daily;

    public List<DailyTask> getDaily() {
        return daily;
    }

    public void setDaily(List<DailyTask> daily) {
        this.daily = daily;
    }
}
