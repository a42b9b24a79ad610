/*
 * Record of one finished round between a starting user and a joining user: each side's choice, the
 * bet, the game result and the result gold, with both users held as UserInfo objects. Every field
 * is a plain int or a reference set through a setter, so a new instance holds 0 and null until
 * filled.
 */
package com.pelridor.xchat_core.result;

import com.pelridor.xchat_core.user.bean.UserInfo;

public class MoraHistoryInfo {

    private int startChoice;
    private int joinChoice;
    private int betGold;
    private int gameResult;
    private int resultGold;
    /**
     * startUser pairs with startChoice and joinUser with joinChoice; the two sides are kept in
     * separate fields, not in a list.
     */
    private UserInfo startUser;
    private UserInfo joinUser;

    public int getBetGold() {
        return betGold;
    }

    public int getGameResult() {
        return gameResult;
    }

    public int getJoinChoice() {
        return joinChoice;
    }

    public UserInfo getJoinUser() {
        return joinUser;
    }

    public int getResultGold() {
        return resultGold;
    }

    public int getStartChoice() {
        return startChoice;
    }

    public UserInfo getStartUser() {
        return startUser;
    }

    public void setBetGold(int betGold) {
        this.betGold = betGold;
    }

    public void setGameResult(int gameResult) {
        this.gameResult = gameResult;
    }

    public void setJoinChoice(int joinChoice) {
        this.joinChoice = joinChoice;
    }

    public void setJoinUser(UserInfo joinUser) {
        this.joinUser = joinUser;
    }

    public void setResultGold(int resultGold) {
        this.resultGold = resultGold;
    }

    public void setStartChoice(int startChoice) {
        this.startChoice = startChoice;
    }

    public void setStartUser(UserInfo startUser) {
        this.startUser = startUser;
    }

    /**
     * Embeds each UserInfo through its own toString, and a null user prints as null.
     */
    @Override
    public String toString() {
        return "MoraHistoryItemInfo{" +
                "betGold=" + betGold +
                ", gameResult=" + gameResult +
                ", joinChoice=" + joinChoice +
                ", joinUser=" + joinUser +
                ", resultGold=" + resultGold +
                ", startChoice=" + startChoice +
                ", startUser=" + startUser +
                '}';
    }
}
